/*
 * Holds the filters for a resource lookup: the member, the area, the date and a start and end
 * time. copyFromReservation fills all five from a reservation plus a user id, and the setters
 * allow the same fields to be set one at a time.
 */
package com.normevo.ccreakta.dao.activities;

public class ActivityResourceSearchCriteria {

    private int memberId;
    private int areaId;
    private String date;
    private String endTime;
    private String startTime;

    /**
     * startTime and endTime are not set here, so they stay null until set, unlike date, which
     * starts empty.
     */
    public ActivityResourceSearchCriteria() {
        this.memberId = 0;
        this.areaId = 0;
        this.date = "";
    }

    /**
     * The date and times are copied as given, while areaId is replaced by 0 when null. For
     * example, a reservation with area 7 gives areaId 7, and one with no area gives 0.
     */
    public void copyFromReservation(ActivityReservation reservation, int userId) {
        Integer areaId;
        // Checking for null first avoids the NullPointerException that unboxing a null Integer
        // into an int would throw.
        if (reservation.getAreaId() != null) {
            areaId = reservation.getAreaId();
        } else {
            areaId = 0;
        }
        this.areaId = areaId.intValue();
        this.date = reservation.getReservationDate();
        setStartTime(reservation.getReservationStartTime());
        setEndTime(reservation.getReservationEndTime());
        // The member comes from the userId argument, not from the reservation.
        this.memberId = userId;
    }

    public int getAreaId() {
        return this.areaId;
    }

    public String getDate() {
        return this.date;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public int getMemberId() {
        return this.memberId;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
