/*
 * Shows one event's details and walks a member through picking days (schedules) and seatings
 * before a reservation is made. onCreate builds an EventManagerExtended, and onCreateView inflates
 * and binds the views. onViewCreated then runs initViews, setEventListeners, getArgumentsData and
 * initPresenters in that order; the last creates an EventDetailsPImpl and asks it for the event by
 * member, event and reservation id. The presenter answers through the EventDetailsVOps callbacks,
 * which store the event, properties, current seating and a shared seating list in fields and pick
 * one of the single or multi day and seating layouts. Popup lists let the member change the day
 * and seating selection, and the navigation helpers pass the event and its properties as Gson JSON
 * to the next screens.
 */
package com.normevo.ccreakta.fragments.events.eventsextended.eventdetailsone;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.abstracts.ArrayListAdapter;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.customviews.ScrollListenerListView;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.events.EventManagerExtended;
import com.normevo.ccreakta.dao.events.EventPropertiesDetails;
import com.normevo.ccreakta.dao.events.MemberEventReservation;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.fragments.events.eventsextended.EventDifferentSessionDetailsFragment;
import com.normevo.ccreakta.fragments.events.eventsextended.EventReservationsListFragmentExtended;
import com.normevo.ccreakta.fragments.events.eventsextended.eventdetailstwo.EventReservationScreen2FragmentExtended;
import com.normevo.ccreakta.model.ImageInfo;
import com.normevo.ccreakta.model.event.EventExtended;
import com.normevo.ccreakta.model.event.EventReservationsListParams;
import com.normevo.ccreakta.model.event.Reservation;
import com.normevo.ccreakta.model.event.Schedule;
import com.normevo.ccreakta.model.event.Seating;
import com.normevo.ccreakta.model.image.ImageInfoNS;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.ccreakta.viewbinders.EventScheduleBinderExtended;
import com.normevo.ccreakta.viewbinders.SeatingScheduleBinderExtended;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Serves as the view side of the EventDetailsPOps presenter: the presenter calls the
 * EventDetailsVOps methods below, taps reach onClick, and anything holding it as an
 * OnItemClickCallback calls onItemClicked. The Instrumented annotation marks the class for the New
 * Relic Android agent, which also supplies the GsonInstrumentation calls used for serialization.
 */
