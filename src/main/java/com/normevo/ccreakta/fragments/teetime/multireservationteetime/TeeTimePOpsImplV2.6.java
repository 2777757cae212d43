package com.normevo.ccreakta.fragments.teetime.multireservationteetime;
import android.os.Handler;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.teetime.Course;
import com.normevo.ccreakta.dao.teetime.CourseResourceSearchCriteria;
import com.normevo.ccreakta.dao.teetime.CourseViewTeeTime;
import com.normevo.ccreakta.dao.teetime.GroupMemberCriteria;
import com.normevo.ccreakta.dao.teetime.LotteryCriteria;
import com.normevo.ccreakta.dao.teetime.MultiReservationViewable;
import com.normevo.ccreakta.dao.teetime.PlayerSlot;
import com.normevo.ccreakta.dao.teetime.PlayerTeeTime;
import com.normevo.ccreakta.dao.teetime.ReservationTeeTimeExtended;
import com.normevo.ccreakta.dao.teetime.ResourceTeeTime;
import com.normevo.ccreakta.dao.teetime.TeeSlot;
import com.normevo.ccreakta.dao.teetime.TeeTimeData;
import com.normevo.ccreakta.dao.teetime.TeeTimeDataCriteria;
import com.normevo.ccreakta.dao.teetime.TeeTimeManager;
import com.normevo.ccreakta.dao.teetime.TeeTimeMultiReservationRequest;
import com.normevo.ccreakta.dao.teetime.TeeTimeProperties;
import com.normevo.ccreakta.dao.teetime.TeeTimeUtils;
import com.normevo.ccreakta.dao.teetime.TimeSlotTeeTime;
import com.normevo.ccreakta.fragments.activities.activitiesdecoupled.BaseActivitiesDetailsFragment;
import com.normevo.ccreakta.model.BookTeeTimeDataHolder;
import com.normevo.ccreakta.utils.Utilities;
import java.util.ArrayList;
import java.util.Date;

@Instrumented
public class TeeTimePOpsImplV2 implements TeeTimePOps{

    private final TeeTimeVOpsExtended vOps;
    private Date selectedDate;
    private final Member member;
    private final BookTeeTimeDataHolder bookTeeTimeDataHolder;
    private final boolean editReservation;

    private CourseResourceSearchCriteria courseResourceSearchCriteria;

    private TeeSlot teeSlot;
    private TeeTimeDataCriteria criteria;
    private TeeTimeManager teeTimeManager;
    private TeeTimeProperties teeTimeProperties;
    private ArrayList<ReservationTeeTimeExtended> reservationTeeTimes;
    private ReservationTeeTimeExtended reservation;
    private TeeTimeMultiReservationRequest teeTimeReservationRequest;
    private ArrayList<LotteryCriteria> lotteryCriterias;
    private ResourceTeeTime defaultResource;
    private int selectedHoles;
    private boolean unlockRequired;
    private boolean lotteryReservation;
    private boolean groupBlockSlot;
    private ArrayList<MultiReservationViewable> reservationViewables;
    private boolean lottery;
    private Handler handlerCountDown;
    int time;

