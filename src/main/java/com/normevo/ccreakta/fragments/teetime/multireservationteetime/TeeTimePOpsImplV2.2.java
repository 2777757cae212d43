package com.normevo.ccreakta.fragments.teetime.multireservationteetime;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.coredata.MemberBuddy;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.member.MemberManager;
import com.normevo.ccreakta.dao.teetime.Course;
import com.normevo.ccreakta.dao.teetime.LotteryRequestCourse;
import com.normevo.ccreakta.dao.teetime.LotteryReservationTeeTimeExtended;
import com.normevo.ccreakta.dao.teetime.LotteryReservationTime;
import com.normevo.ccreakta.dao.teetime.LotteryTime;
import com.normevo.ccreakta.dao.teetime.MultiReservationViewable;
import com.normevo.ccreakta.dao.teetime.PlayerTeeTime;
import com.normevo.ccreakta.dao.teetime.ReservationTeeTimeExtended;
import com.normevo.ccreakta.dao.teetime.ResourceTeeTime;
import com.normevo.ccreakta.dao.teetime.TeeSlot;
import com.normevo.ccreakta.dao.teetime.TeeTimeData;
import com.normevo.ccreakta.dao.teetime.TeeTimeManager;
import com.normevo.ccreakta.dao.teetime.TeeTimeProperties;
import com.normevo.ccreakta.dao.teetime.TimeSlotTeeTime;
import com.normevo.ccreakta.model.BookTeeTimeDataHolder;
import com.normevo.ccreakta.model.chat.ModuleBuddiesSearchTeeTime;
import com.normevo.ccreakta.model.concierge.ConciergeReservation;
import com.normevo.ccreakta.model.member.MemberCustomPreferences;
import com.normevo.ccreakta.utils.Utilities;
import java.util.ArrayList;
import java.util.HashMap;

@Instrumented
public class TeeTimePOpsImplV2 implements  TeeTimePOps {
    int time;
    private Course course;
    private TeeSlot teeSlot;
    private TeeTimeData teeTimeData;
    private final boolean editReservation;
    private boolean lottery;
    private int maxPlayers;
    private final boolean fromSheet;
    private int selectedPlayerIndex;
    private boolean hideLastReservations;
    private ArrayList<MultiReservationViewable> reservationViewables;
    private ArrayList<TimeSlotTeeTime> timeSlotTeeTimes;
    private ArrayList<PlayerTeeTime> playerTeeTimes;
    private ArrayList<ResourceTeeTime> customResources;
    private ArrayList<MemberCustomPreferences> customPreferences;
    private ArrayList<LotteryTime> alternateLotteryTimes;
    private ArrayList<String> selectedTimings;
    private final TeeTimeVOpsExtended vOps;
    private final BookTeeTimeDataHolder bookTeeTimeDataHolder;
    private ArrayList<Course> courses;
    private TeeTimeProperties teeTimeProperties;
    private ReservationTeeTimeExtended reservation;
    private TeeTimeManager teeTimeManager;
    private HashMap<Integer, ResourceTeeTime> playerCustomResources;
    private MemberManager memberManager;

