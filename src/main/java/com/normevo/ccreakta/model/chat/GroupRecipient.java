/*
 * Describes one member of a chat group: the membership row id, the recipient id, name and picture,
 * when they joined, the id of the last message they read, and a status code. Ids default to 0.
 * status has no initializer, so it also starts at 0, the same value as
 * Constants.GroupRecipientStatus.unknown. recipientName, recipientPicture and since stay null
 * until set.
 */
package com.normevo.ccreakta.model.chat;

import com.normevo.ccreakta.model.image.ImageInfoNS;

import java.util.Date;

public class GroupRecipient {

    private int groupRecipientId = 0;
    /**
     * Starts at 0, so a recipient who has read nothing and one whose record was never filled in
     * look the same.
     */
    private int lastReadMsgId = 0;
    private int recipientId = 0;
    private String recipientName;
    private ImageInfoNS recipientPicture;
    private Date since;
    /**
     * Compare this against Constants.GroupRecipientStatus: 1 active, 2 left, 3 removeByOwner.
     */
    private int status;

    public int getGroupRecipientId() {
        return groupRecipientId;
    }

    public int getLastReadMsgId() {
        return lastReadMsgId;
    }

    public int getRecipientId() {
        return recipientId;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public ImageInfoNS getRecipientPicture() {
        return recipientPicture;
    }

    public Date getSince() {
        return since;
    }

    public int getStatus() {
        return status;
    }

    public void setGroupRecipientId(int groupRecipientId) {
        this.groupRecipientId = groupRecipientId;
    }

    public void setLastReadMsgId(int lastReadMsgId) {
        this.lastReadMsgId = lastReadMsgId;
    }

    public void setRecipientId(int recipientId) {
        this.recipientId = recipientId;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public void setRecipientPicture(ImageInfoNS recipientPicture) {
        this.recipientPicture = recipientPicture;
    }

    public void setSince(Date since) {
        this.since = since;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
