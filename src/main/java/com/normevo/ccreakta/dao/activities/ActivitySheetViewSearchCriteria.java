/*
 * Adds an activity id and two request-origin flags to the area search criteria used to fetch an
 * activity sheet.
 */
package com.normevo.ccreakta.dao.activities;

public class ActivitySheetViewSearchCriteria
        extends AreaViewSearchCriteria {

    private Integer activityId;
    private boolean requestForTrainerSheet;
    private boolean requestFromMemberReservation;

    /**
     * The implicit super() call runs first, creating a new request header and setting status 1 and
     * time period 0. The activity id then starts at 0 and both flags start false.
     */
    public ActivitySheetViewSearchCriteria() {
        this.activityId = 0;
        this.requestForTrainerSheet = false;
        this.requestFromMemberReservation = false;
    }

    public Integer getActivityId() {
        return this.activityId;
    }

    public boolean isRequestForTrainerSheet() {
        return this.requestForTrainerSheet;
    }

    public boolean isRequestFromMemberReservation() {
        return this.requestFromMemberReservation;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public void setRequestForTrainerSheet(boolean requestForTrainerSheet) {
        this.requestForTrainerSheet = requestForTrainerSheet;
    }

    public void setRequestFromMemberReservation(boolean requestFromMemberReservation) {
        this.requestFromMemberReservation = requestFromMemberReservation;
    }
}