    @Override
    public void checkForTdbPlayers(TeeTimeProperties teeTimeProperties, Date date) {
        if (teeTimeProperties == null) {
            return;
        }
        selectedDate = date;
        if (tbdRestricted(teeTimeProperties, date)) {
            return;
        }
        if ((teeTimeProperties.getMakeEmptyRowsTBDorAdditionalGuestOnline() == 1 && !teeTimeProperties.isMemberOrGuestMandatoryForReservation() && !lottery) || teeTimeProperties.isMemberOrGuestMandatoryForReservation()) {
            if (reservationViewables == null) {
                return;
            }
            for (MultiReservationViewable multiReservationViewable : reservationViewables) {
                // Rows of type 2 carry a player; every such row except the signed-in member's own
                // is marked to show the TBD option. This branch runs for mode 1 outside a lottery,
                // or whenever a member or guest is mandatory, whatever the mode.
                if (multiReservationViewable.getType() == 2 && multiReservationViewable.getPlayerTeeTime().getReferenceId() != getMemberId()) {
                    multiReservationViewable.getPlayerTeeTime().setShowTbd(true);
                }
            }
        } else if (teeTimeProperties.getMakeEmptyRowsTBDorAdditionalGuestOnline() == 2 && !teeTimeProperties.isMemberOrGuestMandatoryForReservation()) {
            if (reservationViewables == null) {
                return;
            }
            for (MultiReservationViewable multiReservationViewable : reservationViewables) {
                // Mode 2 turns rows into fixed TBD entries: any row not held by the member, or
                // already TBD, gets the literal name "TBD", is flagged to-be-decided and is made
                // non-clickable, so the user cannot change it back.
                if (multiReservationViewable.getType() == 2 && (multiReservationViewable.getPlayerTeeTime().getReferenceId() != getMemberId() || multiReservationViewable.getPlayerTeeTime().isToBeDecided())) {
                    multiReservationViewable.getPlayerTeeTime().setDisplayName("TBD");
                    multiReservationViewable.getPlayerTeeTime().setShowTbd(true);
                    multiReservationViewable.getPlayerTeeTime().setToBeDecided(true);
                    multiReservationViewable.setTbdClickable(false);
                }
            }
        } else if ((teeTimeProperties.getMakeEmptyRowsTBDorAdditionalGuestOnline() == 3 && !teeTimeProperties.isMemberOrGuestMandatoryForReservation())){
            if (reservationViewables == null) {
                return;
            }
            for (MultiReservationViewable multiReservationViewable : reservationViewables) {
                if (multiReservationViewable.getType() == 2) {

                    // Mode 3 skips the first player of each reservation as well as the signed-in
                    // member, so the lead slot never offers TBD; other rows show TBD but are left
                    // unresolved rather than forced to TBD.
                    if(multiReservationViewable.getPlayerTeeTime().getReferenceId() != getMemberId() && multiReservationViewable.getReservationTeeTime().getPlayers().indexOf(multiReservationViewable.getPlayerTeeTime()) != 0){
                        multiReservationViewable.getPlayerTeeTime().setShowTbd(true);
                        multiReservationViewable.getPlayerTeeTime().setToBeDecided(false);
                    }
                }
            }
        } else {
            // For any other mode, or mode 2 or 3 with a mandatory member or guest, nothing is
            // changed and the list is not refreshed.
            return;
        }
        vOps.refreshGolfers();
    }

