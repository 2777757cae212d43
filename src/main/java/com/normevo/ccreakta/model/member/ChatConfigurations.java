/*
 * Holds chat settings with defaults that apply until a setter replaces them: chat, S3 and the
 * admin group are on; notifications, others' online status and invitations are off; and the
 * message length starts at 40.
 */
package com.normevo.ccreakta.model.member;

public class ChatConfigurations {
    /**
     * The setter stores any int, with no range check.
     */
    private int messageLength = 40;
    private boolean chatAvailable = true;
    private boolean s3Enabled = true;
    /**
     * Default bucket name, kept unless setBucketName replaces it, even when s3Enabled is false.
     */
    private String bucketName = "clubnowdevelopment";
    /**
     * Unlike the flags above it, this field and the last two start at Java's default of false.
     */
    private boolean allowNotifications;
    private boolean allowAdminGroup = true;
    private boolean othersShowOnline;
    private boolean invitationsEnabled;


    public String getBucketName() {
        return bucketName;
    }

    public int getMessageLength() {
        return messageLength;
    }

    public boolean isAllowAdminGroup() {
        return allowAdminGroup;
    }

    public boolean isAllowNotifications() {
        return allowNotifications;
    }

    public boolean isChatAvailable() {
        return chatAvailable;
    }

    public boolean isInvitationsEnabled() {
        return invitationsEnabled;
    }

    public boolean isOthersShowOnline() {
        return othersShowOnline;
    }

    public boolean isS3Enabled() {
        return s3Enabled;
    }

    public void setAllowAdminGroup(boolean allowAdminGroup) {
        this.allowAdminGroup = allowAdminGroup;
    }

    public void setAllowNotifications(boolean allowNotifications) {
        this.allowNotifications = allowNotifications;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setChatAvailable(boolean chatAvailable) {
        this.chatAvailable = chatAvailable;
    }

    public void setInvitationsEnabled(boolean invitationsEnabled) {
        this.invitationsEnabled = invitationsEnabled;
    }

    public void setMessageLength(int messageLength) {
        this.messageLength = messageLength;
    }

    public void setOthersShowOnline(boolean othersShowOnline) {
        this.othersShowOnline = othersShowOnline;
    }

    public void setS3Enabled(boolean s3Enabled) {
        this.s3Enabled = s3Enabled;
    }
}
