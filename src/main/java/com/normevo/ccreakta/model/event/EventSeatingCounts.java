/*
 * Holds seat counts for one seating on one event date: capacity, reserved, waiting, adjusted and
 * available, plus ids for the seating and the schedule. Most counts are stored as Integer but read
 * back as int. The values are kept as set and are never worked out from one another.
 */
package com.normevo.ccreakta.model.event;

public class EventSeatingCounts {
    /**
     * The Integer fields start null. Getters that return int, such as getAdjusted, unbox the
     * field, so calling one before its setter runs throws NullPointerException. getAvailable
     * returns the Integer itself and can return null.
     */
    private Integer adjusted;
    /**
     * Not computed from capacity, reserved or adjusted; it holds whatever setAvailable was given.
     */
    private Integer available;
    private Integer capacity;
    private String eventDate;
    private Integer eventScheduleId;
    private Integer reserved;
    /**
     * A primitive int, so it reads 0 rather than null when unset.
     */
    private int seatingCode;
    private Integer seatingId;
    private Integer waiting;

    public int getAdjusted() {
        return adjusted;
    }

    public Integer getAvailable() {
        return available;
    }

    public int getCapacity() {
        return capacity;
    }

    public String getEventDate() {
        return eventDate;
    }

    public int getEventScheduleId() {
        return eventScheduleId;
    }

    public int getReserved() {
        return reserved;
    }

    public int getSeatingCode() {
        return seatingCode;
    }

    public int getSeatingId() {
        return seatingId;
    }

    public int getWaiting() {
        return waiting;
    }

    public void setAdjusted(int adjusted) {
        this.adjusted = adjusted;
    }

    public void setAvailable(int available) {
        this.available = available;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    public void setEventScheduleId(int eventScheduleId) {
        this.eventScheduleId = eventScheduleId;
    }

    public void setReserved(int reserved) {
        this.reserved = reserved;
    }

    public void setSeatingCode(int seatingCode) {
        this.seatingCode = seatingCode;
    }

    public void setSeatingId(int seatingId) {
        this.seatingId = seatingId;
    }

    public void setWaiting(int waiting) {
        this.waiting = waiting;
    }
}