    @Override
    public void checkForTdbPlayersForEdit(TeeTimeProperties teeTimeProperties, Date date) {
        if (teeTimeProperties == null) {
            return;
        }
        selectedDate = date;
        if (tbdRestricted(teeTimeProperties, date)) {
            return;
        }
        if ((teeTimeProperties.getMakeEmptyRowsTBDorAdditionalGuestOnline() == 1 || teeTimeProperties.isMemberOrGuestMandatoryForReservation())) {
            if (reservationViewables == null) {
                return;
            }
            for (MultiReservationViewable multiReservationViewable : reservationViewables) {
                if (multiReservationViewable.getType() == 2) {
                    // In edit mode, a row keeps TBD hidden and cannot be deleted only when it is
                    // the member's own row (name matched case-insensitively), that member owns the
                    // reservation, and it is the only player, so the last player can never be
                    // removed.
                    if (multiReservationViewable.getPlayerTeeTime() != null && multiReservationViewable.getPlayerTeeTime().getDisplayName() != null && multiReservationViewable.getPlayerTeeTime().getDisplayName().equalsIgnoreCase(getMember().getDisplayName()) && multiReservationViewable.getReservationTeeTime() != null && multiReservationViewable.getReservationTeeTime().getMemberId() == multiReservationViewable.getPlayerTeeTime().getReferenceId() && multiReservationViewable.getReservationTeeTime().getPlayers().size() == 1) {
                        multiReservationViewable.getPlayerTeeTime().setShowTbd(false);
                        multiReservationViewable.getPlayerTeeTime().setDeletable(false);
                    } else {

                        multiReservationViewable.getPlayerTeeTime().setShowTbd(true);
                    }
                }
            }
        } else if ((teeTimeProperties.getMakeEmptyRowsTBDorAdditionalGuestOnline() == 2 && !teeTimeProperties.isMemberOrGuestMandatoryForReservation())) {
            if (reservationViewables == null) {
                return;
            }
            for (MultiReservationViewable multiReservationViewable : reservationViewables) {
                if (multiReservationViewable.getType() == 2) {
                    // A row with a real player (reference id above zero) that is not TBD may be
                    // switched to TBD; an empty row (id 0) becomes a fixed, non-clickable TBD;
                    // anything else, including an already TBD row, is not clickable.
                    if(multiReservationViewable.getPlayerTeeTime() != null && multiReservationViewable.getPlayerTeeTime().getReferenceId()>0 && !multiReservationViewable.getPlayerTeeTime().isToBeDecided()){
                        multiReservationViewable.setTbdClickable(true);
                    }
                    else if((multiReservationViewable.getPlayerTeeTime() != null && multiReservationViewable.getPlayerTeeTime().getReferenceId()==0 && !multiReservationViewable.getPlayerTeeTime().isToBeDecided())){

                        multiReservationViewable.setTbdClickable(false);
                        multiReservationViewable.getPlayerTeeTime().setToBeDecided(true);

                    }
                    else
                    {

                        multiReservationViewable.setTbdClickable(false);
                    }

                    // TBD is hidden for the owner's own row, matched either by display name or
                    // simply by owner id on a row that is not TBD; all other rows show TBD, and an
                    // empty row with no owner match is also forced to TBD.
                    if ((multiReservationViewable.getPlayerTeeTime() != null && multiReservationViewable.getPlayerTeeTime().getDisplayName() != null && multiReservationViewable.getPlayerTeeTime().getDisplayName().equalsIgnoreCase(getMember().getDisplayName()) && multiReservationViewable.getReservationTeeTime() != null && multiReservationViewable.getReservationTeeTime().getMemberId() == multiReservationViewable.getPlayerTeeTime().getReferenceId())||(multiReservationViewable.getReservationTeeTime()!=null&&multiReservationViewable.getReservationTeeTime().getMemberId()==multiReservationViewable.getPlayerTeeTime().getReferenceId()&&!multiReservationViewable.getPlayerTeeTime().isToBeDecided())) {

                        multiReservationViewable.getPlayerTeeTime().setShowTbd(false);
                    } else if(multiReservationViewable.getReservationTeeTime()!=null && multiReservationViewable.getReservationTeeTime().getMemberId() != getMemberId() ) {

                        multiReservationViewable.getPlayerTeeTime().setShowTbd(true);
                    }
                    else
					{
                        multiReservationViewable.getPlayerTeeTime().setShowTbd(true);
                        if(multiReservationViewable.getPlayerTeeTime().getReferenceId()==0 ) {
                            multiReservationViewable.setTbdClickable(false);
                            multiReservationViewable.getPlayerTeeTime().setToBeDecided(true);
                        }
                    }
                }
            }
        }
        else if ((teeTimeProperties.getMakeEmptyRowsTBDorAdditionalGuestOnline() == 3 && !teeTimeProperties.isMemberOrGuestMandatoryForReservation())) {
            if (reservationViewables == null) {
                return;
            }
            // The index counts only player rows across the whole list, not per reservation, so
            // only the very first player row overall is treated as the lead and never shows TBD.
            int index =0;
            for (MultiReservationViewable multiReservationViewable : reservationViewables) {
                if (multiReservationViewable.getType() == 2) {
                    if(index!=0){
                        if(multiReservationViewable.getPlayerTeeTime().isToBeDecided()){
                            multiReservationViewable.getPlayerTeeTime().setShowTbd(true);
                            multiReservationViewable.getPlayerTeeTime().setToBeDecided(true);
                        }
                        else {
                            // A row that is not TBD shows the TBD option only when empty
                            // (reference id 0); a named player hides it, and either way the
                            // to-be-decided flag is cleared.
                            if(multiReservationViewable.getPlayerTeeTime().getReferenceId()==0) {
                                multiReservationViewable.getPlayerTeeTime().setShowTbd(true);
                            }
                            else{
                                multiReservationViewable.getPlayerTeeTime().setShowTbd(false);
                            }
                            multiReservationViewable.getPlayerTeeTime().setToBeDecided(false);
                        }
                    }
                    else{

                        multiReservationViewable.getPlayerTeeTime().setShowTbd(false);
                        multiReservationViewable.getPlayerTeeTime().setToBeDecided(false);
                    }
                    index++;

                }
            }
        }
        else {
            return;
        }
        vOps.refreshGolfers();
    }

