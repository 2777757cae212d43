/*
 * Shows a member's bookable slots for one activity as either an area sheet or a trainer sheet. On
 * view creation the activities are loaded and the default one is picked. Its properties then
 * decide which sheet applies, set the date calendar's range and fetch slots for the chosen area or
 * trainer, date and time period into a RecyclerView adapter. One number picker is shared for
 * choosing activities, areas and trainers, and the showing flags plus isTrainerSheet say which
 * list it currently holds. Socket messages arriving through EventBus mark slots dirty and offer a
 * refresh. A presenter drives a member-rule countdown banner through the ActivitySheetVOperations
 * callbacks.
 */
package com.normevo.ccreakta.fragments.activities;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.ActivitiesLocationAdapter;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.callbacks.OnFragmentOverlaped;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomNumberPicker;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.customviews.ScrollListenerListView;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.activities.ActivitiesCriteria;
import com.normevo.ccreakta.dao.activities.ActivitiesManager;
import com.normevo.ccreakta.dao.activities.ActivitiesReservationRequest;
import com.normevo.ccreakta.dao.activities.Activity;
import com.normevo.ccreakta.dao.activities.ActivityArea;
import com.normevo.ccreakta.dao.activities.ActivityAreaView;
import com.normevo.ccreakta.dao.activities.ActivityProperties;
import com.normevo.ccreakta.dao.activities.ActivityReservation;
import com.normevo.ccreakta.dao.activities.ActivitySlot;
import com.normevo.ccreakta.dao.activities.ActivityTrainerView;
import com.normevo.ccreakta.dao.activities.ActivityViewSearchCriteria;
import com.normevo.ccreakta.dao.activities.ScheduledTrainerCriteria;
import com.normevo.ccreakta.dao.activities.Trainer;
import com.normevo.ccreakta.dao.activities.TrainerViewSearchCriteria;
import com.normevo.ccreakta.dao.events.MemberEventReservation;
import com.normevo.ccreakta.dao.sports.SportsManager;
import com.normevo.ccreakta.dao.teetime.PushedData;
import com.normevo.ccreakta.dao.teetime.SheetRequestHeader;
import com.normevo.ccreakta.fragments.SideMenuFragment;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.fragments.activities.activitiesdecoupled.ActivitiesDetailsFragmentExtendedView;
import com.normevo.ccreakta.fragments.activities.activitiesdecoupled.ActivitySheetPImpl;
import com.normevo.ccreakta.fragments.activities.activitiesdecoupled.ActivitySheetVOperations;
import com.normevo.ccreakta.fragments.events.eventsextended.eventdetailsone.EventDetailsFragmentExtended;
import com.normevo.ccreakta.model.TTime;
import com.normevo.ccreakta.model.chat.SocketEvents;
import com.normevo.ccreakta.model.chat.SocketResponse;
import com.normevo.ccreakta.utils.NorthstarJSON;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.ccreakta.viewbinders.recyclerviews.ActivitiesInfoBinderRecycler;
import com.normevo.websockets.WebSocketEvent;
import com.normevo.websockets.utils.Constants.MESSAGE_TYPES;

import devs.mulham.horizontalcalendar.ConfigBuilder;
import devs.mulham.horizontalcalendar.HorizontalCalendar;
import devs.mulham.horizontalcalendar.utils.HorizontalCalendarListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnFragmentOverlaped so that a fragment covering this one stops the debounce timer and
 * the countdown. Implements ActivitySheetVOperations so the presenter can show or hide the
 * member-rule section and message text.
 */
@SuppressWarnings("ALL")
public class ActivitiesInfoFragment extends BaseFragment implements View.OnClickListener, OnFragmentOverlaped, ActivitySheetVOperations {


    /**
     * The four time-period tabs. handleTimeSlots fills the tapped one with the accent colour and
     * outlines the other three, so exactly one tab looks selected after each call.
     */
    @BindView(R.id.txtMorning)
    AnyTextView txtMorning;

    @BindView(R.id.txtAll)
    AnyTextView txtAll;

    @BindView(R.id.txtMidday)
    AnyTextView txtMidday;

    @BindView(R.id.txtEvening)
    AnyTextView txtEvening;

    /**
     * Shows the selected area, or the selected trainer on the trainer sheet. Tapping it opens the
     * shared picker only when showHideLocationPickerArrow reports more than one choice.
     */
    @BindView(R.id.txtLocation)
    AnyTextView txtLocation;

    /**
     * Shows the selected activity's name and opens the activity picker. It is hidden when the area
     * names view type is not 0, because the horizontal activity list replaces it.
     */
    @BindView(R.id.txtActivity)
    AnyTextView txtActivity;


    @BindView(R.id.linHorizontalDatePicker)
    LinearLayout linHorizontalDatePicker;

    /**
     * Holds the horizontal activity list that initViews shows when the area names view type is not
     * 0.
     */
    @BindView(R.id.linHorizontalLocations)
    LinearLayout linHorizontalLocations;


    @BindView(R.id.linCourseView)
    LinearLayout linCourseView;

    @BindView(R.id.linSectionInfo)
    LinearLayout linSectionInfo;

    @BindView(R.id.listData)
    ScrollListenerListView listData;

    /**
     * Container that slides in and out around pickerGeneric. The same picker is refilled for
     * activities, areas or trainers depending on what was opened last.
     */
    @BindView(R.id.genericSinglePicker)
    LinearLayout genericSinglePicker;

    @BindView(R.id.pickerGeneric)
    CustomNumberPicker pickerGeneric;

    @BindView(R.id.linCourseTimeSlots)
    LinearLayout linCourseTimeSlots;

    @BindView(R.id.linDates)
    LinearLayout linDates;

    /**
     * Holds the slot rows. getAreaSlot and getTrainerSlot set a new adapter on it after each
     * successful load.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.listHorizontalLocations)
    RecyclerView listHorizontalLocations;

    @BindView(R.id.linActivityView)
    LinearLayout linActivityView;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;

    @BindView(R.id.txtSection)
    AnyTextView txtSection;

    /**
     * Member-rule banner. It is shown by showActivitiesMemberRule and hidden by hideMemberRule,
     * both driven by the presenter.
     */
    @BindView(R.id.linMemberRule)
    LinearLayout linMemberRule;

    /**
     * Reused for every scheduled-trainer request. The member, activity and date are overwritten
     * before each loadScheduledTrainers call, so values from an earlier request do not linger.
     */
    ScheduledTrainerCriteria scheduledTrainerCriteria = new ScheduledTrainerCriteria();

    /**
     * Time-period codes, stored in selectedTimeSlot and sent as the time period of every slot
     * request. onCreate starts with 0, the SLOT_ALL value.
     */
    private final int SLOT_MORNING = 1;
    private final int SLOT_ALL = 0;
    private final int SLOT_MID_DAY = 4;
    private final int SLOT_EVENING = 5;
    /**
     * Calendar range in days used for trainers, and for areas that give no advance booking days.
     */
    private final int FULL_YEAR_DAYS = 365;
    private final String NO_AREA_IN_SELECTED_ACTIVITY = "No area available for the selected activity";
    private final String NO_TRAINER_IN_SELECTED_ACTIVITY = "No trainer available for the selected activity";
    /**
     * Availability labels that isRefreshRequired compares case-insensitively against each slot
     * after a socket push.
     */
    private final String LABEL_DIRTY = "dirty";
    private final String LABEL_ADD = "add";
    private final String LABEL_UPDATE = "update";
    private final String LABEL_DELETE = "delete";
    private static final int DEFAULT_NO_OF_PLAYERS = 4;
    /**
     * Built once by setDates. Later calls only reset its date range, so the listener installed at
     * creation stays in place.
     */
    private HorizontalCalendar calendarView;
    private int selectedTimeSlot;
    private SportsManager sportsManager;
    View view;
    /**
     * Client id of the last sheet view seen. manageClientId compares each view's header against it
     * so that removeClient is posted once per change, not on every pause.
     */
    private int lastClientId;
    /**
     * Slot position to scroll back to after a reload. A value of 0 on today's date lets the load
     * jump to the slot the server flags as the default selection.
     */
    private int fallBackScrollPosition;
    private int scrollState = -1;
    /**
     * Date in MM/dd/yyyy form used in every slot request. It stays null until setDates first runs
     * or the user picks a day.
     */
    private String selectedDate = null;
    private Drawable img;
    private Animation animSlideInBottom;
    private Animation animSlideOutBottom;
    private boolean activityAreaShowing;
    private boolean isAreaPickerShowing;
    private Trainer selectedActivityTrainer;
    private ArrayList<Activity> activities = new ArrayList<>();
    private ActivityAreaView activityAreaView;
    private ActivityTrainerView activityTrainerView;
    private boolean activityPickerShowing = false;
    private ActivityProperties activityProperties;
    private ActivitiesInfoBinderRecycler adapterActivitiesSlots;
    private boolean isTrainerSheet = false;
    private boolean isSwapButtonVisible = false;
    private Activity selectedActivity;
    /**
     * True while an area or trainer slot request is in flight. updateSlotsAvailability ignores
     * pushed data during that window, so a push cannot mark slots on a view about to be replaced.
     */
    private boolean loading = false;
    /**
     * Created in onCreate on the main thread. Only the member-rule countdown posts to it, so
     * removeCallbacksAndMessages(null) stops exactly that countdown.
     */
    private Handler handlerCountDown;
    private Runnable runnable;
    private ActivityArea selectedActivityArea;
    /**
     * Read from settings in onCreate. A value of 0 chooses activities through pickerGeneric; any
     * other value uses the horizontal adapter and the txtInfo taps it forwards to onClick.
     */
    private int areaNamesViewType;
    private ActivitiesLocationAdapter horizontalAdapters;
    ActivitiesManager activitiesManager;
    /**
     * Debounce timer for property loading. startWaitTimer replaces both this timer and its task on
     * every call, so only the latest request fires.
     */
    private Timer waitTask;
    private TimerTask timerTaskWaitService;
    /**
     * Debounce delay in milliseconds between the last activity change and the property request.
     */
    private static final long CONFIGURED_WAIT_TIME = 700;
    /**
     * Interval in milliseconds between countdown ticks of the member-rule banner.
     */
    private static final long WAIT_TIME_MEMBER_RULE = 1000;
    /**
     * In horizontal-list mode the debounced property load is started only on the first fill,
     * because later fills are themselves caused by a property load.
     */
    private boolean firstActivityLoad = true;
    /**
     * Copied into the area view's header on the first socket push, then set to false.
     */
    private boolean firstLanding = true;
    ArrayList<MemberEventReservation> eventReservations;
    private final String MESSAGE_EVENT_RESERVATION_NOT_ALLOWED = "Event reservation is not allowed";

    /**
     * Created in onViewCreated. Every valid area view from getAreaSlot is passed to it for the
     * member-rule check.
     */
    private ActivitySheetPImpl presenter;

