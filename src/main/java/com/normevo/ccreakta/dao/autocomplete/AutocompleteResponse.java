/*
 * Bean for one autocomplete match: a key, the text to show for it, and an untyped details object
 * whose shape is set by whoever fills it.
 */
package com.normevo.ccreakta.dao.autocomplete;

public class AutocompleteResponse {
    private Object details;
    private String displayValue;
    private String key;

    public Object getDetails() {
        return details;
    }

    public void setDetails(Object details) {
        this.details = details;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
