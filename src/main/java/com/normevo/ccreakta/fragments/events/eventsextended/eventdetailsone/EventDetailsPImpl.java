/*
 * Backs an event-details screen: it fetches an event and the site's event properties through the
 * event manager, and pushes what it finds to the view interface. It sorts each event into one of
 * four schedule/seating layouts, tracks which schedules (days) and seatings (sessions) are
 * selected, and decides which reserve, waiting-list and view-reservations controls and messages to
 * show from seat counts, event status and publish rules. When the member already holds a
 * reservation, it rebuilds the selection from that reservation to put the screen into edit mode.
 * The stored event, properties, selection lists and current reservation are shared across methods,
 * so getEventDetails must have stored the event before manageEvent or the capacity checks can do
 * useful work.
 */
package com.normevo.ccreakta.fragments.events.eventsextended.eventdetailsone;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.events.EventManagerExtended;
import com.normevo.ccreakta.dao.events.EventPropertiesDetails;
import com.normevo.ccreakta.dao.events.MemberEventReservation;
import com.normevo.ccreakta.model.event.EventExtended;
import com.normevo.ccreakta.model.event.Schedule;
import com.normevo.ccreakta.model.event.Seating;
import com.normevo.ccreakta.utils.BasePreferenceHelper;
import com.normevo.ccreakta.utils.Utilities;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Presenter state lives in instance fields that are filled in stages: by the fetch callbacks, by
 * manageEvent, and by the reservation loaders. Most public methods catch every exception and only
 * log it, so a failure partway through leaves the view showing whatever was sent before the
 * failure.
 */
@Instrumented
public class EventDetailsPImpl implements EventDetailsPOps {
    private final EventDetailsVOps vOps;
    private final EventManagerExtended eventManager;
    private final Context context;
    /**
     * Stays null until the properties callback stores it. After that,
     * getEventProperties(EventExtended) reuses it and does not fetch again.
     */
    private EventPropertiesDetails eventProperties;
    private EventExtended event;
    /**
     * Assigned in manageEvent by casting event.getSchedules() to ArrayList. It is therefore the
     * event's own list object, and selection flags set on its schedules are visible through the
     * event.
     */
    private ArrayList<Schedule> eventsSchedules;
    /**
     * Holds every schedule's seatings in one list, built by setSeatings. Duplicate seating codes
     * from different days are kept here.
     */
    private ArrayList<Seating> eventsSeatings;
    /**
     * Holds the first seating seen for each distinct seating code in eventsSeatings, built by
     * setEventSeatingsNotRepeating.
     */
    private ArrayList<Seating> eventSeatingsNotRepeating;
    /**
     * Set by getEventDetails before the request starts. When greater than zero, manageEvent treats
     * a reservation as the member's if this equals its reservation id or its parent reservation
     * id.
     */
    private int reservationId;
    /**
     * Set to true by both reservation loaders. While true, manageEvent skips building the default
     * selection, and ifSeatingCapacityFull uses its edit-mode branch.
     */
    private boolean editReservation;
    /**
     * Null until manageEvent finds its first matching reservation. It then grows by one schedule
     * per match, so the same schedule can appear more than once. Nothing in this class clears it.
     */
    private List<Schedule> scheduleWithReservation;
    /**
     * Cleared and refilled in place by the schedule-building methods. The same list object is
     * handed to the vOps show methods.
     */
    private ArrayList<Schedule> selectedSchedule = new ArrayList<>();
    /**
     * Holds the seatings of the schedule currently driving the seating picker. Like
     * selectedSchedule, it is refilled in place rather than replaced, and many methods read index
     * 0 of it.
     */
    private ArrayList<Seating> selectedSeatings = new ArrayList<>();
    private List<Seating> seatingWithReservation;
    /**
     * Starts as a fresh MemberEventReservation, so the capacity checks can call getReservationId()
     * before any real reservation is found. It is replaced by the last match in manageEvent or by
     * loadExistingReservation(MemberEventReservation).
     */
    private MemberEventReservation memberEventReservation;
    /**
     * Each reservation matched in manageEvent is appended here through setSingleReservation.
     */
    private List<MemberEventReservation> allReservations = new ArrayList<>();
    /**
     * Filled by loadExistingReservation with a Gson round-trip copy of selectedSeatings. Flags
     * changed on the copy therefore do not reach the Seating objects held by the schedules.
     */
    private ArrayList<Seating> selectedSeatingsCopy = new ArrayList<>();
    private final Member member;
    /**
     * Set to true by the reservation loaders for layouts 2 and 3. Once true, manageEvent shows the
     * seating time even when the publish schedule turns it off.
     */
    private boolean multiSeating;
    /**
     * Fixed texts passed to vOps. LABEL_AVAILABLE is prefixed to a seat count, so 12 free places
     * show as "Available : 12".
     */
    private String LABEL_AVAILABLE = "Available : ";
    private String MESSAGE_WAITING_LIST = "Event Capacity is Full. Reservation will be added to Waiting List.";
    private String MESSAGE_CAPACITY_FULL = "Event Capacity is Full. You cannot make reservation";
    private String MESSAGE_ONLINE_RESERVATION_NOT_ALLOWED = "Online reservation not allowed";

    public EventDetailsPImpl(Context context, EventDetailsVOps vOps, EventManagerExtended eventManager, Member member) {
        // Creates a placeholder reservation so the capacity checks can read a reservation id
        // before any real reservation has been matched.
        this.memberEventReservation = new MemberEventReservation();
        this.vOps = vOps;
        this.eventManager = eventManager;
        this.context = context;
        this.member = member;
    }


