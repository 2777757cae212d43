/*
 * Lets the user search members for an event reservation and build its attendee list. Each pick is
 * checked locally against head-count and member-type limits and then sent to the server for
 * validation. onCreate reads the event, the current attendees, the reservation and the per-type
 * counts from the arguments. A candidate is appended to a working copy that is sent for
 * validation, and only an approved result joins the confirmed attendees and counts, after which
 * the working copy is reset to match them. The top bar tick returns the attendees and the add-on
 * charge to the caller.
 */
package com.normevo.ccreakta.fragments.events.eventsextended;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.events.EventManagerExtended;
import com.normevo.ccreakta.dao.events.EventPropertiesDetails;
import com.normevo.ccreakta.dao.events.MemberEventReservation;
import com.normevo.ccreakta.fragments.MemberSearchFragment;
import com.normevo.ccreakta.model.PopupMessage;
import com.normevo.ccreakta.model.event.AddonCharge;
import com.normevo.ccreakta.model.event.Attendee;
import com.normevo.ccreakta.model.event.EventAttendeeWrapperExtended;
import com.normevo.ccreakta.model.event.EventExtended;
import com.normevo.ccreakta.model.event.EventMemberSearchExtended;
import com.normevo.ccreakta.model.event.EventReservationLimit;
import com.normevo.ccreakta.model.event.Message;
import com.normevo.ccreakta.model.event.Schedule;
import com.normevo.ccreakta.utils.Utilities;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@Instrumented
public class EventMemberSearchFragmentExtended extends MemberSearchFragment {

    public static final String EVENT_PROPERTIES = "event_properties";
    public static final String EVENT_RESERVATION = "event_reservation";
    public static final String MEMBER_TYPE_COUNT = "member_type_count";
    public static final String SHOW_ONLY_GUESTS = "only_guest_screen";
    public static final String RESERVATION_ATTENDEES = "reservation_attendee";
    public static final String SHOW_ADULT_CHILD = "show_adult_child";

    public static final String GUEST_CREATE_RESERVATION_NOT_ALLOWED = "Guest is not allowed to create reservation";

    /**
     * Static, so it is shared by every instance and only incremented in this class. Each call to
     * addAttendee raises it, and guests take it as a negative member number: the third add yields
     * "-3".
     */
    public static int additionalGuestCount = 0;

    private EventExtended event;
    private boolean showOnlyGuestScreen = false;
    /**
     * Remaining head-count room; -1 means no cap. setEvent sets it only when the event's max head
     * count is positive.
     */
    private int maxMembers = -1;
    /**
     * Confirmed attendees, that is, those already approved. This is the list returned to the
     * caller from the top bar.
     */
    private ArrayList<Attendee> attendees = new ArrayList<>();
    private EventMemberSearchExtended eventMemberSearch;
    private Member addedMember;
    private int totalAvaialbleGuests = 0;
    /**
     * Maps a member type id to the number of attendees of that type. It is checked against the
     * event's reservation limits before an add.
     */
    private Map<Integer, Integer> memberTypeCount = new HashMap<>();
    private AddonCharge addonCharge;