    private void convertReservationsToViewable(ArrayList<ReservationTeeTimeExtended> reservations, boolean applyTeeSlotCriteria) {
        try {
            reservationViewables = new ArrayList<>();
            for (int counter = 0; counter < reservations.size(); counter++) {
                MultiReservationViewable viewable;
                // selectedPlayerIndex is treated as 1-based and shifted to 0-based here. counter
                // becomes the reservation index that the lottery branches later use to look up
                // reservations and alternateLotteryTimes.
                viewable = new MultiReservationViewable(reservations.get(counter), maxPlayers, selectedPlayerIndex - 1, counter);
                // Header rows and the golfer rows that follow them share one flat list.
                // parentIndex is the header's own position in that list, read before add, so the
                // first reservation gets 0 and the next header gets 1 plus the first one's player
                // count.
                viewable.setParentIndex(reservationViewables.size());
                reservationViewables.add(viewable);
                // With exactly one reservation, the selector above the list is hidden and this
                // card is always shown expanded. The cross button is removed when editing, so the
                // only reservation can't be dropped.
                if (reservations.size() == 1) {
                    vOps.hideTopView();
                    viewable.setHidden(false);
                    if (editReservation)
                        viewable.setImgCross(false);
                    if (fromSheet)
                        viewable.setShowBackButton(true);
                    else {
                        viewable.setShowBackButton(false);
                    }
                }
                if (teeTimeProperties.getShowNumberOfGolfers() == 0) {
                    viewable.setShowIndividualHeader(false);
                }
                if (teeTimeProperties.isHidePreferredTimesForLotteryRequest()) {
                    viewable.setShowLotteryPanel(false);
                }
                if (teeSlot.getTeeSlotType() == 7) {
                    //Show cross-over time when linked course ids exist

                    if (teeTimeData != null && !Utilities.isObjectNullOrEmpty(teeTimeData.getLotteryLinkedCourseIds()))
                        viewable.setShowCrossOverTime(true);
                    else
                        viewable.setShowCrossOverTime(false);
                }
                for (PlayerTeeTime playerTeeTime : reservations.get(counter).getPlayers()) {
                    // Type 2 marks a golfer row. It keeps a reference to its parent reservation so
                    // that edits to the row reach the same PlayerTeeTime object.
                    MultiReservationViewable golfer = new MultiReservationViewable(2, playerTeeTime, reservations.get(counter), maxPlayers, selectedPlayerIndex - 1);
                    golfer.setParentIndex(viewable.getParentIndex());
                    reservationViewables.add(golfer);
                }
            }
            if (reservationViewables != null && !reservationViewables.isEmpty()) {
                vOps.showMultiReservations(reservationViewables);
            }
            if (editReservation) {
                if (getReservation().getReservationDate() != null) {
                    checkForTdbPlayersForEdit(teeTimeProperties, Utilities.getDateFromCustomFormat(getReservation().getReservationDate(), "MM/dd/yyyy"));
                }
            } else {
                if (getCourseViewTeeTime().getDate() != null) {
                    if (teeSlot.getTeeSlotType() == 7) {
                        // A lottery request (tee slot type 7) reuses the regular TBD and
                        // mandatory-member rules. The lottery-specific settings are copied over
                        // them first, so checkForTdbPlayers has to run after this copy.
                        teeTimeProperties.setMakeEmptyRowsTBDorAdditionalGuestOnline(teeTimeProperties.getMakeEmptyRowsAdditionalGuestOrRemoveRows());
                        teeTimeProperties.setMemberOrGuestMandatoryForReservation(teeTimeProperties.isMemberOrGuestMandatoryForLotteryRequest());
                    }
                    checkForTdbPlayers(teeTimeProperties, Utilities.getDateFromCustomFormat(getCourseViewTeeTime().getDate(), "MM/dd/yyyy"));
                }
            }
            vOps.showTitleText("Book TeeTime");
            // A lottery slot with no existing lottery reservation means a new request. The status
            // texts are set on the reservations themselves, so every player row shows the request
            // as pending.
            if (teeSlot.getTeeSlotType() == 7 && getReservationLottery() == null) {
                lottery = true;
                vOps.setReserveNowText("Create Request");
                vOps.showTitleText("Create Request");
                vOps.showLotteryView();
                for (ReservationTeeTimeExtended reservation : reservations) {
                    reservation.setStatusText("Pending");
                    for (PlayerTeeTime player : reservation.getPlayers()) {
                        player.setStatusText("Requested for Tee Time");
                    }
                }
                int index = 0;
                if (!teeTimeProperties.isAllowMultipleTimesInALotteryRequest() && teeTimeProperties.isAllowEarliestAndLatestTimeInRequest()) {
                    for (MultiReservationViewable multiReservation : reservationViewables) {
                        if (multiReservation.getType() == 1) {
                            if (alternateLotteryTimes != null && !alternateLotteryTimes.isEmpty()) {
                                ReservationTeeTimeExtended reservationTeeTimeExtended = reservations.get(multiReservation.getReservationIndex());
                                LotteryReservationTeeTimeExtended reservationTeeTime = new LotteryReservationTeeTimeExtended(reservationTeeTimeExtended);
                                multiReservation.setLotteryReservationTeeTimeExtended(reservationTeeTime);
                                ArrayList<LotteryReservationTime> times = new ArrayList<>();
                                // Uses reservationIndex to pick the alternate time, so
                                // alternateLotteryTimes needs an entry for every reservation
                                // shown. The trailing 2 is the priority, and the edit path below
                                // searches for priority 2 when it restores the earliest/latest
                                // window.
                                LotteryReservationTime time2 = new LotteryReservationTime(alternateLotteryTimes.get(multiReservation.getReservationIndex()).getEarliestRequestedTime(), alternateLotteryTimes.get(multiReservation.getReservationIndex()).getLatestRequestedTime(), 2);
                                times.add(time2);
                                if (reservationTeeTime.getLotteryCourses() != null) {
                                    for (LotteryRequestCourse lotteryRequestCourse : reservationTeeTime.getLotteryCourses()) {
                                        for (Course course : courses) {
                                            // Course names are filled in only where missing,
                                            // matched by id. The first course with a matching id
                                            // wins.
                                            if (lotteryRequestCourse.getCourseId() == course.getCourseId() && lotteryRequestCourse.getCourseName() == null) {
                                                lotteryRequestCourse.setCourseName(course.getCourseName());
                                                break;
                                            }
                                        }
                                    }
                                }
                                reservationTeeTime.setTimes(times);
                                index++;
                            }
                        }
                        multiReservation.setLotteryReservation(true);
                    }
                    // Reads element 0 without a null or empty check, unlike the loop above. A null
                    // or empty alternateLotteryTimes throws here, and the outer catch then skips
                    // the rest of the setup, including the timer and showWholeView.
                    if (alternateLotteryTimes.get(0).getEarliestRequestedTime() != null && alternateLotteryTimes.get(0).getLatestRequestedTime() != null) {
                        handleEarliestAndLatestTimings(alternateLotteryTimes.get(0).getEarliestRequestedTime(), alternateLotteryTimes.get(0).getLatestRequestedTime(), true);
                    }
                } else if (alternateLotteryTimes != null && !alternateLotteryTimes.isEmpty()) {
                    handleAlternateTimings(alternateLotteryTimes.get(0), 0, true);
                    for (MultiReservationViewable multiReservation : reservationViewables) {
                        if (multiReservation.getType() == 1) {
                            if (alternateLotteryTimes != null && !alternateLotteryTimes.isEmpty()) {
                                ReservationTeeTimeExtended reservationTeeTimeExtended = reservations.get(multiReservation.getReservationIndex());
                                LotteryReservationTeeTimeExtended reservationTeeTime = new LotteryReservationTeeTimeExtended(reservationTeeTimeExtended);
                                multiReservation.setLotteryReservationTeeTimeExtended(reservationTeeTime);
                                ArrayList<LotteryReservationTime> times = new ArrayList<>();

                                // Each selected timing becomes a single-time slot. Priority
                                // follows the list order, starting at 1.
                                if (selectedTimings != null && !selectedTimings.isEmpty()) {
                                    int counter = 1;
                                    for (String timing : selectedTimings) {
                                        LotteryReservationTime time2 = new LotteryReservationTime(timing, timing, counter);
                                        times.add(time2);
                                        reservationTeeTime.setTimes(times);
                                        counter++;
                                    }
                                }
                                if (reservationTeeTime.getLotteryCourses() != null) {
                                    for (LotteryRequestCourse lotteryRequestCourse : reservationTeeTime.getLotteryCourses()) {
                                        for (Course course : courses) {
                                            if (lotteryRequestCourse.getCourseId() == course.getCourseId() && lotteryRequestCourse.getCourseName() == null) {
                                                lotteryRequestCourse.setCourseName(course.getCourseName());
                                                break;
                                            }
                                        }
                                    }
                                }
                                index++;
                            }
                        }
                        multiReservation.setLotteryReservation(true);
                    }
                }
                // Only header rows (type 1) that got a lottery copy count toward index. Two or
                // more requests are needed before groups can be linked, so a single request never
                // shows the link controls.
                if (teeTimeProperties.getLinkLotteryRequestGroups() != null && teeTimeProperties.getLinkLotteryRequestGroups().equalsIgnoreCase("Yes") && index >= 2) {
                    vOps.showLinkGroupView();
                    vOps.showLinkGroup();
                    handleLinkGroup(true);
                }
            } else if (editReservation && getReservationLottery() != null && getReservationLottery().getLotteryId() > 0) {
                lottery = true;
                vOps.setReserveNowText("Update Request");
                vOps.showTitleText("Update Request");
                int index = 0;
                if (!teeTimeProperties.isAllowMultipleTimesInALotteryRequest() && teeTimeProperties.isAllowEarliestAndLatestTimeInRequest()) {
                    for (MultiReservationViewable multiReservation : reservationViewables) {
                        if (multiReservation.getType() == 1) {
                            if (alternateLotteryTimes != null && !alternateLotteryTimes.isEmpty()) {
                                // When editing, every header row shares the same lottery
                                // reservation object instead of a fresh copy per reservation.
                                multiReservation.setLotteryReservationTeeTimeExtended(getReservationLottery());
                                index++;
                            }
                        }
                        multiReservation.setLotteryReservation(true);
                    }
                    LotteryReservationTime priority2Time = null;
                    // If several times have priority 2, the last one wins. Its start and end are
                    // accepted only when they appear in the currently offered earliest and latest
                    // lists, so a stored time that is no longer offered leaves the window unset.
                    for (LotteryReservationTime time : getReservationLottery().getTimes()) {
                        if (time.getPriority() == 2) {
                            priority2Time = time;
                        }
                    }
                    String startTime = null;
                    String endTime = null;
                    if (priority2Time != null && alternateLotteryTimes != null) {
                        for (String timing : alternateLotteryTimes.get(0).getEarliestTimings()) {
                            if (timing.equalsIgnoreCase(priority2Time.getRequestStartTime())) {
                                startTime = timing;
                            }
                        }
                        for (String timing : alternateLotteryTimes.get(0).getLatestTimings()) {
                            if (timing.equalsIgnoreCase(priority2Time.getRequestEndTime())) {
                                endTime = timing;
                            }
                        }
                        if (startTime != null && endTime != null) {
                            handleEarliestAndLatestTimings(startTime, endTime, true);
                        }
                    } else if (alternateLotteryTimes != null && alternateLotteryTimes.get(0).getEarliestRequestedTime() != null && alternateLotteryTimes.get(0).getLatestRequestedTime() != null) {
                        handleEarliestAndLatestTimings(alternateLotteryTimes.get(0).getEarliestRequestedTime(), alternateLotteryTimes.get(0).getLatestRequestedTime(), true);
                    }
                } else {
                    if (alternateLotteryTimes != null && !alternateLotteryTimes.isEmpty()) {
                        handleAlternateTimingsEdit(alternateLotteryTimes.get(0), getReservationLottery(), true);
                        for (MultiReservationViewable multiReservation : reservationViewables) {
                            if (multiReservation.getType() == 1) {
                                if (alternateLotteryTimes != null && !alternateLotteryTimes.isEmpty()) {
                                    multiReservation.setLotteryReservationTeeTimeExtended(getReservationLottery());
                                }
                            }
                            multiReservation.setLotteryReservation(true);
                        }
                    }
                }
                if (teeTimeProperties.getLinkLotteryRequestGroups() != null && teeTimeProperties.getLinkLotteryRequestGroups().equalsIgnoreCase("Yes") && index >= 2) {
                    vOps.showLinkGroupView();
                    vOps.showLinkGroup();
                    handleLinkGroup(true);
                }
            }
            if (applyTeeSlotCriteria) {
                getTeeSlotCriteria(reservations);
            }
            if (timeSlotTeeTimes != null && !timeSlotTeeTimes.isEmpty()) {
                for (TimeSlotTeeTime timeSlotTeeTime : timeSlotTeeTimes) {
                    // Hole options are worked out only for slots whose first tee has no
                    // available-hole value yet, so hole data already loaded is left as is. An
                    // empty tees list throws on get(0).
                    if (timeSlotTeeTime.getTees() != null && (timeSlotTeeTime.getTees().get(0) != null && timeSlotTeeTime.getTees().get(0).getAvailableHole() == null)) {
                        manageNoOfHoles(course, (TeeSlot) timeSlotTeeTime.getTees().get(0));
                    }
                }
            }
            // Several time slots go through the rules check. A single slot instead shows its own
            // time, course label and date header.
            if (timeSlotTeeTimes != null && timeSlotTeeTimes.size() > 1) {
                checkForTheRules(timeSlotTeeTimes);
            } else {
                String teeSheetTime = getTimeSlotTeeTime().getTime();
                String courseName = teeSlot.getTeeOffLabel();
                String teeSheetDate = Utilities.getFormattedDate(getCourseViewTeeTime().getDate(), "MM/dd/yyyy", "EEE, MMM dd");
                vOps.showCourseTimingInfo(teeSheetTime + " Tee Off " + courseName + " " + teeSheetDate);
                vOps.showDate(Utilities.getFormattedDate(getCourseViewTeeTime().getDate(), "MM/dd/yyyy", "MMM dd yyyy"));
                if (bookTeeTimeDataHolder.getTimeSlotTeeTimes() != null && bookTeeTimeDataHolder.getTimeSlotTeeTimes().size() > 0)
                    for (TimeSlotTeeTime timeSlotTeeTime : bookTeeTimeDataHolder.getTimeSlotTeeTimes()) {
                        if (timeSlotTeeTime.getTees() != null && (timeSlotTeeTime.getTees().get(0) != null && timeSlotTeeTime.getTees().get(0).getAvailableHole() == null)) {
                            manageNoOfHoles(course, (TeeSlot) timeSlotTeeTime.getTees().get(0));
                        }
                    }
            }
            showHidePlayerResources(playerTeeTimes);
            vOps.showWholeView();
            // The hold timer starts only after the whole view is built. Any exception earlier in
            // this method means no timer is started.
            startTimer(getTeeTimeProperties().getHoldTime());
        } catch (Exception exception) {
            Utilities.log(Constants.KEY_PACKAGE, exception.getMessage());
        }
    }

