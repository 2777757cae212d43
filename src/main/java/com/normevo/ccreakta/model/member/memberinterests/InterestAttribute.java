/*
 * Plain data holder for one attribute of an interest. It carries both the attribute's definition
 * (id, name, data type code, required flag, status code) and the member's entry, either as free
 * text, as a date string, or as a list of InterestAttributeValue choices.
 */
package com.normevo.ccreakta.model.member.memberinterests;

import java.util.ArrayList;

public class InterestAttribute {
    /**
     * Kept as a string separate from value; this class does no parsing or format check on it.
     */
    private String dateValue;
    private String value;
    private int status;
    private int attributeId;
    /**
     * Integer code for the attribute's kind; nothing in this class interprets the code.
     */
    private int dataType;
    private boolean requirementFlag;
    private String name;
    private boolean validValue;
    /**
     * Choice values for the attribute; null until setValues is called, as no field here has an
     * initializer.
     */
    private ArrayList<InterestAttributeValue> values;

    public int getAttributeId() {
        return attributeId;
    }

    public int getDataType() {
        return dataType;
    }

    public String getDateValue() {
        return dateValue;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public String getValue() {
        return value;
    }

    public ArrayList<InterestAttributeValue> getValues() {
        return values;
    }

    public boolean isRequirementFlag() {
        return requirementFlag;
    }

    public boolean isValidValue() {
        return validValue;
    }

    public void setAttributeId(int attributeId) {
        this.attributeId = attributeId;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setDateValue(String dateValue) {
        this.dateValue = dateValue;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRequirementFlag(boolean requirementFlag) {
        this.requirementFlag = requirementFlag;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setValidValue(boolean validValue) {
        this.validValue = validValue;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValues(ArrayList<InterestAttributeValue> values) {
        this.values = values;
    }
}
