/*
 * Represents one person on an activity reservation, extending Reservee with names, guest flags,
 * member type, player id, status text and vaccination status. getMember and getMemberBuddy copy
 * these fields and the inherited ones into new Member and MemberBuddy objects. itsMe compares the
 * inherited reference id with the member held by Configuration. Jackson ignores the "myGuest"
 * property when reading and writing.
 */
package com.normevo.ccreakta.dao.activities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.coredata.MemberBuddy;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.common.Reservee;

@JsonIgnoreProperties({"myGuest"})
public class Player
        extends Reservee {

    private boolean externalGuest;
    private String firstName;
    private String lastName;
    private boolean myGuest;
    private int memberTypeId;
    private Integer playerId;
    private String statusText;
    private int vaccinationStatus;

    // The player id starts at 0 and the status text starts empty. The names stay null and the
    // flags stay false until set.
    public Player() {
        this.playerId = 0;
        this.statusText = "";
    }

    public String getFirstName() {
        return this.firstName;
    }

    public String getLastName() {
        return this.lastName;
    }

    // First splits the display name on ", " and then joins any parts past the second with spaces.
    // For example, "Smith, Anna, Marie" gives first name "Smith" and last name "Anna Marie", and a
    // name with no comma gives an empty last name. A null display name makes split throw
    // NullPointerException. setFirstName and setLastName are called again near the end with this
    // player's own fields, after the split values.
    public Member getMember() {
        Member member = new Member();
        String[] displayName = getDisplayName().split(", ");
        member.setFirstName(displayName[0]);
        if (displayName.length > 1) {
            String last = displayName[1];
            for (int i = 2; i < displayName.length; i++) {
                last = last + " " + displayName[i];
            }
            member.setLastName(last);
        } else {
            member.setLastName("");
        }
        // Member type is first set from the reference type and later set again from memberTypeId,
        // so the second call comes last.
        member.setMemberTypeId(this.getReferenceType());
        member.setPhone(this.getPhone());
        member.setEmail(this.getEmail());
        member.setPictureImageURL(this.getPictureImageURL());
        member.setPictureImage(this.getPictureImage());
        // Marks the member as a guest (1) only when the reference type is 2, and otherwise 0.
        member.setIsGuest(this.getReferenceType() == 2 ? 1 : 0);
        member.setOnlineName(this.getDisplayName());
        member.setMemberId(this.getReferenceId());
        member.setPictureImage(getPictureImage());
        member.setDisplayName(this.getDisplayName());
        member.setExternalGuest(this.isExternalGuest());
        member.setMemberTypeId(this.getMemberTypeId());
        member.setFirstName(this.getFirstName());
        member.setLastName(this.getLastName());
        member.setVaccinationStatus(this.getVaccinationStatus());
        return member;
    }

    // Builds the result the same way as getMember, including the display-name split and the
    // repeated name and type setters, and also sets hostId.
    public MemberBuddy getMemberBuddy() {
        MemberBuddy member = new MemberBuddy();
        String[] displayName = getDisplayName().split(", ");
        member.setFirstName(displayName[0]);
        if (displayName.length > 1) {
            String last = displayName[1];
            for (int i = 2; i < displayName.length; i++) {
                last = last + " " + displayName[i];
            }
            member.setLastName(last);
        } else {
            member.setLastName("");
        }
        member.setMemberTypeId(this.getReferenceType());
        member.setPhone(this.getPhone());
        member.setEmail(this.getEmail());
        member.setPictureImageURL(this.getPictureImageURL());
        member.setPictureImage(this.getPictureImage());
        member.setIsGuest(this.getReferenceType() == 2 ? 1 : 0);
        member.setOnlineName(this.getDisplayName());
        member.setMemberId(this.getReferenceId());
        member.setPictureImage(getPictureImage());
        member.setDisplayName(this.getDisplayName());
        member.setExternalGuest(this.isExternalGuest());
        member.setMemberTypeId(this.getMemberTypeId());
        // hostId is 1 when this player is flagged as the caller's guest, and 0 otherwise;
        // getMember has no equivalent.
        member.setHostId(this.isMyGuest() ? 1 : 0);
        member.setFirstName(this.getFirstName());
        member.setLastName(this.getLastName());
        member.setVaccinationStatus(this.getVaccinationStatus());
        return member;
    }

    public int getMemberTypeId() {
        return this.memberTypeId;
    }

    public Integer getPlayerId() {
        return this.playerId;
    }

    public String getStatusText() {
        return this.statusText;
    }

    public int getVaccinationStatus() {
        return this.vaccinationStatus;
    }

    public boolean isExternalGuest() {
        return this.externalGuest;
    }

    public boolean isMyGuest() {
        return this.myGuest;
    }

    // Reads the static Configuration.instance directly, so that instance and its member id must be
    // set, or this throws NullPointerException.
    public boolean itsMe() {
        return getReferenceId() == Configuration.instance.getMember().getMemberId().intValue();
    }

    public void setExternalGuest(boolean externalGuest) {
        this.externalGuest = externalGuest;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMemberTypeId(int memberTypeId) {
        this.memberTypeId = memberTypeId;
    }

    public void setMyGuest(boolean myGuest) {
        this.myGuest = myGuest;
    }

    public void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setVaccinationStatus(int vaccinationStatus) {
        this.vaccinationStatus = vaccinationStatus;
    }
}
