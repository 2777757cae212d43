/*
 * A fixed pair of a list position and a date title, set by the constructor and read back through
 * two getters.
 */
package com.normevo.ccreakta.dao.calendar;

/**
 * A date header of the calendar's event list: its adapter position and its title (the date).
 */
public class SectionCarrier {

    private int position;
    private String date;

    public SectionCarrier(int position, String date) {
        this.position = position;
        this.date = date;
    }

    public int getPosition() {
        return position;
    }

    public String getDate() {
        return date;
    }
}
