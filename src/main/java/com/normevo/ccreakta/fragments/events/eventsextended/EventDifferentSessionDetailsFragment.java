/*
 * Lets the user pick sessions of an event from a grid of dates by seating code, and returns the
 * choice to a target fragment. initViews groups seatings per schedule and builds one header per
 * distinct seating code. It then fills a fixed date column and a grid whose first row holds the
 * headers, and preselects cells according to how the screen was entered. Each cell and header view
 * is kept in listViewSeating or listViewSeatingHeaders with its Seating as tag, and all selection
 * logic walks these lists, flips Seating.selected and recolours views. Cell taps follow one of
 * three rule sets chosen from the guideline flags, and confirm copies the selection into the event
 * and calls back.
 */
package com.normevo.ccreakta.fragments.events.eventsextended;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.customviews.nextgenpicker.CallbackNextGenPicker;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.events.EventPropertiesDetails;
import com.normevo.ccreakta.dao.events.MemberEventReservation;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.fragments.events.eventsextended.eventdetailsone.EventDetailsFragmentExtended;
import com.normevo.ccreakta.model.event.EventExtended;
import com.normevo.ccreakta.model.event.Schedule;
import com.normevo.ccreakta.model.event.Seating;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The picker callback and the touch listener are implemented only as no-ops. View.OnClickListener
 * serves the confirm button, while cell and header taps use their own anonymous listeners.
 */
@Instrumented
public class EventDifferentSessionDetailsFragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener, CallbackNextGenPicker {

    /**
     * These views are bound by ButterKnife in onCreateView and stay null until then, so every
     * method that touches tlFixedColumn, tlGridTable or the text views must run after binding.
     */
    @BindView(R.id.linToolBar)
    LinearLayout linToolBar;

    @BindView(R.id.tlFixedColumn)
    TableLayout tlFixedColumn;

    @BindView(R.id.tlGridTable)
    TableLayout tlGridTable;

    @BindView(R.id.txtAvailable)
    AnyTextView txtAvailable;

    @BindView(R.id.txtConfirmed)
    AnyButtonView txtConfirmed;

    @BindView(R.id.txtHeading)
    AnyTextView txtHeading;

    @BindView(R.id.txtMessage)
    AnyTextView txtMessage;

    @BindView(R.id.txtSelected)
    AnyTextView txtSelected;

    @BindView(R.id.txtUnavailable)
    AnyTextView txtUnavailable;
    /**
     * Target fragment that receives the confirmed selection. It is taken from getTargetFragment in
     * onCreate and may be null, in which case confirm does nothing after validation.
     */
    private EventDetailsFragmentExtended callBackFragment;
    /**
     * Event deserialized from the arguments. Its schedules drive every grid row, and
     * loadSynchronizeEvent writes the final selected flags back into it.
     */
    private EventExtended event;
    /**
     * Guideline flags are copied from the event in onCreate. They stay false when the event has no
     * guideline, which makes getCaseBasedOnGuidelineProperties return 0.
     */
    private boolean allowDifferentSessionForEachDay;
    private boolean allowResOnDiferentSessionOnDifferentDays;

    private boolean allowResOnMultipleSessionOnADay;
    /**
     * Entry path. The default is replaced in onCreate by the KEY_FROM argument, and initViews uses
     * it to decide whether cells are preselected from seating code 1 or from reservations.
     */
    private String keyFrom = Constants.KEY_EVENT;

    /**
     * Maps a schedule id to that schedule's seating list; when an id repeats, the first list
     * stored wins.
     */
    private Map<Integer, ArrayList<Seating>> seatingsForEverySchedule = new HashMap<>();
    private List<Schedule> schedulesHeaders = new ArrayList<>();
    /**
     * Holds one header Seating per distinct seating code, sorted by code. These are copies,
     * separate from the cell objects.
     */
    private List<Seating> seatingHeaders = new ArrayList<>();
    /**
     * Holds every row-level view built for the grid and the fixed column: the invisible
     * placeholder (no tag), one date view per schedule (Schedule tag) and one view per seating
     * cell (Seating tag). Every loop checks the tag with instanceof Seating, so only cells are
     * ever changed.
     */
    private ArrayList<LinearLayout> listViewSeating = new ArrayList<>();
    /**
     * Holds the header views of the seating columns, each tagged with its header Seating copy.
     */
    private ArrayList<LinearLayout> listViewSeatingHeaders = new ArrayList<>();
    /**
     * Marks the column last acted on, and only getSeatingCode() is ever read from it. It starts as
     * a freshly constructed Seating and may end up holding a header copy rather than a cell.
     */
    private Seating lastSeatingCode = new Seating();
    /**
     * Used only in case 1: holds the cells of the current column that the user deselected, so that
     * moving to another column deselects the same schedules there too. populateUnSelectedAgain
     * rebuilds it.
     */
    private ArrayList<Seating> unselectedCellsOfPreviousSeating = new ArrayList<>();
    /**
     * loadSynchronizeEvent fills these with the event's selected seatings and their schedules, and
     * both are passed to the callback on confirm.
     */
    ArrayList<Seating> selectedSeatings = new ArrayList<>();
    ArrayList<Schedule> selectedSchedules = new ArrayList<>();
    /**
     * Reservation id from the arguments, 0 if absent. getReservationSeatings matches it against
     * both reservation and parent reservation ids.
     */
    private int reservationId = 0;
    /**
     * Seating ids to preselect in populateReservationSeatings. It may contain repeats, which
     * change nothing because only contains is used on it.
     */
    private ArrayList<Integer> reservationSeatingIds = new ArrayList<>();
    /**
     * Stored from the event_properties argument and not read anywhere in this class.
     */
    private EventPropertiesDetails eventPropertiesDetails;
    /**
     * Taken from KEY_ACCESS_COUNT. A value of 0 or less means a first visit, which preselects from
     * defaults or reservations instead of from the event's own selected flags.
     */
    private int accessCount = 0;
    /**
     * Created in onCreate and filled by getReservationSeatings, which returns this same list.
     * initViews then stores it as reservationSeatingIds, so both fields share one list.
     */
    ArrayList<Integer> seatingIds = null;

    /**
     * Restores an earlier selection on a later visit: every seating already flagged selected in
     * the deserialized event adds its id to reservationSeatingIds, which
     * populateReservationSeatings then colours. selectedSeatings is emptied here, the only place
     * in this class where it is cleared.
     */
    private void afterOnResumeFromEventDetail() {
        try {
            if (getEvent() != null) {
                selectedSeatings.clear();
                for (Schedule schedule : getEvent().getSchedules()) {
                    for (Seating seating : schedule.getSeatings()) {
                        if (seating.isSelected()) {
                            reservationSeatingIds.add(seating.getSeatingId());
                        }
                    }
                }
            }
        } catch (Exception ex) {
            Utilities.log(ex);
        }
    }

