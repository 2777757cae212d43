/*
 * Id and display name of an event type, filled through setters after construction. The id starts
 * at 0 and the name at null.
 */
package com.normevo.ccreakta.model.event;

/**
 * An event type as the club lists it, used to filter upcoming events.
 */
public class EventType {

    /**
     * A primitive int, so an event type whose id was never set reads as 0, not null.
     */
    private int eventTypeId;
    private String eventTypeName;

    public int getEventTypeId() {
        return eventTypeId;
    }

    public String getEventTypeName() {
        return eventTypeName;
    }

    public void setEventTypeId(int eventTypeId) {
        this.eventTypeId = eventTypeId;
    }

    public void setEventTypeName(String eventTypeName) {
        this.eventTypeName = eventTypeName;
    }
}
