/*
 * Describes a chat group as it arrives in a socket response: id, name, picture string, creator,
 * creation date, notify and admin flags, the group's status and the caller's recipient status.
 * Defaults lean to an active, notifying admin group: adminGroup and notify start true, status
 * starts as GroupStatus.active, and createdBy and recipientStatus start at 0. groupId has no
 * initializer and also starts at 0.
 */
package com.normevo.ccreakta.model.chat;

import java.util.Date;

public class GroupResponse extends SocketResponseObj {

    /**
     * Defaults to true, so a response that never sets it counts as an admin group.
     */
    private boolean adminGroup=true;
    private int createdBy=0;
    private Date createdDate;
    private int groupId;
    private String groupName="";
    private String groupPicture;
    private boolean notify=true;
    /**
     * 0 matches Constants.GroupRecipientStatus.unknown.
     */
    private int recipientStatus=0;
    /**
     * Takes its default from Constants.GroupStatus.active (1). The other defined value is deleted
     * (2).
     */
    private int status= Constants.GroupStatus.active;

    public int getCreatedBy() {
        return createdBy;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupPicture() {
        return groupPicture;
    }

    public int getRecipientStatus() {
        return recipientStatus;
    }

    public int getStatus() {
        return status;
    }

    public boolean isAdminGroup() {
        return adminGroup;
    }

    public boolean isNotify() {
        return notify;
    }

    public void setAdminGroup(boolean adminGroup) {
        this.adminGroup = adminGroup;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupPicture(String groupPicture) {
        this.groupPicture = groupPicture;
    }

    public void setNotify(boolean notify) {
        this.notify = notify;
    }

    public void setRecipientStatus(int recipientStatus) {
        this.recipientStatus = recipientStatus;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
