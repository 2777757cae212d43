/*
 * Pairs a member id with that member's list of Interest objects; the constructor sets both and the
 * setters can replace either.
 */
package com.normevo.ccreakta.model.member.memberinterests;

import java.util.ArrayList;

public class InterestGroup {
    /**
     * Package-private rather than private, so classes in this package can read or write it
     * directly, bypassing the accessors.
     */
    int memberId;
    private ArrayList<Interest> interests;

    public InterestGroup(int memberId, ArrayList<Interest> interests) {
        this.memberId = memberId;
        this.interests = interests;
    }

    public ArrayList<Interest> getInterests() {
        return interests;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setInterests(ArrayList<Interest> interests) {
        this.interests = interests;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }
}
