/*
 * Holds a single amount as a double, which is 0.0 until setAmount is called.
 */
package com.normevo.ccreakta.model.event;

/**
 * The add-on charge of an event reservation.
 */
public class AddonCharge {

    private double amount;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
