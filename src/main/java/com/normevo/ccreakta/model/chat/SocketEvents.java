/*
 * Defines the request objects the client builds for socket chat actions, each one a static nested
 * class. GetChatEvent is the common base: it passes the login member id and session key to
 * AbstractChatEvent and keeps an int action code. Every other nested class descends from it,
 * either directly or through GroupEvents, GeneralChatEvent or BuddyActions, which add a group id,
 * a reference id and type, or a buddy id. Each subclass constructor first passes the shared values
 * up, then stores its own fields through its setters. Lists and maps are kept as the caller's own
 * objects.
 */
package com.normevo.ccreakta.model.chat;

import java.util.ArrayList;
import java.util.HashMap;

public class SocketEvents {

	/**
	 * Request to create a group. It holds a name, a picture string and the member ids to place in
	 * the group, on top of the base fields.
	 */
	public static class AddGroupEvent extends GetChatEvent {
		private String groupName;
		/**
		 * The caller's list itself is kept, so ids added to it after construction change what this
		 * event carries.
		 */
		private ArrayList<Integer> memberIds;
		private String groupPicture;
		private boolean adminGroup;

		/**
		 * Leaves adminGroup false; use the seven-argument constructor to set it.
		 */
		public AddGroupEvent(int loginMemberId, String sessionKey, int action, String groupName,
				ArrayList<Integer> memberIds, String groupPicture) {
			super(loginMemberId, sessionKey, action);
			setMemberIds(memberIds);
			setGroupName(groupName);
			setGroupPicture(groupPicture);
		}

		public AddGroupEvent(int loginMemberId, String sessionKey, int action, String groupName,
							 ArrayList<Integer> memberIds, String groupPicture, boolean adminGroup) {
			super(loginMemberId, sessionKey, action);
			setMemberIds(memberIds);
			setGroupName(groupName);
			setGroupPicture(groupPicture);
			setAdminGroup(adminGroup);
		}

		public String getGroupName() {
			return groupName;
		}

		public String getGroupPicture() {
			return groupPicture;
		}

		public ArrayList<Integer> getMemberIds() {
			return memberIds;
		}

		public boolean isAdminGroup() {
			return adminGroup;
		}

		public void setAdminGroup(boolean adminGroup) {
			this.adminGroup = adminGroup;
		}

		public void setGroupName(String groupName) {
			this.groupName = groupName;
		}

		public void setGroupPicture(String groupPicture) {
			this.groupPicture = groupPicture;
		}

		public void setMemberIds(ArrayList<Integer> memberIds) {
			this.memberIds = memberIds;
		}
	}

	/**
	 * Adds a list of recipient ids to the group id held by GroupEvents.
	 */
	public static class AddParticipants extends GroupEvents {
		private ArrayList<Integer> recipientIds;

		public AddParticipants(int loginMemberId, String sessionKey, int action, int groupId,
				ArrayList<Integer> recipientIds) {
			super(loginMemberId, sessionKey, action, groupId);
			setRecipientIds(recipientIds);
		}

		public ArrayList<Integer> getRecipientIds() {
			return recipientIds;
		}

		public void setRecipientIds(ArrayList<Integer> recipientIds) {
			this.recipientIds = recipientIds;
		}
	}

	/**
	 * Holds only a recipient id beyond the base fields; unlike GetMessages, it has no group flag.
	 */
	public static class DeleteChatEvent extends GetChatEvent {
		private int recipientId;

		public DeleteChatEvent(int loginMemberId, String sessionKey, int action, int recipientId) {
			super(loginMemberId, sessionKey, action);
			setAction(action);
			setRecipientId(recipientId);
		}

		public int getRecipientId() {
			return recipientId;
		}

		public void setRecipientId(int recipientId) {
			this.recipientId = recipientId;
		}
	}

	/**
	 * Base for events that point at something through a reference id and a reference type, the
	 * same pair ReferenceTypes holds. ToggleMuteGeneral and UpdateTyping extend it with one flag
	 * each.
	 */
	public static class GeneralChatEvent extends GetChatEvent {
		private int referenceId;
		private int referenceType;

		public GeneralChatEvent(int loginMemberId, String sessionKey, int action, int referenceId, int referenceType) {
			super(loginMemberId, sessionKey, action);
			setAction(action);
			setReferenceId(referenceId);
			setReferenceType(referenceType);
		}

		public int getReferenceId() {
			return referenceId;
		}

		public int getReferenceType() {
			return referenceType;
		}

		public void setReferenceId(int referenceId) {
			this.referenceId = referenceId;
		}

		public void setReferenceType(int referenceType) {
			this.referenceType = referenceType;
		}
	}

