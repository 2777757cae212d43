/*
 * Carries date, time, block and request fields together with venue, client and reservation ids,
 * stored as strings and integers. None of them is parsed or validated. The no-argument constructor
 * starts some strings as empty and leaves others null.
 */
package com.normevo.ccreakta.dao.teetime;

public class PushedData {

    private String date;
    private String time;
    /**
     * All date and time values are kept as raw strings in whatever format the sender uses, and
     * nothing here parses or compares them.
     */
    private String startTime;
    private String endTime;
    private String expireDate;
    private String expireTime;
    private String blockStatus;
    private int venueId;
    private String blockDate;
    private int clientId;
    private String userName;
    private String label;
    /**
     * Starts at 1, and the constructor sets it to 1 again. The other int fields start at 0.
     */
    private int timeIntervalOrder = 1;
    /**
     * lastRequest and reservationId are plain ints with no range check, and they stay 0 unless
     * set.
     */
    private int lastRequest;
    private int reservationId;

    /**
     * date, time, blockStatus, userName and label become "" here. startTime, endTime, expireDate,
     * expireTime and blockDate stay null, so code reading them must allow for null.
     */
    public PushedData() {
        date = "";
        time = "";
        blockStatus = "";
        clientId = 0;
        userName = "";
        label ="";
        timeIntervalOrder = 1;
    }


    public String getBlockDate() {
        return blockDate;
    }

    public String getBlockStatus() {
        return blockStatus;
    }

    public int getClientId() {
        return clientId;
    }

    public String getDate() {
        return date;

    }

    public String getEndTime() {
        return endTime;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getLabel() {
        return label;
    }

    public int getLastRequest() {
        return lastRequest;
    }

    public int getReservationId() {
        return reservationId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTime() {
        return time;
    }

    public int getTimeIntervalOrder() {
        return timeIntervalOrder;
    }

    public String getUserName() {
        return userName;
    }

    public int getVenueId() {
        return venueId;
    }

    public void setBlockDate(String blockDate) {
        this.blockDate = blockDate;
    }

    public void setBlockStatus(String blockStatus) {
        this.blockStatus = blockStatus;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLastRequest(int lastRequest) {
        this.lastRequest = lastRequest;
    }

    public void setReservationId(int reservationId) {
        this.reservationId = reservationId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeIntervalOrder(int timeIntervalOrder) {
        this.timeIntervalOrder = timeIntervalOrder;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVenueId(int venueId) {
        this.venueId = venueId;
    }
}