    private int selectedMode = 0;
    private final int MODE_GUEST_ALLOWED = 2;
    private final int MODE_GUEST_ALLOWED_MEMBER_ONLY = 3;
    private final int MODE_MEMBER_ONLY = 4;
    /**
     * Working copy that holds the confirmed attendees plus any candidate awaiting validation. It
     * is refilled in place (clear, then addAll) rather than replaced, and onCreate hands it to the
     * reservation as its attendee list.
     */
    private ArrayList<Attendee> tempEventAttendee = new ArrayList<>();
    private MemberEventReservation memberEventReservation;
    EventPropertiesDetails eventProperties;
    private boolean onTopBarClick;
    private boolean showAdultChild = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Switches the parent search to event mode before the arguments are read.
        searchType = SearchType.EVENT;
        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                String jsonEvent = bundle.getString(Constants.KEY_EVENT);
                // setEvent runs here, before attendees is read from the arguments, so it computes
                // maxMembers against the list as it stands at this point.
                setEvent(gson.fromJson(jsonEvent, EventExtended.class));
                showOnlyGuestScreen = getArguments().getBoolean(SHOW_ONLY_GUESTS);
                showAdultChild = getArguments().getBoolean(SHOW_ADULT_CHILD);
                String attendeeJson = getArguments().getString(RESERVATION_ATTENDEES);
                Type type = new TypeToken<ArrayList<Attendee>>() {
                }.getType();
                attendees = gson.fromJson(attendeeJson, type);
                if (getArguments().containsKey(EVENT_RESERVATION)) {
                    String eventReservationJson = getArguments().getString(EVENT_RESERVATION);
                    memberEventReservation = gson.fromJson(eventReservationJson, MemberEventReservation.class);
                    // The reservation's event id and attendee list are overwritten with this
                    // fragment's event and working copy, whatever the JSON carried.
                    memberEventReservation.setEventId(getEvent().getEventId());
                    memberEventReservation.setAttendees(tempEventAttendee);
                }
                if (getArguments().containsKey(EVENT_PROPERTIES)) {
                    String eventPropsJson = getArguments().getString(EVENT_PROPERTIES);
                    eventProperties = gson.fromJson(eventPropsJson, EventPropertiesDetails.class);
                }
                // Without this argument the per-type counts stay an empty map, and no count is
                // ever incremented (see addAttendee).
                if (getArguments().containsKey(MEMBER_TYPE_COUNT)) {
                    Type mapType = new TypeToken<Map<Integer, Integer>>() {
                    }.getType();
                    String mapJson = getArguments().getString(MEMBER_TYPE_COUNT);
                    memberTypeCount = gson.fromJson(mapJson, mapType);
                }
                // Starts the working copy equal to the confirmed attendees.
                tempEventAttendee.addAll(attendees);
            }
        } catch (Exception ex) {
            Utilities.log(ex);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            btnAddGuestNew.setVisibility(View.GONE);
            if (showOnlyGuestScreen) {
                // INVISIBLE keeps the member list's layout space while hiding it on the
                // guests-only screen.
                recyclerView2.setVisibility(View.INVISIBLE);
            }
            if (showAdultChild) {
                linAdultChild.setVisibility(View.VISIBLE);
            }
            // The event guideline decides the mode; when guests are not allowed, the
            // additional-guests section is also hidden.
            if (event.getGuideline().isAllowGuests()) {
                selectedMode = MODE_GUEST_ALLOWED;
            } else {
                linAdditionalGuests.setVisibility(View.GONE);
                selectedMode = MODE_MEMBER_ONLY;
            }
            linForFutureUsage.setVisibility(View.GONE);
        } catch (Exception ex) {
            Utilities.log(ex);
        }
    }

    /**
     * Shows the additional-guests section and marks every loaded member selected, then redraws the
     * list.
     */
    public void enableGuests() {
        try {
            linAdditionalGuests.setVisibility(View.VISIBLE);
            if (members != null && !members.isEmpty()) {
                for (Member member : members) {
                    member.setSelected(true);
                }
            }
            recyclerAdapter2.notifyDataSetChanged();
        } catch (Exception ex) {
            Utilities.log(ex);
        }
    }

    /**
     * Hides the additional-guests section. Members of type 2 stay selected and all other members
     * are deselected.
     */
    public void disableGuests() {
        try {
            linAdditionalGuests.setVisibility(View.GONE);
            if (members != null && !members.isEmpty()) {
                for (Member member : members) {
                    if (member.getType() != 2) {
                        member.setSelected(false);
                    } else {
                        member.setSelected(true);
                    }
                }
            }
            recyclerAdapter2.notifyDataSetChanged();
        } catch (Exception ex) {
            Utilities.log(ex);
        }
    }

    @Override
    protected void onRequestSearchQuery() {
        // The shared search object takes the current text and page before every load. Its page
        // number also decides in the callback whether results replace or extend the list.
        eventMemberSearch.setQuery(getSearchText());
        eventMemberSearch.setPageNumber(getPageNumber());
        memberManager.loadMembersForEvent(eventMemberSearch,
                new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        hideLoader();
                        if (response.isValid()) {
                            // A first page replaces the list, while a further page appends, so
                            // paging accumulates results.
                            if (eventMemberSearch.getPageNumber() == 0 && members != null && !members.isEmpty()) {
                                members.clear();
                                recyclerAdapter2.notifyDataSetChanged();
                            }
                            if (response.getResponse() != null && response.getResponse() instanceof List) {
                                ArrayList loadedMembers = (ArrayList) response.getResponse();
                                if (loadedMembers != null) {
                                    members.addAll(loadedMembers);
                                    if (members != null && !members.isEmpty()) {
                                        // removeSelf runs on the merged list each time, before the
                                        // list is handed to the adapter.
                                        removeSelf(members);
                                        recyclerAdapter2.setMembers(members);
                                        recyclerAdapter2.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    }
                }
        );
    }

    /**
     * Sends the reservation, with the working copy as its attendee list, to the server. The
     * returned add-on charge is always stored. When forAdd is true, the returned message decides
     * whether the candidate is added; when false, the call only refreshes the charge.
     */
    private void validateAttendee(final Attendee eventAttendee,
                                  final boolean forAdd) {
        try {
            EventManagerExtended eventManager = new EventManagerExtended(getActivity());
            memberEventReservation.setEventId(getEvent().getEventId());
            // The reservation's start date is taken from the event date of its first schedule
            // entry, when any entry exists.
            if (memberEventReservation.getSchedule() != null && !memberEventReservation.getSchedule().isEmpty()) {
                Schedule schedule = memberEventReservation.getSchedule().get(0);
                schedule.getEventDate();
                memberEventReservation.setReservationStartDate(memberEventReservation.getSchedule().get(0).getEventDate());
            }
            if (memberEventReservation != null && memberEventReservation.getReservationId() > 0 && memberEventReservation.getReservationCreationDate() != null) {
                memberEventReservation.getReservationCreationDate();
            }

            eventManager.getValidatedAttendeeWithAddon(memberEventReservation,
                    new OnFetchData() {
                        @Override
                        public void receivedData(Response response) {
                            EventAttendeeWrapperExtended eventAttendeeWrapper = (EventAttendeeWrapperExtended) response.getResponse();
                            if (eventAttendeeWrapper.getAddonCharge() != null) {
                                setAddonCharge(eventAttendeeWrapper.getAddonCharge());
                            }
                            // An add proceeds only through message type 0, or through a warning
                            // the user overrides. A missing message or any other type adds
                            // nothing.
                            if (forAdd) {
                                try {
                                    if (eventAttendeeWrapper.getMessage() != null) {
                                        Message msg = eventAttendeeWrapper.getMessage();
                                        String msgText = "";

                                        if (msg != null) {
                                            if (msg.getMessages() != null) {
                                                Iterator itr = msg.getMessages().iterator();
                                                while (itr.hasNext()) {
                                                    // Each message line is prefixed with a newline:
                                                    // messages "A" and "B" give "\nA\nB".
                                                    msgText += "\n" + (String) itr.next();
                                                }
                                            }
                                        }

                                        // A restriction drops the candidate by resetting the
                                        // working copy to the confirmed attendees, then shows the
                                        // text.
                                        if (msg.getMessageType() == PopupMessage.POPUP_MESSAGE_RESTRICTION) {
                                            tempEventAttendee.clear();
                                            tempEventAttendee.addAll(attendees);
                                            showInfoDialog(msgText);
                                        } else if (msg.getMessageType() == PopupMessage.POPUP_MESSAGE_WARNING) {
                                            // On a warning, choosing "Override" adds the attendee;
                                            // "Cancel" resets the working copy to the confirmed
                                            // attendees.
                                            showInfoDialog("", msgText, "Override", "Cancel", new OnItemClickCallback() {
                                                @Override
                                                public void onItemClicked(Object item) {
                                                    addAttendee(eventAttendeeWrapper.getAttendee());
                                                }
                                            }, new OnItemClickCallback() {
                                                @Override
                                                public void onItemClicked(Object item) {
                                                    tempEventAttendee.clear();
                                                    tempEventAttendee.addAll(attendees);
                                                }
                                            });
                                        } else if (msg.getMessageType() == 0) {
                                            addAttendee(eventAttendeeWrapper.getAttendee());
                                        }
                                    }
                                } catch (Exception ex) {
                                    Utilities.log(ex);
                                }
                            }
                        }
                    }
            );
        } catch (Exception ex) {
            Utilities.log(ex);
        }
    }

    @Override
    protected void addSelectedMember(Member member) {
        boolean isDuplicate = false;
        // Only system members, those with a non-zero id, are checked for duplicates, so guests
        // with id 0 are never rejected as repeats.
        if (member.getMemberId() != 0) {
            isDuplicate = attendees.stream().filter(s -> s.getMemberId() == member.getMemberId()).findFirst().isPresent();
        }
        if (!isDuplicate) {
            Attendee eventAttendee = member.eventAttendeeNew();
            eventAttendee.setIsGuest(member.getMemberId() == 0);
            eventAttendee.setSystemMember(member.getMemberId() != 0);
            // Guest status depends on the reservation status. "Waiting" gives waiting, a null
            // status gives unchecked, and any other status leaves whatever eventAttendeeNew set.
            if (memberEventReservation.getStatus() != null) {
                if (memberEventReservation.getStatus().equals("Waiting")) {
                    eventAttendee.setGuestStatus(Constants.GUEST_STATUS_WAITING);
                }
            } else {
                eventAttendee.setGuestStatus(Constants.GUEST_STATUS_UNCHECKED);
            }

            if (isAttendeeValidatedProperties(eventAttendee)) {
                // The member is kept so addAttendee can pass it to the parent list once validation
                // approves it.
                addedMember = member;

                tempEventAttendee.add(eventAttendee);
                validateAttendee(eventAttendee, true);
            }
        } else {
            Toast.makeText(getContext(), "This member is already in member list", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void deleteMember(int position, boolean isAdultChild) {
        try {
            // A position past the end is ignored, so nothing is removed and neither the counts nor
            // the parent list change.
            if (attendees.size() > position) {
                Attendee removed = attendees.remove(position);
                if (removed != null && removed.getMemberTypeId() != null) {
                    Integer count = memberTypeCount.get(removed.getMemberTypeId());
                    // The count of the removed member's type is lowered but never taken below
                    // zero, and a type missing from the map is left alone.
                    if (count != null && count > 0) {
                        memberTypeCount.put(removed.getMemberTypeId(), count - 1);
                    }
                }
                tempEventAttendee.clear();
                tempEventAttendee.addAll(attendees);
                if (attendees.size() > 0) {
                    // Revalidates the remaining list only to refresh the add-on charge; with no
                    // attendees left, the charge is cleared.
                    validateAttendee(attendees.get(0), false);
                } else {
                    setAddonCharge(null);
                }
                super.deleteMember(position, isAdultChild);
                hideKeyboard();
            }
        } catch (Exception ex) {
            Utilities.log(ex);
        }
    }

    /**
     * Returns false, and shows a toast, when no more attendees may be added. With maxMembers 7 and
     * 7 attendees, a head-count action of 0 blocks the add. Any other action only warns and still
     * allows it.
     */
    private boolean isAttendeeValidatedProperties(Attendee eventAttendee) {
        boolean status = true;
        if (maxMembers < 0 || attendees.size() < maxMembers) {
        } else if (event.getGuideline().getMaxHeadCountAction() == 0) {
            Toast.makeText(getContext(), "No more attendees can be added to Reservation!", Toast.LENGTH_SHORT).show();
            status = false;
        } else {
            if (event.getGuideline().getMaxHeadCounts() > 0) {
                Toast.makeText(getContext(), "Maximum Attendees limit(" + event.getGuideline().getMaxHeadCounts() + ") has been reached for reservation!", Toast.LENGTH_SHORT).show();
            }
        }

        if (status) {
            // Checked only when the head-count test passed. The first reservation limit that
            // matches the attendee's member type and is already full blocks the add. For example,
            // a limit of 2 with a count of 2 stops it.
            for (EventReservationLimit resLimit : event.getReservationLimits()) {
                if (eventAttendee.getMemberTypeId() != null &&
                        resLimit.getMemberTypeId() == eventAttendee.getMemberTypeId()) {
                    // A type missing from memberTypeCount counts as zero reservations.
                    Integer typeCount = memberTypeCount.get(resLimit.getMemberTypeId());
                    if ((typeCount != null ? typeCount : 0) >= resLimit.getMaximumReservationsAllowed()) {
                        Toast.makeText(getContext(), "Max limit exceeds for Member Type " + resLimit.getMemberTypeName(), Toast.LENGTH_SHORT).show();
                        status = false;
                        break;
                    }
                }
            }
        }
        return status;
    }

    /**
     * Commits a validated attendee to the confirmed list and updates the counts. It then resets
     * the working copy to the confirmed attendees.
     */
    private void addAttendee(Attendee attendee) {
        try {
            additionalGuestCount++;
            if (attendee != null) {
                // Non-system attendees are stored as guests, with member id 0 and a negative
                // member number taken from additionalGuestCount.
                if (!attendee.isSystemMember()) {
                    attendee.setMemberId(0);
                    attendee.setMemberNumber("-" + additionalGuestCount);
                }
            }
            // Guest status is saved here and written back after the parent call, so the attendee
            // keeps the status it had on entry.
            String status = attendee.getGuestStatus();
            // Only types already present in memberTypeCount are incremented, so an empty map or an
            // unknown type is never counted.
            if (!memberTypeCount.isEmpty()) {
                if (attendee.getMemberTypeId() != null) {
                    Integer integer = memberTypeCount.get(attendee.getMemberTypeId());
                    if (integer != null) {
                        memberTypeCount.put(attendee.getMemberTypeId(), (integer + 1));
                    }
                }
            }
            if (addedMember != null) {
                super.addSelectedMember(addedMember);
                addedMember = null;
            }
            attendee.setGuestStatus(status);
            attendees.add(attendee);
            tempEventAttendee.clear();
            tempEventAttendee.addAll(attendees);
        } catch (Exception ex) {
            Utilities.log(ex);
        }
    }

    public AddonCharge getAddonCharge() {
        return addonCharge;
    }

    public void setAddonCharge(AddonCharge addonCharge) {
        this.addonCharge = addonCharge;
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        // The tick does nothing until there is a callback and at least one attendee. It refuses
        // when guests may not create reservations and the first attendee is a guest.
        customTopBar.setRightMenuClickListener(R.drawable.ic_white_tick, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onSelectCallback != null && !attendees.isEmpty()) {
                    if (!getEvent().getPublishSchedule().isAllowCreateReservationForGuest() && !attendees.get(0).isSystemMember()) {
                        showInfoDialog(GUEST_CREATE_RESERVATION_NOT_ALLOWED);
                    } else {
                        onTopBarClick = true;
                        // The caller receives two callbacks with the same request code: first the
                        // attendee list, then the add-on charge, which may be null. The screen
                        // then closes.
                        onSelectCallback.onReceived(attendees, getTargetRequestCode());
                        onSelectCallback.onReceived(getAddonCharge(), getTargetRequestCode());
                        getMainActivity().onBackPressed();
                    }
                }
            }
        });
    }

    public EventExtended getEvent() {
        return event;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void setEvent(EventExtended event) {
        this.event = event;
        // Each event change rebuilds the search object, which resets any query and paging state
        // held in it.
        eventMemberSearch = new EventMemberSearchExtended(event, "", 20);
        if (event.getGuideline().getMaxHeadCounts() > 0) {
            // Remaining room is the max head count minus the attendees held now: a cap of 10 with
            // 3 attendees gives 7.
            maxMembers = event.getGuideline().getMaxHeadCounts() - attendees.size();
        }
    }
}
