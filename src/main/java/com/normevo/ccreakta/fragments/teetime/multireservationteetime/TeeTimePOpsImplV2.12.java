package com.normevo.ccreakta.fragments.teetime.multireservationteetime;

import android.os.Handler;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.MemberBuddy;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.teetime.Course;
import com.normevo.ccreakta.dao.teetime.CourseResourceSearchCriteria;
import com.normevo.ccreakta.dao.teetime.CourseViewTeeTime;
import com.normevo.ccreakta.dao.teetime.LotteryCriteria;
import com.normevo.ccreakta.dao.teetime.LotteryReservationTeeTimeExtended;
import com.normevo.ccreakta.dao.teetime.MultiReservationViewable;
import com.normevo.ccreakta.dao.teetime.ReservationTeeTimeExtended;
import com.normevo.ccreakta.dao.teetime.ResourceTeeTime;
import com.normevo.ccreakta.dao.teetime.SheetRequestHeader;
import com.normevo.ccreakta.dao.teetime.TeeSlot;
import com.normevo.ccreakta.dao.teetime.TeeTimeData;
import com.normevo.ccreakta.dao.teetime.TeeTimeManager;
import com.normevo.ccreakta.dao.teetime.TeeTimeMultiReservationRequest;
import com.normevo.ccreakta.dao.teetime.TeeTimeProperties;
import com.normevo.ccreakta.dao.teetime.TimeSlotTeeTime;
import com.normevo.ccreakta.utils.Utilities;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

/**
 * Presenter logic for the multi-reservation tee time screen: holds the booking state and drives
 * the view through vOps. It implements TeeTimePOps.
 */
@Instrumented
public class TeeTimePOpsImplV2 implements TeeTimePOps {

    private final TeeTimeVOpsExtended vOps;

    private TeeTimeManager teeTimeManager;

    //Models
    private ArrayList<TimeSlotTeeTime> timeSlotTeeTimes;
    private ArrayList<ResourceTeeTime> resources;
    private TeeTimeProperties teeTimeProperties;
    private Course course;
    private CourseViewTeeTime courseViewTeeTime;
    private ReservationTeeTimeExtended reservation;
    private TimeSlotTeeTime timeSlotTeeTime;
    private TeeTimeData teeTimeData;
    private ArrayList<LotteryCriteria> lotteryCriterias;
    private ReservationTeeTimeExtended reservationTeeTime;
    private ArrayList<MultiReservationViewable> reservationViewables;
    private TeeTimeMultiReservationRequest teeTimeReservationRequest;
    private ArrayList<ReservationTeeTimeExtended> lastReservations;
    private ArrayList<MemberBuddy> memberGuests;
    private ArrayList<Integer> invitations;
    private MultiReservationViewable multiReservationViewable;
    private ArrayList<ReservationTeeTimeExtended> reservationTeeTimes;
    private LotteryReservationTeeTimeExtended reservationLottery;


    private SheetRequestHeader sheetRequestHeader;
    private CourseResourceSearchCriteria courseResourceSearchCriteria;
    private String defaultResourceLabel;
    private String parentRowTime;
    private int selectedPlayerIndex;
    private TeeSlot teeSlot;
    private int noOfConsectiveSlots;
    private int selectedHoles;
    private String reservationNote;

    //Variables
    private Date selectedDate;
    private String selectedEarliestTime;
    private String selectedLatestTime;

    private boolean buddyEnabled;
    private boolean caddyAllowed;
    private boolean membersloaded;
    private boolean lottery;
    private boolean lotteryReservation;

    private int defaultNoOfPlayers;
    private int memberId;

    private int DEFAULT_TIME;
    private Handler handlerCountDown;
    private Runnable runnable;
    private boolean syncFlag;
    private boolean timeOut;
    int seconds;
    int time;

