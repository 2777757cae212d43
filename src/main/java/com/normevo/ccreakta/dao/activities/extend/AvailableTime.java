/*
 * Describes one offered slot as start and end strings plus a separate trainer start and end. The
 * fields are public, so they can be set directly as well as through the setters, and all four are
 * null until assigned.
 */
package com.normevo.ccreakta.dao.activities.extend;

public class AvailableTime {

    public String startTime;
    public String endTime;
    public String trainerStartTime;
    public String trainerEndTime;


    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTrainerEndTime() {
        return trainerEndTime;
    }

    public String getTrainerStartTime() {
        return trainerStartTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTrainerEndTime(String trainerEndTime) {
        this.trainerEndTime = trainerEndTime;
    }

    public void setTrainerStartTime(String trainerStartTime) {
        this.trainerStartTime = trainerStartTime;
    }

}
