/*
 * Carries one modifier's id, name, price, quantity and discount as plain values, with a getter and
 * a setter for each. The numbers are doubles that default to 0.0.
 */
package com.normevo.ccreakta.model.accounting;

public class Modifier {

    private double discount;
    /**
     * Integer rather than int, so the id stays null until set and callers must check before
     * unboxing.
     */
    private Integer modifierId;
    private String modifierName;
    private double price;
    private double quantity;

    public double getDiscount() {
        return discount;
    }

    public Integer getModifierId() {
        return modifierId;
    }

    public String getModifierName() {
        return modifierName;
    }

    public double getPrice() {
        return price;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setModifierId(Integer modifierId) {
        this.modifierId = modifierId;
    }

    public void setModifierName(String modifierName) {
        this.modifierName = modifierName;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

}
