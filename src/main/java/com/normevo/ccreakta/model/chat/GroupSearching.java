/*
 * Holds a MemberBuddy, a section flag and a section name for a group search list. The no-argument
 * constructor leaves the buddy and name null and the flag false, so every value must be set
 * through the setters.
 */
package com.normevo.ccreakta.model.chat;

import com.normevo.ccreakta.coredata.MemberBuddy;

public class GroupSearching {

    private MemberBuddy memberBuddy;
    private boolean section;
    private String sectionName;

    public GroupSearching() {

    }

    public MemberBuddy getMemberBuddy() {
        return memberBuddy;
    }

    public String getSectionName() {
        return sectionName;
    }

    public boolean isSection() {
        return section;
    }

    public void setMemberBuddy(MemberBuddy memberBuddy) {
        this.memberBuddy = memberBuddy;
    }

    public void setSection(boolean section) {
        this.section = section;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

}
