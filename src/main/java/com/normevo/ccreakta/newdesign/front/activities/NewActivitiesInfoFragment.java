/*
 * Shows a bookable sheet of activity slots, either by area or by trainer, and sends the member on
 * to reservation or event screens when a slot is tapped. onViewCreated fetches the activities;
 * handleActivities puts an "any" entry at index 0 of each area and trainer list, picks the default
 * activity and loads its properties; applyActivityProperties then chooses the trainer or area
 * sheet and calls initSheet. Index 0 of the area or trainer list fetches the whole sheet, which is
 * grouped by time into an expandable list; any other index fetches one area or trainer view into a
 * RecyclerView. The search pickers write index fields that updateSearchCriteriaSelection turns
 * into the selected objects and server date. Socket messages arriving through EventBus mark slots
 * dirty and redraw the list.
 */
package com.normevo.ccreakta.newdesign.front.activities;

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
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.ActivitiesLocationAdapter;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.callbacks.OnFragmentOverlaped;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomNumberPicker;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.customviews.ScrollListenerListView;
import com.normevo.ccreakta.customviews.nextgenpicker.CallbackNextGenPickerWithDone;
import com.normevo.ccreakta.customviews.nextgenpicker.NextGenPickerDefault;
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
import com.normevo.ccreakta.dao.activities.ActivitySheetView;
import com.normevo.ccreakta.dao.activities.ActivitySheetViewSearchCriteria;
import com.normevo.ccreakta.dao.activities.ActivitySlot;
import com.normevo.ccreakta.dao.activities.ActivityTrainerView;
import com.normevo.ccreakta.dao.activities.ActivityViewSearchCriteria;
import com.normevo.ccreakta.dao.activities.ScheduledTrainerCriteria;
import com.normevo.ccreakta.dao.activities.Section;
import com.normevo.ccreakta.dao.activities.TimePeriod;
import com.normevo.ccreakta.dao.activities.Trainer;
import com.normevo.ccreakta.dao.activities.TrainerViewSearchCriteria;
import com.normevo.ccreakta.dao.events.MemberEventReservation;
import com.normevo.ccreakta.dao.sports.SportsManager;
import com.normevo.ccreakta.dao.teetime.PushedData;
import com.normevo.ccreakta.dao.teetime.SheetRequestHeader;
import com.normevo.ccreakta.fragments.SideMenuFragment;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.fragments.activities.ActivitiesInfoFragment;
import com.normevo.ccreakta.fragments.activities.activitiesdecoupled.ActivitiesDetailsFragmentExtendedView;
import com.normevo.ccreakta.fragments.activities.activitiesdecoupled.ActivitySheetPImpl;
import com.normevo.ccreakta.fragments.activities.activitiesdecoupled.ActivitySheetVOperations;
import com.normevo.ccreakta.fragments.activities.activitiesdecoupled.ExpandableListViewAdapter;
import com.normevo.ccreakta.fragments.events.eventsextended.eventdetailsone.EventDetailsFragmentExtended;
import com.normevo.ccreakta.model.TTime;
import com.normevo.ccreakta.model.chat.SocketEvents;
import com.normevo.ccreakta.model.chat.SocketResponse;
import com.normevo.ccreakta.utils.NorthstarJSON;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.ccreakta.viewbinders.recyclerviews.ActivitiesInfoBinderRecycler;
import com.normevo.websockets.WebSocketEvent;
import com.normevo.websockets.utils.Constants.MESSAGE_TYPES;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * A fragment that also serves as the click listener for its own widgets and for the slot rows
 * built by its adapters. It receives overlap notices and implements ActivitySheetVOperations, and
 * it is handed to ActivitySheetPImpl as that presenter's view.
 */
@Instrumented
public class NewActivitiesInfoFragment extends BaseFragment implements View.OnClickListener, OnFragmentOverlaped, ActivitySheetVOperations {
    /**
     * Column ids given to each NextGenPickerDefault through setType; onValueChanged receives them
     * back as colIndex and uses them to tell the three pickers apart.
     */
    private static final int PICKER_AREAS_OR_TRAINER = 1;
    private static final int PICKER_DATES = 2;
    private static final int PICKER_TIMES = 3;
    /**
     * The time-slot filter values. renderSheetView maps each one to the same number and matches
     * that number against the ids of the configured time ranges, and onClick sends the same
     * numbers to the search criteria.
     */
    private final int SLOT_MORNING = 1;
    private final int SLOT_ALL = 0;
    private final int SLOT_MID_DAY = 4;
    private final int SLOT_EVENING = 5;
    /**
     * The default length of the date list: used for trainer sheets, for whole-sheet mode and when
     * an area's index is out of range.
     */
    private final int FULL_YEAR_DAYS = 365;
    private final String NO_AREA_IN_SELECTED_ACTIVITY = "No area available for the selected activity";
    private final String NO_TRAINER_IN_SELECTED_ACTIVITY = "No trainer available for the selected activity";
    /**
     * Position of the selected activity in activities. Several lookups use it together with
     * activityAreaOrTrainerIndex, so it has to stay within range of that list.
     */
    private int selectedActivityIndex = 0;
    private int selectedActivityAreaIndex = 0;
    private int selectedActivityTrainerIndex = 0;
    /**
     * Holds one of the SLOT_ constants. onCreate sets it to 0 (SLOT_ALL) and handleTimeSlots
     * changes it.
     */
    private int selectedTimeSlot;
    private int selectedTimeIndex;
    private int selectedDateIndex;
    /**
     * The index chosen in the area-or-trainer picker. 0 is the "any" entry added at the front of
     * each list and selects the whole-sheet request; any other value loads that single area or
     * trainer.
     */
    private int activityAreaOrTrainerIndex;
    /**
     * A date string in the MM/dd/yyyy server format, taken from serverFormattingDate or from the
     * configured today date. It is compared with that today date and is part of the string that
     * dateIsValid parses.
     */
    private String selectedDate;
    private boolean isCriteriaPickerShowing = false;
    @BindView(R.id.txtActivity)
    AnyTextView txtActivity;
    @BindView(R.id.txtAll)
    AnyTextView txtAll;

    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;
    /**
     * Stays true until the first vertical-picker populateActivities, which is the only one that
     * builds the date list through populateDates.
     */
    private boolean firstLoad = true;

    @BindView(R.id.txtDate)
    AnyTextView txtDate;
    @BindView(R.id.genericSinglePicker)
    LinearLayout genericSinglePicker;
    View view;
    /**
     * The client id last seen in an area or trainer view's request header. manageClientId compares
     * views against it to decide when removeClient is needed.
     */
    private int lastClientId;
    /**
     * True while a single area or trainer request is in flight. updateSlotsAvailability skips
     * pushed updates during that time so they are not applied to a view that is about to be
     * replaced.
     */
    private boolean loading = false;
    @BindView(R.id.txtEvening)
    AnyTextView txtEvening;
    @BindView(R.id.txtLocation)
    AnyTextView txtLocation;
    @BindView(R.id.linMemberRule)
    LinearLayout linMemberRule;
    @BindView(R.id.txtMidday)
    AnyTextView txtMidday;
    @BindView(R.id.txtMorning)
    AnyTextView txtMorning;
    @BindView(R.id.txtTime)
    AnyTextView txtTime;
    @BindView(R.id.txtSection)
    AnyTextView txtSection;

    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;
    private boolean singleLoad = false;
    /**
     * Chooses the trainer sheet over the area sheet. It decides which request is sent, which list
     * the pickers show and how slot keys are built.
     */
    private boolean isTrainerSheet = false;
    /**
     * The Timer that startWaitTimer replaces on every call and that stopTimerTask cancels;
     * timerTaskWaitService holds its single pending task.
     */
    private Timer waitTask;
    private static final long WAIT_TIME_MEMBER_RULE = 1000;
    private Drawable img;
    private TimerTask timerTaskWaitService;
    /**
     * The whole-sheet response. Its slots map is keyed "id_time"; for example area 12 at "07:00
     * AM" is stored under "12_07:00 AM".
     */
    private ActivitySheetView activitySheetView;
    /**
     * Remembered so that onResume can bring back the swap button the top bar lost while another
     * screen was showing.
     */
    private boolean isSwapButtonVisible = false;
    /**
     * One main-thread handler shared by the one-second delayed reloads and by the member-rule
     * countdown. resetMemberRule clears every pending callback on it, reloads included.
     */
    private Handler handlerCountDown;
    /**
     * Player count handed to the trainer-view adapter, since a trainer view has no area to supply
     * a default.
     */
    private static final int DEFAULT_NO_OF_PLAYERS = 4;
    private boolean activityAreaShowing = false;
    /**
     * Built again by getActivitySheetViewFromServer on every whole-sheet load. onClick sets the
     * time period on whichever instance is current at that moment.
     */
    private ActivitySheetViewSearchCriteria activitySheetViewSearchCriteria = new ActivitySheetViewSearchCriteria();
    private Animation animSlideInBottom;
    private Animation animSlideOutBottom;
    private ActivityAreaView activityAreaView;
    private ActivityProperties activityProperties;
    private ActivityTrainerView activityTrainerView;
    /**
     * The activity selected before the last change in the picker. populateDates leaves the date
     * list alone when the new selection is this same object.
     */
    private Activity lastActivity;
    private ArrayList<Activity> activities = new ArrayList<>();
    private boolean activityPickerShowing = false;
    private ActivityArea selectedActivityArea;
    private Trainer selectedActivityTrainer;
    /**
     * Adapter position of the last slot the member tapped, restored when the single-area or
     * trainer list reloads. 0 also means no saved position: for today's date the list then scrolls
     * to the slot flagged as the default selection.
     */
    private int fallBackScrollPosition = 0;
    private Activity selectedActivity;
    // Read before the sheet loads; no picker has scrolled yet, so it starts idle.
    private int scrollState = NumberPicker.OnScrollListener.SCROLL_STATE_IDLE;
    /**
     * The names shown in pickerGeneric for the current area or trainer list. hideArrow drops the
     * arrow when it holds exactly one name.
     */
    String[] activityAreasArray = null;
    private boolean firstActivityLoad = true;
    /**
     * Sent once, in the first pushed update that reaches a sheet, as that sheet's firstLanding
     * flag; it is then set to false.
     */
    private boolean firstLanding = true;
    private ActivitySheetPImpl presenter;
    private final String MESSAGE_EVENT_RESERVATION_NOT_ALLOWED = "Event reservation is not allowed";
    ActivitiesManager activitiesManager;
    private SportsManager sportsManager;
    /**
     * 0 lists activities in the vertical pickerGeneric; any other value shows them in the
     * horizontal RecyclerView and hides txtActivity.
     */
    private int areaNamesViewType;
    /**
     * The self-reposting countdown built by showMemberRuleTime. It stops only when the handler's
     * callbacks are removed.
     */
    private Runnable runnable;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    ArrayList<MemberEventReservation> memberEventReservations;
    private ActivitiesInfoBinderRecycler adapterActivitiesSlots;
    /**
     * The string arrays held by the date, time and area-or-trainer pickers. updateSearchCriteriaUI
     * reads them by the same indices the pickers report.
     */
    private String[] datesArr;
    private String[] timesArr;
    private String[] areaOrTrainerNamesArr;
    private int numberOfDays = FULL_YEAR_DAYS;
    /**
     * Parallel lists: entry i is the date i days after today, once in the "EE, MMM d" display form
     * and once in the MM/dd/yyyy server form.
     */
    private ArrayList<String> displayFormattingDate = new ArrayList<>();
    private ArrayList<String> serverFormattingDate = new ArrayList<>();
    /**
     * The times offered by the time picker, rebuilt whenever the sheet is rendered.
     */
    private ArrayList<String> slotTimings = new ArrayList<>();
    /**
     * One Section for each time in the chosen range that has at least one valid area or trainer.
     * After loadExpandableListData, its index matches the expandable list's group position.
     */
    private ArrayList<Section> sections = new ArrayList<>();
    private List<String> sectionHeaders;
    private ExpandableListViewAdapter expandableListViewAdapter;
    /**
     * Both maps are keyed by a section's time string: one holds the names shown in that group and
     * the other the slots behind them, in the same order.
     */
    private HashMap<String, List<String>> areaOrTrainerNames;
    private HashMap<String, List<ActivitySlot>> childSlots;
    @BindView(R.id.listData)
    ScrollListenerListView listData;
    private int lastCollapsedSection = 0;
    /**
     * The group that is currently expanded, or -1 before any group has been. initListeners uses it
     * to keep only one group open.
     */
    private int lastExpandedPosition = -1;
    @BindView(R.id.pickerGeneral)
    LinearLayout pickerGeneral;
    @BindView(R.id.pickerAreaOrTrainer)
    LinearLayout pickerAreaOrTrainer;
    @BindView(R.id.pickerTimes)
    LinearLayout pickerTimes;
    @BindView(R.id.pickerDates)
    LinearLayout pickerDates;
    private boolean searchCriteriaPickerIsHidden = true;
    /**
     * Built in onViewCreated. The show, hide and populate methods call these pickers directly, so
     * they need the view to exist first.
     */
    private NextGenPickerDefault nextGenAreaOrTrainerPicker;
    private NextGenPickerDefault nextGenDatePicker;
    private NextGenPickerDefault nextGenTimePicker;
    @BindView(R.id.linActivityView)
    LinearLayout linActivityView;
    @BindView(R.id.linCourseTimeSlots)
    LinearLayout linCourseTimeSlots;
    @BindView(R.id.linSectionInfoView)
    LinearLayout linSectionInfo;
    @BindView(R.id.linSearchCriteriaView)
    LinearLayout linSearchCriteriaView;
    @BindView(R.id.linDividerView1)
    View linDividerView1;
    @BindView(R.id.linDividerView2)
    View linDividerView2;
    @BindView(R.id.linHorizontalActivities)
    LinearLayout linHorizontalLocations;
    @BindView(R.id.listHorizontalActivities)
    RecyclerView listHorizontalLocations;
    private ActivitiesLocationAdapter horizontalAdapters;
    @BindView(R.id.pickerGeneric)
    CustomNumberPicker pickerGeneric;


    public NewActivitiesInfoFragment() {
        // Required empty public constructor
    }

