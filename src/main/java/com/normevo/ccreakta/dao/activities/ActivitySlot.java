/*
 * Describes one time slot on an activity sheet: its start and end times, availability text, type
 * code and text, event id, position, a default-selection flag and any reservation attached.
 * Jackson ignores the "position" property when reading and writing, so position holds only what
 * code sets through setPosition. Fields are otherwise stored and returned as given.
 */
package com.normevo.ccreakta.dao.activities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties({"position"})
public class ActivitySlot {

    // Starts as "unblock"; ActivitySheetView.markDirty overwrites it with the block status from
    // pushed data.
    private String availability = "unblock";
    private boolean defaultSelection;
    private int eventId;
    private int position;
    // Stays null until setReservationActivities runs.
    private ActivityReservation reservationActivities;
    private int slotType;
    private String slotTypeText;
    // Both times start as empty strings rather than null. They can still be set to null through
    // the setters.
    private String startTime = "";
    private String endTime = "";

    public ActivitySlot() {
    }

    public String endTimeAfterMinutes(Double minutes) {
        return null;
    }

    public String getAvailability() {
        return this.availability;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public int getEventId() {
        return this.eventId;
    }

    public int getPosition() {
        return this.position;
    }

    public ActivityReservation getReservationActivities() {
        return this.reservationActivities;
    }

    public int getSlotType() {
        return this.slotType;
    }

    public String getSlotTypeText() {
        return this.slotTypeText;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public boolean isDefaultSelection() {
        return this.defaultSelection;
    }

    public void setAvailability(String availability) {
        this.availability = availability;
    }

    public void setDefaultSelection(boolean defaultSelection) {
        this.defaultSelection = defaultSelection;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setReservationActivities(ActivityReservation reservationActivities) {
        this.reservationActivities = reservationActivities;
    }

    public void setSlotType(int slotType) {
        this.slotType = slotType;
    }

    public void setSlotTypeText(String slotTypeText) {
        this.slotTypeText = slotTypeText;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
