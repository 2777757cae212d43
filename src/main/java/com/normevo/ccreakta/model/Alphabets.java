/*
 * Holds a single text label with no constructor of its own, so label stays null until setLabel is
 * called.
 */
package com.normevo.ccreakta.model;

/**
 * One letter row of the roster's alphabet index; tapping it searches by its label.
 */
public class Alphabets {

    private String label;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
