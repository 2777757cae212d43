/*
 * Carries per-activity timing and display settings as a bean that Gson can fill by field name. The
 * no-argument constructor sets the starting values. Gson uses that constructor when one exists, so
 * any setting missing from the JSON keeps the value set here. Every value is reached through plain
 * getters and setters with no checks.
 */
package com.normevo.ccreakta.dao.activities;

import com.google.gson.annotations.SerializedName;

public class ActivityProperties {

    private int extendTime;
    /**
     * Boxed, unlike extendTime, so setHoldTime(null) is accepted; a caller that unboxes
     * getHoldTime() into an int would then throw NullPointerException.
     */
    private Integer holdTime;
    /**
     * These two fields are not set in the constructor, so they keep the Java defaults of 0 and
     * false until set.
     */
    private int memberTypeForNewGuest;
    private boolean allowDependentsWithoutOwner;
    private boolean showLookingForPartner;

    private boolean showReservationTypes;
    private boolean showResourcesCount;
    private boolean showTrainers;
    private boolean showAreaSheet;
    private boolean showResources;
    private boolean showOtherMembersOnReservation;
    /**
     * The JSON key is "areaSheetDefault" while the field is isAreaSheetDefault; changing the
     * annotation changes the key read and written, but renaming the field does not.
     */
    @SerializedName("areaSheetDefault")
    private boolean isAreaSheetDefault;

    public ActivityProperties() {
        this.holdTime = 0;
        this.extendTime = 0;
        this.showLookingForPartner = false;
        this.showReservationTypes = false;
        this.showResources = false;
        this.showResourcesCount = false;
        this.showTrainers = false;
        // showAreaSheet is the only flag the constructor turns on; every other flag starts false.
        this.showAreaSheet = true;
        this.showOtherMembersOnReservation = false;
        this.isAreaSheetDefault = false;
    }

    public int getExtendTime() {
        return this.extendTime;
    }

    public Integer getHoldTime() {
        return this.holdTime;
    }

    public int getMemberTypeForNewGuest() {
        return this.memberTypeForNewGuest;
    }

    public boolean isAllowDependentsWithoutOwner() {
        return this.allowDependentsWithoutOwner;
    }

    public boolean isAreaSheetDefault() {
        return this.isAreaSheetDefault;
    }

    public boolean isShowAreaSheet() {
        return this.showAreaSheet;
    }

    public boolean isShowLookingForPartner() {
        return this.showLookingForPartner;
    }

    public boolean isShowOtherMembersOnReservation() {
        return this.showOtherMembersOnReservation;
    }

    public boolean isShowReservationTypes() {
        return this.showReservationTypes;
    }

    public boolean isShowResources() {
        return this.showResources;
    }

    public boolean isShowResourcesCount() {
        return this.showResourcesCount;
    }

    public boolean isShowTrainers() {
        return this.showTrainers;
    }

    public void setAllowDependentsWithoutOwner(boolean allowDependentsWithoutOwner) {
        this.allowDependentsWithoutOwner = allowDependentsWithoutOwner;
    }

    /**
     * The bean property name is areaSheetDefault, which matches the JSON key, even though the
     * field carries the "is" prefix.
     */
    public void setAreaSheetDefault(boolean isAreaSheetDefault) {
        this.isAreaSheetDefault = isAreaSheetDefault;
    }

    public void setExtendTime(int extendTime) {
        this.extendTime = extendTime;
    }

    public void setHoldTime(Integer holdTime) {
        this.holdTime = holdTime;
    }

    public void setMemberTypeForNewGuest(int memberTypeForNewGuest) {
        this.memberTypeForNewGuest = memberTypeForNewGuest;
    }

    public void setShowAreaSheet(boolean showAreaSheet) {
        this.showAreaSheet = showAreaSheet;
    }

    public void setShowLookingForPartner(boolean showLookingForPartner) {
        this.showLookingForPartner = showLookingForPartner;
    }

    public void setShowOtherMembersOnReservation(boolean showOtherMembersOnReservation) {
        this.showOtherMembersOnReservation = showOtherMembersOnReservation;
    }

    public void setShowReservationTypes(boolean showReservationTypes) {
        this.showReservationTypes = showReservationTypes;
    }

    public void setShowResources(boolean showResources) {
        this.showResources = showResources;
    }

    public void setShowResourcesCount(boolean showResourcesCount) {
        this.showResourcesCount = showResourcesCount;
    }

    public void setShowTrainers(boolean showTrainers) {
        this.showTrainers = showTrainers;
    }
}
