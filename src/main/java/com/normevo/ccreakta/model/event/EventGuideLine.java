/*
 * Holds one event's reservation and head-count rules as plain mutable fields: three int limits,
 * each paired with an int action field, and six boolean switches for guests, dependants and how
 * sessions may be booked across days. No method checks or combines the values. Every getter
 * returns its stored field and every setter overwrites it, so any validation is left to the code
 * that reads them. Unset fields keep Java defaults: 0 for the ints and false for the booleans.
 */
package com.normevo.ccreakta.model.event;

public class EventGuideLine {

    /**
     * Each limit is paired with the action field declared right after it. The action values are
     * plain ints that nothing in this class interprets, so the meaning of each number lies with
     * the code that reads it.
     */
    private int maxReservations;
    private int maxReservationAction;
    private int minHeadCounts;
    private int minHeadCountAction;
    /**
     * No check keeps minHeadCounts at or below maxHeadCounts. Either can be set to any int,
     * including 0 or negative values.
     */
    private int maxHeadCounts;
    private int maxHeadCountAction;
    /**
     * This flag covers sessions on different days, and the next one covers several sessions on one
     * day. The two are stored independently, and nothing here keeps them consistent.
     */
    private boolean allowResOnDiferentSessionOnDifferentDays;
    private boolean allowResOnMultipleSessionOnADay;
    private boolean allowGuests;
    private boolean markNonSystemMemberAsTBD;
    private boolean allowDependant;
    /**
     * Stored apart from the other session flags and read and set on its own.
     */
    private boolean allowDifferentSessionForEachDay;

    public int getMaxHeadCountAction() {
        return maxHeadCountAction;
    }

    public int getMaxHeadCounts() {
        return maxHeadCounts;
    }

    public int getMaxReservationAction() {
        return maxReservationAction;
    }

    public int getMaxReservations() {
        return maxReservations;
    }

    public int getMinHeadCountAction() {
        return minHeadCountAction;
    }

    public int getMinHeadCounts() {
        return minHeadCounts;
    }

    public boolean isAllowDependant() {
        return allowDependant;
    }

    public boolean isAllowDifferentSessionForEachDay() {
        return allowDifferentSessionForEachDay;
    }

    public boolean isAllowGuests() {
        return allowGuests;
    }

    public boolean isAllowResOnDiferentSessionOnDifferentDays() {
        return allowResOnDiferentSessionOnDifferentDays;
    }

    public boolean isAllowResOnMultipleSessionOnADay() {
        return allowResOnMultipleSessionOnADay;
    }

    public boolean isMarkNonSystemMemberAsTBD() {
        return markNonSystemMemberAsTBD;
    }

    public void setAllowDependant(boolean allowDependant) {
        this.allowDependant = allowDependant;
    }

    public void setAllowDifferentSessionForEachDay(boolean allowDifferentSessionForEachDay) {
        this.allowDifferentSessionForEachDay = allowDifferentSessionForEachDay;
    }

    public void setAllowGuests(boolean allowGuests) {
        this.allowGuests = allowGuests;
    }

    public void setAllowResOnDiferentSessionOnDifferentDays(boolean allowResOnDiferentSessionOnDifferentDays) {
        this.allowResOnDiferentSessionOnDifferentDays = allowResOnDiferentSessionOnDifferentDays;
    }

    public void setAllowResOnMultipleSessionOnADay(boolean allowResOnMultipleSessionOnADay) {
        this.allowResOnMultipleSessionOnADay = allowResOnMultipleSessionOnADay;
    }

    public void setMarkNonSystemMemberAsTBD(boolean markNonSystemMemberAsTBD) {
        this.markNonSystemMemberAsTBD = markNonSystemMemberAsTBD;
    }

    public void setMaxHeadCountAction(int maxHeadCountAction) {
        this.maxHeadCountAction = maxHeadCountAction;
    }

    public void setMaxHeadCounts(int maxHeadCounts) {
        this.maxHeadCounts = maxHeadCounts;
    }

    public void setMaxReservationAction(int maxReservationAction) {
        this.maxReservationAction = maxReservationAction;
    }

    public void setMaxReservations(int maxReservations) {
        this.maxReservations = maxReservations;
    }

    public void setMinHeadCountAction(int minHeadCountAction) {
        this.minHeadCountAction = minHeadCountAction;
    }

    public void setMinHeadCounts(int minHeadCounts) {
        this.minHeadCounts = minHeadCounts;
    }
}
