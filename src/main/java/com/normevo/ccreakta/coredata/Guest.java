/*
 * Carries a guest's registration fields as plain getters and setters, with no checks or
 * conversion. The date format, the site id as text and the member type pair are up to the code
 * that fills and reads it.
 */
package com.normevo.ccreakta.coredata;

/**
 * A guest signing up through the registration screen; the date of birth is "MM/dd/yyyy".
 */
public class Guest {

    /**
     * Kept as a String here, unlike the int site ids Client returns.
     */
    private String siteId;
    private String device;
    private String firstName;
    private String lastName;
    private String email;
    private String phoneNumber;
    private String gender;
    private String dateOfBirth;
    /**
     * memberTypeId and memberTypeName are set separately and are not kept in step by this class;
     * the id is 0 until set.
     */
    private int memberTypeId;
    private String memberTypeName;

    public String getSiteId() {
        return siteId;
    }

    public String getDevice() {
        return device;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getGender() {
        return gender;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public int getMemberTypeId() {
        return memberTypeId;
    }

    public String getMemberTypeName() {
        return memberTypeName;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setMemberTypeId(int memberTypeId) {
        this.memberTypeId = memberTypeId;
    }

    public void setMemberTypeName(String memberTypeName) {
        this.memberTypeName = memberTypeName;
    }
}
