/*
 * Summarises one person on a reservation for display: name, status, member basic type, and three
 * flags marking a guest, a child guest or a TBD guest.
 */
package com.normevo.ccreakta.model.event;

public class ReservationDetail {

    /**
     * The three guest flags are independent booleans. A row may have childGuest or tbdGuest true
     * while guest is false, and nothing here ties them together.
     */
    private boolean childGuest;
    private boolean guest;
    private int memberBasicType;
    private String name;
    private String status;
    private boolean tbdGuest;

    public int getMemberBasicType() {
        return memberBasicType;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public boolean isChildGuest() {
        return childGuest;
    }

    public boolean isGuest() {
        return guest;
    }

    public boolean isTbdGuest() {
        return tbdGuest;
    }

    public void setChildGuest(boolean childGuest) {
        this.childGuest = childGuest;
    }

    public void setGuest(boolean guest) {
        this.guest = guest;
    }

    public void setMemberBasicType(int memberBasicType) {
        this.memberBasicType = memberBasicType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTbdGuest(boolean tbdGuest) {
        this.tbdGuest = tbdGuest;
    }

}
