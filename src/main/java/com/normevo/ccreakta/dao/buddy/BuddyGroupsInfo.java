/*
 * Display view of a buddy group that holds only an image, a name, a mute status and a reference id
 * and type. BuddyGroup.convertToDisplayable fills it and maps the group's displayName to name.
 */
package com.normevo.ccreakta.dao.buddy;

import com.normevo.ccreakta.model.image.ImageInfoNS;

public class BuddyGroupsInfo {
    private ImageInfoNS image;
    private String name;
    /**
     * Stores the int from BuddyGroup unchanged, with no range check. It is 0 unless set.
     */
    private int muteStatus;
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

    public ImageInfoNS getImage() {
        return image;
    }

    public void setImage(ImageInfoNS image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMuteStatus() {
        return muteStatus;
    }

    public void setMuteStatus(int muteStatus) {
        this.muteStatus = muteStatus;
    }
}
