/*
 * Holds one chat message as it travels over the socket: the sender and recipient ids, whether it
 * is a group message, the text, type, status, sent and read dates, and an optional attached
 * MessageShared item. Fields start from declared defaults: empty text, type 1, status 0, zero ids,
 * not a group message. With either constructor the text is therefore non-null, while the dates,
 * sender name and shared item stay null until set. The selected and typing fields are transient,
 * so Java serialization, and any serializer that skips transient fields, leaves them out and they
 * exist only in memory.
 */
package com.normevo.ccreakta.model.chat;

import java.util.Date;

public class MessageResponse extends SocketResponseObj {
    private int senderId = 0;
    private int recipientId = 0;
    private boolean isGroupMsg = false;
    private String message = "";
    private int messageId;
    private String groupMsgSenderName;
    /**
     * Starts at 1 while the other numeric fields start at 0, and neither constructor changes it.
     */
    private int messageType = 1;
    private int status = 0;
    /**
     * Backs the isSelected and setSelected overrides, and starts false on every new instance.
     */
    private transient boolean selected;
    private Date readDate;
    private Date sentDate;
    private int clientId;
    private int friendId;
    private int loginMemberId;
    /**
     * Null unless setSharedMsg is called; the getter then hands back that same object, not a copy.
     */
    private MessageShared sharedMsg;
    /**
     * The local table's id column; messageId is the table's key.
     */
    private int id;
    /**
     * Starts as an empty string rather than null, so getTyping returns non-null until setTyping is
     * given null.
     */
    private transient String typing = "";

    public MessageResponse() {

    }

    /**
     * Sets only the group flag; every other field keeps its declared default.
     */
    public MessageResponse(boolean isGroup) {
        setGroupMsg(isGroup);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getClientId() {
        return clientId;
    }

    public int getFriendId() {
        return friendId;
    }

    public String getGroupMsgSenderName() {
        return groupMsgSenderName;
    }

    public int getLoginMemberId() {
        return loginMemberId;
    }

    public String getMessage() {
        return message;
    }

    public int getMessageId() {
        return messageId;
    }

    public int getMessageType() {
        return messageType;
    }

    public Date getReadDate() {
        return readDate;
    }

    public int getRecipientId() {
        return recipientId;
    }

    public int getSenderId() {
        return senderId;
    }

    public Date getSentDate() {
        return sentDate;
    }

    public MessageShared getSharedMsg() {
        return sharedMsg;
    }

    public int getStatus() {
        return status;
    }

    public String getTyping() {
        return typing;
    }

    public boolean isGroupMsg() {
        return isGroupMsg;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public void setFriendId(int friendId) {
        this.friendId = friendId;
    }

    public void setGroupMsg(boolean isGroupMsg) {
        this.isGroupMsg = isGroupMsg;
    }

    public void setGroupMsgSenderName(String groupMsgSenderName) {
        this.groupMsgSenderName = groupMsgSenderName;
    }

    public void setLoginMemberId(int loginMemberId) {
        this.loginMemberId = loginMemberId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setReadDate(Date readDate) {
        this.readDate = readDate;
    }

    public void setRecipientId(int recipientId) {
        this.recipientId = recipientId;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSenderId(int senderId) {
        this.senderId = senderId;
    }

    public void setSentDate(Date sentDate) {
        this.sentDate = sentDate;
    }

    public void setSharedMsg(MessageShared sharedMsg) {
        this.sharedMsg = sharedMsg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTyping(String typing) {
        this.typing = typing;
    }
}
