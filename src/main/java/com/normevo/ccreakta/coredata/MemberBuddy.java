/*
 * Extends Member with a buddy's place in a buddy group: host and participant ids, participant and
 * mute status, a reference id and type, and UI flags for clicking, checking and showing the name
 * or picture. convertToDisplayable is the IBuddyGroup hook. It builds a BuddyGroupsInfo from the
 * inherited picture and display name plus this class's own reference fields.
 */
package com.normevo.ccreakta.coredata;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.normevo.ccreakta.dao.buddy.BuddyGroupsInfo;
import com.normevo.ccreakta.dao.buddy.IBuddyGroup;

/**
 * The ignore list hides type and memberType from JSON, so getType and getMemberType are not
 * written, and incoming values are dropped.
 */
@JsonIgnoreProperties({"eventDetail", "eventPictureURL", "type", "imageUrl", "memberType"})
public class MemberBuddy extends Member implements IBuddyGroup {

    private int hostId;
    private int participantId;
    // Defaults status to 1 and participantMuteStatus to 2. Only the setters change them.
    private int status = 1;
    private int participantStatus;
    private int participantMuteStatus = 2;
    private boolean clickable = true;
    private boolean checked;
    // Separate from the inherited memberId and from the reference type that Member.player
    // computes. These are filled only by their setters and then used by convertToDisplayable.
    private int referenceType;
    private int referenceId;
    private boolean showName;
    private boolean showPicture;
    // Starts at 2. Because of the ignore list, only setMemberType can change it.
    private int memberType = 2;

    @Override
    public BuddyGroupsInfo convertToDisplayable() {
        BuddyGroupsInfo user = new BuddyGroupsInfo();
        user.setImage(getPictureImage());
        user.setName(getDisplayName());
        user.setMuteStatus(0);
        user.setReferenceId(getReferenceId());
        user.setReferenceType(getReferenceType());
        return user;
    }

    public int getHostId() {
        return hostId;
    }

    public int getMemberType() {
        return memberType;
    }

    public int getParticipantId() {
        return participantId;
    }

    public int getParticipantMuteStatus() {
        return participantMuteStatus;
    }

    public int getParticipantStatus() {
        return participantStatus;
    }

    public int getReferenceId() {
        return referenceId;
    }

    public int getReferenceType() {
        return referenceType;
    }

    public int getStatus() {
        return status;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isClickable() {
        return clickable;
    }

    public boolean isShowName() {
        return showName;
    }

    public boolean isShowPicture() {
        return showPicture;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setHostId(int hostId) {
        this.hostId = hostId;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public void setParticipantId(int participantId) {
        this.participantId = participantId;
    }

    public void setParticipantMuteStatus(int participantMuteStatus) {
        this.participantMuteStatus = participantMuteStatus;
    }

    public void setParticipantStatus(int participantStatus) {
        this.participantStatus = participantStatus;
    }

    public void setReferenceId(int referenceId) {
        this.referenceId = referenceId;
    }

    public void setReferenceType(int referenceType) {
        this.referenceType = referenceType;
    }

    public void setShowName(boolean showName) {
        this.showName = showName;
    }

    public void setShowPicture(boolean showPicture) {
        this.showPicture = showPicture;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
