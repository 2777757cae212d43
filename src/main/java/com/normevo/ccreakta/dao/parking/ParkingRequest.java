/*
 * Carries a parking area id, a member id and the member's latitude and longitude, each set by the
 * caller through its setter.
 */
package com.normevo.ccreakta.dao.parking;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Tells the parking service that a member entered a parking area, and where the member is.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParkingRequest {
    private int parkingId;
    private int memberId;
    /**
     * Both coordinates default to 0.0 when they are never set, so a request built without them
     * still carries a position.
     */
    private double latitude;
    private double longitude;

    public int getParkingId() {
        return parkingId;
    }

    public void setParkingId(int parkingId) {
        this.parkingId = parkingId;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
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
