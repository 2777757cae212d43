/*
 * Mutable bean of a payment account and its billing address. Every field has a plain getter and
 * setter with no checks, and ACHAccount extends it with bank details.
 */
package com.normevo.ccreakta.model.payment;

/**
 * A payment account of a member with its billing address; state and country are ids.
 */
public class Account {

    /**
     * The account kind is an int code and reads 0 until set.
     */
    private int accountType;
    private String accountName;
    /**
     * The number is text, so its digits and any leading zeros are held exactly as set.
     */
    private String accountNumber;
    private String streetAddress1;
    private String streetAddress2;
    private String city;
    /**
     * State and country are int ids, unlike the text city and postal code; both read 0 until set.
     */
    private int state;
    private int country;
    private String postalCode;

    public int getAccountType() {
        return accountType;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getStreetAddress1() {
        return streetAddress1;
    }

    public String getStreetAddress2() {
        return streetAddress2;
    }

    public String getCity() {
        return city;
    }

    public int getState() {
        return state;
    }

    public int getCountry() {
        return country;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setStreetAddress1(String streetAddress1) {
        this.streetAddress1 = streetAddress1;
    }

    public void setStreetAddress2(String streetAddress2) {
        this.streetAddress2 = streetAddress2;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setCountry(int country) {
        this.country = country;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }
}
