/*
 * Carries a slot's location name, its start time as text and the smallest and largest party sizes,
 * filled from JSON with unknown fields skipped.
 */
package com.normevo.ccreakta.dao.dining.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A free dining slot: the location, its start time and the party sizes it takes.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DiningSlot {
    private String locationName;
    private String startTime;
    /**
     * Both bounds are ints that default to 0, and nothing here checks that minCapacity is not
     * above maxCapacity; a party of 4 fits a 2 to 6 slot only if the caller compares it against
     * both.
     */
    private int minCapacity;
    private int maxCapacity;

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getMinCapacity() {
        return minCapacity;
    }

    public void setMinCapacity(int minCapacity) {
        this.minCapacity = minCapacity;
    }

    public int getMaxCapacity() {
        return maxCapacity;
    }

    public void setMaxCapacity(int maxCapacity) {
        this.maxCapacity = maxCapacity;
    }
}
