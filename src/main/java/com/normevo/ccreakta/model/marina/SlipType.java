/*
 * Holds the slip type name that MarinaReservation uses as the deposit heading and as a summary
 * row.
 */
package com.normevo.ccreakta.model.marina;

public class SlipType {
    private String marinaSlipType;

    public String getMarinaSlipType() {
        return marinaSlipType;
    }

    public void setMarinaSlipType(String marinaSlipType) {
        this.marinaSlipType = marinaSlipType;
    }
}
