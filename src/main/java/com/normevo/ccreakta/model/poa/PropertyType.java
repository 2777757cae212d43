/*
 * Bean with a single text field, null until set, read and written through its getter and setter.
 */
package com.normevo.ccreakta.model.poa;

/**
 * The type of a property, shown as the heading of its deposit details.
 */
public class PropertyType {

    private String propertyType;

    public String getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }
}
