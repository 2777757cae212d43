/*
 * Bean that pairs a front beacon id and a rear beacon id under a client id. All three are boxed
 * Integers, so an unset value reads as null, not 0, and unboxing it throws.
 */
package com.normevo.ccreakta.dao.beacon;

@SuppressWarnings("unused")
public class BeaconPairs {
    private Integer clientId;
    private Integer frontBeaconId;
    private Integer rearBeaconId;

    public Integer getClientId() {
        return clientId;
    }

    public void setClientId(Integer clientId) {
        this.clientId = clientId;
    }

    public Integer getFrontBeaconId() {
        return frontBeaconId;
    }

    public void setFrontBeaconId(Integer frontBeaconId) {
        this.frontBeaconId = frontBeaconId;
    }

    public Integer getRearBeaconId() {
        return rearBeaconId;
    }

    public void setRearBeaconId(Integer rearBeaconId) {
        this.rearBeaconId = rearBeaconId;
    }
}
