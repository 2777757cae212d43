/*
 * Holds one custom preference for a member: its id, value and module number.
 */
package com.normevo.ccreakta.model.member;

public class MemberCustomPreferences {

    /**
     * Package-private, so other classes in this package can read and write the fields directly,
     * bypassing the accessors; the 0 and empty-string defaults keep the getters from returning
     * null unless a setter stores null.
     */
    int memberId=0;
    String preferenceId="";
    String preferenceValue="";
    int preferenceModule=0;

    public int getMemberId() {
        return memberId;
    }

    public String getPreferenceId() {
        return preferenceId;
    }

    public int getPreferenceModule() {
        return preferenceModule;
    }

    public String getPreferenceValue() {
        return preferenceValue;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setPreferenceId(String preferenceId) {
        this.preferenceId = preferenceId;
    }

    public void setPreferenceModule(int preferenceModule) {
        this.preferenceModule = preferenceModule;
    }

    public void setPreferenceValue(String preferenceValue) {
        this.preferenceValue = preferenceValue;
    }
}
