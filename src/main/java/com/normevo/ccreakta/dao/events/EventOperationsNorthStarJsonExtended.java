/*
 * Carries out each event request over the network. Each method asks the inherited get(callback)
 * for the API call that matches the operation and enqueues that call with the inherited
 * getCallBack wrapper. It hands the wrapper a local OnFetchData adapter. When a response reaches
 * the adapter, it converts the raw payload with NorthstarJSON.getJsonEncodedObjectGson into the
 * model class for that operation, stores the result back into the same Response and passes it on
 * to the caller's callback. Cancelling is the one operation whose adapter forwards the response
 * untouched. NetworkOperations, not this class, decides what get and getCallBack do.
 */
package com.normevo.ccreakta.dao.events;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Client;
import com.normevo.ccreakta.dao.NetworkOperations;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.model.event.AddonCharge;
import com.normevo.ccreakta.model.event.Attendee;
import com.normevo.ccreakta.model.event.EventAttendeeWrapperExtended;
import com.normevo.ccreakta.model.event.EventExtended;
import com.normevo.ccreakta.model.event.EventReservationsListParams;
import com.normevo.ccreakta.model.event.EventType;
import com.normevo.ccreakta.model.event.Reservation;
import com.normevo.ccreakta.model.event.SavedReservation;
import com.normevo.ccreakta.model.event.UpComingEventsProperties;
import com.normevo.ccreakta.model.event.UpcomingEvent;
import com.normevo.ccreakta.utils.NorthstarJSON;

import java.util.ArrayList;

public class EventOperationsNorthStarJsonExtended extends NetworkOperations implements EventsOperationsProtocolExtended {

    /**
     * The Client goes straight to NetworkOperations, which every request below relies on through
     * super.get and super.getCallBack.
     */
    public EventOperationsNorthStarJsonExtended(Client client) {
        super(client);
    }


    @Override
    public void cancelReservationExtended(int eventId, int reservationId, final OnFetchData callback) {
        // Passes the response through as received, so the caller of a cancel sees the unconverted
        // payload rather than a parsed model.
        OnFetchData onFetchData= new OnFetchData() {
            @Override
            public void receivedData(Response rsp) {
                callback.receivedData(rsp);
            }
        };
        // The ids go to the API call in the same order this method receives them.
        super.get(callback).cancelReservationExtended(eventId, reservationId).enqueue(super.getCallBack(onFetchData));
    }

