/*
 * Holds one event date, with its schedule id and its Seating list, plus two UI flags. The date is
 * kept as an unparsed String. Jackson maps the fields through the getters and setters, except for
 * the one property named in the annotation.
 */
package com.normevo.ccreakta.model.event;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

/**
 * Jackson neither writes nor reads "selected", so a deserialized Schedule always keeps the default
 * of true set below.
 */
@JsonIgnoreProperties({"selected"})
public class Schedule {
    private String eventDate;
    private int scheduleId;
    private ArrayList<Seating> seatings;
    private boolean selected = true;
    // Unlike selected, this flag is exposed through isDatePassed and setDatePassed, so Jackson
    // writes it and reads it as "datePassed".
    private boolean datePassed = false;

    public String getEventDate() {
        return this.eventDate;
    }

    public int getScheduleId() {
        return this.scheduleId;
    }

    public ArrayList<Seating> getSeatings() {
        return this.seatings;
    }

    public boolean isDatePassed() {
        return datePassed;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setDatePassed(boolean datePassed) {
        this.datePassed = datePassed;
    }

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setSeatings(ArrayList<Seating> seatings) {
        this.seatings = seatings;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