	public static class GeneralSingleEvent extends GetChatEvent {
		/**
		 * Holds the caller's map itself, not a copy, so later changes to that map show in this
		 * event.
		 */
		HashMap<String, Object> map;

		public GeneralSingleEvent(int loginMemberId, String sessionKey, int action, HashMap<String, Object> map) {
			super(loginMemberId, sessionKey, action);
			setAction(action);
			this.map = map;
		}
	}

	/**
	 * Root of every other event here. The action int is stored without any check, so any value,
	 * including the constants in SocketActions, is accepted.
	 */
	public static class GetChatEvent extends AbstractChatEvent {
		private int action;

		/**
		 * Every subclass constructor passes through here, so action is set on every event once it
		 * has been built.
		 */
		public GetChatEvent(int loginMemberId, String sessionKey, int action) {
			super(loginMemberId, sessionKey);
			setAction(action);
		}

		public int getAction() {
			return action;
		}

		public void setAction(int action) {
			this.action = action;
		}
	}

	/**
	 * Asks for messages of the conversation named by recipientId and isGroupMsg, within the bounds
	 * startCount and endCount.
	 */
	public static class GetMessages extends GetChatEvent {
		private int recipientId;
		private boolean isGroupMsg;
		private int startCount;
		private int endCount;

		/**
		 * Argument order is isGroupMsg, recipientId, startCount, endCount. The last three are all
		 * int, so swapped arguments compile without error. Nothing checks that startCount is at
		 * most endCount or that either is non-negative.
		 */
		public GetMessages(int loginMemberId, String sessionKey, int action, boolean isGroupMsg, int recipientId,
				int startCount, int endCount) {

			super(loginMemberId, sessionKey, action);
			setStartCount(startCount);
			setEndCount(endCount);
			setRecipientId(recipientId);
			setGroupMsg(isGroupMsg);
		}

		public int getEndCount() {
			return endCount;
		}

		public int getRecipientId() {
			return recipientId;
		}

		public int getStartCount() {
			return startCount;
		}

		public boolean isGroupMsg() {
			return isGroupMsg;
		}

		public void setEndCount(int endCount) {
			this.endCount = endCount;
		}

		public void setGroupMsg(boolean isGroupMsg) {
			this.isGroupMsg = isGroupMsg;
		}

		public void setRecipientId(int recipientId) {
			this.recipientId = recipientId;
		}

		public void setStartCount(int startCount) {
			this.startCount = startCount;
		}
	}

	/**
	 * Base for events about one existing group; AddParticipants, UpdateGroupName and
	 * RemoveParticipant inherit groupId from it.
	 */
	public static class GroupEvents extends GetChatEvent {
		private int groupId;

		public GroupEvents(int loginMemberId, String sessionKey, int action, int groupId) {
			super(loginMemberId, sessionKey, action);
			setGroupId(groupId);
		}

		public int getGroupId() {
			return groupId;
		}

		public void setGroupId(int groupId) {
			this.groupId = groupId;
		}
	}

	/**
	 * Refers to a single invitation by its id, alongside the action code.
	 */
	public static class InvitationEvent extends GetChatEvent {
		private int invitationId;

		public InvitationEvent(int loginMemberId, String sessionKey, int action, int invitationId) {
			super(loginMemberId, sessionKey, action);
			setInvitationId(invitationId);
		}

		public int getInvitationId() {
			return invitationId;
		}

		public void setInvitationId(int invitationId) {
			this.invitationId = invitationId;
		}
	}

	/**
	 * Targets one member by recipientId, carrying tag ids, resModuleId and resTypeId.
	 */
	public static class InviteBuddy extends GetChatEvent {
		private int recipientId;
		private ArrayList<Integer> tagIds;
		/**
		 * Not a constructor parameter, so it is 0 after construction unless setGroupId is called
		 * afterwards.
		 */
		private int groupId;
		private int resModuleId;
		private int resTypeId;

		public InviteBuddy(int loginMemberId, String sessionKey, int action, int recipientId, ArrayList<Integer> tagIds,
				int resModuleId, int resTypeId) {
			super(loginMemberId, sessionKey, action);
			setRecipientId(recipientId);
			setGroupId(groupId);
			setTagIds(tagIds);
			setResModuleId(resModuleId);
			setResTypeId(resTypeId);
		}

		public int getGroupId() {
			return groupId;
		}

		public int getRecipientId() {
			return recipientId;
		}

		public int getResModuleId() {
			return resModuleId;
		}

		public int getResTypeId() {
			return resTypeId;
		}

		public ArrayList<Integer> getTagIds() {
			return tagIds;
		}

		public void setGroupId(int groupId) {
			this.groupId = groupId;
		}

		public void setRecipientId(int recipientId) {
			this.recipientId = recipientId;
		}

