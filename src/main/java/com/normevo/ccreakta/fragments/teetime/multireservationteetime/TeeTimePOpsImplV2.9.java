package com.normevo.ccreakta.fragments.teetime.multireservationteetime;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.teetime.Course;
import com.normevo.ccreakta.dao.teetime.CourseViewTeeTime;
import com.normevo.ccreakta.dao.teetime.LotteryReservationTeeTimeExtended;
import com.normevo.ccreakta.dao.teetime.MultiReservationViewable;
import com.normevo.ccreakta.dao.teetime.PlayerTeeTime;
import com.normevo.ccreakta.dao.teetime.ReservationTeeTimeExtended;
import com.normevo.ccreakta.dao.teetime.ResourceTeeTime;
import com.normevo.ccreakta.dao.teetime.TeeSlot;
import com.normevo.ccreakta.dao.teetime.TeeTimeManager;
import com.normevo.ccreakta.dao.teetime.TeeTimeProperties;
import com.normevo.ccreakta.dao.teetime.TeeTimeReservationRequestExtended;
import com.normevo.ccreakta.dao.teetime.TimeSlotTeeTime;
import com.normevo.ccreakta.model.BookTeeTimeDataHolder;
import com.normevo.ccreakta.model.concierge.ConciergeReservation;
import com.normevo.ccreakta.utils.Utilities;
import java.util.ArrayList;
import java.util.HashMap;

@Instrumented
public class TeeTimePOpsImplV2 implements TeeTimePOps {
    private boolean buddyEnabled;
    private boolean caddyAllowed;
    private Course course;
    private CourseViewTeeTime courseViewTeeTime;
    private ArrayList<Integer> invitations;
    private boolean lotteryReservation;
    private int maxPlayers;
    private MultiReservationViewable multiReservationViewable;
    private ArrayList<PlayerTeeTime> playerTeeTimesDisabled;
    private ArrayList<MultiReservationViewable> reservationViewables;
    private ArrayList<ResourceTeeTime> resourceTeeTimesTemp;
    private ArrayList<ResourceTeeTime> resources;
    private int selectedPlayerIndex;
    private TeeSlot teeSlot;
    private TeeTimeProperties teeTimeProperties;
    private TimeSlotTeeTime timeSlotTeeTime;
    private TeeTimeManager teeTimeManager;
    private ReservationTeeTimeExtended reservation;
    private ArrayList<ReservationTeeTimeExtended> reservationTeeTimes;
    int time;
    private HashMap<Integer, ResourceTeeTime> playerCustomResources;
    private boolean syncFlag;
    private final TeeTimeVOpsExtended vOps;
    private final boolean editReservation;