@Instrumented
public class EventDetailsFragmentExtended extends BaseFragment implements View.OnClickListener, EventDetailsVOps,
        OnItemClickCallback {

    /**
     * Bound by ButterKnife in onCreateView; tapping it requests the reservations for the seating
     * ids in seatingArrayList.
     */
    @BindView(R.id.txtViewReservations)
    AnyButtonView txtViewReservations;
    @BindView(R.id.txtEventLocation)
    AnyTextView txtEventLocation;
    @BindView(R.id.txtEventName)
    AnyTextView txtEventName;
    @BindView(R.id.txtSchedule)
    AnyTextView txtSchedule;
    @BindView(R.id.txtDifferentSession)
    AnyTextView txtDifferentSession;
    @BindView(R.id.txtSeatings)
    AnyTextView txtSeatings;
    @BindView(R.id.txtFullTextView)
    AnyTextView txtFullTextView;
    @BindView(R.id.linH2)
    LinearLayout linH2;
    @BindView(R.id.linTwoButtons)
    LinearLayout linTwoButtons;
    @BindView(R.id.imgEvent)
    ImageView imgEvent;
    @BindView(R.id.edtEventDetails)
    AnyTextView edtEventDetails;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.viewDivider)
    View viewDivider;
    @BindView(R.id.linH2InfoBackgorund)
    LinearLayout linH2InfoBackgorund;
    @BindView(R.id.btnReserve)
    AnyButtonView btnReserve;
    @BindView(R.id.txtAvailable)
    AnyTextView txtAvailable;
    @BindView(R.id.txtLblStatus)
    AnyTextView txtLblStatus;
    /**
     * Rebuilt each time a popup opens, over the list passed in; the popup item handlers read the
     * tapped Schedule or Seating from it by position.
     */
    ArrayListAdapter<Schedule> adapterEventSchedules;
    ArrayListAdapter<Seating> adapterEventSeatings;
    @BindView(R.id.viewScroll)
    ImageView viewScroll;
    /**
     * Created in onCreate, then shared with the presenter and used directly by the View
     * Reservations tap.
     */
    EventManagerExtended eventManager;
    /**
     * Appended to the number of selected schedules, so two selected days read "2 Days selected".
     */
    private final String LABEL_DAYS = " Days selected";
    private final String LABEL_DAY_SINGLE = " Day selected";
    private ArrayList<Schedule> listSelectDays;
    /**
     * Reserve button labels chosen by showReserveButton and showWaitingButton; "Next" is used when
     * the presenter says the member should move on.
     */
    private final String RESERVE_BUTTON_TEXT = "Reserve";
    private final String RESERVED_BUTTON_TEXT = "Next";
    private final String WAITING_BUTTON_TEXT = "Reservation Details";
    /**
     * Seatings the current flow works with; their ids are sent when reservations are loaded. Some
     * callbacks clear and refill it, others only append, and the View Reservations tap fills it
     * with every seating when it is empty.
     */
    private ArrayList<Seating> seatingArrayList = new ArrayList<>();
    /**
     * Set by loadEventProperties and serialized into both navigation bundles.
     */
    private EventPropertiesDetails eventProperties;
    View view;
    private MemberEventReservation memberEventReservation;
    /**
     * navigationFrom starts at 2 and onItemClicked sets it back to 2; eventId stays 0 unless the
     * arguments carry a positive id.
     */
    private int navigationFrom = 2, eventId;

    /**
     * Set to true again whenever onItemClicked receives a reservation that has no id yet.
     */
    private boolean showDialog = true;

    private EventExtended event;
    /**
     * A reservationId of 0 means no reservation was passed in; it is sent as is to
     * getEventDetails.
     */
    private int reservationCount, reservationId = 0;
    /**
     * Day and seating pickers; both stay null until first opened, so every dismiss path checks for
     * null.
     */
    PopupWindow popupWindow, popupWindowSeatings;
    private EventDetailsPOps presenter;
    /**
     * The seating currently chosen; validateReservationDetails refuses to continue while it is
     * null, and single-session guest counts are read from it.
     */
    private Seating seating;
    private ArrayList<MemberEventReservation> memberMemberEventReservations;
    /**
     * Set by loadEventSchedule and read when the day popup closes.
     */
    private ArrayList<Schedule> schedulesFragment;
    /**
     * Counts calls to onCallBackReceived; reset to 0 when the view is created and when the
     * existing reservation dialog's second option is chosen, and sent to the different-session
     * screen.
     */
    private int accessCount = 0;
    /**
     * directReserve stays true until onCallBackReceived runs or the member opens an existing
     * reservation, and while true validateReservationDetails may preselect seatings. fromFlag
     * holds the "identifier" argument, which newInstance always sets to true.
     */
    private boolean directReserve = true, fromFlag = false;

    /**
     * Android recreates fragments through the empty public constructor, so arguments are supplied
     * by newInstance in a Bundle instead of constructor parameters.
     */
    public EventDetailsFragmentExtended() {
    }

    /*Hides the reserve button*/
    private void disableReservation() {
        // GONE also gives up the button's layout space, whereas hideReserveButton uses INVISIBLE
        // and keeps it.
        btnReserve.setVisibility(View.GONE);
    }


    /**
     * Builds the different-session label as the first selected schedule's date followed by the
     * first selected seating's time range, falling back to the first element of each list when
     * none is selected. With date "D", start "S" and end "E" the result is "D S-E". An empty or
     * null list throws inside the try, so the error is logged and an empty string is returned.
     */
    private String getFirstAvailableSchedule(ArrayList<Schedule> schedules, ArrayList<Seating> seatings) {
        String res = "";
        try {
            Schedule s = schedules.get(0);
            Seating setSeating = seatings.get(0);
            for (Schedule tSch : schedules) {
                if (tSch.isSelected()) {
                    s = tSch;
                    break;
                }
            }
            for (Seating tSeating : seatings) {
                if (tSeating.isSelected()) {
                    setSeating = tSeating;
                    break;
                }
            }

            res = s.getEventDate() + " " + setSeating.getStartTime() + "-" + setSeating.getEndTime();
        } catch (Exception e) {
            Utilities.log(e);
        }


        return res;
    }


    /*Navigation functions*/
    private void handleEventDetailsNavigation() {
        // Closes any open popup before leaving so none is left showing after the replace. A
        // positive parent reservation id is sent in preference to the reservation's own id, and if
        // neither is positive the key is left out.
        hideAllPopUpWindows();
        EventReservationScreen2FragmentExtended detailsFragment = new EventReservationScreen2FragmentExtended();
        Bundle bundle = new Bundle();
        // Event and properties travel as Gson JSON strings, so the receiving screen must parse
        // them back into the same types.
        bundle.putString(Constants.KEY_EVENT, GsonInstrumentation.toJson(new Gson(), getEvent()));
        bundle.putString("event_properties", GsonInstrumentation.toJson(new Gson(), eventProperties));
        if (getMemberEventReservation() != null && getMemberEventReservation().getParentReservationId() > 0) {
            bundle.putInt("key_event_reservation_id", getMemberEventReservation().getParentReservationId());
        } else if (getMemberEventReservation() != null && getMemberEventReservation().getReservationId() > 0) {
            bundle.putInt("key_event_reservation_id", getMemberEventReservation().getReservationId());
        }
        // In the single-session case this needs a non-null current seating; see
        // getTotalAvailableGuestAsPerProperty.
        bundle.putInt("event_available_count", getTotalAvailableGuestAsPerProperty());
        // Setting this fragment as target lets the next screen reach it through getTargetFragment.
        detailsFragment.setTargetFragment(EventDetailsFragmentExtended.this, 0);
        detailsFragment.setArguments(bundle);
        replaceFragment(detailsFragment);
    }

    /*Navigation functions*/
    private void handleEventDifferentSessionNavigation() {
        // KEY_FROM is "KEY_RESERVATION" only when the member's reservation has a positive own id,
        // and then the parent id is preferred when positive; a reservation with only a parent id
        // goes out as an event visit with no reservation id.
        hideAllPopUpWindows();
        EventDifferentSessionDetailsFragment detailsFragment = new EventDifferentSessionDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(Constants.KEY_EVENT, GsonInstrumentation.toJson(new Gson(), getEvent()));
        bundle.putString("event_properties", GsonInstrumentation.toJson(new Gson(), eventProperties));
        if (getMemberEventReservation() != null && getMemberEventReservation().getReservationId() > 0) {
            bundle.putString("KEY_FROM", "KEY_RESERVATION");
            bundle.putInt("key_event_reservation_id", getMemberEventReservation().getParentReservationId() > 0
                    ? getMemberEventReservation().getParentReservationId() : getMemberEventReservation().getReservationId());
        } else {
            bundle.putString("KEY_FROM", Constants.KEY_EVENT);
        }
        // Tells the next screen how many times onCallBackReceived has run since the counter was
        // last reset.
        bundle.putInt("KEY_ACCESS_COUNT", accessCount);
        detailsFragment.setTargetFragment(EventDetailsFragmentExtended.this, 0);
        detailsFragment.setArguments(bundle);
        replaceFragment(detailsFragment);
    }

    /**
     * A null or empty list shows an info dialog and stays here. Otherwise the next screen gets
     * both the filtered reservations and every member reservation from the presenter, each as Gson
     * JSON.
     */
    private void handleEventReservation(ArrayList<Reservation> reservationArrayList) {
        if (reservationArrayList != null && !reservationArrayList.isEmpty()) {
            EventReservationsListFragmentExtended detailsFragment = new EventReservationsListFragmentExtended();
            Bundle bundle = new Bundle();
            bundle.putString("key_event_reservations", GsonInstrumentation.toJson(new Gson(), reservationArrayList));
            List<MemberEventReservation> allReservations = presenter.getAllReservations();
            bundle.putString("key_event_all_reservations", GsonInstrumentation.toJson(new Gson(), allReservations));
            detailsFragment.setArguments(bundle);
            detailsFragment.setTargetFragment(EventDetailsFragmentExtended.this, 0);
            replaceFragment(detailsFragment);
        } else {
            showInfoDialog("No reservations for selected schedule(s) and seating(s) in Event.");
        }
    }

    /**
     * Used before every navigation and on destroy; the isShowing checks limit dismiss to visible
     * popups and the null checks cover pickers never opened.
     */
    private void hideAllPopUpWindows() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (popupWindowSeatings != null && popupWindowSeatings.isShowing()) {
            popupWindowSeatings.dismiss();
        }
    }

    /**
     * LinkMovementMethod makes links in the event details text respond to taps, which matters when
     * showEventDetails renders HTML; a failure is only logged.
     */
    private void initViews() {

        try {
            edtEventDetails.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    /**
     * Ids of 0 or less are left out of the Bundle, so getArgumentsData reads them back as 0, the
     * Bundle.getInt default. The "identifier" flag is always true here, which sends
     * getArgumentsData down the branch that also reads the reservation id.
     */
    public static EventDetailsFragmentExtended newInstance(int eventId, int navigateFrom, int reservationId) {
        EventDetailsFragmentExtended fragment = new EventDetailsFragmentExtended();
        try {
            Bundle arguments = new Bundle();
            if (eventId > 0) {
                arguments.putInt(Constants.KEY_EVENT_ID, eventId);
            }
            arguments.putInt(Constants.KEY_NAVIGATION_FROM, navigateFrom);
            if (reservationId > 0) {
                arguments.putInt("key_event_reservation_id", reservationId);
            }
            arguments.putBoolean("identifier", true);
            fragment.setArguments(arguments);
        } catch (Exception e) {
            Log.e("EventDetails", " Issue in EventDetailsFragmentExtended, " + e);
        }


        return fragment;
    }

    /*Restores the down arrow on the schedule selector*/
    private void showSelectedDays(ArrayList<Schedule> schedules) {
        try {
            Drawable arrow;
            // Both version branches load the same drawable; it goes through
            // themeManager.getColoredDrawable before being placed at the right end of txtSchedule.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                arrow = ContextCompat.getDrawable(getContext(), R.drawable.ic_down_arrow);
            } else {
                arrow = ContextCompat.getDrawable(getContext(), R.drawable.ic_down_arrow);
            }
            themeManager.getColoredDrawable(arrow);
            setViewDrawablesLTRB(txtSchedule, null, null, arrow, null);
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    /**
     * Day picker opened from onClick's txtSchedule case when the event has more than one schedule;
     * showPopUpDays builds the same popup for the listeners set by the multi-day layouts.
     */
    @Deprecated
    private void showSelectionDates(List<Schedule> schedules, View anchorView) {

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView;
        popupView = inflater.inflate(R.layout.pop_up_window_more, null);
        // Width comes from the x150dp dimension and height wraps the list.
        popupWindow = new PopupWindow(popupView, (int) getResources().getDimension(R.dimen.x150dp), ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView lvMenuItems = (ScrollListenerListView) popupView.findViewById(R.id.listMenu);
        themeManager.applyListDividerColor(lvMenuItems);
        adapterEventSchedules = new ArrayListAdapter<>(getActivity(), schedules,
                new EventScheduleBinderExtended(getActivity(), this));
        lvMenuItems.setAdapter(adapterEventSchedules);
        lvMenuItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
                if (getEvent() != null && getEvent().getStatus() != Constants.EVENT_STATUS_NO_REGISTRATION_REQUIERED) {
                    Schedule day = adapterEventSchedules.getItem(position);
                }
            }
        });
        // With a transparent background and outside touch and focus turned off, the popup is
        // closed only from code, such as a second tap on its anchor or hideAllPopUpWindows.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        popupWindow.update();
        popupWindow.showAsDropDown(anchorView);
        // Closing the popup in any way restores the down arrow through showSelectedDays.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                showSelectedDays(getSchedules());
            }
        });

    }

    /*Shows all available seatings/timings for reservation*/
    private void showTimings(ArrayList<Seating> seatings, View anchorView) {

        // Seating picker shared by onClick's txtSeatings case and showPopUpSeatings; callers swap
        // the arrow to up before calling, and the dismiss listener below swaps it back.
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView;
        popupView = inflater.inflate(R.layout.pop_up_window_more, null);
        popupWindowSeatings = new PopupWindow(popupView, (int) getResources().getDimension(R.dimen.x150dp), ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView lvMenuItems = (ScrollListenerListView) popupView.findViewById(R.id.listMenu);
        themeManager.applyListDividerColor(lvMenuItems);
        // The binder also receives this fragment, which is an OnItemClickCallback.
        adapterEventSeatings = new ArrayListAdapter<Seating>(getActivity(), seatings, new SeatingScheduleBinderExtended(getActivity(), this));
        lvMenuItems.setAdapter(adapterEventSeatings);
        lvMenuItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
                // Taps do nothing when the event is missing or its status is
                // EVENT_STATUS_NO_REGISTRATION_REQUIERED.
                if (getEvent() != null && getEvent().getStatus() != Constants.EVENT_STATUS_NO_REGISTRATION_REQUIERED) {
                    Seating timing = adapterEventSeatings.getItem(position);
                    // The popup closes before the presenter decides, so the arrow is restored
                    // whether or not the choice is accepted.
                    popupWindowSeatings.dismiss();
                    // Only an accepted seating becomes the current one and is shown as the label
                    // text; the adapter is refreshed in both cases so the list reflects the
                    // current selected flags.
                    if (presenter.handleSelectedSeating(timing)) {
                        setSeating(timing);
                        txtSeatings.setText(presenter.getSeatingTime(timing));
                    }
                    adapterEventSeatings.notifyDataSetChanged();


                }
            }
        });
        popupWindowSeatings.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindowSeatings.setOutsideTouchable(false);
        popupWindowSeatings.setFocusable(false);
        popupWindowSeatings.update();
        popupWindowSeatings.showAsDropDown(anchorView);
        // Puts the down arrow back on txtSeatings whenever this popup closes.
        popupWindowSeatings.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Drawable arrow;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    arrow = ContextCompat.getDrawable(getContext(), R.drawable.ic_down_arrow);
                } else {
                    arrow = ContextCompat.getDrawable(getContext(), R.drawable.ic_down_arrow);
                }
                themeManager.getColoredDrawable(arrow);
                setViewDrawablesLTRB(txtSeatings, null, null, arrow, null);
            }
        });
    }

    /**
     * Decides whether the member may go on to the next reservation screen and records the chosen
     * seating along the way. It returns false unless a selected schedule holds a selected seating;
     * for example, schedule A selected with no seating selected and schedule B selected with its
     * second seating selected give true, with B's second seating as the current one.
     */
    private boolean validateReservationDetails() {
        boolean proceedToNext = true;
        boolean foundSelectedSchedule = false, foundSelectedSeating = false;
        // Preselection happens only on a direct reservation of an event that allows a different
        // session per day, has more than one schedule, has a first schedule without exactly one
        // seating, and is not being edited; it then marks the first seating of every schedule
        // selected.
        if (directReserve) {
            if (getEvent().getGuideline().isAllowDifferentSessionForEachDay()) {
                if (getEvent().getSchedules().size() != 1) {
                    if (getEvent().getSchedules().get(0).getSeatings().size() != 1) {
                        if (!presenter.isEditReservation()) {
                            // preselect the first seating of every schedule
                            for (Schedule schedule : getEvent().getSchedules()) {
                                // A schedule with no seatings is simply skipped.
                                Iterator<Seating> iterator = schedule.getSeatings().iterator();

                                if (iterator.hasNext()) {
                                    Seating seating = iterator.next();
                                    seating.setSelected(true);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first schedule's seatings are checked for emptiness; if they are empty nothing
        // is scanned and the result is false.
        if (getEvent() != null && !getEvent().getSchedules().isEmpty()) {
            if (!getEvent().getSchedules().get(0).getSeatings().isEmpty()) {
                // There is no break after a match, so when several schedules are selected the last
                // one with a selected seating sets the current seating.
                for (Schedule schedule : getEvent().getSchedules()) {
                    if (schedule.isSelected()) {
                        foundSelectedSchedule = true;
                        for (Seating seating : schedule.getSeatings()) {
                            if (seating.isSelected()) {
                                foundSelectedSeating = true;
                                setSeating(seating);
                                break;
                            }
                        }
                    }
                }
            }
        }
        // getSeating() can also hold a seating from an earlier callback, but a true result still
        // needs a selected seating found in this scan.
        if (!foundSelectedSchedule || !foundSelectedSeating || getSeating() == null) {
            proceedToNext = false;
        }


        return proceedToNext;
    }

    /**
     * Applies theme colors and text styles to the header, labels, selectors and reserve button,
     * and gives both selectors the tinted down arrow they start with.
     */
    @Override
    protected void applyFragmentTheme() {
        themeManager.applySecondaryColor(linH2);
        themeManager.applySecondaryFontColor(txtEventLocation);
        themeManager.applySecondaryFontColor(txtLblStatus);
        themeManager.applySecondaryFontColor(txtAvailable);
        ArrayList<Object> args = new ArrayList<>();
        themeManager.applyGroupB1TextStyle(args);


        themeManager.applyH1TextStyle(txtEventName);
        themeManager.applyBackgroundFontColor(txtEventName);


        themeManager.applySecondaryFontColor(txtSchedule);
        themeManager.applySecondaryFontColor(txtSeatings);
        themeManager.applySecondaryFontColor(txtDifferentSession);
        themeManager.applySecondaryFontColor(txtFullTextView);
        themeManager.applyDividerColor(viewDivider);
        // The View Reservations background is first filled with fully transparent ARGB "#00000000"
        // and then given the disabled font color through setShapeBackgroundColorEditText.
        themeManager.setShapeBackgroundColor(txtViewReservations.getBackground(), "#00000000");
        themeManager.setShapeBackgroundColorEditText(txtViewReservations.getBackground(), theme.getTypography().getFontColor().getFontDisableColor().getColorCode());
        themeManager.setShapeBackgroundColor(txtFullTextView.getBackground(), theme.getPalette().getSecondaryColor().getColorCode());
        // The schedule, seating, session and full-text selectors all take the palette's secondary
        // color as their shape background.
        themeManager.setShapeBackgroundColor(txtSchedule.getBackground(), theme.getPalette().getSecondaryColor().getColorCode());
        themeManager.setShapeBackgroundColor(txtSeatings.getBackground(), theme.getPalette().getSecondaryColor().getColorCode());
        themeManager.setShapeBackgroundColor(txtDifferentSession.getBackground(), theme.getPalette().getSecondaryColor().getColorCode());
        themeManager.setShapeBackgroundColor(btnReserve.getBackground());
        themeManager.applyPrimaryFontColor(btnReserve);
        Drawable arrow;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            arrow = ContextCompat.getDrawable(getContext(), R.drawable.ic_down_arrow);
        } else {
            arrow = ContextCompat.getDrawable(getContext(), R.drawable.ic_down_arrow);
        }
        themeManager.getColoredDrawable(arrow);
        setViewDrawablesLTRB(txtSchedule, null, null, arrow, null);
        setViewDrawablesLTRB(txtSeatings, null, null, arrow, null);
        themeManager.applyB1TextStyle(edtEventDetails);
        themeManager.applyB1FontSize(edtEventDetails);
        // The details text is set to black after the B1 style and size, overriding any color that
        // style set.
        edtEventDetails.setTextColor(Color.parseColor("#000000"));

    }

    /**
     * Maps seatings to their ids in list order, keeping duplicates; ids 4, 7 and 4 give [4, 7, 4].
     * Null or empty input gives an empty list.
     */
    public List<Integer> convertToIntegerList(List<Seating> seats) {
        List<Integer> seatIds = new ArrayList<>();
        if (seats != null && seats.size() > 0) {
            for (Seating s : seats) {
                seatIds.add(s.getSeatingId());
            }
        }
        return seatIds;
    }

    /**
     * Reads the arguments written by newInstance or other callers. Both branches read the
     * navigation source and a positive event id; without "identifier" the reservation count is
     * read, with it the reservation id. Missing keys read as 0, and this must run before
     * initPresenters, which sends eventId and reservationId to the presenter.
     */
    @Override
    public void getArgumentsData() {
        int eventIdReservation = 0;
        if (getArguments() != null) {
            // getBoolean returns false when the key is absent, which selects the reservation-count
            // branch.
            fromFlag = getArguments().getBoolean("identifier");
            eventIdReservation = getArguments().getInt(Constants.KEY_EVENT_ID);
            if (!fromFlag) {
                reservationCount = getArguments().getInt(Constants.KEY_RESERVATION_COUNT);
                setNavigationFrom(getArguments().getInt(Constants.KEY_NAVIGATION_FROM));
                if (eventIdReservation > 0) {
                    setEventId(eventIdReservation);
                }
            } else {
                setNavigationFrom(getArguments().getInt(Constants.KEY_NAVIGATION_FROM));
                if (eventIdReservation > 0) {
                    setEventId(eventIdReservation);
                }
                setReservationId(getArguments().getInt("key_event_reservation_id"));
            }
        }

    }

    public EventExtended getEvent() {
        return event;
    }

    public int getEventId() {
        return eventId;
    }

    public EventPropertiesDetails getEventProperties() {
        return eventProperties;
    }

    public MemberEventReservation getMemberEventReservation() {
        return memberEventReservation;
    }

    public ArrayList<MemberEventReservation> getMemberMemberEventReservations() {
        return memberMemberEventReservations;
    }

    @Override
    public int getNavigationFrom() {
        return navigationFrom;
    }

    public EventDetailsPOps getPresenter() {
        return presenter;
    }

    public int getReservationId() {
        return reservationId;
    }

    public ArrayList<Schedule> getSchedules() {
        return schedulesFragment;
    }

    public Seating getSeating() {
        return seating;
    }

    public ArrayList<Seating> getSeatingArrayList() {
        return seatingArrayList;
    }

    /**
     * When the event allows different sessions per day or on different days, the result is the
     * smallest guest count among all selected seatings across schedules. Selected seatings with 5,
     * 3 and 8 give 5, then 3 because 5 >= 3, and 3 stays since 3 < 8. With none selected it is 0.
     * Otherwise only the current seating is read, which must not be null.
     */
    public int getTotalAvailableGuestAsPerProperty() {
        int totalAvailableGuestAsPerProperty = 0;
        if (getEvent().getGuideline().isAllowDifferentSessionForEachDay() || getEvent().getGuideline().isAllowResOnDiferentSessionOnDifferentDays()) {
            boolean firstTime = true;
            for (Schedule schedule : getEvent().getSchedules()) {
                for (Seating seating : schedule.getSeatings()) {
                    if (seating.isSelected()) {
                        if (firstTime || totalAvailableGuestAsPerProperty >= seating.getTotalAvailableGuests()) {
                            totalAvailableGuestAsPerProperty = seating.getTotalAvailableGuests();
                        }
                        firstTime = false;
                    }
                }
            }
        } else {
            totalAvailableGuestAsPerProperty = getSeating().getTotalAvailableGuests();
        }
        return totalAvailableGuestAsPerProperty;
    }

    @Override
    public void hideLoaders() {
        hideLoader();
    }

    /**
     * INVISIBLE keeps the button's space so the layout does not shift; the null check covers an
     * unbound view.
     */
    @Override
    public void hideReserveButton() {
        try {
            if (this.btnReserve != null) {
                this.btnReserve.setVisibility(View.INVISIBLE);

            }
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    /**
     * Like the other hide and show callbacks, this checks for an unbound view and only logs
     * errors, so the presenter may call it at any point after creation.
     */
    @Override
    public void hideSchedules() {
        try {
            if (this.txtSchedule != null) {
                this.txtSchedule.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    @Override
    public void hideSeatingTime() {
        try {
            if (this.txtSeatings != null) {
                this.txtSeatings.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    @Override
    public void hideViewReservationsButton() {
        try {
            if (this.txtViewReservations != null) {
                this.txtViewReservations.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    /**
     * Needs eventManager from onCreate and the ids from getArgumentsData. The presenter field is
     * assigned before the request, so callbacks that use presenter, such as loadEventProperties,
     * find it set; any exception is logged.
     */
    @Override
    public void initPresenters() {
        try {
            presenter = new EventDetailsPImpl(getContext(), this, eventManager, getMember());
            presenter.getEventDetails(getMemberId(), getEventId(), getReservationId());
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    /**
     * Disables the different-session label so taps no longer lead to the session screen.
     */
    @Override
    public void isEditableDifferentSeesion() {
        try {
            if (txtDifferentSession != null) {
                txtDifferentSession.setEnabled(false);
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    /**
     * Only stores the event; loadEventProperties later hands it to the presenter.
     */
    @Override
    public void loadEvent(EventExtended event) {
        try {
            setEvent(event);
        } catch (Exception e) {
            Utilities.log(e);
        }

    }


    /**
     * Opens the event image in the activity's image viewer with the event name as title. A missing
     * image info gives a null URL, and a null or empty description is replaced by "Description".
     */
    public void loadEventPicture() {
        ImageInfo imageInfo = new ImageInfo();
        imageInfo.setImageUrl(getEvent().getImageInfo() != null && getEvent().getImageInfo().getImageInfo() != null ? getEvent().getImageInfo().getImageInfo() : null);
        imageInfo.setTitle(getEvent().getName());
        imageInfo.setImageDescription(getEvent().getDescription() != null && !getEvent().getDescription().isEmpty() ?
                getEvent().getDescription() : "Description");
        getMainActivity().showImageView(imageInfo, true);
    }

    /**
     * Stores the properties, then asks the presenter to manage the stored event, so loadEvent must
     * have run first or a null event is passed.
     */
    @Override
    public void loadEventProperties(EventPropertiesDetails eventPropertiesD) {
        try {
            setEventProperties(eventPropertiesD);
            presenter.manageEvent(getEvent());
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    /**
     * Kept for showSelectedDays when the day popup closes.
     */
    @Override
    public void loadEventSchedule(ArrayList<Schedule> schedulesP) {
        try {
            setSchedules(schedulesP);
        } catch (Exception e) {
            Utilities.log(e);
        }

    }

    @Override
    public void loadMemberEventReservation(MemberEventReservation memberEventReservation) {
        try {
            setMemberEventReservation(memberEventReservation);
        } catch (Exception e) {
            Utilities.log(e);
        }

    }

    @Override
    public void navigateBack() {

    }

    /**
     * Lets the base fragment set up the bottom menu for this screen by class name.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        handleBottomMenu(EventDetailsFragmentExtended.class.getSimpleName());

    }

    /**
     * Takes back an event and the days and seatings chosen elsewhere. A non-null event replaces
     * the current one, directReserve becomes false so validateReservationDetails no longer
     * preselects seatings, and accessCount grows by one. When both lists are non-empty the first
     * seating becomes current, the session label is redrawn, seatingArrayList is replaced with the
     * given seatings and the presenter is told; a null list throws and is only logged.
     */
    public void onCallBackReceived(EventExtended event, ArrayList<Schedule> listSelectDays, ArrayList<Seating> seatings) {
        try {
            if (event != null) {
                setEvent(event);
            }
            directReserve = false;
            accessCount += 1;

            if (!listSelectDays.isEmpty()) {
                if (!seatings.isEmpty()) {
                    setSeating(seatings.get(0));
                    showDifferentTimingsForEachDayLabel(listSelectDays, seatings);
                    getSeatingArrayList().clear();
                    getSeatingArrayList().addAll(seatings);
                    presenter.handleSelectedSeating(getSeating(), listSelectDays, seatings);
                }
            }
        } catch (Exception e) {
            Utilities.log(e);
        }

    }

    /**
     * Taps that clickedAgain reports as repeats are ignored; every other tap stores the current
     * clock time before being handled.
     */
    @Override
    public void onClick(View v) {
        if (clickedAgain()) {
            return;
        }
        setmLastClickTime(getSystemClockTime());

        switch (v.getId()) {
            case R.id.txtSchedule:

                // A second tap on the schedule selector closes its popup; otherwise the seating
                // popup is closed first and the day list opens only for events with more than one
                // schedule, with the arrow flipped up.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    if (popupWindowSeatings != null && popupWindowSeatings.isShowing()) {
                        popupWindowSeatings.dismiss();
                    }

                    if (event.getSchedules() != null && event.getSchedules().size() > 1) {
                        Drawable arrow;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            arrow = ContextCompat.getDrawable(getContext(), R.drawable.ic_up_arrow);
                        } else {
                            arrow = ContextCompat.getDrawable(getContext(), R.drawable.ic_up_arrow);
                        }
                        themeManager.getColoredDrawable(arrow);
                        setViewDrawablesLTRB(txtSchedule, null, null, arrow, null);
                        showSelectionDates(event.getSchedules(), txtSchedule);
                    }
                }


                break;
            case R.id.txtSeatings:
                if (popupWindowSeatings != null && popupWindowSeatings.isShowing()) {
                    popupWindowSeatings.dismiss();
                } else {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    // Seatings listed here come only from the first schedule, and the popup opens
                    // only when there is more than one.
                    if (event.getSchedules().get(0).getSeatings() != null) {
                        if (event.getSchedules().get(0).getSeatings().size() > 1) {
                            Drawable arrow;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                arrow = ContextCompat.getDrawable(getContext(), R.drawable.ic_up_arrow);
                            } else {
                                arrow = ContextCompat.getDrawable(getContext(), R.drawable.ic_up_arrow);
                            }
                            themeManager.getColoredDrawable(arrow);
                            setViewDrawablesLTRB(txtSeatings, null, null, arrow, null);
                            showTimings(event.getSchedules().get(0).getSeatings(), txtSeatings);
                        }

                    }

                }
                break;
            case R.id.imgEvent:
                loadEventPicture();
                break;
            case R.id.txtViewReservations:
                try {
                    hideAllPopUpWindows();
                    showLoader();
                    // Only when the list is empty is it filled with every non-null seating of
                    // every schedule, so reservations for all seatings are requested; the filled
                    // list stays in the field afterwards.
                    if (getSeatingArrayList().isEmpty() && getSeatingArrayList().isEmpty()) {
                        if (!Utilities.isObjectNullOrEmpty(this.getEvent().getSchedules())) {
                            for (Schedule schedule : this.getEvent().getSchedules()) {
                                if (!Utilities.isObjectNullOrEmpty(schedule.getSeatings())) {
                                    for (Seating seating : schedule.getSeatings()) {
                                        if (seating != null) {
                                            getSeatingArrayList().add(seating);
                                        }

                                    }
                                }
                            }
                        }
                    }

                    // Asks for reservations by event id, member id and seating ids; the loader
                    // shown above is hidden when the answer arrives.
                    EventReservationsListParams params = new EventReservationsListParams(getEvent().getEventId(), getMemberId(),
                            this.convertToIntegerList(getSeatingArrayList()));
                    eventManager.loadReservations(params, new OnFetchData() {
                        @Override
                        public void receivedData(Response response) {
                            hideLoader();
                            // An invalid response only hides the loader; a valid one is cast to a
                            // Reservation list and handled by handleEventReservation.
                            if (response.isValid()) {
                                ArrayList<Reservation> reservationArrayList = (ArrayList<Reservation>) response.getResponse();
                                handleEventReservation(reservationArrayList);
                            }
                        }
                    });
                } catch (Exception e) {
                    Utilities.log(e);
                }

                break;
            case R.id.txtLoadReservationDetails:
                // Goes on only when validateReservationDetails finds a selected schedule and
                // seating; otherwise a dialog asks for one.
                if (validateReservationDetails()) {
                    handleEventDetailsNavigation();
                } else {

                    getMainActivity().showDialog("Please Select Atleast 1 Schedule");
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventManager = new EventManagerExtended(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_event_details_extended, container, false);
        this.accessCount = 0;

        ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Dismisses whichever popup is still showing.
     */
    @Override
    public void onDestroy() {
        hideAllPopUpWindows();
        super.onDestroy();
    }

    /**
     * Dismisses both popups before super.onDestroyView tears down the views they are anchored to.
     */
    @Override
    public void onDestroyView() {
        if (popupWindowSeatings != null) {
            popupWindowSeatings.dismiss();
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        super.onDestroyView();
    }

    /**
     * A reservation with a positive id is loaded by the presenter; one without is kept as the
     * current reservation, with showDialog true and navigationFrom set back to 2, so later
     * navigation sends its parent id if that is positive. Other objects are ignored.
     */
    @Override
    public void onItemClicked(Object object) {
        if (object instanceof MemberEventReservation) {
            MemberEventReservation memRes = (MemberEventReservation) object;
            if (memRes.getReservationId() > 0) {
                presenter.loadExistingReservation(memRes);
            } else {
                showDialog = true;
                setNavigationFrom(2);
                setMemberEventReservation(memRes);
            }

        }

    }

    /**
     * The order matters: views first, then listeners, then arguments, and only then the presenter,
     * which reads the ids the arguments set.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        setEventListeners();
        getArgumentsData();
        initPresenters();
    }

    /**
     * Titles the bar "Event Reservation", hides the right icon, and removes the title's click
     * listener and compound drawables.
     */
    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideRightIcon();
        customTopBar.setTitle("Event Reservation");
        getCustomTopBar().getTitleText().setOnClickListener(null);
        setViewDrawablesLTRB(getCustomTopBar().getTitleText(), null, null, null, null);
    }

    public void setEvent(EventExtended event) {
        this.event = event;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    /**
     * btnReserve, imgEvent and txtViewReservations all route to onClick. Because btnReserve
     * already has a listener from here, showReserveButton and showWaitingButton keep this one
     * instead of adding theirs.
     */
    @Override
    protected void setEventListeners() {
        btnReserve.setOnClickListener(this);
        imgEvent.setOnClickListener(this);
        txtViewReservations.setOnClickListener(this);
        // Shows viewScroll whenever the page is scrolled away from the top and hides it again at y
        // == 0; errors here are ignored.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                try {
                    int y = scrollView.getScrollY();
                    Log.e("Scrolling", "" + y);
                    if (y != 0) {
                        viewScroll.setVisibility(View.VISIBLE);
                    } else {
                        if (viewScroll.getVisibility() == View.VISIBLE) {
                            viewScroll.setVisibility(View.INVISIBLE);
                        }
                    }
                } catch (Exception e) {
                }

            }
        });

    }


    public void setEventProperties(EventPropertiesDetails eventProperties) {
        this.eventProperties = eventProperties;
    }

    public void setMemberEventReservation(MemberEventReservation memberEventReservation) {
        this.memberEventReservation = memberEventReservation;
    }

    public void setMemberMemberEventReservations(ArrayList<MemberEventReservation> memberMemberEventReservations) {
        this.memberMemberEventReservations = memberMemberEventReservations;
    }

    public void setNavigationFrom(int navigationFrom) {
        this.navigationFrom = navigationFrom;
    }

    public void setPresenter(EventDetailsPOps presenter) {
        this.presenter = presenter;
    }

    public void setReservationId(int reservationId) {
        this.reservationId = reservationId;
    }

    public void setSchedules(ArrayList<Schedule> schedules) {
        this.schedulesFragment = schedules;
    }

    public void setSeating(Seating seating) {
        this.seating = seating;
    }

    public void setSeatingArrayList(ArrayList<Seating> seatingArrayList) {
        this.seatingArrayList = seatingArrayList;
    }

    @Override
    public void showAvailableCount() {

    }

    @Override
    public void showAvailableCountValue(String count) {
        try {
            if (this.txtAvailable != null) {
                txtAvailable.setText(count);

            }
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    /**
     * Shows the date and time of the first selected day and seating. When settings allow editing
     * the schedule, the label gets an edit icon and a tap opens the different-session screen;
     * otherwise it is shown but disabled.
     */
    @Override
    public void showDifferentTimingsForEachDayLabel(ArrayList<Schedule> schedules, ArrayList<Seating> seatings) {
        try {
            if (this.txtDifferentSession != null) {
                this.txtDifferentSession.setVisibility(View.VISIBLE);
                txtDifferentSession.setText(getFirstAvailableSchedule(schedules, seatings));
                if (prefHelper.getSettingsConfiguration().isAllowEditEventSchedule()) {
                    txtDifferentSession.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_edit_profile, 0);
                    // hasOnClickListeners keeps repeated calls from replacing the listener.
                    if (!txtDifferentSession.hasOnClickListeners()) {
                        txtDifferentSession.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                handleEventDifferentSessionNavigation();
                            }
                        });
                    }

                } else {
                    txtDifferentSession.setVisibility(View.VISIBLE);
                    txtDifferentSession.setEnabled(false);
                }
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    /**
     * HTML details are rendered through Utilities so links work with the movement method from
     * initViews; plain text is set as is and null is ignored.
     */
    @Override
    public void showEventDetails(String details) {
        if (details != null) {
            try {
                if (Utilities.isHtml(details)) {
                    Utilities.showHtmlFormattedString(edtEventDetails, details);
                } else {
                    edtEventDetails.setText(details);
                }
            } catch (Exception e) {
                Utilities.log(e);
            }
        }
    }

    /**
     * Loads the image URL of the current event's image info into imgEvent with the event
     * placeholder; nothing happens when the view, the image info or the Picasso instance is
     * missing.
     */
    @Override
    public void showEventImage(ImageInfoNS imageInfo) {
        try {
            if (this.imgEvent != null && event.getImageInfo() != null) {
                if (Utilities.picasso(getActivity()) != null) {
                    Utilities.displayImage(getActivity(), event.getImageInfo().getImageInfo(), this.imgEvent, R.drawable.ic_events_place_holder);
                }
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    @Override
    public void showEventLocation(String location) {
        try {
            txtEventLocation.setText(location);
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    @Override
    public void showEventName(String eventName) {
        try {
            txtEventName.setText(eventName);
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    @Override
    public void showEventNameInside(String name) {

    }

    /**
     * The button stays visible but disabled, showing the given message as its text.
     */
    @Override
    public void showEventReservationNotRequired(String message) {
        try {
            btnReserve.setEnabled(false);
            btnReserve.setText(message);
        } catch (Exception e) {
            Utilities.log(e);
        }

    }

    /**
     * Offers to open the member's existing reservation. The first callback turns off direct
     * reservation and has the presenter load that reservation; the second resets accessCount and
     * asks the presenter to check the current seating's capacity.
     */
    @Override
    public void showInfoDialogForExistingReservation(String title, String msg, String posLabel, String negLabel) {

        getMainActivity().showDialog(title, msg, posLabel, negLabel, new OnItemClickCallback() {
            @Override
            public void onItemClicked(Object object) {
                directReserve = false;
                presenter.loadExistingReservation();
            }
        }, new OnItemClickCallback() {
            @Override
            public void onItemClicked(Object object) {
                accessCount = 0;
                presenter.ifSeatingCapacityFull(getSeating());
            }
        }, null);
    }

    @Override
    public void showLoaders() {
        showLoader();
    }

    @Override
    public void showMessage(String msg) {
        try {
            showInfoDialog(msg);

        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    /**
     * Layout for several days with several seatings. The schedule label counts selected days, so 3
     * of 5 selected reads "3 Days selected", and a tap opens showPopUpDays. The seating list is
     * replaced with the given seatings and the first selected one becomes current.
     */
    @Override
    public void showMultiDayMultiSeatings(ArrayList<Schedule> schedules, ArrayList<Seating> seatings) {
        try {
            if (this.txtSchedule != null) {
                int count = 0;
                for (int i = 0; i < schedules.size(); i++) {
                    if (schedules.get(i).isSelected()) {
                        count += 1;
                    }
                }
                txtSchedule.setText(count + LABEL_DAYS);
                // The listener is attached only once and keeps the schedules list of that first
                // call.
                if (!txtSchedule.hasOnClickListeners()) {
                    txtSchedule.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showPopUpDays(schedules);
                        }
                    });
                }
            }
            // selIndex ends at the first selected seating's position, e.g. 2 when the third is
            // selected; with none selected it reaches seatings.size(), the label lookup throws,
            // and the error is logged before the presenter is told.
            int selIndex = 0;
            if (seatings != null && seatings.size() > 0) {
                getSeatingArrayList().clear();
                getSeatingArrayList().addAll(seatings);

                for (Seating seating1 : seatings) {
                    if (seating1.isSelected()) {
                        setSeating(seating1);
                        break;
                    }
                    selIndex += 1;
                }
            }
            if (this.txtSeatings != null) {
                this.txtSeatings.setVisibility(View.VISIBLE);
                this.txtSeatings.setText(seatings.get(selIndex).getStartTime() + "-" + seatings.get(selIndex).getEndTime());
                if (!this.txtSeatings.hasOnClickListeners()) {
                    this.txtSeatings.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showPopUpSeatings(getSeatingArrayList());
                        }
                    });
                }
            }
            // The presenter is told which seating is current after the labels are set.
            presenter.handleSelectedSeating(getSeating());
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    /**
     * Layout for several days with one seating choice. The schedule label works as in the
     * multi-seating layout, the first selected seating is appended to seatingArrayList without
     * clearing it, and the seating label shows the first seating's times.
     */
    @Override
    public void showMultiDaySingleSeatings(ArrayList<Schedule> schedules, ArrayList<Seating> seatings) {
        try {
            if (this.txtSchedule != null) {

                int count = 0;
                for (int i = 0; i < schedules.size(); i++) {
                    if (schedules.get(i).isSelected()) {
                        count += 1;
                    }
                }
                txtSchedule.setText(count + LABEL_DAYS);
                if (!txtSchedule.hasOnClickListeners()) {
                    txtSchedule.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showPopUpDays(schedules);
                        }
                    });
                }
            }
            if (seatings != null && seatings.size() > 0) {
                for (Seating seating1 : seatings) {
                    if (seating1.isSelected()) {
                        setSeating(seating1);
                        getSeatingArrayList().add(seating1);
                        break;
                    }

                }
            }
            if (this.txtSeatings != null) {
                this.txtSeatings.setVisibility(View.VISIBLE);
                this.txtSeatings.setText(seatings.get(0).getStartTime() + "-" + seatings.get(0).getEndTime());
                // Removing the listener and the arrow leaves nothing to pick when only one seating
                // applies.
                if (this.txtSeatings.hasOnClickListeners()) {
                    this.txtSeatings.setOnClickListener(null);
                }
                Drawable arrow = null;
                setViewDrawablesLTRB(this.txtSeatings, null, null, arrow, null);
                presenter.handleSelectedSeating(getSeating());
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    /**
     * Opens the day list under txtSchedule, or closes it if it is showing. A tapped day is passed
     * with the current seating to presenter.handleSelectedDay, whose result is shown before
     * LABEL_DAYS, so a return of 4 reads "4 Days selected".
     */
    @Override
    public void showPopUpDays(ArrayList<Schedule> schedules) {
        try {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                return;
            }
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView;
            popupView = inflater.inflate(R.layout.pop_up_window_more, null);
            popupWindow = new PopupWindow(popupView, (int) getResources().getDimension(R.dimen.x150dp), ViewGroup.LayoutParams.WRAP_CONTENT);
            ListView lvMenuItems = (ScrollListenerListView) popupView.findViewById(R.id.listMenu);
            themeManager.applyListDividerColor(lvMenuItems);
            adapterEventSchedules = new ArrayListAdapter<>(getActivity(), schedules,
                    new EventScheduleBinderExtended(getActivity(), this));
            lvMenuItems.setAdapter(adapterEventSchedules);
            lvMenuItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
                    if (getEvent() != null && getEvent().getStatus() != Constants.EVENT_STATUS_NO_REGISTRATION_REQUIERED) {
                        Schedule day = adapterEventSchedules.getItem(position);
                        txtSchedule.setText(presenter.handleSelectedDay(day, getSeating()) + LABEL_DAYS);
                        adapterEventSchedules.notifyDataSetChanged();
                    }

                }
            });
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(false);
            popupWindow.setFocusable(false);
            popupWindow.update();
            popupWindow.showAsDropDown(txtSchedule);
            // Closing restores the down arrow through showSelectedDays.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    showSelectedDays(getSchedules());

                }
            });

        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    /**
     * Toggles the seating list: a showing list closes; otherwise the day list is closed and, for
     * more than one seating, the arrow turns up and showTimings opens the list.
     */
    @Override
    public void showPopUpSeatings(ArrayList<Seating> seatings) {
        try {
            if (popupWindowSeatings != null && popupWindowSeatings.isShowing()) {
                popupWindowSeatings.dismiss();
            } else {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }

                if (seatings != null && seatings.size() > 1) {
                    Drawable arrow;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        arrow = ContextCompat.getDrawable(getContext(), R.drawable.ic_up_arrow);
                    } else {
                        arrow = ContextCompat.getDrawable(getContext(), R.drawable.ic_up_arrow);
                    }
                    themeManager.getColoredDrawable(arrow);
                    setViewDrawablesLTRB(txtSeatings, null, null, arrow, null);
                    showTimings(seatings, txtSeatings);
                }
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    /**
     * Shows the button labelled "Next" when the presenter says to move on, else "Reserve".
     */
    @Override
    public void showReserveButton(boolean shouldNavigateToNext) {
        try {
            if (this.btnReserve != null) {
                this.btnReserve.setVisibility(View.VISIBLE);
                if (shouldNavigateToNext) {
                    this.btnReserve.setText(RESERVED_BUTTON_TEXT);
                } else {
                    this.btnReserve.setText(RESERVE_BUTTON_TEXT);
                }
                if (!this.btnReserve.hasOnClickListeners()) {
                    this.btnReserve.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    @Override
    public void showSeatingTime() {
        try {
            if (this.txtSeatings != null) {
                this.txtSeatings.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    /**
     * Marks the seating at selectedSeating selected and shows its time as formatted by the
     * presenter; the index must be within the list, or the error is only logged. A tap opens the
     * popup over the same list.
     */
    @Override
    public void showSelectedSeatings(ArrayList<Seating> seatings, int selectedSeating) {
        try {
            if (this.txtSeatings != null) {
                Seating seating1 = seatings.get(selectedSeating);
                seating1.setSelected(true);
                this.txtSeatings.setVisibility(View.VISIBLE);
                this.txtSeatings.setText(presenter.getSeatingTime(seating1));
                if (!this.txtSeatings.hasOnClickListeners()) {
                    this.txtSeatings.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showPopUpSeatings(seatings);
                        }
                    });
                }
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    /**
     * Layout for one day with several seatings. The first selected seating becomes current, the
     * schedule label shows the first schedule's date with no arrow and no tap action, and the
     * seating label shows the first seating's times and opens the seating popup.
     */
    @Override
    public void showSingleDayMultiSeatings(ArrayList<Schedule> schedules, ArrayList<Seating> seatings) {
        try {
            if (seatings != null && seatings.size() > 0) {

                for (Seating seating1 : seatings) {
                    if (seating1.isSelected()) {
                        setSeating(seating1);
                        break;
                    }

                }
            }
            if (this.txtSchedule != null) {
                int count = 0;
                for (int i = 0; i < schedules.size(); i++) {
                    if (schedules.get(i).isSelected()) {
                        count += 1;
                    }
                }
                txtSchedule.setText(schedules.get(0).getEventDate());
                Drawable arrow = null;
                setViewDrawablesLTRB(this.txtSchedule, null, null, arrow, null);
                if (this.txtSchedule.hasOnClickListeners()) {
                    this.txtSchedule.setOnClickListener(null);
                }
            }
            if (this.txtSeatings != null) {
                this.txtSeatings.setVisibility(View.VISIBLE);
                this.txtSeatings.setText(seatings.get(0).getStartTime() + "-" + seatings.get(0).getEndTime());
                if (!this.txtSeatings.hasOnClickListeners()) {
                    this.txtSeatings.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showPopUpSeatings(seatings);
                        }
                    });
                }
            }
            presenter.handleSelectedSeating(getSeating());
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    /**
     * Layout for one day and one seating: the seating becomes current and is appended to
     * seatingArrayList. With a label, the two-button row is hidden and txtFullTextView shows the
     * text with no arrow; the presenter is told either way.
     */
    @Override
    public void showSingleDaySingleSeating(String seatingAvailableButton, Seating seating) {
        try {
            setSeating(seating);
            getSeatingArrayList().add(seating);
            if (seatingAvailableButton != null && txtFullTextView != null) {
                this.linTwoButtons.setVisibility(View.GONE);
                this.txtFullTextView.setVisibility(View.VISIBLE);
                txtFullTextView.setText(seatingAvailableButton);
                Drawable arrow = null;
                setViewDrawablesLTRB(txtFullTextView, null, null, arrow, null);
            }
            presenter.handleSelectedSeating(getSeating());
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    @Override
    public void showStatus(String status) {
        try {
            this.txtLblStatus.setText(status);
        } catch (Exception e) {
            Utilities.log(e);
        }

    }

    @Override
    public void showViewReservationsButton() {
        try {
            if (this.txtViewReservations != null) {
                this.txtViewReservations.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    /**
     * Shows the button as "Reservation Details" on the yellow cornered shape instead of the themed
     * background.
     */
    @Override
    public void showWaitingButton() {
        try {
            if (this.btnReserve != null) {
                this.btnReserve.setVisibility(View.VISIBLE);
                btnReserve.setText(WAITING_BUTTON_TEXT);
                btnReserve.setBackground(getDrawable(R.drawable.shape_cornered_yellow_filled));

                if (!this.btnReserve.hasOnClickListeners()) {
                    this.btnReserve.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
    }
}
