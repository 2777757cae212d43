/*
 * Groups a member id, a module id and a type id, all given to the constructor and changeable
 * through setters. All three are int, so none can be null, and zero is a possible value.
 */
package com.normevo.ccreakta.model.chat;

public class BuddiesRequestForReservation {

    private int memberId;
    private int moduleId;
    private int typeId;

    public BuddiesRequestForReservation(int memberId, int moduleId, int typeId) {
        this.memberId = memberId;
        this.moduleId = moduleId;
        this.typeId = typeId;
    }

    public int getMemberId() {
        return memberId;
    }

    public int getModuleId() {
        return moduleId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

}
