/*
 * Gives screens one entry point for event reservation work. Each request method forwards its
 * arguments and callback unchanged to an EventsOperationsProtocolExtended fetched from Operations
 * at construction, so results arrive through the OnFetchData callback and not as return values.
 * The one method with logic of its own groups a flat list of member reservations into a table
 * keyed by event id. Apart from that operations object and the Context, the manager keeps no state
 * between calls.
 */
package com.normevo.ccreakta.dao.events;

import android.content.Context;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.dao.Operations;
import com.normevo.ccreakta.model.event.EventReservationsListParams;

import java.util.ArrayList;
import java.util.Hashtable;

public class EventManagerExtended {
    private EventsOperationsProtocolExtended eventsOperationsProtocol;
    private final Context context;

    public EventManagerExtended(Context context) {
        this.context = context;
        // Resolved once per manager, and every request method below goes through this instance.
        // Which backend serves the calls therefore depends on what Operations returns here.
        eventsOperationsProtocol= Operations.getEventOperationsExtended();
    }
    /**
     * The two ids are passed on in the order received, reservation id first.
     */
    public void cancelEventReservationExtended(int reservationId,int eventId, final OnFetchData callback) {
        eventsOperationsProtocol.cancelReservationExtended(reservationId,eventId, callback);
    }

    public void getAddOnCharges(MemberEventReservation attendeeByMemberId, final OnFetchData callback) {
        eventsOperationsProtocol.getAddOnCharges(attendeeByMemberId, callback);
    }

    public void getUpComingEventsByFilter(UpcomingEventCriteria upcomingEventFilters, OnFetchData callBack) {
        eventsOperationsProtocol.getFilteredEventsExtended(upcomingEventFilters, callBack);
    }

    public void getUpComingEventsProperties(OnFetchData callBack){
            eventsOperationsProtocol.loadUpComingEventsProperties(callBack);
    }

    public void getValidatedAttendeeWithAddon(MemberEventReservation attendeeByMemberId, OnFetchData callback) {
        eventsOperationsProtocol.getValidatedAttendeeWithAddon(attendeeByMemberId, callback);
    }

    public void loadEventByReservationId(int eventId,int reservationId, OnFetchData loadEventCallback) {
        eventsOperationsProtocol.loadEventByReservationId(eventId,reservationId, loadEventCallback);
    }

    public void loadEventDetailExtended(int eventId,int memberId, OnFetchData loadEventCallback) {
        eventsOperationsProtocol.loadEventDetailExtended(eventId,memberId,loadEventCallback);
    }

    public void loadEventProperties(int eventId, OnFetchData callback) {
        eventsOperationsProtocol.loadEventProperties(eventId, callback);
    }

    public void loadEventTypes(int eventId, OnFetchData loadEventCallback) {
        eventsOperationsProtocol.loadEventTypes(eventId,loadEventCallback);
    }

    public void loadQuickSelectNew(int eventId, int memberId, OnFetchData loadEventCallback) {
        eventsOperationsProtocol.loadQuickSelectNew(eventId, memberId, loadEventCallback);
    }

    public void loadReservations(EventReservationsListParams eventsParams, OnFetchData loadEventCallback) {
        eventsOperationsProtocol.loadReservations(eventsParams,loadEventCallback);
    }

    /**
     * Delegates to the protocol's getUpComingEventsWithMemberReservationsExtended, so the upcoming
     * events are requested together with this member's reservations.
     */
    public void loadUpcommingEvents(int memberId, OnFetchData loadEventCallback) {
        eventsOperationsProtocol.getUpComingEventsWithMemberReservationsExtended(memberId, loadEventCallback);
    }

    /**
     * Groups reservations by getEventId so a caller can look up all reservations for one event.
     * Input order is kept within each list. For example, reservations A, B and C with event ids 5,
     * 7 and 5 yield {5: [A, C], 7: [B]}. A null or empty list returns an empty table, never null.
     */
    public Hashtable<Integer,ArrayList<MemberEventReservation>> parseEventReservationsListToHashTable(ArrayList<MemberEventReservation> memberReservations){
        Hashtable<Integer,ArrayList<MemberEventReservation>> memberEventReservationHashtable = new Hashtable<>();
        if(memberReservations!=null && memberReservations.size()>0){
            for(MemberEventReservation memberEventReservation:memberReservations){
                // An existing list means an earlier reservation for this event id already created
                // it, so this one is appended. Otherwise a new one-element list is stored under
                // that id.
                if(memberEventReservationHashtable.get(memberEventReservation.getEventId())!=null){
                    memberEventReservationHashtable.get(memberEventReservation.getEventId()).add(memberEventReservation);
                }else{
                    ArrayList<MemberEventReservation> reservations = new ArrayList<>();
                    reservations.add(memberEventReservation);
                    memberEventReservationHashtable.put(memberEventReservation.getEventId(), reservations);
                }

            }
        }
        return memberEventReservationHashtable;
    }

    public void saveEventReservation(MemberEventReservation eventReservation,OnFetchData callBack){
        eventsOperationsProtocol.saveEventReservation(eventReservation,callBack);
    }
}
