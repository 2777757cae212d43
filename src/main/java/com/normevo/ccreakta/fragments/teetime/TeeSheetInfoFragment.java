/*
 * Loads the club's tee time settings, then its courses, then the sheet for the chosen course, date
 * and time of day, in that order, because each step reads what the one before stored.
 * TeeSheetListView draws the rows and reports taps and long presses back here through View tags,
 * which onClick and onLongClick sort out. A tap opens the member's own reservation, an inline form
 * in the row, or a count dialog for consecutive slots. Long presses collect slots for one booking.
 * Every booking path first fills DockActivity's shared holder through prepareHolder. The inline
 * form's results arrive as web socket events while the fragment is started.
 */
package com.normevo.ccreakta.fragments.teetime;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.activities.DockActivity;
import com.normevo.ccreakta.adapters.TeeSheetLocationAdapter;
import com.normevo.ccreakta.adapters.newteesheet.TeeSheetListView;
import com.normevo.ccreakta.adapters.newteesheet.TeeSheetNewTheme;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.customviews.ScrollListenerListView;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.dao.teetime.Course;
import com.normevo.ccreakta.dao.teetime.CourseViewSearchCriteria;
import com.normevo.ccreakta.dao.teetime.CourseViewTeeTime;
import com.normevo.ccreakta.dao.teetime.DatesHolder;
import com.normevo.ccreakta.dao.teetime.PlayerSlot;
import com.normevo.ccreakta.dao.teetime.RefreshLocation;
import com.normevo.ccreakta.dao.teetime.ReservationTeeTime;
import com.normevo.ccreakta.dao.teetime.SheetRequestHeader;
import com.normevo.ccreakta.dao.teetime.TeeSheetStatusHolder;
import com.normevo.ccreakta.dao.teetime.TeeSlot;
import com.normevo.ccreakta.dao.teetime.TeeTimeManager;
import com.normevo.ccreakta.dao.teetime.TeeTimeProperties;
import com.normevo.ccreakta.dao.teetime.TimeSlotTeeTime;
import com.normevo.ccreakta.dialogs.ConsectiveSlotsDialog;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.fragments.teetime.multireservationteetime.RTeeTimeFragment;
import com.normevo.ccreakta.model.BookTeeTimeDataHolder;
import com.normevo.ccreakta.model.concierge.ConciergeReservation;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.websockets.WebSocketEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * The tee sheet: the club's courses, the bookable dates, and the time slots of the chosen course
 * and date. Tapping a free place opens the booking form inside the slot's row (TeeSheetListView
 * builds an RTeeTimeFragmentView there from DockActivity.bookTeeTimeDataHolder); a long press
 * picks slots for one multi-slot reservation, booked on RTeeTimeFragment. The inline form talks
 * back through web socket events on the event bus.
 */
public class TeeSheetInfoFragment extends BaseFragment implements View.OnClickListener, View.OnLongClickListener {

    /**
     * How a slot's row is drawn: a normal single cell, or a grid of four, six or eight player
     * places.
     */
    public enum TeeSheetCellType {
        CELLTEENORMAL, CELL4MEMBER, CELL6MEMBER, CELL8MEMBER
    }

    /**
     * Format of every date string here: the date list, selectedDate and the sheet request all use
     * it, and DatesAdapter parses it back.
     */
    private static final String DATE_FORMAT = "MM/dd/yyyy";
    /**
     * Format of the current local time handed to the sheet adapter in showCourseView.
     */
    private static final String SERVER_DATE_FORMAT = "MM/dd/yyyy hh:mm a";
    /**
     * Time-of-day filter sent as the request's period. Only morning and afternoon also send start
     * and end times taken from the club settings.
     */
    private static final int TIME_ALL = 0;
    private static final int TIME_MORNING = 1;
    private static final int TIME_AFTERNOON = 2;
    /**
     * Days of advance booking used when neither the course nor the club gives a positive number.
     */
    private static final int DEFAULT_BOOKING_DAYS = 7;

