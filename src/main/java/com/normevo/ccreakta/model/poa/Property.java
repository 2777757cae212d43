/*
 * Holds a property's number as a string, which Assignment shows in its summary as the property
 * number.
 */
package com.normevo.ccreakta.model.poa;

public class Property {

    private String propertyNumber;

    public String getPropertyNumber() {
        return propertyNumber;
    }

    public void setPropertyNumber(String propertyNumber) {
        this.propertyNumber = propertyNumber;
    }

}
