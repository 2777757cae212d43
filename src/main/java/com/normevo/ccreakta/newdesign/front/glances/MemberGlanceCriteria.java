/*
 * Holds a member id and, optionally, a list of glances as one value. The one-argument constructor
 * leaves the list null until setMemberGlances is called. The list is stored as given.
 */
package com.normevo.ccreakta.newdesign.front.glances;

import com.normevo.ccreakta.model.newdesign.home.MemberGlance;

import java.util.ArrayList;

public class MemberGlanceCriteria {

    private int memberId;

    private ArrayList<MemberGlance> memberGlances;

    public MemberGlanceCriteria(int memberId) {
        this.memberId = memberId;
    }

    public MemberGlanceCriteria(int memberId, ArrayList<MemberGlance> memberGlances) {
        this.memberId = memberId;
        this.memberGlances = memberGlances;
    }

    public ArrayList<MemberGlance> getMemberGlances() {
        return memberGlances;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberGlances(ArrayList<MemberGlance> memberGlances) {
        this.memberGlances = memberGlances;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }
}
