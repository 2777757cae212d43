/*
 * Plain data holder for one parking area: a map position (latitude, longitude), a radius, a name,
 * a numeric id, a selection flag and the lots it contains. ParkingOperationsJson decodes fetched
 * responses into lists of it.
 */
package com.normevo.ccreakta.dao.parking;

import java.util.ArrayList;

public class Parking {

    private double longitude = 0.0;
    private String parkingName = "";
    private double radius = 0.0;
    private int parkingId;
    private boolean selected = false;
    /**
     * Stays null until setParkingLots is called. The getter hands back this same list, so a
     * caller's edits change this object.
     */
    private ArrayList<ParkingLot> parkingLots;

    public Parking() {

    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * Declared below its accessors but, like longitude, starts at 0.0 until it is set.
     */
    private double latitude = 0.0;

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getParkingId() {
        return parkingId;
    }

    public void setParkingId(int parkingId) {
        this.parkingId = parkingId;
    }

    public ArrayList<ParkingLot> getParkingLots() {
        return parkingLots;
    }

    public void setParkingLots(ArrayList<ParkingLot> parkingLots) {
        this.parkingLots = parkingLots;
    }

    public String getParkingName() {
        return parkingName;
    }

    public void setParkingName(String parkingName) {
        this.parkingName = parkingName;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }


    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
