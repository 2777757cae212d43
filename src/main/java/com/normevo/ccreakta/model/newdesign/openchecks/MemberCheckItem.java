/*
 * Mutable bean for one open-check line: name, quantity, price and its modifier list, each read and
 * set directly.
 */
package com.normevo.ccreakta.model.newdesign.openchecks;

import com.normevo.ccreakta.model.accounting.Modifier;
import java.util.ArrayList;

/**
 * One item on an open check, with its modifiers.
 */
public class MemberCheckItem {

    private String name;
    /**
     * Boxed Doubles, so quantity and price read null until set rather than 0.
     */
    private Double quantity;
    private Double price;
    /**
     * Starts null, not empty. getModifiers returns the stored list itself, so changes made to it
     * show in this item.
     */
    private ArrayList<Modifier> modifiers;

    public String getName() {
        return name;
    }

    public Double getQuantity() {
        return quantity;
    }

    public Double getPrice() {
        return price;
    }

    public ArrayList<Modifier> getModifiers() {
        return modifiers;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setModifiers(ArrayList<Modifier> modifiers) {
        this.modifiers = modifiers;
    }
}
