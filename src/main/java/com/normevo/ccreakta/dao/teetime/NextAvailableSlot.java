/*
 * Pairs an availability flag with a tee-time slot. availability starts false and the slot starts
 * null until their setters run, and nothing ties the two values together.
 */
package com.normevo.ccreakta.dao.teetime;

public class NextAvailableSlot {

    private boolean availability;

    public boolean isAvailability() {
        return availability;
    }

    public void setAvailability(boolean availability) {
        this.availability = availability;
    }

    public TimeSlotTeeTime getNextAvailableSlot() {
        return nextAvailableSlot;
    }

    public void setNextAvailableSlot(TimeSlotTeeTime nextAvailableSlot) {
        this.nextAvailableSlot = nextAvailableSlot;
    }

    private TimeSlotTeeTime nextAvailableSlot;
}
