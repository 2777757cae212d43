package com.normevo.ccreakta.fragments.teetime.multireservationteetime;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.coredata.MemberBuddy;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.teetime.Course;
import com.normevo.ccreakta.dao.teetime.LotteryRequestCourse;
import com.normevo.ccreakta.dao.teetime.LotteryReservationTeeTimeExtended;
import com.normevo.ccreakta.dao.teetime.LotteryReservationTime;
import com.normevo.ccreakta.dao.teetime.LotteryTime;
import com.normevo.ccreakta.dao.teetime.MemberSearchHolder;
import com.normevo.ccreakta.dao.teetime.MultiReservationViewable;
import com.normevo.ccreakta.dao.teetime.PlayerTeeTime;
import com.normevo.ccreakta.dao.teetime.ReservationTeeTimeExtended;
import com.normevo.ccreakta.dao.teetime.ResourceTeeTime;
import com.normevo.ccreakta.dao.teetime.TeeSlot;
import com.normevo.ccreakta.dao.teetime.TeeTimeData;
import com.normevo.ccreakta.dao.teetime.TeeTimeProperties;
import com.normevo.ccreakta.dao.teetime.TeeTimeUtils;
import com.normevo.ccreakta.dao.teetime.TimeSlotTeeTime;
import com.normevo.ccreakta.fragments.teetime.lotterymvp.LotteryTimeModel;
import com.normevo.ccreakta.utils.Utilities;
import java.util.ArrayList;
import java.util.HashMap;

@Instrumented
public class TeeTimePOpsImplV2 implements TeeTimePOps {

    private TeeTimeProperties teeTimeProperties;
    private ArrayList<LotteryTimeModel> lotteryTimings;
    private ArrayList<ReservationTeeTimeExtended> reservationTeeTimes;
    private ReservationTeeTimeExtended reservationTeeTime;
    private PlayerTeeTime selectedPlayerTeeTime;
    private MultiReservationViewable multiReservationViewable;
    private MultiReservationViewable multiReservationViewableLottery;
    private ArrayList<MultiReservationViewable> reservationViewables;
    private ArrayList<PlayerTeeTime> playerTeeTimes;
    private int selectedPlayerIndex;
    private ArrayList<ResourceTeeTime> resources;
    private ArrayList<ResourceTeeTime> resourceTeeTimesTemp;
    private ArrayList<ArrayList<Integer>> groupIds;
    private ArrayList<Integer> invitations;
    private int maxPlayers;
    private boolean groupBlockSlot;
    private Course course;
    private HashMap<Integer, ArrayList<LotteryTimeModel>> lotteryTimeModelHashMap;
    int time;
    private ArrayList<LotteryTime> alternateLotteryTimes;
    private ArrayList<String> selectedTimings;
    private ArrayList<Course> courses;
    private final boolean editReservation;
    private final TeeTimeVOpsExtended vOps;
    private ResourceTeeTime defaultResource;
    private TeeSlot teeSlot;
    private TimeSlotTeeTime timeSlotTeeTime;

