/*
 * Pairs an entry's display text with a chosen flag, both taken from the constructor. There is no
 * empty constructor, so every entry starts with an explicit state.
 */
package com.normevo.ccreakta.model;

/**
 * One month or year entry of the card expiry picker and whether it is the chosen one.
 */
public class DateHandler {

    /**
     * The class does not keep a single entry chosen; marking one true leaves the other entries as
     * they were.
     */
    private boolean selected;
    private String text;

    public DateHandler(boolean selected, String text) {
        this.selected = selected;
        this.text = text;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getText() {
        return text;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setText(String text) {
        this.text = text;
    }
}
