/*
 * Holds the display data of one event: date, description, time and title as strings plus an int
 * image value, each with a getter and a setter.
 */
package com.normevo.ccreakta.model.newdesign.home;

public class EventGlance {
    /**
     * These fields have package access, so other classes in this package can read or assign them
     * without going through the accessors.
     */
    String eventDate;
    String eventDescription;
    String eventTime;
    String eventTitle;
    int image;

    public String getEventDate() {
        return eventDate;
    }

    public String getEventDescription() {
        return eventDescription;
    }

    public String getEventTime() {
        return eventTime;
    }

    public String getEventTitle() {
        return eventTitle;
    }

    public int getImage() {
        return image;
    }

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    public void setEventDescription(String eventDescription) {
        this.eventDescription = eventDescription;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