    /**
     * Rules for case 1 (a different session per day, no mixing); current already carries its
     * toggled state. With entire-schedule enforcement, every cell of current's code copies that
     * state. Otherwise, inside the column last acted on only the tapped cell toggles, and
     * deselected cells are remembered. Selecting a cell in a new column selects that whole column.
     * The tail then either carries the per-schedule exclusions over to the new column or clears
     * the old column, and finally refreshes the headers.
     */
    private void changeSeatingSelectionCase1(Seating current) {
        try {
            if (listViewSeating != null) {
                for (LinearLayout linearLayout : listViewSeating) {
                    if (linearLayout.getTag() != null && linearLayout.getTag() instanceof Seating) {
                        Seating seating = (Seating) linearLayout.getTag();
                        if (seating.getSeatingCode().equals(current.getSeatingCode()) && !current.isSelected() && getEvent().isEnforceReservationsForEntireSchedule()) {
                            seating.setSelected(false);
                            themeManager.applyBackgroundCustomColor(linearLayout.getChildAt(0), "#A0A0A0");
                        } else if (seating.getSeatingCode().equals(current.getSeatingCode()) && current.isSelected() && getEvent().isEnforceReservationsForEntireSchedule()) {
                            seating.setSelected(true);
                            themeManager.applyBackgroundCustomColor(linearLayout.getChildAt(0), "#66FF66");
                        } else if (seating.getSeatingId() == current.getSeatingId() && seating.getSeatingCode().equals(current.getSeatingCode()) && this.lastSeatingCode.getSeatingCode().equals(current.getSeatingCode()) && !current.isSelected() && !getEvent().isEnforceReservationsForEntireSchedule()) {
                            seating.setSelected(false);
                            unselectedCellsOfPreviousSeating.add(seating);
                            themeManager.applyBackgroundCustomColor(linearLayout.getChildAt(0), "#A0A0A0");
                        } else if (seating.getSeatingId() == current.getSeatingId() && seating.getSeatingCode().equals(current.getSeatingCode()) && this.lastSeatingCode.getSeatingCode().equals(current.getSeatingCode()) && current.isSelected() && !getEvent().isEnforceReservationsForEntireSchedule()) {
                            seating.setSelected(true);
                            if (!unselectedCellsOfPreviousSeating.isEmpty() && unselectedCellsOfPreviousSeating.contains(seating)) {
                                unselectedCellsOfPreviousSeating.remove(seating);
                            }
                            themeManager.applyBackgroundCustomColor(linearLayout.getChildAt(0), "#66FF66");
                        } else if (seating.getSeatingCode().equals(current.getSeatingCode()) && !this.lastSeatingCode.getSeatingCode().equals(current.getSeatingCode()) && current.isSelected() && !getEvent().isEnforceReservationsForEntireSchedule()) {
                            seating.setSelected(true);
                            themeManager.applyBackgroundCustomColor(linearLayout.getChildAt(0), "#66FF66");
                        }
                    }
                }

                //Remove those items from list when back to same seating selected, who is already unselected before
                if (unselectedCellsOfPreviousSeating != null && unselectedCellsOfPreviousSeating.size() > 0 && !current.getSeatingCode().equals(this.lastSeatingCode.getSeatingCode())) {
                    unselectIfAnyUnselectedBefore(unselectedCellsOfPreviousSeating, current);
                    populateUnSelectedAgain(unselectedCellsOfPreviousSeating, current);
                } else {
                    // unSelectPrevious must run before lastSeatingCode moves to current, or it
                    // would clear the column just set. Without enforcement, type 2 events always
                    // clear the previous column and move on, and type 3 events do so only when the
                    // code changed, so repeated taps in one column keep its other cells. Type 1
                    // and type 0 events clear nothing here.
                    if (getEvent().isEnforceReservationsForEntireSchedule()) {
                        unSelectPrevious();
                        lastSeatingCode = current;
                    } else if ((checkEventType() == 2) || (checkEventType() == 3 && !current.getSeatingCode().equals(lastSeatingCode.getSeatingCode()))) {
                        unSelectPrevious();
                        lastSeatingCode = current;
                    }
                }
                // Recolours the headers so that only current's column header can stay highlighted.
                populateSeatingHeader(current);
            }
        } catch (Exception ex) {
            Utilities.log(ex);
        }
    }

    /**
     * Rules for case 2 (different sessions on different days, one per day). With entire-schedule
     * enforcement the loop toggles the whole column; otherwise it toggles only the tapped cell. A
     * newly selected cell then clears the other codes in its own schedule row, keeping at most one
     * session per day. With enforcement every other column is cleared as well, so only current's
     * column remains.
     */
    private void changeSeatingSelectionCase2(Seating current) {
        try {
            if (listViewSeating != null) {
                for (LinearLayout linearLayout : listViewSeating) {
                    if (linearLayout.getTag() != null && linearLayout.getTag() instanceof Seating) {
                        Seating seating = (Seating) linearLayout.getTag();
                        if (seating.getSeatingCode().equals(current.getSeatingCode()) && !current.isSelected() && getEvent().isEnforceReservationsForEntireSchedule()) {
                            seating.setSelected(false);
                            themeManager.applyBackgroundCustomColor(linearLayout.getChildAt(0), "#A0A0A0");
                        } else if (seating.getSeatingCode().equals(current.getSeatingCode()) && current.isSelected() && getEvent().isEnforceReservationsForEntireSchedule()) {
                            seating.setSelected(true);
                            themeManager.applyBackgroundCustomColor(linearLayout.getChildAt(0), "#66FF66");
                        } else if (seating.getSeatingId() == current.getSeatingId() && seating.getSeatingCode().equals(current.getSeatingCode()) && !current.isSelected() && !getEvent().isEnforceReservationsForEntireSchedule()) {
                            seating.setSelected(false);
                            themeManager.applyBackgroundCustomColor(linearLayout.getChildAt(0), "#A0A0A0");
                        } else if (seating.getSeatingId() == current.getSeatingId() && seating.getSeatingCode().equals(current.getSeatingCode()) && current.isSelected() && !getEvent().isEnforceReservationsForEntireSchedule()) {
                            seating.setSelected(true);
                            themeManager.applyBackgroundCustomColor(linearLayout.getChildAt(0), "#66FF66");
                        }
                    }
                }
                // When the selected Seating is till selected and then again selected

                if (current.isSelected()) {
                    unselectSeatingOfSameSchedule(current);
                }


                if (getEvent().isEnforceReservationsForEntireSchedule()) {
                    unSelectCase2(current);
                }
                populateSeatingHeader(current);
            }
        } catch (Exception ex) {
            Utilities.log(ex);
        }
    }

