package com.normevo.ccreakta.model.chat;

/**
 * Action codes sent with socket events. The thousands digit marks the area, for example 2xxx for
 * buddies and 4xxx for groups. Each code must be unique across all areas.
 */
public class SocketActions {
	public static final class Buddy {
		// for getting buddies on socket
		public static final int get = 2001;
		// for removing a buddy on socket
		public static final int remove = 2002;
		// for blocking a buddy on socket
		public static final int block = 2003;
		// for unblocking a buddy on socket
		public static final int unblock = 2004;
		// for getting buddies invited in a group
		public static final int getInvitedInGroup = 2005;
		// for adding a buddy on socket
		public static final int add = 2006;
		/* update tags */
		public static final int tag = 2007;
	}

	public static final class Group {
		// for adding group
		public static final int add = 4001;
		// for updating group
		public static final int update = 4002;
		// for deleting group
		public static final int delete = 4003;
		// for getting list of participants of a group
		public static final int getParticipant = 4004;
		// for deleting a participant from a group
		public static final int removeParticipant = 4005;
		// for leaving from a group
		public static final int leave = 4006;
		// for getting a group
		public static final int get = 4007;
		// for adding participants in a group
		public static final int addParticipants = 4008;
	}

	/**
	 * Shares the 7xxx range with NewDesignActions, which starts at 7002, so a new code here must
	 * not collide with those.
	 */
	public static final class ForceUpgrade {
		public static final int FORCE_UPGRADE = 7001;
	}

	/**
	 * The 1xxx range, used for invitations.
	 */
	public static final class Invitation {
		// for adding invitation
		public static final int add = 1001;
		// for approving invitation
		public static final int approve = 1002;
		// for rejecting invitation
		public static final int reject = 1003;
		// for canceling invitation
		public static final int cancel = 1004;
		// for getting invitation
		public static final int get = 1005;
		// for receiving invitation
		public static final int receive = 1006;
		// for an approved invitation
		public static final int approved = 1007;
	}

	public static final class Message {
		// for sending message
		public static final int send = 3001;
		// for getting messages
		public static final int get = 3002;
		// for receiving a message
		public static final int receive = 3003;
		// for getting recent/latest messages
		public static final int recent = 3004;
		// for updating messages status
		public static final int status = 3005;
		// for deleting a chat
		public static final int delete = 3006;
	}

	/**
	 * These continue the 7xxx range after FORCE_UPGRADE.
	 */
	public static final class NewDesignActions {
		public static final int ACTION_VALET_PARKING_UPDATE = 7002;
		public static final int ACTION_FEED_REFRESH = 7003;
		public static final int ACTION_LOAD_CHECKS = 7004;
		public static final int ACTION_LOGOUT_DEVICE = 7005;
	}

	/**
	 * The 5xxx range: chat presence and notification settings.
	 */
	public static final class Status {
		// for keeping the chat Mute
		public static final int mute = 5001;
		// for keeping the member Online
		public static final int online = 5002;
		// for keeping the member Offline
		public static final int offline = 5003;
		// for updating typing status
		public static final int typing = 5004;
		// for triggering get typing
		public static final int getTyping = 5005;
		// for toggle online status
		public static final int showOnline = 5006;
		// for stop chat notifications
		public static final int stopChat = 5007;
		// for allow notification chat
		public static final int notification = 5008;
	}

	/**
	 * The 6xxx range, used by tee-time sheet clients.
	 */
	public static final class TeeTimeActions {
		public static final int ACTION_ADD_CLIENT = 6001;
		public static final int ACTION_REMOVE_CLIENT = 6002;
		public static final int ACTION_PUSH_BLOCK = 6003;
		public static final int ACTION_PUSH_SHEET_FREEZ = 6004;
		public static final int ACTION_PUSH_SHEET__UNFREEZ = 6005;
	}

}
