/*
 * Plain holder for one valet parking record. ValetParkingOperationsNorthsStarJson builds one from
 * each valid response and hands it to the caller in place of the raw payload.
 */
package com.normevo.ccreakta.model.newdesign.valetparking;

public class ValetParking {
    /**
     * Unlike the other text fields, arrivedDate has no initializer and stays null until it is set.
     */
    private String arrivedDate;
    private String arrivedTime="";
    private int parkingId=0;
    private String receiptNumber= "";
    /**
     * status starts at 0 and receivedFeedback at false until set, so a freshly built record reads
     * as status 0 with no feedback.
     */
    private int status =0;
    private boolean receivedFeedback;

    public String getArrivedDate() {
        return arrivedDate;
    }

    public String getArrivedTime() {
        return arrivedTime;
    }

    public int getParkingId() {
        return parkingId;
    }

    public String getReceiptNumber() {
        return receiptNumber;
    }

    public int getStatus() {
        return status;
    }

    public boolean isReceivedFeedback() {
        return receivedFeedback;
    }

    public void setArrivedDate(String arrivedDate) {
        this.arrivedDate = arrivedDate;
    }

    public void setArrivedTime(String arrivedTime) {
        this.arrivedTime = arrivedTime;
    }

    public void setParkingId(int parkingId) {
        this.parkingId = parkingId;
    }

    public void setReceiptNumber(String receiptNumber) {
        this.receiptNumber = receiptNumber;
    }

    public void setReceivedFeedback(boolean receivedFeedback) {
        this.receivedFeedback = receivedFeedback;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
