/*
 * Holds the group a tee slot is blocked for, as parsed from JSON; unknown JSON properties are
 * skipped.
 */
package com.normevo.ccreakta.dao.teetime;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The group a tee slot is blocked for; viewerMemberGroupStatus 1 means the viewing member is in
 * it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GroupBlock {
    private int groupId;
    private String groupName;
    /**
     * Stays 0 when the JSON lacks it; only the value 1 has a stated meaning, so 0 does not mark
     * the viewer as a member.
     */
    private int viewerMemberGroupStatus;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getViewerMemberGroupStatus() {
        return viewerMemberGroupStatus;
    }

    public void setViewerMemberGroupStatus(int viewerMemberGroupStatus) {
        this.viewerMemberGroupStatus = viewerMemberGroupStatus;
    }
}