    /**
     * One criteria object reused by every scheduled-trainer request; getScheduledTrainers
     * overwrites its activity, member and date each time.
     */
    ScheduledTrainerCriteria scheduledTrainerCriteria = new ScheduledTrainerCriteria();
    /**
     * method to add the "any" area and trainer entries to each activity
     */
    private void addInitialAreaAndTrainer() {
        // The loop only adds to lists that already have entries, so a list with entries always
        // starts with the "any" entry and index 0 selects whole-sheet mode. handleActivities runs
        // this once for each freshly fetched list.
        for (Activity activity : getActivities()) {
            if (activity.getActivityAreas() != null && activity.getActivityAreas().size() > 0) {
                ActivityArea anyActivityArea = new ActivityArea();
                anyActivityArea.setAreaName("Any Location");
                // The "any" entries use id 0. Area entries also get 0 advance-booking days, and
                // loadAdvanceBookingDays skips index 0 in any case.
                anyActivityArea.setAreaId(0);
                anyActivityArea.setAdvanceBookingDays(0);
                anyActivityArea.setDefaultNoOfPlayers(0);
                activity.getActivityAreas().add(0, anyActivityArea);
            }
            if (activity.getTrainers() != null && activity.getTrainers().size() > 0) {
                Trainer anyTrainer = new Trainer();
                anyTrainer.setTrainerName("Any Person");
                anyTrainer.setTrainerId(0);
                anyTrainer.setDuration("");
                anyTrainer.setInterval(0);
                activity.getTrainers().add(0, anyTrainer);
            }
        }
    }

    private void applyActivityProperties(ActivityProperties properties) {
        // Both sheets shown: the swap button appears and isAreaSheetDefault chooses the starting
        // sheet. One sheet shown: the swap icon is hidden and that sheet is forced. Neither shown:
        // isTrainerSheet keeps its earlier value.
        if (properties.isShowTrainers() && properties.isShowAreaSheet()) {
            if (properties.isAreaSheetDefault()) {
                isTrainerSheet = false;
            } else {
                isTrainerSheet = true;
            }
            showSheetSwapButton();
        } else if (properties.isShowTrainers() && !properties.isShowAreaSheet()) {
            getCustomTopBar().hideRightIcon();
            isTrainerSheet = true;
            isSwapButtonVisible = false;
            handleTopBarText();
        } else if (!properties.isShowTrainers() && properties.isShowAreaSheet()) {
            getCustomTopBar().hideRightIcon();
            isTrainerSheet = false;
            isSwapButtonVisible = false;
            handleTopBarText();
        }
        // Shows the remembered trainer or area index; the area branch checks for an empty list
        // first.
        if (isTrainerSheet) {
            showTrainer(getSelectedActivity().getTrainers().get(getSelectedActivityTrainerIndex()));
        } else if (getSelectedActivity().getActivityAreas() != null && !getSelectedActivity().getActivityAreas().isEmpty()) {
            showLocation(getSelectedActivity().getActivityAreas().get(getSelectedActivityAreaIndex()));
        }
        // The picker indices are reset before the UI refresh so that updateSearchCriteriaUI and
        // updateSearchCriteriaSelection read index 0 entries for the new activity.
        resetSearchCriteriaSelection();
        updateSearchCriteriaUI();
        // The sheet loads only when scrollState is idle, which is its starting value.
        if (scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) {
            initSheet();
        }
    }

    private void calculateForTimeSlots() {
        // Whole-sheet mode uses the sheet's own interval list. A single area appends the start
        // time of each of its slots to whatever slotTimings already holds.
        if (getActivityAreaOrTrainerIndex() == 0) {
            slotTimings = activitySheetView.getTimeIntervals();
        } else {
            if (activityAreaView != null && activityAreaView.getActivitySlots().size() > 0) {
                for (ActivitySlot area : activityAreaView.getActivitySlots()) {
                    slotTimings.add(area.getStartTime());
                }
            }
        }
        int countTest = slotTimings.size();
    }

    private void calculatePickerDateComponentFor(int totalDays) {
        // Both lists are cleared together so they stay the same length. With totalDays 0 they stay
        // empty, and anything that reads index 0 of them would then fail.
        displayFormattingDate.clear();
        serverFormattingDate.clear();
        Calendar cal = Calendar.getInstance();
        // i counts days after today: i = 0 gives today in both forms and i = 1 gives tomorrow, so
        // an index into one list always names the same day in the other.
        for (int i = 0; i < totalDays; i++) {
            Date currentDate = Utilities.getCurrentDateWithAdvanceDays(cal, i).getTime();
            String dateStringForDisplay = Utilities.getFormattedDate(currentDate, "EE, MMM d");
            String dateInfRequiredFormatGson = Utilities.getFormattedDate(currentDate, "MM/dd/yyyy");
            displayFormattingDate.add(dateStringForDisplay);
            serverFormattingDate.add(dateInfRequiredFormatGson);
        }
        Utilities.log(Constants.KEY_PACKAGE, String.valueOf(displayFormattingDate.size()));
    }

    private void calculateSections(String startTime, String endTime) {
        ArrayList<Section> tempSections = new ArrayList<>();
        // slotTimings gets every time inside the range, including times that produce no section,
        // so the time picker can list times that have no group in the list.
        slotTimings = new ArrayList<>();
        for (String time : activitySheetView.getTimeIntervals()) {
            if (Utilities.timeIsInRange(time, startTime, endTime)) {
                // Only times with at least one valid trainer or area become a Section, and each
                // Section keeps that filtered list for later child lookups.
                if (isTrainerSheet) {
                    ArrayList<Trainer> validAreasForThisSlot = getValidTrainersFor(time);
                    if (validAreasForThisSlot != null && validAreasForThisSlot.size() > 0) {
                        Section section = new Section(time, validAreasForThisSlot, true);
                        tempSections.add(section);
                    }
                } else {
                    ArrayList<ActivityArea> validAreasForThisSlot = getValidAreasFor(time);
                    if (validAreasForThisSlot != null && validAreasForThisSlot.size() > 0) {
                        Section section = new Section(time, validAreasForThisSlot, true);
                        tempSections.add(section);
                    }
                }
                slotTimings.add(time);
            }
        }
        sections = tempSections;
        slotTimings = slotTimings;
        // Reopens the remembered section when its index is still inside the new list.
        if (lastCollapsedSection > 0 && sections.size() > lastCollapsedSection) {
            sections.get(lastCollapsedSection).setCollapsed(false);
        }
    }