		public void setResModuleId(int resModuleId) {
			this.resModuleId = resModuleId;
		}

		public void setResTypeId(int resTypeId) {
			this.resTypeId = resTypeId;
		}

		public void setTagIds(ArrayList<Integer> tagIds) {
			this.tagIds = tagIds;
		}
	}

	/**
	 * Like InviteBuddy, but takes several recipient ids at once and receives its group id through
	 * the constructor.
	 */
	public static class InviteGroup extends GetChatEvent {
		private ArrayList<Integer> recipientIds;
		private ArrayList<Integer> tagIds;
		private int groupId;

		/**
		 * Argument order is recipientIds, groupId, tagIds; the two lists share a type, so passing
		 * them in swapped places compiles.
		 */
		public InviteGroup(int loginMemberId, String sessionKey, int action, ArrayList<Integer> recipientIds,
				int groupId, ArrayList<Integer> tagIds) {
			super(loginMemberId, sessionKey, action);
			setRecipientIds(recipientIds);
			setGroupId(groupId);
			setTagIds(tagIds);
		}

		public int getGroupId() {
			return groupId;
		}

		public ArrayList<Integer> getRecipientIds() {
			return recipientIds;
		}

		public ArrayList<Integer> getTagIds() {
			return tagIds;
		}

		public void setGroupId(int groupId) {
			this.groupId = groupId;
		}

		public void setRecipientIds(ArrayList<Integer> recipientIds) {
			this.recipientIds = recipientIds;
		}

		public void setTagIds(ArrayList<Integer> tagIds) {
			this.tagIds = tagIds;
		}
	}

	/**
	 * Adds no fields of its own; it carries only the login member id, session key and action from
	 * its bases.
	 */
	public static class LoadedOnSheet extends GetChatEvent {
		public LoadedOnSheet(int loginMemberId, String sessionKey, int action) {
			super(loginMemberId, sessionKey, action);
		}
	}

	/**
	 * Holds the recipient, text, type and group flag that MessageResponse also holds, but without
	 * sender, status or dates.
	 */
	public static class SendMessage extends GetChatEvent {

		private String message;
		private int recipientId;
		private int messageType;
		private boolean isGroupMsg;

		/**
		 * Argument order is message, recipientId, messageType, isGroupMsg; recipientId and
		 * messageType are both int and easy to swap.
		 */
		public SendMessage(int loginMemberId, String sessionKey, int action, String message, int recipientId,
				int messageType, boolean isGroupMsg) {
			super(loginMemberId, sessionKey, action);
			setMessage(message);
			setRecipientId(recipientId);
			setMessageType(messageType);
			setGroupMsg(isGroupMsg);
		}

		public String getMessage() {
			return message;
		}

		public int getMessageType() {
			return messageType;
		}

		public int getRecipientId() {
			return recipientId;
		}

		public boolean isGroupMsg() {
			return isGroupMsg;
		}

		public void setGroupMsg(boolean isGroupMsg) {
			this.isGroupMsg = isGroupMsg;
		}

		public void setMessage(String message) {
			this.message = message;
		}

		public void setMessageType(int messageType) {
			this.messageType = messageType;
		}

		public void setRecipientId(int recipientId) {
			this.recipientId = recipientId;
		}
	}

	/**
	 * Adds the isNotify flag to the item named by the inherited referenceId and referenceType.
	 */
	public static class ToggleMuteGeneral extends GeneralChatEvent {
		private boolean isNotify;

		public ToggleMuteGeneral(int loginMemberId, String sessionKey, int action, int referenceId, int referenceType,
				boolean isNotify) {

			super(loginMemberId, sessionKey, action, referenceId, referenceType);
			setNotify(isNotify);
		}

		public boolean isNotify() {
			return isNotify;
		}

		public void setNotify(boolean isNotify) {
			this.isNotify = isNotify;
		}
	}

	/**
	 * Despite the class name, it carries groupPicture as well as groupName, and neither is checked
	 * for null.
	 */
	public static class UpdateGroupName extends GroupEvents {

		private String groupName;
		private String groupPicture;

		public UpdateGroupName(int loginMemberId, String sessionKey, int action, int groupId, String groupName,
				String groupPicture) {

			super(loginMemberId, sessionKey, action, groupId);
			setGroupName(groupName);
			setGroupPicture(groupPicture);
		}

		public String getGroupName() {
			return groupName;
		}

		public String getGroupPicture() {
			return groupPicture;
		}

		public void setGroupName(String groupName) {
			this.groupName = groupName;
		}

		public void setGroupPicture(String groupPicture) {
			this.groupPicture = groupPicture;
		}
	}

