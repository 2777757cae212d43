/*
 * Adds profile and account fields on top of what Member already holds, each kept as given through
 * a plain getter and setter pair. The activation date and the addresses are held as single
 * strings, so any parsing or formatting is left to the code that reads them.
 */
package com.normevo.ccreakta.coredata;

public class MemberDetails extends Member {


    /**
     * Stored as text as supplied; nothing here checks its format or converts it to a date type.
     */
    private String activationDate;
    /**
     * One string for all addresses rather than a collection, so callers splitting or joining
     * entries must agree on the format themselves.
     */
    private String addresses;
    private String ghinNumber;
    private String nickName;
    private String secondaryEmail;
    private String spouseName;
    /**
     * Both flags start false and the two ids below start at 0 until set, so a freshly built object
     * reads as a visible, ordinary member with no prospective or site company link.
     */
    private boolean hideProfile;
    private boolean superMember;
    private int prospectiveId;
    private int siteCompanyId;

    public String getActivationDate() {
        return activationDate;
    }

    public String getAddresses() {
        return addresses;
    }

    public String getGhinNumber() {
        return ghinNumber;
    }

    public String getNickName() {
        return nickName;
    }

    public int getProspectiveId() {
        return prospectiveId;
    }

    public String getSecondaryEmail() {
        return secondaryEmail;
    }

    public int getSiteCompanyId() {
        return siteCompanyId;
    }

    public String getSpouseName() {
        return spouseName;
    }

    public boolean isHideProfile() {
        return hideProfile;
    }

    public boolean isSuperMember() {
        return superMember;
    }

    public void setActivationDate(String activationDate) {
        this.activationDate = activationDate;
    }

    public void setAddresses(String addresses) {
        this.addresses = addresses;
    }

    public void setGhinNumber(String ghinNumber) {
        this.ghinNumber = ghinNumber;
    }

    public void setHideProfile(boolean hideProfile) {
        this.hideProfile = hideProfile;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setProspectiveId(int prospectiveId) {
        this.prospectiveId = prospectiveId;
    }

    public void setSecondaryEmail(String secondaryEmail) {
        this.secondaryEmail = secondaryEmail;
    }

    public void setSiteCompanyId(int siteCompanyId) {
        this.siteCompanyId = siteCompanyId;
    }

    public void setSpouseName(String spouseName) {
        this.spouseName = spouseName;
    }

    public void setSuperMember(boolean superMember) {
        this.superMember = superMember;
    }
}