    /**
     * Shows the loaders and stores reservationId before the request is sent, so later matching can
     * use it. On a valid response it stores the event, hands it to the view, and chains into the
     * properties fetch. Any other outcome shows a message and navigates back.
     */
    @Override
    public void getEventDetails(int siteId, int eventId, int reservationId) {

        try {
            vOps.showLoaders();
            this.setReservationId(reservationId);
            eventManager.loadEventDetailExtended(siteId, eventId, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    // The loaders are hidden before any branching, so they are cleared on success
                    // and on failure alike.
                    vOps.hideLoaders();
                    if (response.isValid() && response.getResponse() != null) {
                        // The payload is assumed to be an EventExtended. Any other type throws
                        // inside the callback and is not caught by the try around the request.
                        setEvent((EventExtended) response.getResponse());
                        if (getEvent() != null) {
                            vOps.loadEvent(getEvent());
                            getEventProperties(getEvent());
                        }
                    } else {
                        // The server's message is used only when there is no payload. An invalid
                        // response that still carries a payload gets the generic string.
                        if (response.getResponse() == null && response.getResponseMessage() != null) {
                            vOps.showMessage(response.getResponseMessage());
                        } else {
                            vOps.showMessage(context.getString(R.string.str_some_thing_wrong));
                        }
                        vOps.navigateBack();
                    }

                }
            });


        } catch (Exception e) {
            Utilities.log(e);
            vOps.showMessage(context.getString(R.string.str_some_thing_wrong));
            vOps.navigateBack();
        }


    }


    /**
     * Does nothing unless the seating exists and registrationAllowCheckMsg reports no block,
     * meaning the event is open and today is inside the reservation window. It then chooses
     * between waiting list, capacity full and reservable for one seating. After that it applies
     * the publish rules, which can hide the reserve button again.
     */
    @Override
    public void ifSeatingCapacityFull(Seating seating) {

        try {
            if (seating != null && registrationAllowCheckMsg() == null) {
                // Edit-mode full case. With 0 seats available and 2 existing attendees, the check
                // 2 > 0 holds. With 0 seats and no attendees it fails, and the next branch runs
                // instead.
                if (seating.getTotalAvailableGuests() <= 0 && isEditReservation() && getMemberEventReservation().getAttendees().size() > seating.getTotalAvailableGuests()) {
                    // Unlike the non-edit full case below, this branch still shows the reserve
                    // button after the capacity message.
                    if (getEvent().getPublishSchedule().isAllowWaitList()) {
                        vOps.showMessage(MESSAGE_WAITING_LIST);
                        vOps.showWaitingButton();
                    } else {
                        vOps.showMessage(MESSAGE_CAPACITY_FULL);
                        vOps.showReserveButton(true);
                    }
                } else if (seating.getTotalAvailableGuests() > 0 || isEditReservation()) {
                    if (getEvent().getStatus() == Constants.EVENT_STATUS_NO_REGISTRATION_REQUIERED) {
                        vOps.showEventReservationNotRequired("No Registration Required");
                    }
                    // A placeholder or new reservation (id 0 or less) passes false to
                    // showReserveButton. An existing reservation passes true.
                    if (memberEventReservation.getReservationId() <= 0) {
                        vOps.showReserveButton(false);
                    } else {
                        vOps.showReserveButton(true);
                    }


                } else {

                    if (getEvent().getPublishSchedule().isAllowWaitList()) {
                        vOps.showMessage(MESSAGE_WAITING_LIST);
                        vOps.showWaitingButton();
                    } else {
                        vOps.showMessage(MESSAGE_CAPACITY_FULL);
                        vOps.hideReserveButton();
                    }

                }
                // The publish rules are checked after the capacity branches, so they can override
                // the button chosen above. They sit in their own try so a failed lookup is only
                // logged.
                try {
                    if (getEvent() != null && !getEvent().getPublishSchedule().isAllowCreateReservation()) {
                        vOps.hideReserveButton();
                        vOps.showMessage(MESSAGE_ONLINE_RESERVATION_NOT_ALLOWED);
                    } else if (getMember().getType() == 1 && (!getEvent().getPublishSchedule().isAllowCreateReservationForGuest() || !getEvent().getGuideline().isAllowGuests())) {
                        vOps.hideReserveButton();
                        vOps.showMessage(MESSAGE_ONLINE_RESERVATION_NOT_ALLOWED);
                    }
                } catch (Exception e) {
                    Utilities.log(e);
                }
            }
        } catch (Exception e) {
            Utilities.log(e);
        }


    }

    /**
     * Walks the chosen seatings in order and stops at the first one with no seats. That seating's
     * code is appended to the message, for example MESSAGE_CAPACITY_FULL + " in Seating: A".
     * Seatings with room set the reserve button on each pass. An empty list changes nothing.
     */
    @Override
    public void ifSeatingCapacityFullForMultipleSession(ArrayList<Seating> selectedSeatings) {

        try {
            for (Seating seating : selectedSeatings) {
                if (seating != null && registrationAllowCheckMsg() == null) {
                    if (seating.getTotalAvailableGuests() <= 0) {
                        if (getEvent().getPublishSchedule().isAllowWaitList()) {
                            vOps.showMessage(MESSAGE_WAITING_LIST + " in Seating: " + seating.getSeatingCode());
                            vOps.showWaitingButton();
                            // Returning here also skips the publish-rule check for this and all
                            // later seatings.
                            return;
                        } else {
                            vOps.showMessage(MESSAGE_CAPACITY_FULL + " in Seating: " + seating.getSeatingCode());
                            vOps.hideReserveButton();
                            return;
                        }
                    } else {
                        if (getEvent().getStatus() == Constants.EVENT_STATUS_NO_REGISTRATION_REQUIERED) {
                            vOps.showEventReservationNotRequired("No Registration Required");
                        }
                        if (memberEventReservation.getReservationId() <= 0) {
                            vOps.showReserveButton(false);
                        } else {
                            vOps.showReserveButton(true);
                        }
                    }
                }
                // This check sits outside the seating test, so it runs on every pass, even for a
                // null seating or when registration is blocked. It can repeat the same message
                // once per seating.
                try {
                    if (getEvent() != null && !getEvent().getPublishSchedule().isAllowCreateReservation()) {
                        vOps.hideReserveButton();
                        vOps.showMessage(MESSAGE_ONLINE_RESERVATION_NOT_ALLOWED);
                    } else if (getMember().getType() == 1 && (!getEvent().getPublishSchedule().isAllowCreateReservationForGuest() || !getEvent().getGuideline().isAllowGuests())) {
                        vOps.hideReserveButton();
                        vOps.showMessage(MESSAGE_ONLINE_RESERVATION_NOT_ALLOWED);
                    }
                } catch (Exception e) {
                    Utilities.log(e);
                }
            }
        } catch (Exception e) {
            Utilities.log(e);
        }


    }

    /**
     * Chooses the default selection when the member is not editing. It tests the same four layouts
     * as checkEventType, in the order 1, 3, 2, 0, looking only at the number of schedules and the
     * seatings of the first schedule. It fills selectedSchedule and selectedSeatings from the
     * event, and then tells the view which picker and available count to show.
     */
    private void manageEventSchedule(EventExtended event) {

        try {
            // Multi-day with a single session. selectedSeatings receives only the first day's
            // seating, while selectedSchedule receives every day.
            if (event.getSchedules() != null && event.getSchedules().size() > 1 && event.getSchedules().get(0).getSeatings() != null && event.getSchedules().get(0).getSeatings().size() == 1) {
                getSelectedSeatings().clear();
                getSelectedSchedule().clear();
                // get first seating as it is single seating
                getSelectedSeatings().addAll(event.getSchedules().get(0).getSeatings());
                getSelectedSchedule().addAll(event.getSchedules());
                if (!isEditReservation())
                    getSelectedSeatings().get(0).setSelected(true);
                // With a different session per day, the normal schedule and time pickers are
                // hidden and replaced by a per-day label. Otherwise the first seating of every day
                // is marked selected.
                if (getEvent().getGuideline().isAllowDifferentSessionForEachDay()) {

                    vOps.hideSchedules();
                    vOps.hideSeatingTime();
                    vOps.showDifferentTimingsForEachDayLabel(getSelectedSchedule(), getSelectedSeatings());

                } else {
                    for (Schedule schedule : getSelectedSchedule()) {
                        // A later day with an empty seating list throws here. The outer catch logs
                        // it, leaving the lists filled but the view not updated.
                        schedule.getSeatings().get(0).setSelected(true);
                    }
                    vOps.showMultiDaySingleSeatings(getSelectedSchedule(), getSelectedSeatings());

                }
                // The count always comes from the first day's first seating, for example
                // "Available : 5".
                vOps.showAvailableCountValue(LABEL_AVAILABLE + getSelectedSchedule().get(0).getSeatings().get(0).getTotalAvailableGuests());

            } else if (event.getSchedules() != null && event.getSchedules().size() > 1 && event.getSchedules().get(0).getSeatings().size() > 1) {


                try {
                    if (event.getPublishSchedule() != null) {
                        getSelectedSeatings().clear();
                        getSelectedSchedule().clear();
                        getSelectedSchedule().addAll(event.getSchedules());
                        getSelectedSeatings().addAll(event.getSchedules().get(0).getSeatings());
                        // All first-day flags are cleared, then the first seating is selected
                        // unless the member is editing.
                        for (Seating seating : getSelectedSeatings()) {
                            seating.setSelected(false);
                        }
                        if (!isEditReservation()) {
                            getSelectedSeatings().get(0).setSelected(true);
                        }
                        // selectedSeatings holds these same Seating objects, so this marks the
                        // first seating selected even in edit mode.
                        event.getSchedules().get(0).getSeatings().get(0).setSelected(true);


                        if (getEvent().getGuideline().isAllowDifferentSessionForEachDay()) {
                            vOps.hideSchedules();
                            vOps.hideSeatingTime();
                            vOps.showDifferentTimingsForEachDayLabel(getSelectedSchedule(), getSelectedSeatings());
                        } else {
                            for (Schedule schedule : getSelectedSchedule()) {
                                schedule.getSeatings().get(0).setSelected(true);
                            }
                            vOps.showMultiDayMultiSeatings(getSelectedSchedule(), getSelectedSeatings());

                        }
                        // selectedSeatings still holds the first day's seatings here, so this
                        // shows the first day's first count.
                        vOps.showAvailableCountValue(LABEL_AVAILABLE + getSelectedSeatings().get(0).getTotalAvailableGuests());
                    }


                } catch (Exception e) {
                    Utilities.log(e);
                }
            } else if (event.getSchedules() != null && event.getSchedules().size() == 1 && event.getSchedules().get(0).getSeatings().size() > 1) {


                if (event.getSchedules().get(0).getSeatings() != null && !event.getSchedules().get(0).getSeatings().isEmpty()) {
                    getSelectedSeatings().clear();
                    getSelectedSchedule().clear();
                    getSelectedSeatings().addAll(event.getSchedules().get(0).getSeatings());
                    getSelectedSchedule().addAll(event.getSchedules());

                    // Every flag is cleared so that, outside edit mode, exactly one seating ends
                    // up selected.
                    for (Seating seating : getSelectedSeatings()) {
                        seating.setSelected(false);
                    }
                    if (!isEditReservation())
                        getSelectedSeatings().get(0).setSelected(true);
                    if (getEvent().getGuideline().isAllowDifferentSessionForEachDay()) {
                        vOps.hideSchedules();
                        vOps.hideSeatingTime();
                        vOps.showDifferentTimingsForEachDayLabel(getSelectedSchedule(), getSelectedSeatings());
                    } else {
                        vOps.showSingleDayMultiSeatings(getSelectedSchedule(), getSelectedSeatings());
                    }
                    vOps.showAvailableCountValue(LABEL_AVAILABLE + event.getSchedules().get(0).getSeatings().get(0).getTotalAvailableGuests());


                } else {
                    vOps.hideSeatingTime();
                    vOps.hideReserveButton();
                }


            } else if (event.getSchedules() != null && event.getSchedules().size() == 1 && event.getSchedules().get(0).getSeatings().size() == 1) {


                try {
                    if (event.getPublishSchedule() != null) {
                        getSelectedSeatings().clear();
                        getSelectedSchedule().clear();
                        // get first seating as it is single seating
                        getSelectedSchedule().add(event.getSchedules().get(0));
                        getSelectedSeatings().add(event.getSchedules().get(0).getSeatings().get(0));

                        getSelectedSeatings().get(0).setSelected(true);
                        StringBuilder header = new StringBuilder();
                        // The header is built by reformatting the schedule date from the
                        // "MM/dd/yyyy" pattern to "EEEE, MMM dd", which gives the weekday name
                        // followed by the month and day.
                        header.append(Utilities.getFormattedDate(getSelectedSchedule().get(0).getEventDate(), "MM/dd/yyyy", "EEEE, MMM dd"));
                        if (event.getPublishSchedule().isShowSeatingTime()) {
                            // When the publish schedule enables it, the time range is appended as
                            // " at " plus start plus "-" plus end.
                            header.append(" at ").append(getSelectedSeatings().get(0).getStartTime() + "-" + getSelectedSeatings().get(0).getEndTime());
                        }
                        if (!isEditReservation())
                            getSelectedSeatings().get(0).setSelected(true);
                        // The seating passed to the view is the same object as selectedSeatings
                        // index 0, so the view receives the flag set above.
                        vOps.showSingleDaySingleSeating(header.toString(), getEvent().getSchedules().get(0).getSeatings().get(0));
                        vOps.showAvailableCountValue(LABEL_AVAILABLE + getSelectedSeatings().get(0).getTotalAvailableGuests());
                    }


                } catch (Exception e) {
                    Utilities.log(e);
                }
            }

        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    /**
     * Stores the given reservation first, because the no-argument loader reads it when matching
     * seatings and building the status.
     */
    @Override
    public void loadExistingReservation(MemberEventReservation memberEventReservation) {
        try {
            setMemberEventReservation(memberEventReservation);
            loadExistingReservation();
        } catch (Exception e) {
            Utilities.log(e);
        }

    }

    /**
     * Switches into edit mode and rebuilds the screen from the stored reservation. It marks the
     * reserved days and deep-copies the current seating list, selecting in the copy only the
     * reserved seating. It orders selected seatings first, shows the layout for the event type,
     * and then shows the status and reservation. It needs manageEvent to have filled
     * eventsSchedules and seatingWithReservation first.
     */
    @Override
    public void loadExistingReservation() {
        try {
            setEditReservation(true);
            int eventType = checkEventType(getEvent());
            //BEGIN: SCHEDULE SELECTION
            if (eventsSchedules != null && !eventsSchedules.isEmpty() && getScheduleWithReservation() != null) {
                for (Schedule schedule : eventsSchedules) {
                    boolean scheduleExist = false;
                    for (Schedule reservation : getScheduleWithReservation()) {
                        if (reservation.getScheduleId() == schedule.getScheduleId()) {
                            scheduleExist = true;
                        }
                    }
                    schedule.setSelected(scheduleExist);
                }
                // Seatings on days that are no longer selected lose their flags, so they no longer
                // count as chosen.
                for (Schedule schedule : eventsSchedules) {
                    if (!schedule.isSelected()) {
                        for (Seating seating : schedule.getSeatings()) {
                            seating.setSelected(false);
                        }
                    }

                }
            }
            // work on a deep copy of the selected seatings
            String selectedSeatingJson = GsonInstrumentation.toJson(new Gson(), getSelectedSeatings());
            // The TypeToken supplies the generic List<Seating> type that Gson needs. Gson builds
            // an ArrayList for a List target, which is what the setter expects.
            Type listType = new TypeToken<List<Seating>>() {
            }.getType();
            setSelectedSeatingsCopy(GsonInstrumentation.fromJson(new Gson(), selectedSeatingJson, listType));
            // A copied seating is selected only if its seatingNumber equals a reserved seating's
            // number and that number also equals the reservation's own. For reservation number 3
            // with reserved seatings [3], the seating numbered 3 is selected and the one numbered
            // 4 is not. A null seatingWithReservation throws here, and the rest of the method is
            // skipped.
            if (getSelectedSeatingsCopy() != null && !getSelectedSeatingsCopy().isEmpty() && getMemberEventReservation() != null) {
                for (Seating item : getSelectedSeatingsCopy()) {

                    boolean exist = false;
                    for (Seating rSeating : getSeatingWithReservation()) {
                        if (getMemberEventReservation().getSeatingNumber() == rSeating.getSeatingNumber() && item.getSeatingNumber() == rSeating.getSeatingNumber()) {
                            exist = true;

                        }
                    }
                    item.setSelected(exist);
                }
            }
            // Selected seatings sort before unselected ones. Collections.sort is stable, so [A no,
            // B yes, C no] becomes [B, A, C].
            Collections.sort(getSelectedSeatingsCopy(), new Comparator<Seating>() {
                @Override
                public int compare(Seating first, Seating second) {
                    return Boolean.compare(second.isSelected(), first.isSelected());
                }
            });


            // Layout 0 builds the same date header as manageEventSchedule, but from
            // eventsSchedules and the event's first seating.
            if (eventType == 0) {
                StringBuilder header = new StringBuilder();
                header.append(Utilities.getFormattedDate(eventsSchedules.get(0).getEventDate(), "MM/dd/yyyy", "EEEE, MMM dd"));
                if (event.getPublishSchedule().isShowSeatingTime()) {
                    header.append(" at ").append(getEvent().getSchedules().get(0).getSeatings().get(0).getStartTime() + "-" + getEvent().getSchedules().get(0).getSeatings().get(0).getEndTime());
                }
                vOps.showSingleDaySingleSeating(header.toString(), eventsSchedules.get(0).getSeatings().get(0));
            } else if (eventType == 1) {
                // Without a different session per day, this layout shows the full flattened
                // seating list rather than the copy.
                if (!getEvent().getGuideline().isAllowDifferentSessionForEachDay())
                    vOps.showMultiDaySingleSeatings(eventsSchedules, eventsSeatings);
                else {
                    vOps.hideSchedules();
                    vOps.hideSeatingTime();
                    vOps.showDifferentTimingsForEachDayLabel(getSelectedSchedule(), getSelectedSeatingsCopy());
                }
            } else if (eventType == 2) {
                setMultiSeating(true);
                if (!getEvent().getGuideline().isAllowDifferentSessionForEachDay()) {
                    for (Seating seating1 : getSelectedSeatingsCopy()) {

                        if (seating1.isSelected()) {
                            seating1.setSeatingDisabled(false);
                        } else {
                            // Needs eventProperties to be loaded. If it is null, this throws, and
                            // the status and reservation steps below are skipped.
                            if (!getEventProperties().getEventPortalBooleanProperties().isAllowChangeTimingsInExistingReservation()) {
                                seating1.setSeatingDisabled(true);
                            }

                        }

                    }
                    // The view gets every schedule together with the sorted copy, so the reserved
                    // seating comes first.
                    vOps.showSingleDayMultiSeatings(eventsSchedules, getSelectedSeatingsCopy());
                } else {
                    vOps.hideSchedules();
                    vOps.hideSeatingTime();
                    vOps.showDifferentTimingsForEachDayLabel(getSelectedSchedule(), getSelectedSeatingsCopy());
                }

            } else if (eventType == 3) {
                setMultiSeating(true);
                if (!getEvent().getGuideline().isAllowDifferentSessionForEachDay()) {
                    for (Seating seating1 : getSelectedSeatingsCopy()) {

                        if (seating1.isSelected()) {
                            seating1.setSeatingDisabled(false);
                        } else {
                            if (!getEventProperties().getEventPortalBooleanProperties().isAllowChangeTimingsInExistingReservation()) {
                                seating1.setSeatingDisabled(true);
                            }

                        }

                    }
                    vOps.showMultiDayMultiSeatings(eventsSchedules, getSelectedSeatingsCopy());
                } else {
                    vOps.hideSchedules();
                    vOps.hideSeatingTime();
                    vOps.showDifferentTimingsForEachDayLabel(getSelectedSchedule(), getSelectedSeatingsCopy());
                }

            }
            // For a status S with three attendees, the text is "S: 3".
            String status = getReservationsCount(getMemberEventReservation());
            if (status != null) {
                vOps.showStatus(status);
            }
            // After sorting, index 0 is the reserved seating if any seating matched. An empty copy
            // throws here, and loadMemberEventReservation is then not called.
            if (getEvent().getGuideline().isAllowDifferentSessionForEachDay() && getSelectedSeatingsCopy() != null) {
                vOps.showAvailableCountValue(LABEL_AVAILABLE + getSelectedSeatingsCopy().get(0).getTotalAvailableGuests());

            }

            // A reservation that cannot be edited loses the reserve button before it is handed to
            // the view.
            if (!getMemberEventReservation().isEditableReservation()) {
                vOps.hideReserveButton();
                vOps.isEditableDifferentSeesion();
            }
            vOps.loadMemberEventReservation(getMemberEventReservation());

        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    /**
     * A variant of loadExistingReservation used when the screen is opened from a reservation. It
     * works on the live selectedSeatings instead of a copy, so its selection flags land on the
     * schedules' own Seating objects. It also rebuilds selectedSchedule and selectedSeatings from
     * the reserved days, writes the schedules back to the event, and reloads the event view. It
     * requires eventsSchedules, eventsSeatings and scheduleWithReservation to be set already.
     */
    @Override
    public void loadExistingReservationFromReservation() {
        try {
            setEditReservation(true);
            int eventType = checkEventType(getEvent());
            //SCHEDULE SELECTION
            if (eventsSchedules != null && !eventsSchedules.isEmpty() && getScheduleWithReservation() != null) {
                for (Schedule schedule : eventsSchedules) {
                    boolean scheduleExist = false;
                    for (Schedule reservation : getScheduleWithReservation()) {
                        if (reservation.getScheduleId() == schedule.getScheduleId()) {
                            scheduleExist = true;
                        }
                    }
                    schedule.setSelected(scheduleExist);
                }
                // Each selected schedule is added once. Single session events only
                // collect seatings that are already selected; type 2 collects all of them.
                getSelectedSchedule().clear();
                getSelectedSeatings().clear();
                for (Schedule sche : eventsSchedules) {
                    for (Seating seating : sche.getSeatings()) {
                        // Seatings on a day that is not reserved are cleared. Only seatings on
                        // reserved days reach the selection lists.
                        if (!sche.isSelected()) {
                            seating.setSelected(false);
                        } else {
                            if (!getSelectedSchedule().contains(sche))
                                getSelectedSchedule().add(sche);
                            if (eventType == 2) {
                                getSelectedSeatings().add(seating);
                            } else if (seating.isSelected()) {
                                getSelectedSeatings().add(seating);
                            }
                        }


                    }

                }
                // The event gets the schedules with their new flags, and the view reloads it so
                // the marked days are shown.
                getEvent().setSchedules(eventsSchedules);
                vOps.loadEvent(getEvent());
            }

//End: SCHEDULE SELECTION
            if (getSelectedSeatings() != null && !getSelectedSeatings().isEmpty() && getMemberEventReservation() != null) {
                for (Seating item : getSelectedSeatings()) {

                    boolean exist = false;
                    for (Seating rSeating : getSeatingWithReservation()) {
                        if (getMemberEventReservation().getSeatingNumber() == rSeating.getSeatingNumber() && item.getSeatingNumber() == rSeating.getSeatingNumber()) {
                            exist = true;

                        }
                    }
                    item.setSelected(exist);
                }
            }
            // Seatings are ordered by descending seatingId, so ids 5, 9, 7 become 9, 7, 5. Whether
            // a seating is selected plays no part in this order.
            Collections.sort(getSelectedSeatings(), new Comparator<Seating>() {
                @Override
                public int compare(Seating first, Seating second) {
                    return Integer.compare(second.getSeatingId(), first.getSeatingId());
                }
            });


            // Layout dispatch matches loadExistingReservation, but passes the live list instead of
            // the copy.
            if (eventType == 0) {
                StringBuilder header = new StringBuilder();
                header.append(Utilities.getFormattedDate(eventsSchedules.get(0).getEventDate(), "MM/dd/yyyy", "EEEE, MMM dd"));
                if (event.getPublishSchedule().isShowSeatingTime()) {
                    header.append(" at ").append(getEvent().getSchedules().get(0).getSeatings().get(0).getStartTime() + "-" + getEvent().getSchedules().get(0).getSeatings().get(0).getEndTime());
                }
                vOps.showSingleDaySingleSeating(header.toString(), eventsSchedules.get(0).getSeatings().get(0));
            } else if (eventType == 1) {
                if (!getEvent().getGuideline().isAllowDifferentSessionForEachDay())
                    vOps.showMultiDaySingleSeatings(eventsSchedules, eventsSeatings);
                else {
                    vOps.hideSchedules();
                    vOps.hideSeatingTime();
                    vOps.showDifferentTimingsForEachDayLabel(getSelectedSchedule(), getSelectedSeatings());
                }
            } else if (eventType == 2) {
                setMultiSeating(true);
                if (!getEvent().getGuideline().isAllowDifferentSessionForEachDay()) {
                    for (Seating seating1 : getSelectedSeatings()) {

                        if (seating1.isSelected()) {
                            seating1.setSeatingDisabled(false);
                        } else {
                            if (!getEventProperties().getEventPortalBooleanProperties().isAllowChangeTimingsInExistingReservation()) {
                                seating1.setSeatingDisabled(true);
                            }

                        }

                    }
                    vOps.showSingleDayMultiSeatings(eventsSchedules, getSelectedSeatings());
                } else {
                    vOps.hideSchedules();
                    vOps.hideSeatingTime();
                    vOps.showDifferentTimingsForEachDayLabel(getSelectedSchedule(), getSelectedSeatings());
                }

            } else if (eventType == 3) {
                setMultiSeating(true);
                if (!getEvent().getGuideline().isAllowDifferentSessionForEachDay()) {
                    for (Seating seating1 : getSelectedSeatings()) {

                        if (seating1.isSelected()) {
                            seating1.setSeatingDisabled(false);
                        } else {
                            if (!getEventProperties().getEventPortalBooleanProperties().isAllowChangeTimingsInExistingReservation()) {
                                seating1.setSeatingDisabled(true);
                            }

                        }

                    }
                    vOps.showMultiDayMultiSeatings(eventsSchedules, getSelectedSeatings());
                } else {
                    vOps.hideSchedules();
                    vOps.hideSeatingTime();
                    vOps.showDifferentTimingsForEachDayLabel(getSelectedSchedule(), getSelectedSeatings());
                }

            }
            String status = getReservationsCount(getMemberEventReservation());
            if (status != null) {
                vOps.showStatus(status);
            }
            // Index 0 is the seating with the highest seatingId, which need not be the reserved
            // one.
            if (getEvent().getGuideline().isAllowDifferentSessionForEachDay() && getSelectedSeatings() != null) {
                vOps.showAvailableCountValue(LABEL_AVAILABLE + getSelectedSeatings().get(0).getTotalAvailableGuests());

            }

            // Unlike loadExistingReservation, this path has no editable check before handing the
            // reservation to the view.
            vOps.loadMemberEventReservation(getMemberEventReservation());

        } catch (Exception e) {
            Utilities.log(e);
        }

    }

    /**
     * Builds the text "status: attendee count". It returns null only for a null reservation. A
     * null attendee list throws to the caller.
     */
    private String getReservationsCount(MemberEventReservation res) {
        if (res != null) {
            StringBuilder countBuider = new StringBuilder();
            countBuider.append(res.getStatus() + ": " + res.getAttendees().size());
            return countBuider.toString();
        }
        return null;
    }

    /**
     * Finds the member's reservation among all seatings, then applies the publish and reservation
     * rules. It sends the event's image, name, text, location, seating time and count visibility
     * to the view. Outside edit mode it then builds the schedule lists and the default selection.
     * It reads the stored event as well as the argument, so the event must have been stored first.
     */
    @Override
    public void manageEvent(EventExtended event) {

        try {


            // A null schedule list throws here, and nothing at all is shown.
            for (Schedule schedule : event.getSchedules()) {
                if (schedule.getSeatings() != null && !schedule.getSeatings().isEmpty()) {
                    for (Seating seating : schedule.getSeatings()) {
                        if (seating.getReservations() != null && !seating.getReservations().isEmpty()) {
                            for (MemberEventReservation reservation : seating.getReservations()) {

                                // A reservation matches by reservationId, or by parent reservation
                                // id when reservationId is above 0, or by member id. With
                                // reservationId 0, only member-id matches count. Every match is
                                // recorded, and the last match becomes memberEventReservation.
                                if (reservation != null && ((reservationId > 0 && (reservationId == reservation.getReservationId() || reservationId == reservation.getParentReservationId())) || (getMember().getMemberId() != null && getMember().getMemberId() == reservation.getMemberId()))) {
                                    setSingleSeatingWithReservation(seating);
                                    setSingleScheduleWithReservation(schedule);
                                    setMemberEventReservation(reservation);
                                    setSingleReservation(reservation);
                                    if (reservationId > 0) {
                                        if (reservationId == reservation.getReservationId() || reservationId == reservation.getParentReservationId()) {
                                            // The break only leaves the reservations loop of the
                                            // current seating. The seating and schedule loops go
                                            // on, so a later member-id match elsewhere can still
                                            // replace the chosen reservation.
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }

            // The reservation rules apply only once the properties are loaded. Without them, only
            // the view-reservations button is decided.
            if (event != null && getEventProperties() != null) {
                try {
                    if (getEvent() != null && getEvent().getPublishSchedule() != null && !getEvent().getPublishSchedule().isAllowCreateReservation()) {
                        vOps.hideReserveButton();
                        vOps.showMessage(MESSAGE_ONLINE_RESERVATION_NOT_ALLOWED);
                    } else if (getMember().getType() == 1 && (!getEvent().getPublishSchedule().isAllowCreateReservation() || !getEvent().getPublishSchedule().isAllowCreateReservationForGuest())) {
                        vOps.hideReserveButton();
                        vOps.showMessage(MESSAGE_ONLINE_RESERVATION_NOT_ALLOWED);
                    } else {
                        // Only an existing reservation (id above 0) leads on. From navigation
                        // source 2, a dialog offering "View" or "New" appears while reservations
                        // are allowed. From source 1, edit mode is entered directly.
                        if (getMemberEventReservation() != null && getMemberEventReservation().getReservationId() > 0) {
                            if (vOps.getNavigationFrom() == 2) {
                                if (reservationAllowedMessage(getEvent()) == null) {
                                    vOps.showInfoDialogForExistingReservation("", getEventProperties().getEventPortalLabels().getExistingReservationPopupMessage(), "View", "New");
                                }
                            } else if (vOps.getNavigationFrom() == 1) {
                                if (event.getSchedules() != null) {
                                    // eventsSchedules and eventsSeatings must be set before
                                    // loadExistingReservationFromReservation, which reads both.
                                    eventsSchedules = (ArrayList<Schedule>) event.getSchedules();
                                    setSeatings();
                                    vOps.loadEventSchedule(eventsSchedules);
                                }
                                loadExistingReservationFromReservation();
                            }

                        }
                    }
                } catch (Exception e) {
                    Utilities.log(e);
                }
            } else {
                if (event.getStatus() == Constants.EVENT_STATUS_NO_REGISTRATION_REQUIERED) {
                    vOps.showEventReservationNotRequired(getEventProperties() != null ? getEventProperties().getEventPortalLabels().getNoRegistrationRequiredMessage() : "No Registration Required");
                    vOps.hideViewReservationsButton();
                } else {
                    vOps.showViewReservationsButton();
                }
            }
            // This runs after the branch above, so it can hide a view-reservations button that was
            // just shown.
            if (!getEvent().getPublishSchedule().isPublishReservationsOnline()) {
                vOps.hideViewReservationsButton();
            }
            if (event.getImageInfo() != null && event.getImageInfo().getImageInfo() != null) {
                vOps.showEventImage(event.getImageInfo());
            }
            if (event.getName() != null) {
                vOps.showEventName(event.getName());
                vOps.showEventNameInside(event.getName());
            }

            // Stays empty for any other details type, or when the chosen source text is null or
            // empty.
            String contentString = "";
            BasePreferenceHelper basePreferenceHelper = new BasePreferenceHelper(this.context);
            if (basePreferenceHelper.getSettingsConfiguration().getEventDetailsType() == 1) {
                if (event.getDescription() != null && !event.getDescription().isEmpty())
                    contentString = event.getDescription();
            } else if (basePreferenceHelper.getSettingsConfiguration().getEventDetailsType() == 2) {
                // Type 2 passes the publish content through Jsoup's text() before the string is shown.
                // Type 1 shows the description unchanged.
                if (event.getPublishSchedule().getPublishContent() != null && !event.getPublishSchedule().getPublishContent().isEmpty())
                    contentString = org.jsoup.Jsoup.parse(event.getPublishSchedule().getPublishContent()).text();
            }

            vOps.showEventDetails(contentString);
            if (event.getLocationName() != null) {
                vOps.showEventLocation(event.getLocationName());
            }
            // Seating time is shown for multi-seating edit layouts or when publishing enables it.
            // A missing publish schedule hides it.
            if (event.getPublishSchedule() != null && isMultiSeating()) {
                vOps.showSeatingTime();
            } else if (event.getPublishSchedule() != null && event.getPublishSchedule().isShowSeatingTime()) {
                vOps.showSeatingTime();
            } else {
                vOps.hideSeatingTime();
            }
            if (getEventProperties() != null && getEventProperties().getEventPortalBooleanProperties().isShowAvailableSeatsCount()) {
                vOps.showAvailableCount();
            }
            // A non-null message, such as "Reservations are allowed from S to E", hides the
            // reserve button even if an earlier branch showed it.
            String validationMessage = reservationAllowedMessage(getEvent());
            if (validationMessage != null) {
                vOps.hideReserveButton();
                vOps.showMessage(validationMessage);
            }

            // An earlier navigation-1 load has already set edit mode, so this default build is
            // skipped in that case.
            if (!isEditReservation()) {
                if (event.getSchedules() != null) {
                    eventsSchedules = (ArrayList<Schedule>) event.getSchedules();
                    setSeatings();
                    // The deduplicated list is built from the freshly flattened seatings.
                    setEventSeatingsNotRepeating(eventsSeatings);
                    vOps.loadEventSchedule(eventsSchedules);
                }
                manageEventSchedule(getEvent());
            }


        } catch (Exception e) {
            Utilities.log(e);
        }


    }


    /**
     * Keeps the first seating for each seating code, in order. Codes A, B, A give [A, B] using the
     * first A. A null input leaves the previous list in place, and a null code throws.
     */
    private void setEventSeatingsNotRepeating(ArrayList<Seating> eventsSeatings) {

        if (eventsSeatings != null) {
            this.eventSeatingsNotRepeating = new ArrayList<>();
            for (Seating seating : eventsSeatings) {
                boolean available = true;
                for (Seating core : eventSeatingsNotRepeating) {
                    if (seating.getSeatingCode().equals(core.getSeatingCode())) {
                        available = false;
                    }
                }
                if (available)
                    this.eventSeatingsNotRepeating.add(seating);
            }

        }
    }

    /**
     * Flattens the seatings of every schedule into eventsSeatings, skipping schedules whose
     * seating list is null. If eventsSchedules is null, the old list stays.
     */
    private void setSeatings() {

        if (eventsSchedules != null) {
            eventsSeatings = new ArrayList<>();
            for (Schedule schedule : eventsSchedules) {
                if (eventsSeatings != null && schedule.getSeatings() != null) {
                    eventsSeatings.addAll(schedule.getSeatings());
                }
            }

        }
    }


    /**
     * Returns the position of the first selected seating. With no selection it returns the list
     * size, for example 3 for three seatings, which is past the end for callers that index with
     * it. An empty list gives 0.
     */
    private int findIndexOfSelectedSeating() {
        int index = 0;

        if (getSelectedSeatings() != null && getSelectedSeatings().size() > 0) {
            for (Seating seating : getSelectedSeatings()) {
                if (seating.isSelected()) {
                    break;
                }
                index++;
            }
        }

        return index;
    }


    @Override
    public ArrayList<Seating> getSelectedSeatings() {
        return selectedSeatings;
    }

    public void setSelectedSeatings(ArrayList<Seating> selectedSeatings) {
        this.selectedSeatings = selectedSeatings;
    }

    /**
     * Marks the schedule selected and appends it, creating the list on first use. Repeated calls
     * with the same schedule add duplicates.
     */
    public void setSingleScheduleWithReservation(Schedule singleScheduleWithReservation) {
        singleScheduleWithReservation.setSelected(true);
        if (getScheduleWithReservation() != null) {
            getScheduleWithReservation().add(singleScheduleWithReservation);
        } else {
            List<Schedule> scheduleList = new ArrayList<>();
            scheduleList.add(singleScheduleWithReservation);
            setScheduleWithReservation(scheduleList);
        }
    }


    @Override
    public List<Seating> getSeatingWithReservation() {
        return seatingWithReservation;
    }

    public void setSeatingWithReservation(List<Seating> seatingWithReservation) {
        this.seatingWithReservation = seatingWithReservation;
    }

    @Override
    public boolean isEditReservation() {
        return editReservation;
    }

    public void setEditReservation(boolean editReservation) {
        this.editReservation = editReservation;
    }

    public List<Schedule> getScheduleWithReservation() {
        return scheduleWithReservation;
    }

    public void setScheduleWithReservation(List<Schedule> scheduleWithReservation) {
        this.scheduleWithReservation = scheduleWithReservation;
    }

    /**
     * Does the same for seatings. The seating is marked selected, so it starts out chosen on the
     * screen.
     */
    public void setSingleSeatingWithReservation(Seating singleSeatingWithReservation) {
        singleSeatingWithReservation.setSelected(true);
        if (getSeatingWithReservation() != null) {
            getSeatingWithReservation().add(singleSeatingWithReservation);
        } else {
            List<Seating> scheduleList = new ArrayList<>();
            scheduleList.add(singleSeatingWithReservation);
            setSeatingWithReservation(scheduleList);
        }

    }

    /**
     * Codes are 1 for several days with one session on the first day, 3 for several days with
     * several sessions, 2 for one day with several sessions, and 0 for one day with one session.
     * For example, three days whose first has two seatings give 3. No schedules, or a first day
     * with no seatings, fall back to 0. A null seating list on a multi-day event throws to the
     * caller.
     */
    public int checkEventType(EventExtended event) {
        if (event.getSchedules() != null && event.getSchedules().size() > 1 && event.getSchedules().get(0).getSeatings() != null && event.getSchedules().get(0).getSeatings().size() == 1) {
            return 1; // Multi Day Single Session
        } else if (event.getSchedules() != null && event.getSchedules().size() > 1 && event.getSchedules().get(0).getSeatings().size() > 1) {
            return 3; // Multi Day Multi Session
        } else if (event.getSchedules() != null && event.getSchedules().size() == 1 && event.getSchedules().get(0).getSeatings().size() > 1) {
            return 2;//(Single Day Multi Session)
        } else if (event.getSchedules() != null && event.getSchedules().size() == 1 && event.getSchedules().get(0).getSeatings().size() == 1) {
            return 0; // (Single Day Single Session)
        }
        return 0;
    }


    /**
     * Toggles a day and the seating with the tapped seating's code on that day. The first selected
     * day in selectedSchedule then drives the seating picker, count and capacity check. It returns
     * the number of selected days as text, or "0" after an error.
     */
    @Override
    public String handleSelectedDay(Schedule schedule, Seating seating) {
        try {

            int scheduleCount = 0;
            boolean firstSelectedScheduleSeat = false;
            if (schedule != null) {
                // Tapping a selected day deselects it together with its matching seating. Tapping
                // an unselected day selects both.
                schedule.setSelected(!schedule.isSelected());
                for (Seating seatingLocal : schedule.getSeatings()) {
                    if (seating.getSeatingCode().equals(seatingLocal.getSeatingCode())) {
                        if (!schedule.isSelected()) {
                            seatingLocal.setSelected(false);
                        } else {
                            seatingLocal.setSelected(true);
                        }
                    }

                }

            }

            for (Schedule innerSchedule : getSelectedSchedule()) {
                if (innerSchedule.isSelected()) {
                    scheduleCount = scheduleCount + 1;
                    // Only the first selected day refills selectedSeatings. A day with a single
                    // seating has that seating forced on, so an index can be found.
                    if (!firstSelectedScheduleSeat) {
                        if (innerSchedule.getSeatings().size() == 1) {
                            innerSchedule.getSeatings().get(0).setSelected(true);
                        }
                        getSelectedSeatings().clear();
                        getSelectedSeatings().addAll(innerSchedule.getSeatings());
                        firstSelectedScheduleSeat = true;
                        int selectedSeatingIndex = findIndexOfSelectedSeating();
                        vOps.showSelectedSeatings(getSelectedSeatings(), selectedSeatingIndex);
                        vOps.showAvailableCountValue(LABEL_AVAILABLE + getSelectedSeatings().get(selectedSeatingIndex).getTotalAvailableGuests());
                        ifSeatingCapacityFull(innerSchedule.getSeatings().get(selectedSeatingIndex));
                    }
                }//Check Selected
            }
            // If the tap left no day selected, the tapped day is selected again, so the last day
            // cannot be removed, and "1" is returned. With two days selected, tapping one leaves 1
            // and returns "1".
            if (scheduleCount == 0) {
                schedule.setSelected(true);
                for (Seating seatingLocal : schedule.getSeatings()) {
                    if (seating.getSeatingCode().equals(seatingLocal.getSeatingCode())) {
                        seatingLocal.setSelected(true);
                    }
                }
                getSelectedSeatings().clear();
                getSelectedSeatings().addAll(schedule.getSeatings());
                int selectedSeatingIndex = findIndexOfSelectedSeating();
                vOps.showSelectedSeatings(getSelectedSeatings(), selectedSeatingIndex);
                vOps.showAvailableCountValue(LABEL_AVAILABLE + getSelectedSeatings().get(selectedSeatingIndex).getTotalAvailableGuests());
                ifSeatingCapacityFull(schedule.getSeatings().get(selectedSeatingIndex));
                scheduleCount = scheduleCount + 1;
            }
            return Integer.toString(scheduleCount);

        } catch (Exception e) {
            Utilities.log(e);
        }
        return Integer.toString(0);
    }

    /**
     * Selects the tapped seating and deselects every other seating in selectedSeatings, comparing
     * by seating code. It copies the choice onto every selected day, then runs the capacity check
     * and shows the count. It returns false only for a null seating or an error.
     */
    @Override
    public boolean handleSelectedSeating(Seating seating) {
        try {
            if (seating != null) {


                //UnSelected other seatings.
                seating.setSelected(true);
                for (Seating local : getSelectedSeatings()) {
                    if (!local.getSeatingCode().equals(seating.getSeatingCode())) {
                        local.setSelected(false);
                    }
                }
                updateOnAllSchedule(seating);
                ifSeatingCapacityFull(seating);
                vOps.showAvailableCountValue(LABEL_AVAILABLE + seating.getTotalAvailableGuests());
                return true;
            }

        } catch (Exception e) {
            Utilities.log(e);
        }
        return false;
    }

    /**
     * The multi-session variant replaces selectedSeatings with the caller's list when it is given,
     * then checks capacity across all of them. A null list keeps the current contents.
     */
    @Override
    public boolean handleSelectedSeating(Seating seating, ArrayList<Schedule> selectedSchedule, ArrayList<Seating> selectedSeatings) {
        try {
            if (seating != null) {

                seating.setSelected(true);
                if (selectedSeatings != null) {
                    getSelectedSeatings().clear();
                    getSelectedSeatings().addAll(selectedSeatings);

                }
                ifSeatingCapacityFullForMultipleSession(getSelectedSeatings());
                vOps.showAvailableCountValue(LABEL_AVAILABLE + seating.getTotalAvailableGuests());
                return true;
            }

        } catch (Exception e) {
            Utilities.log(e);
        }
        return false;
    }

    /*this method will manage other schedule that has same seating */
    private void updateOnAllSchedule(Seating seatingSclected) {
        // On each selected day, the seating with the chosen code is selected and the others are
        // cleared. With code B chosen, a day holding A and B ends with only B set, and unselected
        // days keep their flags.
        try {
            if (getSelectedSchedule() != null && getSelectedSchedule().size() > 0) {
                for (Schedule schedule : getSelectedSchedule()) {
                    if (schedule.isSelected()) {
                        for (Seating seating : schedule.getSeatings()) {
                            if (seatingSclected.getSeatingCode().equals(seating.getSeatingCode())) {
                                seating.setSelected(true);
                            } else {
                                seating.setSelected(false);
                            }
                        }
                    }

                }

            }
        } catch (Exception e) {
            Utilities.log(e);
        }

    }

    public EventPropertiesDetails getEventProperties() {
        return eventProperties;
    }

    public void setEventProperties(EventPropertiesDetails eventProperties) {
        this.eventProperties = eventProperties;
    }

    /**
     * Uses the cached properties when present. Otherwise it fetches them only for a positive site
     * id, and a site id of 0 or less produces no view call. A failed fetch shows a message and
     * navigates back, just as a failed event fetch does.
     */
    @Override
    public void getEventProperties(EventExtended event_) {

        try {
            if (getEventProperties() == null) {
                if (event_ != null && event_.getSiteId() > 0) {
                    vOps.showLoaders();
                    eventManager.loadEventProperties(event_.getSiteId(), new OnFetchData() {
                        @Override
                        public void receivedData(Response response) {
                            // As in getEventDetails, the loaders are hidden before the response is
                            // checked.
                            vOps.hideLoaders();
                            if (response.isValid() && response.getResponse() != null) {
                                setEventProperties((EventPropertiesDetails) response.getResponse());
                                if (getEventProperties() != null) {
                                    vOps.loadEventProperties(getEventProperties());
                                }

                            } else {
                                if (response.getResponse() == null && response.getResponseMessage() != null) {
                                    vOps.showMessage(response.getResponseMessage());
                                } else {
                                    vOps.showMessage(context.getString(R.string.str_some_thing_wrong));
                                }
                                vOps.navigateBack();
                            }

                        }
                    });


                }

            } else {
                vOps.loadEventProperties(getEventProperties());
            }
        } catch (Exception e) {
            Utilities.log(e);
            vOps.showMessage(context.getString(R.string.str_some_thing_wrong));
            vOps.navigateBack();
        }

    }

    @Override
    public List<MemberEventReservation> getAllReservations() {
        return allReservations;
    }

    public void setAllReservations(List<MemberEventReservation> reservations) {
        allReservations = reservations;
    }

    /**
     * Appends without checking, so the same reservation matched twice appears twice.
     */
    public void setSingleReservation(MemberEventReservation reservation) {
        getAllReservations().add(reservation);

    }


    public ArrayList<Seating> getSelectedSeatingsCopy() {
        return selectedSeatingsCopy;
    }

    public void setSelectedSeatingsCopy(ArrayList<Seating> selectedSeatingsCopy) {
        this.selectedSeatingsCopy = selectedSeatingsCopy;
    }

    /**
     * Returns why a reservation cannot be made now, or null if it can. The date test reads the
     * stored event while the dates come from the argument. With start S and end E the text is
     * "Reservations are allowed from S to E". With only an end date it reads "Reservations are
     * allowed from  to E". A null argument fails in the status test, and null is returned after
     * logging.
     */
    private String reservationAllowedMessage(EventExtended eventExtended) {
        try {
            if (eventExtended != null && !getEvent().getPublishSchedule().isReservationAllowedToday()) {
                String dateMsg = "Reservations are allowed from ";
                if (eventExtended.getPublishSchedule().getPublishStartDate() != null) {
                    dateMsg = "Reservations are allowed from " + eventExtended.getPublishSchedule().getPublishStartDate();
                }
                if (eventExtended.getPublishSchedule().getPublishEndDate() != null) {
                    dateMsg = dateMsg + " to " + eventExtended.getPublishSchedule().getPublishEndDate();
                }
                return dateMsg;
            } else if (eventExtended.getStatus() != Constants.EVENT_STATUS_OPEN_FOR_RESERVATIONS || eventExtended.getStatus() == Constants.EVENT_STATUS_NO_REGISTRATION_REQUIERED) {
                return "Reservations not allowed in Event";
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
        return null;
    }

    /**
     * Tests the stored event in order: reservation window, soft close, no registration required,
     * then not open. It returns the first message that applies, or null if the event is open today
     * or the lookup threw.
     */
    private String registrationAllowCheckMsg() {

        try {
            if (!getEvent().getPublishSchedule().isReservationAllowedToday()) {
                String dateMsg = "Reservations are allowed from ";
                if (event.getPublishSchedule().getPublishStartDate() != null) {
                    dateMsg = "Reservations are allowed from " + event.getPublishSchedule().getPublishStartDate();
                }
                if (event.getPublishSchedule().getPublishEndDate() != null) {
                    dateMsg = dateMsg + " to " + event.getPublishSchedule().getPublishEndDate();
                }
                return dateMsg;
            } else if (event.getStatus() == Constants.EVENT_STATUS_SOFT_CLOSE) {
                return "Soft Close";
            } else if (event.getStatus() == Constants.EVENT_STATUS_NO_REGISTRATION_REQUIERED) {
                return "No Registration Required";
            } else if (event.getStatus() != Constants.EVENT_STATUS_OPEN_FOR_RESERVATIONS) {
                return "Reservations not allowed in Event";
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
        return null;
    }


    public boolean isMultiSeating() {
        return multiSeating;
    }

    public void setMultiSeating(boolean multiSeating) {
        this.multiSeating = multiSeating;
    }

    /**
     * Returns "start-end" for a seating, for example "10:00-11:00" when those are its times, or ""
     * for a null seating.
     */
    @Override
    public String getSeatingTime(Seating selectedSeatings) {
        try {
            if (selectedSeatings != null) {
                StringBuilder header = new StringBuilder();
                header.append(selectedSeatings.getStartTime() + "-" + selectedSeatings.getEndTime());
                return header.toString();
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
        return "";
    }

    public int getReservationId() {
        return reservationId;
    }

    public void setReservationId(int reservationId) {
        this.reservationId = reservationId;
    }

    public EventExtended getEvent() {
        return event;
    }

    public void setEvent(EventExtended event) {
        this.event = event;
    }

    public ArrayList<Schedule> getSelectedSchedule() {
        return selectedSchedule;
    }

    public void setSelectedSchedule(ArrayList<Schedule> selectedSchedule) {
        this.selectedSchedule = selectedSchedule;
    }

    public MemberEventReservation getMemberEventReservation() {
        return memberEventReservation;
    }

    public void setMemberEventReservation(MemberEventReservation memberEventReservation) {
        this.memberEventReservation = memberEventReservation;
    }

    public EventDetailsVOps getvOps() {
        return vOps;
    }

    public EventManagerExtended getEventManager() {
        return eventManager;
    }

    public Member getMember() {
        return member;
    }


}
