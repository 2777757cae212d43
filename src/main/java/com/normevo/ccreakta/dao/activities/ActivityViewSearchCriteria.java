/*
 * Adds an activity area id, starting at 0, to the area search criteria. The inherited no-argument
 * constructor supplies a new request header.
 */
package com.normevo.ccreakta.dao.activities;

public class ActivityViewSearchCriteria
        extends AreaViewSearchCriteria {

    private Integer activityAreaId;

    public ActivityViewSearchCriteria() {
        this.activityAreaId = 0;
    }

    public Integer getActivityAreaId() {
        return this.activityAreaId;
    }

    public void setActivityAreaId(Integer activityAreaId) {
        this.activityAreaId = activityAreaId;
    }
}
