/*
 * Wraps one list of member buddies as roster items; the list is null until setMemberRosterItems is
 * called, and it is shared, not copied.
 */
package com.normevo.ccreakta.model;

import com.normevo.ccreakta.coredata.MemberBuddy;

import java.util.ArrayList;

public class GenericList {

    public ArrayList<MemberBuddy> getMemberRosterItems() {
        return memberRosterItems;
    }

    public void setMemberRosterItems(ArrayList<MemberBuddy> memberRosterItems) {
        this.memberRosterItems = memberRosterItems;
    }

    private ArrayList<MemberBuddy> memberRosterItems;

}
