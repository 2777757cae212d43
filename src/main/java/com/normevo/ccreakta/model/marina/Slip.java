/*
 * Holds a slip's boat number, which MarinaReservation shows as the slip number.
 */
package com.normevo.ccreakta.model.marina;

public class Slip {
    private String boatNumber;

    public String getBoatNumber() {
        return boatNumber;
    }

    public void setBoatNumber(String boatNumber) {
        this.boatNumber = boatNumber;
    }
}