	/**
	 * Sends one boolean, notificationsAllowed, with the action and nothing else.
	 */
	public static class UpdateNotificationStatus extends GetChatEvent {
		private boolean notificationsAllowed;

		public UpdateNotificationStatus(int loginMemberId, String sessionKey, int action, boolean notificationsAllowed) {
			super(loginMemberId, sessionKey, action);
			setAction(action);
			setNotificationsAllowed(notificationsAllowed);
		}

		public boolean isNotificationsAllowed() {
			return notificationsAllowed;
		}

		public void setNotificationsAllowed(boolean notificationsAllowed) {
			this.notificationsAllowed = notificationsAllowed;
		}
	}

	/**
	 * Sends one boolean, showOnlineStatus, with the action and nothing else.
	 */
	public static class UpdateOnlineStatus extends GetChatEvent {
		private boolean showOnlineStatus;

		public UpdateOnlineStatus(int loginMemberId, String sessionKey, int action, boolean showOnlineStatus) {
			super(loginMemberId, sessionKey, action);
			setAction(action);
			setShowOnlineStatus(showOnlineStatus);
		}

		public boolean isShowOnlineStatus() {
			return showOnlineStatus;
		}

		public void setShowOnlineStatus(boolean showOnlineStatus) {
			this.showOnlineStatus = showOnlineStatus;
		}
	}

	/**
	 * Pairs one status value with a list of message ids, so a single event covers many messages.
	 * The constructor takes status before the list.
	 */
	public static class UpdateStatus extends GetChatEvent {
		private ArrayList<Integer> messageIds;
		private int status;

		public UpdateStatus(int loginMemberId, String sessionKey, int action, int status,
				ArrayList<Integer> messageIds) {
			super(loginMemberId, sessionKey, action);
			setStatus(status);
			setMessageIds(messageIds);
		}

		public ArrayList<Integer> getMessageIds() {
			return messageIds;
		}

		public int getStatus() {
			return status;
		}

		public void setMessageIds(ArrayList<Integer> messageIds) {
			this.messageIds = messageIds;
		}

		public void setStatus(int status) {
			this.status = status;
		}
	}

	/**
	 * Carries an isTyping flag for the item named by the inherited referenceId and referenceType.
	 */
	public static class UpdateTyping extends GeneralChatEvent {
		private boolean isTyping;

		public UpdateTyping(int loginMemberId, String sessionKey, int action, int referenceId, int referenceType,
				boolean isTyping) {
			super(loginMemberId, sessionKey, action, referenceId, referenceType);
			setTyping(isTyping);
		}

		public boolean isTyping() {
			return isTyping;
		}

		public void setTyping(boolean isTyping) {
			this.isTyping = isTyping;
		}
	}

	public static class UpdateTagEvent extends BuddyActions {
		private int tagId;
		private boolean addTag;

		/**
		 * Takes buddyId before action, the reverse of most classes here; both are int, so a swap
		 * compiles without error.
		 */
		public UpdateTagEvent(int loginMemberId, String sessionKey, int buddyId, int action, int tagId,
				boolean addTag) {
			super(loginMemberId, sessionKey, buddyId, action);
			setTagId(tagId);
			setAddTag(addTag);
		}

		public int getTagId() {
			return tagId;
		}

		public boolean isAddTag() {
			return addTag;
		}

		public void setAddTag(boolean addTag) {
			this.addTag = addTag;
		}

		public void setTagId(int tagId) {
			this.tagId = tagId;
		}
	}

	/**
	 * Base for events on one buddy identified by buddyId; UpdateTagEvent extends it with a tag id
	 * and an add flag.
	 */
	public static class BuddyActions extends GetChatEvent {
		private int buddyId;

		/**
		 * Shares the buddyId-before-action order with UpdateTagEvent, which calls this
		 * constructor.
		 */
		public BuddyActions(int loginMemberId, String sessionKey, int buddyId, int action) {
			super(loginMemberId, sessionKey, action);
			setBuddyId(buddyId);
			setAction(action);
		}

		public int getBuddyId() {
			return buddyId;
		}

		public void setBuddyId(int buddyId) {
			this.buddyId = buddyId;
		}
	}

	/**
	 * Carries groupRecipientId alongside the groupId inherited from GroupEvents.
	 */
	public static class RemoveParticipant extends GroupEvents {
		private int groupRecipientId;

		public RemoveParticipant(int loginMemberId, String sessionKey, int action, int groupId, int groupRecipientId) {
			super(loginMemberId, sessionKey, action, groupId);
			setGroupRecipientId(groupRecipientId);
		}

		public int getGroupRecipientId() {
			return groupRecipientId;
		}

		public void setGroupRecipientId(int groupRecipientId) {
			this.groupRecipientId = groupRecipientId;
		}
	}
}
