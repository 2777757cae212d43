/*
 * Account subclass that adds two text fields, bank name and routing number; all inherited fields
 * and setters work unchanged.
 */
package com.normevo.ccreakta.model.payment;

/**
 * A bank (ACH/EFT) account: the Account fields plus the bank and its routing number.
 */
public class ACHAccount extends Account {

    private String bankName;
    /**
     * Kept as text, so any leading zeros in the number are held as given.
     */
    private String routingNumber;

    public String getBankName() {
        return bankName;
    }

    public String getRoutingNumber() {
        return routingNumber;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setRoutingNumber(String routingNumber) {
        this.routingNumber = routingNumber;
    }
}