    @Override
    public void cleanDetails() {
        try {
            // The slot is released only when it was locked and unlocking was not turned off; the
            // flag is then reset to true so the next cleanup unlocks again unless something clears
            // it first.
            if (getTeeTimeData() != null && getTeeTimeData().isSlotLocked() && unlockRequired) {
                unBlockReservation();
            }
            unlockRequired = true;
            if (handlerCountDown != null) {
                // Pending countdown callbacks are dropped so the timer cannot fire after the
                // screen has gone.
                handlerCountDown.removeCallbacksAndMessages(null);
            }
            Utilities.log(BaseActivitiesDetailsFragment.class.getSimpleName(), "ON Pause");
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void createCriteria(final TimeSlotTeeTime timeSlot, Course mCourse,
                               ArrayList<ReservationTeeTimeExtended> reservationTeeTimes, CourseViewTeeTime courseViewTeeTime) {
        try {
            // Nothing is loaded unless both the course view and the tee slot are present; any
            // exception below is only logged, so the screen stays without data.
            if (getCourseViewTeeTime() != null && getTeeSlot()!=null) {
                vOps.updateSheetRequestHeader(getSheetRequestHeader());
                courseResourceSearchCriteria = new CourseResourceSearchCriteria(mCourse.getCourseId(), courseViewTeeTime.getDate());
                teeTimeReservationRequest = new TeeTimeMultiReservationRequest();
                teeTimeReservationRequest.setSheetRequestHeader(getSheetRequestHeader());
                teeTimeReservationRequest.setTeeTimeReservations(this.reservationTeeTimes);
                criteria = new TeeTimeDataCriteria(getCourseViewTeeTime(), timeSlot, teeSlot, courseResourceSearchCriteria, teeTimeReservationRequest, lotteryCriterias);
                criteria.setMemberId(getMemberId());
                criteria.setCourseViewSearchCriteria(bookTeeTimeDataHolder.getCourseViewSearchCriteria());
                // More than one consecutive slot asks for that many slots; otherwise the server is
                // asked for the nearest slot instead.
                if (getNoOfConsectiveSlots() > 1) {
                    criteria.setPopulateConsecutiveSlots(true);
                    criteria.setNumberOfConsecutiveSlots(getNoOfConsectiveSlots());
                } else {
                    criteria.setPopulateNearestSlot(true);
                }
                // A tee slot of type 7 with a positive lottery id, or a reservation that already
                // has a lottery, is booked as a lottery request: the slot is not locked and
                // nearest-slot search is turned off, which is why the lock check in the callback
                // is skipped for lotteries.
                if (teeSlot.getTeeSlotType() == 7 && teeSlot.getLottery() != null && teeSlot.getLottery().getLotteryId() > 0) {
                    lotteryReservation = true;
                    criteria.setLockSlot(false);
                    criteria.setPopulateLotteryData(true);
                    criteria.setPopulateNearestSlot(false);
                    LotteryCriteria lotteryCriteria = new LotteryCriteria();
                    lotteryCriteria.setMemberId(getMemberId());
                    lotteryCriteria.setLotteryId(teeSlot.getLottery().getLotteryId());
                    lotteryCriteria.setRequestedTime(getReservation().getTime());
                    lotteryCriteria.setSiteId(getCourse().getSiteId());
                    lotteryCriteria.setCompanyId(getCourse().getCompanyId());
                    ArrayList<LotteryCriteria> lotteryCriterias = new ArrayList<>();
                    lotteryCriterias.add(lotteryCriteria);
                    criteria.setLotteryCriterias(lotteryCriterias);
                } else if (getReservationLottery() != null) {
                    lotteryReservation = true;
                    criteria.setLockSlot(false);
                    criteria.setPopulateNearestSlot(false);
                    criteria.setPopulateLotteryData(true);
                    LotteryCriteria lotteryCriteria = new LotteryCriteria();
                    lotteryCriteria.setMemberId(getMemberId());
                    lotteryCriteria.setLotteryId(getReservationLottery().getLotteryId());
                    lotteryCriteria.setRequestedTime(getReservation().getTime());
                    lotteryCriteria.setSiteId(getCourse().getSiteId());
                    lotteryCriteria.setCompanyId(getCourse().getCompanyId());
                    ArrayList<LotteryCriteria> lotteryCriterias = new ArrayList<>();
                    lotteryCriterias.add(lotteryCriteria);
                    criteria.setLotteryCriterias(lotteryCriterias);
                }
                // An existing reservation (id above zero) is reloaded by its id, which overrides
                // the nearest-slot search set above.
                if (reservationTeeTimes.get(0).getReservationId() > 0) {
                    criteria.setReservationId(reservation.getReservationId());
                    criteria.setPopulateReservation(true);
                    criteria.setPopulateNearestSlot(false);
                }
                // A group block on the slot takes priority; otherwise, when editing, the group of
                // the existing reservation is used. Both mark the slot as a group block slot.
                if (teeSlot.getGroupBlock() != null && teeSlot.getGroupBlock().getGroupId() > 0) {
                    criteria.setPopulateGroupMemberIds(true);
                    ArrayList<GroupMemberCriteria> groupMemberCriterias = new ArrayList<>();
                    String date = this.reservationTeeTimes.get(0).getDate();
                    String time = this.reservationTeeTimes.get(0).getTime();
                    GroupMemberCriteria groupMemberCriteria = new GroupMemberCriteria(teeSlot.getGroupBlock().getGroupId(), date, time, member.getCompanyId());
                    groupMemberCriterias.add(groupMemberCriteria);
                    groupBlockSlot = true;
                    criteria.setGroupMemberCriterias(groupMemberCriterias);
                } else if (editReservation && reservation != null && reservation.getGroupId() > 0) {
                    try {
                        criteria.setPopulateGroupMemberIds(true);
                        ArrayList<GroupMemberCriteria> groupMemberCriterias = new ArrayList<GroupMemberCriteria>();
                        String date = reservation.getDate();
                        String time = reservation.getTime();
                        GroupMemberCriteria groupMemberCriteria = new GroupMemberCriteria(reservation.getGroupId(), date, time, member.getCompanyId());
                        groupMemberCriterias.add(groupMemberCriteria);
                        groupBlockSlot = true;
                        criteria.setGroupMemberCriterias(groupMemberCriterias);
                    } catch (Exception e) {
                        Utilities.log(e);
                    }
                }
                if (teeSlot.getPlayerSlots() != null && !teeSlot.getPlayerSlots().isEmpty()) {
                    for (PlayerSlot player : teeSlot.getPlayerSlots()) {
                        // A single player slot with status 2 is enough to mark the slot as not
                        // fresh.
                        if (player != null && player.getStatus() == 2) {
                            criteria.setFreshSlot(false);
                            break;
                        }

                    }
                }
                vOps.showLoaders();
                teeTimeManager.loadTeeTimeData(criteria, new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        vOps.hideLoaders();
                        if (response.isValid()) {
                            try {
                                TeeTimeData teeTimeData = (TeeTimeData) response.getResponse();
                                if (teeTimeData != null) {
                                    // A non-lottery booking needs the server to have locked the
                                    // slot; if it did not, the user is sent back with a message
                                    // and no data is applied. An invalid response or a null
                                    // payload leaves the screen unchanged after the loaders are
                                    // hidden.
                                    if (!teeTimeData.isSlotLocked() && !lotteryReservation) {
                                        vOps.navigateBack();
                                        vOps.showMessage("Slot not available at this time");
                                    } else {
                                        manageReservationData(teeTimeData);
                                    }
                                }
                            } catch (Exception e) {
                                Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                                vOps.showMessage("Something went wrong");
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void deletePlayerTeeTime(ArrayList<MultiReservationViewable> reservationViewables, MultiReservationViewable multiReservationViewable) {
        try {
            this.reservationViewables = reservationViewables;
            int selectedPlayerIndex = 0;
            if (multiReservationViewable != null) {
                multiReservationViewable.getPlayerTeeTime().setHidden(true);
                // The parent row's selected player count is decreased by one for the removed
                // player; the old value is kept for the global golfer update below.
                selectedPlayerIndex = this.reservationViewables.get(multiReservationViewable.getParentIndex()).getSelectedIndex();
                this.reservationViewables.get(multiReservationViewable.getParentIndex()).setSelectedIndex(selectedPlayerIndex - 1);
            }
            // Players hidden earlier count as removed. When only one visible player remains, it is
            // made non-deletable so a reservation never ends up empty, and its row is refreshed at
            // the parent index plus its position plus one.
            int nonHiddenCount = multiReservationViewable.getReservationTeeTime().getPlayers().size();
            for (PlayerTeeTime player : multiReservationViewable.getReservationTeeTime().getPlayers()) {
                if (player.isHidden()) {
                    nonHiddenCount--;
                }
            }
            if (nonHiddenCount == 1) {
                for (PlayerTeeTime player : multiReservationViewable.getReservationTeeTime().getPlayers()) {
                    if (!player.isHidden()) {
                        player.setDeletable(false);
                        vOps.refreshGolfersAt(multiReservationViewable.getParentIndex() + multiReservationViewable.getReservationTeeTime().getPlayers().indexOf(player) + 1);
                    }
                }
            }
            deletePlayerTeeTimeWithoutDecrease(reservationViewables, multiReservationViewable);
            vOps.refreshGolfersAt(multiReservationViewable.getParentIndex());
            vOps.refreshGolfersAt(multiReservationViewable.getParentIndex() + multiReservationViewable.getReservationTeeTime().getPlayers().indexOf(multiReservationViewable.getPlayerTeeTime()) + 1);
            if (reservationTeeTimes != null && reservationTeeTimes.size() == 1) {
                // With exactly one reservation the global golfer selection follows the reduced
                // count; for example, a count of 3 becomes 2 for both arguments.
                onGlobalGolfer(selectedPlayerIndex - 1, selectedPlayerIndex - 1);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

    }

    @Override
    public void deletePlayerTeeTimeWithoutDecrease(ArrayList<MultiReservationViewable> reservationViewables, MultiReservationViewable multiReservationViewable) {
        try {
            this.reservationViewables = reservationViewables;
            int playerId = multiReservationViewable.getPlayerTeeTime().getReferenceId();
            PlayerTeeTime playerTeeTime = multiReservationViewable.getPlayerTeeTime();
            // The slot is reset to an empty player with the current hole count and default
            // resource, then the player is removed from the selection and TBD rules are applied
            // again for the reservation date, read as MM/dd/yyyy. This resets the slot without
            // changing the parent's selected count.
            playerTeeTime.updatePlayer(TeeTimeUtils.getTeeTimePlayer());
            playerTeeTime.setDisplayName("");
            playerTeeTime.setTempName("");
            playerTeeTime.setHoles(selectedHoles);
            playerTeeTime.setResource(defaultResource);
            playerTeeTime.setToBeDecided(false);
            //Individual Holes
            handleIndividualHolesProperty(playerTeeTime);
            vOps.removePlayerFromSelection(playerId);
            checkForTdbPlayer(teeTimeProperties, Utilities.getDateFromCustomFormat(multiReservationViewable.getReservationTeeTime().getReservationDate(), "MM/dd/yyyy"), playerTeeTime,multiReservationViewable);
            vOps.refreshGolfers();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }



}