    TextView txtLocation;
    TextView txtAll;
    TextView txtMorning;
    TextView txtAfterNoon;
    TextView txtAvailable;
    ScrollListenerListView listData;
    LinearLayout genericSinglePicker;
    LinearLayout linCourseTimeSlots;
    LinearLayout linCourseView;
    NumberPicker pickerGeneric;
    RecyclerView listViewDates;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeToRefresh;
    LinearLayout linCourse;
    TextView txtSection;
    LinearLayout linSectionInfo;
    LinearLayout linMemberRule;
    LinearLayout linDates;
    TextView txtLabelCourse;
    TextView txtLabelCourseCondition;
    TextView txtCourseCondition;
    LinearLayout linCourseViewRestriction;
    TextView txtCourseRestriction;
    LinearLayout linCourseViewCondition;
    LinearLayout linCourseCondition;
    LinearLayout linConditionRoot;
    LinearLayout linRootCourse;
    RecyclerView listHorizontalLocations;
    LinearLayout linHorizontalLocations;
    ImageView imgCross;
    ImageView imgArrowRight;
    Button btnBookMultipleSlots;
    LinearLayout linMultiSelectionSlots;
    TextView txtSlotInformation;
    LinearLayout linTop;
    CardView cardViewMemberSearch;
    LinearLayout pickerGeneral;

    /**
     * Set once in onViewCreated. Once it is non-null, the view has already been set up, which
     * tells a later onViewCreated on the reused view to skip the setup.
     */
    private TeeTimeManager teeTimeManager;
    /**
     * Club settings, loaded first. loadCourses, buildDates, loadCourseView and the booking paths
     * all read them, so none of them may run before these arrive.
     */
    private TeeTimeProperties teeTimeProperties;
    /**
     * The location adapter holds this same list object, so it is cleared and refilled in place and
     * never replaced.
     */
    private ArrayList<Course> courses = new ArrayList<>();
    private Course selectedCourse;
    private final ArrayList<DatesHolder> dates = new ArrayList<>();
    /**
     * Date in DATE_FORMAT. It is null until buildDates first runs, which then picks today.
     */
    private String selectedDate;
    private int timePeriod = TIME_ALL;
    /**
     * Last sheet received. prepareHolder hands it to the form, and consecutiveFreeSlots walks its
     * slots.
     */
    private CourseViewTeeTime courseViewTeeTime;
    /**
     * Header from the last sheet response or from an UPDATE_CLIENT_ID event. It is sent back with
     * the next sheet request after its date and course are overwritten.
     */
    private SheetRequestHeader sheetRequestHeader;
    private TeeSheetListView teeSheetAdapter;
    private TeeSheetLocationAdapter locationAdapter;
    private DatesAdapter datesAdapter;
    private final TeeSheetNewTheme teeSheetNewTheme = new TeeSheetNewTheme();
    /**
     * Slots picked by long press. They are capped at the club's number of selectable slots and
     * cleared whenever a new sheet arrives.
     */
    private final ArrayList<TimeSlotTeeTime> selectedSlots = new ArrayList<>();
    /** A booking form is open inside a row of the sheet. */
    private boolean formOpen;

