/*
 * Holds a type name read from the calendar service together with two fields that the filter list
 * sets itself; unknown JSON fields are ignored.
 */
package com.normevo.ccreakta.dao.calendar;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A kind of calendar item the calendar can be filtered by; selected and position are the filter
 * list's own state.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PublishableType {
    private String typeName;
    /**
     * Starts false, so a newly read type is unselected until the list marks it; position likewise
     * starts at 0.
     */
    private boolean selected;
    private int position;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
