/*
 * Holds a user's profile values together with the label strings that caption them, all as mutable
 * strings. The constructor fills id, name, email and image URL through the setters. Date of birth,
 * gender and marital status keep their initial values until their own setters are called.
 */
package com.normevo.ccreakta.model;

public class User {

    /**
     * Every profile field starts non-null, so a getter for a value the constructor did not take
     * still returns a string.
     */
    private String id = "";
    private String name = "Jane Sample ";
    private String email = "jane.sample@mail.example";
    private String imageUrl = "";
    private String dateOfBirth = "09/16/1993";
    private String gender = "Female";
    private String meritalStatus = "Single";

    /**
     * Caption strings kept beside the profile values. They are ordinary instance fields, so each
     * User carries its own copy and a setter changes only that instance.
     */
    private String lblEmail = "Email Address";
    private String lblCellPhone = "Cellphone:";
    private String lblDateOfBirth = "Date of Birth:";
    private String lblGender = "Gender:";
    private String lblMeritalStatus = "Merital Status:";


    /**
     * Arguments are stored as given, so passing null replaces a non-null initial value with null.
     */
    public User(String id_, String name_, String email_, String imageUrl_) {
        super();
        setId(id_);
        setName(name_);
        setEmail(email_);
        setImageUrl(imageUrl_);
    }

    public String getDateOfBirth() {
        return this.dateOfBirth;
    }

    public String getEmail() {
        return this.email;
    }

    public String getGender() {
        return this.gender;
    }

    public String getId() {
        return this.id;
    }


    public String getImageUrl() {
        return this.imageUrl;
    }


    public String getLblCellPhone() {
        return this.lblCellPhone;
    }

    public String getLblDateOfBirth() {
        return this.lblDateOfBirth;
    }


    public String getLblEmail() {
        return this.lblEmail;
    }

    public String getLblGender() {
        return this.lblGender;
    }

    public String getLblMeritalStatus() {
        return this.lblMeritalStatus;
    }

    public String getMeritalStatus() {
        return this.meritalStatus;
    }


    public String getName() {
        return this.name;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setEmail(String emailAddress) {
        this.email = emailAddress;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLblCellPhone(String lblCellPhone) {
        this.lblCellPhone = lblCellPhone;
    }

    public void setLblDateOfBirth(String lblDateOfBirth) {
        this.lblDateOfBirth = lblDateOfBirth;
    }

    public void setLblEmail(String lblEmail) {
        this.lblEmail = lblEmail;
    }

    public void setLblGender(String lblGender) {
        this.lblGender = lblGender;
    }

    public void setLblMeritalStatus(String lblMeritalStatus) {
        this.lblMeritalStatus = lblMeritalStatus;
    }

    public void setMeritalStatus(String meritalStatus) {
        this.meritalStatus = meritalStatus;
    }

    public void setName(String name) {
        this.name = name;
    }

}
