/*
 * Holds a single name string with no id or other field; the name is null until setName is called.
 */
package com.normevo.ccreakta.model;

/**
 * The kind of receivable a due payment is for, shown by its name.
 */
public class ReceivableType {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
