/*
 * Holds two long values, a time-in and an expiry, set through the constructor and changeable
 * through setters; nothing here checks their units or their order.
 */
package com.normevo.ccreakta.service;

public class TimeInfo {
    private long timeInTime;

    private long expiryTime;

    public TimeInfo(long timeIn,long expiryTime){
        this.timeInTime =timeIn;
        this.expiryTime=expiryTime;
    }

    public long getExpiryTime() {
        return expiryTime;
    }

    public long getTimeInTime() {
        return timeInTime;
    }

    public void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
    }

    public void setTimeInTime(long timeInTime) {
        this.timeInTime = timeInTime;
    }
}