    private void createCancelWholeReservation(ReservationTeeTimeExtended reservation) {
        if (reservation != null) {
            try {
                ConciergeReservation reservationToProcess = new ConciergeReservation(reservation.getReservationId().intValue());
                reservationToProcess.setShowCancelReasonPopup(reservation.isShowCancelReasonPopup());
                reservationToProcess.setCancelReasonMandatory(reservation.isCancelReasonMandatory());
                reservationToProcess.setAllowPartialCancelReservation(false);
                // This checks the passed reservation's message but copies it from
                // getReservation(). Those two are not guaranteed to be the same object.
                reservationToProcess.setDisplayMessage(reservation.getDisplayMessage() != null ? getReservation().getDisplayMessage() : "");
                // 21 is the activity type used for tee-time cancellation. Partial cancel and
                // delete-for-everyone are always off, so the whole reservation is cancelled.
                reservationToProcess.setActivityType(21);
                reservationToProcess.setDeleteForEveryOneEnabled(false);
                vOps.handleCancellationDialog(reservationToProcess);
            } catch (Exception exception) {
                Utilities.log(Constants.KEY_PACKAGE, exception.getMessage());
            }
        }
    }

    private void doNotShowLastReservations() {
        try {
            vOps.hideLastPlayButton();
            // The flag is set before the empty check, so the preference stays in effect for
            // reservation rows built later even when there is nothing to refresh now.
            this.hideLastReservations = true;
            if (reservationViewables == null || reservationViewables.isEmpty()) {
                return;
            }
            boolean refresh = false;
            // Only header rows (type 1) carry the last-reservations option. The list is refreshed
            // once, and only when at least one row changed.
            for (MultiReservationViewable multiReservation : reservationViewables) {
                if (multiReservation.getType() == 1) {
                    multiReservation.setShowLastReservations(false);
                    refresh = true;
                }
            }
            if (refresh)
                vOps.refreshGolfers();
        } catch (Exception exception) {
            Utilities.log(Constants.KEY_PACKAGE, exception.getMessage());
        }
    }

