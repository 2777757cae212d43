package com.normevo.ccreakta.fragments.teetime.multireservationteetime;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.teetime.Course;
import com.normevo.ccreakta.dao.teetime.CourseViewTeeTime;
import com.normevo.ccreakta.dao.teetime.LotteryRequestCourse;
import com.normevo.ccreakta.dao.teetime.LotteryReservationTeeTimeExtended;
import com.normevo.ccreakta.dao.teetime.LotteryTime;
import com.normevo.ccreakta.dao.teetime.MultiReservationViewable;
import com.normevo.ccreakta.dao.teetime.PlayerSlot;
import com.normevo.ccreakta.dao.teetime.PlayerTeeTime;
import com.normevo.ccreakta.dao.teetime.ReservationTeeTimeExtended;
import com.normevo.ccreakta.dao.teetime.TeeSlot;
import com.normevo.ccreakta.dao.teetime.TeeSlotProperty;
import com.normevo.ccreakta.dao.teetime.TeeTimeData;
import com.normevo.ccreakta.dao.teetime.TeeTimeProperties;
import com.normevo.ccreakta.dao.teetime.TimeSlotTeeTime;
import com.normevo.ccreakta.fragments.teetime.lotterymvp.LotteryTimeModel;
import com.normevo.ccreakta.model.BookTeeTimeDataHolder;
import com.normevo.ccreakta.utils.Utilities;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Presenter for booking one or more tee-time reservations, including lottery requests. It keeps
 * the selected golfer count, the player limits and the reservation list, and pushes every change
 * to the view through vOps. Most methods catch and log all exceptions, so a failure leaves the
 * screen partly updated instead of crashing.
 */
@Instrumented
public class TeeTimePOpsImplV2 implements TeeTimePOps {

    private final TeeTimeVOpsExtended vOps;
    private TeeSlot teeSlot;
    private TimeSlotTeeTime timeSlotTeeTime;
    private CourseViewTeeTime courseViewTeeTime;
    private ArrayList<ReservationTeeTimeExtended> reservationTeeTimes;
    private int maxPlayers;
    private int selectedPlayerIndex;
    private Course course;
    private int defaultNoOfPlayers;
    private ReservationTeeTimeExtended reservation;
    private TeeTimeProperties teeTimeProperties;
    private TeeTimeData teeTimeData;
    private ArrayList<PlayerTeeTime> playerTeeTimesDisabled;
    private ArrayList<MultiReservationViewable> reservationViewables;
    private ArrayList<TeeSlotProperty> teeSlotProperties;
    private boolean lottery;
    private final boolean editReservation;
    private ArrayList<LotteryTimeModel> lotteryTimings;
    private String earlistTiming;
    private String latestTiming;
    private MultiReservationViewable multiReservationViewableLottery;
    private HashMap<Integer, ArrayList<LotteryTimeModel>> lotteryTimeModelHashMap;
    private ArrayList<LotteryTime> alternateLotteryTimes;
    private ArrayList<Course> courses;
    private int minimumPlayers;
    int time;

    @Override
    public void manageExecutionPreference(MultiReservationViewable multiReservationViewable, int i) {
        if (multiReservationViewable != null) {
            try {

                ReservationTeeTimeExtended tempReservation = multiReservationViewable.getLotteryReservationTeeTimeExtended();
                if (tempReservation != null) {

                    // Execution preference toggles between 2 and 1. Any other value is left
                    // unchanged, and the view is still refreshed.
                    if (tempReservation.getExecutionPreference() == 2) {
                        tempReservation.setExecutionPreference(1);
                    } else if (tempReservation.getExecutionPreference() == 1) {
                        tempReservation.setExecutionPreference(2);
                        // On switching to preference 2, an empty but non-null course list gets the
                        // current course added, so the list is never empty in that mode. A null
                        // list is left null.
                        if (tempReservation.getLotteryCourses() != null && tempReservation.getLotteryCourses().isEmpty()) {
                            LotteryRequestCourse lrc = new LotteryRequestCourse(course.getCourseId(), course.getCourseName(), 1);
                            tempReservation.getLotteryCourses().add(lrc);
                        }
                    }

                    vOps.refreshGolfers();
                }
            } catch (Exception ex) {
                Utilities.log(ex);
            }
        }
    }

