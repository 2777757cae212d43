/*
 * Plain mutable holder that pairs a privilege id with an integer value; both fields start at 0
 * until a setter changes them.
 */
package com.normevo.ccreakta.dao.common;

public class Privilege {
    private int privilegeId = 0;
    private int privilegeValue = 0;

    public int getPrivilegeId() {
        return privilegeId;
    }

    public int getPrivilegeValue() {
        return privilegeValue;
    }

    public void setPrivilegeId(int privilegeId) {
        this.privilegeId = privilegeId;
    }

    public void setPrivilegeValue(int privilegeValue) {
        this.privilegeValue = privilegeValue;
    }
}
