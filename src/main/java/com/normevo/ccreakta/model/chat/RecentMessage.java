/*
 * Summarises one conversation for a recent-chats list: its latest message, an unread count, and
 * the buddy or group it belongs to.
 */
package com.normevo.ccreakta.model.chat;

public class RecentMessage extends SocketResponseObj {

	/**
	 * Copies only id, sent date, text and group sender name into the message already held here, so
	 * setMessage must come first or this throws NullPointerException. It adds 1 to the unread
	 * count only when isFeed is true, so a count of 2 becomes 3, and otherwise stays 2.
	 */
	public void copyMessage(MessageResponse msg, boolean isFeed) {
		this.unreadMsgCount += isFeed ? 1 : 0;
		this.message.setId(msg.getId());
		this.message.setSentDate(msg.getSentDate());
		this.message.setMessage(msg.getMessage());
		this.message.setGroupMsgSenderName(msg.getGroupMsgSenderName());
	}

	public BuddyResponse getBuddy() {
		return buddy;
	}

	public GroupResponse getGroup() {
		return group;
	}

	public MessageResponse getMessage() {
		return message;
	}

	public int getUnreadMsgCount() {
		return unreadMsgCount;
	}

	public void setBuddy(BuddyResponse buddy) {
		this.buddy = buddy;
	}

	public void setGroup(GroupResponse group) {
		this.group = group;
	}

	public void setMessage(MessageResponse message) {
		this.message = message;
	}

	public void setUnreadMsgCount(int unreadMsgCount) {
		this.unreadMsgCount = unreadMsgCount;
	}

	private int unreadMsgCount = 0;
	private MessageResponse message;
	private BuddyResponse buddy;
	private GroupResponse group;
}
