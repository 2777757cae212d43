/*
 * Holds one provider gender preference as a string, with no checks.
 */
package com.normevo.ccreakta.dao.spa;

public class ProviderPreferences {
    private String providerGender;

    public String getProviderGender() {
        return providerGender;
    }

    public void setProviderGender(String providerGender) {
        this.providerGender = providerGender;
    }
}
