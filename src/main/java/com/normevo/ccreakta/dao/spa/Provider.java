/*
 * Holds one spa provider as parsed from JSON, with the name and gender kept as the text received;
 * unknown JSON properties are skipped.
 */
package com.normevo.ccreakta.dao.spa;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A spa provider; id 0 stands for any provider.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Provider {
    /**
     * An int, so a JSON object without this property leaves it at 0, which reads as "any
     * provider".
     */
    private int providerId;
    private String firstName;
    private String lastName;
    private String gender;

    public int getProviderId() {
        return providerId;
    }

    public void setProviderId(int providerId) {
        this.providerId = providerId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
