/*
 * Per-member row model for a tee time list: who the member is, what the row refers to, the picture
 * and name to show, and flags for selection, deletion and the invite button. Values are only
 * stored and returned; the view code that reads them decides what each flag and reference type
 * means.
 */
package com.normevo.ccreakta.coredata;

import com.normevo.ccreakta.model.image.ImageInfoNS;

public class MemberTeeTimeViewable {
    private int memberId;
    private int referenceType;
    /**
     * Read together with referenceType; this class never checks that the pair is consistent.
     */
    private int referenceId;
    private String name;
    /**
     * The reference passed in is kept as is and handed back unchanged by getPicture.
     */
    private ImageInfoNS picture;
    private boolean selected;
    /**
     * Held as an int rather than a boolean, so callers compare it against numbers; selected and
     * deleteAble, by contrast, start false.
     */
    private int showInviteButton = 1;// default show
    private boolean deleteAble;

    public int getMemberId() {
        return memberId;
    }

    public String getName() {
        return name;
    }

    public ImageInfoNS getPicture() {
        return picture;
    }

    public int getReferenceId() {
        return referenceId;
    }

    public int getReferenceType() {
        return referenceType;
    }

    public int getShowInviteButton() {
        return showInviteButton;
    }

    public boolean isDeleteAble() {
        return deleteAble;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setDeleteAble(boolean deleteAble) {
        this.deleteAble = deleteAble;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicture(ImageInfoNS picture) {
        this.picture = picture;
    }

    public void setReferenceId(int referenceId) {
        this.referenceId = referenceId;
    }

    public void setReferenceType(int referenceType) {
        this.referenceType = referenceType;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShowInviteButton(int showInviteButton) {
        this.showInviteButton = showInviteButton;
    }
}
