/*
 * Collects the settings a registration form is built from: lookup lists for address types, member
 * types and countries, one AddressItem per text field carrying its priority and showField flags,
 * and integer modes for gender and date of birth taken from the three REGISTRATION_ constants.
 * Each AddressItem is created with the object, so its getter returns a non-null item until a
 * setter replaces it. The three lists stay null until they are set.
 */
package com.normevo.ccreakta.model.registration;

import com.normevo.ccreakta.dao.lookup.Country;
import com.normevo.ccreakta.model.member.AddressType;

import java.util.ArrayList;

public class RegistrationProperties {

    /**
     * These three values are the modes meant for gender and dob, but the setters accept any int
     * and nothing here checks the range.
     */
    public static final int REGISTRATION_DO_NOT_SHOW_FIELD = 1;
    public static final int REGISTRATION_SHOW_FIELD = 2;
    public static final int REGISTRATION_SHOW_FIELD_MENDATORY = 3;

    /**
     * The lists are stored and returned by reference, so a caller that edits a list obtained from
     * a getter changes this object's list too.
     */
    private ArrayList<AddressType> addressNames;

    private ArrayList<MemberType> memberTypes;

    private ArrayList<Country> countries;



    /**
     * Each text field gets its own fresh AddressItem, so changing one field's flags never affects
     * another; a setter may still replace an item with null, after which that getter returns null.
     */
    private AddressItem address = new AddressItem();
    private AddressItem firstName = new AddressItem();
    private AddressItem lastName = new AddressItem();
    private AddressItem email = new AddressItem();
    private AddressItem password = new AddressItem();
    private AddressItem phone = new AddressItem();
    private AddressItem city = new AddressItem();
    private AddressItem state = new AddressItem();
    private AddressItem zipCode = new AddressItem();

    /**
     * Gender and date of birth both start at REGISTRATION_DO_NOT_SHOW_FIELD (1), unlike the
     * AddressItem fields whose flags start as true.
     */
    private int gender = REGISTRATION_DO_NOT_SHOW_FIELD;
    private int dob = REGISTRATION_DO_NOT_SHOW_FIELD;

    public AddressItem getAddress() {
        return address;
    }

    public ArrayList<AddressType> getAddressNames() {
        return addressNames;
    }

    public AddressItem getCity() {
        return city;
    }

    public ArrayList<Country> getCountries() {
        return countries;
    }

    public int getDob() {
        return dob;
    }

    public AddressItem getEmail() {
        return email;
    }

    public AddressItem getFirstName() {
        return firstName;
    }

    public int getGender() {
        return gender;
    }

    public AddressItem getLastName() {
        return lastName;
    }

    public ArrayList<MemberType> getMemberTypes() {
        return memberTypes;
    }

    public AddressItem getPassword() {
        return password;
    }

    public AddressItem getPhone() {
        return phone;
    }

    public AddressItem getState() {
        return state;
    }

    public AddressItem getZipCode() {
        return zipCode;
    }

    public void setAddress(AddressItem address) {
        this.address = address;
    }

    public void setAddressNames(ArrayList<AddressType> addressNames) {
        this.addressNames = addressNames;
    }

    public void setCity(AddressItem city) {
        this.city = city;
    }

    public void setCountries(ArrayList<Country> countries) {
        this.countries = countries;
    }

    public void setDob(int dob) {
        this.dob = dob;
    }

    public void setEmail(AddressItem email) {
        this.email = email;
    }

    public void setFirstName(AddressItem firstName) {
        this.firstName = firstName;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setLastName(AddressItem lastName) {
        this.lastName = lastName;
    }

    public void setMemberTypes(ArrayList<MemberType> memberTypes) {
        this.memberTypes = memberTypes;
    }

    public void setPassword(AddressItem password) {
        this.password = password;
    }

    public void setPhone(AddressItem phone) {
        this.phone = phone;
    }

    public void setState(AddressItem state) {
        this.state = state;
    }

    public void setZipCode(AddressItem zipCode) {
        this.zipCode = zipCode;
    }
}