    /**
     * Prepare reservation and populate it to golfer screen.
     *
     * @param teeTimeData
     */
    @Override
    public void manageReservationData(final TeeTimeData teeTimeData) {
        try {
            setTeeTimeData(teeTimeData);
            groupIds = teeTimeData.getMemberIdsForGroups();
            vOps.loadGroupInformations(groupIds, groupBlockSlot);
            loadLastReservations();

            if (teeTimeData.getLotteryTimes() != null) {
                this.alternateLotteryTimes = teeTimeData.getLotteryTimes();
            }
            if (teeTimeData.getCourseResources() != null && !teeTimeData.getCourseResources().isEmpty()) {
                setResources(teeTimeData.getCourseResources());

                // When a resource is not mandatory, a "None" entry goes first, so it is the first
                // choice shown in the picker.
                if (getResources() != null && !getCourse().isResourceMandatory()) {
                    ResourceTeeTime none = new ResourceTeeTime();
                    none.setResourceName("None");
                    resources.add(0, none);
                }
                // The default resource is looked up by name ignoring case. If no name matches,
                // defaultResource stays as it was and reset players get that value.
                if (getCourse().getDefaultResource() != null && getResources() != null) {
                    for (ResourceTeeTime resourceTeeTime : getResources()) {
                        if (resourceTeeTime.getResourceName().equalsIgnoreCase(getCourse().getDefaultResource())) {
                            defaultResource = resourceTeeTime;
                            break;
                        }
                    }
                }
                if (playerTeeTimes != null && !playerTeeTimes.isEmpty()) {
                    // hide resource which are not associated with course
                    showHidePlayerResources(playerTeeTimes);
                }
            }
            if (!editReservation) {
                if (teeTimeData.isShowConsecutiveSlotsConfirmationPoup()) {
                    vOps.showInformationDialog(teeTimeData.getConsecutiveSlotsMsg(), new OnItemClickCallback() {
                        @Override
                        public void onItemClicked(Object data) {
                            // In the confirmation path, the reservation is only prepared after the
                            // user confirms the dialog. The steps after the dialog still run right
                            // away on the data as it was before.
                            prepareConsectiveReservation(teeTimeData, getCourseViewTeeTime());
                            reservationTeeTimes = getReservations();
                            applyTeeTimeProperties(teeTimeProperties);
                        }
                    });
                } else if (teeTimeData.isPopulatedNearestSlot()) {
                    prepareConsectiveReservation(teeTimeData, getCourseViewTeeTime());
                    vOps.showMessage("Requested slot is already occupied." + "System has assigned Tee off " + teeSlot.getTeeOff() + ", " + timeSlotTeeTime.getTime() + "slot");
                } else {
                    prepareConsectiveReservation(teeTimeData, getCourseViewTeeTime());
                }
                vOps.enableCommentsBox();
                reservationTeeTimes = getReservations();
                applyTeeTimeProperties(teeTimeProperties);
            } else {
                // In edit mode, reservations are turned into viewables only when a lottery
                // reservation is present.
                if (editReservation && getReservationLottery() != null) {
                    convertReservationsToViewable(reservationTeeTimes, true);
                }
            }
            // A viewer group status of 1 hides the guest view.
            if (teeSlot != null && teeSlot.getGroupBlock() != null && teeSlot.getGroupBlock().getViewerMemberGroupStatus() == 1) {
                vOps.hideGuestView(true);
            }
            vOps.loadReservations(reservationTeeTimes);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * @param selectedResource----selected resource in picker dialog
     * @param tag---------------associated tag of clicked item
     */
    @Override
    public void manageResourcePicker(int selectedResource, String tag) {
        try {
            multiReservationViewable.getPlayerTeeTime().setResource(resourceTeeTimesTemp.get(selectedResource));
            // The golfer row follows its reservation header, so the row index is the header index
            // plus the player's position plus one. Example: header at 4 and player at position 1
            // gives row 6.
            int parentIndex = multiReservationViewable.getParentIndex() + (multiReservationViewable.getReservationTeeTime().getPlayers().indexOf(multiReservationViewable.getPlayerTeeTime()) + 1);
            vOps.refreshGolfersAt(parentIndex);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Toggles the "try other courses" option of a lottery reservation.
     *
     * @param reservationViewable the reservation viewable
     */
    @Override
    public void manageTryOtherCourses(MultiReservationViewable reservationViewable) {
        if (reservationViewable != null) {
            try {
                LotteryReservationTeeTimeExtended lotteryReservationTeeTimeExtended = reservationViewable.getLotteryReservationTeeTimeExtended();
                if (lotteryReservationTeeTimeExtended != null) {
                    lotteryReservationTeeTimeExtended.setTryOtherCourses(!lotteryReservationTeeTimeExtended.isTryOtherCourses());
                    vOps.refreshGolfers();
                }
            } catch (Exception e) {
                Utilities.log(e);
            }
        }
    }

    /**
     * Set the value of Lottery spinner.
     *
     * @param data------the selected lottery times or courses
     * @param request---true to apply the times to all reservations, false for the single lottery reservation
     */
    @Override
    public void onLotteryTimingsReceived(Object data, boolean request) {
        try {
            if (request) {
                lotteryTimings = (ArrayList<LotteryTimeModel>) data;
                // Earlier selections are cleared first, so the new choice replaces the previous
                // timings instead of being appended to them.
                selectedTimings.clear();
                // Every reservation index gets its own copy of the list, so a later
                // per-reservation change stored in the map does not alter the other reservations
                // or the shared lotteryTimings list.
                for (int i = 0; i < reservationTeeTimes.size(); i++) {
                    ArrayList<LotteryTimeModel> lotteryTimeModels = new ArrayList<>(lotteryTimings);
                    lotteryTimeModelHashMap.put(i, lotteryTimeModels);
                }

                for (LotteryTimeModel model : lotteryTimings) {
                    if (model.getValue() != null) {
                        selectedTimings.add(model.getValue());
                    }
                }
                if (selectedTimings != null && !selectedTimings.isEmpty()) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (String note : selectedTimings) {
                        stringBuilder.append(note + ", ");
                    }
                    String timings = stringBuilder.toString().trim();
                    // Joined timings longer than 50 characters are cut to their first 50 and
                    // marked with " ....", so one long selection cannot widen the lottery timings
                    // label.
                    if (timings.length() > 50) {
                        timings = timings.substring(0, 50) + " ....";
                    }
                    // Trimming removes the trailing space of the final ", " separator, so dropping
                    // the last character removes its comma. Example: "7:00, 7:10, " trims to
                    // "7:00, 7:10," and is shown as "7:00, 7:10". When the text was cut at 50
                    // characters, the dropped character is the final dot of " ....".
                    vOps.showLotteryTimings(timings.substring(0, timings.length() - 1));
                }
                for (MultiReservationViewable reservationViewable : reservationViewables) {
                    if (reservationViewable.getType() == 1) {
                        if (reservationViewable.getLotteryReservationTeeTimeExtended() != null && reservationViewable.getLotteryReservationTeeTimeExtended().getTimes() != null) {
                            reservationViewable.getLotteryReservationTeeTimeExtended().getTimes().clear();
                            // Times are numbered from 1 in the order they were selected, and that
                            // number is the preference order passed to each
                            // LotteryReservationTime.
                            int index = 1;
                            ArrayList<LotteryReservationTime> lotteryReservationTimes = new ArrayList<>();
                            // When nothing was selected, the times list stays cleared and is not
                            // replaced, so the reservation is left with no lottery times.
                            if (selectedTimings != null && !selectedTimings.isEmpty()) {
                                for (String note : selectedTimings) {
                                    LotteryReservationTime reservationTime = new LotteryReservationTime(note, note, index);
                                    lotteryReservationTimes.add(reservationTime);
                                    ++index;
                                }
                                reservationViewable.getLotteryReservationTeeTimeExtended().setTimes(lotteryReservationTimes);
                            }
                            vOps.refreshGolfersAt(reservationViewable.getParentIndex());
                        }
                    }
                }
            } else {
                if (multiReservationViewableLottery != null) {
                    LotteryReservationTeeTimeExtended lotteryReservationTeeTimeExtended = multiReservationViewableLottery.getLotteryReservationTeeTimeExtended();
                    // for lottery times
                    if (lotteryReservationTeeTimeExtended != null && lotteryReservationTeeTimeExtended.getTimes() != null && !lotteryReservationTeeTimeExtended.isCourseSelection()) {
                        ArrayList<LotteryTimeModel> lotteryTimingsModels = (ArrayList<LotteryTimeModel>) data;
                        // Only this reservation's index is overwritten in the map, so the timings
                        // stored for the other reservations stay as they were.
                        lotteryTimeModelHashMap.put(multiReservationViewableLottery.getReservationIndex(), lotteryTimingsModels);
                        multiReservationViewableLottery.getLotteryReservationTeeTimeExtended().getTimes().clear();
                        int index = 1;
                        ArrayList<LotteryReservationTime> lotteryReservationTimes = new ArrayList<>();
                        ArrayList<String> notes = new ArrayList<>();
                        for (LotteryTimeModel model : lotteryTimingsModels) {
                            if (model.getValue() != null) {
                                notes.add(model.getValue());
                            }
                        }
                        if (!notes.isEmpty()) {
                            for (String note : notes) {
                                LotteryReservationTime reservationTime = new LotteryReservationTime(note, note, index);
                                lotteryReservationTimes.add(reservationTime);
                                ++index;
                            }
                            multiReservationViewableLottery.getLotteryReservationTeeTimeExtended().setTimes(lotteryReservationTimes);
                        }
                        vOps.refreshGolfersAt(multiReservationViewableLottery.getParentIndex());
                    } else {
                        //for selection of courses in lottery
                        if (lotteryReservationTeeTimeExtended != null) {
                            ArrayList<LotteryTimeModel> lotteryTimingsModels = (ArrayList<LotteryTimeModel>) data;
                            if (!Utilities.isObjectNullOrEmpty(lotteryTimingsModels)) {
                                int index = 1;
                                // Both lists are cleared together and filled together below, so
                                // course names and lottery courses keep the same length and order.
                                lotteryReservationTeeTimeExtended.getCoursesNames().clear();
                                lotteryReservationTeeTimeExtended.getLotteryCourses().clear();
                                for (int i = 0; i < lotteryTimingsModels.size(); i++) {
                                    LotteryTimeModel lotteryTimeModel = lotteryTimingsModels.get(i);
                                    if (lotteryTimeModel != null && lotteryTimeModel.getValue() != null) {
                                        if (courses != null) {
                                            for (Course course : courses) {
                                                // Courses are matched by name ignoring case. A
                                                // selected name that matches no loaded course is
                                                // dropped, and the numbering index only grows on a
                                                // match, so preference numbers stay without gaps.
                                                if (course.getCourseName().equalsIgnoreCase(lotteryTimeModel.getValue())) {
                                                    lotteryReservationTeeTimeExtended.getLotteryCourses().add(new LotteryRequestCourse(course.getCourseId(), course.getCourseName(), index));
                                                    lotteryReservationTeeTimeExtended.getCoursesNames().add(lotteryTimeModel.getValue());
                                                    ++index;
                                                }
                                            }
                                        }
                                    }
                                    vOps.refreshGolfersAt(multiReservationViewableLottery.getParentIndex());
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Clears the pending invitations.
     *
     * @param members--the received member
     * @param index------index of reservation
     * @param emptyRes-----true if the response is empty otherwise false
     */
    @Override
    public void onPlayersReceived(Member members, int index, boolean emptyRes) {
        try {
            if (invitations != null) {
                invitations.clear();
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * On member received.
     *
     * @param memberSearchHolder the member search holder
     */
    @Override
    public void onMemberReceived(MemberSearchHolder memberSearchHolder) {
        try {
            MemberBuddy searchedMember = memberSearchHolder.getSearchedMember();
            PlayerTeeTime playerTeeTime = memberSearchHolder.getSelectedPlayerTeeTime();
            playerTeeTime.updatePlayerFromMember(searchedMember.teetimePlayer());
            // Any name other than "TBD", compared ignoring case, turns off the to-be-decided flag.
            // A "TBD" result leaves the flag as it was.
            if (!searchedMember.getDisplayName().equalsIgnoreCase("TBD")) {
                playerTeeTime.setToBeDecided(false);
            }
            // A member with a positive host id is another member's guest.
            playerTeeTime.setMyGuest(searchedMember.getHostId() > 0);
            setDefaultResourceForPlayer(playerTeeTime, searchedMember);
            getPrivateResource(playerTeeTime, searchedMember, course, memberSearchHolder.getRecyclerViewindex());
            vOps.refreshGolfersAt(memberSearchHolder.getRecyclerViewindex());

            // find the next free player row after the edited one
            int index = 0;
            boolean addTbd = false;
            for (MultiReservationViewable viewable : reservationViewables) {
                // Walks the flat list to find the first visible player row after the edited row,
                // other than the edited player, that holds a real player or an empty TBD row.
                // index counts every row, headers included, so it lines up with the recycler view
                // index.
                if (viewable.getType() == 2 && !viewable.getPlayerTeeTime().isHidden() && !viewable.getPlayerTeeTime().equals(playerTeeTime) && (!viewable.getPlayerTeeTime().isToBeDecided() || viewable.getPlayerTeeTime().getReferenceId() == 0) && index > memberSearchHolder.getRecyclerViewindex()) {
                    // Only in add-new-member mode does the next free row get a player and the
                    // search stay open; otherwise selections are cleared and the search closes
                    // below.
                    if (memberSearchHolder.isAddNewMember()) {
                        addTbd = true;
                    }
                    if (addTbd) {
                        addPlayerTeeTime(viewable);
                    }
                    break;
                }
                index++;
            }
            if (!addTbd) {
                for (PlayerTeeTime playerTeeTime2 : playerTeeTimes) {
                    if (playerTeeTime2.isSelected()) {
                        playerTeeTime2.setSelected(false);
                    }
                }
                vOps.refreshGolfers();
                vOps.hideMemberSearch();
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Member removed.
     *
     * @param memberSearchHolder the member search holder
     */
    @Override
    public void onMemberRemoved(MemberSearchHolder memberSearchHolder) {
        try {
            int memId = memberSearchHolder.getDeletingMember().getMemberId();
            PlayerTeeTime selPlayer = null;
            for (PlayerTeeTime playerTeeTime : memberSearchHolder.getPlayerTeeTimes()) {
                // A reference id of 0 means an empty slot and is never matched, even if the
                // deleting member's id is 0.
                if (playerTeeTime != null && playerTeeTime.getReferenceId() != 0 && playerTeeTime.getReferenceId() == memId) {
                    selPlayer = playerTeeTime;
                    break;
                }
            }
            if (selPlayer != null) {
                // The removed player's slot is reset to an empty player with the default resource,
                // so the row stays in place rather than being taken out.
                selPlayer.updatePlayer(TeeTimeUtils.getTeeTimePlayer());
                selPlayer.setResource(defaultResource);
                selPlayer.setToBeDecided(false);
                handleIndividualHolesProperty(selPlayer);
            }
            vOps.refreshGolfers();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Sets the values of golfer spinner as player in UI.
     *
     * @param players
     *         list of all players
     * @param index
     *         index of reservation in which they appear
     * @param emptyResp
     *         true if response from backend is empty otherwise false
     */
    @Override
    public void onPlayersReceived(ArrayList<Member> players, int index, boolean emptyResp) {
        try {
            if (invitations != null) {
                invitations.clear();
            }
            // Pending invitations are cleared even when the call returns early on an empty or null
            // list.
            if (players == null || players.isEmpty()) {
                return;
            }
            // Index 0 with an empty response fills the visible players of every reservation in
            // order, taken from playerTeeTimes. Any other call fills only the reservation at the
            // given index.
            if (index == 0 && emptyResp) {
                int i = 0;
                for (PlayerTeeTime playerTeeTime : playerTeeTimes) {
                    if (!playerTeeTime.isHidden()) {
                        // Visible slots beyond the number of received players are reset to empty
                        // players. i counts only visible slots, so hidden players neither take nor
                        // skip a received member.
                        if (players.size() > i) {
                            playerTeeTime.updatePlayer(players.get(i).teetimePlayer());
                            if (!players.get(i).getDisplayName().equalsIgnoreCase("TBD")) {
                                playerTeeTime.setToBeDecided(false);
                                for (MultiReservationViewable reservationViewable : reservationViewables) {
                                    if (reservationViewable.getType() == 2) {
                                        if (reservationViewable.getPlayerTeeTime().equals(playerTeeTime)) {
                                            reservationViewable.setTbdClickable(true);
                                        }
                                    }
                                }
                            } else {
                                // For a received TBD, a slot whose current name contains "TBD" is
                                // set back to a plain "TBD" marked to be decided.
                                if (playerTeeTime.getDisplayName() != null && playerTeeTime.getDisplayName().contains("TBD")) {
                                    playerTeeTime.setToBeDecided(true);
                                    playerTeeTime.setDisplayName("TBD");
                                    for (MultiReservationViewable reservationViewable : reservationViewables) {
                                        if (reservationViewable.getType() == 2) {
                                            if (reservationViewable.getPlayerTeeTime().equals(playerTeeTime)) {
                                                reservationViewable.setTbdClickable(true);
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            playerTeeTime.updatePlayer(TeeTimeUtils.getTeeTimePlayer());
                            playerTeeTime.setResource(defaultResource);
                            playerTeeTime.setToBeDecided(false);
                            handleIndividualHolesProperty(playerTeeTime);
                        }
                        i++;
                    }
                }
                vOps.refreshGolfers();
            } else {
                int i = 0;
                for (PlayerTeeTime playerTeeTime : reservationTeeTimes.get(index).getPlayers()) {
                    if (!playerTeeTime.isHidden()) {
                        if (players.size() > i) {
                            playerTeeTime.updatePlayer(players.get(i).teetimePlayer());
                            if (!players.get(i).getDisplayName().equalsIgnoreCase("TBD")) {
                                playerTeeTime.setToBeDecided(false);
                            }
                        } else {
                            playerTeeTime.updatePlayer(TeeTimeUtils.getTeeTimePlayer());
                            playerTeeTime.setResource(defaultResource);
                            handleIndividualHolesProperty(playerTeeTime);
                        }
                        i++;
                    }
                }
                vOps.refreshGolfers();
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Hides the players when another player is selected.
     *
     * @param reservationViewable
     *         the multi reservation viewable
     * @param selectedPlayer
     *         the selected player index
     */
    @Override
    public void onSelectGolfer(MultiReservationViewable reservationViewable, int selectedPlayer) {
        try {
            // selectedPlayer is a zero-based index: players up to and including it are shown and
            // the rest up to the maximum are hidden. Example: 1 with a maximum of 4 shows players
            // 0 and 1 and hides players 2 and 3.
            if (reservationViewable != null && selectedPlayer < reservationViewable.getMaxPlayer()) {
                reservationViewable.setSelectedIndex(selectedPlayer);
                // The reservation is read from the viewable at this viewable's parent index, which
                // is the reservation header's row.
                ReservationTeeTimeExtended timeTeeTimeExtended = reservationViewables.get(reservationViewable.getParentIndex()).getReservationTeeTime();
                if (timeTeeTimeExtended != null && timeTeeTimeExtended.getPlayers() != null && selectedPlayer < timeTeeTimeExtended.getPlayers().size()) {
                    for (int k = 0; k <= selectedPlayer; k++) {
                        if (timeTeeTimeExtended.getPlayers().get(k).isHidden()) {
                            timeTeeTimeExtended.getPlayers().get(k).setHidden(false);
                        }
                    }
                    for (int k = selectedPlayer + 1; k < reservationViewable.getMaxPlayer(); k++) {
                        if (k < timeTeeTimeExtended.getPlayers().size()) {
                            if (!timeTeeTimeExtended.getPlayers().get(k).isHidden()) {
                                timeTeeTimeExtended.getPlayers().get(k).setHidden(true);
                            }
                        }
                    }
                }
                int index = 0;
                for (PlayerTeeTime teePlayerTeeTime : reservationViewable.getReservationTeeTime().getPlayers()) {
                    // Decides per player whether the row can be deleted. The checks run in order
                    // and the first that matches applies. The first player is never made deletable
                    // just for being TBD, since the TBD branch needs index above 0.
                    if ((teeTimeProperties.isAllowReservationWithoutOwner() && getMaxNoOfActivePlayers(reservationViewable.getReservationTeeTime().getPlayers()) && reservationViewable.getReservationTeeTime().isReservationOwner())) {
                        teePlayerTeeTime.setDeletable(true);
                    } else if ((teePlayerTeeTime.getReferenceId() == reservationViewable.getReservationTeeTime().getMemberId()) && !teePlayerTeeTime.isToBeDecided()) {
                        if (teeTimeProperties.isAllowReservationWithoutOwner() && getMaxNoOfActivePlayers(reservationViewable.getReservationTeeTime().getPlayers())) {
                            teePlayerTeeTime.setDeletable(true);
                        } else {
                            // Without the option to reserve without an owner, the owner's own row
                            // is not deletable and shows a cross instead.
                            teePlayerTeeTime.setDeletable(false);
                            teePlayerTeeTime.setShowPlayerCross(true);
                        }
                    } else if (teePlayerTeeTime.isToBeDecided() && index > 0) {
                        teePlayerTeeTime.setDeletable(true);
                    } else if ((reservationViewable.getReservationTeeTime().getMemberId() != getMemberId() && getMaxNoOfActivePlayers(reservationViewable.getReservationTeeTime().getPlayers()) && editReservation) || !editReservation && getMaxNoOfActivePlayers(reservationViewable.getReservationTeeTime().getPlayers())) {
                        teePlayerTeeTime.setDeletable(true);
                    } else {
                        teePlayerTeeTime.setDeletable(false);
                    }
                    index++;
                }
                vOps.refreshGolfers();
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Hide/Show select all option.
     *
     * @param selectedPlayerIndex the selected player index
     */
    @Override
    public void onGlobalGolfer(int golferCount, int selectedPlayerIndex) {
        try {
            // The chosen count is stored before it is applied, so every reservation header of type
            // 1 gets the same player selection.
            this.selectedPlayerIndex = selectedPlayerIndex;
            vOps.showOnGlobalGolferSelected(maxPlayers, selectedPlayerIndex);
            for (MultiReservationViewable reservationViewable : reservationViewables) {
                if (reservationViewable.getType() == 1) {
                    onSelectGolfer(reservationViewable, this.selectedPlayerIndex);
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }
}
