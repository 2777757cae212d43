/*
 * Adds card-specific fields to Account: a CVV, an expiry month and year held as ints, and a
 * doNotUse flag.
 */
package com.normevo.ccreakta.model.payment;

public class CreditCard extends Account {
    /**
     * All four fields keep Java defaults (0 and false) until set. No range checks are applied, so
     * any int is accepted for month or year.
     */
    private int cvvCode;
    private boolean doNotUse;
    private int expiryMonth;
    private int expiryYear;

    public int getCvvCode() {
        return cvvCode;
    }

    public int getExpiryMonth() {
        return expiryMonth;
    }

    public int getExpiryYear() {
        return expiryYear;
    }

    public boolean isDoNotUse() {
        return doNotUse;
    }

    public void setCvvCode(int cvvCode) {
        this.cvvCode = cvvCode;
    }

    public void setDoNotUse(boolean doNotUse) {
        this.doNotUse = doNotUse;
    }

    public void setExpiryMonth(int expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public void setExpiryYear(int expiryYear) {
        this.expiryYear = expiryYear;
    }
}
