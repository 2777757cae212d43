/*
 * Pairs a member id with a receipt number; this is the object that addRequest sends to the
 * service.
 */
package com.normevo.ccreakta.model.newdesign.valetparking;

public class ValetParkingRequest {
    int memberId;
    /**
     * The constructor always overwrites this empty-string initializer, and it may store null.
     */
    private String receiptNumber="";

    public  ValetParkingRequest(int memberId,String receiptNumber) {
        this.memberId = memberId;
        this.receiptNumber = receiptNumber;

    }

    public int getMemberId() {
        return memberId;
    }

    public String getReceiptNumber() {
        return receiptNumber;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setReceiptNumber(String receiptNumber) {
        this.receiptNumber = receiptNumber;
    }
}
