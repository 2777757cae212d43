/*
 * Declares the event operations that EventManagerExtended calls and
 * EventOperationsNorthStarJsonExtended implements. Every method is void and hands its result to
 * the OnFetchData passed in, so callers must wait for that callback instead of using a return
 * value. Ids are plain ints here, and converting them to the form an endpoint expects is left to
 * the implementation.
 */
package com.normevo.ccreakta.dao.events;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.model.event.EventReservationsListParams;

public interface EventsOperationsProtocolExtended {

	void loadEventProperties(int eventId, OnFetchData fetchData);

	void loadEventDetailExtended(int eventId, int memberId, OnFetchData onFetchData);

	void loadEventTypes(int eventId, OnFetchData onFetchData);

	void loadEventByReservationId(int eventId,int reservationId, OnFetchData onFetchData);

	void loadQuickSelectNew(int eventId,int memberId, OnFetchData onFetchData);

	void saveEventReservation(MemberEventReservation memberEventReservation,OnFetchData onFetchData);

	void loadReservations(EventReservationsListParams eventReservationsListParams, OnFetchData onFetchData);

	void cancelReservationExtended(int reservationId,int createTempId,OnFetchData cancelEventReservation);

	void loadUpComingEventsProperties(OnFetchData fetchData);

	void getUpComingEventsWithMemberReservationsExtended(int memberId,OnFetchData fetchData);

    void getAddOnCharges(MemberEventReservation attendeeByMemberId, OnFetchData callback);

    void getValidatedAttendeeWithAddon(MemberEventReservation attendeeByMemberId, OnFetchData callback);

	void getFilteredEventsExtended(UpcomingEventCriteria upcomingEventFilters, OnFetchData callBack);
}
