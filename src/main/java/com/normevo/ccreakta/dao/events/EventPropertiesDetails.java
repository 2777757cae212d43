/*
 * Groups the six settings blocks that come back from a single event properties request: portal
 * flags, portal labels, event settings, member privileges and two sets of reservation settings.
 * EventOperationsNorthStarJsonExtended.loadEventProperties converts the server reply into this
 * type. Each field stays null until set. Each getter returns the stored object itself, so a change
 * a caller makes to it is seen by everyone holding this details object.
 */
package com.normevo.ccreakta.dao.events;

import com.normevo.ccreakta.dao.member.model.MemberPrivileges;

public class EventPropertiesDetails {
    private EventPortalBooleanProperties eventPortalBooleanProperties;
    private EventPortalLabels eventPortalLabels;
    /**
     * Stored as eventsSettings, and the accessors keep that name as getEventsSettings and
     * setEventsSettings.
     */
    private EventSettings eventsSettings;
    /**
     * MemberPrivileges comes from the member model package; it is the only block here not defined
     * in this events package.
     */
    private MemberPrivileges memberPrivileges;
    private PortalReservationSettings portalReservationSettings;
    private ReservationSettings reservationSettings;

    public EventPortalBooleanProperties getEventPortalBooleanProperties() {
        return eventPortalBooleanProperties;
    }

    public EventPortalLabels getEventPortalLabels() {
        return eventPortalLabels;
    }

    public EventSettings getEventsSettings() {
        return eventsSettings;
    }

    public MemberPrivileges getMemberPrivileges() {
        return memberPrivileges;
    }

    public PortalReservationSettings getPortalReservationSettings() {
        return portalReservationSettings;
    }

    public ReservationSettings getReservationSettings() {
        return reservationSettings;
    }

    public void setEventPortalBooleanProperties(EventPortalBooleanProperties eventPortalBooleanProperties) {
        this.eventPortalBooleanProperties = eventPortalBooleanProperties;
    }

    public void setEventPortalLabels(EventPortalLabels eventPortalLabels) {
        this.eventPortalLabels = eventPortalLabels;
    }

    public void setEventsSettings(EventSettings eventsSettings) {
        this.eventsSettings = eventsSettings;
    }

    public void setMemberPrivileges(MemberPrivileges memberPrivileges) {
        this.memberPrivileges = memberPrivileges;
    }

    public void setPortalReservationSettings(PortalReservationSettings portalReservationSettings) {
        this.portalReservationSettings = portalReservationSettings;
    }

    public void setReservationSettings(ReservationSettings reservationSettings) {
        this.reservationSettings = reservationSettings;
    }
}
