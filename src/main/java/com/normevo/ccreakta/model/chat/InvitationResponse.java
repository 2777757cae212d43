/*
 * Invitation data filled field by field through setters. The sender's picture is held as an
 * ImageInfoNS object rather than a plain string. The group id decides the kind of invitation: for
 * example, 0 reads as a buddy invitation and 12 as a group invitation.
 */
package com.normevo.ccreakta.model.chat;

import com.normevo.ccreakta.model.image.ImageInfoNS;

/**
 * A pending buddy or group invitation; a group id above zero marks a group invitation.
 */
public class InvitationResponse {

    private int invitationId;
    private String senderName;
    private ImageInfoNS senderPicture;
    /**
     * A primitive int that defaults to 0, so an invitation whose group was never set counts as a
     * buddy invitation. In that case groupName stays null unless it is set.
     */
    private int groupId;
    private String groupName;

    public int getInvitationId() {
        return invitationId;
    }

    public String getSenderName() {
        return senderName;
    }

    public ImageInfoNS getSenderPicture() {
        return senderPicture;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setInvitationId(int invitationId) {
        this.invitationId = invitationId;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setSenderPicture(ImageInfoNS senderPicture) {
        this.senderPicture = senderPicture;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
