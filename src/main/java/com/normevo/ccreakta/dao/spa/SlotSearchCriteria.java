/*
 * Carries the filters for a spa time-slot lookup and is passed through SpaManager.getSpaTimeSlots
 * to getTimeSlots. Dates and times are unparsed strings, and unset fields stay null.
 */
package com.normevo.ccreakta.dao.spa;

public class SlotSearchCriteria {
    private String fromTime;
    private Integer memberId;
    private Integer providerId;
    private String scheduleDate;
    private Integer serviceId;
    private Integer spaActivityId;
    /**
     * Kept alongside fromTime and toTime, and set independently of them.
     */
    private String time;
    private String toTime;

    public String getFromTime() {
        return fromTime;
    }

    public Integer getMemberId() {
        return memberId;
    }

    public Integer getProviderId() {
        return providerId;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public Integer getServiceId() {
        return serviceId;
    }

    public Integer getSpaActivityId() {
        return spaActivityId;
    }

    public String getTime() {
        return time;
    }

    public String getToTime() {
        return toTime;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    public void setProviderId(Integer providerId) {
        this.providerId = providerId;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public void setServiceId(Integer serviceId) {
        this.serviceId = serviceId;
    }

    public void setSpaActivityId(Integer spaActivityId) {
        this.spaActivityId = spaActivityId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setToTime(String toTime) {
        this.toTime = toTime;
    }
}