    /**
     * Rules for case 3 (several sessions per day allowed): the same toggle as case 2, whole column
     * with enforcement or single cell without. Nothing else is cleared, and the headers are not
     * refreshed here.
     */
    private void changeSeatingSelectionCase3(Seating current) {
        try {
            if (listViewSeating != null) {
                for (LinearLayout linearLayout : listViewSeating) {
                    if (linearLayout.getTag() != null && linearLayout.getTag() instanceof Seating) {
                        Seating seating = (Seating) linearLayout.getTag();
                        if (seating.getSeatingCode().equals(current.getSeatingCode()) && !current.isSelected() && getEvent().isEnforceReservationsForEntireSchedule()) {
                            seating.setSelected(false);
                            themeManager.applyBackgroundCustomColor(linearLayout.getChildAt(0), "#A0A0A0");
                        } else if (seating.getSeatingCode().equals(current.getSeatingCode()) && current.isSelected() && getEvent().isEnforceReservationsForEntireSchedule()) {
                            seating.setSelected(true);
                            themeManager.applyBackgroundCustomColor(linearLayout.getChildAt(0), "#66FF66");
                        } else if (seating.getSeatingId() == current.getSeatingId() && seating.getSeatingCode().equals(current.getSeatingCode()) && !current.isSelected() && !getEvent().isEnforceReservationsForEntireSchedule()) {
                            seating.setSelected(false);
                            themeManager.applyBackgroundCustomColor(linearLayout.getChildAt(0), "#A0A0A0");
                        } else if (seating.getSeatingId() == current.getSeatingId() && seating.getSeatingCode().equals(current.getSeatingCode()) && current.isSelected() && !getEvent().isEnforceReservationsForEntireSchedule()) {
                            seating.setSelected(true);
                            themeManager.applyBackgroundCustomColor(linearLayout.getChildAt(0), "#66FF66");
                        }
                    }
                }
            }
        } catch (Exception ex) {
            Utilities.log(ex);
        }
    }

    /**
     * Collects the ids of seatings that hold a reservation whose own or parent reservation id
     * equals reservationId. An id is appended once per matching reservation, so two matches on one
     * seating add it twice. It appends to and returns the seatingIds list created in onCreate, so
     * it depends on onCreate having run.
     */
    private ArrayList<Integer> getReservationSeatings() {
        for (Schedule schedule : getEvent().getSchedules()) {
            for (Seating seating : schedule.getSeatings()) {
                for (MemberEventReservation eventReservation : seating.getReservations()) {
                    if (reservationId == eventReservation.getReservationId() || reservationId == eventReservation.getParentReservationId()) {
                        seatingIds.add(seating.getSeatingId());
                    }
                }
            }
        }
        return seatingIds;
    }

    /**
     * Builds the grid, then preselects cells. The three set* steps fill the lookup lists and must
     * come before the populate* steps that read them, and the header row is added to tlGridTable
     * before the schedule rows. Preselection runs last because it walks the cell views: a first
     * KEY_EVENT visit selects seating code 1, a first KEY_RESERVATION visit uses the reservation's
     * seatings, and later visits restore the event's selected flags.
     */
    private void initViews() {

        Log.d(getTag(), "inside initViews: " + EventDifferentSessionDetailsFragment.class.getName());

        setSeatingsForEverySchedule();

        setAllSeatingHeaders();

        setAllScheduleHeaders();

        populateSeatingHeadersOnView();

        populateScheduleHeaderAndSeatingTimeOnView();

        // The first KEY_EVENT visit and any unknown key return early. The remaining paths fill
        // reservationSeatingIds and fall through to populateReservationSeatings.
        if (getKeyFrom().equals(Constants.KEY_EVENT)) {
            if (accessCount <= 0) {
                populateFirstColumnSeating();
                return;
            } else {
                afterOnResumeFromEventDetail();
            }
        } else if (getKeyFrom().equals("KEY_RESERVATION")) {
            if (accessCount <= 0) {
                setReservationSeatingIds(getReservationSeatings());
            } else {
                afterOnResumeFromEventDetail();
            }
        } else {
            return;
        }
        populateReservationSeatings();
    }

