/*
 * Pairs a reservation id with the EventExtended it belongs to; the event field is null until set.
 */
package com.normevo.ccreakta.model.event;

public class SavedReservation {
    private EventExtended event;
    private int reservationId;

    public EventExtended getEvent() {
        return event;
    }

    public int getReservationId() {
        return reservationId;
    }

    public void setEvent(EventExtended event) {
        this.event = event;
    }

    public void setReservationId(int reservationId) {
        this.reservationId = reservationId;
    }

}