    @Override
    public void manageIndividualHoles(MultiReservationViewable multiReservationViewable, int selectedHoles) {
        try {
            if (multiReservationViewable.getPlayerTeeTime() != null) {
                // Tapping the hole count that is already selected flips it: 9 becomes 18 and 18
                // becomes 9. Any other tap sets the tapped value directly.
                if (multiReservationViewable.getPlayerTeeTime().getHoles() == selectedHoles && selectedHoles == 9) {
                    multiReservationViewable.getPlayerTeeTime().setHoles(18);
                } else if (multiReservationViewable.getPlayerTeeTime().getHoles() == selectedHoles && selectedHoles == 18) {
                    multiReservationViewable.getPlayerTeeTime().setHoles(9);
                } else {
                    multiReservationViewable.getPlayerTeeTime().setHoles(selectedHoles);
                }
                // The view row is the parent row plus the player's 1-based position in its
                // reservation. For example, parent index 3 and the second player (indexOf 1) gives
                // row 5. If the player is not in the list, indexOf returns -1 and only the parent
                // row is refreshed.
                int index = multiReservationViewable.getReservationTeeTime().getPlayers().indexOf(multiReservationViewable.getPlayerTeeTime()) + 1;
                vOps.refreshGolfersAt(multiReservationViewable.getParentIndex() + index);

            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    @Override
    public void manageIndividualHoles(MultiReservationViewable multiReservationViewable, boolean bool) {
        try {

            if (multiReservationViewable.getPlayerTeeTime() != null) {
                // True selects 9 holes and false selects 18. Unlike the int overload, there is no
                // toggling here.
                if (bool) multiReservationViewable.getPlayerTeeTime().setHoles(9);
                else multiReservationViewable.getPlayerTeeTime().setHoles(18);

                int index = multiReservationViewable.getReservationTeeTime().getPlayers().indexOf(multiReservationViewable.getPlayerTeeTime()) + 1;
                vOps.refreshGolfersAt(multiReservationViewable.getParentIndex() + index);
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    @Override
    public void manageLotteryIndividual(MultiReservationViewable multiReservationViewable) {

        LotteryReservationTeeTimeExtended lotteryReservationTeeTimeExtended = multiReservationViewable.getLotteryReservationTeeTimeExtended();
        // The earliest/latest dialog is used only when a request may hold a single time, earliest
        // and latest times are allowed, and this reservation has no course selection. Every other
        // case goes to the alternate-timings screen.
        if (!teeTimeProperties.isAllowMultipleTimesInALotteryRequest() && alternateLotteryTimes != null && teeTimeProperties.isAllowEarliestAndLatestTimeInRequest() && !lotteryReservationTeeTimeExtended.isCourseSelection()) {

            this.multiReservationViewableLottery = multiReservationViewable;

            if (earlistTiming != null && latestTiming != null && multiReservationViewable.getLotteryReservationTeeTimeExtended() != null && multiReservationViewable.getLotteryReservationTeeTimeExtended().getTimes() != null) {
                // Only the first requested time is read, so the times list must hold at least one
                // entry.
                String startTime = multiReservationViewable.getLotteryReservationTeeTimeExtended().getTimes().get(0).getRequestStartTime();
                String endTime = multiReservationViewable.getLotteryReservationTeeTimeExtended().getTimes().get(0).getRequestEndTime();
                // alternateLotteryTimes is indexed by reservation index, in step with the
                // reservation list.
                vOps.showEarliestAndLatestDialog(alternateLotteryTimes.get(multiReservationViewable.getReservationIndex()), multiReservationViewable.getReservationIndex(), false, startTime, endTime);
            } else {
                vOps.showMessage("Lottery timings not found");
            }
        } else if (multiReservationViewable.getLotteryReservationTeeTimeExtended() != null && multiReservationViewable.getLotteryReservationTeeTimeExtended().getTimes() != null) {
            multiReservationViewableLottery = multiReservationViewable;
            ArrayList<LotteryTimeModel> lotteryTimeModels = null;
            // The map is keyed by reservation index. The size check keeps the lookup to keys
            // expected to exist, and otherwise null models are passed on.
            if (lotteryTimeModelHashMap != null && lotteryTimeModelHashMap.size() > multiReservationViewable.getReservationIndex())
                lotteryTimeModels = lotteryTimeModelHashMap.get(multiReservationViewable.getReservationIndex());
            LotteryReservationTeeTimeExtended lotteryReservationTeeTimeExtended1 = multiReservationViewable.getLotteryReservationTeeTimeExtended();
            // Preference 2 with course selection uses the overload that also carries tee-time
            // data, the course list and the lottery reservation.
            if (lotteryReservationTeeTimeExtended.getExecutionPreference() == 2 &&
                    lotteryReservationTeeTimeExtended1.isCourseSelection()) {
                vOps.navigateToAlternateTimings(lotteryTimeModels, alternateLotteryTimes.get(multiReservationViewable.getReservationIndex()), timeSlotTeeTime, false, teeTimeData, courses, lotteryReservationTeeTimeExtended);
            } else
                vOps.navigateToAlternateTimings(lotteryTimeModels, alternateLotteryTimes.get(multiReservationViewable.getReservationIndex()), timeSlotTeeTime, false);
        } else vOps.showMessage("Lottery timings not found");
    }

    @Override
    public void manageLotteryGlobal() {

        // The global action always works on entry 0 of the alternate times and uses the
        // screen-wide earliest and latest timings, not a single reservation's times.
        if (!teeTimeProperties.isAllowMultipleTimesInALotteryRequest() && alternateLotteryTimes != null && teeTimeProperties.isAllowEarliestAndLatestTimeInRequest()) {
            if (earlistTiming != null && latestTiming != null)
                vOps.showEarliestAndLatestDialog(alternateLotteryTimes.get(0), 0, true, earlistTiming, latestTiming);
            else vOps.showMessage("Lottery timings not found");
        } else if (alternateLotteryTimes != null && !alternateLotteryTimes.isEmpty()) {
            vOps.navigateToAlternateTimings(lotteryTimings, alternateLotteryTimes.get(0), timeSlotTeeTime, true);
        } else {
            vOps.showMessage("Timings not found");
        }
    }

    @Override
    public void manageNewReservation(BookTeeTimeDataHolder bookTeeTimeDataHolder) {
        try {
            vOps.hideHoleView();
            int memberId = getMemberId();
            getMemberCustomPreferences(memberId);
            setDefaultNoOfPlayers(getCourse().getDefaultNoOfPlayers());
            maxPlayers = teeSlot.getNoOfFreePlayerSlots();
            // When the golfer count is hidden (value 0), players already booked in the slot,
            // meaning those with a positive reference id, are collected and marked as not part of
            // this reservation. The disabled list is created lazily on the first such player.
            if (teeTimeProperties.getShowNumberOfGolfers() == 0) {
                // Players already booked in the slot are shown but not part of this reservation
                for (PlayerSlot ps : teeSlot.getPlayerSlots()) {
                    if (ps != null && ps.getPlayer() != null && ps.getPlayer().getReferenceId() > 0) {
                        if (playerTeeTimesDisabled == null) {
                            playerTeeTimesDisabled = new ArrayList<>();
                        }
                        ps.getPlayer().setReservationPart(false);
                        playerTeeTimesDisabled.add(ps.getPlayer());
                    }
                }
            }
            // selectedPlayerIndex is a golfer count, not an index. It starts at the slot's free
            // places, is capped by the course default when the count is shown, and is then capped
            // by maxPlayers. For example, 3 free places and a default of 4 gives 3. The view takes
            // it zero-based, hence the -1.
            selectedPlayerIndex = teeSlot.getNoOfFreePlayerSlots();
            if (teeTimeProperties.getShowNumberOfGolfers() > 0) {
                selectedPlayerIndex = Math.min(selectedPlayerIndex, getDefaultNoOfPlayers());
            }
            if (maxPlayers < selectedPlayerIndex) {
                selectedPlayerIndex = maxPlayers;
            }
            vOps.showDefaultNoOfGolfer(maxPlayers, selectedPlayerIndex - 1);

            // More than one time slot means a consecutive booking. One new reservation is built
            // from the first tee of each slot. A single slot instead fills the existing
            // reservation from teeSlot.
            if (bookTeeTimeDataHolder.getTimeSlotTeeTimes() != null && bookTeeTimeDataHolder.getTimeSlotTeeTimes().size() > 1) {
                int c18Holes = 0;
                for (TimeSlotTeeTime slotTeeTime : bookTeeTimeDataHolder.getTimeSlotTeeTimes()) {
                    TeeSlot slot = slotTeeTime.getTees().get(0);

                    if (slot != null) {
                        ReservationTeeTimeExtended reservationTeeTime = new ReservationTeeTimeExtended();

                        if (slot.getCrossOverTimeSlot() != null) {
                            if (slot.getAvailableHole() != null && slot.getAvailableHole() == 18) {
                                if (slot.getCrossOverTimeSlot() == null) {
                                    vOps.hideCrossOver();
                                } else {
                                    vOps.showCrossOver(getCourse().getCourseName(), slot.getCrossOverTimeSlot().getCrossOverCourseName());
                                }
                            } else {
                                if (getCourse().getHoles() != 18) {
                                    vOps.hideCrossOver();
                                } else if (slot.getCrossOverTimeSlot() == null) {
                                    vOps.hideCrossOver();
                                } else {
                                    vOps.showCrossOver(getCourse().getCourseName(), slot.getCrossOverTimeSlot().getCrossOverCourseName());

                                }
                            }
                        } else {
                            vOps.hideCrossOver();
                        }
                        if (slot.getGroupBlock() != null) {
                            reservationTeeTime.setGroupId(slot.getGroupBlock().getGroupId());
                        }
                        reservationTeeTime.setReservationStartTime(slotTeeTime.getTime());
                        reservationTeeTime.setTime(slotTeeTime.getTime());
                        reservationTeeTime.setDate(getCourseViewTeeTime().getDate());
                        reservationTeeTime.setHoles(getCourse().getHoles());
                        reservationTeeTime.setAreaId(getCourse().getCourseId());
                        reservationTeeTime.setReservationDate(getCourseViewTeeTime().getDate());
                        reservationTeeTime.setCourseId(getCourse().getCourseId());
                        reservationTeeTime.setCourse(getCourse());
                        reservationTeeTime.setStatusText("Reserved");
                        reservationTeeTime.setTeeOff(slot.getTeeOff());
                        reservationTeeTime.setTeeOffLabel(slot.getTeeOffLabel());
                        reservationTeeTime.setTimeIntervalOrder(slot.getTimeIntervalOrder());
                        reservationTeeTime.setNoOfFreePlayerSlots(slot.getNoOfFreePlayerSlots());
                        reservationTeeTime.setMemberId(getMemberId());
                        if (slot.getAvailableHole() != null) {
                            // This counts the slots that report their own available hole. When
                            // every built reservation has one, the shared golfer controls are
                            // hidden.
                            c18Holes++;
                            reservationTeeTime.setAvailableHole(slot.getAvailableHole());
                        } else reservationTeeTime.setAvailableHole(course.getHoles());
                        reservationTeeTimes.add(reservationTeeTime);
                    }
                }
                if (c18Holes == reservationTeeTimes.size())
                    vOps.hideGlobalGolfers();
            } else if (teeSlot != null) {
                if (teeSlot.getCrossOverTimeSlot() != null) {
                    if (teeSlot.getAvailableHole() != null && teeSlot.getAvailableHole() == 18) {
                        if (teeSlot.getCrossOverTimeSlot() == null) {
                            vOps.hideCrossOver();
                        } else {
                            vOps.showCrossOver(getCourse().getCourseName(), teeSlot.getCrossOverTimeSlot().getCrossOverCourseName());
                        }
                    } else {
                        if (teeSlot.getCrossOverTimeSlot() == null) {
                            vOps.hideCrossOver();
                        } else {
                            // A crossover on a slot not limited to 18 sets the course to 18 holes.
                            // This must run before reservation.setHoles reads the course below.
                            getCourse().setHoles(18);
                            vOps.showCrossOver(getCourse().getCourseName(), teeSlot.getCrossOverTimeSlot().getCrossOverCourseName());
                        }
                    }
                } else {
                    vOps.hideCrossOver();
                }
                if (teeSlot.getGroupBlock() != null) {
                    reservation.setGroupId(teeSlot.getGroupBlock().getGroupId());
                }
                reservation.setReservationStartTime(getTimeSlotTeeTime().getTime());
                reservation.setTime(getTimeSlotTeeTime().getTime());
                reservation.setDate(getCourseViewTeeTime().getDate());
                reservation.setHoles(getCourse().getHoles());
                reservation.setAreaId(getCourse().getCourseId());
                reservation.setReservationDate(getCourseViewTeeTime().getDate());
                reservation.setCourseId(getCourse().getCourseId());
                reservation.setCourse(getCourse());
                reservation.setStatusText("Reserved");
                reservation.setTeeOff(teeSlot.getTeeOff());
                reservation.setTeeOffLabel(teeSlot.getTeeOffLabel());
                reservation.setTimeIntervalOrder(teeSlot.getTimeIntervalOrder());
                reservation.setNoOfFreePlayerSlots(teeSlot.getNoOfFreePlayerSlots());
                reservation.setMemberId(getMemberId());
                if (teeSlot.getAvailableHole() != null)
                    reservation.setAvailableHole(teeSlot.getAvailableHole());
                else reservation.setAvailableHole(0);
                reservationTeeTimes.add(reservation);

            }

            // The criteria are built only after the reservation list is filled, so they see every
            // slot.
            createCriteria(timeSlotTeeTime, course, reservationTeeTimes, courseViewTeeTime);

            manageNoOfHoles(getCourse(), teeSlot);

            // Showing notes label
            vOps.showCommentsLabel(getTeeTimeProperties().getNotesLabel());

            String date = "";

            vOps.showCourseName(getCourseViewTeeTime().getCourse().getCourseName() + " Course");

            // The "Booking for" date line is shown only for fewer than 2 consecutive slots.
            if (getNoOfConsectiveSlots() < 2) {
                date = Utilities.getFormattedDate(getCourseViewTeeTime().getDate(), "MM/dd/yyyy", "MMM dd yyyy");
                vOps.showCourseTimingInfo("Booking for " + date);
            } else {
                vOps.hideCourseTimingsInfo();
            }

            vOps.showDate(Utilities.getFormattedDate(getCourseViewTeeTime().getDate(), "MM/dd/yyyy", "MMM dd yyyy"));

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void manageMemberRules(final ArrayList<TeeSlotProperty> teeSlotProperties) {
        try {
            if (reservationViewables != null && teeSlotProperties != null) {
                // Rules apply only when there is exactly one slot property per reservation. A
                // row's reservation index selects its property.
                if (teeSlotProperties.size() == reservationTeeTimes.size()) {
                    for (MultiReservationViewable multiReservationViewable : reservationViewables) {
                        // Only rows of type 1 carry the player-count controls that these rules
                        // adjust.
                        if (multiReservationViewable.getType() == 1) {
                            if (teeSlotProperties.get(multiReservationViewable.getReservationIndex()).getMaxPlayers() > 0) {
                                int maxPlayer = teeSlotProperties.get(multiReservationViewable.getReservationIndex()).getMaxPlayers();
                                // A property maximum can only lower maxPlayers, never raise it.
                                // The default count follows the new limit.
                                if (maxPlayer > 0 && maxPlayer <= this.maxPlayers) {

                                    // setting max players from the slot property
                                    defaultNoOfPlayers = maxPlayer;
                                    this.maxPlayers = maxPlayer;

                                    // The selection is clamped down to the new maximum and pushed
                                    // to the row and to golfer selection.
                                    if (selectedPlayerIndex >= maxPlayer) {

                                        selectedPlayerIndex = maxPlayer;

                                        multiReservationViewable.setSelectedIndex(selectedPlayerIndex);
                                        onSelectGolfer(multiReservationViewable, selectedPlayerIndex - 1);

                                    }
                                    // Only the first reservation drives the shared golfer-count
                                    // control.
                                    if (multiReservationViewable.getReservationIndex() == 0) {
                                        vOps.showDefaultNoOfGolfer(TeeTimePOpsImplV2.this.maxPlayers, selectedPlayerIndex - 1);
                                    }
                                    multiReservationViewable.setMaxPlayer(this.maxPlayers);

                                }

                            } else {
                                // Without a property maximum, the limit becomes the number of
                                // player entries already in that reservation.
                                maxPlayers = reservationTeeTimes.get(multiReservationViewable.getReservationIndex()).getPlayers().size();
                                multiReservationViewable.setMaxPlayer(maxPlayers);
                                multiReservationViewable.setFreeSlots(teeSlotProperties.get(multiReservationViewable.getReservationIndex()).getFreePlayers());
                                if (selectedPlayerIndex > maxPlayers) {
                                    multiReservationViewable.setSelectedIndex(selectedPlayerIndex);
                                    onSelectGolfer(multiReservationViewable, selectedPlayerIndex - 1);
                                    vOps.showDefaultNoOfGolfer(this.maxPlayers, selectedPlayerIndex - 1);
                                } else {
                                    if (multiReservationViewable.getFreeSlots() > 0) {
                                        this.maxPlayers = selectedPlayerIndex + multiReservationViewable.getFreeSlots();
                                    }
                                    this.maxPlayers = teeSlotProperties.get(multiReservationViewable.getReservationIndex()).getTotalPlayers();
                                    vOps.showDefaultNoOfGolfer(this.maxPlayers, selectedPlayerIndex - 1);
                                }
                                multiReservationViewable.setMaxPlayer(maxPlayers);
                            }
                        }
                    }

                    vOps.refreshGolfers();
                }
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }

        // This block has its own try, so caddy flags and minimum rules are still applied when the
        // maximum-rule pass above fails.
        try {
            if (teeSlotProperties != null) {
                this.teeSlotProperties = teeSlotProperties;
                if (this.reservationTeeTimes != null) {
                    for (int i = 0; i < this.reservationTeeTimes.size(); i++) {

                        ReservationTeeTimeExtended reservationTeeTimeExtended = this.reservationTeeTimes.get(i);
                        if (reservationTeeTimeExtended != null && reservationTeeTimeExtended.getPlayers() != null) {
                            for (int j = 0; j < reservationTeeTimeExtended.getPlayers().size(); j++) {
                                PlayerTeeTime playerTeeTime = reservationTeeTimeExtended.getPlayers().get(j);
                                // Caddie options are shown only when the matching slot property
                                // allows them and the booking is not a lottery. Properties are
                                // matched to reservations by position.
                                playerTeeTime.setShowCaddy(teeSlotProperties.get(i).isCaddieAllow() && !lottery);
                            }
                        }
                    }
                    vOps.refreshGolfers();
                }


            }

            try {
                if (reservationViewables != null && teeSlotProperties != null) {
                    if (teeSlotProperties.size() == reservationTeeTimes.size()) {
                        for (MultiReservationViewable multiReservationViewable : reservationViewables) {
                            if (multiReservationViewable.getType() == 1) {
                                if (teeSlotProperties.get(multiReservationViewable.getReservationIndex()).getMinPlayers() > 0) {
                                    int playerMin = teeSlotProperties.get(multiReservationViewable.getReservationIndex()).getMinPlayers();
                                    // A minimum is applied only when it is positive and does not
                                    // exceed the current maximum.
                                    if (playerMin > 0 && playerMin <= this.maxPlayers) {

                                        minimumPlayers = playerMin;
                                        // A selection at or below the minimum is raised to it for
                                        // new bookings. When editing, the existing selection is
                                        // kept and the rule is only shown.
                                        if (selectedPlayerIndex <= playerMin) {
                                            if (!editReservation) {
                                                multiReservationViewable.setMinPlayer(playerMin);

                                                selectedPlayerIndex = playerMin;
                                                vOps.showMemberMinimumRule(selectedPlayerIndex);
                                                multiReservationViewable.setFreeSlots(teeSlotProperties.get(multiReservationViewable.getReservationIndex()).getFreePlayers());
                                                multiReservationViewable.setSelectedIndex(selectedPlayerIndex - 1);
                                                onSelectGolfer(multiReservationViewable, selectedPlayerIndex - 1);
                                                // As with the maximum rule, only reservation 0
                                                // updates the shared golfer-count control.
                                                if (multiReservationViewable.getReservationIndex() == 0) {
                                                    vOps.showDefaultNoOfGolfer(TeeTimePOpsImplV2.this.maxPlayers, selectedPlayerIndex - 1);
                                                }
                                            } else {
                                                vOps.showMemberMinimumRule(playerMin);
                                            }
                                        } else {
                                            vOps.showMemberMinimumRule(playerMin);
                                        }

                                    }

                                }
                            }
                        }
                        vOps.refreshGolfers();
                    }
                }
            } catch (Exception ex) {
                Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }
}