    /**
     * Builds the list of slots to reserve. When consecutive slot indexes are given, it adds one
     * copy of the slot for each selected tee index. Otherwise it falls back to the single selected
     * slot.
     */
    @Override
    public void prepareConsectiveReservation(TeeTimeData teeTimeData, CourseViewTeeTime courseViewTeeTime) {
        try {
            // A non-null index map means several consecutive slots or tees were chosen. Null means
            // a single selection.
            if (teeTimeData.getConsecutiveSlotsIndex() != null) {
                try {
                    // Copies the slots into a new list and sets it back on the course view. Later
                    // code reads slots by index from this list.
                    ArrayList<TimeSlotTeeTime> actualTimeSlots = new ArrayList<TimeSlotTeeTime>();
                    for (int i = 0; i < courseViewTeeTime.getTimeSlotsTeeTime().size(); i++) {
                        actualTimeSlots.add(courseViewTeeTime.getTimeSlotsTeeTime().get(i));
                    }
                    courseViewTeeTime.setTimeSlotsTeeTime(actualTimeSlots);

                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }
                Iterator<Map.Entry<Integer, ArrayList<Integer>>> itr = teeTimeData.getConsecutiveSlotsIndex()
                        .entrySet().iterator();
                // Each entry maps a time slot index to the tee indexes chosen in that slot. A
                // failure on one entry is logged and the loop moves on to the next.
                while (itr.hasNext()) {
                    try {
                        Map.Entry<Integer, ArrayList<Integer>> entry = itr.next();
                        Utilities.logSystem(entry.getKey() + " = " + entry.getValue());
                        int index = entry.getKey();

                        // Slot indexes past the end of the list are skipped silently.
                        if (index < courseViewTeeTime.getTimeSlotsTeeTime().size()) {
                            TimeSlotTeeTime slotTeeTime = courseViewTeeTime.getTimeSlotsTeeTime().get(index);
                            ArrayList<Integer> arrayTee = entry.getValue();
                            // Skips entries with no tee indexes and slots that have no tees, so
                            // get(nextTee) below is never called on an empty list.
                            if (arrayTee == null || arrayTee.size() <= 0 || slotTeeTime.getTees().size() <= 0) {
                                continue;
                            }
                            Iterator<Integer> itrTee = arrayTee.iterator();
                            ArrayList<TeeSlot> tmpTees = new ArrayList<TeeSlot>();
                            // tmpTees is cleared on each pass because it is reused for every copy.
                            // Each copy ends up holding exactly one tee.
                            while (itrTee.hasNext()) {
                                tmpTees.clear();
                                // The copy is added to timeSlotTeeTimes before the tee index is
                                // checked. An out-of-range tee index therefore still adds a slot,
                                // and that slot keeps the full tee list copied from the original.
                                TimeSlotTeeTime tmpSlots = new TimeSlotTeeTime(slotTeeTime);
                                this.timeSlotTeeTimes.add(tmpSlots);
                                int nextTee = itrTee.next();
                                if (nextTee < slotTeeTime.getTees().size()) {
                                    tmpTees.add(slotTeeTime.getTees().get(nextTee));
                                    tmpSlots.getTees().clear();
                                    tmpSlots.getTees().addAll(tmpTees);
                                }
                            }
                        }
                    } catch (Exception e) {
                        Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                    }
                }
            } else {
                if (this.timeSlotTeeTimes != null && teeTimeData != null
                        && teeTimeData.getSelectedSlot() != null) {
                    // This branch only runs when a slot was already set. It then replaces the
                    // whole list with the newly selected slot.
                    if (timeSlotTeeTime != null) {
                        this.timeSlotTeeTimes.clear();
                        this.timeSlotTeeTime = teeTimeData.getSelectedSlot();
                        this.timeSlotTeeTimes.add(timeSlotTeeTime);
                        teeSlot = teeTimeData.getSelectedTee();
                        // Example: a time of "08:30 AM" and a tee label of "Tee 1" show as "08:30
                        // AM Tee 1".
                        String time = getTimeSlotTeeTime().getTime();
                        String teetitle = teeSlot.getTeeOffLabel();
                        vOps.showCourseTimingInfo(time + " " + teetitle);

                        // Example: a date of "03/07/2024" shows as "Mar 07 2024".
                        String dateSlot = Utilities.getFormattedDate(getCourseViewTeeTime().getDate(),
                                "MM/dd/yyyy", "MMM dd yyyy");
                        vOps.showDate(dateSlot);
                    }
                } else {
                    // No selected slot was provided, so the current slot is appended to whatever
                    // the list already holds.
                    if (teeTimeData != null && timeSlotTeeTime != null && timeSlotTeeTimes != null) {
                        this.timeSlotTeeTimes.add(timeSlotTeeTime);
                    }
                }
            }

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Checks empty player rows according to the course properties, then books the tee time.
     */
    @Override
    public void reserve() {

        // Booking is blocked only when a member or guest is mandatory. In the other branches the
        // return value of the checks is ignored, and booking always goes ahead.
        if (getTeeTimeProperties().isMemberOrGuestMandatoryForReservation()) {
            boolean isEmpty = checkForEmptyGuest();
            if (isEmpty) {
                vOps.showMessage("Please add all players");
                return;
            }
        } else {
            // A setting of 2 sends empty rows to checkEmptyTbd. A setting of 1 sends them to
            // checkForEmptyGuest. Any other value skips both checks.
            if (getTeeTimeProperties().
                    getMakeEmptyRowsTBDorAdditionalGuestOnline() == 2) {
                checkEmptyTbd();
            } else {
                if (getTeeTimeProperties().
                        getMakeEmptyRowsTBDorAdditionalGuestOnline() == 1) {
                    checkForEmptyGuest();
                }
            }
        }

        onBookTeeTime();
    }

    public void setBuddyEnabled(boolean buddyEnabled) {
        this.buddyEnabled = buddyEnabled;
    }

    public void setCaddyAllowed(boolean caddyAllowed) {
        this.caddyAllowed = caddyAllowed;
    }

    public void setCourse(Course course) {
        this.course = course;
    }

    public void setCourseResourceSearchCriteria(CourseResourceSearchCriteria courseResourceSearchCriteria) {
        this.courseResourceSearchCriteria = courseResourceSearchCriteria;
    }

    public void setCourseViewTeeTime(CourseViewTeeTime courseViewTeeTime) {
        this.courseViewTeeTime = courseViewTeeTime;
    }

    public void setDefaultNoOfPlayers(int defaultNoOfPlayers) {
        this.defaultNoOfPlayers = defaultNoOfPlayers;
    }

    public void setDefaultResourceLabel(String defaultResourceLabel) {
        this.defaultResourceLabel = defaultResourceLabel;
    }

    @Override
    public void setGuests(ArrayList<MemberBuddy> members) {
        try {
            this.memberGuests = members;
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Stores the IDs and also passes them on to the buddy invitation handling. setInvitations only
     * stores them.
     */
    @Override
    public void setInvitationIds(ArrayList<Integer> inviteIds) {
        try {
            invitations = inviteIds;
            manageInvitationsIdsForBuddies(inviteIds);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    public void setInvitations(ArrayList<Integer> invitations) {
        this.invitations = invitations;
    }

    public void setLastReservations(ArrayList<ReservationTeeTimeExtended> lastReservations) {
        this.lastReservations = lastReservations;
    }

    public void setLotteryCriterias(ArrayList<LotteryCriteria> lotteryCriterias) {
        this.lotteryCriterias = lotteryCriterias;
    }

    public void setLotteryReservation(boolean lotteryReservation) {
        this.lotteryReservation = lotteryReservation;
    }

    public void setMemberId(int id) {
        this.memberId = id;
    }

    @Override
    public void setMembersLoaded(boolean membersloaded) {
        try {
            this.membersloaded = membersloaded;
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    public void setMultiReservationViewable(MultiReservationViewable multiReservationViewable) {
        this.multiReservationViewable = multiReservationViewable;
    }

    public void setNoOfConsectiveSlots(int numOfSlotsSelected) {
        this.noOfConsectiveSlots = numOfSlotsSelected;
    }

    public void setParentRowTime(String parentRowTime) {
        this.parentRowTime = parentRowTime;
    }

    public void setReservation(ReservationTeeTimeExtended reservation) {
        this.reservation = reservation;
    }

    public void setReservationLottery(LotteryReservationTeeTimeExtended reservationLottery) {
        this.reservationLottery = reservationLottery;
    }

    public void setReservationNote(String reservationText) {
        this.reservationNote = reservationText;
    }

    /**
     * Sets the note on this presenter and on every reservation. If reservationTeeTimes is null,
     * the exception is caught and logged, but the presenter's own note has already been set.
     */
    @Override
    public void setReservationNotes(String reservationText) {
        try {
            setReservationNote(reservationText);
            for (ReservationTeeTimeExtended reservationExtended : reservationTeeTimes) {
                reservationExtended.setReservationNote(reservationText);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    public void setReservationTeeTime(ReservationTeeTimeExtended reservationTeeTime) {
        this.reservationTeeTime = reservationTeeTime;
    }

    public void setReservationTeeTimes(ArrayList<ReservationTeeTimeExtended> reservationTeeTimes) {
        this.reservationTeeTimes = reservationTeeTimes;
    }

    public void setReservationViewables(ArrayList<MultiReservationViewable> reservationViewables) {
        try {
            this.reservationViewables = reservationViewables;
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    public void setResources(ArrayList<ResourceTeeTime> resources) {
        this.resources = resources;
    }

    public void setSelectedEarliestTime(String selectedEarliestTime) {
        this.selectedEarliestTime = selectedEarliestTime;
    }

    public void setSelectedHoles(int selectedHoles) {
        this.selectedHoles = selectedHoles;
    }

    public void setSelectedLatestTime(String selectedLatestTime) {
        this.selectedLatestTime = selectedLatestTime;
    }


    public void setSelectedPlayerIndex(int selectedPlayerIndex) {
        this.selectedPlayerIndex = selectedPlayerIndex;
    }

    public void setSheetRequestHeader(SheetRequestHeader sheetRequestHeader) {
        this.sheetRequestHeader = sheetRequestHeader;

    }

    public void setSyncFlag(boolean syncFlag) {
        this.syncFlag = syncFlag;
    }

    public void setTeeSlot(TeeSlot teeSlot) {
        this.teeSlot = teeSlot;
    }

    public void setTeeTimeData(TeeTimeData teeTimeData) {
        this.teeTimeData = teeTimeData;
    }

    public void setTeeTimeProperties(TeeTimeProperties teeTimeProperties) {
        this.teeTimeProperties = teeTimeProperties;
    }

    public void setTeeTimeReservationRequest(TeeTimeMultiReservationRequest reservationRequest) {
        this.teeTimeReservationRequest = reservationRequest;
    }

    public void setTimeSlotTeeTime(TimeSlotTeeTime timeSlotTeeTime) {
        this.timeSlotTeeTime = timeSlotTeeTime;
    }

    public void setTimeSlotTeeTimes(ArrayList<TimeSlotTeeTime> timeSlotTeeTimes) {
        this.timeSlotTeeTimes = timeSlotTeeTimes;
    }

    /**
     * Runs a per-second countdown on handlerCountDown, which must already be set. Otherwise
     * postDelayed throws, and the exception is only logged.
     */
    public void startTimer(int minutes) {

        try {
            // Removes any earlier countdown so that two runnables never tick at once.
            if (handlerCountDown != null) {
                handlerCountDown.removeCallbacksAndMessages(null);
            }

            // Without a hold, DEFAULT_TIME is used and the minutes passed in are ignored. The
            // countdown is only shown when a hold is active.
            if (this.getTeeTimeProperties() != null && !this.getTeeTimeProperties().isHoldReservation()) {
                this.time = DEFAULT_TIME;
            } else {
                this.time = minutes;
            }

            // One minute is taken off up front because the seconds field supplies the partial
            // minute. Example: minutes=5 with seconds=0 makes the first tick roll over to 3
            // minutes and 59 seconds.
            this.time--;

            runnable = new Runnable() {
                @Override
                public void run() {
                    if (getTeeTimeProperties() != null && getTeeTimeProperties().isHoldReservation()) {
                        vOps.showCountDownTimer(String.format("%02d", time) + ":"
                                + String.format("%02d", seconds));
                    }
                    // When the seconds reach zero, a minute is borrowed. When the minutes go below
                    // zero, time is up: the screen is closed and the details are cleared.
                    if (TeeTimePOpsImplV2.this.seconds == 0) {
                        if (--time == -1) {
                            Utilities.logSystem("Time up");
                            seconds = 0;
                            timeOut = true;
                            vOps.navigateBack();
                            cleanDetails();
                        } else {
                            // The seconds are set to 60 and then decremented right below, so the
                            // display shows 59.
                            seconds = 60;
                        }
                    }
                    if (seconds > 0) {
                        seconds--;
                    } else {
                        seconds = 0;
                    }
                    // The runnable re-posts itself every second until it times out.
                    if (!timeOut) {
                        handlerCountDown.postDelayed(runnable, 1000);
                    }
                }
            };
            handlerCountDown.postDelayed(runnable, 1000);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

    }


    /**
     * Returns true when TBD players are not allowed yet. This applies when the selected date is
     * closer than the configured number of days, or when the slot starts within the configured
     * number of hours from now. If an exception occurs, it returns false.
     */
    public boolean tbdRestricted(TeeTimeProperties teeTimeProperties, Date date) {
        try {
            if (lotteryReservation) {
                if (teeTimeProperties.getAllowToMakeTBDOnRequestAfterDay() > 0) {
                    // The value holds a day count despite its name. It is counted from today,
                    // truncated to MM/dd/yyyy, up to selectedDate. Lottery requests use their own
                    // day threshold.
                    long hours = Utilities.computeDaysBetweenDates(Utilities.getDateFromCustomFormat(
                            Calendar.getInstance().getTime(), "MM/dd/yyyy"), selectedDate);
                    if (hours < teeTimeProperties.getAllowToMakeTBDOnRequestAfterDay()) {
                        return true;
                    }
                }
            } else {
                if (teeTimeProperties.getAllowToMakeTBDAfterDay() > 0) {
                    long hours = Utilities.computeDaysBetweenDates(Utilities.getDateFromCustomFormat(
                            Calendar.getInstance().getTime(), "MM/dd/yyyy"), selectedDate);
                    if (hours < teeTimeProperties.getAllowToMakeTBDAfterDay()) {
                        return true;
                    }
                }
            }

            // The hours rule is checked only when the day rule did not already restrict TBD. It
            // also requires a slot time.
            if (teeTimeProperties.getAllowToMakeTBDAfterHours() > 0 && timeSlotTeeTime != null && timeSlotTeeTime.getTime() != null) {
                Calendar calBackTime = Calendar.getInstance();
                calBackTime.add(Calendar.HOUR_OF_DAY, teeTimeProperties.getAllowToMakeTBDAfterHours());
                // The slot time is rebuilt from the date plus the slot's "hh:mm a" string.
                // Example: "03/07/2024 08:30 AM" is restricted if it falls at or before now plus
                // the configured hours.
                Date slotTime = Utilities.getDateFromCustomFormat(Utilities.getFormattedDateInLocalTime(date, "MM/dd/yyyy") +
                        " " + timeSlotTeeTime.getTime(), "MM/dd/yyyy hh:mm a");
                if (slotTime != null && calBackTime.getTime() != null) {
                    if (slotTime.compareTo(calBackTime.getTime()) <= 0) {
                        return true;
                    }
                }
            }

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
        return false;
    }

    /**
     * Releases the holds on all current reservations. The response is ignored.
     */
    @Override
    public void unBlockReservation() {
        try {
            TeeTimeMultiReservationRequest teeTimeMultiReservationRequest = new TeeTimeMultiReservationRequest(
                    sheetRequestHeader, reservationTeeTimes);
            teeTimeMultiReservationRequest.setLotteryRequest(lottery);
            teeTimeManager.unlockForReservationForTeeTime(teeTimeMultiReservationRequest, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                }
            });
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Releases the hold on one reservation. Unlike unBlockReservation, the lottery flag is not set
     * on the request.
     */
    @Override
    public void unblockSingleReservation(ReservationTeeTimeExtended reservation) {
        try {
            ArrayList<ReservationTeeTimeExtended> list = new ArrayList<ReservationTeeTimeExtended>();
            list.add(reservation);
            TeeTimeMultiReservationRequest teeTimeMultiReservationRequest = new TeeTimeMultiReservationRequest(
                    sheetRequestHeader, list);
            teeTimeManager.unlockForReservationForTeeTime(teeTimeMultiReservationRequest, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                }
            });
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Validates empty rows before a lottery request. It blocks only when a member or guest is
     * mandatory for lottery requests.
     */
    @Override
    public void validateLotteryReservation() {
        try {
            if (getTeeTimeProperties().isMemberOrGuestMandatoryForLotteryRequest()) {
                boolean isEmpty = checkForEmptyGuest();
                if (isEmpty) {
                    vOps.showMessage("Please add all players");
                    return;
                }
            } else {
                // With a setting of 3, empty rows go through checkForEmptyGuest, and its result is
                // ignored.
                if (teeTimeProperties.getMakeEmptyRowsAdditionalGuestOrRemoveRows() == 3) {
                    checkForEmptyGuest();
                }
            }
            onRequestLottery();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }
}
