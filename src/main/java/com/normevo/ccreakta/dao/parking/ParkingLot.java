/*
 * Holds one lot's name, coordinates, availability, color and status text, each with a getter and
 * setter for Jackson to fill.
 */
package com.normevo.ccreakta.dao.parking;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A parking lot of a parking area: where it is, its status text, how full it is and the color
 * showing that.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParkingLot {
    private String parkingLotName;
    /**
     * Both coordinates stay 0.0 when the input leaves them out, which reads as a real position
     * rather than a missing one.
     */
    private double latitude;
    private double longitude;
    /**
     * Nothing here keeps the value within 0 to 100.
     */
    private int availablePercentage;
    /**
     * Stored as the string the service sends; unlike the defaults in Constants, no form is fixed
     * for it here.
     */
    private String color;
    private String parkingStatus;

    public String getParkingLotName() {
        return parkingLotName;
    }

    public void setParkingLotName(String parkingLotName) {
        this.parkingLotName = parkingLotName;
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

    public int getAvailablePercentage() {
        return availablePercentage;
    }

    public void setAvailablePercentage(int availablePercentage) {
        this.availablePercentage = availablePercentage;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getParkingStatus() {
        return parkingStatus;
    }

    public void setParkingStatus(String parkingStatus) {
        this.parkingStatus = parkingStatus;
    }
}
