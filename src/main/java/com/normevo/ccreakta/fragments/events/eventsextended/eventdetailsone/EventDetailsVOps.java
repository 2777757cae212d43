/*
 * Declares the display calls for the event details screen. These cover showing the event's image,
 * name, location and details, choosing among layouts for single- or multi-day schedules with one
 * or several seatings, showing or hiding the reserve, waiting and view-reservations buttons, and
 * showing dialogs and status text. Implementations receive already-formatted strings and model
 * objects such as Schedule, Seating and EventExtended.
 */
package com.normevo.ccreakta.fragments.events.eventsextended.eventdetailsone;

import com.normevo.ccreakta.dao.events.EventPropertiesDetails;
import com.normevo.ccreakta.dao.events.MemberEventReservation;
import com.normevo.ccreakta.fragments.abstracts.BaseViewOperations;
import com.normevo.ccreakta.model.event.EventExtended;
import com.normevo.ccreakta.model.event.Schedule;
import com.normevo.ccreakta.model.event.Seating;
import com.normevo.ccreakta.model.image.ImageInfoNS;

import java.util.ArrayList;

public interface EventDetailsVOps extends BaseViewOperations {

    void showEventImage(ImageInfoNS eventImage);

    void showEventName(String name);

    void showEventLocation(String location);

    void showEventDetails(String details);

    /**
     * Of the four layout calls, only this one takes a single Seating plus its display name; the
     * other three take full schedule and seating lists.
     */
    void showSingleDaySingleSeating(String selectedSeatingName, Seating selectedSeating);

    void showSingleDayMultiSeatings(ArrayList<Schedule> schedules, ArrayList<Seating> seatings);

    void showPopUpDays(ArrayList<Schedule> schedules);

    void showPopUpSeatings(ArrayList<Seating> seatings);

    /**
     * Takes the seating list together with an int day number from an earlier selection.
     */
    void showSelectedSeatings(ArrayList<Seating> seatings, int prevSelectedDayNumber);

    void showViewReservationsButton();

    void hideViewReservationsButton();

    void showReserveButton(boolean isReservationsAlreadyExists);

    void navigateBack();

    /**
     * Returns an int rather than an enum, so callers compare it against plain integer values.
     */
    int getNavigationFrom();

    void showEventReservationNotRequired(String reservationMessage);

    void loadEvent(EventExtended eventExtended);

    void loadEventProperties(EventPropertiesDetails eventPropertiesDetails);

    void showDifferentTimingsForEachDayLabel(ArrayList<Schedule> schedules, ArrayList<Seating> allSeatings);

    void loadMemberEventReservation(MemberEventReservation memberEventReservation);

    void showAvailableCount();

    void hideSchedules();

    void showMultiDaySingleSeatings(ArrayList<Schedule> schedules, ArrayList<Seating> seatings);

    void showMultiDayMultiSeatings(ArrayList<Schedule> schedules, ArrayList<Seating> seatings);

    void loadEventSchedule(ArrayList<Schedule> schedules);

    void showAvailableCountValue(String message);

    void hideSeatingTime();

    void showSeatingTime();

    void showStatus(String message);

    void showWaitingButton();

    void showEventNameInside(String eventName);

    /**
     * Takes a title, a message and the positive and negative button labels.
     */
    void showInfoDialogForExistingReservation(String title, String msg, String posLabel, String negLabel);

    void hideReserveButton();

    void isEditableDifferentSeesion();
}
