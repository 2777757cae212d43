/*
 * Holds a period's id with its start and end times as strings, read from JSON with unknown fields
 * ignored.
 */
package com.normevo.ccreakta.dao.activities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A named time range of the club day (for example morning), from the app settings; id says which.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TimePeriod {
    private int id;
    /**
     * Both times stay as the text they arrive in; nothing here parses them or checks that start
     * comes before end.
     */
    private String startTime;
    private String endTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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
