/*
 * Groups the Publishable entries of one calendar date; CalendarPublishableWrapper holds a list of
 * these, and the date stays a string as received.
 */
package com.normevo.ccreakta.dao.calendar;

import java.util.ArrayList;

public class CalendarPublishable {
    private String date;
    private ArrayList<Publishable> publishables;

    public String getDate() {
        return date;
    }

    public ArrayList<Publishable> getPublishables() {
        return publishables;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setPublishables(ArrayList<Publishable> publishables) {
        this.publishables = publishables;
    }
}
