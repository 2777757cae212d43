/*
 * Carries the two fields of the request, a date string and a member id, with a getter and setter
 * each.
 */
package com.normevo.ccreakta.dao.activities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * What the activities service is asked for the activities open to a member on a date.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ActivitiesCriteria {
    /**
     * Held as text and passed on unchanged; nothing here checks its format.
     */
    private String date;
    /**
     * A primitive, so an id that is never set reads as 0 rather than null.
     */
    private int memberId;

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
