/*
 * Bundles the event id, the member id and the list of seating ids that a reservations-list lookup
 * is filtered by.
 */
package com.normevo.ccreakta.model.event;

import java.util.List;

public class EventReservationsListParams {

    private int eventId;
    private int memberId;
    private List<Integer> seatingIds;

    /**
     * Stores the given list reference as is, so later changes to the caller's list show through
     * getSeatingIds. A null list stays null.
     */
    public EventReservationsListParams(int eventId, int memberId, List<Integer> seatingIds) {
        this.eventId = eventId;
        this.memberId = memberId;
        this.seatingIds = seatingIds;
    }

    public int getEventId() {
        return eventId;
    }

    public int getMemberId() {
        return memberId;
    }

    public List<Integer> getSeatingIds() {
        return seatingIds;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setSeatingIds(List<Integer> seatingIds) {
        this.seatingIds = seatingIds;
    }
}