    private void createReservation(final ActivitySlot activitySlot) {
        final Bundle bundle = new Bundle();
        // Whole-sheet mode sends the full sheet and the chosen area or trainer; single mode sends
        // the one area or trainer view that is loaded.
        if (getActivityAreaOrTrainerIndex() == 0) {
            bundle.putString("key_activity_sheet_view", gson.toJson(getActivitySheetView()));
            if (!isTrainerSheet) {
                bundle.putString("key_activity_selected_area", gson.toJson(getSelectedActivityArea()));
            } else {
                bundle.putString("key_activity_selected_trainer", gson.toJson(getSelectedActivityTrainer()));
            }
        } else {
            if (isTrainerSheet) {
                bundle.putString("key_activity_trainer_view", gson.toJson(getActivityTrainerView()));
            } else {
                bundle.putString("key_activity_area_view", gson.toJson(getActivityAreaView()));
            }
        }
        bundle.putString("key_activity_propertie", gson.toJson(getActivityProperties()));
        bundle.putString("key_activity", gson.toJson(getSelectedActivity()));
        // The slot count sent to the details screen is always the string "0".
        bundle.putString("key_no_of_time_slots", Integer.toString(0));
        bundle.putString("key_activity_date", getSelectedDate());
        bundle.putBoolean("key_activity_is_trainer_sheet", isTrainerSheet);
        // A slot that already carries a reservation opens the existing booking (KEY_FROM 1). The
        // area sheet first asks the server for slot durations and navigates inside that callback;
        // the trainer sheet navigates at once.
        if (activitySlot.getReservationActivities() != null) {
            bundle.putInt("KEY_FROM", 1);
            ActivitiesReservationRequest reservations = new ActivitiesReservationRequest();
            reservations.setReservationActivities(activitySlot.getReservationActivities());
            SheetRequestHeader sheetRequestHeader = new SheetRequestHeader(getMemberId());
            reservations.setSheetRequestHeader(sheetRequestHeader);
            ActivityAreaView activityAreaView = new ActivityAreaView();
            activityAreaView.setActivityArea(getSelectedActivityArea());
            activityAreaView.setSheetRequestHeader(sheetRequestHeader);
            if (!isTrainerSheet) {
                activitiesManager.getSlotDurations(reservations, new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        hideLoader();
                        if (response.isValid()) {
                            ArrayList<ActivityArea> areas = (ArrayList<ActivityArea>) response.getResponse();
                            // When the durations come back null, no screen is opened and the
                            // member stays on the sheet.
                            if (areas != null) {
                                bundle.putString("key_sheet_type", "activitySheet");
                                bundle.putString("key_activity_slot", gson.toJson(activitySlot));
                                bundle.putString("key_activity_slot_durations", gson.toJson(areas));
                                ActivitiesDetailsFragmentExtendedView activitiesDetailsFragmentoExtendedView = new ActivitiesDetailsFragmentExtendedView();
                                // The details fragment gets this fragment as its target, so it can
                                // send results back to the sheet.
                                activitiesDetailsFragmentoExtendedView.setTargetFragment(NewActivitiesInfoFragment.this, 0);
                                activitiesDetailsFragmentoExtendedView.setArguments(bundle);
                                replaceFragment(activitiesDetailsFragmentoExtendedView);
                            }
                        }
                    }
                });
            } else {
                bundle.putString("key_activity_slot", gson.toJson(activitySlot));
                bundle.putString("key_sheet_type", "trainerSheet");
                ActivitiesDetailsFragmentExtendedView detailsFragmentExtendedView = new ActivitiesDetailsFragmentExtendedView();
                detailsFragmentExtendedView.setTargetFragment(this, 0);
                detailsFragmentExtendedView.setArguments(bundle);
                replaceFragment(detailsFragmentExtendedView);
            }
            // Stops here so that the new-reservation code below never runs for a slot that already
            // has a booking.
            return;
        }
        ActivityReservation reservation = new ActivityReservation();
        reservation.setLookingForPartner(false);
        reservation.setReservationStartTime(activitySlot.getStartTime());
        reservation.setReservationEndTime(activitySlot.getEndTime());
        reservation.setReservationDate(getSelectedDate());
        // A new reservation starts from the slot's times and the selected date. The area id is
        // null when no area is selected, and the trainer branch below changes it to 0.
        reservation.setAreaId(getSelectedActivityArea() != null ? getSelectedActivityArea().getAreaId() : null);
        reservation.setActivityId(getSelectedActivity().getActivityId());
        reservation.setReservationOwnerName(getMember().getDisplayName());
        if (isTrainerSheet) {
            // Writes the slot's times onto the selected Trainer object itself, which comes from
            // the activity's trainer list or a section, so the change is visible through those
            // lists as well.
            getSelectedActivityTrainer().setStartTime(activitySlot.getStartTime());
            getSelectedActivityTrainer().setEndTime(activitySlot.getEndTime());
            reservation.setTrainer(getSelectedActivityTrainer());
            reservation.setAreaId(0);
            // Stores an explicit null under the area key for trainer reservations; the whole-sheet
            // branch above writes that key only for area sheets.
            bundle.putString("key_activity_selected_area", null);
        }
        // The reservation is attached to the slot before it is serialised, so the details screen
        // receives it inside key_activity_slot.
        activitySlot.setReservationActivities(reservation);
        bundle.putString("key_activity_slot", gson.toJson(activitySlot));
        if (isTrainerSheet) {
            bundle.putString("key_sheet_type", "trainerSheet");
            ActivitiesDetailsFragmentExtendedView detailsFragmentExtendedView = new ActivitiesDetailsFragmentExtendedView();
            detailsFragmentExtendedView.setTargetFragment(this, 0);
            detailsFragmentExtendedView.setArguments(bundle);
            replaceFragment(detailsFragmentExtendedView);
        } else {
            bundle.putString("key_sheet_type", "activitySheet");
            ActivitiesDetailsFragmentExtendedView activitiesDetailsFragmentoExtendedView = new ActivitiesDetailsFragmentExtendedView();
            activitiesDetailsFragmentoExtendedView.setTargetFragment(this, 0);
            activitiesDetailsFragmentoExtendedView.setArguments(bundle);
            replaceFragment(activitiesDetailsFragmentoExtendedView);
        }
    }

    private void createWhiteBorderShape(TextView view) {
        // The unselected look for the three time buttons that were not chosen: a transparent fill,
        // then the font background colour through the edit-text shape helper, then the matching
        // font colour.
        themeManager.setShapeBackgroundColor(view.getBackground(), "#00000000");
        themeManager.setShapeBackgroundColorEditText(view.getBackground(), theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        themeManager.applyBackgroundFontColor(view);
    }

    private boolean dateIsValid(final ActivitySlot activitySlot) {
        Calendar cal = Calendar.getInstance();
        Utilities.logSystem(cal.getTime());
        // The current time is formatted and parsed back with the same minute-precision pattern so
        // that both dates drop seconds before they are compared. A slot in the current minute
        // compares equal and is allowed.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm aa", Locale.ENGLISH);
        String currentTime = sdf.format(cal.getTime());
        String slotTime = activitySlot.getStartTime();
        // Joins the selected date and the slot's start time, for example "MM/dd/yyyy" plus " 07:00
        // am". If selectedDate is null the text starts with "null", the parse fails and the slot
        // is rejected.
        String currentSlotTime = getSelectedDate() + " " + slotTime.toLowerCase();
        Date currentTimeDate = null;
        Date currentSlotTimeDate = null;
        try {
            currentTimeDate = sdf.parse(currentTime);
            currentSlotTimeDate = sdf.parse(currentSlotTime);
        } catch (ParseException e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
        // A parse failure leaves the slot date null and shows the same future-date message as a
        // slot in the past, so any slot whose time cannot be read is rejected.
        if (currentSlotTimeDate != null) {
            if (currentSlotTimeDate.compareTo(currentTimeDate) < 0) {
                showInfoDialog("You need to select future date for reservation");
                return false;
            } else {
                return true;
            }
        }
        showInfoDialog("You need to select future date for reservation");
        return false;
    }

    private void getActivitiesFromServer(final int memberId) {
        // Offline nothing is sent and no loader appears. The request is for the configured today
        // date, and only a valid response replaces the list and starts handleActivities.
        if (checkInternet()) {
            showLoader();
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

    private void getActivityProperties(int memberId, final Activity currentActivity) {
        if (checkInternet()) {
            if (currentActivity != null) {
                // Nothing is sent for a null activity. The properties are stored first because
                // populateActivities and applyActivityProperties both read the field.
                // populateActivities runs first so that the first load's date list exists before
                // applyActivityProperties refreshes the criteria.
                activitiesManager.loadProperties(currentActivity.getActivityId(), memberId, new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        if (response.isValid()) {
                            activityProperties = (ActivityProperties) response.getResponse();
                            populateActivities();
                            if (adapterActivitiesSlots != null) {
                                adapterActivitiesSlots.notifyDataSetChanged();
                            }
                            applyActivityProperties(activityProperties);
                        }
                    }
                });
            }
        }
    }

    private void getActivitySheetViewFromServer() {
        // Hides the picker before a whole-sheet request so that no stale choices stay open while
        // the sheet is replaced.
        hideCriteriaPickerView();
        activitySheetViewSearchCriteria = new ActivitySheetViewSearchCriteria();
        activitySheetViewSearchCriteria.setDate(getSelectedDate());
        activitySheetViewSearchCriteria.setActivityId(getSelectedActivity().getActivityId());
        activitySheetViewSearchCriteria.setRequestForTrainerSheet(isTrainerSheet);
        activitySheetViewSearchCriteria.setRequestFromMemberReservation(false);
        SheetRequestHeader sheetRequestHeader = new SheetRequestHeader(getMemberId());
        sheetRequestHeader.setLastRequest(activitySheetViewSearchCriteria.getSheetRequestHeader().getLastRequest());
        activitySheetViewSearchCriteria.setSheetRequestHeader(sheetRequestHeader);
        activitiesManager.loadActivitySheetView(activitySheetViewSearchCriteria, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                if (response.isValid()) {
                    setActivitySheetView((ActivitySheetView) response.getResponse());
                    // The stored sheet date is replaced with the server-format string for the
                    // selected index, because loadExpandableListData compares it with today's date
                    // in MM/dd/yyyy form.
                    getActivitySheetView().setDate(serverFormattingDate.get(getSelectedDateIndex()));
                    renderSheetView();
                    Log.e(ActivitiesInfoFragment.class.getSimpleName(), String.valueOf(getActivitySheetView().getSlotsMap().size()));
                }
            }
        });
    }

    /**
     * method to show slots according to area/location selected
     */
    private void getAreaSlots() {
        // Any exception, such as an index outside an activity's area list, is logged and dropped,
        // and the view stays as it was.
        try {
            if (checkInternet()) {
                if (getSelectedActivityArea() != null && activityProperties != null) {
                    // Index 0 asks for the whole sheet and shows the expandable list. Any other
                    // index loads that one area into the RecyclerView and turns on
                    // pull-to-refresh.
                    if (activityAreaOrTrainerIndex == 0) {
                        getActivitySheetViewFromServer();
                        expandableListView.setVisibility(View.VISIBLE);
                        listData.setVisibility(View.GONE);
                        swipeToRefresh.setVisibility(View.GONE);
                    } else {
                        // Records the previous area view's client id before the new request
                        // replaces that view.
                        if (activityAreaView != null && activityAreaView.getSheetRequestHeader().getClientId() != lastClientId) {
                            lastClientId = activityAreaView.getSheetRequestHeader().getClientId();
                        }
                        loading = true;
                        SheetRequestHeader sheetRequestHeader = new SheetRequestHeader(getMemberId());
                        ActivityViewSearchCriteria activityAreaViewSearch = new ActivityViewSearchCriteria();
                        // The area id is read from the activities list with both the activity
                        // index and the picker index, so both must be in range.
                        activityAreaViewSearch.setActivityAreaId(getActivities().get(getSelectedActivityIndex()).getActivityAreas().get(getActivityAreaOrTrainerIndex()).getAreaId());
                        activityAreaViewSearch.setDate(serverFormattingDate.get(getSelectedDateIndex()));
                        activityAreaViewSearch.setSheetRequestHeader(sheetRequestHeader);
                        activityAreaViewSearch.setTimePeriod(getSelectedTimeSlot());
                        // Sets the selected area to the picker's entry before the request, so
                        // createReservation and later reloads see the same area.
                        setSelectedActivityArea(getActivities().get(getSelectedActivityIndex()).getActivityAreas().get(getActivityAreaOrTrainerIndex()));
                        activitiesManager.loadActivityView(activityAreaViewSearch, new OnFetchData() {
                            @Override
                            public void receivedData(Response response) {
                                loading = false;
                                hideLoader();
                                if (response.isValid()) {
                                    activityAreaView = (ActivityAreaView) response.getResponse();
                                    // The response goes to the presenter, which holds this
                                    // fragment as its ActivitySheetVOperations view, for the
                                    // member-rule check.
                                    presenter.checkActivityMemberRule(activityAreaView);
                                    if (activityAreaView != null && activityAreaView.getActivityArea() != null && !activityAreaView.getActivitySlots().isEmpty()) {
                                        adapterActivitiesSlots = new ActivitiesInfoBinderRecycler(getActivity(), activityAreaView.getActivitySlots(), activityProperties, NewActivitiesInfoFragment.this, getSelectedDate(), activityAreaView.getActivityArea().getDefaultNoOfPlayers(), activityAreaView, getMemberId(),getSettingsConfigurations());
                                        if (recyclerView != null && adapterActivitiesSlots != null) {
                                            recyclerView.setAdapter(adapterActivitiesSlots);
                                            adapterActivitiesSlots.notifyDataSetChanged();
                                            // For today with no saved position, the list scrolls
                                            // to the first default-flagged slot and saves that
                                            // index. Otherwise the saved position is restored only
                                            // if it is in range: with 10 items a saved 12 causes
                                            // no scroll.
                                            if (getSelectedDate() != null && getSelectedDate().equalsIgnoreCase(prefHelper.getSettingsConfiguration().getTodayDate()) && (getFallBackScrollPosition() == 0)) {
                                                setFallBackScrollPosition(getSelectedIndex(activityAreaView.getActivitySlots()));
                                                recyclerView.getLayoutManager().scrollToPosition(getFallBackScrollPosition());
                                            } else if ((adapterActivitiesSlots.getItemCount() > fallBackScrollPosition)) {
                                                recyclerView.scrollToPosition(fallBackScrollPosition);
                                            }
                                        }
                                    } else {
                                        if (adapterActivitiesSlots != null) {
                                            adapterActivitiesSlots.clearList();
                                        }
                                        // The no-slots message appears only when a date has been
                                        // chosen.
                                        if (getSelectedDate() != null) {
                                            showInfoDialog("No slots available for reservation");
                                        }
                                    }
                                }
                            }
                        });
                        // The list visibility changes as soon as the request is sent, without
                        // waiting for the response.
                        expandableListView.setVisibility(View.GONE);
                        listData.setVisibility(View.VISIBLE);
                        swipeToRefresh.setVisibility(View.VISIBLE);
                    }
                } else {
                    Utilities.log(ActivitiesInfoFragment.class.getSimpleName(), "Area is null not sending server request");
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    private String[] getArrayOfActivities(ArrayList<Activity> activities) {
        // Returns null rather than an empty array for a null or empty list; populateActivities
        // checks for this.
        if (activities != null && !activities.isEmpty()) {
            String[] arr = new String[activities.size()];
            int count = 0;
            for (Activity activity : activities) {
                arr[count] = activity.getActivityName();
                count++;
            }
            return arr;
        }

        return null;
    }

    private String[] getArrayOfAreas(Activity selectedActivity) {
        // Returns an empty array for a null activity or a null or empty area list, so callers can
        // check length alone.
        String[] arr = new String[0];
        if (selectedActivity != null && selectedActivity.getActivityAreas() != null) {
            if (selectedActivity.getActivityAreas() != null && !selectedActivity.getActivityAreas().isEmpty()) {
                arr = new String[selectedActivity.getActivityAreas().size()];
                int count = 0;
                for (ActivityArea area : selectedActivity.getActivityAreas()) {
                    arr[count] = area.getAreaName();
                    count++;
                }
                return arr;

            }
        }
        return arr;
    }

    /**
     * Unlike the area version, this reads selectedActivity without a null check, so callers must
     * pass an activity.
     */
    private String[] getArrayOfTrainer(Activity selectedActivity) {
        String[] arr = new String[0];
        if (selectedActivity.getTrainers() != null && !selectedActivity.getTrainers().isEmpty()) {
            arr = new String[selectedActivity.getTrainers().size()];
            int count = 0;
            for (Trainer trainer : selectedActivity.getTrainers()) {
                arr[count] = trainer.getTrainerName();
                count++;
            }
            return arr;

        }
        return arr;
    }

    private void getScheduledTrainers() {
        if (checkInternet()) {
            showLoader();
            scheduledTrainerCriteria.setActivityId(getSelectedActivity().getActivityId());
            scheduledTrainerCriteria.setMemberId(getMemberId());
            // With no date chosen yet, the configured today date is used.
            String date = getSelectedDate() == null ? prefHelper.getSettingsConfiguration().getTodayDate() : getSelectedDate();
            scheduledTrainerCriteria.setDate(date);
            activitiesManager.loadScheduledTrainers(scheduledTrainerCriteria, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    hideLoader();
                    if (response.isValid()) {
                        ArrayList<Trainer> trainers = (ArrayList<Trainer>) response.getResponse();
                        if (trainers != null && trainers.size() > 0) {
                            // A blank Trainer is put at index 0 so that index 0 still means the
                            // whole-sheet entry. The server list replaces the activity's trainers,
                            // including the "Any Person" entry added earlier.
                            trainers.add(0, new Trainer());
                            getSelectedActivity().setTrainers(trainers);
                            if (getSelectedActivity().getTrainers() != null && !getSelectedActivity().getTrainers().isEmpty()) {
                                // With trainers present, the first entry (the blank one) is
                                // selected, the picker, date range and slots are refreshed, and
                                // the location field is enabled again.
                                showTrainer(getSelectedActivity().getTrainers().get(0));
                                if (showHideSsearchCriteriaPickerArrow(getSelectedActivity())) {
                                    populateActivityAreas(getSelectedActivity());
                                }
                                loadAdvanceBookingDays();
                                getTrainerSlots();
                                txtLocation.setEnabled(true);
                            }
                        } else {
                            // With no scheduled trainers, the activity keeps only the blank entry,
                            // every list is hidden and a trainer sheet's adapter is emptied.
                            ArrayList<Trainer> listTrainers = new ArrayList<>();
                            listTrainers.add(0, new Trainer());
                            getSelectedActivity().setTrainers(listTrainers);
                            populateActivityAreas(getSelectedActivity());
                            expandableListView.setVisibility(View.GONE);
                            listData.setVisibility(View.GONE);
                            swipeToRefresh.setVisibility(View.GONE);
                            showInfoDialog(NO_TRAINER_IN_SELECTED_ACTIVITY);
                            if (isTrainerSheet && adapterActivitiesSlots != null) {
                                adapterActivitiesSlots.clearList();
                            }
                        }
                    }
                }
            });
        }
    }

    private Activity getSelectedActivityWithProperty(ArrayList<Activity> activities) {
        // The first activity flagged default wins, otherwise the first one. handleActivities only
        // calls this with a list that has entries, since get(0) would fail on an empty one.
        for (Activity activity : activities) {
            if (activity.isDefault()) {
                return activity;
            }
        }
        return activities.get(0);
    }

    private String getSelectedDate() {
        return selectedDate;
    }

    private int getSelectedIndex(ArrayList<ActivitySlot> activitySlots) {
        // The index of the first slot flagged as the default selection, or 0 when none is flagged
        // or the list is null or empty.
        if (activitySlots != null && !activitySlots.isEmpty()) {
            for (int i = 0; i < activitySlots.size(); i++) {
                if (activitySlots.get(i).isDefaultSelection()) {
                    return i;
                }
            }
        }
        return 0;
    }

    private void getTrainerSlots() {
        if (checkInternet()) {
            // Nothing happens without a selected trainer and loaded properties. Index 0 asks for
            // the whole sheet; any other index loads one trainer view.
            if (getSelectedActivityTrainer() != null && activityProperties != null) {
                if (activityAreaOrTrainerIndex == 0) {
                    getActivitySheetViewFromServer();
                } else {
                    if (activityTrainerView != null && activityTrainerView.getSheetRequestHeader().getClientId() != lastClientId) {
                        lastClientId = activityTrainerView.getSheetRequestHeader().getClientId();
                    }
                    loading = true;
                    showLoader();
                    SheetRequestHeader sheetRequestHeader = new SheetRequestHeader(getMemberId());
                    TrainerViewSearchCriteria trainerViewSearchCriteria = new TrainerViewSearchCriteria();
                    trainerViewSearchCriteria.setActivityId(getSelectedActivity().getActivityId());
                    // The trainer id comes from the activities list at the activity index and the
                    // picker index, the same lookup getAreaSlots uses for areas.
                    trainerViewSearchCriteria.setTrainerId(getActivities().get(getSelectedActivityIndex()).getTrainers().get(getActivityAreaOrTrainerIndex()).getTrainerId());
                    trainerViewSearchCriteria.setDate(serverFormattingDate.get(getSelectedDateIndex()));
                    trainerViewSearchCriteria.setSheetRequestHeader(sheetRequestHeader);
                    trainerViewSearchCriteria.setTimePeriod(getSelectedTimeSlot());
                    activitiesManager.loadTrainerView(trainerViewSearchCriteria, new OnFetchData() {
                        @Override
                        public void receivedData(Response response) {
                            loading = false;
                            hideLoader();
                            if (response.isValid()) {
                                activityTrainerView = (ActivityTrainerView) response.getResponse();
                                if (activityTrainerView != null && activityTrainerView.getActivityTrainer() != null && !activityTrainerView.getActivitySlots().isEmpty()) {
                                    // The adapter gets DEFAULT_NO_OF_PLAYERS and whatever area
                                    // view was last loaded, possibly null, because a trainer view
                                    // has no area defaults.
                                    adapterActivitiesSlots = new ActivitiesInfoBinderRecycler(getActivity(), activityTrainerView.getActivitySlots(), activityProperties, NewActivitiesInfoFragment.this, getSelectedDate(), DEFAULT_NO_OF_PLAYERS, activityAreaView, getMemberId(),getSettingsConfigurations());
                                    if (recyclerView != null && adapterActivitiesSlots != null) {
                                        recyclerView.setAdapter(adapterActivitiesSlots);
                                    }
                                    adapterActivitiesSlots.notifyDataSetChanged();
                                    // The same scroll rule as getAreaSlots: today with no saved
                                    // position scrolls to the default slot; otherwise a saved
                                    // position within range is restored.
                                    if (getSelectedDate() != null && getSelectedDate().equalsIgnoreCase(prefHelper.getSettingsConfiguration().getTodayDate()) && (getFallBackScrollPosition() == 0)) {
                                        setFallBackScrollPosition(getSelectedIndex(activityTrainerView.getActivitySlots()));
                                        recyclerView.getLayoutManager().scrollToPosition(getFallBackScrollPosition());
                                    } else if ((adapterActivitiesSlots.getItemCount() > fallBackScrollPosition)) {
                                        recyclerView.scrollToPosition(fallBackScrollPosition);
                                    }
                                } else {
                                    if (adapterActivitiesSlots != null) {
                                        adapterActivitiesSlots.clearList();
                                    }
                                    showInfoDialog("No slots available for reservation");
                                }
                            }
                        }
                    });
                }
            } else {
                Utilities.log(ActivitiesInfoFragment.class.getSimpleName(), "Area is null not sending server request");
            }
        }
    }

    private ArrayList<ActivityArea> getValidAreasFor(String time) {
        ArrayList<ActivityArea> areas = new ArrayList<>();
        // Walks the areas of the activity inside the sheet response. An area counts for a time
        // when its slot exists and either showName allows it or the slot type is 1.
        for (ActivityArea area : activitySheetView.getActivity().getActivityAreas()) {
            String key = area.getAreaId() + "_" + time;
            if (activitySheetView.getSlotsMap().get(key) != null && (showName(activitySheetView.getSlotsMap().get(key)) || activitySheetView.getSlotsMap().get(key).getSlotType() == 1)) {
                areas.add(area);
            }

        }
        return areas;
    }

    private ArrayList<Trainer> getValidTrainersFor(String time) {
        ArrayList<Trainer> areas = new ArrayList<>();
        // Walks the local trainer list of the selected activity, index 0 entry included, and looks
        // up each trainer under the key "trainerId_time".
        for (Trainer area : getSelectedActivity().getTrainers()) {
            String key = String.valueOf(area.getTrainerId()) + "_" + time;
            if (activitySheetView.getSlotsMap().get(key) != null && (showName(activitySheetView.getSlotsMap().get(key)) || activitySheetView.getSlotsMap().get(key).getSlotType() == 1)) {
                areas.add(area);
            }

        }
        return areas;
    }

    /**
     * Handle loaded activities
     *
     * @param activities loaded activities
     */
    private void handleActivities(ArrayList<Activity> activities) {
        // The order matters: "any" entries are added before the default activity is chosen and its
        // index is found, and getActivityProperties then leads on to applyActivityProperties and
        // initSheet. An empty or null list hides the slot area and shows a message.
        if (activities != null && !activities.isEmpty()) {
            showAllViews();
            addInitialAreaAndTrainer();
            setViewDrawablesLTRB(txtActivity, null, null, themeManager.getColoredDrawable(getDrawable(R.drawable.ic_down_arrow_white), theme.getPalette().getAccentColor().getColorCode()), null);
            setSelectedActivity(getSelectedActivityWithProperty(activities));
            setSelectedActivityIndex(getActivities().indexOf(getSelectedActivity()));
            showActivityData(getSelectedActivity());
            getActivityProperties(getMemberId(), getSelectedActivity());
        } else {
            hideAllViews();
        }
    }

    private void handleActivitySlot(ActivitySlot slot) {
        // Slot types 1 and 2 open the reservation details and type 7 opens the event flow; any
        // other type does nothing when tapped.
        switch (slot.getSlotType()) {
            case 1:
            case 2:
                createReservation(slot);
                break;
            case 7:
                handleEventNavigation(slot);
                break;
        }
    }

    /**
     * index is the section position and index2 is the child position within it. Both come from the
     * int[] tag of the tapped view. Slot lookup only happens when the area-or-trainer index is 0
     * (the whole sheet); otherwise an empty slot is passed to the date check.
     */
    private void handleActivitySlotAt(int index, int index2) {
        ActivitySlot selectedActivitySlot = new ActivitySlot();
        ActivityArea selectedArea = new ActivityArea();
        Trainer selectedTrainer = new Trainer();
        if (getActivityAreaOrTrainerIndex() == 0) {
            if (isTrainerSheet) {
                // With the tag {2, 1} on an area sheet, this reads section 2's area 1 and looks up
                // "areaId_sectionTime" in the sheet map. The found slot replaces the empty one.
                if (sections.get(index).getTrainers().get(index2) != null) {
                    selectedTrainer = sections.get(index).getTrainers().get(index2);
                    String key = String.valueOf(sections.get(index).getTrainers().get(index2).getTrainerId()) + "_" + sections.get(index).getSlotTime();
                    if (getActivitySheetView().getSlotsMap().get(key) != null) {
                        selectedActivitySlot = getActivitySheetView().getSlotsMap().get(key);
                    }
                }
            } else {
                if (sections.get(index).getAreas().get(index2) != null) {
                    selectedArea = sections.get(index).getAreas().get(index2);
                    String key = sections.get(index).getAreas().get(index2).getAreaId() + "_" + sections.get(index).getSlotTime();
                    if (getActivitySheetView().getSlotsMap().get(key) != null) {
                        selectedActivitySlot = getActivitySheetView().getSlotsMap().get(key);
                    }
                }
            }
        }
        // The scroll position is cleared before the date check, so a rejected tap leaves 0 and the
        // next reload uses the default-slot scroll.
        fallBackScrollPosition = 0;
        if (dateIsValid(selectedActivitySlot)) {
            fallBackScrollPosition = selectedActivitySlot.getPosition();
            // Both selections are written. In whole-sheet mode one of them is the tapped entry and
            // the other a fresh empty object; in single mode both are empty objects.
            setSelectedActivityArea(selectedArea);
            setSelectedActivityTrainer(selectedTrainer);
            handleActivitySlot(selectedActivitySlot);
        }
    }

    private void handleEventNavigation(ActivitySlot activitySlot) {
        try {
            // Only a positive event id opens the event details; a slot with no event shows the
            // reservation-not-allowed message.
            if (activitySlot.getEventId() > 0) {
                showLoader();
                replaceFragment(EventDetailsFragmentExtended.newInstance(activitySlot.getEventId(), 2, 0));
            } else {
                showInfoDialog(MESSAGE_EVENT_RESERVATION_NOT_ALLOWED);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * method to handle time slots by time
     *
     * @param slot slot time
     */
    private void handleTimeSlots(int slot) {
        switch (slot) {
            // The chosen button gets the accent fill and primary font and the other three get the
            // unselected look. A value that matches no case changes no styling but still reaches
            // the reload below.
            case SLOT_MORNING:
                setSelectedTimeSlot(SLOT_MORNING);
                themeManager.setShapeBackgroundColor(txtMorning.getBackground(), theme.getPalette().getAccentColor().getColorCode());
                themeManager.setShapeBackgroundColorEditText(txtMorning.getBackground(),theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
                themeManager.applyPrimaryFontColor(txtMorning);
                createWhiteBorderShape(txtEvening);
                createWhiteBorderShape(txtMidday);
                createWhiteBorderShape(txtAll);
                break;
            case SLOT_ALL:
                setSelectedTimeSlot(SLOT_ALL);
                themeManager.setShapeBackgroundColor(txtAll.getBackground(), theme.getPalette().getAccentColor().getColorCode());
                themeManager.setShapeBackgroundColorEditText(txtAll.getBackground(),theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
                themeManager.applyPrimaryFontColor(txtAll);
                createWhiteBorderShape(txtEvening);
                createWhiteBorderShape(txtMidday);
                createWhiteBorderShape(txtMorning);
                break;
            case SLOT_MID_DAY:
                setSelectedTimeSlot(SLOT_MID_DAY);
                themeManager.setShapeBackgroundColor(txtMidday.getBackground(), theme.getPalette().getAccentColor().getColorCode());
                themeManager.setShapeBackgroundColorEditText(txtMidday.getBackground(),theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
                themeManager.applyPrimaryFontColor(txtMidday);
                createWhiteBorderShape(txtMorning);
                createWhiteBorderShape(txtEvening);
                createWhiteBorderShape(txtAll);
                break;
            case SLOT_EVENING:
                setSelectedTimeSlot(SLOT_EVENING);
                themeManager.setShapeBackgroundColor(txtEvening.getBackground(), theme.getPalette().getAccentColor().getColorCode());
                themeManager.setShapeBackgroundColorEditText(txtEvening.getBackground(),theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
                themeManager.applyPrimaryFontColor(txtEvening);
                createWhiteBorderShape(txtMorning);
                createWhiteBorderShape(txtMidday);
                createWhiteBorderShape(txtAll);
                break;
        }
        // The reload runs only once the selection exists. During onViewCreated no area is selected
        // yet, so the checks stop at the area and only the styling is applied.
        if (isTrainerSheet) {
            if (getSelectedActivityArea() != null && getSelectedActivity().getTrainers() != null && !getSelectedActivity().getTrainers().isEmpty()) {
                getTrainerSlots();
            } else {
                showInfoDialog(NO_TRAINER_IN_SELECTED_ACTIVITY);
            }
        } else {
            if (getSelectedActivityArea() != null && getSelectedActivity().getActivityAreas() != null && !getSelectedActivity().getActivityAreas().isEmpty()) {
                // An area reload starts again from position 0; a trainer reload keeps the saved
                // position.
                setFallBackScrollPosition(0);
                getAreaSlots();
            }
        }
    }

    private void handleTopBarText() {
        if (isTrainerSheet) {
            getCustomTopBar().setTitle("Trainer Sheet");
        } else {
            getCustomTopBar().setTitle("Activity Sheet");
        }
    }

    private void hideActivities() {
        // The down arrow comes back only when there is more than one activity; populateActivities
        // removes it for a single activity.
        if (getActivities() != null && getActivities().size() > 1) {
            hideArrow(txtActivity, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        }
        setActivityPickerShowing(false);
        showActivityPicker(false);
    }

    /**
     * Function to hide all views and show no activities
     */
    private void hideAllViews() {
        linCourseTimeSlots.setVisibility(View.GONE);
        txtLocation.setVisibility(View.GONE);
        showInfoDialog("Activities Not Found");
    }

    private void hideArrow(TextView view, String textColor) {
        // A null array also gets the arrow. Only an array with exactly one name loses it, because
        // there is nothing to choose.
        if (activityAreasArray == null || activityAreasArray.length != 1) {
            setViewDrawablesLTRB(view, null, null, themeManager.getColoredDrawable(getDrawable(R.drawable.ic_down_arrow_white), textColor), null);
        } else {
            setViewDrawablesLTRB(view, null, null, null, null);
        }
    }

    private void hideCriteriaPickerView() {
        hideArrow(txtTime, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        hideSearchCriteriaPicker();
    }

    private void hideSearchCriteriaPicker() {
        // The flag is cleared first so that the toggles in onClick and elsewhere see the picker as
        // closed.
        setCriteriaPickerShowing(false);
        pickerGeneral.setVisibility(View.GONE);
        nextGenAreaOrTrainerPicker.hidePicker();
        nextGenAreaOrTrainerPicker.animate();
        nextGenDatePicker.hidePicker();
        nextGenDatePicker.animate();
        nextGenTimePicker.hidePicker();
        nextGenTimePicker.animate();
        // Puts the down arrow back on txtTime to match the closed picker.
        img = getDrawable(R.drawable.ic_down_arrow_white);
        themeManager.getColoredDrawable(img, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        setViewDrawablesLTRB(txtTime, null, null, img, null);
    }

    private void initListeners() {
        // This method is called when the group is expanded
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                if (lastExpandedPosition != -1 && groupPosition != lastExpandedPosition) {
                    expandableListView.collapseGroup(lastExpandedPosition);
                }
                lastExpandedPosition = groupPosition;
            }
        });
        // This method is called when the group is collapsed
        expandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
            }
        });
    }

    /**
     * Initial compose of sheet screen
     */
    private void initSheet() {
        // Closes an open criteria picker before the sheet is rebuilt.
        if (isCriteriaPickerShowing()) {
            hideCriteriaPickerView();
        }
        // A trainer sheet first fetches the scheduled trainers, and that callback then loads the
        // slots. An area sheet selects the first area, which is the "Any Location" entry when one
        // was added, and loads at once.
        if (isTrainerSheet) {
            getScheduledTrainers();
        } else {
            if (getSelectedActivity().getActivityAreas() != null && !getSelectedActivity().getActivityAreas().isEmpty()) {
                showLocation(getSelectedActivity().getActivityAreas().get(0));
                if (showHideSsearchCriteriaPickerArrow(getSelectedActivity())) {
                    populateActivityAreas(getSelectedActivity());
                }
                loadAdvanceBookingDays();
                getAreaSlots();
            } else {
                // An activity with no areas empties the slot list and disables the location field,
                // so the member cannot open an area picker with nothing in it.
                try {
                    if (adapterActivitiesSlots != null) {
                        adapterActivitiesSlots.clearList();
                    }
                    txtLocation.setText("");
                    txtLocation.setEnabled(false);
                    setViewDrawablesLTRB(txtLocation, null, null, null, null);
                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }
                showInfoDialog(NO_AREA_IN_SELECTED_ACTIVITY);
            }
        }
    }

    /**
     * method to initialize views and decide the initial visibility of xml views
     */
    private void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // In horizontal mode the activity bar becomes transparent and its text is hidden. The
        // horizontal adapter gets the activity list and this fragment as click listener; onClick
        // expects an Activity tag on txtInfo views.
        if (getAreaNamesViewType() == 0) {
            linHorizontalLocations.setVisibility(View.GONE);
        } else {
            linHorizontalLocations.setVisibility(View.VISIBLE);
            linActivityView.setBackgroundColor(Color.parseColor("#00000000"));
            txtActivity.setVisibility(View.GONE);
            LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            listHorizontalLocations.setLayoutManager(horizontalLayoutManager);
            horizontalAdapters = new ActivitiesLocationAdapter(activities, getActivity(), this);
            listHorizontalLocations.setAdapter(horizontalAdapters);
        }
    }

    private boolean isRefreshRequired(String status) {
        // True for any of the four refresh labels, ignoring case. Callers check for null first
        // because equalsIgnoreCase is called on the status itself.
        return status.equalsIgnoreCase(Constants.LABEL_DIRTY) || status.equalsIgnoreCase(Constants.LABEL_ADD) || status.equalsIgnoreCase(Constants.LABEL_DELETE) || status.equalsIgnoreCase(Constants.LABEL_UPDATE);
    }

    private boolean isValidActivityAreaIndexes() {
        // Checks the activity index and then the picker index against the area list; the trainer
        // version does the same with the trainer list.
        return activities.size() > selectedActivityIndex && activities.get(selectedActivityIndex).getActivityAreas().size() > getActivityAreaOrTrainerIndex();
    }

    private boolean isValidActivityTrainerIndexes() {
        return activities.size() > selectedActivityIndex && activities.get(selectedActivityIndex).getTrainers().size() > getActivityAreaOrTrainerIndex();
    }

    /**
     * method to load advance book on date if it exists.
     */
    private void loadAdvanceBookingDays() {
        // Trainer sheets, whole-sheet mode and out-of-range indices get the full year. Otherwise
        // the chosen area's advance-booking limit applies; for example 14 gives 14 dates starting
        // today.
        if ((isTrainerSheet) || getActivityAreaOrTrainerIndex() == 0 || !isValidActivityAreaIndexes()) {
            numberOfDays = FULL_YEAR_DAYS;
        } else {
            numberOfDays = activities.get(selectedActivityIndex).getActivityAreas().get(getActivityAreaOrTrainerIndex()).getAdvanceBookingDays();
        }
        // A limit of 0 or less leaves the date lists as they were. If the old date index is past
        // the new range (index 20 against 14 days), the selection goes back to today.
        if (numberOfDays > 0) {
            calculatePickerDateComponentFor(numberOfDays);
            if (getSelectedDateIndex() >= numberOfDays) {
                setSelectedDateIndex(0);
                setSelectedDate(serverFormattingDate.get(0));
            }
        }
    }

    private void loadExpandableListData(boolean expandList) {
        sectionHeaders = new ArrayList<>();
        areaOrTrainerNames = new HashMap<>();
        childSlots = new HashMap<>();
        sectionHeaders.clear();
        int headerIndex = 0;
        // An iterator is used so that sections without any child slot can be removed while
        // looping. That keeps sections, headers and group positions matching index for index,
        // which handleActivitySlotAt depends on.
        Iterator<Section> iterator = sections.iterator();
        while (iterator.hasNext()) {
            Section headerObject = iterator.next();
            List<String> areaNames = new ArrayList<>();
            // This local list shadows the field of the same name, so the field is reached below
            // through NewActivitiesInfoFragment.this.
            List<ActivitySlot> childSlots = new ArrayList<>();
            if (isTrainerSheet) {
                for (Trainer area : getValidTrainersFor(headerObject.getSlotTime())) {
                    areaNames.add(area.getTrainerName());
                    String key = String.valueOf(area.getTrainerId()) + "_" + headerObject.getSlotTime();
                    if (activitySheetView.getSlotsMap().get(key) != null && (showName(activitySheetView.getSlotsMap().get(key)) || activitySheetView.getSlotsMap().get(key).getSlotType() == 1)) {
                        childSlots.add(activitySheetView.getSlotsMap().get(key));
                    }
                }
            } else {
                for (ActivityArea area : getValidAreasFor(headerObject.getSlotTime())) {
                    areaNames.add(area.getAreaName());
                    String key = area.getAreaId() + "_" + headerObject.getSlotTime();
                    if (activitySheetView.getSlotsMap().get(key) != null && (showName(activitySheetView.getSlotsMap().get(key)) || activitySheetView.getSlotsMap().get(key).getSlotType() == 1)) {
                        childSlots.add(activitySheetView.getSlotsMap().get(key));
                    }
                }
            }
            if (childSlots.size() > 0) {
                sectionHeaders.add(headerObject.getSlotTime());
                // Headers are read back through index headerIndex rather than the loop position, because
                // sections with no child slots are removed from the iterator and do not advance
                // headerIndex.
                areaOrTrainerNames.put(sectionHeaders.get(headerIndex), areaNames);
                NewActivitiesInfoFragment.this.childSlots.put(sectionHeaders.get(headerIndex), childSlots);
                headerIndex++;
            } else {
                iterator.remove();
            }
        }
        // A new adapter is built on every call, replacing the previous one with the latest maps.
        expandableListViewAdapter = new ExpandableListViewAdapter(getActivity(), this, sectionHeaders, getActivitySheetView(), getActivityProperties(), this.childSlots, areaOrTrainerNames);
        expandableListView.setAdapter(expandableListViewAdapter);
        expandableListViewAdapter.notifyDataSetChanged();
        if (expandList) {
            // For today, the first section the current time fits according to
            // Utilities.checktimings is expanded; for any other date, the first group is expanded.
            if (activitySheetView.getDate().equals(Utilities.getCurrentDateInfRequireFormat("MM/dd/yyyy"))) {
                Calendar c1 = Calendar.getInstance();
                SimpleDateFormat simpleDateFormatDay = new SimpleDateFormat("hh:mm a");
                String currentTime = simpleDateFormatDay.format(c1.getTime());
                for (int i = 0; i < sections.size(); i++) {
                    if (Utilities.checktimings(currentTime, sections.get(i).getSlotTime())) {
                        expandableListView.expandGroup(i);
                        lastExpandedPosition = i;
                        break;
                    }
                }
            } else if (sections.size() > 0) {
                expandableListView.expandGroup(0);
                lastExpandedPosition = 0;
            }
            // For today the list scrolls to that group. On another date a time chosen in the
            // picker (index above 0) expands the section with that time. Otherwise the list goes
            // back to the top.
            if (activitySheetView.getDate().equals(Utilities.getCurrentDateInfRequireFormat("MM/dd/yyyy"))) {
                expandableListView.setSelection(lastExpandedPosition);
            } else if (getSelectedTimeIndex() > 0) {
                for (int i = 0; i < sections.size(); i++) {
                    if (sections.get(i).getSlotTime().equals(timesArr[getSelectedTimeIndex()])) {
                        expandableListView.expandGroup(i);
                        lastExpandedPosition = i;
                        break;
                    }
                }
            } else {
                expandableListView.setSelection(0);
            }
        }
        // Looks in the slot map for a slot flagged as the default selection, taking the first one
        // in the map's own iteration order. When one is found, every group is collapsed and any
        // group whose time equals the first "_"-separated part of that key is expanded.
        if (activitySheetView.getSlotsMap() != null) {
            String key = "";
            for (String keyTemp : activitySheetView.getSlotsMap().keySet()) {
                if (activitySheetView.getSlotsMap().get(keyTemp).isDefaultSelection()) {
                    key = keyTemp;
                    break;
                }
            }
            List<String> timeItems = Arrays.asList(key.split("_"));
            if (!key.isEmpty()) {
                for (int i = 0; i < sections.size(); i++) {
                    expandableListView.collapseGroup(i);
                    if (sections.get(i).getSlotTime().equals(timeItems.get(0))) {
                        expandableListView.expandGroup(i);
                        lastExpandedPosition = i;
                    }
                }
            }
        }
        // Reopens the remembered group when it is within range, so the expansion chosen above is
        // kept after the adapter change.
        if (sections.size() > lastExpandedPosition && sections.size() > 0) {
            expandableListView.expandGroup(lastExpandedPosition);
        }
        expandableListView.setSelection(lastExpandedPosition);
        hideLoader();
    }

    private void manageClientId() {
        try {
            // Checks the trainer view and then the area view: one whose client id differs from
            // lastClientId calls removeClient and becomes the new lastClientId. Errors such as a
            // missing header are logged and dropped.
            if (getActivityTrainerView() != null && getActivityTrainerView().getSheetRequestHeader().getClientId() != lastClientId) {
                removeClient(getActivityTrainerView().getSheetRequestHeader().getClientId());
                lastClientId = getActivityTrainerView().getSheetRequestHeader().getClientId();
            }
            if (getActivityAreaView() != null && getActivityAreaView().getSheetRequestHeader().getClientId() != lastClientId) {
                removeClient(getActivityAreaView().getSheetRequestHeader().getClientId());
                lastClientId = getActivityAreaView().getSheetRequestHeader().getClientId();
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    private void marDefaultActivity(Activity defaultActivity) {
        try {
            // The activity is marked selected and made current, every activity with a different id
            // is unmarked, and the horizontal list is refreshed and scrolled to it. The index is
            // set from the loop count.
            if (!defaultActivity.isSelected()) {
                defaultActivity.setSelected(true);
                setSelectedActivity(defaultActivity);
            }
            int selectedIndex = 0;
            int count = 0;
            for (Activity activity : activities) {
                if (!activity.getActivityId().equals(defaultActivity.getActivityId())) {
                    activity.setSelected(false);
                } else {
                    selectedIndex = count;
                }
                count++;
            }
            horizontalAdapters.notifyDataSetChanged();
            horizontalAdapters.notifyItemChanged(selectedIndex);
            listHorizontalLocations.smoothScrollToPosition(selectedIndex);
            setSelectedActivityIndex(selectedIndex);
        } catch (Exception e) {
            try {
                Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
            } catch (Exception e2) {
                Utilities.log(Constants.KEY_PACKAGE,e2.getMessage());
            }
        }
    }

    public static BaseFragment newInstance() {
        return new NewActivitiesInfoFragment();
    }

    private void onValueChanged(int selectedIndex, String selectedColumnValue, int colIndex) {
        switch (colIndex) {
            case PICKER_DATES:
                // A date choice stores the index and the server date. One second later it reloads
                // trainers or area slots and closes the picker. Each choice posts its own
                // runnable; only resetMemberRule's callback removal cancels them.
                if (selectedColumnValue != null) {
                    setSelectedDateIndex(selectedIndex);
                    setSelectedDate(serverFormattingDate.get(getSelectedDateIndex()));
                    try {
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                if (isTrainerSheet) {
                                    getScheduledTrainers();
                                } else {
                                    getAreaSlots();
                                }
                                hideCriteriaPickerView();
                            }
                        };
                        handlerCountDown.postDelayed(runnable, 1000);
                    } catch (Exception e) {
                        Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                    }
                }
                break;
            // Area or trainer and time choices only store the index; the reload happens when the
            // time picker's Done is pressed.
            case PICKER_AREAS_OR_TRAINER:
                if (selectedColumnValue != null) {
                    setActivityAreaOrTrainerIndex(selectedIndex);
                }
                break;
            case PICKER_TIMES:
                if (selectedColumnValue != null) {
                    setSelectedTimeIndex(selectedIndex);
                }
                break;
        }
        // Runs for every column, so the labels and the selected area, trainer and date follow each
        // change at once.
        updateSearchCriteriaUI();
    }

    private void populateActivities() {
        // pickerGeneric is shared by the activity list and the area or trainer list; whichever
        // populate method ran last owns its values and listeners.
        if (getAreaNamesViewType() == 0) {
            String[] arr = getArrayOfActivities(getActivities());
            if (arr != null && arr.length > 0) {
                populateAreasOrTrainersPicker();
                setNumberPickerDividerColor(pickerGeneric, R.color.colorBlack);
                // Only the first load builds the date list through populateDates; later loads keep
                // the current dates.
                if (isFirstLoad()) {
                    setFirstLoad(!isFirstLoad());
                    populateDates(getSelectedActivity());
                }
                pickerGeneric.setValue(getSelectedActivityIndex());
                // The displayed names are cleared before the range changes, so the old names never
                // have to fit the new range.
                pickerGeneric.setDisplayedValues(null);
                pickerGeneric.setMinValue(0);
                pickerGeneric.setSaveFromParentEnabled(false);
                pickerGeneric.setSaveEnabled(true);
                pickerGeneric.setMaxValue(arr.length - 1);
                pickerGeneric.setDisplayedValues(arr);
                pickerGeneric.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                pickerGeneric.setWrapSelectorWheel(false);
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
                    public void onClick(View v) {
                        showActivityData(getSelectedActivity());
                        if (isActivityPickerShowing()) {
                            hideActivities();
                        }
                        startWaitTimer();

                    }
                });
                pickerGeneric.setOnScrollListener(new NumberPicker.OnScrollListener() {
                    @Override
                    public void onScrollStateChange(NumberPicker picker, int scrollState) {
                        if (scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) {
                            if (isActivityPickerShowing()) {
                                hideActivities();
                            }
                        }
                    }
                });

                pickerGeneric.setSelected(true);
                // With only one activity there is nothing to choose, so both the arrow and the
                // click handler are removed.
                if (arr.length == 1) {
                    setViewDrawablesLTRB(txtActivity, null, null, null, null);
                    txtActivity.setOnClickListener(null);
                }
            }

        } else {
            // In horizontal mode the adapter is filled and the selection marked. Only the first
            // load starts the timer, because later loads come from an activity pick that has
            // already started it.
            horizontalAdapters.addAll(getActivities());
            marDefaultActivity(getSelectedActivity());
            if (isFirstActivityLoad()) {
                startWaitTimer();
                setFirstActivityLoad(false);
            }
        }
    }

    /**
     * method to create arrays for locations picker in search criteria picker
     */
    private void populateActivityAreas(Activity selectedActivity) {
        try {
            hideArrow(txtTime, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
            // Trainer sheets list trainers and area sheets list areas, and both fill the shared
            // pickerGeneric.
            if (isTrainerSheet) {
                activityAreasArray = getArrayOfTrainer(selectedActivity);
            } else {
                activityAreasArray = getArrayOfAreas(selectedActivity);
            }
            if (activityAreasArray != null && activityAreasArray.length > 0) {
                // An area sheet with one entry drops the arrow and the location click. A trainer
                // sheet always gets the picker, whatever its length.
                if (activityAreasArray.length == 1 && !isTrainerSheet) {
                    setViewDrawablesLTRB(txtTime, null, null, null, null);
                    txtLocation.setOnClickListener(null);
                } else {
                    populateAreasOrTrainersPicker();
                    txtLocation.setEnabled(true);
                    setNumberPickerDividerColor(pickerGeneric, R.color.colorBlack);
                    pickerGeneric.setDisplayedValues(null);
                    pickerGeneric.setMinValue(0);
                    if (isTrainerSheet) {
                        pickerGeneric.setValue(getSelectedActivityTrainerIndex());
                    } else {
                        pickerGeneric.setValue(getSelectedActivityAreaIndex());
                    }
                    pickerGeneric.setSaveFromParentEnabled(false);
                    pickerGeneric.setSaveEnabled(true);
                    pickerGeneric.setMaxValue(activityAreasArray.length - 1);
                    pickerGeneric.setDisplayedValues(activityAreasArray);
                    pickerGeneric.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                    pickerGeneric.setWrapSelectorWheel(false);
                    pickerGeneric.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                        @Override
                        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                            if (isTrainerSheet) {
                                setSelectedActivityTrainer(getSelectedActivity().getTrainers().get(newVal));
                                setSelectedActivityTrainerIndex(newVal);
                                loadAdvanceBookingDays();
                                showTrainer(getSelectedActivity().getTrainers().get(newVal));
                            } else {
                                setSelectedActivityArea(getSelectedActivity().getActivityAreas().get(newVal));
                                setSelectedActivityAreaIndex(newVal);
                                loadAdvanceBookingDays();
                                showLocation(getSelectedActivity().getActivityAreas().get(newVal));
                            }
                        }
                    });

                    pickerGeneric.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A click closes the picker, sets the date range for the highlighted
                            // entry and loads its slots at once.
                            hideCriteriaPickerView();
                            if (isTrainerSheet) {
                                showTrainer(getSelectedActivity().getTrainers().get(getSelectedActivityTrainerIndex()));
                                loadAdvanceBookingDays();
                                getTrainerSlots();
                            } else {
                                showLocation(getSelectedActivity().getActivityAreas().get(getSelectedActivityAreaIndex()));
                                loadAdvanceBookingDays();
                                getAreaSlots();
                            }
                            hideSearchCriteriaPicker();
                        }
                    });

                    pickerGeneric.setOnScrollListener(new NumberPicker.OnScrollListener() {
                        @Override
                        public void onScrollStateChange(NumberPicker picker, int scrollState) {
                            // When scrolling stops, the slots reload after the one-second delay
                            // and the picker closes.
                            if (scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) {
                                reloadSlotsWithDelay();
                                hideCriteriaPickerView();
                            }
                        }
                    });

                    pickerGeneric.setSelected(true);
                }
            } else {
                showInfoDialog(NO_AREA_IN_SELECTED_ACTIVITY);
            }

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    private void populateAreasOrTrainersPicker() {
        // The names are copied in list order, so a picker index is the same as a list index and
        // can be stored straight into activityAreaOrTrainerIndex.
        String[] nameArr;
        if (isTrainerSheet) {
            nameArr = new String[getSelectedActivity().getTrainers().size()];
            for (int i = 0; i < getSelectedActivity().getTrainers().size(); i++) {
                nameArr[i] = getSelectedActivity().getTrainers().get(i).getTrainerName();
            }
        } else {
            nameArr = new String[getSelectedActivity().getActivityAreas().size()];
            for (int i = 0; i < getSelectedActivity().getActivityAreas().size(); i++) {
                nameArr[i] = getSelectedActivity().getActivityAreas().get(i).getAreaName();
            }
        }
        areaOrTrainerNamesArr = nameArr;
        nextGenAreaOrTrainerPicker.setType(PICKER_AREAS_OR_TRAINER);
        nextGenAreaOrTrainerPicker.setValuesWithIndex(nameArr, getActivityAreaOrTrainerIndex());
    }

    private void populateDatePicker() {
        // The display dates are copied, and the picker opens on the current date index.
        String[] nameArr = new String[displayFormattingDate.size()];
        for (int i = 0; i < displayFormattingDate.size(); i++) {
            nameArr[i] = displayFormattingDate.get(i);
        }
        datesArr = nameArr;
        nextGenDatePicker.setType(PICKER_DATES);
        nextGenDatePicker.setValuesWithIndex(nameArr, getSelectedDateIndex());
    }

    /**
     * method to populate dates for location picker
     */
    private void populateDates(Activity selectedActivity) {
        Utilities.log(ActivitiesInfoFragment.class.getSimpleName(), "Loading dates");
        // Selects the first trainer or area and then returns early when the activity is the same
        // object as lastActivity, so the date list is kept. An activity with no entries changes
        // nothing.
        if (isTrainerSheet) {
            if (selectedActivity.getTrainers() == null || selectedActivity.getTrainers().isEmpty()) {
                return;
            } else {
                showTrainer(selectedActivity.getTrainers().get(0));
                if (selectedActivity == lastActivity) {
                    return;
                }
            }
        } else {
            if (selectedActivity.getActivityAreas() == null || selectedActivity.getActivityAreas().isEmpty()) {
                return;
            } else {
                showLocation(selectedActivity.getActivityAreas().get(0));
                if (selectedActivity == lastActivity) {
                    return;
                }
            }
        }
        loadAdvanceBookingDays();
    }

    /**
     * method to populate the area/trainer, date and time pickers of the search criteria
     */
    private void populateSearchCriteriaPickerData() {
        populateAreasOrTrainersPicker();
        populateDatePicker();
        populateTimePicker();
    }

    private void populateTimePicker() {
        // The time picker shows the times from the latest calculateSections, opened on the current
        // time index.
        String[] nameArr = new String[slotTimings.size()];
        for (int i = 0; i < slotTimings.size(); i++) {
            nameArr[i] = slotTimings.get(i);
        }
        timesArr = nameArr;
        nextGenTimePicker.setType(PICKER_TIMES);
        nextGenTimePicker.setValuesWithIndex(nameArr, getSelectedTimeIndex());
    }

    private void reloadSlots() {
        // Loads at once, for pull-to-refresh and socket reconnects. reloadSlotsWithDelay shows the
        // loader and waits one second first.
        if (isTrainerSheet) {
            getTrainerSlots();
        } else {
            getAreaSlots();
        }
    }

    /**
     * method to call reload slots after a fixed delay
     */
    private void reloadSlotsWithDelay() {
        showLoader();
        try {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (isTrainerSheet) {
                        getTrainerSlots();
                    } else {
                        getAreaSlots();
                    }
                }
            };
            handlerCountDown.postDelayed(runnable, 1000);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Remove client from sheet
     */
    private void removeClient(final int lastClientId) {
        try {
            // Sends the same kind of socket message as loadOnSheet, with 6002 as its last code
            // instead of 6001, as SEND on the default EventBus. Failures are only printed.
            SocketEvents.LoadedOnSheet loadedOnSheet = new SocketEvents.LoadedOnSheet(210, Configuration.getInstance().getClient().getValidationCode(), 6002);
            EventBus.getDefault().post(new WebSocketEvent(MESSAGE_TYPES.SEND, gson.toJson(loadedOnSheet)));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void renderSheetView() {
        int timePeriod = 0;
        TimePeriod slotTimePeriod = null;
        boolean slotTimeFound = false;
        // Each SLOT_ constant maps to the same number, which is then matched against the ids of
        // the configured time ranges. For example SLOT_MID_DAY gives 4 and picks the range whose
        // id is 4.
        switch (getSelectedTimeSlot()) {
            case SLOT_MORNING:
                timePeriod = 1;
                break;
            case SLOT_ALL:
                timePeriod = 0;
                break;
            case SLOT_MID_DAY:
                timePeriod = 4;
                break;
            case SLOT_EVENING:
                timePeriod = 5;
                break;
        }
        if (prefHelper.getSettingsConfiguration().getTimeRanges() != null) {
            for (TimePeriod slotTimePeriod2 : prefHelper.getSettingsConfiguration().getTimeRanges()) {
                if (slotTimePeriod2.getId() == timePeriod) {
                    slotTimePeriod = slotTimePeriod2;
                    slotTimeFound = true;
                    break;
                }
            }
        }
        // A matching range limits the sections to its start and end. With no match, the sheet's
        // first to last interval is used and the time list is rebuilt; a sheet with no intervals
        // clears the sections.
        if (slotTimeFound) {
            calculateSections(slotTimePeriod.getStartTime(), slotTimePeriod.getEndTime());
        } else {
            if (activitySheetView.getTimeIntervals() != null && activitySheetView.getTimeIntervals().size() > 0) {
                calculateSections(activitySheetView.getTimeIntervals().get(0), activitySheetView.getTimeIntervals().get(activitySheetView.getTimeIntervals().size() - 1));
                calculateForTimeSlots();
            } else {
                sections.clear();
            }
        }
        // The pickers are filled before updateSearchCriteriaUI, because that method needs all
        // three arrays before it sets any label.
        populateSearchCriteriaPickerData();
        updateSearchCriteriaUI();
        loadExpandableListData(true);
        initListeners();
        expandableListView.setVisibility(View.VISIBLE);
        listData.setVisibility(View.GONE);
        swipeToRefresh.setVisibility(View.GONE);
        // The no-slots message is based on the sections left after loadExpandableListData has
        // removed empty ones.
        if (sections.size() == 0) {
            showInfoDialog("No slots available for reservation");
        }
    }

    private void resetSearchCriteriaSelection() {
        // Sets the picker indices back to 0 (the "any" entry, today, the first time). The
        // remembered area and trainer indices are left as they were.
        setActivityAreaOrTrainerIndex(0);
        setSelectedDateIndex(0);
        setSelectedTimeIndex(0);
    }

    private void resetSheetSlots() {
        // Puts an empty adapter on the list so old rows disappear while new data loads.
        sectionHeaders = new ArrayList<>();
        areaOrTrainerNames = new HashMap<>();
        childSlots = new HashMap<>();
        expandableListViewAdapter = new ExpandableListViewAdapter(getActivity(), this, sectionHeaders, getActivitySheetView(), getActivityProperties(), childSlots, areaOrTrainerNames);
        expandableListView.setAdapter(expandableListViewAdapter);
    }

    private void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
    }

    private void showActivities() {
        // Only one picker is open at a time, so the criteria picker closes before the activity
        // picker opens.
        if (isCriteriaPickerShowing()) {
            hideCriteriaPickerView();
        }
        showArrow(txtActivity, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        populateActivities();
        setActivityPickerShowing(true);
        showActivityPicker(true);
    }

    /**
     * Apply view data upon user selected from picker
     *
     * @param selectedActivity user selected activity
     */
    private void showActivityData(Activity selectedActivity) {
        txtActivity.setText(selectedActivity.getActivityName());
    }

    private void showActivityPicker(Boolean show) {
        // The chosen arrow drawable is only coloured here; the open flag is set to match the
        // visibility.
        if (show) {
            genericSinglePicker.setVisibility(View.VISIBLE);
            genericSinglePicker.startAnimation(animSlideInBottom);
            img = getDrawable(R.drawable.ic_up_arrow_white);
            themeManager.getColoredDrawable(img, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
            setActivityPickerShowing(true);
        } else {
            genericSinglePicker.setVisibility(View.GONE);
            genericSinglePicker.startAnimation(animSlideOutBottom);
            img = getDrawable(R.drawable.ic_down_arrow_white);
            themeManager.getColoredDrawable(img, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
            setActivityPickerShowing(false);
        }
    }

    /**
     * Function to show all views
     */
    private void showAllViews() {
        linCourseTimeSlots.setVisibility(View.VISIBLE);
        txtLocation.setVisibility(View.VISIBLE);
    }

    private void showArrow(TextView view, String textColor) {
        setViewDrawablesLTRB(view, null, null, themeManager.getColoredDrawable(getDrawable(R.drawable.ic_up_arrow_white), textColor), null);
    }

    private void showCriteriaPickerView() {
        // The criteria picker opens only after the activity picker has closed.
        if (isActivityPickerShowing()) {
            hideActivities();
        }
        showArrow(txtTime, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        showSearchCriteriaPicker();
    }

    private void showLocation(ActivityArea area) {
        if (area != null) {
            // The index is found by indexOf in the selected activity's areas, so an area object
            // from another list gives -1. A null area hides every view.
            setSelectedActivityAreaIndex(getSelectedActivity().getActivityAreas().indexOf(area));
            setSelectedActivityArea(area);
        } else {
            hideAllViews();
        }
    }

    private boolean showName(ActivitySlot slot) {
        // A name can be shown when the slot's reservation is editable or when the properties allow
        // other members to be shown. The validity checks also accept a slot of type 1 without
        // this.
        if ((slot.getReservationActivities() != null && slot.getReservationActivities().isEditable()) || (activityProperties != null && activityProperties.isShowOtherMembersOnReservation())) {
            return true;
        }
        return false;
    }

    private void showSearchCriteriaPicker() {
        setCriteriaPickerShowing(true);
        pickerGeneral.setVisibility(View.VISIBLE);
        nextGenAreaOrTrainerPicker.showPicker();
        nextGenAreaOrTrainerPicker.animate();
        nextGenDatePicker.showPicker();
        nextGenDatePicker.animate();
        nextGenTimePicker.showPicker();
        nextGenTimePicker.animate();
        img = getDrawable(R.drawable.ic_up_arrow_white);
        themeManager.getColoredDrawable(img, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        setViewDrawablesLTRB(txtTime, null, null, img, null);
    }

    private void showSheetSwapButton() {
        // Makes the top-bar icon a sheet swap. Switching to the trainer sheet clears the member
        // rule first. Both directions then return to index 0, empty the list and call initSheet.
        isSwapButtonVisible = true;
        handleTopBarText();
        getCustomTopBar().setRightMenuClickListener(R.drawable.ic_swap, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (isTrainerSheet) {
                        isTrainerSheet = false;
                        handleTopBarText();
                    } else {
                        hideMemberRule();
                        isTrainerSheet = true;
                        handleTopBarText();
                    }
                    fallBackScrollPosition = 0;
                    setActivityAreaOrTrainerIndex(0);
                    resetSheetSlots();
                    initSheet();
                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }
            }
        });
    }

    private void showTrainer(Trainer trainer) {
        if (trainer != null) {
            // As with showLocation, the index comes from indexOf in the selected activity's
            // trainers, and a null trainer hides every view.
            setSelectedActivityTrainerIndex(getSelectedActivity().getTrainers().indexOf(trainer));
            setSelectedActivityTrainer(trainer);
        } else {
            hideAllViews();
        }
    }

    private void updateSearchCriteriaSelection() {
        if (isTrainerSheet) {
            // The trainer index reads the list without a bounds check, so it must be valid for the
            // current trainer list.
            setSelectedActivityTrainer(getSelectedActivity().getTrainers().get(selectedActivityTrainerIndex));
        } else if (getSelectedActivity().getActivityAreas() != null && !getSelectedActivity().getActivityAreas().isEmpty()) {
            // The area is read with the area index. An activity without areas keeps its selection.
            setSelectedActivityArea(getSelectedActivity().getActivityAreas().get(selectedActivityAreaIndex));
        }
        // Reads serverFormattingDate by index, which is why onViewCreated fills it for a full year
        // before any criteria refresh.
        setSelectedDate(serverFormattingDate.get(selectedDateIndex));
    }

    /**
     * method to update UI when selecting search criteria
     */
    private void updateSearchCriteriaUI() {
        // Labels change only after all three picker arrays exist, which first happens in
        // renderSheetView. Until then only the selection mapping below runs.
        if (areaOrTrainerNamesArr != null && datesArr != null && timesArr != null) {
            txtLocation.setText(areaOrTrainerNamesArr[getActivityAreaOrTrainerIndex()]);
            txtDate.setText(datesArr[getSelectedDateIndex()]);
            txtTime.setText(timesArr[getSelectedTimeIndex()]);
        }
        updateSearchCriteriaSelection();
    }

    /**
     * Update slot availability from pushed socket data
     *
     * @param pushedData pushed slot changes
     */
    private void updateSlotsAvailability(final PushedData pushedData) {
        try {
            // Pushed updates apply only to area sheets and only when no load is in flight and the
            // view has a positive client id. Any failure is logged and dropped.
            if (!isTrainerSheet && pushedData != null) {
                if (getActivityAreaOrTrainerIndex() == 0) {
                    if (!loading && getActivitySheetView().getSheetRequestHeader() != null && getActivitySheetView().getSheetRequestHeader().getClientId() > 0) {
                        // firstLanding goes on the request header only with the first push, then
                        // stays false.
                        getActivitySheetView().getSheetRequestHeader().setFirstLanding(isFirstLanding());
                        setFirstLanding(false);
                        ArrayList<PushedData> actions = new ArrayList<>();
                        actions.add(pushedData);
                        getActivitySheetView().markDirty(actions);
                        // When any slot is now dirty, added, deleted or updated, the top-bar icon
                        // becomes refresh. Pressing it reloads after the delay and brings back the
                        // swap button.
                        for (ActivitySlot activitySlot1 : activitySheetView.getSlotsMap().values()) {
                            if (activitySlot1.getAvailability() != null && isRefreshRequired(activitySlot1.getAvailability())) {
                                getCustomTopBar().setRightMenuClickListener(R.drawable.ic_refresh_white_24dp, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        reloadSlotsWithDelay();
                                        showSheetSwapButton();
                                    }
                                });
                                Log.e(ActivitiesInfoFragment.class.getSimpleName(), Constants.LABEL_DIRTY);
                                break;
                            }
                        }
                        // The list is rebuilt after every push on the whole sheet; the single-area
                        // branch only notifies its adapter.
                        loadExpandableListData(true);
                    }
                } else if (!loading && getActivityAreaView().getSheetRequestHeader() != null && getActivityAreaView().getSheetRequestHeader().getClientId() > 0) {
                    getActivityAreaView().getSheetRequestHeader().setFirstLanding(isFirstLanding());
                    setFirstLanding(false);
                    getActivityAreaView().markDirty(pushedData);
                    for (ActivitySlot activitySlot1 : getActivityAreaView().getActivitySlots()) {
                        if (activitySlot1.getAvailability() != null && isRefreshRequired(activitySlot1.getAvailability())) {
                            getCustomTopBar().setRightMenuClickListener(R.drawable.ic_refresh_white_24dp, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    reloadSlotsWithDelay();
                                    showSheetSwapButton();
                                }
                            });
                            Log.e(ActivitiesInfoFragment.class.getSimpleName(), Constants.LABEL_DIRTY);
                            break;
                        }
                    }
                    adapterActivitiesSlots.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

    }

    @Override
    protected void applyFragmentTheme() {
        // Themes the pickers, the search box, its dividers, the activity underline and the
        // member-rule section from the current theme colours.
        themeManager.applyNumberPickerBackground(genericSinglePicker);
        Drawable ic_under_line_icon = getDrawable(R.drawable.ic_under_line_field);
        Drawable ic_search_criteria_view = Utilities.getDrawableForViews(getContext(), R.drawable.shape_circled_cornered_primary_color_very_small_radius);
        BaseApplication.themeManager.getColoredDrawable(ic_search_criteria_view, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        linSearchCriteriaView.setBackground(ic_search_criteria_view);
        linDividerView1.setBackgroundColor(Color.parseColor(theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode()));
        linDividerView2.setBackgroundColor(Color.parseColor(theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode()));
        linActivityView.setBackground(themeManager.getColoredDrawable(ic_under_line_icon, theme.getPalette().getDividerColor().getColorCode()));
        themeManager.applySecondaryColor(linSectionInfo);
        themeManager.applySecondaryFontColor(txtSection);
    }

    public ArrayList<Activity> getActivities() {
        return activities;
    }

    public int getActivityAreaOrTrainerIndex() {
        return activityAreaOrTrainerIndex;
    }

    public ActivityAreaView getActivityAreaView() {
        return activityAreaView;
    }

    public ActivityProperties getActivityProperties() {
        return activityProperties;
    }

    public ActivitySheetView getActivitySheetView() {
        return activitySheetView;
    }

    public ActivityTrainerView getActivityTrainerView() {
        return activityTrainerView;
    }

    public int getAreaNamesViewType() {
        return areaNamesViewType;
    }

    public int getFallBackScrollPosition() {
        return fallBackScrollPosition;
    }

    public Activity getLastActivity() {
        return lastActivity;
    }

    public int getLastClientId() {
        return lastClientId;
    }

    public Activity getSelectedActivity() {
        return selectedActivity;
    }

    public ActivityArea getSelectedActivityArea() {
        return selectedActivityArea;
    }

    public int getSelectedActivityAreaIndex() {
        return selectedActivityAreaIndex;
    }

    public int getSelectedActivityIndex() {
        return selectedActivityIndex;
    }

    public Trainer getSelectedActivityTrainer() {
        return selectedActivityTrainer;
    }

    public int getSelectedActivityTrainerIndex() {
        return selectedActivityTrainerIndex;
    }

    public int getSelectedDateIndex() {
        return selectedDateIndex;
    }

    public int getSelectedTimeIndex() {
        return selectedTimeIndex;
    }

    public int getSelectedTimeSlot() {
        return selectedTimeSlot;
    }

    @Override
    public void hideMemberRule() {
        try {
            // Clears the advance-booking rule on the area view before the adapter refreshes, so
            // its rows are drawn without that rule.
            if (activityAreaView != null) {
                activityAreaView.setAdvanceBookingRuleApplicable(false);
            }
            hideMessageSection();
            linMemberRule.setVisibility(View.GONE);
            if (adapterActivitiesSlots != null) {
                adapterActivitiesSlots.notifyDataSetChanged();
            }
            txtSection.setText("");
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void hideMessageSection() {
        try {
            if (linSectionInfo != null) {
                linSectionInfo.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * method to update selected schedule and compute information to load sheet view
     */
    public void initWaitTask() {
        // The task runs on the Timer's thread, and view.post moves the work onto the UI thread. It
        // closes the pickers, resets the criteria, empties the list, recomputes the dates and
        // loads the whole sheet.
        timerTaskWaitService = new TimerTask() {
            public void run() {
                view.post(new Runnable() {
                    public void run() {
                        if (isActivityPickerShowing()) {
                            hideActivities();
                        }
                        if (isCriteriaPickerShowing()) {
                            hideCriteriaPickerView();
                        }
                        resetSearchCriteriaSelection();
                        resetSheetSlots();
                        populateDates(getSelectedActivity());
                        getActivitySheetViewFromServer();
                    }
                });
            }
        };
    }

    public boolean isActivityAreaShowing() {
        return activityAreaShowing;
    }

    public boolean isActivityPickerShowing() {
        return activityPickerShowing;
    }

    public boolean isCriteriaPickerShowing() {
        return isCriteriaPickerShowing;
    }

    public boolean isFirstActivityLoad() {
        return firstActivityLoad;
    }

    public boolean isFirstLanding() {
        return firstLanding;
    }

    public boolean isFirstLoad() {
        return firstLoad;
    }

    public void loadOnSheet() {
        try {
            // Announces this sheet over the socket with the 6001 code; it is sent from
            // onViewCreated and again after each reconnect.
            SocketEvents.LoadedOnSheet loadedOnSheet = new SocketEvents.LoadedOnSheet(210, Configuration.getInstance().getClient().getValidationCode(), 6001);
            EventBus.getDefault().post(new WebSocketEvent(MESSAGE_TYPES.SEND, gson.toJson(loadedOnSheet)));

        } catch (Exception exception) {
            try {
                exception.printStackTrace();
            } catch (Exception exception2) {
                exception2.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        handleBottomMenu(ActivitiesInfoFragment.class.getSimpleName());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Reservation rows carry their ActivitySlot as the tag. Offline, a message is shown
            // and the slot list is emptied instead of opening anything.
            case R.id.linParentSingleTeeTime:
            // fallthrough
            case R.id.txtReserveNow:
                if (Utilities.isNetworkAvailable(getMainActivity())) {
                    final ActivitySlot slot = (ActivitySlot) v.getTag();
                    fallBackScrollPosition = 0;
                    // The tapped slot's position is saved only after the date check passes, so a
                    // rejected tap leaves 0.
                    if (dateIsValid(slot)) {
                        fallBackScrollPosition = slot.getPosition();
                        handleActivitySlot(slot);
                    }
                } else {
                    showInfoDialog(getMainActivity().getResources().getString(R.string.message_offline));
                    adapterActivitiesSlots.clearList();
                }
                break;
            // Views in the expandable list carry an int[] tag {group, child}. A wrong tag or an
            // index outside the sections is caught and logged.
            case R.id.textViewChild: {
                try {
                    int arr[] = (int[]) v.getTag();
                    handleActivitySlotAt(arr[0], arr[1]);
                    break;
                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }
            }
            break;
            case R.id.textViewSlot: {
                try {
                    int arr[] = (int[]) v.getTag();
                    handleActivitySlotAt(arr[0], arr[1]);
                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }
                break;
            }
            case R.id.textViewMemberName: {
                try {
                    int arr[] = (int[]) v.getTag();
                    handleActivitySlotAt(arr[0], arr[1]);
                    break;
                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }
            }
            break;


            // The three criteria fields open or close the same picker, but only while
            // showHideSsearchCriteriaPickerArrow allows choosing.
            case R.id.txtLocation:
                if (showHideSsearchCriteriaPickerArrow(getSelectedActivity())) {
                    if (isCriteriaPickerShowing()) {
                        hideCriteriaPickerView();
                    } else {
                        showCriteriaPickerView();
                    }
                }
                break;
            case R.id.txtDate:
                if (showHideSsearchCriteriaPickerArrow(getSelectedActivity())) {
                    if (isCriteriaPickerShowing()) {
                        hideCriteriaPickerView();
                    } else {
                        showCriteriaPickerView();
                    }
                }
                break;
            case R.id.txtTime:
                if (showHideSsearchCriteriaPickerArrow(getSelectedActivity())) {
                    if (isCriteriaPickerShowing()) {
                        hideCriteriaPickerView();
                    } else {
                        showCriteriaPickerView();
                    }
                }
                break;
            // Each time button sets the matching period on the current criteria before
            // handleTimeSlots styles the buttons and reloads.
            case R.id.txtMorning:
                activitySheetViewSearchCriteria.setTimePeriod(1);
                handleTimeSlots(SLOT_MORNING);
                break;
            case R.id.txtAll:
                activitySheetViewSearchCriteria.setTimePeriod(0);
                handleTimeSlots(SLOT_ALL);
                break;
            case R.id.txtMidday:
                activitySheetViewSearchCriteria.setTimePeriod(4);
                handleTimeSlots(SLOT_MID_DAY);
                break;
            case R.id.txtEvening:
                activitySheetViewSearchCriteria.setTimePeriod(5);
                handleTimeSlots(SLOT_EVENING);
                break;
            case R.id.txtActivity:
                if (isActivityPickerShowing()) {
                    hideActivities();
                } else {
                    showActivities();
                }
                break;
            // The tag is the Activity of a horizontal item; the scroll position is cleared before
            // the selection changes and the delayed load starts.
            case R.id.txtInfo:
                try {
                    setFallBackScrollPosition(0);
                    marDefaultActivity((Activity) v.getTag());
                    startWaitTimer();
                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler is created here, on the thread that runs onCreate, so every delayed reload
        // and countdown runs on that thread.
        handlerCountDown = new Handler();
        activitiesManager = new ActivitiesManager(getActivity());
        sportsManager = new SportsManager(getActivity());
        setSelectedTimeSlot(0);
        animSlideInBottom = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_bottom);
        animSlideOutBottom = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
        // The view type is read before onCreateView so that initViews can choose between the
        // vertical picker and the horizontal activity list.
        setAreaNamesViewType(prefHelper.getSettingsConfiguration().getAreaNamesViewType());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_new_activities, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending sheet load and clears the shared handler so no callback runs after
        // the fragment is destroyed.
        stopTimerTask();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The client is removed only when SideMenuFragment.currentTopFragment equals
        // ActivitiesInfoFragment's simple name; the bus is unregistered in every case.
        if (SideMenuFragment.currentTopFragment.equalsIgnoreCase(ActivitiesInfoFragment.class.getSimpleName())) {
            manageClientId();
        }
        unRegisterBus();
    }

    @Override
    public void onFragmentOverLapped() {
        Utilities.log(ActivitiesInfoFragment.class.getSimpleName(), "OnFragmentOverLapped");
        // Another fragment on top cancels the pending load and the countdown.
        stopTimerTask();
    }

    /**
     * MAIN_ORDERED delivers each event on the main thread in posting order, so the UI changes here
     * need no extra thread hop.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onMessageEvent(WebSocketEvent webSocketEvent) {
        try {

            if (webSocketEvent != null && webSocketEvent.getMessage() != null) {
                Log.e(ActivitiesInfoFragment.class.getSimpleName(), String.valueOf(webSocketEvent.getMessageType()));
            }
            try {
                if (webSocketEvent.getMessage() != null) {
                    switch (webSocketEvent.getMessageType()) {
                        case RECEIVED:
                            try {
                                SocketResponse socketResponse = Utilities.getParsedSocketResponse(gson, webSocketEvent.getMessage());
                                // Only action 6003 is read as PushedData and applied; other
                                // actions are ignored.
                                if (socketResponse.getAction() == 6003) {
                                    PushedData pushedData = (PushedData) NorthstarJSON.getJsonEncodedObjectGson(socketResponse.getResponse(), PushedData.class);
                                    if (pushedData != null) {
                                        updateSlotsAvailability(pushedData);
                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            break;
                        // After a reconnect the sheet is announced again and the current slots are
                        // reloaded at once.
                        case REFRESH_SCREEN:
                            try {
                                loadOnSheet();
                                reloadSlots();
                                Log.e(ActivitiesInfoFragment.class.getSimpleName(), "Socket Reconnected");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Utilities.log(ActivitiesInfoFragment.class.getSimpleName(), "ON Pause");
        try {
            // Leaving the screen releases the socket client only when this screen's name is on
            // top, the same check onDestroyView makes.
            if (SideMenuFragment.currentTopFragment.equalsIgnoreCase(ActivitiesInfoFragment.class.getSimpleName())) {
                manageClientId();
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Nothing happens unless the top-fragment name matches. On the first resume no
            // activity is loaded yet, so getAreaSlots finds no area and sends nothing.
            if (SideMenuFragment.currentTopFragment.equalsIgnoreCase(ActivitiesInfoFragment.class.getSimpleName())) {
                if (isSwapButtonVisible) {
                    showSheetSwapButton();
                }
                // Trainer sheets reload directly; area sheets first recompute the date range for
                // the current area.
                if (isTrainerSheet) {
                    getTrainerSlots();
                } else {
                    loadAdvanceBookingDays();
                    getAreaSlots();
                }
                handleTopBarText();
                hideActivities();
                if (getSelectedActivity() != null) {
                    showActivityData(getSelectedActivity());
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views and listeners come first. handleTimeSlots with SLOT_ALL only styles the buttons
        // because nothing is selected yet; then the activities request, the presenter, the socket
        // announcement and the bus registration follow.
        initViews();
        setEventListeners();
        handleTimeSlots(getSelectedTimeSlot());
        getActivitiesFromServer(getMemberId());
        presenter = new ActivitySheetPImpl(getActivity(), this);
        loadOnSheet();
        registerEventBus();
        // Area and time changes arrive through onValueChangedListener and date changes through
        // onClickListener, and all of them are passed to onValueChanged. Only this picker has a
        // close button.
        nextGenAreaOrTrainerPicker = new NextGenPickerDefault(getActivity(), new CallbackNextGenPickerWithDone() {
            @Override
            public void onValueChangedListener(int selectedIndex, String selectedColumnValue, int colIndex) {
                onValueChanged(selectedIndex, selectedColumnValue, colIndex);
            }

            @Override
            public void onClickListener(int selectedIndex, String selectedColumnValue, int colIndex) {

            }

            @Override
            public void onCloseClickListener() {
                if (isCriteriaPickerShowing()) {
                    hideCriteriaPickerView();
                }
            }

            @Override
            public void onDoneClickListener() {

            }
        }, pickerAreaOrTrainer, true, true, false);
        nextGenDatePicker = new NextGenPickerDefault(getActivity(), new CallbackNextGenPickerWithDone() {
            @Override
            public void onValueChangedListener(int selectedIndex, String selectedColumnValue, int colIndex) {

            }

            @Override
            public void onClickListener(int selectedIndex, String selectedColumnValue, int colIndex) {
                onValueChanged(selectedIndex, selectedColumnValue, colIndex);
            }

            @Override
            public void onCloseClickListener() {
            }

            @Override
            public void onDoneClickListener() {

            }
        }, pickerDates, true, true, false);
        nextGenTimePicker = new NextGenPickerDefault(getActivity(), new CallbackNextGenPickerWithDone() {
            @Override
            public void onValueChangedListener(int selectedIndex, String selectedColumnValue, int colIndex) {
                onValueChanged(selectedIndex, selectedColumnValue, colIndex);
            }

            @Override
            public void onClickListener(int selectedIndex, String selectedColumnValue, int colIndex) {

            }

            @Override
            public void onCloseClickListener() {
            }

            @Override
            public void onDoneClickListener() {
                // Done on the time picker, the only picker with a Done button, reloads after the
                // delay with the criteria chosen so far.
                reloadSlotsWithDelay();
                hideCriteriaPickerView();
            }
        }, pickerTimes, true, true, false);
        nextGenAreaOrTrainerPicker.setShowClose(true);
        nextGenAreaOrTrainerPicker.setShowDone(false);
        nextGenDatePicker.setShowClose(false);
        nextGenDatePicker.setShowDone(false);
        nextGenTimePicker.setShowClose(false);
        nextGenTimePicker.setShowDone(true);
        pickerAreaOrTrainer.addView(nextGenAreaOrTrainerPicker);
        pickerDates.addView(nextGenDatePicker);
        pickerTimes.addView(nextGenTimePicker);
        expandableListView = (ExpandableListView) view.findViewById(R.id.expandableListView);
        expandableListView.setGroupIndicator(null);
        Drawable ic_expandable_down_arrow = getDrawable(R.drawable.ic_expandable_down_arrow);
        themeManager.getColoredDrawable(ic_expandable_down_arrow, theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
        Drawable ic_expandable_right_arrow = getDrawable(R.drawable.ic_expandable_right_arrow);
        themeManager.getColoredDrawable(ic_expandable_right_arrow, theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
        resetSheetSlots();
        // Fills the date lists for a full year so that the criteria refresh can read a server date
        // before any area limit applies.
        calculatePickerDateComponentFor(FULL_YEAR_DAYS);
    }

    @Override
    public void resetMemberRule() {
        try {
            if (handlerCountDown != null) {
                // Removes every callback on the shared handler, which stops the countdown and also
                // drops any delayed reload still waiting.
                handlerCountDown.removeCallbacksAndMessages(null);
            }
            txtSection.setText("");
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    public void setActivities(ArrayList<Activity> activities) {
        this.activities = activities;
    }

    public void setActivityAreaOrTrainerIndex(int activityAreaOrTrainerIndex) {
        this.activityAreaOrTrainerIndex = activityAreaOrTrainerIndex;
    }

    public void setActivityAreaShowing(boolean activityAreaShowing) {
        this.activityAreaShowing = activityAreaShowing;
    }

    public void setActivityAreaView(ActivityAreaView activityAreaView) {
        this.activityAreaView = activityAreaView;
    }

    public void setActivityPickerShowing(boolean activityPickerShowing) {
        this.activityPickerShowing = activityPickerShowing;
    }

    public void setActivitySheetView(ActivitySheetView activitySheetView) {
        this.activitySheetView = activitySheetView;
    }

    public void setActivityTrainerView(ActivityTrainerView activityTrainerView) {
        this.activityTrainerView = activityTrainerView;
    }

    public void setAreaNamesViewType(int areaNamesViewType) {
        this.areaNamesViewType = areaNamesViewType;
    }

    public void setCriteriaPickerShowing(boolean criteriaPickerShowing) {
        isCriteriaPickerShowing = criteriaPickerShowing;
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        // The right icon stays hidden until applyActivityProperties or a push turns it into the
        // swap or refresh button.
        customTopBar.hideRightIcon();
        if (getMainActivity().getTitleText() != null) {
            customTopBar.setTitle(getMainActivity().getTitleText());
        }
    }

    @Override
    protected void setEventListeners() {
        txtMorning.setOnClickListener(this);
        txtAll.setOnClickListener(this);
        txtMidday.setOnClickListener(this);
        txtEvening.setOnClickListener(this);
        txtLocation.setOnClickListener(this);
        txtDate.setOnClickListener(this);
        txtTime.setOnClickListener(this);
        txtActivity.setOnClickListener(this);
        // The spinner is stopped at once and the slots reload without a delay.
        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeToRefresh.setRefreshing(false);
                reloadSlots();
            }
        });
    }

    public void setFallBackScrollPosition(int fallBackScrollPosition) {
        this.fallBackScrollPosition = fallBackScrollPosition;
    }

    public void setFirstActivityLoad(boolean firstActivityLoad) {
        this.firstActivityLoad = firstActivityLoad;
    }

    public void setFirstLanding(boolean firstLanding) {
        this.firstLanding = firstLanding;
    }

    public void setFirstLoad(boolean firstLoad) {
        this.firstLoad = firstLoad;
    }

    public void setLastActivity(Activity lastActivity) {
        this.lastActivity = lastActivity;
    }

    public void setLastClientId(int lastClientId) {
        this.lastClientId = lastClientId;
    }

    public void setSelectedActivity(Activity selectedActivity) {
        this.selectedActivity = selectedActivity;
        // Every selection change also updates the arrow and click handler on txtTime.
        showHideSsearchCriteriaPickerArrow(selectedActivity);
    }

    public void setSelectedActivityArea(ActivityArea selectedArea) {
        this.selectedActivityArea = selectedArea;
    }

    public void setSelectedActivityAreaIndex(int selectedActivityAreaIndex) {
        this.selectedActivityAreaIndex = selectedActivityAreaIndex;
    }

    public void setSelectedActivityIndex(int selectedActivityIndex) {
        this.selectedActivityIndex = selectedActivityIndex;
    }

    public void setSelectedActivityTrainer(Trainer selectedTrainer) {
        this.selectedActivityTrainer = selectedTrainer;
    }

    public void setSelectedActivityTrainerIndex(int selectedActivityTrainerIndex) {
        this.selectedActivityTrainerIndex = selectedActivityTrainerIndex;
    }

    public void setSelectedDateIndex(int selectedDateIndex) {
        this.selectedDateIndex = selectedDateIndex;
    }

    public void setSelectedTimeIndex(int selectedTimeIndex) {
        this.selectedTimeIndex = selectedTimeIndex;
    }

    public void setSelectedTimeSlot(int selectedTimeSlot) {
        this.selectedTimeSlot = selectedTimeSlot;
    }

    @Override
    public void showActivitiesMemberRule() {
        try {
            linMemberRule.setVisibility(View.VISIBLE);
            // Flags the member rule in the current adapter and redraws it. Without an adapter the
            // call fails and is only logged.
            adapterActivitiesSlots.setMemberRuleEnabled(true);
            adapterActivitiesSlots.notifyDataSetChanged();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    public boolean showHideSsearchCriteriaPickerArrow(Activity activity) {
        try {
            // Returns false only on an area sheet whose area list has exactly one entry. An
            // activity with one real area has two after the "Any Location" entry is added, so it
            // returns true. A null activity, or an error that gets logged, also returns true.
            if (!isTrainerSheet && activity != null && activity.getActivityAreas().size() == 1) {
                setViewDrawablesLTRB(txtTime, null, null, null, null);
                txtTime.setOnClickListener(null);
                return false;
            } else {
                setViewDrawablesLTRB(txtTime, null, null, themeManager.getColoredDrawable(getDrawable(R.drawable.ic_down_arrow_white), theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode()), null);
                txtTime.setOnClickListener(this);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
        return true;
    }

    @Override
    public void showMemberRuleMessage(String message) {
        try {
            txtSection.setText(message);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void showMemberRuleTime(final TTime time, final boolean sectionInfo) {
        if (time != null) {
            try {
                // Each tick lowers seconds, borrowing from minutes and hours. For example 00:01:00
                // becomes 00:00:59 because seconds wrap to 59 and minutes drop by one. The tick
                // that reaches 00:00:01 hides the rule. The runnable posts itself again every
                // second until the handler is cleared.
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        StringBuilder sb = new StringBuilder();
                        if (time.getSeconds() > 0) {
                            time.setSeconds(time.getSeconds() - 1);
                            if (time.getHours() == 0 && time.getMinutes() == 0 && time.getSeconds() == 1) {
                                hideMemberRule();
                            }
                        } else if (time.getSeconds() == 0) {
                            time.setSeconds(59);
                            if (time.getMinutes() > 0) {
                                time.setMinutes(time.getMinutes() - 1);
                            } else if (time.getMinutes() == 0) {
                                time.setMinutes(59);
                                if (time.getHours() > 0) {
                                    time.setHours(time.getHours() - 1);
                                }
                            }
                        }
                        sb.append("Booking Starts In : ").append(Utilities.getFormmatedDecimals(2, time.getHours())).append(" : ").append(Utilities.getFormmatedDecimals(2, time.getMinutes())).append(" : ").append(Utilities.getFormmatedDecimals(2, time.getSeconds()));
                        if (sectionInfo) {
                            txtSection.setText(sb.toString());
                        }
                        handlerCountDown.postDelayed(runnable, 1000);
                    }
                };
                // Earlier callbacks are removed before the new countdown is posted, so only one
                // countdown runs at a time.
                handlerCountDown.removeCallbacksAndMessages(null);
                handlerCountDown.postDelayed(runnable, 1000);
            } catch (Exception e) {
                try {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                    hideMemberRule();
                } catch (Exception e2) {
                    Utilities.log(Constants.KEY_PACKAGE, e2.getMessage());
                }
            }
        }
    }

    @Override
    public void showMessageSection() {
        try {
            if (linSectionInfo != null) {
                linSectionInfo.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * method to start timer before loading sheet
     */
    public void startWaitTimer() {
        // Debounces sheet loads: any earlier timer and task are cancelled and a new task runs
        // after 700 ms. Two picks 300 ms apart load only the second.
        showLoader();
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
        waitTask.schedule(timerTaskWaitService, 700);
    }

    /**
     * method to stop timer
     */
    public void stopTimerTask() {
        // Cancels the task and its timer, nulling each so startWaitTimer starts again cleanly, and
        // then clears the handler through resetMemberRule.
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
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }
}
