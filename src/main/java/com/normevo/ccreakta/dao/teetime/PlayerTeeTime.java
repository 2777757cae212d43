/*
 * Extends the shared Player type with tee-time data such as holes, billing, caddie,
 * reciprocal-member and resource details, plus many flags that control how the player may be
 * edited or shown. Two copy methods refresh an existing instance in place from another
 * PlayerTeeTime. updatePlayer copies identity, contact, billing and flag fields, while
 * updatePlayerFromMember copies a narrower set and strips whitespace from names. Both catch any
 * exception and only log its message, so no exception escapes them, and any fields copied before a
 * failure keep their new values.
 */
package com.normevo.ccreakta.dao.teetime;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.activities.Player;
import com.normevo.ccreakta.utils.Utilities;

/**
 * Jackson leaves the listed names out of JSON in both directions, including memberId and UI flags
 * such as editable and selected. Fields that have accessors but are not listed, for example
 * showTbd, reservationPart, billToMemberId and allowWholeDeletePlayer, still appear in the JSON.
 */
@JsonIgnoreProperties({"memberId","removedLocally","editable","deletable","resourceEditable",
        "commentEditable","caddyEditable","hidden","showIndividualHoles","holesEditable",
        "showCaddy","selected","tempName","showPlayerCross"})
public class PlayerTeeTime extends Player {
    // Defaults to 18 and is never validated, so any integer supplied by a caller or by the JSON is
    // kept.
    private int holes=18;
    // Hidden from JSON by the ignore list and copied by neither update method, so it changes only
    // through setMemberId.
    private int memberId;
    // Points to another PlayerTeeTime. updatePlayer does not copy this link; it copies only
    // billToMemberId.
    private PlayerTeeTime billReservee;
    private boolean toBeDecided;
    // Exposed through isReciprocalMember and setReciprocalMember, so bean-based tools see the
    // property as reciprocalMember.
    private boolean isReciprocalMember;
    private String reciprocalPlayerInformation;
    private boolean caddieRequired;
    private String caddieComment;
    private ResourceTeeTime resource;
    private boolean removedLocally;
    // editable, deletable, resourceEditable and holesEditable start true, while commentEditable,
    // caddyEditable and hidden start false. Neither copy method touches them, so they keep
    // whatever the caller set.
    private boolean editable = true;
    private boolean deletable = true;
    private boolean resourceEditable = true;
    private boolean commentEditable = false;
    private boolean caddyEditable = false;
    private boolean hidden = false;
    private boolean showIndividualHoles = false;
    private boolean holesEditable = true;
    private boolean showTbd = false;
    private boolean showResource = false;
    private boolean enablePlayerClick = true;
    private boolean showCaddy = false;
    // Has no initializer, so it starts false. Both copy methods take its value from the source.
    private boolean showPlayerCross;
    private boolean selected = false;
    private boolean showOpenArrow = false;
    // Starts as the empty string rather than null. updatePlayer overwrites it with the source's
    // value, which may be null.
    private String tempName = "";

    // Starts true. updatePlayer copies it from the source, but updatePlayerFromMember leaves it
    // unchanged.
    private boolean reservationPart = true;
    // Zero by default. updatePlayer copies it, but updatePlayerFromMember does not.
    private int billToMemberId;

    private boolean allowWholeDeletePlayer = false;


    public boolean isAllowWholeDeletePlayer() {
        return allowWholeDeletePlayer;
    }

    public void setAllowWholeDeletePlayer(boolean allowWholeDeletePlayer) {
        this.allowWholeDeletePlayer = allowWholeDeletePlayer;
    }


    public PlayerTeeTime getBillReservee() {
        return billReservee;
    }

    public int getBillToMemberId() {
        return billToMemberId;
    }

    public String getCaddieComment() {
        return caddieComment;
    }