    @Override
    public void handleLinkGroup(boolean linkGroups) {
        try {
            if (reservationViewables == null) {
                return;
            } else {
                for (MultiReservationViewable viewable : reservationViewables) {
                    // Only type 1 rows that hold a lottery request get the link setting. Every row
                    // is still refreshed at its parent index, whatever its type.
                    if (viewable.getType() == 1 && viewable.getLotteryReservationTeeTimeExtended() != null) {
                        viewable.getLotteryReservationTeeTimeExtended().setLinkGroups(linkGroups);
                        // Breaking a link is switched off for each request whenever linking is
                        // changed. The break-link control is shown or hidden below, based only on
                        // the new linkGroups value.
                        viewable.getLotteryReservationTeeTimeExtended().setBreakLinkAllow(false);
                        if (linkGroups) {
                            viewable.setShowLotteryPanel(false);
                        } else {
                            // Unlinking brings the preferred-times panel back only when the
                            // tee-time properties allow it. Linking always hides the panel.
                            if (!teeTimeProperties.isHidePreferredTimesForLotteryRequest()) {
                                viewable.setShowLotteryPanel(true);

                            }

                        }
                    }
                    vOps.refreshGolfersAt(viewable.getParentIndex());
                }
                if (linkGroups) {
                    vOps.showBreakLink();
                } else {
                    vOps.hideBreakLink();
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void handleResourcesPicker(MultiReservationViewable multiReservationViewable) {
        try {
            // Arrows left open on other players are closed before this one is marked open, so at
            // most one golfer row shows an open picker arrow.
            hidePickers();
            this.resourceTeeTimesTemp = new ArrayList<>();
            // The temp list is reset before this guard, so a null player still leaves an empty
            // list rather than the entries from the previous picker.
            if (multiReservationViewable == null || multiReservationViewable.getPlayerTeeTime() == null) {
                return;
            }
            this.multiReservationViewable = multiReservationViewable;
            PlayerTeeTime pTeeTime = multiReservationViewable.getPlayerTeeTime();
            if (!editReservation) {
                // A referenceId of 0 means there is no per-player cache lookup. Only the shared
                // resources are listed then.
                if (pTeeTime != null && pTeeTime.getReferenceId() != 0) {
                    if (playerCustomResources.containsKey(pTeeTime.getReferenceId())) {
                        this.resourceTeeTimesTemp.add(playerCustomResources.get(pTeeTime.getReferenceId()));
                    }
                }
            } else {
                // When editing, a player whose resource id is 5 keeps that resource as the first
                // picker entry. It is also cached per referenceId, so later openings of the picker
                // find it through the map even if the player's resource changes.
                if (pTeeTime.getResource() != null && pTeeTime.getResource().getId() == 5) {
                    this.resourceTeeTimesTemp.add(pTeeTime.getResource());
                    if (!playerCustomResources.containsKey(pTeeTime.getReferenceId())) {
                        playerCustomResources.put(pTeeTime.getReferenceId(), pTeeTime.getResource());
                    }
                } else {
                    if (playerCustomResources.containsKey(pTeeTime.getReferenceId())) {
                        this.resourceTeeTimesTemp.add(playerCustomResources.get(pTeeTime.getReferenceId()));
                    }
                }

            }


            if (resources != null) {
                this.resourceTeeTimesTemp.addAll(resources);
            }

            // This local array shadows the resources field. From here on, "resources" means the
            // picker labels, in the same order as resourceTeeTimesTemp, so a picker position maps
            // straight back to a ResourceTeeTime.
            String[] resources = new String[this.resourceTeeTimesTemp.size()];
            int i = 0;
            for (ResourceTeeTime objResTime : this.resourceTeeTimesTemp) {
                resources[i++] = objResTime.getResourceName();

            }


            // Show the resource picker, preselecting the player's assigned resource if any
            if (multiReservationViewable.getPlayerTeeTime().getResource() != null) {
                if (this.resourceTeeTimesTemp != null && !this.resourceTeeTimesTemp.isEmpty()) {
                    ResourceTeeTime assignedResource = multiReservationViewable.getPlayerTeeTime().getResource();
                    multiReservationViewable.getPlayerTeeTime().setShowOpenArrow(true);
                    // The preselected position is the index of the first entry whose id matches
                    // the assigned resource. If nothing matches, no picker is shown on this path,
                    // yet the method still refreshes and returns.
                    for (int trt = 0; trt < this.resourceTeeTimesTemp.size(); trt++) {
                        if (assignedResource.getId() == this.resourceTeeTimesTemp.get(trt).getId()) {
                            vOps.showResourcesPicker(resources, trt);
                            break;
                        }
                    }
                    vOps.refreshGolfers();
                    return;
                }
            }
            vOps.showResourcesPicker(resources);


        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void handleTbd(MultiReservationViewable multiReservationViewable) {
        try {
            if (multiReservationViewable.getPlayerTeeTime() != null) {
                // Toggling TBD swaps the names. Setting TBD stashes the current display name in
                // tempName and shows "TBD". Clearing it restores tempName, or an empty name if
                // nothing was stashed. The flag is flipped only after the names are set, so this
                // branch reads the state from before the toggle.
                if (multiReservationViewable.getPlayerTeeTime().isToBeDecided()) {
                    if (multiReservationViewable.getPlayerTeeTime().getTempName() != null) {
                        multiReservationViewable.getPlayerTeeTime().setDisplayName(multiReservationViewable.getPlayerTeeTime().getTempName());
                    } else {
                        multiReservationViewable.getPlayerTeeTime().setDisplayName("");
                    }
                } else {
                    if (multiReservationViewable.getPlayerTeeTime().getDisplayName() != null) {
                        multiReservationViewable.getPlayerTeeTime().setTempName(multiReservationViewable.getPlayerTeeTime().getDisplayName());
                    }
                    multiReservationViewable.getPlayerTeeTime().setDisplayName("TBD");
                }
                multiReservationViewable.getPlayerTeeTime().setToBeDecided(!multiReservationViewable.getPlayerTeeTime().isToBeDecided());
                // Repaints the row of the player itself. The header row sits at the parent index
                // and players follow it in list order, so player k is at parentIndex + k + 1. For
                // example, a parent at 4 with the player third in the list gives 4 + 2 + 1 = 7. If
                // the player is not in the list, indexOf gives -1 and the parent row is repainted
                // instead.
                vOps.refreshGolfersAt(multiReservationViewable.getParentIndex() + multiReservationViewable.getReservationTeeTime().getPlayers().indexOf(multiReservationViewable.getPlayerTeeTime()) + 1);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void hidePickers() {
        try {
            boolean found = false;
            for (MultiReservationViewable multiReservationViewable : reservationViewables) {

                // Type 2 rows are player rows. Rows of other types carry no player and are
                // skipped. The list is refreshed only when an arrow was actually closed, which
                // avoids redrawing when nothing changed.
                if (multiReservationViewable.getType() == 2) {
                    if (multiReservationViewable.getPlayerTeeTime().isShowOpenArrow()) {
                        found = true;
                        multiReservationViewable.getPlayerTeeTime().setShowOpenArrow(false);
                    }
                }
            }
            if (found) {
                vOps.refreshGolfers();
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    public boolean isBuddyEnabled() {
        return buddyEnabled;
    }

    public boolean isCaddyAllowed() {
        return caddyAllowed;
    }

    public boolean isLotteryReservation() {
        return lotteryReservation;
    }

    public boolean isSyncFlag() {
        return syncFlag;
    }

    @Deprecated
    public void loadReservedMembers(int teeSLotId, int reservationId) {
        try {
            // The result is delivered in a callback. It fills the disabled players only when the
            // response is valid and holds a non-empty player list. Otherwise the previous value is
            // left unchanged.
            teeTimeManager.loadReservationByIdWithRequest(reservationId, teeSLotId, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    TeeTimeReservationRequestExtended teeTimeReservationRequest;
                    if (response.isValid()) {
                        teeTimeReservationRequest = (TeeTimeReservationRequestExtended) response.getResponse();
                        if (teeTimeReservationRequest == null || teeTimeReservationRequest.getReservationTeeTime() == null || teeTimeReservationRequest.getReservationTeeTime().getPlayers() == null || teeTimeReservationRequest.getReservationTeeTime().getPlayers().isEmpty()) {
                            return;
                        }
                        playerTeeTimesDisabled = teeTimeReservationRequest.getReservationTeeTime().getPlayers();

                    }
                }
            });
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void manageAddPlayers(boolean sameSizeCon, int index) {
        try {
            if (reservationViewables != null && !reservationViewables.isEmpty()) {
                ArrayList<Member> filledPlayers = new ArrayList<>();
                int players = 0;
                if (sameSizeCon) {
                    for (MultiReservationViewable viewable : reservationViewables) {

                        if (viewable.getType() == 2) {

                            // Java gives && higher precedence than ||. So a row counts as filled
                            // if it is a visible player with a non-empty name, or if it is a
                            // visible TBD player. The TBD branch calls getPlayerTeeTime() with no
                            // null check.
                            if (viewable.getPlayerTeeTime() != null && viewable.getPlayerTeeTime().getDisplayName() != null
                                    && (!viewable.getPlayerTeeTime().getDisplayName().isEmpty() && !viewable.getPlayerTeeTime().isHidden()) || viewable.getPlayerTeeTime().isToBeDecided() && !viewable.getPlayerTeeTime().isHidden()) {
                                filledPlayers.add(viewable.getPlayerTeeTime().getMember());
                            }
                            // Players counts every visible slot, filled or empty. filledPlayers
                            // holds only the members of slots that have a name or are TBD.
                            if (!viewable.getPlayerTeeTime().isHidden()) {
                                players += 1;
                            }

                        }
                    }
                    // When sameSizeCon is set, players are counted across all reservation rows,
                    // but the first reservation is passed as the reference whatever the index is.
                    vOps.addTeeTimePlayers(players, filledPlayers, index, teeTimeProperties, reservationTeeTimes.get(0), sameSizeCon);
                } else {
                    // Otherwise only the reservation at index is counted. A reservation with no
                    // players returns without updating the view.
                    ReservationTeeTimeExtended timeExtended = reservationTeeTimes.get(index);
                    if (timeExtended.getPlayers() == null || timeExtended.getPlayers().isEmpty()) {
                        return;
                    }

                    for (PlayerTeeTime pTeeTime : timeExtended.getPlayers()) {

                        if (pTeeTime != null && (!pTeeTime.getDisplayName().isEmpty() && !pTeeTime.isHidden())) {
                            filledPlayers.add(pTeeTime.getMember());
                        }
                        if (!pTeeTime.isHidden()) {
                            players++;
                        }
                    }
                    vOps.addTeeTimePlayers(players, filledPlayers, index, teeTimeProperties, reservationTeeTimes.get(index), sameSizeCon);
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void manageCaddyRequired(MultiReservationViewable multiReservationViewable, boolean state) {
        try {
            if (multiReservationViewable.getPlayerTeeTime() != null) {
                if (state) {
                    multiReservationViewable.getPlayerTeeTime().setCommentEditable(true);
                } else {
                    multiReservationViewable.getPlayerTeeTime().setCommentEditable(false);
                    multiReservationViewable.getPlayerTeeTime().setCaddieComment(null);
                }
                multiReservationViewable.getPlayerTeeTime().setCaddieRequired(state);
                // Uses the same row arithmetic as the TBD toggle: parent index plus the player's
                // list position plus one for the header row.
                vOps.refreshGolfersAt(multiReservationViewable.getParentIndex() + multiReservationViewable.getReservationTeeTime().getPlayers().indexOf(multiReservationViewable.getPlayerTeeTime()) + 1);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    //Default Player Slots For Lottery Reservation
    public void manageEditLotteryReservations(BookTeeTimeDataHolder teeTimeDataHolder) {
        try {
            // The cross-over option is hidden when this slot has no cross-over time slot.
            if (teeSlot.getCrossOverTimeSlot() == null) {
                vOps.hideCrossOver();
            }
            setReservationLottery(teeTimeDataHolder.getLotteryReservationTeeTimeExtended());
            setReservation(teeTimeDataHolder.getLotteryReservationTeeTimeExtended());
            maxPlayers = teeSlot.getNoOfFreePlayerSlots();

            // Both branches add the free slots to the current players. For example, 3 players with
            // 1 free slot gives 4, and 2 players with 2 free gives 4. The count is recorded as the
            // default before the zero fallback below, so the stored default can be 0.
            if (teeSlot.getNoOfFreePlayerSlots() > this.getReservation().getPlayers().size()) {
                int diff = teeSlot.getNoOfFreePlayerSlots() - this.getReservation().getPlayers().size();
                maxPlayers = (this.getReservation().getPlayers().size()) + (diff);
            } else {
                maxPlayers = this.getReservation().getPlayers().size() + teeSlot.getNoOfFreePlayerSlots();
            }
            setDefaultNoOfPlayers(maxPlayers);
            // With no players and no free slots, the cap falls back to the slot's total player
            // slots so the golfer selector is not empty.
            if (maxPlayers == 0) {
                maxPlayers = teeSlot.getPlayerSlots().size();
            }
            getMemberCustomPreferences(getMemberId());
            vOps.showCommentsLabel(getTeeTimeProperties().getNotesLabel());
            vOps.showCourseName(getCourseViewTeeTime().getCourse().getCourseName() + " Course");
            vOps.showCourseTimingInfo("Booking for " + Utilities.getFormattedDate(getCourseViewTeeTime().getDate(), "MM/dd/yyyy", "MMM dd yyyy"));
            vOps.showDate(Utilities.getFormattedDate(getCourseViewTeeTime().getDate(), "MM/dd/yyyy", "MMM dd yyyy"));
            vOps.hideLottery();
            vOps.hideLastPlayButton();
            vOps.setReserveNowText("Update Booking");
            vOps.showReservationNote(getReservation().getReservationNote());
            manageNoOfHoles(getCourse(), teeSlot);
            handleHoles(getReservation().getHoles());
            // When the golfer count is not shown, the full maximum is selected. Otherwise the
            // current player count is selected. It is passed minus one, so the view takes a
            // 0-based position. For example, 4 players selects position 3.
            selectedPlayerIndex = teeTimeProperties.getShowNumberOfGolfers() == 0 ? maxPlayers : getReservation().getPlayers().size();
            // The reservation must be in the list before createCriteria runs, so that the criteria
            // are built from it.
            reservationTeeTimes.add(reservation);
            createCriteria(timeSlotTeeTime, course, reservationTeeTimes, courseViewTeeTime);
            vOps.showDefaultNoOfGolfer(maxPlayers, selectedPlayerIndex - 1);
            if (getReservation().getMemberBuddyIds() != null && getReservation().getMemberBuddyIds().length > 0) {
                try {
                    for (int i = 0; i < getReservation().getMemberBuddyIds().length; i++) {
                        // Buddy ids come as strings. A non-numeric id throws inside the inner try,
                        // which skips manageInvitationsIdsForBuddies but lets the rest of the
                        // setup go on. Ids parsed before the failure stay in invitations.
                        if (invitations == null) {
                            invitations = new ArrayList<>();
                        }
                        String buddyId = getReservation().getMemberBuddyIds()[i];
                        invitations.add(Integer.parseInt(buddyId));
                    }
                    manageInvitationsIdsForBuddies(invitations);
                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }
            }
            vOps.enableCommentsBox();
            applyTeeTimeProperties(teeTimeProperties);

            if (getReservation().isAllowCancelReservation()) {
                ConciergeReservation reservation = new ConciergeReservation(getReservation().getReservationId());
                reservation.setShowCancelReasonPopup(getReservation().isShowCancelReasonPopup());
                reservation.setCancelReasonMandatory(getReservation().isCancelReasonMandatory());
                reservation.setAllowPartialCancelReservation(getReservation().isAllowPartialCancelReservation());
                reservation.setDisplayMessage(getReservation().getDisplayMessage() != null ? getReservation().getDisplayMessage() : "");
                reservation.setActivityType(21);
                // The lottery id is copied only when the loaded reservation is a lottery request.
                if (getReservation() instanceof LotteryReservationTeeTimeExtended) {
                    LotteryReservationTeeTimeExtended lotteryReservationTeeTimeExtended = (LotteryReservationTeeTimeExtended) getReservation();
                    if (lotteryReservationTeeTimeExtended != null) {
                        reservation.setLotteryId(lotteryReservationTeeTimeExtended.getLotteryId());
                    }
                }

                vOps.showCancelReservationButton(reservation);
                // The lottery flag is set after the button has already received this object, so
                // the view sees it only if it keeps the same instance.
                reservation.setLotteryRequest(true);
            } else {
                // Partial-cancel-only reservations get the cancel button with delete-for-everyone
                // turned off.
                if (getReservation().isAllowPartialCancelReservation()) {
                    ConciergeReservation reservation = new ConciergeReservation(getReservation().getReservationId());
                    reservation.setShowCancelReasonPopup(getReservation().isShowCancelReasonPopup());
                    reservation.setCancelReasonMandatory(getReservation().isCancelReasonMandatory());
                    reservation.setAllowPartialCancelReservation(getReservation().isAllowPartialCancelReservation());
                    reservation.setDisplayMessage(getReservation().getDisplayMessage() != null ? getReservation().getDisplayMessage() : "");
                    reservation.setActivityType(21);
                    reservation.setDeleteForEveryOneEnabled(false);
                    if (getReservation() instanceof LotteryReservationTeeTimeExtended) {
                        LotteryReservationTeeTimeExtended lotteryReservationTeeTimeExtended = (LotteryReservationTeeTimeExtended) getReservation();
                        if (lotteryReservationTeeTimeExtended != null) {
                            reservation.setLotteryId(lotteryReservationTeeTimeExtended.getLotteryId());
                        }
                    }
                    vOps.showCancelReservationButton(reservation);
                    reservation.setLotteryRequest(true);
                }
            }


            // Read-only mode applies when the viewer can neither edit nor is an invited buddy.
            // With partial cancel, the reserve button is replaced by a cancellation button.
            if (getReservation() != null && !getReservation().isEditable() && !getReservation().isViewerIsInvitedBuddy()) {
                applyViewOnlyMode();
                if (getReservation().isAllowPartialCancelReservation()) {
                    vOps.hideReserveButton();
                    vOps.showCancellationButton();
                }
            }

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void manageEditReservation(BookTeeTimeDataHolder teeTimeDataHolder) {
        try {
            if (teeSlot.getCrossOverTimeSlot() == null) {
                vOps.hideCrossOver();
            }
            setReservation(teeTimeDataHolder.getReservationTeeTimeExtended());
            // For a regular edit, the cap is always the current players plus the free slots. For
            // example, 2 players with 2 free slots gives 4.
            maxPlayers = this.getReservation().getPlayers().size() + teeSlot.getNoOfFreePlayerSlots();
            setDefaultNoOfPlayers(maxPlayers);

            // This is the same zero fallback as in the lottery edit, applied after the default
            // count has been recorded.
            if (maxPlayers == 0) {
                maxPlayers = teeSlot.getPlayerSlots().size();
            }
            getMemberCustomPreferences(getMemberId());
            vOps.showCommentsLabel(getTeeTimeProperties().getNotesLabel());
            vOps.showCourseName(getCourseViewTeeTime().getCourse().getCourseName() + " Course");
            vOps.showCourseTimingInfo("Booking for " + Utilities.getFormattedDate(getCourseViewTeeTime().getDate(), "MM/dd/yyyy", "MMM dd yyyy"));
            vOps.showDate(Utilities.getFormattedDate(getCourseViewTeeTime().getDate(), "MM/dd/yyyy", "MMM dd yyyy"));
            vOps.hideLottery();
            vOps.hideLastPlayButton();
            vOps.setReserveNowText("Update Booking");
            vOps.showReservationNote(getReservation().getReservationNote());
            manageNoOfHoles(getCourse(), teeSlot);
            handleHoles(getReservation().getHoles());
            selectedPlayerIndex = teeTimeProperties.getShowNumberOfGolfers() == 0 ? maxPlayers : getReservation().getPlayers().size();
            reservationTeeTimes.add(reservation);
            createCriteria(timeSlotTeeTime, course, reservationTeeTimes, courseViewTeeTime);
            vOps.showDefaultNoOfGolfer(maxPlayers, selectedPlayerIndex - 1);
            if (getReservation().getMemberBuddyIds() != null && getReservation().getMemberBuddyIds().length > 0) {
                try {
                    for (int i = 0; i < getReservation().getMemberBuddyIds().length; i++) {
                        if (invitations == null) {
                            invitations = new ArrayList<>();
                        }
                        String buddyId = getReservation().getMemberBuddyIds()[i];
                        invitations.add(Integer.parseInt(buddyId));
                    }
                    manageInvitationsIdsForBuddies(invitations);
                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }
            }
            vOps.enableCommentsBox();
            applyTeeTimeProperties(teeTimeProperties);

            // Unlike the lottery path, no lottery id or lottery flag is set on this cancel object.
            if (getReservation().isAllowCancelReservation()) {
                ConciergeReservation reservation = new ConciergeReservation(getReservation().getReservationId());
                reservation.setShowCancelReasonPopup(getReservation().isShowCancelReasonPopup());
                reservation.setCancelReasonMandatory(getReservation().isCancelReasonMandatory());
                reservation.setAllowPartialCancelReservation(getReservation().isAllowPartialCancelReservation());
                reservation.setDisplayMessage(getReservation().getDisplayMessage() != null ? getReservation().getDisplayMessage() : "");
                reservation.setActivityType(21);

                vOps.showCancelReservationButton(reservation);
            } else {

                if (getReservation().isAllowPartialCancelReservation()) {

                    ConciergeReservation reservation = new ConciergeReservation(getReservation().getReservationId());
                    reservation.setShowCancelReasonPopup(getReservation().isShowCancelReasonPopup());
                    reservation.setCancelReasonMandatory(getReservation().isCancelReasonMandatory());
                    reservation.setAllowPartialCancelReservation(getReservation().isAllowPartialCancelReservation());
                    reservation.setDisplayMessage(getReservation().getDisplayMessage() != null ? getReservation().getDisplayMessage() : "");
                    reservation.setActivityType(21);
                    reservation.setDeleteForEveryOneEnabled(false);
                    vOps.showCancelReservationButton(reservation);
                }

            }

            // Read-only mode uses the same rule as the lottery edit: not editable and not an
            // invited buddy.
            if (getReservation() != null && !getReservation().isEditable() && !getReservation().isViewerIsInvitedBuddy()) {
                applyViewOnlyMode();
                if (getReservation().isAllowPartialCancelReservation()) {
                    vOps.hideReserveButton();
                    vOps.showCancellationButton();

                }
            }

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }
}
