/*
 * A plain JSON-bound record pairing a Shuttle with one reported coordinate pair; properties in the
 * JSON that the class lacks are ignored rather than failing the parse.
 */
package com.normevo.ccreakta.dao.shuttledriver;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Where a shuttle is, as its driver's device reports it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ShuttleLocation {
    private Shuttle shuttle;
    private double latitude;
    private double longitude;

    /**
     * Jackson builds the object through this no-argument constructor and then fills it through the
     * setters.
     */
    public ShuttleLocation() {
    }

    public ShuttleLocation(Shuttle shuttle, double latitude, double longitude) {
        this.shuttle = shuttle;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public Shuttle getShuttle() {
        return shuttle;
    }

    public void setShuttle(Shuttle shuttle) {
        this.shuttle = shuttle;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
