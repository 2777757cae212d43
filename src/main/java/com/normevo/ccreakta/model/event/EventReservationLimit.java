/*
 * Records, for one member type identified by id and name, how many reservations are allowed and
 * how many are already taken.
 */
package com.normevo.ccreakta.model.event;

public class EventReservationLimit {

    private int maximumReservationsAllowed;
    private int memberTypeId;
    private String memberTypeName;
    /**
     * Not checked against maximumReservationsAllowed, so reservedCount may exceed it. Any
     * remaining count, such as 5 allowed minus 3 reserved leaving 2, is worked out by callers.
     */
    private int reservedCount;

    public int getMaximumReservationsAllowed() {
        return maximumReservationsAllowed;
    }

    public int getMemberTypeId() {
        return memberTypeId;
    }

    public String getMemberTypeName() {
        return memberTypeName;
    }

    public int getReservedCount() {
        return reservedCount;
    }

    public void setMaximumReservationsAllowed(int maximumReservationsAllowed) {
        this.maximumReservationsAllowed = maximumReservationsAllowed;
    }

    public void setMemberTypeId(int memberTypeId) {
        this.memberTypeId = memberTypeId;
    }

    public void setMemberTypeName(String memberTypeName) {
        this.memberTypeName = memberTypeName;
    }

    public void setReservedCount(int reservedCount) {
        this.reservedCount = reservedCount;
    }

}
