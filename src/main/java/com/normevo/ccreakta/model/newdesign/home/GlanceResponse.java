/*
 * Gathers in one object a notification count, a greeting text, the member's glance settings, a
 * list of glances and two flags about checks. Every field is set and read through plain accessors,
 * with no validation or defaults beyond the Java ones.
 */
package com.normevo.ccreakta.model.newdesign.home;

import java.util.ArrayList;

public class GlanceResponse {
    private int notificationCount;
    private String greetingMsg;
    /**
     * Both list fields stay null until set, and their setters keep the caller's list reference, so
     * later changes to that list show through the getters.
     */
    private ArrayList<MemberGlance> memberGlances;
    private boolean unpaidCheckExist;
    private ArrayList<Glance> glances;
    private boolean openChecksEnabled;

    public ArrayList<Glance> getGlances() {
        return glances;
    }

    public String getGreetingMsg() {
        return greetingMsg;
    }

    public ArrayList<MemberGlance> getMemberGlances() {
        return memberGlances;
    }

    public int getNotificationCount() {
        return notificationCount;
    }

    public boolean isOpenChecksEnabled() {
        return openChecksEnabled;
    }

    public boolean isUnpaidCheckExist() {
        return unpaidCheckExist;
    }

    public void setGlances(ArrayList<Glance> glances) {
        this.glances = glances;
    }

    public void setGreetingMsg(String greetingMsg) {
        this.greetingMsg = greetingMsg;
    }

    public void setMemberGlances(ArrayList<MemberGlance> memberGlances) {
        this.memberGlances = memberGlances;
    }

    public void setNotificationCount(int notificationCount) {
        this.notificationCount = notificationCount;
    }

    public void setOpenChecksEnabled(boolean openChecksEnabled) {
        this.openChecksEnabled = openChecksEnabled;
    }

    public void setUnpaidCheckExist(boolean unpaidCheckExist) {
        this.unpaidCheckExist = unpaidCheckExist;
    }
}
