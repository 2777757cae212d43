/*
 * Bundles three lists into one object: club announcements, extended events and the member's event
 * reservations. Each setter stores the given reference without copying, so changes a caller makes
 * to that list afterward show up through the getter.
 */
package com.normevo.ccreakta.model;

import com.normevo.ccreakta.dao.events.MemberEventReservation;
import com.normevo.ccreakta.model.event.ClubAnnouncement;
import com.normevo.ccreakta.model.event.EventExtended;

import java.util.ArrayList;

public class EventsWrapperExtended {

    /**
     * No list is created here; all three start null, so callers must check for null before
     * iterating.
     */
    private ArrayList<ClubAnnouncement> announcements;
    private ArrayList<EventExtended> events;
    private ArrayList<MemberEventReservation> memberReservations;

    public ArrayList<ClubAnnouncement> getAnnouncements() {
        return announcements;
    }

    public ArrayList<EventExtended> getEvents() {
        return events;
    }

    public ArrayList<MemberEventReservation> getMemberReservations() {
        return memberReservations;
    }

    public void setAnnouncements(ArrayList<ClubAnnouncement> announcements) {
        this.announcements = announcements;
    }

    public void setEvents(ArrayList<EventExtended> events) {
        this.events = events;
    }

    public void setMemberReservations(ArrayList<MemberEventReservation> memberReservations) {
        this.memberReservations = memberReservations;
    }

}
