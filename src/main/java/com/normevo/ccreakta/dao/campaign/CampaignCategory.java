/*
 * Holds one campaign category, the email address and email type it applies to, and a status flag,
 * all read and written through getters and setters.
 */
package com.normevo.ccreakta.dao.campaign;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * An email campaign category a member can subscribe to (status 1) or leave (status 0).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CampaignCategory {
    private int categoryId;
    private String categoryName;
    /**
     * The address and its type are plain strings, and nothing here checks their format.
     */
    private String emailAddress;
    private String emailType;
    /**
     * An int rather than a boolean, so values other than 0 and 1 can arrive and are kept as they
     * are.
     */
    private int status;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getEmailType() {
        return emailType;
    }

    public void setEmailType(String emailType) {
        this.emailType = emailType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
