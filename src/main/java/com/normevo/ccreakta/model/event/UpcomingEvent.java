/*
 * Flat data holder describing one upcoming event for display: a date, a name, a description and a
 * location name, the event and site ids, image info, a reservation count and status, and a
 * schedule description. Date and status are kept as unparsed strings, and the object performs no
 * lookups or checks.
 */
package com.normevo.ccreakta.model.event;

import com.normevo.ccreakta.model.image.ImageInfoNS;

public class UpcomingEvent {
    /**
     * Kept as text, so any sorting or comparison by date here is by string order unless a caller
     * parses it.
     */
    private String date;
    private String description;
    private int eventId;
    /**
     * Null until set; code that shows images must check for null.
     */
    private ImageInfoNS imageInfo;
    private String locationName;
    private String name;
    /**
     * Count and status are set separately and are not kept in step with each other.
     */
    private int reservationCount;
    private String reservationStatus;
    private String scheduleDescription;
    /**
     * Defaults to 0 when unset, so 0 cannot tell an unset site from a real id of 0 without extra
     * context.
     */
    private int siteId;

    public String getDate() {
        return this.date;
    }

    public String getDescription() {
        return this.description;
    }

    public int getEventId() {
        return this.eventId;
    }

    public ImageInfoNS getImageInfo() {
        return this.imageInfo;
    }

    public String getLocationName() {
        return this.locationName;
    }

    public String getName() {
        return this.name;
    }

    public int getReservationCount() {
        return this.reservationCount;
    }

    public String getReservationStatus() {
        return this.reservationStatus;
    }

    public String getScheduleDescription() {
        return this.scheduleDescription;
    }

    public int getSiteId() {
        return this.siteId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public void setImageInfo(ImageInfoNS imageInfo) {
        this.imageInfo = imageInfo;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReservationCount(int reservationCount) {
        this.reservationCount = reservationCount;
    }

    public void setReservationStatus(String reservationStatus) {
        this.reservationStatus = reservationStatus;
    }

    public void setScheduleDescription(String scheduleDescription) {
        this.scheduleDescription = scheduleDescription;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

}
