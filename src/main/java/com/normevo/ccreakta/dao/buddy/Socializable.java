/*
 * Identifies an item by reference id and type together with a member id. The buddy operations send
 * it to fetch shareable events or to mark an item as unshared.
 */
package com.normevo.ccreakta.dao.buddy;

public class Socializable {
    /**
     * The only constructor always overwrites the initial values 1, 1 and 0, so no instance is ever
     * seen with them.
     */
    private int referenceId = 1;
    private int referenceType = 1;
    private int memberId = 0;

    public Socializable(int referenceId, int referenceType, int memberId) {
        this.referenceId = referenceId;
        this.referenceType = referenceType;
        this.memberId = memberId;
    }

    public int getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(int referenceId) {
        this.referenceId = referenceId;
    }

    public int getReferenceType() {
        return referenceType;
    }

    public void setReferenceType(int referenceType) {
        this.referenceType = referenceType;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }
}