    private ArrayList<MemberBuddy> getBuddiesFromSearch(ModuleBuddiesSearchTeeTime searchBuddies) {
        try {
            ArrayList<MemberBuddy> memberBuddies = new ArrayList<>();
            // Order of the result is module-and-type matches, then module matches, then others.
            // Null or empty groups are skipped. It returns null only if an exception is thrown.
            if (searchBuddies.getModuleAndTypeMatchingBuddies() != null && !searchBuddies.getModuleAndTypeMatchingBuddies().isEmpty()) {
                memberBuddies.addAll(searchBuddies.getModuleAndTypeMatchingBuddies());
            }
            if (searchBuddies.getModuleMatchingBuddies() != null && !searchBuddies.getModuleMatchingBuddies().isEmpty()) {
                memberBuddies.addAll(searchBuddies.getModuleMatchingBuddies());
            }
            if (searchBuddies.getOtherBuddies() != null && !searchBuddies.getOtherBuddies().isEmpty()) {
                memberBuddies.addAll(searchBuddies.getOtherBuddies());
            }
            return memberBuddies;
        } catch (Exception exception) {
            Utilities.log(Constants.KEY_PACKAGE, exception.getMessage());
        }
        return null;
    }

    private PlayerTeeTime getDefaultBillReservee() {
        return convertMemberToPlayerTeeTime(getMember());
    }

