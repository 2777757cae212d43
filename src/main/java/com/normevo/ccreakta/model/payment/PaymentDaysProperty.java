/*
 * Holds one property value as text together with its property id and property detail id. The value
 * stays null until set, and both ids stay 0 until set.
 */
package com.normevo.ccreakta.model.payment;

public class PaymentDaysProperty {
    private int propertyDetailId;
    private int propertyId;
    private String value;

    public int getPropertyDetailId() {
        return propertyDetailId;
    }

    public int getPropertyId() {
        return propertyId;
    }

    public String getValue() {
        return value;
    }

    public void setPropertyDetailId(int propertyDetailId) {
        this.propertyDetailId = propertyDetailId;
    }

    public void setPropertyId(int propertyId) {
        this.propertyId = propertyId;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