    public int getHoles() {
        return holes;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getReciprocalPlayerInformation() {
        return reciprocalPlayerInformation;
    }

    public ResourceTeeTime getResource() {
        return resource;
    }

    public String getTempName() {
        return tempName;
    }

    public boolean isCaddieRequired() {
        return caddieRequired;
    }

    public boolean isCaddyEditable() {
        return caddyEditable;
    }

    public boolean isCommentEditable() {
        return commentEditable;
    }

    public boolean isDeletable() {
        return deletable;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isEnablePlayerClick() {
        return enablePlayerClick;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isHolesEditable() {
        return holesEditable;
    }

    public boolean isReciprocalMember() {
        return isReciprocalMember;
    }

    public boolean isRemovedLocally() {
        return removedLocally;
    }

    public boolean isReservationPart() {
        return reservationPart;
    }

    public boolean isResourceEditable() {
        return resourceEditable;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isShowCaddy() {
        return showCaddy;
    }

    public boolean isShowIndividualHoles() {
        return showIndividualHoles;
    }

    public boolean isShowOpenArrow() {
        return showOpenArrow;
    }

    public boolean isShowPlayerCross() {
        return showPlayerCross;
    }

    public boolean isShowResource() {
        return showResource;
    }

    public boolean isShowTbd() {
        return showTbd;
    }

    public boolean isToBeDecided() {
        return toBeDecided;
    }

    public void setBillReservee(PlayerTeeTime billReservee) {
        this.billReservee = billReservee;
    }

    public void setBillToMemberId(int billToMemberId) {
        this.billToMemberId = billToMemberId;
    }

    public void setCaddieComment(String caddieComment) {
        this.caddieComment = caddieComment;
    }

    public void setCaddieRequired(boolean caddieRequired) {
        this.caddieRequired = caddieRequired;
    }

    public void setCaddyEditable(boolean caddyEditable) {
        this.caddyEditable = caddyEditable;
    }

    public void setCommentEditable(boolean commentEditable) {
        this.commentEditable = commentEditable;
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setEnablePlayerClick(boolean enablePlayerClick) {
        this.enablePlayerClick = enablePlayerClick;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setHoles(int holes) {
        this.holes = holes;
    }

    public void setHolesEditable(boolean holesEditable) {
        this.holesEditable = holesEditable;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setReciprocalMember(boolean reciprocalMember) {
        isReciprocalMember = reciprocalMember;
    }

    public void setReciprocalPlayerInformation(String reciprocalPlayerInformation) {
        this.reciprocalPlayerInformation = reciprocalPlayerInformation;
    }

    public void setRemovedLocally(boolean removedLocally) {
        this.removedLocally = removedLocally;
    }

    public void setReservationPart(boolean reservationPart) {
        this.reservationPart = reservationPart;
    }

    public void setResource(ResourceTeeTime resource) {
        this.resource = resource;
    }

    public void setResourceEditable(boolean resourceEditable) {
        this.resourceEditable = resourceEditable;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShowCaddy(boolean showCaddy) {
        this.showCaddy = showCaddy;
    }

    public void setShowIndividualHoles(boolean showIndividualHoles) {
        this.showIndividualHoles = showIndividualHoles;
    }

    public void setShowOpenArrow(boolean showOpenArrow) {
        this.showOpenArrow = showOpenArrow;
    }

    public void setShowPlayerCross(boolean showPlayerCross) {
        this.showPlayerCross = showPlayerCross;
    }

    public void setShowResource(boolean showResource) {
        this.showResource = showResource;
    }

    public void setShowTbd(boolean showTbd) {
        this.showTbd = showTbd;
    }

    public void setTempName(String tempName) {
        this.tempName = tempName;
    }

    public void setToBeDecided(boolean toBeDecided) {
        this.toBeDecided = toBeDecided;
    }

    // Copies the edited player's fields onto this instance one by one. The display name uses
    // getName() when it is non-null and non-empty, and otherwise the source's display name. For
    // example, a source with name "" and display name "Guest" gives "Guest".
    public void updatePlayer(PlayerTeeTime editedPlayer){
        try{
        this.setReferenceId(editedPlayer.getReferenceId());
        this.setReferenceType(editedPlayer.getReferenceType());
        this.setDisplayName((editedPlayer.getName()!=null && !editedPlayer.getName().isEmpty())?editedPlayer.getName():editedPlayer.getDisplayName());
        // Must follow setDisplayName because it reads the display name just written, which keeps
        // the field name equal to the chosen name.
        setFieldName(getDisplayName());
        this.setPhone(editedPlayer.getPhone());
        this.setEmail(editedPlayer.getEmail());
        this.setPictureImageURL(editedPlayer.getPictureImageURL());
        this.setPictureImage(editedPlayer.getPictureImage());
        this.setStatusText(editedPlayer.getStatusText());
        this.setExternalGuest(editedPlayer.isExternalGuest());
        this.setReciprocalMember(editedPlayer.isReciprocalMember());
        this.setReciprocalPlayerInformation(editedPlayer.getReciprocalPlayerInformation());
            this.setMemberTypeId(editedPlayer.getMemberTypeId());
        this.setTempName(editedPlayer.getTempName());
        this.setReservationPart(editedPlayer.isReservationPart());
        this.setMyGuest(editedPlayer.isMyGuest());
        this.setFirstName(editedPlayer.getFirstName());
        this.setLastName(editedPlayer.getLastName());
        this.setVaccinationStatus(editedPlayer.getVaccinationStatus());
            this.setBillToMemberId(editedPlayer.getBillToMemberId());
            this.setVaccinationStatus(editedPlayer.getVaccinationStatus());
            this.setShowPlayerCross(editedPlayer.isShowPlayerCross());
        }catch (Exception ex){
            Utilities.log(Constants.KEY_PACKAGE,ex.getMessage());
        }
    }

    // Performs the same copy as updatePlayer, except that tempName, reservationPart and
    // billToMemberId keep their current values on this instance.
    public void updatePlayerFromMember(PlayerTeeTime editedPlayer){
        try{
        this.setReferenceId(editedPlayer.getReferenceId());
        this.setReferenceType(editedPlayer.getReferenceType());
        this.setDisplayName((editedPlayer.getName()!=null && !editedPlayer.getName().isEmpty())?editedPlayer.getName():editedPlayer.getDisplayName());
        setFieldName(getDisplayName());
        this.setPhone(editedPlayer.getPhone());
        this.setEmail(editedPlayer.getEmail());
        this.setPictureImageURL(editedPlayer.getPictureImageURL());
        this.setPictureImage(editedPlayer.getPictureImage());
        this.setStatusText(editedPlayer.getStatusText());
        this.setExternalGuest(editedPlayer.isExternalGuest());
        this.setReciprocalMember(editedPlayer.isReciprocalMember());
        this.setReciprocalPlayerInformation(editedPlayer.getReciprocalPlayerInformation());
        this.setMemberTypeId(editedPlayer.getMemberTypeId());
        this.setMyGuest(editedPlayer.isMyGuest());
        // Removes every whitespace character matched by the \\s regex, so "A B" becomes "AB". A
        // null name passes through as null.
        this.setFirstName(editedPlayer.getFirstName()!=null?editedPlayer.getFirstName().replaceAll("\\s",""):editedPlayer.getFirstName());
        this.setLastName(editedPlayer.getLastName()!=null?editedPlayer.getLastName().replaceAll("\\s",""):editedPlayer.getLastName());
        this.setVaccinationStatus(editedPlayer.getVaccinationStatus());
            this.setShowPlayerCross(editedPlayer.isShowPlayerCross());
        }catch (Exception ex){
            Utilities.log(Constants.KEY_PACKAGE,ex.getMessage());
        }
    }

}
