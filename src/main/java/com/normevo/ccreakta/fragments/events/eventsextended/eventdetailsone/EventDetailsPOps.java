/*
 * Declares the presenter calls for the event details screen: loading an event by event, member and
 * relation ids, reading its seatings, schedules and reservations, checking seating capacity, and
 * formatting day and time text for a seating.
 */
package com.normevo.ccreakta.fragments.events.eventsextended.eventdetailsone;

import com.normevo.ccreakta.dao.events.MemberEventReservation;
import com.normevo.ccreakta.fragments.abstracts.BasePresenterOperations;
import com.normevo.ccreakta.model.event.EventExtended;
import com.normevo.ccreakta.model.event.Schedule;
import com.normevo.ccreakta.model.event.Seating;

import java.util.ArrayList;
import java.util.List;

public interface EventDetailsPOps extends BasePresenterOperations {

    ArrayList<Seating> getSelectedSeatings();

    void getEventDetails(int eventId, int memberId, int relationId);

    List<MemberEventReservation> getAllReservations();

    void getEventProperties(EventExtended eventExtended);

    void ifSeatingCapacityFull(Seating seating);

    void ifSeatingCapacityFullForMultipleSession(ArrayList<Seating> seatings);

    String handleSelectedDay(Schedule schedule, Seating seating);

    String getSeatingTime(Seating seating);

    /**
     * Overloaded: one form takes no argument, the other takes a specific MemberEventReservation to
     * load.
     */
    void loadExistingReservation();

    void loadExistingReservation(MemberEventReservation memberEventReservation);

    List<Seating> getSeatingWithReservation();

    boolean isEditReservation();

    void loadExistingReservationFromReservation();

    void manageEvent(EventExtended eventExtended);

    /**
     * Both overloads return a boolean, and the longer one also receives the schedule and seating
     * lists alongside the selected seating.
     */
    boolean handleSelectedSeating(Seating selectedSeating);

    boolean handleSelectedSeating(Seating selectedSeating, ArrayList<Schedule> schedules, ArrayList<Seating> seatings);
}