    @BindView(R.id.centerIndicator)
    TextView centerIndicator;

    /**
     * Pull-to-refresh clears its own spinner at once and relies on the loader shown by getAreaSlot
     * or getTrainerSlot while the current sheet reloads.
     */
    @Override
    protected void setEventListeners() {
        txtMorning.setOnClickListener(this);
        txtAll.setOnClickListener(this);
        txtMidday.setOnClickListener(this);
        txtEvening.setOnClickListener(this);
        txtLocation.setOnClickListener(this);
        txtActivity.setOnClickListener(this);
        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeToRefresh.setRefreshing(false);
                reloadSlots();
            }
        });

    }


    /**
     * Tints the underline drawable with the palette's divider colour for both the course and
     * activity rows. The message section takes the secondary colours.
     */
    @Override
    protected void applyFragmentTheme() {

        themeManager.applyNumberPickerBackground(genericSinglePicker);
        Drawable drawable = getDrawable(R.drawable.ic_under_line_field);
        linCourseView.setBackground(themeManager.getColoredDrawable(drawable, theme.getPalette().getDividerColor().getColorCode()));
        linActivityView.setBackground(themeManager.getColoredDrawable(drawable, theme.getPalette().getDividerColor().getColorCode()));
        themeManager.applySecondaryColor(linSectionInfo);
        themeManager.applySecondaryFontColor(txtSection);

    }

    /**
     * Builds or updates the horizontal calendar, running from the settings' today date to the date
     * Utilities advances by noOfDaysToLoad. If either date fails to parse, nothing changes. The
     * first call creates the calendar and sets selectedDate to today. Later calls only
     * re-initialise and refresh the range, because singleLoad is already true. For example,
     * loadDatesFromArea with 14 advance booking days resets the range to today through the date 14
     * days ahead.
     */
    private void setDates(int noOfDaysToLoad) {
        try {

            Calendar today = Utilities.getCurrentDateInCalendar(prefHelper.getSettingsConfiguration().getTodayDate(), "MM/dd/yyyy");
            Calendar advancedDays = Utilities.getCurrentDateWithAdvanceDays(today, noOfDaysToLoad);
            if (today == null || advancedDays == null) {
                return;
            }
            if (calendarView == null) {
                HorizontalCalendar.Builder builder = new
                        HorizontalCalendar.Builder(getMainActivity(), R.id.calendarView).
                        range(today, advancedDays);
                // Seven dates are visible across the strip at once.
                builder.datesNumberOnScreen(7);
                ConfigBuilder configurator =
                        builder.configure()
                                .formatTopText("EEE")
                                .formatMiddleText("dd");

                configurator.formatBottomText("MMM").
                        showTopText(true).
                        showBottomText(true);
                configurator.textColor(Color.parseColor("#1e3049"), Color.WHITE);
                // A colour value of 0 is fully transparent, so the selected day is marked only by
                // its text colours.
                configurator.selectorColor(0);
                configurator.colorTextTop(Color.parseColor("#1e3049"), Color.parseColor("#ffffff"));
                builder = configurator.end();
                // Preselects the kept selectedDate when there is one, so a newly built calendar
                // reopens on the last chosen day rather than on today.
                builder.selectedDate(selectedDate != null && !selectedDate.isEmpty() ? Utilities.getCurrentDateInCalendar(selectedDate, "MM/dd/yyyy") : today);
                calendarView = builder.build();
                // A tapped day resets the scroll position so the new day starts fresh, then stores
                // the date. The trainer sheet reloads the trainers scheduled on that day; the area
                // sheet reloads slots, or shows a notice when the activity has no areas.
                calendarView.setCalendarListener(new HorizontalCalendarListener() {
                    @Override
                    public void onDateSelected(Calendar date, int position) {
                        try {
                            setFallBackScrollPosition(0);
                            setSelectedDate(Utilities.getFormattedDate(date.getTime(), "MM/dd/yyyy"));
                            if (isTrainerSheet) {
                                getScheduledTrainers();
                            } else {

                                if (selectedActivity.getActivityAreas() == null || selectedActivity.getActivityAreas().isEmpty()) {
                                    showInfoDialog(NO_AREA_IN_SELECTED_ACTIVITY);
                                    return;
                                }
                                getAreaSlot();

                            }


                        } catch (Exception ex) {
                            Utilities.log(ex);
                        }

                    }
                });
            } else {
                // singleLoad stays false during the creating call. Only later calls re-initialise
                // the range, and they keep the calendar object and its listener.
                if (singleLoad) {
                    calendarView.initializeDates(today, advancedDays);
                    calendarView.refresh();
                }
            }
            // Runs only once, right after the calendar is first built. Until this point
            // selectedDate is set only by the calendar listener, so it starts on today.
            if (!singleLoad) {
                singleLoad = true;
                setFallBackScrollPosition(0);
                setSelectedDate(Utilities.getFormattedDate(today.getTime(), "MM/dd/yyyy"));
            }

        } catch (Exception ex) {
            Utilities.log(ex);
        }
    }

    /**
     * Reformats the date with the two patterns given to Utilities.getFormattedDate and appends a
     * slash and the current year.
     */
    private String getSelectedDateInFormat(String selectedDate) {
        return Utilities.getFormattedDate(selectedDate, "MMM EEE dd", "MM/dd") + "/" + Utilities.getCurrentYear();
    }

    /**
     * Slots are always listed vertically. With view type 0 the horizontal list is hidden.
     * Otherwise it is shown with a transparent activity row and no txtActivity. setActivities
     * later replaces the activities field, so the list handed to the adapter here is not the
     * loaded one; populateActivities passes the loaded activities to it through addAll.
     */
    private void initViews() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        if (getAreaNamesViewType() == 0) {
            linHorizontalLocations.setVisibility(View.GONE);
        } else {
            linHorizontalLocations.setVisibility(View.VISIBLE);
            linActivityView.setBackgroundColor(Color.parseColor("#00000000"));
            txtActivity.setVisibility(View.GONE);
            linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            listHorizontalLocations.setLayoutManager(linearLayoutManager);
            horizontalAdapters = new ActivitiesLocationAdapter(activities, getActivity(), this);
            listHorizontalLocations.setAdapter(horizontalAdapters);
        }
    }

    private void setSelectedDate(String date) {
        selectedDate = date;
    }


    /**
     * Returns true for any of the four labels, ignoring case. A null status would throw, so the
     * caller checks for null first.
     */
    private boolean isRefreshRequired(String status) {
        return status.equalsIgnoreCase(LABEL_DIRTY) || status.equalsIgnoreCase(LABEL_ADD) || status.equalsIgnoreCase(LABEL_DELETE) || status.equalsIgnoreCase(LABEL_UPDATE);
    }

    public static BaseFragment newInstance() {
        BaseFragment newLabelDescriptionFragment = new ActivitiesInfoFragment();
        return newLabelDescriptionFragment;
    }


    /**
     * singleLoad is false until the first setDates call finishes. The three indices are picker
     * positions kept alongside the selected activity, area and trainer objects.
     */
    private boolean singleLoad = false;
    private int selectedActivityIndex = 0;
    private int selectedActivityAreaIndex = 0;
    private int selectedActivityTrainerIndex = 0;

    /**
     * initViews needs the views bound in onCreateView. handleTimeSlots here only paints the ALL
     * tab: no area is selected yet, so its area branch sends nothing. The activities request then
     * starts the chain that picks the sheet. loadOnSheet announces the sheet over the socket, and
     * registerEventBus lets onMessageEvent receive socket events.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        handleTimeSlots(getSelectedTimeSlot());
        getActivitiesFromServer(getMemberId());
        presenter = new ActivitySheetPImpl(getActivity(), this);
        loadOnSheet();
        registerEventBus();
    }


    /**
     * Creates the managers and the countdown handler before any view exists. The time slot starts
     * at 0, the SLOT_ALL value. The area names view type is read here because initViews depends on
     * it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handlerCountDown = new Handler();
        activitiesManager = new ActivitiesManager(getActivity());
        sportsManager = new SportsManager(getActivity());
        setSelectedTimeSlot(0);
        animSlideInBottom = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_bottom);
        animSlideOutBottom = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
        setAreaNamesViewType(prefHelper.getSettingsConfiguration().getAreaNamesViewType());


    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        handleBottomMenu(ActivitiesInfoFragment.class.getSimpleName());
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_activities, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Reloads only while this fragment is recorded as the top one. It refetches slots for the
     * current sheet, restores the title and swap button, closes the activity picker and redisplays
     * the activity name. With no area chosen yet, loadDatesFromArea falls back to a full year and
     * getAreaSlot logs and returns. Exceptions are logged by message only.
     */
    @Override
    public void onResume() {
        super.onResume();

        try {
            if (SideMenuFragment.currentTopFragment.equalsIgnoreCase(ActivitiesInfoFragment.class.getSimpleName())) {
                if (isTrainerSheet) {
                    getTrainerSlot();
                } else {
                    loadDatesFromArea(getSelectedActivityArea());
                    getAreaSlot();
                }
                handleTopBarText();
                if (isSwapButtonVisible) {
                    showSheetSwapButton();
                }
                hideActivities();
                if (getSelectedActivity() != null) {
                    showActivityData(getSelectedActivity());
                }
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    /**
     * Covered by another fragment: the debounce timer and the member-rule countdown stop so they
     * do not act on a hidden sheet.
     */
    @Override
    public void onFragmentOverLapped() {
        Utilities.log(ActivitiesInfoFragment.class.getSimpleName(), "OnFragmentOverLapped");
        stopTimerTask();
    }


    /**
     * While this fragment is on top, pausing posts a removal for a sheet view whose client id has
     * changed.
     */
    @Override
    public void onPause() {
        super.onPause();
        Utilities.log(ActivitiesInfoFragment.class.getSimpleName(), "ON Pause");
        try {
            if (SideMenuFragment.currentTopFragment.equalsIgnoreCase(ActivitiesInfoFragment.class.getSimpleName())) {
                manageClientId();
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    /**
     * Checks the trainer view first, then the area view. Each header whose client id differs from
     * lastClientId gets a removeClient call, and the id is recorded. For example, with
     * lastClientId 5 and an area header of 7, removeClient(7) runs and lastClientId becomes 7; a
     * second call then does nothing. A missing header throws, and the exception is logged.
     */
    private void manageClientId() {
        try {
            if (getActivityTrainerView() != null && getActivityTrainerView().getSheetRequestHeader().getClientId() != lastClientId) {
                removeClient(getActivityTrainerView().getSheetRequestHeader().getClientId());
                lastClientId = getActivityTrainerView().getSheetRequestHeader().getClientId();
            }
            if (getActivityAreaView() != null && getActivityAreaView().getSheetRequestHeader().getClientId() != lastClientId) {
                removeClient(getActivityAreaView().getSheetRequestHeader().getClientId());
                lastClientId = getActivityAreaView().getSheetRequestHeader().getClientId();
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTimerTask();
    }

    /**
     * Posts the same client removal as onPause, then unregisters from the event bus so socket
     * events stop reaching views that no longer exist.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (SideMenuFragment.currentTopFragment.equalsIgnoreCase(ActivitiesInfoFragment.class.getSimpleName())) {
            manageClientId();
        }
        unRegisterBus();
    }

    /**
     * Handles this fragment's own views and the views that the adapters wire to it, which are
     * given this fragment. Slot rows, the reserve button and txtInfo carry their ActivitySlot or
     * Activity in the view tag.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtActivity:
                if (isActivityPickerShowing()) {
                    hideActivities();
                } else {
                    showActivities();
                }
                break;
            case R.id.txtMorning:
                handleTimeSlots(SLOT_MORNING);
                break;
            case R.id.txtAll:
                handleTimeSlots(SLOT_ALL);
                break;
            case R.id.txtMidday:
                handleTimeSlots(SLOT_MID_DAY);
                break;
            case R.id.txtEvening:
                handleTimeSlots(SLOT_EVENING);
                break;
            // A slot tap first resets the scroll position. It is set to the slot's position only
            // when the slot starts in the future, so returning from the reservation screen reloads
            // near the tapped row. When offline, the list is cleared instead.
            case R.id.linParentSingleTeeTime:
            case R.id.txtReserveNow:
                if (Utilities.isNetworkAvailable(getMainActivity())) {
                    ActivitySlot activitySlot = (ActivitySlot) view.getTag();
                    fallBackScrollPosition = 0;
                    if (dateIsValid(activitySlot)) {
                        fallBackScrollPosition = activitySlot.getPosition();
                        handleActivitySlot(activitySlot);
                    }
                } else {
                    showInfoDialog(getMainActivity().getResources().getString(R.string.message_offline));
                    adapterActivitiesSlots.clearList();
                }


                break;
            case R.id.txtLocation:
                // The location picker opens only when there is more than one area or trainer. The
                // same call also redraws or removes the arrow and click handler.
                if (showHideLocationPickerArrow(getSelectedActivity())) {
                    if (isAreaPickerShowing()) {
                        hideActivitiesArea();
                    } else {
                        showActivitiesArea();
                    }
                }
                break;
            // A tap on an activity in the horizontal list closes any open location picker, marks
            // that activity selected and starts the debounced property load.
            case R.id.txtInfo:
                try {
                    if (isAreaPickerShowing()) {
                        hideActivitiesArea();
                    }
                    setFallBackScrollPosition(0);
                    marDefaultActivity((Activity) view.getTag());
                    startWaitTimer();
                } catch (Exception ex) {
                    Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
                }
                break;

        }


    }

    /**
     * Serialises the current sheet state into the bundle and opens the details screen with this
     * fragment as target. A slot that already carries reservation activities is opened with
     * KEY_FROM 1. On the area sheet, slot durations are fetched first and navigation happens only
     * from that callback, after a valid, non-null list. Otherwise a new ActivityReservation is
     * built from the slot times, date, area, activity and member name.
     */
    private void createReservation(ActivitySlot activitySlot) {
        Bundle bundle = new Bundle();
        bundle.putString("key_activity_propertie", gson.toJson(getActivityProperties()));
        bundle.putString("key_activity_area_view", gson.toJson(getActivityAreaView()));
        bundle.putString("key_activity_trainer_view", gson.toJson(getActivityTrainerView()));
        bundle.putString("key_activity", gson.toJson(getSelectedActivity()));
        bundle.putString("key_no_of_time_slots", Integer.toString(0));
        bundle.putString("key_activity_date", selectedDate);
        bundle.putString("key_activity_selected_area", gson.toJson(getSelectedActivityArea()));
        bundle.putBoolean("key_activity_is_trainer_sheet", isTrainerSheet);
        ActivitiesDetailsFragmentExtendedView fragment;
        if (activitySlot.getReservationActivities() != null) {
            bundle.putInt("KEY_FROM", 1);
            ActivitiesReservationRequest reservationRequest = new ActivitiesReservationRequest();
            reservationRequest.setReservationActivities(activitySlot.getReservationActivities());
            SheetRequestHeader sheetRequestHeader = new SheetRequestHeader(getMemberId());
            reservationRequest.setSheetRequestHeader(sheetRequestHeader);
            ActivityAreaView activityAreaView = new ActivityAreaView();
            activityAreaView.setActivityArea(getSelectedActivityArea());
            activityAreaView.setSheetRequestHeader(sheetRequestHeader);
            if (!isTrainerSheet) {
                // Returns straight after the request. The bundle and slot are captured by the
                // callback, and nothing opens if the response is invalid or the list is null.
                activitiesManager.getSlotDurations(reservationRequest, new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        hideLoader();
                        if (response.isValid()) {
                            ArrayList activitySlotDurationList = (ArrayList) response.getResponse();
                            if (activitySlotDurationList != null) {
                                bundle.putString("key_sheet_type", "activitySheet");
                                bundle.putString("key_activity_slot", gson.toJson(activitySlot));
                                bundle.putString("key_activity_slot_durations", gson.toJson(activitySlotDurationList));
                                ActivitiesDetailsFragmentExtendedView detailsFragment = new ActivitiesDetailsFragmentExtendedView();
                                detailsFragment.setTargetFragment(ActivitiesInfoFragment.this, 0);
                                detailsFragment.setArguments(bundle);
                                replaceFragment(detailsFragment);
                            }
                        }
                    }
                });
                return;
            } else {
                bundle.putString("key_activity_slot", gson.toJson(activitySlot));
                bundle.putString("key_sheet_type", "trainerSheet");
            }
            fragment = new ActivitiesDetailsFragmentExtendedView();
        } else {
            ActivityReservation activityReservation = new ActivityReservation();
            activityReservation.setLookingForPartner(false);
            activityReservation.setReservationStartTime(activitySlot.getStartTime());
            activityReservation.setReservationEndTime(activitySlot.getEndTime());
            activityReservation.setReservationDate(selectedDate);
            activityReservation.setAreaId(getSelectedActivityArea() != null ? getSelectedActivityArea().getAreaId() : null);
            activityReservation.setActivityId(getSelectedActivity().getActivityId());
            activityReservation.setReservationOwnerName(getMember().getDisplayName());
            // The shared selected trainer object is given this slot's times before it is attached,
            // and the area id is forced to 0 for the trainer sheet.
            if (isTrainerSheet) {
                getSelectedActivityTrainer().setStartTime(activitySlot.getStartTime());
                getSelectedActivityTrainer().setEndTime(activitySlot.getEndTime());
                activityReservation.setTrainer(getSelectedActivityTrainer());
                activityReservation.setAreaId(0);
                bundle.putString("key_activity_selected_area", null);// making it null as it is a trainer sheet and not required
            }
            // The slot is changed in place, so the serialised slot put in the bundle carries the
            // new reservation.
            activitySlot.setReservationActivities(activityReservation);
            bundle.putString("key_activity_slot", gson.toJson(activitySlot));
            if (!isTrainerSheet) {
                bundle.putString("key_sheet_type", "activitySheet");
                fragment = new ActivitiesDetailsFragmentExtendedView();
            } else {
                bundle.putString("key_sheet_type", "trainerSheet");
                fragment = new ActivitiesDetailsFragmentExtendedView();

            }
        }
        fragment.setTargetFragment(this, 0);
        fragment.setArguments(bundle);
        replaceFragment(fragment);
    }

    /**
     * Compares against the server's current date and time from settings rather than the device
     * clock. A slot whose start on selectedDate has passed gets a notice and returns false.
     */
    private boolean dateIsValid(ActivitySlot activitySlot) {
        if (Utilities.isTimePassedByServerTime(activitySlot.getStartTime(), selectedDate, prefHelper.getSettingsConfiguration().getCurrentDateTime())) {
            showInfoDialog("You need to select future date for reservation");
            return false;
        } else
            return true;
    }


    /**
     * Slot types other than 1 and 7 are ignored, so tapping such a row changes only the scroll
     * position set in onClick.
     */
    private void handleActivitySlot(ActivitySlot activitySlot) {
        // slot type 1 is a bookable slot, 7 is an event
        switch (activitySlot.getSlotType()) {
            case 1:
                createReservation(activitySlot);
                break;
            case 7:
                handleEventNavigation(activitySlot);
                break;
        }

    }

    /**
     * Only a positive event id navigates, with the loader shown before the event details screen
     * replaces this one. Any other id shows the not-allowed message.
     */
    private void handleEventNavigation(ActivitySlot activitySlot) {
        try {
            if (activitySlot.getEventId() > 0) {
                showLoader();
                replaceFragment(EventDetailsFragmentExtended.newInstance(activitySlot.getEventId(), 2, 0));
            } else {
                showInfoDialog(MESSAGE_EVENT_RESERVATION_NOT_ALLOWED);
            }

        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    /**
     * Rebuilds the activity list each time it opens, so the picker always reflects the current
     * activities and selected index.
     */
    private void showActivities() {
        showArrow(txtActivity, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        populateActivities();
        setActivityPickerShowing(true);
        showPicker(true);
    }

    /**
     * The down arrow is restored only when there is more than one activity, so a single activity
     * keeps no arrow after the picker closes.
     */
    private void hideActivities() {

        if (getActivities() != null && getActivities().size() > 1) {
            hideArrow(txtActivity, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        }
        setActivityPickerShowing(false);
        hidePicker(true);

    }

    /**
     * Marks the given activity selected and clears the flag on every other activity with a
     * different id. It then redraws the list, scrolls to the match and records its index. For
     * example, with ids A, B and C, tapping B clears A and C and gives index 1. With no match the
     * index stays 0. An activity already flagged selected leaves selectedActivity unchanged, and a
     * null activity throws and is logged.
     */
    private void marDefaultActivity(Activity activity) {


        try {
            if (!activity.isSelected()) {
                activity.setSelected(true);
                setSelectedActivity(activity);
            }
            int index = 0;
            int selectedIndex = 0;
            for (Activity currentActivity : activities) {
                if (!currentActivity.getActivityId().equals(activity.getActivityId())) {
                    currentActivity.setSelected(false);
                } else {
                    selectedIndex = index;
                }
                index++;
            }
            horizontalAdapters.notifyDataSetChanged();
            horizontalAdapters.notifyItemChanged(selectedIndex);
            listHorizontalLocations.smoothScrollToPosition(selectedIndex);
            setSelectedActivityIndex(selectedIndex);
        } catch (Exception ex) {
            try {

                Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
            } catch (Exception ex2) {
                Utilities.log(Constants.KEY_PACKAGE, ex2.getMessage());
            }
        }
    }

    private void showArrow(TextView txtActivity, String colorCode) {
        setViewDrawablesLTRB(txtActivity, null, null, themeManager.getColoredDrawable(getDrawable(R.drawable.ic_up_arrow_white), colorCode), null);
    }

    /**
     * Whichever view it is given, the arrow is left off when activityAreasArray, the last list
     * built for the location picker, has exactly one entry.
     */
    private void hideArrow(TextView txtActivity, String colorCode) {
        setViewDrawablesLTRB(txtActivity, null, null, (activityAreasArray != null && activityAreasArray.length == 1) ? null : themeManager.getColoredDrawable(getDrawable(R.drawable.ic_down_arrow_white), colorCode), null);
    }

    private void showAllViews() {
        linDates.setVisibility(View.VISIBLE);
        linCourseView.setVisibility(View.VISIBLE);
        linCourseTimeSlots.setVisibility(View.VISIBLE);
        txtLocation.setVisibility(View.VISIBLE);
    }

    /**
     * Slides the picker in. For the location picker, txtLocation also gets the up arrow.
     */
    private void showPicker(boolean isActivityPicker) {
        genericSinglePicker.setVisibility(View.VISIBLE);
        genericSinglePicker.startAnimation(animSlideInBottom);
        if (!isActivityPicker) {
            img = getDrawable(R.drawable.ic_up_arrow_white);
            themeManager.getColoredDrawable(img, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
            setViewDrawablesLTRB(txtLocation, null, null, img, null);
        }
    }

    /**
     * Hides the picker, plays the slide-out animation and puts the down arrow back on txtLocation.
     */
    private void hidePicker(boolean isActivityPicker) {
        genericSinglePicker.setVisibility(View.GONE);
        genericSinglePicker.startAnimation(animSlideOutBottom);
        img = getDrawable(R.drawable.ic_down_arrow_white);
        themeManager.getColoredDrawable(img, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        setViewDrawablesLTRB(txtLocation, null, null, img, null);
    }

    /**
     * Rebuilds the area or trainer list for the selected activity before showing it, so the picker
     * matches the current sheet.
     */
    private void showActivitiesArea() {
        showArrow(txtLocation, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        populateActivityAreas(getSelectedActivity());
        setAreaPickerShowing(true);
        showPicker(false);
    }

    private void hideActivitiesArea() {
        hideArrow(txtLocation, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        setAreaPickerShowing(false);
        hidePicker(false);
    }

    /**
     * An empty or null list hides the date, course, slot and location rows and shows a notice.
     * Otherwise the default activity is selected, its index and name are recorded, and its
     * properties are loaded. getActivityProperties itself goes on to choose the sheet and load
     * slots, so the callback here has nothing to do.
     */
    private void handleActivities(ArrayList<Activity> activities) {
        if (activities == null || activities.isEmpty()) {
            hideAllViews();
            return;
        }
        showAllViews();
        setViewDrawablesLTRB(txtActivity, null, null, themeManager.getColoredDrawable(getDrawable(R.drawable.ic_down_arrow_white), theme.getPalette().getAccentColor().getColorCode()), null);
        setSelectedActivity(getSelectedActivityWithProperty(activities));
        setSelectedActivityIndex(getActivities().indexOf(getSelectedActivity()));
        showActivityData(getSelectedActivity());
        getActivityProperties(getMemberId(), getSelectedActivity(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
            }
        });
    }

    /**
     * Returns the first activity flagged as default, otherwise the first one. The caller has
     * already ruled out an empty list.
     */
    private Activity getSelectedActivityWithProperty(ArrayList<Activity> activities) {
        for (Activity activity : activities) {
            if (activity.isDefault()) {
                return activity;
            }
        }
        return activities.get(0);
    }

    private void hideAllViews() {
        linDates.setVisibility(View.GONE);
        linCourseView.setVisibility(View.GONE);
        linCourseTimeSlots.setVisibility(View.GONE);
        txtLocation.setVisibility(View.GONE);
        showInfoDialog("Activities Not Found");
    }

    /**
     * Offline, nothing is requested. Otherwise the shared trainer criteria are primed with the
     * member and the selected date, falling back to the settings' today date. Activities are
     * always requested for today's date. An invalid response only hides the loader.
     */
    private void getActivitiesFromServer(int memberId) {
        if (checkInternet()) {
            showLoader();
            scheduledTrainerCriteria.setMemberId(memberId);

            String selectedDt = selectedDate;
            if (selectedDt == null) {
                selectedDt = prefHelper.getSettingsConfiguration().getTodayDate();
            }
            scheduledTrainerCriteria.setDate(selectedDt);
            ActivitiesCriteria activitiesCriteria = new ActivitiesCriteria();
            activitiesCriteria.setDate(prefHelper.getSettingsConfiguration().getTodayDate());
            activitiesCriteria.setMemberId(memberId);
            activitiesManager.loadActivities(activitiesCriteria, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    hideLoader();
                    if (response.isValid()) {
                        setActivities((ArrayList<Activity>) response.getResponse());
                        handleActivities(getActivities());
                    }
                }
            });
        }
    }

    /**
     * A null activity or no connection sends nothing. A valid response stores the properties and
     * forwards them to onFetchData only when both are present. It then refills the activity picker
     * or list and applies the properties, which settles the sheet, dates and slots. An existing
     * slot adapter is redrawn so rows pick up the new properties.
     */
    private void getActivityProperties(int memberId, Activity packageCart, final OnFetchData onFetchData) {
        if (checkInternet() && packageCart != null) {
            activitiesManager.loadProperties(packageCart.getActivityId(), memberId, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    if (response.isValid()) {
                        activityProperties = (ActivityProperties) response.getResponse();
                        if (activityProperties != null && onFetchData != null) {
                            onFetchData.receivedData(new Response(activityProperties));
                        }
                        populateActivities();
                        applyActivityProperties(activityProperties);
                        if (adapterActivitiesSlots != null) {
                            adapterActivitiesSlots.notifyDataSetChanged();
                        }
                    }
                }
            });
        }
    }

    /**
     * When neither trainers nor the area sheet are enabled, isTrainerSheet and the swap state stay
     * as they were. When exactly one is enabled, the swap icon is hidden and that sheet is forced.
     */
    private void applyActivityProperties(ActivityProperties itHoursProperty) {

        // with both sheets available the area sheet is shown only when it is the default and no trainer sheet is open
        if (itHoursProperty.isShowTrainers() && itHoursProperty.isShowAreaSheet()) {
            if (itHoursProperty.isAreaSheetDefault() == false || isTrainerSheet == true) {
                this.isTrainerSheet = true;
            } else {
                this.isTrainerSheet = false;
            }
            showSheetSwapButton();
        } else if (itHoursProperty.isShowTrainers() && itHoursProperty.isShowAreaSheet() == false) {
            getCustomTopBar().hideRightIcon();
            this.isTrainerSheet = true;
            isSwapButtonVisible = false;
            handleTopBarText();
        } else if (itHoursProperty.isShowTrainers() == false && itHoursProperty.isShowAreaSheet()) {
            getCustomTopBar().hideRightIcon();
            this.isTrainerSheet = false;
            isSwapButtonVisible = false;
            handleTopBarText();
        }
        // populateDates runs only after isTrainerSheet is settled, because it chooses trainers or
        // areas by that flag. The trainer sheet then asks for the trainers scheduled on the
        // selected date rather than reading the activity's own list.
        populateDates(getSelectedActivity());
        if (isTrainerSheet) {
            getScheduledTrainers();
        } else {
            getAreaSlot();
        }
    }

    /**
     * Styles an unselected tab with a transparent fill, a border in the font background colour and
     * the matching font colour.
     */
    private void createWhiteBorderShape(TextView textView) {
        themeManager.setShapeBackgroundColor(textView.getBackground(), "#00000000");
        themeManager.setShapeBackgroundColorEditText(textView.getBackground(), theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        themeManager.applyBackgroundFontColor(textView);
    }

    /**
     * Each case resets all four tabs to the cornered shape, then accent-fills the chosen one and
     * outlines the rest. For example, SLOT_MID_DAY stores 4, fills txtMidday and sends 4 as the
     * time period of the next request. A value outside the four cases skips the styling but still
     * reaches the reload below.
     */
    private void handleTimeSlots(int timeSlot) {
        switch (timeSlot) {
            case SLOT_MORNING:
                setSelectedTimeSlot(SLOT_MORNING);
                setBackgroundDrawable(txtMorning, getDrawable(R.drawable.shape_cornered_white_transparent), theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
                setBackgroundDrawable(txtEvening, getDrawable(R.drawable.shape_cornered_white_transparent), theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
                setBackgroundDrawable(txtMidday, getDrawable(R.drawable.shape_cornered_white_transparent), theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
                setBackgroundDrawable(txtAll, getDrawable(R.drawable.shape_cornered_white_transparent), theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());

                themeManager.setShapeBackgroundColor(txtMorning.getBackground(), theme.getPalette().getAccentColor().getColorCode());
                themeManager.setShapeBackgroundColorEditText(txtMorning.getBackground(), theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
                themeManager.applyPrimaryFontColor(txtMorning);

                createWhiteBorderShape(txtEvening);
                createWhiteBorderShape(txtMidday);
                createWhiteBorderShape(txtAll);
                break;
            case SLOT_ALL:
                setSelectedTimeSlot(SLOT_ALL);
                setBackgroundDrawable(txtMorning, getDrawable(R.drawable.shape_cornered_white_transparent), theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
                setBackgroundDrawable(txtEvening, getDrawable(R.drawable.shape_cornered_white_transparent), theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
                setBackgroundDrawable(txtMidday, getDrawable(R.drawable.shape_cornered_white_transparent), theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
                setBackgroundDrawable(txtAll, getDrawable(R.drawable.shape_cornered_white_transparent), theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());

                themeManager.setShapeBackgroundColor(txtAll.getBackground(), theme.getPalette().getAccentColor().getColorCode());
                themeManager.setShapeBackgroundColorEditText(txtAll.getBackground(), theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
                themeManager.applyPrimaryFontColor(txtAll);


                createWhiteBorderShape(txtEvening);
                createWhiteBorderShape(txtMidday);
                createWhiteBorderShape(txtMorning);
                break;
            case SLOT_MID_DAY:
                setSelectedTimeSlot(SLOT_MID_DAY);
                setBackgroundDrawable(txtMorning, getDrawable(R.drawable.shape_cornered_white_transparent), theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
                setBackgroundDrawable(txtEvening, getDrawable(R.drawable.shape_cornered_white_transparent), theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
                setBackgroundDrawable(txtMidday, getDrawable(R.drawable.shape_cornered_white_transparent), theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
                setBackgroundDrawable(txtAll, getDrawable(R.drawable.shape_cornered_white_transparent), theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());

                themeManager.setShapeBackgroundColor(txtMidday.getBackground(), theme.getPalette().getAccentColor().getColorCode());
                themeManager.setShapeBackgroundColorEditText(txtMidday.getBackground(), theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
                themeManager.applyPrimaryFontColor(txtMidday);


                createWhiteBorderShape(txtEvening);
                createWhiteBorderShape(txtMorning);
                createWhiteBorderShape(txtAll);


                break;
            case SLOT_EVENING:
                setSelectedTimeSlot(SLOT_EVENING);
                setBackgroundDrawable(txtMorning, getDrawable(R.drawable.shape_cornered_white_transparent), theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
                setBackgroundDrawable(txtEvening, getDrawable(R.drawable.shape_cornered_white_transparent), theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
                setBackgroundDrawable(txtMidday, getDrawable(R.drawable.shape_cornered_white_transparent), theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
                setBackgroundDrawable(txtAll, getDrawable(R.drawable.shape_cornered_white_transparent), theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());

                themeManager.setShapeBackgroundColor(txtEvening.getBackground(), theme.getPalette().getAccentColor().getColorCode());
                themeManager.setShapeBackgroundColorEditText(txtEvening.getBackground(), theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
                themeManager.applyPrimaryFontColor(txtEvening);


                createWhiteBorderShape(txtMorning);
                createWhiteBorderShape(txtMidday);
                createWhiteBorderShape(txtAll);

                break;
        }
        // A trainer sheet with no trainers shows a notice instead of asking for slots. That check
        // does not depend on an area being selected.
        if (isTrainerSheet) {
            if (selectedActivity.getTrainers() == null || selectedActivity.getTrainers().isEmpty()) {
                showInfoDialog(NO_TRAINER_IN_SELECTED_ACTIVITY);
            } else {
                getTrainerSlot();
            }
        } else {
            // The area check comes first, so at view creation, when no area is set and
            // selectedActivity may still be null, nothing is dereferenced and no request is sent.
            if (selectedActivityArea != null && selectedActivity.getActivityAreas() != null && !selectedActivity.getActivityAreas().isEmpty()) {
                setFallBackScrollPosition(0);
                getAreaSlot();
            }
        }
    }

    /**
     * Fetches the trainers scheduled for the activity on the selected date, or on today when none
     * is set. A non-empty result replaces the activity's trainer list, hides the member rule and
     * switches to the trainer sheet. It then resets the scroll, selects the first trainer, loads
     * its slots and refreshes the picker and calendar. An empty result leaves isTrainerSheet
     * unchanged, so a swap from the area sheet stays on the area sheet.
     */
    private void getScheduledTrainers() {
        if (checkInternet()) {
            showLoader();
            scheduledTrainerCriteria.setActivityId(getSelectedActivity().getActivityId());
            scheduledTrainerCriteria.setMemberId(getMemberId());
            String selectedDt = selectedDate;
            if (selectedDt == null) {
                selectedDt = prefHelper.getSettingsConfiguration().getTodayDate();
            }

            scheduledTrainerCriteria.setDate(selectedDt);
            activitiesManager.loadScheduledTrainers(scheduledTrainerCriteria, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    hideLoader();
                    if (response.isValid()) {
                        ArrayList<Trainer> trainers = (ArrayList<Trainer>) response.getResponse();
                        if (trainers != null && trainers.size() > 0) {
                            getSelectedActivity().setTrainers(trainers);
                            hideMemberRule();
                            isTrainerSheet = true;
                            handleTopBarText();
                            fallBackScrollPosition = 0;
                            if (getSelectedActivity().getTrainers() != null && !getSelectedActivity().getTrainers().isEmpty()) {
                                showTrainer(getSelectedActivity().getTrainers().get(0));
                                getTrainerSlot();
                                txtLocation.setEnabled(true);
                                if (showHideLocationPickerArrow(getSelectedActivity())) {
                                    populateActivityAreas(getSelectedActivity());
                                }
                                // Runs after the slot request has already used selectedDate. After
                                // the first setDates call this only resets the range to a full
                                // year and keeps the chosen day.
                                loadDatesFromTrainer(getSelectedActivityTrainer());
                            }
                        } else {
                            showInfoDialog(NO_TRAINER_IN_SELECTED_ACTIVITY);
                            if (isTrainerSheet) {
                                if (adapterActivitiesSlots != null) {
                                    adapterActivitiesSlots.clearList();
                                }
                            }
                            // With no trainers, the location row is blanked, disabled and stripped
                            // of its arrow so it cannot open an empty picker.
                            txtLocation.setText("");
                            txtLocation.setEnabled(false);
                            setViewDrawablesLTRB(txtLocation, null, null, null, null);
                        }

                    }
                }
            });
        }
    }

    /**
     * Needs both a selected trainer and loaded properties, otherwise it logs and returns. The
     * request carries the activity, trainer, date, time period and a fresh header for the member.
     * On a valid response the trainer view is stored and a new adapter replaces the old one. An
     * empty slot list clears the rows and shows a notice.
     */
    private void getTrainerSlot() {
        if (checkInternet()) {
            if (getSelectedActivityTrainer() == null || activityProperties == null) {
                Utilities.log(ActivitiesInfoFragment.class.getSimpleName(), "Area is null not sending server request");
                return;
            }
            // Before activityTrainerView is replaced, lastClientId takes its client id.
            // manageClientId later compares the newer view's id against the one just shown.
            if (activityTrainerView != null && activityTrainerView.getSheetRequestHeader().getClientId() != lastClientId) {
                lastClientId = activityTrainerView.getSheetRequestHeader().getClientId();
            }
            loading = true;
            showLoader();
            SheetRequestHeader sheetRequestHeader = new SheetRequestHeader(getMemberId());
            TrainerViewSearchCriteria viewSearchCriteria = new TrainerViewSearchCriteria();
            viewSearchCriteria.setActivityId(getSelectedActivity().getActivityId());
            viewSearchCriteria.setTrainerId(getSelectedActivityTrainer().getTrainerId());
            viewSearchCriteria.setDate(selectedDate);
            viewSearchCriteria.setSheetRequestHeader(sheetRequestHeader);
            viewSearchCriteria.setTimePeriod(getSelectedTimeSlot());
            activitiesManager.loadTrainerView(viewSearchCriteria, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    loading = false;
                    hideLoader();
                    if (response.isValid()) {
                        activityTrainerView = (ActivityTrainerView) response.getResponse();
                        if (activityTrainerView != null && activityTrainerView.getActivityTrainer() != null
                                && !activityTrainerView.getActivitySlots().isEmpty()) {
                            adapterActivitiesSlots =
                                    new ActivitiesInfoBinderRecycler(
                                            getActivity(),
                                            activityTrainerView.getActivitySlots(),
                                            activityProperties,
                                            ActivitiesInfoFragment.this,
                                            selectedDate,
                                            4, activityAreaView
                                            , getMemberId(), getSettingsConfigurations());
                            if (recyclerView != null && adapterActivitiesSlots != null) {
                                recyclerView.setAdapter(adapterActivitiesSlots);
                            }
                            adapterActivitiesSlots.notifyDataSetChanged();
                            // On today's date with no saved position, the list jumps to the slot
                            // flagged as the default selection. For example, a flag on index 5
                            // stores and scrolls to 5. On other dates a saved position is restored
                            // only when it lies inside the list: position 3 in 10 rows scrolls,
                            // position 12 does not.
                            if (selectedDate != null && selectedDate.equalsIgnoreCase(prefHelper.getSettingsConfiguration().getTodayDate())
                                    && getFallBackScrollPosition() == 0) {
                                setFallBackScrollPosition(getSelectedIndex(activityTrainerView.getActivitySlots()));
                                recyclerView.getLayoutManager().scrollToPosition(getFallBackScrollPosition());
                            } else if (adapterActivitiesSlots.getItemCount() > fallBackScrollPosition) {
                                recyclerView.scrollToPosition(fallBackScrollPosition);
                            }
                        } else {
                            if (adapterActivitiesSlots != null) {
                                adapterActivitiesSlots.clearList();
                            }
                            showInfoDialog("No slots available for reservation");

                        }
                        // The title and swap icon are restored after every valid response, which
                        // also replaces a refresh icon left in that spot by
                        // updateSlotsAvailability.
                        handleTopBarText();
                        if (isSwapButtonVisible) {
                            showSheetSwapButton();
                        }
                    }
                }

            });
        }
    }

    /**
     * Returns the index of the first slot flagged as default selection. A null list, an empty list
     * or no flag gives 0.
     */
    private int getSelectedIndex(ArrayList<ActivitySlot> teeTimes) {
        if (teeTimes != null && !teeTimes.isEmpty()) {
            for (int i = 0; i < teeTimes.size(); i++) {
                if (teeTimes.get(i).isDefaultSelection()) {
                    return i;
                }
            }
        }
        return 0;
    }

    private void handleTopBarText() {
        if (isTrainerSheet) {
            getCustomTopBar().setTitle("Trainer Sheet");
        } else {
            getCustomTopBar().setTitle("Activity Sheet");
        }
    }

    /**
     * Sets the flag so later reloads keep reinstalling the icon, then installs it. From the
     * trainer sheet it switches to the first area and loads that area's dates and slots. When
     * there are no areas it clears the slots and disables the location row instead. In both cases
     * isTrainerSheet ends false and the title reads Activity Sheet. From the area sheet it asks
     * for scheduled trainers, which switch sheets only if any exist.
     */
    private void showSheetSwapButton() {
        isSwapButtonVisible = true;
        handleTopBarText();
        getCustomTopBar().setRightMenuClickListener(R.drawable.ic_swap, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (isTrainerSheet) {
                        if (getSelectedActivity().getActivityAreas() == null || getSelectedActivity().getActivityAreas().isEmpty()) {
                            try {
                                if (adapterActivitiesSlots != null) {
                                    adapterActivitiesSlots.clearList();
                                }
                                txtLocation.setText("");
                                txtLocation.setEnabled(false);
                                setViewDrawablesLTRB(txtLocation, null, null, null, null);
                            } catch (Exception ex) {
                                Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
                            }
                            showInfoDialog("Activity Areas not found");
                        } else {
                            isTrainerSheet = false;
                            // showLocation sets the selected area and its index before the dates
                            // and slots are loaded from it.
                            showLocation(getSelectedActivity().getActivityAreas().get(0));
                            if (showHideLocationPickerArrow(getSelectedActivity())) {
                                ActivitiesInfoFragment.this.populateActivityAreas(getSelectedActivity());
                            }
                            loadDatesFromArea(getSelectedActivityArea());
                            getAreaSlot();
                        }
                        isTrainerSheet = false;
                        handleTopBarText();
                        fallBackScrollPosition = 0;
                    } else {
                        getScheduledTrainers();
                    }
                } catch (Exception ex) {
                    Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
                }

            }
        });
    }

    /**
     * Needs a selected area and loaded properties, otherwise it logs and returns. Each valid
     * response is passed to the presenter's member-rule check before the emptiness test, so the
     * rule is checked even when no slots come back. The adapter takes the area's default number of
     * players. The no-slots notice appears only once a date has been chosen. Any exception is
     * logged by message.
     */
    private void getAreaSlot() {
        try {
            if (checkInternet()) {
                if (getSelectedActivityArea() == null || activityProperties == null) {
                    Utilities.log(ActivitiesInfoFragment.class.getSimpleName(), "Area is null not sending server request");
                    return;
                }
                // Before activityAreaView is replaced, lastClientId takes its client id.
                // manageClientId later compares the newer view's id against the one just shown.
                if (activityAreaView != null && activityAreaView.getSheetRequestHeader().getClientId() != lastClientId) {
                    lastClientId = activityAreaView.getSheetRequestHeader().getClientId();
                }
                loading = true;
                showLoader();
                SheetRequestHeader sheetRequestHeader = new SheetRequestHeader(getMemberId());
                ActivityViewSearchCriteria viewSearchCriteria = new ActivityViewSearchCriteria();
                viewSearchCriteria.setActivityAreaId(getSelectedActivityArea().getAreaId());
                viewSearchCriteria.setDate(selectedDate);
                viewSearchCriteria.setSheetRequestHeader(sheetRequestHeader);
                viewSearchCriteria.setTimePeriod(getSelectedTimeSlot());
                activitiesManager.loadActivityView(viewSearchCriteria, new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        loading = false;
                        hideLoader();
                        if (response.isValid()) {
                            activityAreaView = (ActivityAreaView) response.getResponse();
                            presenter.checkActivityMemberRule(activityAreaView);
                            if (activityAreaView != null && activityAreaView.getActivityArea() != null
                                    && !activityAreaView.getActivitySlots().isEmpty()) {
                                adapterActivitiesSlots =
                                        new ActivitiesInfoBinderRecycler(
                                                getActivity(),
                                                activityAreaView.getActivitySlots(),
                                                activityProperties,
                                                ActivitiesInfoFragment.this,
                                                selectedDate,
                                                activityAreaView.getActivityArea().getDefaultNoOfPlayers(),
                                                activityAreaView,
                                                getMemberId(),
                                                getSettingsConfigurations());
                                if (recyclerView != null && adapterActivitiesSlots != null) {
                                    recyclerView.setAdapter(adapterActivitiesSlots);
                                    adapterActivitiesSlots.notifyDataSetChanged();
                                    if (selectedDate != null && selectedDate.equalsIgnoreCase(prefHelper.getSettingsConfiguration().getTodayDate())
                                            && getFallBackScrollPosition() == 0) {
                                        setFallBackScrollPosition(getSelectedIndex(activityAreaView.getActivitySlots()));
                                        recyclerView.getLayoutManager().scrollToPosition(getFallBackScrollPosition());
                                    } else if (adapterActivitiesSlots.getItemCount() > fallBackScrollPosition) {
                                        recyclerView.scrollToPosition(fallBackScrollPosition);
                                    }
                                }
                            } else {
                                if (adapterActivitiesSlots != null) {
                                    adapterActivitiesSlots.clearList();
                                }
                                if (selectedDate != null) {
                                    showInfoDialog("No slots available for reservation");
                                }
                            }
                            handleTopBarText();
                            if (isSwapButtonVisible) {
                                showSheetSwapButton();
                            }
                        }
                    }
                });
            }

        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    /**
     * Exactly one trainer, on the trainer sheet, or one area, otherwise, removes the arrow and
     * click handler and returns false. Zero or several entries show the down arrow, rewire the
     * click and return true. A null activity also returns true, as does a null list, whose
     * exception is logged before the return. For example, an activity with three areas returns
     * true and keeps txtLocation clickable.
     */
    public boolean showHideLocationPickerArrow(Activity activity) {
        try {
            if (isTrainerSheet) {
                if (activity != null && activity.getTrainers().size() == 1) {
                    setViewDrawablesLTRB(txtLocation, null, null, null, null);
                    txtLocation.setOnClickListener(null);
                    return false;
                }
            } else {
                if (activity != null && activity.getActivityAreas().size() == 1) {
                    setViewDrawablesLTRB(txtLocation, null, null, null, null);
                    txtLocation.setOnClickListener(null);
                    return false;
                }

            }
            setViewDrawablesLTRB(txtLocation, null, null, themeManager.getColoredDrawable(getDrawable(R.drawable.ic_down_arrow_white), theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode()), null);
            txtLocation.setOnClickListener(this);
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
        return true;
    }

    /**
     * lastActivity is the activity shown before the last activity picker change, and populateDates
     * reloads dates only when the new one differs. activityAreasArray holds the names last loaded
     * into the location picker.
     */
    private Activity lastActivity;
    String[] activityAreasArray = null;


    /**
     * Names keep list order, so picker value n maps back to getActivityAreas().get(n). Null or
     * empty input gives an empty array.
     */
    private String[] getArrayOfAreas(Activity activity) {
        int i = 0;
        if (activity == null || activity.getActivityAreas() == null) {
            return new String[0];
        }

        String[] arr = new String[0];
        if (activity.getActivityAreas() != null && !activity.getActivityAreas().isEmpty()) {
            arr = new String[activity.getActivityAreas().size()];
            for (ActivityArea area : activity.getActivityAreas()) {
                arr[i++] = area.getAreaName();
            }
        }
        return arr;
    }


    /**
     * Unlike the area and trainer helpers, this returns null for a null or empty list, which
     * populateActivities treats as nothing to show.
     */
    private String[] getArrayOfActivities(ArrayList<Activity> activities) {
        int i = 0;
        if (activities == null || activities.isEmpty()) {
            return null;
        }
        String[] arr = new String[activities.size()];
        for (Activity packageCart : activities) {
            arr[i++] = packageCart.getActivityName();
        }
        return arr;
    }

    /**
     * Names keep list order for the same index mapping as areas. The activity must not be null; a
     * missing or empty trainer list gives an empty array.
     */
    private String[] getArrayOfTrainer(Activity activity) {
        int i = 0;
        String[] arr = new String[0];
        if (activity.getTrainers() != null && !activity.getTrainers().isEmpty()) {
            arr = new String[activity.getTrainers().size()];
            for (Trainer area : activity.getTrainers()) {
                arr[i++] = area.getTrainerName();
            }
        }
        return arr;
    }

    private boolean firstLoad = true;

    /**
     * The first fill also loads dates for the selected activity. The value is set after the max
     * value and displayed names, so it falls within the new range. For a single activity
     * the arrow and click handler are removed.
     */
    private void populateActivities() {
        // A view type other than 0 fills the horizontal list instead of the picker.
        if (getAreaNamesViewType() == 0) {
            String[] goasc = getArrayOfActivities(getActivities());
            if (goasc == null || goasc.length <= 0) {
                return;
            }
            setNumberPickerDividerColor(pickerGeneric, R.color.colorBlack);
            if (isFirstLoad()) {
                setFirstLoad(!isFirstLoad());
                populateDates(getSelectedActivity());
            }
            // Clearing the old names first lets setMaxValue change the range without NumberPicker
            // checking it against the previous, possibly shorter, array.
            pickerGeneric.setDisplayedValues(null);
            pickerGeneric.setMinValue(0);
            pickerGeneric.setSaveFromParentEnabled(false);
            pickerGeneric.setSaveEnabled(true);
            pickerGeneric.setMaxValue(goasc.length - 1);
            pickerGeneric.setDisplayedValues(goasc);
            pickerGeneric.setValue(getSelectedActivityIndex());
            pickerGeneric.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            pickerGeneric.setWrapSelectorWheel(false);

            // Each change remembers the previous activity in lastActivity, switches the selection
            // and name at once and restarts the debounce. Flicking through several entries within
            // 700 ms therefore loads properties only once, for the last entry.
            pickerGeneric.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    lastActivity = getSelectedActivity();
                    setSelectedActivity(getActivities().get(newVal));
                    setSelectedActivityIndex(newVal);
                    showActivityData(getSelectedActivity());
                    startWaitTimer();
                }
            });
            pickerGeneric.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showActivityData(getSelectedActivity());
                    if (isActivityPickerShowing()) {
                        hideActivities();
                    }
                    startWaitTimer();
                }
            });
            // The picker closes when scrolling comes to rest; the debounced load has already been
            // started by the change listener.
            pickerGeneric.setOnScrollListener(new NumberPicker.OnScrollListener() {
                @Override
                public void onScrollStateChange(NumberPicker view, int scrollState) {
                    if (scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) {
                        if (isActivityPickerShowing()) {
                            hideActivities();
                        }
                    }
                }
            });
            pickerGeneric.setSelected(true);
            if (goasc.length == 1) {
                setViewDrawablesLTRB(txtActivity, null, null, null, null);
                txtActivity.setOnClickListener(null);
            }
        } else {
            // Hands the loaded activities to the horizontal adapter and marks the selected one.
            // Only the very first fill starts the property load, because later fills are run from
            // getActivityProperties itself.
            horizontalAdapters.addAll(getActivities());
            marDefaultActivity(getSelectedActivity());
            if (isFirstActivityLoad()) {
                startWaitTimer();
                setFirstActivityLoad(false);
            }
        }
    }

    /**
     * Cancels any pending timer and task, then schedules a fresh one 700 ms ahead. Calls at 0, 300
     * and 500 ms therefore produce a single run at about 1200 ms, for whichever activity is
     * selected then.
     */
    public void startWaitTimer() {
        if (waitTask != null) {
            waitTask.cancel();
            waitTask = null;
        }
        if (timerTaskWaitService != null) {
            timerTaskWaitService.cancel();
            timerTaskWaitService = null;
        }
        waitTask = new Timer();
        initWaitTask();
        waitTask.schedule(timerTaskWaitService, CONFIGURED_WAIT_TIME);
    }

    /**
     * java.util.Timer runs its task on a background thread, so the work is posted to the
     * fragment's root view to touch views on the UI thread. The properties are loaded for the
     * activity selected when the task runs, not when it was scheduled.
     */
    public void initWaitTask() {
        timerTaskWaitService = new TimerTask() {
            public void run() {
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        getActivityProperties(getMemberId(), getSelectedActivity(), new OnFetchData() {
                            @Override
                            public void receivedData(Response response) {
                            }
                        });
                        if (isActivityPickerShowing()) {
                            hideActivities();
                        }
                    }
                });
            }
        };
    }


    /**
     * Fills the shared picker with trainers on the trainer sheet, otherwise with areas. One entry
     * removes the arrow and click and shows no picker; an empty list shows the no-area notice. A
     * value change updates the selection, calendar range and label at once. Slots load only on a
     * click or when scrolling stops. For example, picking index 2 of three areas selects
     * areas.get(2) and sizes the calendar from that area's advance booking days.
     */
    private void populateActivityAreas(Activity activity) {
        try {
            hideArrow(txtLocation, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
            if (isTrainerSheet) {
                activityAreasArray = getArrayOfTrainer(activity);
            } else {
                activityAreasArray = getArrayOfAreas(activity);
            }
            if (activityAreasArray != null && activityAreasArray.length > 0) {
                if (activityAreasArray.length == 1) {
                    setViewDrawablesLTRB(txtLocation, null, null, null, null);
                    txtLocation.setOnClickListener(null);
                    return;
                }
                txtLocation.setEnabled(true);
                setNumberPickerDividerColor(pickerGeneric, R.color.colorBlack);
                pickerGeneric.setDisplayedValues(null);
                pickerGeneric.setMinValue(0);
                pickerGeneric.setSaveFromParentEnabled(false);
                pickerGeneric.setSaveEnabled(true);
                pickerGeneric.setMaxValue(activityAreasArray.length - 1);
                pickerGeneric.setDisplayedValues(activityAreasArray);
                // The saved index is restored only after the range and names are set, so it falls
                // inside the new bounds.
                pickerGeneric.setValue(isTrainerSheet ? getSelectedActivityTrainerIndex() : getSelectedActivityAreaIndex());
                pickerGeneric.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                pickerGeneric.setWrapSelectorWheel(false);

                pickerGeneric.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        if (isTrainerSheet) {
                            setSelectedActivityTrainer(getSelectedActivity().getTrainers().get(newVal));
                            setSelectedActivityTrainerIndex(newVal);
                            loadDatesFromTrainer(getSelectedActivity().getTrainers().get(getSelectedActivityTrainerIndex()));
                            showTrainer(getSelectedActivity().getTrainers().get(newVal));
                        } else {
                            setSelectedActivityArea(getSelectedActivity().getActivityAreas().get(newVal));
                            setSelectedActivityAreaIndex(newVal);
                            loadDatesFromArea(getSelectedActivity().getActivityAreas().get(getSelectedActivityAreaIndex()));
                            showLocation(getSelectedActivity().getActivityAreas().get(newVal));
                        }
                    }
                });
                pickerGeneric.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hideActivitiesArea();
                        if (isTrainerSheet) {
                            showTrainer(getSelectedActivity().getTrainers().get(getSelectedActivityTrainerIndex()));
                            loadDatesFromTrainer(getSelectedActivity().getTrainers().get(getSelectedActivityTrainerIndex()));
                            getTrainerSlot();
                        } else {
                            showLocation(getSelectedActivity().getActivityAreas().get(getSelectedActivityAreaIndex()));
                            loadDatesFromArea(getSelectedActivity().getActivityAreas().get(getSelectedActivityAreaIndex()));
                            getAreaSlot();

                        }
                        hidePicker(false);
                    }
                });
                // When scrolling stops, slots load for the entry now selected and the picker
                // closes, so a settled scroll works like a tap.
                pickerGeneric.setOnScrollListener(new NumberPicker.OnScrollListener() {
                    @Override
                    public void onScrollStateChange(NumberPicker view, int scrollState) {
                        if (scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) {
                            if (isTrainerSheet) {
                                getTrainerSlot();
                            } else {
                                getAreaSlot();
                            }
                            hideActivitiesArea();
                            hidePicker(false);
                        }
                    }
                });
                pickerGeneric.setSelected(true);
            } else {
                showInfoDialog(NO_AREA_IN_SELECTED_ACTIVITY);
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }


    private void showActivityData(Activity activity) {
        txtActivity.setText(activity.getActivityName());
    }

    /**
     * Records the area and its position in the activity's list; an area missing from the list
     * gives index -1 from indexOf. A null area hides the date, course, slot and location rows and
     * shows a notice.
     */
    private void showLocation(ActivityArea activityArea) {

        if (activityArea != null) {
            if (showHideLocationPickerArrow(getSelectedActivity())) {
                hideArrow(txtLocation, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
            }
            setSelectedActivityAreaIndex(getSelectedActivity().getActivityAreas().indexOf(activityArea));
            setSelectedActivityArea(activityArea);
            txtLocation.setText(activityArea.getAreaName());
        } else {
            hideAllViews();
        }
    }

    /**
     * Records the trainer and its position in the activity's trainer list and shows its name. A
     * null trainer hides the rows just as a null area does.
     */
    private void showTrainer(Trainer trainer) {

        if (trainer != null) {
            hideArrow(txtLocation, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
            setSelectedActivityTrainerIndex(getSelectedActivity().getTrainers().indexOf(trainer));
            setSelectedActivityTrainer(trainer);
            txtLocation.setText(trainer.getTrainerName());
        } else {
            hideAllViews();
        }
    }

    /**
     * Selects the first trainer or area of the activity for the current sheet. It resets the
     * calendar range only when the activity differs from lastActivity. An empty or null list
     * instead shows a notice, clears the slots and disables the location row.
     */
    private void populateDates(Activity activity) {
        Utilities.log(ActivitiesInfoFragment.class.getSimpleName(), "Loading dates");
        if (isTrainerSheet) {
            if (activity.getTrainers() == null || activity.getTrainers().isEmpty()) {
                showInfoDialog(NO_TRAINER_IN_SELECTED_ACTIVITY);
                if (adapterActivitiesSlots != null) {
                    adapterActivitiesSlots.clearList();
                }
                txtLocation.setEnabled(false);
                txtLocation.setText("");
                setViewDrawablesLTRB(txtLocation, null, null, null, null);
            } else {
                showTrainer(activity.getTrainers().get(0));
                if (activity != lastActivity) {
                    loadDatesFromTrainer(activity.getTrainers().get(0));
                }
            }
        } else {
            if (activity.getActivityAreas() == null || activity.getActivityAreas().isEmpty()) {
                try {
                    if (adapterActivitiesSlots != null) {
                        adapterActivitiesSlots.clearList();
                    }
                    txtLocation.setText("");
                    txtLocation.setEnabled(false);
                    setViewDrawablesLTRB(txtLocation, null, null, null, null);
                } catch (Exception ex) {
                    Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
                }
                showInfoDialog(NO_AREA_IN_SELECTED_ACTIVITY);
            } else {
                showLocation(activity.getActivityAreas().get(0));
                if (activity != lastActivity) {
                    loadDatesFromArea(activity.getActivityAreas().get(0));
                }
            }
        }
    }

    /**
     * Trainers always get a full-year calendar. A null trainer leaves the calendar as it is.
     */
    private void loadDatesFromTrainer(Trainer trainer) {
        if (trainer == null) {
            return;
        }
        setDates(FULL_YEAR_DAYS);
    }

    private void loadDatesFromArea(ActivityArea selectedActivityArea) {
        // falls back to a full year when no area or no advance booking days are set
        int advanceDaysArea = FULL_YEAR_DAYS;
        // An area with 14 advance booking days limits the calendar to 14 days ahead; 0 keeps the
        // 365-day default.
        if (selectedActivityArea != null && selectedActivityArea.getAdvanceBookingDays() != 0) {
            advanceDaysArea = selectedActivityArea.getAdvanceBookingDays();
        }
        setDates(advanceDaysArea);
    }

    /**
     * The right icon starts hidden each time the bar is attached. The title comes from the main
     * activity when it has one, until handleTopBarText sets the sheet name.
     */
    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideRightIcon();
        if (getMainActivity().getTitleText() != null) {
            customTopBar.setTitle(getMainActivity().getTitleText());
        }
    }

    /**
     * MAIN_ORDERED delivers events on the main thread in posting order without blocking the
     * poster. The message type is logged whenever a message is present. RECEIVED messages may
     * update slot availability; REFRESH_SCREEN announces the sheet again and reloads its slots.
     * Other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onMessageEvent(WebSocketEvent event) {
        try {
            if (event != null && event.getMessage() != null) {
                Log.e(ActivitiesInfoFragment.class.getSimpleName(), String.valueOf(event.getMessageType()));
            }
            if (event.getMessage() == null) {
                return;
            }

            switch (event.getMessageType()) {
                case RECEIVED:
                    try {
                        SocketResponse response = Utilities.getParsedSocketResponse(gson, event.getMessage());
                        // action 6003: slot availability pushed by the server
                        if (response.getAction() == 6003) {
                            PushedData pushedData = (PushedData) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), PushedData.class);
                            if (pushedData != null) {
                                updateSlotsAvailability(pushedData);
                            }
                        }
                    } catch (Exception ex) {
                        Utilities.log(ex);
                    }
                    break;
                case REFRESH_SCREEN:
                    try {
                        loadOnSheet();
                        reloadSlots();
                        Log.e(ActivitiesInfoFragment.class.getSimpleName(), "Socket Reconnected");
                    } catch (Exception ex) {
                        Utilities.log(ex);
                    }
                    break;
            }
        } catch (Exception ex) {
            Utilities.log(ex);
        }
    }

    public boolean isFirstLanding() {
        return firstLanding;
    }

    public void setFirstLanding(boolean firstLanding) {
        this.firstLanding = firstLanding;
    }

    /**
     * Reloads the sheet currently shown, keeping the selected date, time period and area or
     * trainer.
     */
    private void reloadSlots() {
        if (isTrainerSheet) {
            getTrainerSlot();
        } else {
            getAreaSlot();
        }
    }

    /**
     * Posts a SEND event whose JSON body holds the client's validation code; the socket layer
     * subscribed to the bus sends it. It runs at view creation and after a socket reconnect. Any
     * failure is logged and swallowed.
     */
    public void loadOnSheet() {
        try {
            SocketEvents.LoadedOnSheet loadedOnSheet = new SocketEvents.LoadedOnSheet(210, Configuration.getInstance().getClient().getValidationCode(), 6001);
            EventBus.getDefault().post(new WebSocketEvent(MESSAGE_TYPES.SEND, gson.toJson(loadedOnSheet)));

        } catch (Exception ex) {
            try {
                Utilities.log(ex);
            } catch (Exception ex2) {
                Utilities.log(ex2);
            }
        }
    }

    /**
     * Acts only on the area sheet, and only when no load is running and the area view has a header
     * with a positive client id. The first push copies firstLanding into that header, then clears
     * it. After markDirty applies the pushed data, any slot with a refresh label installs the
     * refresh icon. For example, availabilities of null, "open" and "Update" match on the third.
     * The adapter is redrawn either way.
     */
    private void updateSlotsAvailability(PushedData data) {
        try {
            if (!isTrainerSheet) {
                if (data != null && !loading && getActivityAreaView().getSheetRequestHeader() != null && getActivityAreaView().getSheetRequestHeader().getClientId() > 0) {
                    getActivityAreaView().getSheetRequestHeader().setFirstLanding(isFirstLanding());
                    setFirstLanding(false);
                    getActivityAreaView().markDirty(data);
                    boolean refreshRequired = false;
                    for (ActivitySlot slot : getActivityAreaView().getActivitySlots()) {
                        if (slot.getAvailability() != null && isRefreshRequired(slot.getAvailability())) {
                            refreshRequired = true;
                            break;
                        }
                    }
                    if (refreshRequired) {
                        // The refresh icon takes the top bar's right-hand action slot in place of
                        // the swap button. Tapping it reloads the current sheet, then puts the
                        // swap button back when it was shown, or otherwise hides the icon.
                        getCustomTopBar().setRightMenuClickListener(R.drawable.ic_refresh_white_24dp, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if(isTrainerSheet){
                                    getTrainerSlot();
                                }
                                else {
                                    getAreaSlot();
                                }
                                if (isSwapButtonVisible) {
                                    showSheetSwapButton();
                                } else {
                                    getCustomTopBar().hideRightIcon();
                                }
                            }
                        });
                        Log.e(ActivitiesInfoFragment.class.getSimpleName(), LABEL_DIRTY);
                    }
                    adapterActivitiesSlots.notifyDataSetChanged();
                }
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    /**
     * Posts the same kind of SEND message as loadOnSheet, with a different action code. It is
     * called from manageClientId when a shown sheet's client id changes.
     */
    private void removeClient(int clientId) {
        try {
            SocketEvents.LoadedOnSheet loadedOnSheet = new SocketEvents.LoadedOnSheet(210, Configuration.getInstance().getClient().getValidationCode(), 6002);
            EventBus.getDefault().post(new WebSocketEvent(MESSAGE_TYPES.SEND, gson.toJson(loadedOnSheet)));
        } catch (Exception ex) {
            Utilities.log(ex);
        }
    }

    public ArrayList<Activity> getActivities() {
        return activities;
    }

    public void setActivities(ArrayList<Activity> activities) {
        this.activities = activities;
    }

    public boolean isActivityPickerShowing() {
        return activityPickerShowing;
    }

    public void setActivityPickerShowing(boolean activityPickerShowing) {
        this.activityPickerShowing = activityPickerShowing;
    }

    public boolean isAreaPickerShowing() {
        return isAreaPickerShowing;
    }

    public void setAreaPickerShowing(boolean areaPickerShowing) {
        isAreaPickerShowing = areaPickerShowing;
    }

    public boolean isFirstLoad() {
        return firstLoad;
    }

    public void setFirstLoad(boolean firstLoad) {
        this.firstLoad = firstLoad;
    }

    public Trainer getSelectedActivityTrainer() {
        return selectedActivityTrainer;
    }

    public void setSelectedActivityTrainer(Trainer selectedActivityTrainer) {
        this.selectedActivityTrainer = selectedActivityTrainer;
    }

    public Activity getLastActivity() {
        return lastActivity;
    }


    public void setLastActivity(Activity lastActivity) {
        this.lastActivity = lastActivity;
    }

    public Activity getSelectedActivity() {
        return selectedActivity;
    }

    /**
     * Setting the activity also redraws or removes the location arrow, based on how many areas or
     * trainers it has.
     */
    public void setSelectedActivity(Activity selectedActivity) {
        this.selectedActivity = selectedActivity;
        showHideLocationPickerArrow(selectedActivity);
    }

    public int getSelectedActivityIndex() {
        return selectedActivityIndex;
    }

    public void setSelectedActivityIndex(int selectedActivityIndex) {
        this.selectedActivityIndex = selectedActivityIndex;
    }

    public boolean isActivityAreaShowing() {
        return activityAreaShowing;
    }

    public void setActivityAreaShowing(boolean activityAreaShowing) {
        this.activityAreaShowing = activityAreaShowing;
    }

    public ActivityArea getSelectedActivityArea() {
        return selectedActivityArea;
    }

    public void setSelectedActivityArea(ActivityArea selectedActivityArea) {
        this.selectedActivityArea = selectedActivityArea;
    }

    public int getAreaNamesViewType() {
        return areaNamesViewType;
    }

    public void setAreaNamesViewType(int areaNamesViewType) {
        this.areaNamesViewType = areaNamesViewType;
    }

    public int getSelectedActivityAreaIndex() {
        return selectedActivityAreaIndex;
    }

    public void setSelectedActivityAreaIndex(int selectedActivityAreaIndex) {
        this.selectedActivityAreaIndex = selectedActivityAreaIndex;
    }

    public int getSelectedActivityTrainerIndex() {
        return selectedActivityTrainerIndex;
    }

    public void setSelectedActivityTrainerIndex(int selectedActivityTrainerIndex) {
        this.selectedActivityTrainerIndex = selectedActivityTrainerIndex;
    }

    public int getFallBackScrollPosition() {
        return fallBackScrollPosition;
    }

    public void setFallBackScrollPosition(int fallBackScrollPosition) {
        this.fallBackScrollPosition = fallBackScrollPosition;
    }

    public ActivityProperties getActivityProperties() {
        return activityProperties;
    }

    public int getSelectedTimeSlot() {
        return selectedTimeSlot;
    }

    public void setSelectedTimeSlot(int selectedTimeSlot) {
        this.selectedTimeSlot = selectedTimeSlot;
    }

    public ActivityAreaView getActivityAreaView() {
        return activityAreaView;
    }

    public void setActivityAreaView(ActivityAreaView activityAreaView) {
        this.activityAreaView = activityAreaView;
    }

    public ActivityTrainerView getActivityTrainerView() {
        return activityTrainerView;
    }

    public void setActivityTrainerView(ActivityTrainerView activityTrainerView) {
        this.activityTrainerView = activityTrainerView;
    }

    public int getLastClientId() {
        return lastClientId;
    }

    public void setLastClientId(int lastClientId) {
        this.lastClientId = lastClientId;
    }

    /**
     * Cancels the debounce task and timer and nulls them so a later startWaitTimer starts clean.
     * It also stops the member-rule countdown through resetMemberRule. Any exception is logged.
     */
    public void stopTimerTask() {
        try {
            Utilities.logSystem("Removing count down timer");
            if (timerTaskWaitService != null) {
                timerTaskWaitService.cancel();
                timerTaskWaitService = null;
            }
            if (waitTask != null) {
                waitTask.cancel();
                waitTask = null;
            }
            resetMemberRule();
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }


    public boolean isFirstActivityLoad() {
        return firstActivityLoad;
    }

    public void setFirstActivityLoad(boolean firstActivityLoad) {
        this.firstActivityLoad = firstActivityLoad;
    }

    /**
     * Called by the presenter. It shows the banner and makes the rows redraw with the member rule
     * applied. Without an adapter the call throws and is logged.
     */
    @Override
    public void showActivitiesMemberRule() {
        try {
            linMemberRule.setVisibility(View.VISIBLE);
            adapterActivitiesSlots.setMemberRuleEnabled(true);
            adapterActivitiesSlots.notifyDataSetChanged();

        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    /**
     * Counts the given time down by one second per tick, changing the object in place. For
     * example, 01:00:00 becomes 00:59:59 on the next tick. The banner hides on the tick that
     * reaches 00:00:01, and starting from 00:00:00 wraps to 00:59:59. Earlier ticks are removed
     * first so only one countdown runs, and each tick reposts itself until the handler's callbacks
     * are removed. When notify is false the countdown runs without updating the text.
     */
    @Override
    public void showMemberRuleTime(final TTime memberRuleTimeLocal, final boolean notify) {

        if (memberRuleTimeLocal != null) {
            try {
                this.runnable = new Runnable() {

                    @Override
                    public void run() {
                        StringBuilder builder = new StringBuilder();

                        if (memberRuleTimeLocal.getSeconds() > 0) {
                            memberRuleTimeLocal.setSeconds(memberRuleTimeLocal.getSeconds() - 1);
                            if (memberRuleTimeLocal.getHours() == 0 && memberRuleTimeLocal.getMinutes() == 0 && memberRuleTimeLocal.getSeconds() == 1) {
                                hideMemberRule();
                            }
                        } else if (memberRuleTimeLocal.getSeconds() == 0) {
                            memberRuleTimeLocal.setSeconds(59);
                            if (memberRuleTimeLocal.getMinutes() > 0) {
                                memberRuleTimeLocal.setMinutes(memberRuleTimeLocal.getMinutes() - 1);
                            } else if (memberRuleTimeLocal.getMinutes() == 0) {
                                memberRuleTimeLocal.setMinutes(59);
                                if (memberRuleTimeLocal.getHours() > 0) {
                                    memberRuleTimeLocal.setHours(memberRuleTimeLocal.getHours() - 1);
                                }
                            }
                        }
                        builder.append("Booking Starts In : ").append(Utilities.getFormmatedDecimals(2, memberRuleTimeLocal.getHours())).append(" : ")
                                .append(Utilities.getFormmatedDecimals(2, memberRuleTimeLocal.getMinutes())).append(" : ").append(Utilities.getFormmatedDecimals(2, memberRuleTimeLocal.getSeconds()));
                        if (notify) {
                            txtSection.setText(builder.toString());

                        }
                        handlerCountDown.postDelayed(runnable, WAIT_TIME_MEMBER_RULE);
                    }
                };
                handlerCountDown.removeCallbacksAndMessages(null);
                handlerCountDown.postDelayed(runnable, WAIT_TIME_MEMBER_RULE);
            } catch (Exception ex) {
                try {
                    Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
                    hideMemberRule();
                } catch (Exception ex2) {
                    Utilities.log(Constants.KEY_PACKAGE, ex2.getMessage());
                }
            }
        }
    }

    /**
     * Clears the advance-booking flag on the area view so the redrawn rows drop the rule. It then
     * hides the message section and banner and empties the text. It does not stop the countdown
     * handler.
     */
    @Override
    public void hideMemberRule() {
        try {
            if (activityAreaView != null) {
                activityAreaView.setAdvanceBookingRuleApplicable(false);
            }
            hideMessageSection();
            linMemberRule.setVisibility(View.GONE);
            if (adapterActivitiesSlots != null) {
                adapterActivitiesSlots.notifyDataSetChanged();
            }
            txtSection.setText("");
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    /**
     * Stops the countdown ticks and empties the text, but leaves the banner and message section
     * visible.
     */
    @Override
    public void resetMemberRule() {
        try {
            if (handlerCountDown != null) {
                handlerCountDown.removeCallbacksAndMessages(null);
            }
            txtSection.setText("");
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }

    }

    @Override
    public void showMemberRuleMessage(String message) {
        try {
            txtSection.setText(message);
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    @Override
    public void hideMessageSection() {
        try {
            if (linSectionInfo != null) {
                linSectionInfo.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    @Override
    public void showMessageSection() {
        try {
            if (linSectionInfo != null) {
                linSectionInfo.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

}
