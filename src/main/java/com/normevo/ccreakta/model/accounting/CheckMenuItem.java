/*
 * Plain data holder for one menu item on a check: its id, name, unit price, rate, quantity,
 * attached modifiers and a total including modifiers. It has no logic: each value is set and read
 * back through a matching accessor pair, and nothing here keeps the fields consistent with one
 * another.
 */
package com.normevo.ccreakta.model.accounting;

import java.util.ArrayList;

public class CheckMenuItem {
    private int checkMenuItemId;
    private double itemPrice;
    private ArrayList<Modifier> modifiers;
    private String name;
    /**
     * A boxed Double, unlike the other numeric fields, so the quantity may be null when it was
     * never set.
     */
    private Double quantity;
    private double rate;
    /**
     * Stored as given; this class never derives it from itemPrice, quantity or the modifiers.
     */
    private double totalPriceWithModifiers;

    public int getCheckMenuItemId() {
        return this.checkMenuItemId;
    }

    public double getItemPrice() {
        return this.itemPrice;
    }

    public ArrayList<Modifier> getModifiers() {
        // Returns the held list itself, so changes a caller makes to it are seen by this item.
        return this.modifiers;
    }

    public String getName() {
        return this.name;
    }

    public Double getQuantity() {
        return this.quantity;
    }

    public double getRate() {
        return this.rate;
    }

    public double getTotalPriceWithModifiers() {
        return this.totalPriceWithModifiers;
    }

    public void setCheckMenuItemId(int checkMenuItemId) {
        this.checkMenuItemId = checkMenuItemId;
    }

    public void setItemPrice(double itemPrice) {
        this.itemPrice = itemPrice;
    }

    public void setModifiers(ArrayList<Modifier> modifiers) {
        this.modifiers = modifiers;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setTotalPriceWithModifiers(double totalPriceWithModifiers) {
        this.totalPriceWithModifiers = totalPriceWithModifiers;
    }
}
