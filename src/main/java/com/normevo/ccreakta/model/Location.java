/*
 * Id and display name of a location, both filled through setters after construction. locationId
 * defaults to 0 and locationName to null until set.
 */
package com.normevo.ccreakta.model;

/**
 * An event location as the club lists it, used to filter upcoming events.
 */
public class Location {

    /**
     * A primitive int, so an id that was never set reads as 0, not null.
     */
    private int locationId;
    private String locationName;

    public int getLocationId() {
        return locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }
}
