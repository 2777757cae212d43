/*
 * One selectable value of an interest attribute: its id, its text, whether it is the default, and
 * whether it is currently selected.
 */
package com.normevo.ccreakta.model.member.memberinterests;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Jackson leaves the selection property out when writing JSON and ignores it when reading, so the
 * selected state is never written to or read from a Jackson payload.
 */
@JsonIgnoreProperties("selection")
public class InterestAttributeValue {
    private boolean defaultValue;
    private boolean selection;
    private int validValueId;


    private String value;

    public int getValidValueId() {
        return validValueId;
    }

    public String getValue() {
        return value;
    }

    public boolean isDefaultValue() {
        return defaultValue;
    }

    public boolean isSelection() {
        return selection;
    }

    public void setDefaultValue(boolean defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setSelection(boolean selection) {
        this.selection = selection;
    }

    public void setValidValueId(int validValueId) {
        this.validValueId = validValueId;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
