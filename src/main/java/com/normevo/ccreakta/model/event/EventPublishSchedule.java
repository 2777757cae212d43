/*
 * Holds the settings that govern how an event is published and booked online: independent boolean
 * permissions, a member pre-booking day count, and date and content values kept as plain strings.
 * Dates are stored as String with no parsing or format check, so their format is whatever the
 * caller supplies, and readers must parse them. Every accessor reads or overwrites one field
 * directly, and no flag depends on another here.
 */
package com.normevo.ccreakta.model.event;

public class EventPublishSchedule {
    /**
     * Each permission flag is independent. For example, allowCreateReservationForGuest may be true
     * while allowCreateReservation is false, and nothing here rejects that.
     */
    private boolean allowAddToCart;
    private boolean allowCreateReservation;
    private boolean allowCreateReservationForGuest;
    private boolean allowReservationCancellation;
    private boolean allowWaitList;
    /**
     * Kept as text like the other dates, and null until set.
     */
    private String cancellationDate;
    /**
     * A plain int that defaults to 0. No range is enforced, so a negative value is stored as
     * given.
     */
    private int preBookingDaysForMember;
    private String publishContent;
    private String publishEndDate;
    private boolean publishOnline;
    private boolean publishReservationsOnline;
    /**
     * Held as one String rather than a collection, so any list of days must be encoded and split
     * by the code that reads it.
     */
    private String publishSelectedDays;
    /**
     * No check that publishStartDate comes before publishEndDate; both are kept exactly as given.
     */
    private String publishStartDate;
    /**
     * Stored as a flag, not computed from the publish dates. It changes only when
     * setReservationAllowedToday is called.
     */
    private boolean reservationAllowedToday;
    private boolean showSeatingTime;

    public String getCancellationDate() {
        return cancellationDate;
    }

    public int getPreBookingDaysForMember() {
        return preBookingDaysForMember;
    }

    public String getPublishContent() {
        return publishContent;
    }

    public String getPublishEndDate() {
        return publishEndDate;
    }

    public String getPublishSelectedDays() {
        return publishSelectedDays;
    }

    public String getPublishStartDate() {
        return publishStartDate;
    }

    public boolean isAllowAddToCart() {
        return allowAddToCart;
    }

    public boolean isAllowCreateReservation() {
        return allowCreateReservation;
    }

    public boolean isAllowCreateReservationForGuest() {
        return allowCreateReservationForGuest;
    }

    public boolean isAllowReservationCancellation() {
        return allowReservationCancellation;
    }

    public boolean isAllowWaitList() {
        return allowWaitList;
    }

    public boolean isPublishOnline() {
        return publishOnline;
    }

    public boolean isPublishReservationsOnline() {
        return publishReservationsOnline;
    }

    public boolean isReservationAllowedToday() {
        return reservationAllowedToday;
    }

    public boolean isShowSeatingTime() {
        return showSeatingTime;
    }

    public void setAllowAddToCart(boolean allowAddToCart) {
        this.allowAddToCart = allowAddToCart;
    }

    public void setAllowCreateReservation(boolean allowCreateReservation) {
        this.allowCreateReservation = allowCreateReservation;
    }

    public void setAllowCreateReservationForGuest(boolean allowCreateReservationForGuest) {
        this.allowCreateReservationForGuest = allowCreateReservationForGuest;
    }

    public void setAllowReservationCancellation(boolean allowReservationCancellation) {
        this.allowReservationCancellation = allowReservationCancellation;
    }

    public void setAllowWaitList(boolean allowWaitList) {
        this.allowWaitList = allowWaitList;
    }

    public void setCancellationDate(String cancellationDate) {
        this.cancellationDate = cancellationDate;
    }

    public void setPreBookingDaysForMember(int preBookingDaysForMember) {
        this.preBookingDaysForMember = preBookingDaysForMember;
    }

    public void setPublishContent(String publishContent) {
        this.publishContent = publishContent;
    }

    public void setPublishEndDate(String publishEndDate) {
        this.publishEndDate = publishEndDate;
    }

    public void setPublishOnline(boolean publishOnline) {
        this.publishOnline = publishOnline;
    }

    public void setPublishReservationsOnline(boolean publishReservationsOnline) {
        this.publishReservationsOnline = publishReservationsOnline;
    }

    public void setPublishSelectedDays(String publishSelectedDays) {
        this.publishSelectedDays = publishSelectedDays;
    }

    public void setPublishStartDate(String publishStartDate) {
        this.publishStartDate = publishStartDate;
    }

    public void setReservationAllowedToday(boolean reservationAllowedToday) {
        this.reservationAllowedToday = reservationAllowedToday;
    }

    public void setShowSeatingTime(boolean showSeatingTime) {
        this.showSeatingTime = showSeatingTime;
    }
}
