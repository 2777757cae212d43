/*
 * A member record extended with a separate employer id.
 */
package com.normevo.ccreakta.model;

import com.normevo.ccreakta.dao.member.model.MemberInfo;

public class Employer extends MemberInfo {

    private int employerId;

    /**
     * The name goes through the inherited setName, so it lands wherever MemberInfo keeps it; the
     * id stays in this class.
     */
    public Employer(int id, String name) {
        setEmployerId(id);
        setName(name);
    }

    public int getEmployerId() {
        return employerId;
    }

    public void setEmployerId(int employerId) {
        this.employerId = employerId;
    }
}