    public static BaseFragment newInstance() {
        return new TeeSheetInfoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view kept from an earlier call is handed back instead of inflating a new one. An
        // Android view can have only one parent, so it is first detached from the old container.
        if (view != null) {
            // back from a screen opened over the sheet (the lottery times): the sheet and the
            // booking form open in it stay as they were, and the form gets that screen's result
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return view;
        }
        // First creation only; the fields are bound once to this view and stay bound while it is
        // reused.
        view = inflater.inflate(R.layout.fragment_tee_sheet_info, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A non-null manager means this fragment's setup already ran on the kept view. Running it
        // again would rebuild the adapters and load the settings and courses once more.
        if (teeTimeManager != null) {
            if (!formOpen) {
                // back from a reservation opened on its own screen: read the sheet again
                loadCourseView();
            }
            return;
        }
        teeTimeManager = new TeeTimeManager(getActivity());
        // The sheet scrolls vertically, while the dates and the locations are horizontal strips.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listViewDates.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        listHorizontalLocations.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        datesAdapter = new DatesAdapter();
        listViewDates.setAdapter(datesAdapter);
        // The location adapter gets the courses list itself, so refilling that list shows up after
        // notifyDataSetChanged.
        locationAdapter = new TeeSheetLocationAdapter(courses, getActivity(), this, teeSheetNewTheme);
        listHorizontalLocations.setAdapter(locationAdapter);
        // The multi-slot bar stays hidden until a long press selects a slot.
        linMultiSelectionSlots.setVisibility(View.GONE);
        setEventListeners();
        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The pull spinner is stopped at once, because loadCourseView shows its own loader
                // while the sheet reloads.
                swipeToRefresh.setRefreshing(false);
                loadCourseView();
            }
        });
        // Starts the chain loadProperties, loadCourses, selectCourse, which ends in the first
        // sheet request.
        loadProperties();
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.setTitle(getString(R.string.str_tee_sheet_title));
    }

    @Override
    protected void setEventListeners() {
        txtAll.setOnClickListener(this);
        txtMorning.setOnClickListener(this);
        txtAfterNoon.setOnClickListener(this);
        btnBookMultipleSlots.setOnClickListener(this);
        imgCross.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Form events are received only between onStart and onStop. The isRegistered checks keep
        // EventBus from failing on a second register or on unregistering a subscriber it does not
        // hold.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Releases the row that still holds an open form before the fragment goes away.
        if (teeSheetAdapter != null) {
            teeSheetAdapter.releasePreviousSlot(false);
        }
        super.onDestroy();
    }

    private void loadProperties() {
        // The loader stays up through loadCourses. That callback hides it, or this callback hides
        // it if the settings fail.
        showLoader();
        teeTimeManager.loadProperties(new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // Responses can arrive after the fragment is detached. Dialogs and getString then
                // have no context, so such responses are dropped.
                if (!isAdded()) {
                    return;
                }
                if (response.isValid() && response.getResponse() instanceof TeeTimeProperties) {
                    teeTimeProperties = (TeeTimeProperties) response.getResponse();
                    loadCourses();
                } else {
                    hideLoader();
                    showInfoDialog(response.getResponseMessage());
                }
            }
        });
    }

    private void loadCourses() {
        teeTimeManager.loadCourses(new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                if (!isAdded()) {
                    return;
                }
                hideLoader();
                if (response.isValid() && response.getResponse() instanceof ArrayList) {
                    courses.clear();
                    courses.addAll((ArrayList<Course>) response.getResponse());
                    if (courses.isEmpty()) {
                        showInfoDialog(getString(R.string.str_tee_sheet_no_courses));
                        return;
                    }
                    // Starts from the first course and switches to the one matching the club's
                    // default id. With several matches the last one wins; with none, the first
                    // course stays.
                    Course course = courses.get(0);
                    for (Course c : courses) {
                        if (c.getCourseId() == teeTimeProperties.getDefaultCourseId()) {
                            course = c;
                        }
                    }
                    selectCourse(course);
                } else {
                    showInfoDialog(response.getResponseMessage());
                }
            }
        });
    }

    private void selectCourse(Course course) {
        selectedCourse = course;
        for (Course c : courses) {
            // Marks only the chosen course as selected, comparing by object identity.
            c.setSelected(c == course);
        }
        locationAdapter.notifyDataSetChanged();
        txtLocation.setText(course.getCourseName());
        // Dates are rebuilt before the sheet loads, because the request carries selectedDate and a
        // different course may allow fewer days ahead.
        buildDates(course);
        loadCourseView();
    }

    /**
     * Today and the days after it that the course (or else the club) lets a member book ahead;
     * the selected date is kept when it is still among them.
     */
    private void buildDates(Course course) {
        // The course's own number of days wins when it is positive; otherwise the club's is used,
        // and if that is not positive either, seven.
        int days = course.getAdvanceBookingDays() > 0 ? course.getAdvanceBookingDays() : teeTimeProperties.getAdvanceBookingDays();
        if (days <= 0) {
            days = DEFAULT_BOOKING_DAYS;
        }
        dates.clear();
        Calendar calendar = Calendar.getInstance();
        boolean keep = false;
        // The loop runs days + 1 times, so 7 days give 8 entries: today and the seven days after
        // it.
        for (int i = 0; i <= days; i++) {
            String date = Utilities.getFormattedDateInLocalTime(calendar.getTime(), DATE_FORMAT);
            // Records whether the previously selected date is still offered; a null selectedDate
            // never matches.
            keep |= date.equals(selectedDate);
            dates.add(new DatesHolder(false, date, DATE_FORMAT));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        // For example, with 3 days allowed and a date four days ahead selected, that date drops
        // out and today becomes selected.
        if (!keep) {
            selectedDate = dates.get(0).getDate();
        }
        for (DatesHolder holder : dates) {
            holder.setSelected(holder.getDate().equals(selectedDate));
        }
        datesAdapter.notifyDataSetChanged();
    }

    private void loadCourseView() {
        // Nothing is requested before a course is chosen, for instance on a return to the screen
        // before the courses arrived.
        if (selectedCourse == null) {
            return;
        }
        CourseViewSearchCriteria criteria = new CourseViewSearchCriteria();
        criteria.setCourseId(selectedCourse.getCourseId());
        criteria.setDate(selectedDate);
        criteria.setTimePeriod(timePeriod);
        // TIME_ALL leaves the start and end times unset.
        if (timePeriod == TIME_MORNING) {
            criteria.setStartTime(teeTimeProperties.getMorningStartTime());
            criteria.setEndTime(teeTimeProperties.getMorningEndTime());
        } else if (timePeriod == TIME_AFTERNOON) {
            criteria.setStartTime(teeTimeProperties.getAfternoonStartTime());
            criteria.setEndTime(teeTimeProperties.getAfternoonEndTime());
        }
        // The header from the previous sheet is sent back with this request's date and course
        // written into it. The first request goes without a header.
        if (sheetRequestHeader != null) {
            sheetRequestHeader.setDate(selectedDate);
            sheetRequestHeader.setCourseId(selectedCourse.getCourseId());
            criteria.setSheetRequestHeader(sheetRequestHeader);
        }
        showLoader();
        teeTimeManager.loadCourseView(criteria, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                if (!isAdded()) {
                    return;
                }
                hideLoader();
                if (response.isValid() && response.getResponse() instanceof CourseViewTeeTime) {
                    showCourseView((CourseViewTeeTime) response.getResponse());
                } else {
                    showInfoDialog(response.getResponseMessage());
                }
            }
        });
    }

    private void showCourseView(CourseViewTeeTime courseView) {
        // Kept for prepareHolder and consecutiveFreeSlots.
        courseViewTeeTime = courseView;
        // Fills in the requested date and course when the response lacks them, because the adapter
        // and the booking form are given this object.
        if (courseView.getDate() == null) {
            courseView.setDate(selectedDate);
        }
        if (courseView.getCourse() == null || courseView.getCourse().getCourseId() == 0) {
            courseView.setCourse(selectedCourse);
        }
        // May be null, in which case the next loadCourseView sends no header.
        sheetRequestHeader = courseView.getRequestHeader();
        showConditions(courseView);
        // Picks made on the previous sheet refer to slots no longer shown, so they are dropped and
        // the bar hides.
        selectedSlots.clear();
        showSelection();
        ArrayList<TimeSlotTeeTime> slots = courseView.getTimeSlotsTeeTime();
        if (slots == null) {
            slots = new ArrayList<>();
        }
        // The form open in a row of the old adapter is released before the adapter is replaced.
        if (teeSheetAdapter != null) {
            teeSheetAdapter.releasePreviousSlot(false);
        }
        // Current local time in SERVER_DATE_FORMAT, passed to the adapter together with the
        // selected date.
        String serverDate = Utilities.getFormattedDateInLocalTime(new Date(), SERVER_DATE_FORMAT);
        teeSheetAdapter = new TeeSheetListView(getActivity(), slots, R.layout.list_item_tee_sheet_parent, selectedDate, courseView,
                teeTimeProperties, getMemberId(), this, getMember(), cardViewMemberSearch, teeSheetNewTheme, serverDate);
        // This fragment receives the rows' clicks and long clicks, which land in onClick and
        // onLongClick.
        teeSheetAdapter.setRecyclerItemClickListener(null, this);
        // A blocked view freezes the sheet. openSlot then refuses new bookings but still opens the
        // member's own reservations.
        teeSheetAdapter.setSheetFreeze(courseView.isViewBlocked());
        recyclerView.setAdapter(teeSheetAdapter);
        // The empty-sheet message shows only when no slots came back; otherwise the text is
        // cleared.
        txtAvailable.setText(slots.isEmpty() ? getString(R.string.str_tee_sheet_no_slots) : "");
    }

    private void showConditions(CourseViewTeeTime courseView) {
        txtLabelCourse.setText(courseView.getCourse() != null ? courseView.getCourse().getCourseName() : "");
        if (Utilities.notNullOrEmpty(courseView.getCourseCondition())) {
            linCourseViewCondition.setVisibility(View.VISIBLE);
            txtCourseCondition.setText(courseView.getCourseCondition());
        } else {
            linCourseViewCondition.setVisibility(View.GONE);
        }
        if (Utilities.notNullOrEmpty(courseView.getCourseRestriction())) {
            linCourseViewRestriction.setVisibility(View.VISIBLE);
            txtCourseRestriction.setText(courseView.getCourseRestriction());
        } else {
            linCourseViewRestriction.setVisibility(View.GONE);
        }
        // The advance booking message wins even when it is empty; only a null one falls back to
        // the general message. The section hides when the chosen text is null or empty.
        String info = courseView.getAdvanceBookingMessage() != null ? courseView.getAdvanceBookingMessage() : courseView.getMessage();
        txtSection.setText(info != null ? info : "");
        linSectionInfo.setVisibility(info != null && !info.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Fills the shared booking holder for the given slots, the first being the one tapped.
     */
    private BookTeeTimeDataHolder prepareHolder(TimeSlotTeeTime slot, ArrayList<TimeSlotTeeTime> slots) {
        DockActivity dockActivity = getDockActivity();
        BookTeeTimeDataHolder holder = new BookTeeTimeDataHolder();
        holder.setTimeSlotTeeTime(slot);
        holder.setTimeSlotTeeTimes(slots);
        // The number of connected slots equals the list size, so a single tap gives 1.
        holder.setNoOfConnectiveSlots(slots.size());
        holder.setParentRowTime(slot.getTime());
        holder.setCourseViewTeeTime(courseViewTeeTime);
        holder.setCourses(courses);
        holder.setTeeTimeProperties(teeTimeProperties);
        holder.setSheetRequestHeader(sheetRequestHeader);
        holder.setBuddyEnabled(true);
        // Type 7 on the tapped slot's first tee marks the booking as a lottery request. This needs
        // the slot to have at least one tee.
        holder.setLotteryRequest(slot.getTees().get(0).getTeeSlotType() == 7);
        // Written into DockActivity, where the form and RTeeTimeFragment read it. The next two
        // lines clear the edit flag and the concierge reservation, so an earlier reservation's
        // values do not carry into this booking.
        dockActivity.bookTeeTimeDataHolder = holder;
        dockActivity.editTeeTimeReservations = false;
        dockActivity.conciergeReservation = null;
        return holder;
    }

    /**
     * Opens the booking form inside the tapped slot's row; a place of a reservation the member
     * plays in opens that reservation to change or cancel it.
     */
    private void openSlot(TimeSlotTeeTime slot) {
        // A tap before any sheet exists, or on a row without tees, does nothing.
        if (teeSheetAdapter == null || slot.getTees() == null || slot.getTees().isEmpty()) {
            return;
        }
        // The member's own reservation is checked before the freeze, so it still opens on a frozen
        // sheet, through DockActivity's tee time navigation rather than an inline form.
        ReservationTeeTime own = reservationAt(slot);
        if (own != null) {
            ConciergeReservation reservation = new ConciergeReservation(own.getReservationId());
            reservation.setActivityType(21);
            getDockActivity().handleTeeTimeNavigation(reservation, true);
            return;
        }
        if (teeSheetAdapter.isSheetFreeze()) {
            showInfoDialog(getString(R.string.str_tee_sheet_frozen));
            return;
        }
        // Closes a form open in any other row first, so only one row holds a form at a time.
        teeSheetAdapter.releasePreviousSlot(false);
        ArrayList<TimeSlotTeeTime> slots = new ArrayList<>();
        slots.add(slot);
        prepareHolder(slot, slots);
        TeeSlot teeSlot = slot.getTees().get(0);
        // These flags on the first tee make the row show the single-reservation form when the
        // adapter rebinds that row's position.
        teeSlot.setShowFragment(true);
        teeSlot.setAddSingleReservation(true);
        teeSheetAdapter.notifyItemChanged(slot.getPosition());
        // Stops onViewCreated from reloading the sheet when the view comes back from a screen
        // opened over it.
        formOpen = true;
    }

    /**
     * The reservation of the slot that the member made or plays in, or null. A member plays once
     * at a time, so any place of such a slot opens that reservation (the sheet tags all places of
     * a slot with one row view, whichever was tapped).
     */
    private ReservationTeeTime reservationAt(TimeSlotTeeTime slot) {
        // Only the first tee's places are searched.
        ArrayList<PlayerSlot> places = slot.getTees().get(0).getPlayerSlots();
        if (places == null) {
            return null;
        }
        for (PlayerSlot place : places) {
            // Places without a reservation, or with a reservation id of zero or less, are skipped.
            if (place == null || place.getReservationTeeTime() == null || place.getReservationTeeTime().getReservationId() <= 0) {
                continue;
            }
            ReservationTeeTime reservation = place.getReservationTeeTime();
            boolean plays = place.getPlayer() != null && place.getPlayer().getReferenceId() == getMemberId();
            // Returns the first reservation the member made, owns, or plays in, matched by the
            // player's reference id.
            if (reservation.getMemberId() == getMemberId() || reservation.isReservationOwner() || plays) {
                return reservation;
            }
        }
        return null;
    }

    private void toggleSelection(TimeSlotTeeTime slot) {
        TimeSlotTeeTime found = null;
        for (TimeSlotTeeTime s : selectedSlots) {
            // A slot counts as already picked when its time matches and its first tee is the same
            // object.
            if (s.getTime().equals(slot.getTime()) && s.getTees().get(0) == slot.getTees().get(0)) {
                found = s;
            }
        }
        // A second long press on a picked slot removes it. A new slot is added only under the cap:
        // with a cap of 3, the fourth pick is refused with a message, and a cap of 0 refuses every
        // pick.
        if (found != null) {
            selectedSlots.remove(found);
        } else if (selectedSlots.size() < teeTimeProperties.getNoOfSelectableSlots()) {
            selectedSlots.add(slot);
        } else {
            showInfoDialog(getString(R.string.str_tee_sheet_max_slots, teeTimeProperties.getNoOfSelectableSlots()));
        }
        showSelection();
    }

    private void showSelection() {
        if (selectedSlots.isEmpty()) {
            linMultiSelectionSlots.setVisibility(View.GONE);
            return;
        }
        // Joins the picked times with commas in pick order; two picks give a count of 2 and both
        // times in the string resource.
        StringBuilder builder = new StringBuilder();
        for (TimeSlotTeeTime s : selectedSlots) {
            builder.append(builder.length() > 0 ? ", " : "").append(s.getTime());
        }
        txtSlotInformation.setText(getString(R.string.str_tee_sheet_selected_slots, selectedSlots.size(), builder.toString()));
        linMultiSelectionSlots.setVisibility(View.VISIBLE);
    }

    /** Books the slots picked by long press together, on the multi-reservation screen. */
    private void openMultipleSlots() {
        if (selectedSlots.isEmpty()) {
            return;
        }
        // Closes any inline form and clears formOpen, so the sheet reloads when the
        // multi-reservation screen returns.
        if (teeSheetAdapter != null) {
            teeSheetAdapter.releasePreviousSlot(false);
        }
        formOpen = false;
        // The holder gets a copy, because selectedSlots is cleared right after.
        prepareHolder(selectedSlots.get(0), new ArrayList<>(selectedSlots));
        selectedSlots.clear();
        showSelection();
        replaceFragment(RTeeTimeFragment.newInstance());
    }

    /**
     * The down arrow of a free slot: how many tee times in a row to book from it (up to the club's
     * most consecutive slots). One opens the slot's booking form; more book that slot and the
     * free ones after it together on the multi-reservation screen.
     */
    private void chooseConsecutiveSlots(final TimeSlotTeeTime slot) {
        ArrayList<Integer> counts = new ArrayList<>();
        // Offers 1 up to the club's maximum, and never fewer than 1: a maximum of 3 gives [1, 2,
        // 3], and 0 or less gives [1].
        for (int i = 1; i <= Math.max(1, teeTimeProperties.getMaximumNumberOfConsecutiveSlotsAllowed()); i++) {
            counts.add(i);
        }
        ConsectiveSlotsDialog dialog = new ConsectiveSlotsDialog();
        Bundle bundle = new Bundle();
        // The dialog gets the choices as a JSON array in its arguments.
        bundle.putString(ConsectiveSlotsDialog.KEY_PLAYERS_LIST, gson.toJson(counts));
        dialog.setArguments(bundle);
        dialog.setCallback(new OnItemClickCallback() {
            @Override
            public void onItemClicked(Object object) {
                // A pick that is not an Integer counts as 1, which opens the plain form.
                int count = object instanceof Integer ? (Integer) object : 1;
                if (count <= 1) {
                    openSlot(slot);
                    return;
                }
                ArrayList<TimeSlotTeeTime> slots = consecutiveFreeSlots(slot, count);
                // If fewer free slots follow in a row than were asked for, a message shows and
                // nothing is booked.
                if (slots.size() < count) {
                    showInfoDialog(getString(R.string.str_tee_sheet_not_enough_slots, count, slot.getTime()));
                    return;
                }
                if (teeSheetAdapter != null) {
                    teeSheetAdapter.releasePreviousSlot(false);
                }
                // Like openMultipleSlots, this closes the inline form so the sheet reloads on
                // return.
                formOpen = false;
                prepareHolder(slots.get(0), slots);
                replaceFragment(RTeeTimeFragment.newInstance());
            }
        });
        dialog.show(getChildFragmentManager(), ConsectiveSlotsDialog.class.getSimpleName());
    }

    /** The slot and the slots right after it on the sheet, as long as each is wholly free. */
    private ArrayList<TimeSlotTeeTime> consecutiveFreeSlots(TimeSlotTeeTime slot, int count) {
        ArrayList<TimeSlotTeeTime> out = new ArrayList<>();
        // Walks the sheet's list starting at the slot's own position, so that position has to
        // index this same list.
        ArrayList<TimeSlotTeeTime> all = courseViewTeeTime.getTimeSlotsTeeTime();
        int start = slot.getPosition();
        for (int i = start; i < all.size() && out.size() < count; i++) {
            TimeSlotTeeTime next = all.get(i);
            TeeSlot tee = next.getTees() != null && !next.getTees().isEmpty() ? next.getTees().get(0) : null;
            // Stops at the first slot whose first tee is not type 1 or has any place taken. For
            // example, asking for 3 from position 5 when position 7 has one booked place returns
            // positions 5 and 6 only, and the caller refuses that.
            if (tee == null || tee.getTeeSlotType() != 1 || tee.getPlayerSlots() == null
                    || tee.getNoOfFreePlayerSlots() < tee.getPlayerSlots().size()) {
                break;
            }
            // Each copy's tees are cut down to the first tee.
            TimeSlotTeeTime copy = new TimeSlotTeeTime(next);
            copy.getTees().clear();
            copy.getTees().add(tee);
            out.add(copy);
        }
        return out;
    }

    private void setTimePeriod(int period) {
        timePeriod = period;
        // Exactly one of the three tabs is marked, and the sheet reloads for the new period.
        txtAll.setSelected(period == TIME_ALL);
        txtMorning.setSelected(period == TIME_MORNING);
        txtAfterNoon.setSelected(period == TIME_AFTERNOON);
        loadCourseView();
    }

    @Override
    public void onClick(View v) {
        // Any exception while handling a click is logged with its message, and the click is
        // dropped.
        try {
            if (v == txtAll) {
                setTimePeriod(TIME_ALL);
            } else if (v == txtMorning) {
                setTimePeriod(TIME_MORNING);
            } else if (v == txtAfterNoon) {
                setTimePeriod(TIME_AFTERNOON);
            } else if (v == btnBookMultipleSlots) {
                openMultipleSlots();
            } else if (v == imgCross) {
                selectedSlots.clear();
                showSelection();
            } else if (v.getTag() instanceof Course) {
                selectCourse((Course) v.getTag());
            } else if (v.getTag() instanceof DatesHolder) {
                // Date tags come from DatesAdapter. The list keeps its order; only the selection
                // moves before the sheet reloads.
                selectedDate = ((DatesHolder) v.getTag()).getDate();
                for (DatesHolder holder : dates) {
                    holder.setSelected(holder.getDate().equals(selectedDate));
                }
                datesAdapter.notifyDataSetChanged();
                loadCourseView();
            } else if (v.getId() == R.id.imgArrowRight && v.getTag() instanceof View && ((View) v.getTag()).getTag() instanceof TimeSlotTeeTime
                    && teeTimeProperties.isShowConsecutiveSlotsSelectionOption() && teeTimeProperties.getEnableMultiReservation() == 1) {
                chooseConsecutiveSlots((TimeSlotTeeTime) ((View) v.getTag()).getTag());
            } else if (v.getTag() instanceof View && ((View) v.getTag()).getTag() instanceof TimeSlotTeeTime) {
                openSlot((TimeSlotTeeTime) ((View) v.getTag()).getTag());
            } else if (v.getTag() instanceof TeeSlot) {
                // the eye of a lottery slot shows or hides the slot's lottery requests
                TeeSlot teeSlot = (TeeSlot) v.getTag();
                teeSlot.setShowReservations(!teeSlot.isShowReservations());
                teeSheetAdapter.notifyDataSetChanged();
            } else if (v.getTag() instanceof TeeSheetStatusHolder || v.getTag() instanceof TimeSlotTeeTime) {
                showInfoDialog(getString(R.string.str_tee_sheet_slot_taken));
            } else if (v.getTag() == null && v.getId() == R.id.viewBlock) {
                showInfoDialog(getString(R.string.str_tee_sheet_slot_blocked));
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes the long press so no click follows it; other views let it pass.
        if (v.getTag() instanceof View && ((View) v.getTag()).getTag() instanceof TimeSlotTeeTime) {
            toggleSelection((TimeSlotTeeTime) ((View) v.getTag()).getTag());
            return true;
        }
        return false;
    }

    /** What the inline booking form reports back. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WebSocketEvent event) {
        try {
            // Events that arrive before any sheet was drawn are ignored.
            if (event == null || event.getMessageType() == null || teeSheetAdapter == null) {
                return;
            }
            switch (event.getMessageType()) {
                // The form was discarded, so its row is released without reloading the sheet.
                case DELETE:
                    teeSheetAdapter.releasePreviousSlot(false);
                    formOpen = false;
                    break;
                case NAVIGATE_BACK:
                    formOpen = false;
                    // the booking form closed: read the sheet again so a booking or cancellation shows
                    loadCourseView();
                    break;
                case REFRESH_INDEX:
                    // Only a plain digit string is used: "12" refreshes row 12, while "-1" or text
                    // is ignored. A number too big for an int throws and is logged.
                    if (event.getMessage() != null && event.getMessage().matches("\\d+")) {
                        teeSheetAdapter.notifyItemChanged(Integer.parseInt(event.getMessage()));
                    }
                    break;
                case REFRESH:
                    // The message is a JSON RefreshLocation. Only a positive y scrolls the sheet,
                    // down by that many pixels.
                    RefreshLocation location = gson.fromJson(event.getMessage(), RefreshLocation.class);
                    if (location != null && location.getY() > 0) {
                        recyclerView.smoothScrollBy(0, location.getY());
                    }
                    break;
                case UPDATE_CLIENT_ID:
                    // Replaces the header sent with the next sheet request; if the parse yields
                    // null, the old header is kept.
                    SheetRequestHeader header = gson.fromJson(event.getMessage(), SheetRequestHeader.class);
                    if (header != null) {
                        sheetRequestHeader = header;
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /** The bookable dates, one tappable day each; the selected day is marked. */
    private class DatesAdapter extends RecyclerView.Adapter<DatesAdapter.DateHolder> {

        @Override
        public DateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DateHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_dates, parent, false));
        }

        @Override
        public void onBindViewHolder(DateHolder holder, int position) {
            DatesHolder date = dates.get(position);
            // The stored string is parsed back into a date for the three labels.
            Date day = Utilities.getDateFromCustomFormat(date.getDate(), DATE_FORMAT);
            // Positions 0 and 1 are labelled today and tomorrow because buildDates always starts
            // with today; later days show the short weekday name.
            holder.txtDay.setText(position == 0 ? "Today" : position == 1 ? "Tomorrow" : Utilities.getFormattedDateInLocalTime(day, "EEE"));
            holder.txtDate.setText(Utilities.getFormattedDateInLocalTime(day, "dd"));
            holder.txtMonth.setText(Utilities.getFormattedDateInLocalTime(day, "MMM"));
            holder.linRoot.setSelected(date.isSelected());
            // Selected and unselected days swap their background and text colours.
            holder.linRoot.setBackgroundColor(date.isSelected() ? 0xFF1E3049 : 0xFFFFFFFF);
            int textColor = date.isSelected() ? 0xFFFFFFFF : 0xFF1E3049;
            holder.txtDay.setTextColor(textColor);
            holder.txtDate.setTextColor(textColor);
            holder.txtMonth.setTextColor(textColor);
            // The tag and listener send taps to the DatesHolder branch of onClick.
            holder.linRoot.setTag(date);
            holder.linRoot.setOnClickListener(TeeSheetInfoFragment.this);
        }

        @Override
        public int getItemCount() {
            return dates.size();
        }

        class DateHolder extends RecyclerView.ViewHolder {
            final TextView txtDay;
            final TextView txtDate;
            final TextView txtMonth;
            final LinearLayout linRoot;

            DateHolder(View itemView) {
                super(itemView);
                txtDay = itemView.findViewById(R.id.txtDay);
                txtDate = itemView.findViewById(R.id.txtDate);
                txtMonth = itemView.findViewById(R.id.txtMonth);
                linRoot = itemView.findViewById(R.id.linRoot);
            }
        }
    }
}