    private boolean getMaxNoOfActivePlayers(ArrayList<PlayerTeeTime> playerTeeTimes) {
        int counter = 0;
        try {
            for (PlayerTeeTime playerTeeTime : playerTeeTimes) {
                if (!playerTeeTime.isHidden()) {
                    counter++;
                }
            }
        } catch (Exception exception) {
            Utilities.log(Constants.KEY_PACKAGE, exception.getMessage());
        }
        // True only when more than one player row is visible. A null list is caught and counts as
        // zero.
        return counter > 1;
    }

    private void getMemberCustomPreferences(int memberId) {
        try {
            memberManager.getCustomMemberSettings(memberId,
                    new OnFetchData() {

                        @Override
                        public void receivedData(Response response) {
                            try {
                                if (response.isValid()) {
                                    // The response is cast without checking its type. Module 21
                                    // preferences become player-owned resources appended to
                                    // customResources, which must already exist.
                                    customPreferences = (ArrayList<MemberCustomPreferences>) response.getResponse();
                                    if (customPreferences != null && !customPreferences.isEmpty()) {
                                        for (MemberCustomPreferences preference : customPreferences) {
                                            if (preference.getPreferenceModule() == 21) {
                                                ResourceTeeTime resource = new ResourceTeeTime();
                                                resource.setResourceName(preference.getPreferenceValue());
                                                resource.setId(ResourceTeeTime.RESOURSE_OWNER_TYPE_PLAYER);
                                                resource.setOwnerId(preference.getMemberId());
                                                customResources.add(resource);
                                            }
                                        }
                                        // The default resource is applied only for new bookings,
                                        // so an edited reservation keeps its stored resources.
                                        // Only the first row belonging to the current member gets
                                        // the first custom resource.
                                        if (customResources != null && !customResources.isEmpty() && !editReservation && reservationViewables != null && !reservationViewables.isEmpty()) {
                                            for (MultiReservationViewable multiReservation : reservationViewables) {
                                                if (multiReservation.getPlayerTeeTime() != null && multiReservation.getPlayerTeeTime().getReferenceId() == getMemberId()) {
                                                    multiReservation.getPlayerTeeTime().setResource(customResources.get(0));
                                                    vOps.refreshGolfers();
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (Exception exception) {
                                Utilities.log(Constants.KEY_PACKAGE, exception.getMessage());
                            }
                        }
                    }
            );
        } catch (Exception exception) {
            Utilities.log(Constants.KEY_PACKAGE, exception.getMessage());
        }
    }

    private void getPrivateResource(final PlayerTeeTime playerTeeTime, final Member member, final Course course, final int refreshIndex) {
        try {
            if (playerTeeTime != null && playerTeeTime.getReferenceId() > 0 && getReservation() != null) {

                // Converts the reservation date to the yyyy-MM-dd format that the cart lookup
                // takes.
                String reservationDate =  Utilities.getFormattedDate(getReservation().getReservationDate(), "MM/dd/yyyy", "yyyy-MM-dd");

                teeTimeManager.getMemberInterestCart(playerTeeTime.getReferenceId(), course.getCourseId(), reservationDate,
                        new OnFetchData() {

                            @Override
                            public void receivedData(Response response) {
                                try {

                                    // The cast happens before the null check. A non-string
                                    // response throws, and the exception is logged here.
                                    String resource = (String) response.getResponse();
                                    if (response.getResponse() != null) {
                                        ResourceTeeTime resourcePlayer = new ResourceTeeTime(5, resource);

                                        playerTeeTime.setResource(resourcePlayer);

                                        // A refreshIndex of -1 refreshes every golfer row. Any
                                        // other value refreshes only that row.
                                        if (refreshIndex == -1)
                                            vOps.refreshGolfers();
                                        else
                                            vOps.refreshGolfersAt(refreshIndex);

                                        // The first resource fetched for a member is cached and
                                        // never overwritten by later fetches.
                                        if (!playerCustomResources.containsKey(playerTeeTime.getReferenceId()))
                                            playerCustomResources.put(playerTeeTime.getReferenceId(), resourcePlayer);
                                    }
                                } catch (Exception exception) {
                                    Utilities.log(Constants.KEY_PACKAGE, exception.getMessage());
                                }
                            }
                        }
                );
            }
        } catch (Exception exception) {
            Utilities.log(Constants.KEY_PACKAGE, exception.getMessage());
        }
    }

}
