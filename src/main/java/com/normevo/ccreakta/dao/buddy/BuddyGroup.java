/*
 * Bean for a buddy group as exchanged with the server, with a conversion to the smaller
 * BuddyGroupsInfo form used for display. BuddyNetworkOperationsNorthstarJSON creates instances
 * from JSON when an entry's text contains creatorId, and it also parses createBuddyGroup replies
 * into this type. convertToDisplayable copies only the image, name, mute status and reference
 * fields. It leaves out participants, creator and group ids, the creation date and the base64
 * image.
 */
package com.normevo.ccreakta.dao.buddy;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.normevo.ccreakta.coredata.MemberBuddy;
import com.normevo.ccreakta.model.image.ImageInfoNS;

import java.util.ArrayList;

/**
 * The Jackson annotation keeps the convertToDisplayable and BuddyGroupsInfo names out of Jackson
 * serialization. The Gson parsing used by the network class ignores Jackson annotations.
 */
@SuppressWarnings("unused")
@JsonIgnoreProperties({"convertToDisplayable", "BuddyGroupsInfo"})
public class BuddyGroup implements IBuddyGroup {
    private ArrayList<MemberBuddy> participants;
    private int creatorId;
    private int groupId;
    private String displayName;
    private ImageInfoNS image;
    private String createdDate;
    private int muteStatus;
    private String imageBase64;
    // referenceId and referenceType are ints, so they read as 0 when absent from the parsed JSON.
    // Both are copied into the display form.
    private int referenceId;
    private int referenceType;

    public int getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(int referenceId) {
        this.referenceId = referenceId;
    }

    public int getReferenceType() {
        return referenceType;
    }

    public void setReferenceType(int referenceType) {
        this.referenceType = referenceType;
    }

    public ArrayList<MemberBuddy> getParticipants() {
        return participants;
    }

    public void setParticipants(ArrayList<MemberBuddy> participants) {
        this.participants = participants;
    }

    public int getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(int creatorId) {
        this.creatorId = creatorId;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public ImageInfoNS getImage() {
        return image;
    }

    public void setImage(ImageInfoNS image) {
        this.image = image;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public int getMuteStatus() {
        return muteStatus;
    }

    public void setMuteStatus(int muteStatus) {
        this.muteStatus = muteStatus;
    }

    public String getImageBase64() {
        return imageBase64;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    // Builds a new BuddyGroupsInfo on each call. displayName becomes name, and the same
    // ImageInfoNS reference is shared with the result rather than duplicated, so changes to that
    // image object show in both.
    @Override
    public BuddyGroupsInfo convertToDisplayable() {
        BuddyGroupsInfo buddyGroupsInfo = new BuddyGroupsInfo();
        buddyGroupsInfo.setImage(this.getImage());
        buddyGroupsInfo.setName(this.getDisplayName());
        buddyGroupsInfo.setMuteStatus(this.getMuteStatus());
        buddyGroupsInfo.setReferenceId(this.getReferenceId());
        buddyGroupsInfo.setReferenceType(this.getReferenceType());
        return buddyGroupsInfo;
    }
}
