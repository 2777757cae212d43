/*
 * Mutable holder for one seating in a schedule: its times, its code and number, its guest totals,
 * its reservations, and flags that mark its state. SeatingCodeComparator sorts seatings by reading
 * seatingCode as an integer. Jackson uses the getters and setters, except for the one property
 * named in the annotation.
 */
package com.normevo.ccreakta.model.event;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.normevo.ccreakta.dao.events.MemberEventReservation;

import java.util.Comparator;
import java.util.List;

/**
 * "selected" is left out of Jackson reads and writes, so a deserialized Seating keeps its default
 * of false.
 */
@JsonIgnoreProperties({"selected"})
public class Seating {

    // Shared static comparator for List.sort or Collections.sort. It compares codes numerically:
    // "3" against "10" gives 3 - 10 = -7, so "3" sorts first, whereas string order would put "10"
    // first.
    public static Comparator<Seating> SeatingCodeComparator = new Comparator<Seating>() {
        @Override
        public int compare(Seating lhs, Seating rhs) {
            // Both codes must be non-null decimal integer strings. A null code throws
            // NullPointerException and a code such as "A1" throws NumberFormatException during the
            // sort. toLowerCase leaves digits unchanged.
            return Integer.parseInt(lhs.getSeatingCode().toLowerCase()) - Integer.parseInt(rhs.getSeatingCode().toLowerCase());
        }
    };
    private String cancellationTime;
    private String endTime;
    // The accessors are isSessionPast and setSessionPast, so Jackson exposes this flag as
    // "sessionPast", not under the field's name.
    private boolean isSessionPast;
    private String mealPeriod;
    // Elements are the dao-layer MemberEventReservation type; the list is null until set and is
    // stored as given.
    private List<MemberEventReservation> reservations;
    private int scheduleId;
    private String seatingCode;
    private int seatingId;
    private int seatingNumber;
    private String startTime;
    // The available, reserved and waiting totals are set independently; no code here keeps them
    // consistent with one another or with the reservations list.
    private int totalAvailableGuests;
    private int totalReservedGuests;
    private int totalWaitingGuests;
    private boolean selected = false;
    // Unlike selected, header and seatingDisabled are not ignored, so Jackson writes and reads
    // both with a default of false.
    private boolean header = false;
    private boolean seatingDisabled = false;

    public String getCancellationTime() {
        return cancellationTime;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public String getMealPeriod() {
        return this.mealPeriod;
    }

    public List<MemberEventReservation> getReservations() {
        return this.reservations;
    }

    public int getScheduleId() {
        return this.scheduleId;
    }

    public String getSeatingCode() {
        return this.seatingCode;
    }

    public int getSeatingId() {
        return this.seatingId;
    }

    public int getSeatingNumber() {
        return this.seatingNumber;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public int getTotalAvailableGuests() {
        return this.totalAvailableGuests;
    }

    public int getTotalReservedGuests() {
        return this.totalReservedGuests;
    }

    public int getTotalWaitingGuests() {
        return this.totalWaitingGuests;
    }

    public boolean isHeader() {
        return header;
    }

    public boolean isSeatingDisabled() {
        return seatingDisabled;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isSessionPast() {
        return isSessionPast;
    }

    public void setCancellationTime(String cancellationTime) {
        this.cancellationTime = cancellationTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public void setMealPeriod(String mealPeriod) {
        this.mealPeriod = mealPeriod;
    }

    public void setReservations(List<MemberEventReservation> reservations) {
        this.reservations = reservations;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setSeatingCode(String seatingCode) {
        this.seatingCode = seatingCode;
    }

    public void setSeatingDisabled(boolean seatingDisabled) {
        this.seatingDisabled = seatingDisabled;
    }

    public void setSeatingId(int seatingId) {
        this.seatingId = seatingId;
    }

    public void setSeatingNumber(int seatingNumber) {
        this.seatingNumber = seatingNumber;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSessionPast(boolean isSessionPast) {
        this.isSessionPast = isSessionPast;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTotalAvailableGuests(int totalAvailableGuests) {
        this.totalAvailableGuests = totalAvailableGuests;
    }

    public void setTotalReservedGuests(int totalReservedGuests) {
        this.totalReservedGuests = totalReservedGuests;
    }

    public void setTotalWaitingGuests(int totalWaitingGuests) {
        this.totalWaitingGuests = totalWaitingGuests;
    }
}
