/*
 * Holds an optional activity id, a date string and a member id for a trainer query, with a getter
 * and setter for each.
 */
package com.normevo.ccreakta.dao.activities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * What the activities service is asked for the trainers scheduled for a member on a date.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ScheduledTrainerCriteria {
    /**
     * An Integer rather than an int, so it can be null; memberId, being an int, starts at 0
     * instead.
     */
    private Integer activityId;
    private String date;
    private int memberId;

    public Integer getActivityId() {
        return activityId;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }
}
