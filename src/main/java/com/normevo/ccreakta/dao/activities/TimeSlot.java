/*
 * A plain pair of start and end time strings with getters and setters; Jackson skips any other
 * properties in the input.
 */
package com.normevo.ccreakta.dao.activities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A start and end time, as the services write them; reservations and trainers hold one.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TimeSlot {
    /**
     * Neither time is parsed or checked here, so an empty or null value passes through as it is.
     */
    private String startTime;
    private String endTime;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
