/*
 * Mutable bean for a person attached to a reservation: display and field names, contact details, a
 * reference type and id, and a picture held either as an ImageInfoNS or as a URL string. It holds
 * no logic, and Jackson maps it to and from JSON through its getters and setters.
 */
package com.normevo.ccreakta.dao.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.normevo.ccreakta.model.image.ImageInfoNS;

/**
 * Jackson skips phone, pictureImageURL and fieldName both when writing and when reading JSON, so
 * those three values are set only by direct setter calls.
 */
@JsonIgnoreProperties({"phone", "pictureImageURL", "fieldName"})
public class Reservee {

    private String name = "";
    private String displayName = "";
    private String fieldName = "";
    // The name fields start as empty strings, but email, phone and pictureImageURL start as null,
    // so callers reading them must check for null and not only for emptiness.
    private String email = null;
    private String phone;
    private int referenceType = 0;
    private int referenceId = 0;
    private ImageInfoNS pictureImage;
    private String pictureImageURL;

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public ImageInfoNS getPictureImage() {
        return pictureImage;
    }

    public String getPictureImageURL() {
        return pictureImageURL;
    }

    public int getReferenceId() {
        return referenceId;
    }

    public int getReferenceType() {
        return referenceType;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPictureImage(ImageInfoNS pictureImage) {
        this.pictureImage = pictureImage;
    }

    public void setPictureImageURL(String pictureImageURL) {
        this.pictureImageURL = pictureImageURL;
    }

    public void setReferenceId(int referenceId) {
        this.referenceId = referenceId;
    }

    public void setReferenceType(int referenceType) {
        this.referenceType = referenceType;
    }

}