    @Override
    public void getAddOnCharges(MemberEventReservation attendeeByMemberId, OnFetchData callback) {
        OnFetchData onFetchData= new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // The payload is replaced in place, so the caller's callback finds an AddonCharge
                // where the raw payload was, and the raw payload is no longer reachable from this
                // Response.
                AddonCharge message= (AddonCharge) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(),AddonCharge.class);
                response.setResponse(message);
                callback.receivedData(response);
            }
        };
        super.get(callback).getAddOnCharges(attendeeByMemberId).enqueue(super.getCallBack(onFetchData));
    }

    @Override
    public void getFilteredEventsExtended(UpcomingEventCriteria upcomingEventFilters, OnFetchData callBack) {
        OnFetchData onFetchData= new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // The result is cast to an ArrayList of UpcomingEvent. For this endpoint the
                // helper's output is treated as a list, unlike the single-object conversions such
                // as AddonCharge above.
                ArrayList<UpcomingEvent> list=(ArrayList<UpcomingEvent>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(),UpcomingEvent.class);
                response.setResponse(list);
                callBack.receivedData(response);
            }
        };
        // The criteria object is passed to the API call as it is; no field of it is read or
        // checked here.
        super.get(callBack).getFilteredEventsExtended(upcomingEventFilters).enqueue(super.getCallBack(onFetchData));
    }

    @Override
    public void getUpComingEventsWithMemberReservationsExtended(int memberId, final OnFetchData callback) {
        OnFetchData onFetchData= new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                ArrayList<UpcomingEvent> list=(ArrayList<UpcomingEvent>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(),UpcomingEvent.class);
                response.setResponse(list);
                callback.receivedData(response);
            }
        };
        // This API method takes the member id as a String, so the int is converted with
        // Integer.toString; for example, 42 becomes "42".
        super.get(callback).getUpComingEventsWithMemberReservationsExtended(Integer.toString(memberId)).enqueue(super.getCallBack(onFetchData));
    }

    @Override
    public void getValidatedAttendeeWithAddon(MemberEventReservation attendeeByMemberId, OnFetchData callback) {
        OnFetchData onFetchData= new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // The reply is converted to EventAttendeeWrapperExtended, the single object the
                // caller receives for this request.
                EventAttendeeWrapperExtended message= (EventAttendeeWrapperExtended) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(),EventAttendeeWrapperExtended.class);
                response.setResponse(message);
                callback.receivedData(response);
            }
        };
        super.get(callback).getValidatedAttendeeAddOn(attendeeByMemberId).enqueue(super.getCallBack(onFetchData));
    }

    @Override
    public void loadEventByReservationId(int reservationId, int tempid, final OnFetchData callback) {
        OnFetchData onFetchData= new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                EventExtended message= (EventExtended) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(),EventExtended.class);
                response.setResponse(message);
                callback.receivedData(response);
            }
        };
        // Both ints are forwarded unchanged, in their parameter order, to getEventByReservationId.
        super.get(callback).getEventByReservationId(reservationId, tempid).enqueue(super.getCallBack(onFetchData));
    }

    @Override
    public void loadEventDetailExtended(int eventId, int memberId, final OnFetchData callback) {
        OnFetchData onFetchData= new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // Uses the same EventExtended conversion as loadEventByReservationId, so callers
                // of both receive the same payload type.
                EventExtended message= (EventExtended) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(),EventExtended.class);
                response.setResponse(message);
                callback.receivedData(response);
            }
        };
        super.get(callback).loadEventDetailExtended(eventId,memberId).enqueue(super.getCallBack(onFetchData));
    }

    @Override
    public void loadEventProperties(int memberId, final OnFetchData callback) {
        OnFetchData onFetchData= new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // The converted EventPropertiesDetails bundles portal flags, labels, event
                // settings, member privileges and reservation settings, so one response carries
                // all of them.
                EventPropertiesDetails message= (EventPropertiesDetails) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(),EventPropertiesDetails.class);
                response.setResponse(message);
                callback.receivedData(response);
            }
        };
        super.get(callback).loadEventProperties(memberId).enqueue(super.getCallBack(onFetchData));
    }

    @Override
    public void loadEventTypes(int eventId, final OnFetchData callback) {
        OnFetchData onFetchData= new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                ArrayList<EventType> list= (ArrayList<EventType>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(),EventType.class);
                response.setResponse(list);
                callback.receivedData(response);
            }
        };
        // The id is sent as a String here, as in the quick-select and upcoming-events calls.
        super.get(callback).getEventTypes(Integer.toString(eventId)).enqueue(super.getCallBack(onFetchData));
    }

    @Override
    public void loadQuickSelectNew(int eventId, int memberId, final OnFetchData callback) {
        OnFetchData onFetchData= new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                ArrayList<Attendee> message= (ArrayList<Attendee>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(),Attendee.class);
                response.setResponse(message);
                callback.receivedData(response);
            }
        };
        // Both ids are sent as Strings, event id first, and the reply is read as a list of
        // Attendee.
        super.get(callback).getQuickSelectOfEventExtended(Integer.toString(eventId), Integer.toString(memberId)).enqueue(super.getCallBack(onFetchData));
    }

    @Override
    public void loadReservations(EventReservationsListParams eventsParams, final OnFetchData callback) {
        OnFetchData onFetchData= new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                ArrayList<Reservation> message= (ArrayList<Reservation>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(),Reservation.class);
                response.setResponse(message);
                callback.receivedData(response);
            }
        };
        // The params object goes to getReservationsList unchanged, and the reply is read as a list
        // of Reservation.
        super.get(callback).getReservationsList(eventsParams).enqueue(super.getCallBack(onFetchData));
    }

    @Override
    public void loadUpComingEventsProperties(final OnFetchData callBack) {
        OnFetchData onFetchData= new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                UpComingEventsProperties message= (UpComingEventsProperties) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(),UpComingEventsProperties.class);
                response.setResponse(message);
                callBack.receivedData(response);
            }
        };
        // This is the only request here with no arguments of its own, and its reply becomes an
        // UpComingEventsProperties.
        super.get(callBack).getUpComingEventsProperties().enqueue(super.getCallBack(onFetchData));
    }

    @Override
    public void saveEventReservation(MemberEventReservation eventReservation, final OnFetchData callback) {
        OnFetchData onFetchData= new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // The reply is read as a SavedReservation, a different type from the
                // MemberEventReservation that was sent.
                SavedReservation message= (SavedReservation) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(),SavedReservation.class);
                response.setResponse(message);
                callback.receivedData(response);
            }
        };
        // Sends the given reservation object through createMemberEventReservation.
        super.get(callback).createMemberEventReservation(eventReservation).enqueue(super.getCallBack(onFetchData));
    }


}
