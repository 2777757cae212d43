/*
 * Mutable bean of one member address. Every field has a plain getter and setter with no checks.
 * Ids and their display names (type, state, country) are stored side by side, and this class never
 * keeps them in step.
 */
package com.normevo.ccreakta.model.member;

/**
 * A member's postal address with its type and contact details. Text fields stay null until set.
 */
public class Address {

    /**
     * The address id is kept as text, not a number, so any id format the caller sets is held
     * unchanged.
     */
    private String addressId;
    /**
     * Boxed Integer, unlike stateId and countryId: it reads null until set, so a caller can tell
     * an unset type from type 0.
     */
    private Integer addressTypeId;
    private String addressTypeName;
    private String title;
    private String companyName;
    private String addressLine1;
    private String addressLine2;
    private String city;
    /**
     * Primitive int, so an unset state reads as 0 rather than null; stateName is set separately
     * and is never derived from this id.
     */
    private int stateId;
    private String stateName;
    /**
     * Like stateId, this reads 0 when never set, and countryName is held apart from it.
     */
    private int countryId;
    private String countryName;
    private String postalCode;
    private String phone;
    private String fax;
    private String email;

    public String getAddressId() {
        return addressId;
    }

    public Integer getAddressTypeId() {
        return addressTypeId;
    }

    public String getAddressTypeName() {
        return addressTypeName;
    }

    public String getTitle() {
        return title;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getCity() {
        return city;
    }

    public int getStateId() {
        return stateId;
    }

    public String getStateName() {
        return stateName;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getFax() {
        return fax;
    }

    public String getEmail() {
        return email;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setAddressTypeId(Integer addressTypeId) {
        this.addressTypeId = addressTypeId;
    }

    public void setAddressTypeName(String addressTypeName) {
        this.addressTypeName = addressTypeName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
