/*
 * Pairs a credit card type id with its name; the id starts at 0 and the name at the empty string,
 * so getters return non-null values until a setter stores null.
 */
package com.normevo.ccreakta.model;

public class CreditCardType {

    private int creditCardTypeId=0;

    private String creditCardTypeName="";

    public int getCreditCardTypeId() {
        return creditCardTypeId;
    }

    public String getCreditCardTypeName() {
        return creditCardTypeName;
    }

    public void setCreditCardTypeId(int creditCardTypeId) {
        this.creditCardTypeId = creditCardTypeId;
    }

    public void setCreditCardTypeName(String creditCardTypeName) {
        this.creditCardTypeName = creditCardTypeName;
    }
}