    /**
     * Replaces the contents of the given list (the field unselectedCellsOfPreviousSeating, in its
     * only caller) with every unselected cell of current's code. This makes the new column the
     * reference for the next switch.
     */
    private void populateUnSelectedAgain(ArrayList<Seating> unSelectedSeatings, Seating current) {
        try {
            unSelectedSeatings.clear();
            if (listViewSeating != null) {
                for (LinearLayout item : listViewSeating) {
                    if (item.getTag() != null && item.getTag() instanceof Seating) {
                        Seating seating = (Seating) item.getTag();
                        if (seating.getSeatingCode().equals(current.getSeatingCode()) && !seating.isSelected()) {
                            unSelectedSeatings.add(seating);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            Utilities.log(ex);
        }
    }

    /**
     * Selects every cell and the header of current's seating code, then records current as the
     * last column. When called from a header tap, lastSeatingCode becomes the header copy, and
     * only its code is read later.
     */
    private void selectAsPerSeatingCode(Seating current) {
        if (listViewSeating != null) {
            for (LinearLayout linearLayout : listViewSeating) {
                if (linearLayout.getTag() != null && linearLayout.getTag() instanceof Seating) {
                    Seating seating = (Seating) linearLayout.getTag();
                    if (seating.getSeatingCode().equals(current.getSeatingCode())) {
                        seating.setSelected(true);
                        themeManager.applyBackgroundCustomColor(linearLayout.getChildAt(0), "#66FF66");
                    }
                }
            }
        }
        if (listViewSeatingHeaders != null) {
            for (LinearLayout item : listViewSeatingHeaders) {
                if (item.getTag() != null && item.getTag() instanceof Seating) {
                    Seating seating = (Seating) item.getTag();
                    if (seating.getSeatingCode().equals(current.getSeatingCode())) {
                        seating.setSelected(true);
                        themeManager.applyBackgroundCustomColor(item.getChildAt(0), "#66FF66");
                    }
                }
            }
        }
        lastSeatingCode = current;
    }

    /**
     * Appends every schedule in event order; these drive the rows of both the fixed column and the
     * grid.
     */
    private void setAllScheduleHeaders() {
        Log.d(getTag(), "inside setAllScheduleHeaders: " + EventDifferentSessionDetailsFragment.class.getName());
        for (Schedule schedule : getEvent().getSchedules()) {
            if (schedulesHeaders != null) {
                schedulesHeaders.add(schedule);
            }
        }
    }

    /**
     * Keeps the first seating seen for each code and turns it into a header through a Gson round
     * trip. That yields a separate object, so the header and selected flags set on it never touch
     * the cell it came from. HashMap order is arbitrary, hence the sort by
     * Seating.SeatingCodeComparator.
     */
    private void setAllSeatingHeaders() {
        Log.d(getTag(), "inside setAllSeatingHeaders: " + EventDifferentSessionDetailsFragment.class.getName());
        Map<String, Seating> seatingsH = new HashMap<>();
        for (Schedule schedule : getEvent().getSchedules()) {
            for (Seating seating : schedule.getSeatings()) {
                if (!seatingsH.containsKey(seating.getSeatingCode())) {
                    Seating headerSeating = gson.fromJson(gson.toJson(seating), Seating.class);
                    headerSeating.setHeader(true);
                    seatingsH.put(seating.getSeatingCode(), headerSeating);
                }
            }
        }
        if (!seatingsH.isEmpty()) {
            seatingHeaders.addAll(seatingsH.values());
            Collections.sort(getSeatingHeaders(), Seating.SeatingCodeComparator);
        }
    }

    /**
     * Maps each schedule id to its seating list, keeping the first list when an id repeats.
     * populateScheduleHeaderAndSeatingTimeOnView reads each row's cells from this map.
     */
    private void setSeatingsForEverySchedule() {
        Log.d(getTag(), "inside setSeatingsForEverySchedule: " + EventDifferentSessionDetailsFragment.class.getName());
        for (Schedule schedule : getEvent().getSchedules()) {
            if (seatingsForEverySchedule != null && !seatingsForEverySchedule.containsKey(schedule.getScheduleId())) {
                seatingsForEverySchedule.put(schedule.getScheduleId(), schedule.getSeatings());
            }
        }
    }

    /**
     * In case 2 with enforcement, clears every cell whose code differs from current's. Headers are
     * left to populateSeatingHeader.
     */
    private void unSelectCase2(Seating current) {
        if (listViewSeating != null) {
            for (LinearLayout linearLayout : listViewSeating) {
                if (linearLayout.getTag() != null && linearLayout.getTag() instanceof Seating) {
                    Seating seating = (Seating) linearLayout.getTag();
                    if (!seating.getSeatingCode().equals(current.getSeatingCode())) {
                        seating.setSelected(false);
                        themeManager.applyBackgroundCustomColor(linearLayout.getChildAt(0), "#A0A0A0");
                    }
                }
            }
        }
    }

    /**
     * Clears all cells and all headers. Header taps in cases 1 and 2 call it before possibly
     * selecting one column.
     */
    private void unSelectCaseAll() {
        if (listViewSeating != null) {
            for (LinearLayout linearLayout : listViewSeating) {
                if (linearLayout.getTag() != null && linearLayout.getTag() instanceof Seating) {
                    Seating seating = (Seating) linearLayout.getTag();
                    seating.setSelected(false);
                    themeManager.applyBackgroundCustomColor(linearLayout.getChildAt(0), "#A0A0A0");
                }
            }
        }
        if (listViewSeatingHeaders != null) {
            for (LinearLayout linearLayout : listViewSeatingHeaders) {
                if (linearLayout.getTag() != null && linearLayout.getTag() instanceof Seating) {
                    Seating seating = (Seating) linearLayout.getTag();
                    seating.setSelected(false);
                    themeManager.applyBackgroundCustomColor(linearLayout.getChildAt(0), "#A0A0A0");
                }
            }
        }
    }

    /**
     * Clears one column, both its cells and its header, when a header tap hits an already selected
     * column in case 3.
     */
    private void unSelectCaseAsPerSeatingCode(String seatingCode) {
        if (listViewSeating != null) {
            for (LinearLayout linearLayout : listViewSeating) {
                if (linearLayout.getTag() != null && linearLayout.getTag() instanceof Seating) {
                    Seating seating = (Seating) linearLayout.getTag();
                    if (seating.getSeatingCode().equals(seatingCode)) {
                        seating.setSelected(false);
                        themeManager.applyBackgroundCustomColor(linearLayout.getChildAt(0), "#A0A0A0");
                    }
                }
            }
        }
        if (listViewSeatingHeaders != null) {
            for (LinearLayout linearLayout : listViewSeatingHeaders) {
                if (linearLayout.getTag() != null && linearLayout.getTag() instanceof Seating) {
                    Seating seating = (Seating) linearLayout.getTag();
                    if (seating.getSeatingCode().equals(seatingCode)) {
                        seating.setSelected(false);
                        themeManager.applyBackgroundCustomColor(linearLayout.getChildAt(0), "#A0A0A0");
                    }
                }
            }
        }
    }

    /**
     * Clears the cells of lastSeatingCode's column but not its header. Callers must call it before
     * moving lastSeatingCode.
     */
    private void unSelectPrevious() {
        if (listViewSeating != null) {
            for (LinearLayout linearLayout : listViewSeating) {
                if (linearLayout.getTag() != null && linearLayout.getTag() instanceof Seating) {
                    Seating seating = (Seating) linearLayout.getTag();
                    if (seating.getSeatingCode().equals(lastSeatingCode.getSeatingCode())) {
                        seating.setSelected(false);
                        themeManager.applyBackgroundCustomColor(linearLayout.getChildAt(0), "#A0A0A0");
                    }
                }
            }
        }
    }

    /**
     * For each cell of current's code in a schedule that has a remembered deselected cell,
     * deselects it unless it is the tapped cell, so the user's per-day exclusions carry over to
     * the new column. It then clears the old column and makes current the last column. Cells are
     * matched by the scheduleId that getPopulatedSeatingTimeTextView stamped on every cell.
     */
    private void unselectIfAnyUnselectedBefore(ArrayList<Seating> unSelectedSeatings, Seating current) {
        try {
            if (listViewSeating != null) {
                for (LinearLayout linearLayout : listViewSeating) {
                    if (linearLayout.getTag() != null && linearLayout.getTag() instanceof Seating) {
                        Seating inner = (Seating) linearLayout.getTag();
                        for (Seating seating1 : unSelectedSeatings) {
                            if ((seating1.getScheduleId() == inner.getScheduleId()) && inner.getSeatingCode().equals(current.getSeatingCode()) && (inner.getSeatingId() != current.getSeatingId())) {
                                inner.setSelected(false);
                                themeManager.applyBackgroundCustomColor(linearLayout.getChildAt(0), "#A0A0A0");
                            }
                        }
                    }
                }
            }
            unSelectPrevious();
            lastSeatingCode = current;
        } catch (Exception ex) {
            Utilities.log(ex);
        }
    }

    /**
     * Applies case 2's one-per-day rule: in current's schedule row, deselects every cell with a
     * different seating code. It relies on the scheduleId stamped by
     * getPopulatedSeatingTimeTextView.
     */
    private void unselectSeatingOfSameSchedule(Seating current) {
        try {
            if (listViewSeating != null) {
                for (LinearLayout linearLayout : listViewSeating) {
                    if (linearLayout.getTag() != null && linearLayout.getTag() instanceof Seating) {
                        Seating seating = (Seating) linearLayout.getTag();
                        if ((current.getScheduleId() == seating.getScheduleId()) && !seating.getSeatingCode().equals(current.getSeatingCode()) && (seating.getSeatingId() != current.getSeatingId())) {
                            seating.setSelected(false);
                            themeManager.applyBackgroundCustomColor(linearLayout.getChildAt(0), "#A0A0A0");
                        }
                    }
                }
            }
        } catch (Exception ex) {
            Utilities.log(ex);
        }
    }


    /**
     * Styles the heading and the legend labels, and attaches the confirm button's click listener,
     * so onClick only ever receives taps on txtConfirmed. The legend colours match the cell
     * colours used throughout: #66FF66 for selected, #A0A0A0 for selectable and #606060 for
     * unavailable.
     */
    @Override
    protected void applyFragmentTheme() {
        themeManager.applyH2TextStyle(txtHeading);
        themeManager.applyPrimaryFontColor(txtHeading);
        themeManager.applyPrimaryColor(txtHeading);
        themeManager.applyB2Style(txtAvailable);
        themeManager.applyB2Style(txtUnavailable);
        themeManager.applyB2Style(txtSelected);
        themeManager.applyCustomFontColor(txtSelected, "#000000");
        themeManager.applyCustomFontColor(txtUnavailable, "#000000");
        themeManager.applyCustomFontColor(txtAvailable, "#000000");
        themeManager.getColoredDrawable(getDrawable(R.drawable.ic_circle_unavailable), "#606060");
        themeManager.getColoredDrawable(getDrawable(R.drawable.ic_circle_available), "#A0A0A0");
        themeManager.getColoredDrawable(getDrawable(R.drawable.ic_circle_selected), "#66FF66");
        themeManager.applyH2TextStyle(txtMessage);
        themeManager.applyCustomFontColor(txtMessage, "#000000");
        themeManager.applyB2Style(txtConfirmed);
        themeManager.applyPrimaryColor(txtConfirmed);
        themeManager.applyCustomFontColor(txtConfirmed, theme.getFontPrimaryColor());
        txtConfirmed.setOnClickListener(this);
        themeManager.applyBackgroundColor(linToolBar);
    }

    /**
     * Flips the tapped seating's selected flag before any rule method runs, so the rules read the
     * new state from current.isSelected().
     */
    public void changeSelectionOfSeating(Seating current) {
        boolean isSelected = (current != null) && current.isSelected();
        current.setSelected(!isSelected);
    }

    /**
     * Classifies the event by its schedule count and the seating count of the first schedule only.
     * Several schedules with one seating give 1, several with more than one give 3, and a single
     * schedule with several seatings gives 2. Every other shape, including no schedules, gives 0.
     * Example: four schedules whose first has three seatings return 3.
     */
    public int checkEventType() {
        //if it Type 1 then 1 will be returned
        //if it is Type 2 then 2 will be returned
        //if it is Type 3 then 3 will be returned
        //If it is Type 4 then 0
        int type = 0;
        if (event.getSchedules() != null && event.getSchedules().size() > 1 && event.getSchedules().get(0).getSeatings() != null && event.getSchedules().get(0).getSeatings().size() == 1) {
            type = 1;
        } else if (event.getSchedules() != null && event.getSchedules().size() > 1 && event.getSchedules().get(0).getSeatings().size() > 1) {
            type = 3;
        } else if (event.getSchedules() != null && event.getSchedules().size() == 1 && event.getSchedules().get(0).getSeatings().size() > 1) {
            type = 2;
        } else if (event.getSchedules() != null && event.getSchedules().size() == 1 && event.getSchedules().get(0).getSeatings().size() == 1) {
            type = 0;
        }
        return type;
    }

    public EventDetailsFragmentExtended getCallBackFragment() {
        return callBackFragment;
    }

    /**
     * Maps the three guideline flags to a rule case. Case 1 allows a different session per day
     * only, case 2 adds sessions on different days, and case 3 also allows several sessions on one
     * day. Any other combination, including allowDifferentSessionForEachDay being false, gives 0:
     * cell taps then flip the flag without recolouring, and header taps do nothing.
     */
    public int getCaseBasedOnGuidelineProperties() {
        if ((isAllowDifferentSessionForEachDay() && !isAllowResOnDiferentSessionOnDifferentDays() && !isAllowResOnMultipleSessionOnADay())) {
            return 1;
        } else if ((isAllowDifferentSessionForEachDay() && isAllowResOnDiferentSessionOnDifferentDays() && !isAllowResOnMultipleSessionOnADay())) {
            return 2;
        } else if ((isAllowDifferentSessionForEachDay() && isAllowResOnDiferentSessionOnDifferentDays() && isAllowResOnMultipleSessionOnADay())) {
            return 3;
        } else {
            return 0;
        }
    }

    public EventExtended getEvent() {
        return event;
    }

    public EventPropertiesDetails getEventPropertiesDetails() {
        return eventPropertiesDetails;
    }

    public String getKeyFrom() {
        return keyFrom;
    }

    public ArrayList<LinearLayout> getListViewSeatingHeaders() {
        return listViewSeatingHeaders;
    }

    /**
     * Builds the date cell of a schedule row for the fixed column. It is also added to
     * listViewSeating, but its Schedule tag keeps every Seating loop from touching it. The label
     * comes from Utilities.getFormattedDate with the two patterns shown.
     */
    public View getPopulatedScheduleHeaderTextView(Schedule schedule) {
        Log.d(getTag(), "inside getPopulatedScheduleHeaderTextView: " + EventDifferentSessionDetailsFragment.class.getName());
        View view = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_item_seating_time, null);
        view.setTag(schedule);
        listViewSeating.add((LinearLayout) view);
        TextView txtSeatingTime = view.findViewById(R.id.txtSeatingTime);
        txtSeatingTime.setText(Utilities.getFormattedDate(schedule.getEventDate(), "MM/dd/yyyy", "EEE, dd MMM yy"));
        txtSeatingTime.setTag(schedule);
        themeManager.applyCustomFontColor(txtSeatingTime, "#000000");
        return view;
    }

    /**
     * Builds one bold "Seating: code" header for the top grid row and registers it in
     * listViewSeatingHeaders. Tapping it passes the header copy, not a cell, to
     * populateSeatingTimeCellsBasedOnTouchSeatingHeader.
     */
    public View getPopulatedSeatingHeaderTextView(Seating sh) {
        Log.d(getTag(), "inside getPopulatedSeatingHeaderTextView: " + EventDifferentSessionDetailsFragment.class.getName());
        View view = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_item_seating_time, null);
        sh.setHeader(true);
        view.setTag(sh);
        listViewSeatingHeaders.add((LinearLayout) view);
        TextView txtSeatingTime = view.findViewById(R.id.txtSeatingTime);
        txtSeatingTime.setText("Seating: " + sh.getSeatingCode());
        txtSeatingTime.setTypeface(null, Typeface.BOLD);
        txtSeatingTime.setTag(sh);
        themeManager.applyCustomFontColor(txtSeatingTime, "#000000");
        txtSeatingTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Seating current = (Seating) v.getTag();
                populateSeatingTimeCellsBasedOnTouchSeatingHeader(current);
            }
        });
        return view;
    }

    /**
     * Builds one seating time cell. Stamping the schedule id onto the Seating is what lets the row
     * rules know which date a cell belongs to. The cell starts lighter grey when
     * getTotalAvailableGuests is above 0 and darker grey otherwise.
     */
    public View getPopulatedSeatingTimeTextView(Seating current, Schedule schedule) {
        Log.d(getTag(), "inside getPopulatedSeatingTimeTextView: " + EventDifferentSessionDetailsFragment.class.getName());
        View view = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_item_seating_time, null);
        current.setScheduleId(schedule.getScheduleId());
        view.setTag(current);
        listViewSeating.add((LinearLayout) view);
        TextView txtSeatingTime = view.findViewById(R.id.txtSeatingTime);
        txtSeatingTime.setText(" From " + current.getStartTime() + " to " + current.getEndTime());
        current.setHeader(false);
        txtSeatingTime.setTag(current);
        if (current.getTotalAvailableGuests() > 0) {
            themeManager.applyBackgroundCustomColor(txtSeatingTime, "#A0A0A0");
        } else {
            themeManager.applyBackgroundCustomColor(txtSeatingTime, "#606060");
        }

        txtSeatingTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped view's tag is the same Seating object as the row view's tag, so a
                // change made here shows up in every listViewSeating loop.
                Seating current = (Seating) v.getTag();
                changeSelectionOfSeating(current);
                populateSeatingTimeCellsBasedOnGuidelineProperty(current);
            }
        });
        return view;
    }

    public ArrayList<Integer> getReservationSeatingIds() {
        return reservationSeatingIds;
    }

    public List<Schedule> getSchedulesHeaders() {
        return schedulesHeaders;
    }

    public List<Seating> getSeatingHeaders() {
        return seatingHeaders;
    }

    public ArrayList<Integer> getSeatingIds() {
        return seatingIds;
    }

    public Map<Integer, ArrayList<Seating>> getSeatingsForEverySchedule() {
        return seatingsForEverySchedule;
    }

    public ArrayList<Schedule> getSelectedSchedules() {
        return selectedSchedules;
    }

    public ArrayList<Seating> getSelectedSeatings() {
        return selectedSeatings;
    }

    /**
     * A one-pixel-high black line, added after each grid row.
     */
    public View getSeparatorView() {
        View view = new View(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        view.setLayoutParams(layoutParams);
        themeManager.applyBackgroundCustomColor(view, "#000000");
        return view;
    }

    public boolean isAllowDifferentSessionForEachDay() {
        return allowDifferentSessionForEachDay;
    }

    public boolean isAllowResOnDiferentSessionOnDifferentDays() {
        return allowResOnDiferentSessionOnDifferentDays;
    }

    public boolean isAllowResOnMultipleSessionOnADay() {
        return allowResOnMultipleSessionOnADay;
    }

    /**
     * Copies each cell's selected flag onto every seating in the event with the same seating id.
     * Selected ones are appended to selectedSeatings, and their schedule is added to
     * selectedSchedules without repeats. isScheduleSelected is reset for each schedule, so a
     * schedule is added only when one of its own seatings matched. Both lists are only appended to
     * here.
     */
    public void loadSynchronizeEvent() {
        try {
            if (listViewSeating != null) {
                for (LinearLayout linearLayout : listViewSeating) {
                    if (linearLayout.getTag() != null && linearLayout.getTag() instanceof Seating) {
                        Seating seating = (Seating) linearLayout.getTag();
                        for (Schedule schedule : getEvent().getSchedules()) {
                            boolean isScheduleSelected = false;
                            for (Seating seating1 : schedule.getSeatings()) {
                                if (seating.getSeatingId() == seating1.getSeatingId()) {
                                    seating1.setSelected(seating.isSelected());
                                    if (seating.isSelected()) {
                                        isScheduleSelected = true;
                                        selectedSeatings.add(seating1);
                                    }
                                }
                            }
                            if (isScheduleSelected && !selectedSchedules.contains(schedule)) {
                                selectedSchedules.add(schedule);
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            Utilities.log(ex);
        }
    }

    /**
     * Handles confirm. Repeated taps are ignored through clickedAgain and the stored click time,
     * and an empty selection is refused with a dialog. Otherwise the grid is synced into the event
     * before the callback and going back.
     */
    @Override
    public void onClick(View v) {
        if (clickedAgain()) {
            return;
        }
        setmLastClickTime(getSystemClockTime());
        switch (v.getId()) {
            case R.id.txtConfirmed:
                if (validateSelection()) {
                    if (getCallBackFragment() != null) {
                        loadSynchronizeEvent();
                        getCallBackFragment().onCallBackReceived(getEvent(), getSelectedSchedules(), getSelectedSeatings());
                        onBackPressed();
                    }
                } else {
                    showInfoDialog("You must select at least one session before you proceed to make the reservation.");
                }
                break;
        }
    }

    /**
     * The picker callbacks are not used by this screen.
     */
    @Override
    public void onClickListener(int viewId, String date, int optionID) {

    }

    /**
     * Reads the arguments: the event JSON (through GsonInstrumentation when gson is a Gson), the
     * guideline flags when a guideline exists, the event properties, entry key, reservation id and
     * access count, the last two defaulting to 0 when absent. seatingIds must be created here
     * because initViews fills it during onViewCreated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String event = getArguments().getString(Constants.KEY_EVENT);
        setEvent(!(gson instanceof Gson) ? gson.fromJson(event, EventExtended.class) : GsonInstrumentation.fromJson(gson, event, EventExtended.class));


        if (getEvent() != null && getEvent().getGuideline() != null) {
            setAllowDifferentSessionForEachDay(getEvent().getGuideline().isAllowDifferentSessionForEachDay());
            setAllowResOnMultipleSessionOnADay(getEvent().getGuideline().isAllowResOnMultipleSessionOnADay());
            setAllowResOnDiferentSessionOnDifferentDays(getEvent().getGuideline().isAllowResOnDiferentSessionOnDifferentDays());
        }

        String eventPropertiesDetails = getArguments().getString("event_properties");
        setEventPropertiesDetails(!(gson instanceof Gson) ? gson.fromJson(eventPropertiesDetails, EventPropertiesDetails.class) : GsonInstrumentation.fromJson(gson, eventPropertiesDetails, EventPropertiesDetails.class));
        setKeyFrom(getArguments().getString("KEY_FROM"));
        reservationId = getArguments().getInt("key_event_reservation_id");
        accessCount = getArguments().getInt("KEY_ACCESS_COUNT");
        // The target fragment is cast to EventDetailsFragmentExtended, so a non-null target of
        // another type would throw here.
        setCallBackFragment((EventDetailsFragmentExtended) (getTargetFragment()));
        this.seatingIds = new ArrayList<>();
    }

    /**
     * Inflates the layout and binds the ButterKnife fields, which initViews relies on in
     * onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_event_different_session, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onHidePicker(int viewId) {

    }

    @Override
    public void onShowPicker(int viewId) {

    }

    /**
     * Returns false, so touches are never consumed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public void onValueChangedListener(int viewId, String date, int action) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * First-visit default for KEY_EVENT: selects every cell whose seating code is the string "1"
     * and colours that header green. The header's selected flag is not set. lastSeatingCode ends
     * on the header copy when one exists, otherwise on the last such cell.
     */
    public void populateFirstColumnSeating() {
        Log.d(getTag(), "inside populateFirstColumnWhenNewReservation: " + EventDifferentSessionDetailsFragment.class.getName());
        try {
            if (listViewSeating != null) {
                for (LinearLayout linearLayout : listViewSeating) {
                    if (linearLayout.getTag() != null && linearLayout.getTag() instanceof Seating) {
                        Seating inner = (Seating) linearLayout.getTag();
                        if (inner.getSeatingCode().equals("1")) {
                            inner.setSelected(true);
                            themeManager.applyBackgroundCustomColor(linearLayout.getChildAt(0), "#66FF66");
                            lastSeatingCode = inner;
                        }
                    }
                }
            }
            if (listViewSeatingHeaders != null) {
                for (LinearLayout linearLayout : listViewSeatingHeaders) {
                    if (linearLayout.getTag() != null && linearLayout.getTag() instanceof Seating) {
                        Seating inner = (Seating) linearLayout.getTag();
                        if (inner.getSeatingCode().equals("1")) {
                            themeManager.applyBackgroundCustomColor(linearLayout.getChildAt(0), "#66FF66");
                            lastSeatingCode = inner;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            Utilities.log(ex);
        }
    }

    /**
     * Selects and colours every cell whose id is in reservationSeatingIds, leaving lastSeatingCode
     * on the last one found. An empty or null list selects nothing, and headers are not refreshed
     * here.
     */
    public void populateReservationSeatings() {
        Log.d(getTag(), "inside populateFirstColumnWhenNewReservation: " + EventDifferentSessionDetailsFragment.class.getName());
        try {
            if (listViewSeating != null) {
                for (LinearLayout linearLayout : listViewSeating) {
                    if (linearLayout.getTag() != null && linearLayout.getTag() instanceof Seating) {
                        Seating seating = (Seating) linearLayout.getTag();
                        if (getReservationSeatingIds() != null && (getReservationSeatingIds().size() > 0) && (getReservationSeatingIds().contains(seating.getSeatingId()))) {
                            seating.setSelected(true);
                            themeManager.applyBackgroundCustomColor(linearLayout.getChildAt(0), "#66FF66");
                            lastSeatingCode = seating;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            Utilities.log(ex);
        }
    }

    /**
     * Builds the fixed date column and the schedule rows of the grid. The invisible placeholder
     * sits beside the header row so that each date lines up with its row; it has no tag, so
     * selection loops skip it. Cells follow each schedule's own seating order, so they line up
     * under the sorted headers only when every schedule lists its seatings in that same order.
     */
    public void populateScheduleHeaderAndSeatingTimeOnView() {
        Log.d(getTag(), "inside populateScheduleHeaderAndSeatingTimeOnView: " + EventDifferentSessionDetailsFragment.class.getName());
        //Invisible placeholder cell at the top of the fixed column
        View seatingHeader = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_item_seating_time, null);
        listViewSeating.add((LinearLayout) seatingHeader);

        TextView txtSeatingTime = seatingHeader.findViewById(R.id.txtSeatingTime);
        txtSeatingTime.setText("Seating: 0");
        txtSeatingTime.setVisibility(View.INVISIBLE);
        tlFixedColumn.addView(seatingHeader);


        //Guest Schedules
        for (Schedule schedule : getSchedulesHeaders()) {
            TableRow tableRow = new TableRow(getContext());

            tlFixedColumn.addView(getPopulatedScheduleHeaderTextView(schedule));

            //Seating time cells of this schedule in the grid
            ArrayList<Seating> seatings = getSeatingsForEverySchedule().get(schedule.getScheduleId());
            for (Seating seating : seatings) {
                tableRow.addView(getPopulatedSeatingTimeTextView(seating, schedule), new TableRow.LayoutParams(1, Utilities.dpToPx(60)));
            }
            tlGridTable.addView(tableRow);
            tlGridTable.addView(getSeparatorView());
        }
    }

    /**
     * Sets header state from the cells. current's header turns green and selected only when every
     * cell of that code is selected, otherwise grey, and all other headers are greyed. Example:
     * column 2 with Mon and Tue selected but Wed not leaves header 2 grey. At most one header is
     * highlighted after each call.
     */
    public void populateSeatingHeader(Seating current) {
        //Check all header with same seating code
        boolean header = true;
        if (listViewSeating != null) {
            for (LinearLayout linearLayout : listViewSeating) {
                if (linearLayout.getTag() != null && linearLayout.getTag() instanceof Seating) {
                    Seating seating = (Seating) linearLayout.getTag();
                    if (seating.getSeatingCode().equals(current.getSeatingCode()) && !seating.isSelected()) {
                        header = false;
                    }
                }
            }
        }
        //Change UI accordingly
        if (listViewSeatingHeaders != null) {
            for (LinearLayout linearLayout : listViewSeatingHeaders) {
                if (linearLayout.getTag() != null && linearLayout.getTag() instanceof Seating) {
                    Seating seating = (Seating) linearLayout.getTag();
                    if (seating != null && seating.isHeader() && seating.getSeatingCode().equals(current.getSeatingCode())) {
                        if (header) {
                            seating.setSelected(true);
                            themeManager.applyBackgroundCustomColor(linearLayout.getChildAt(0), "#66FF66");
                        } else {
                            seating.setSelected(false);
                            themeManager.applyBackgroundCustomColor(linearLayout.getChildAt(0), "#A0A0A0");
                        }
                    } else if (seating.isHeader()) {
                        seating.setSelected(false);
                        themeManager.applyBackgroundCustomColor(linearLayout.getChildAt(0), "#A0A0A0");
                    }
                }
            }

        }
    }

    /**
     * Adds the header row as the first row of tlGridTable, followed by a separator. The headers
     * are sorted again before their views are built.
     */
    public void populateSeatingHeadersOnView() {
        Log.d(getTag(), "inside populateSeatingHeadersOnView: " + EventDifferentSessionDetailsFragment.class.getName());
        TableRow tableRow = new TableRow(getContext());
        Collections.sort(getSeatingHeaders(), Seating.SeatingCodeComparator);
        for (Seating seating : getSeatingHeaders()) {
            tableRow.addView(getPopulatedSeatingHeaderTextView(seating));
        }

        tlGridTable.addView(tableRow);
        tlGridTable.addView(getSeparatorView());
    }

    /**
     * Dispatches a cell tap to the rule for the current guideline case. Case 0 has no rule, so the
     * flag flipped by changeSelectionOfSeating stays, but the colour does not change.
     */
    public void populateSeatingTimeCellsBasedOnGuidelineProperty(Seating seating) {
        if (getCaseBasedOnGuidelineProperties() == 1) {
            changeSeatingSelectionCase1(seating);
        } else if (getCaseBasedOnGuidelineProperties() == 2) {
            changeSeatingSelectionCase2(seating);
        } else if (getCaseBasedOnGuidelineProperties() == 3) {
            changeSeatingSelectionCase3(seating);
        }
    }

    /**
     * Handles a header tap. In cases 1 and 2 the header's state is read before unSelectCaseAll
     * resets it: if it was off, its column becomes the only selection; if it was on, everything
     * ends cleared. In case 3 only that column toggles, and other columns keep their state.
     */
    public void populateSeatingTimeCellsBasedOnTouchSeatingHeader(Seating current) {
        if (getCaseBasedOnGuidelineProperties() == 1 || getCaseBasedOnGuidelineProperties() == 2) {
            boolean selected = current.isSelected();
            unSelectCaseAll();
            if (!selected) {
                selectAsPerSeatingCode(current);
            }
        } else if (getCaseBasedOnGuidelineProperties() == 3) {
            if (current.isSelected()) {
                unSelectCaseAsPerSeatingCode(current.getSeatingCode());
            } else {
                selectAsPerSeatingCode(current);
            }
        }
    }

    public void setAllowDifferentSessionForEachDay(boolean allowDifferentSessionForEachDay) {
        this.allowDifferentSessionForEachDay = allowDifferentSessionForEachDay;
    }

    public void setAllowResOnDiferentSessionOnDifferentDays(boolean allowResOnDiferentSessionOnDifferentDays) {
        this.allowResOnDiferentSessionOnDifferentDays = allowResOnDiferentSessionOnDifferentDays;
    }

    public void setAllowResOnMultipleSessionOnADay(boolean allowResOnMultipleSessionOnADay) {
        this.allowResOnMultipleSessionOnADay = allowResOnMultipleSessionOnADay;
    }

    public void setCallBackFragment(EventDetailsFragmentExtended callBackFragment) {
        this.callBackFragment = callBackFragment;
    }

    /**
     * Titles the top bar and removes the right icon, the title's click handler and its drawables.
     */
    @Override
    public void setCustomTopBar(CustomTopBar basicTopBar) {
        super.setCustomTopBar(basicTopBar);
        basicTopBar.hideRightIcon();
        basicTopBar.setTitle("Event Schedules");
        getCustomTopBar().getTitleText().setOnClickListener(null);
        setViewDrawablesLTRB(getCustomTopBar().getTitleText(), null, null, null, null);
    }

    public void setEvent(EventExtended event) {
        this.event = event;
    }

    @Override
    protected void setEventListeners() {

    }

    public void setEventPropertiesDetails(EventPropertiesDetails eventPropertiesDetails) {
        this.eventPropertiesDetails = eventPropertiesDetails;
    }

    public void setKeyFrom(String keyFrom) {
        this.keyFrom = keyFrom;
    }

    public void setListViewSeatingHeaders(ArrayList<LinearLayout> listViewSeatingHeaders) {
        this.listViewSeatingHeaders = listViewSeatingHeaders;
    }

    public void setReservationSeatingIds(ArrayList<Integer> reservationSeatingIds) {
        this.reservationSeatingIds = reservationSeatingIds;
    }

    public void setSchedulesHeaders(List<Schedule> schedulesHeaders) {
        this.schedulesHeaders = schedulesHeaders;
    }

    public void setSeatingHeaders(List<Seating> seatingHeaders) {
        this.seatingHeaders = seatingHeaders;
    }

    public void setSeatingIds(ArrayList<Integer> seatingIds) {
        this.seatingIds = seatingIds;
    }

    public void setSeatingsForEverySchedule(Map<Integer, ArrayList<Seating>> seatingsForEverySchedule) {
        this.seatingsForEverySchedule = seatingsForEverySchedule;
    }

    public void setSelectedSchedules(ArrayList<Schedule> selectedSchedules) {
        this.selectedSchedules = selectedSchedules;
    }

    public void setSelectedSeatings(ArrayList<Seating> selectedSeatings) {
        this.selectedSeatings = selectedSeatings;
    }

    /**
     * Returns true as soon as any cell is selected; headers are not counted. An exception while
     * scanning is logged and gives false unless a selected cell was already found.
     */
    public boolean validateSelection() {
        boolean anySelection = false;
        try {
            if (listViewSeating != null) {
                for (LinearLayout linearLayout : listViewSeating) {
                    if (linearLayout.getTag() != null && linearLayout.getTag() instanceof Seating) {
                        Seating inner = (Seating) linearLayout.getTag();
                        if (inner.isSelected()) {
                            anySelection = true;
                            break;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            Utilities.log(ex);
        }
        return anySelection;
    }


}
