package com.normevo.ccreakta.fragments.teetime.multireservationteetime;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.coredata.MemberBuddy;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.member.MemberManager;
import com.normevo.ccreakta.dao.teetime.Course;
import com.normevo.ccreakta.dao.teetime.CourseResourceSearchCriteria;
import com.normevo.ccreakta.dao.teetime.CourseResourceSearchCriteriaSlotTime;
import com.normevo.ccreakta.dao.teetime.CourseViewTeeTime;
import com.normevo.ccreakta.dao.teetime.LotteryCriteria;
import com.normevo.ccreakta.dao.teetime.LotteryReservationTeeTimeExtended;
import com.normevo.ccreakta.dao.teetime.LotteryTime;
import com.normevo.ccreakta.dao.teetime.MultiReservationViewable;
import com.normevo.ccreakta.dao.teetime.PlayerTeeTime;
import com.normevo.ccreakta.dao.teetime.ReservationTeeTimeExtended;
import com.normevo.ccreakta.dao.teetime.ResourceTeeTime;
import com.normevo.ccreakta.dao.teetime.SheetRequestHeader;
import com.normevo.ccreakta.dao.teetime.TeeSlot;
import com.normevo.ccreakta.dao.teetime.TeeSlotProperty;
import com.normevo.ccreakta.dao.teetime.TeeSlotPropertyCriteria;
import com.normevo.ccreakta.dao.teetime.TeeTimeData;
import com.normevo.ccreakta.dao.teetime.TeeTimeDataCriteria;
import com.normevo.ccreakta.dao.teetime.TeeTimeManager;
import com.normevo.ccreakta.dao.teetime.TeeTimeMultiReservationRequest;
import com.normevo.ccreakta.dao.teetime.TeeTimeProperties;
import com.normevo.ccreakta.dao.teetime.TeeTimeReservationRequest;
import com.normevo.ccreakta.dao.teetime.TeeTimeUtils;
import com.normevo.ccreakta.dao.teetime.TimeSlotTeeTime;
import com.normevo.ccreakta.model.chat.BuddiesRequestForReservation;
import com.normevo.ccreakta.model.chat.ModuleBuddiesSearchTeeTime;
import com.normevo.ccreakta.utils.Utilities;
import java.util.ArrayList;
import java.util.Iterator;

@Instrumented
public class TeeTimePOpsImplV2 implements TeeTimePOps {

    private final Member member;
    private final TeeTimeVOpsExtended vOps;
    private TeeTimeDataCriteria criteria;
    private ResourceTeeTime defaultResource;
    private Course course;
    private CourseViewTeeTime courseViewTeeTime;
    private ArrayList<TeeSlotProperty> teeSlotProperties;
    private TeeSlot teeSlot;
    private boolean editingAllowed;
    private CourseResourceSearchCriteria courseResourceSearchCriteria;
    private TeeTimeMultiReservationRequest teeTimeReservationRequest;
    private TeeTimeManager teeTimeManager;
    private TeeTimeData teeTimeData;
    private ArrayList<ResourceTeeTime> resources;
    private ArrayList<TimeSlotTeeTime> timeSlotTeeTimes;
    private ArrayList<PlayerTeeTime> playerTeeTimes;
    private ReservationTeeTimeExtended reservation;
    private ArrayList<ReservationTeeTimeExtended> reservationTeeTimes;
    private ArrayList<MultiReservationViewable> reservationViewables;
    private TimeSlotTeeTime timeSlotTeeTime;
    private TeeTimeProperties teeTimeProperties;
    private boolean addedInvited;
    private int selectedPlayerIndex;
    private int noOfConsectiveSlots;
    private int maxPlayers;
    private String reservationNote;
    private boolean caddyAllowed;
    private ReservationTeeTimeExtended reservationTeeTime;
    private MultiReservationViewable multiReservationViewable;
    private SheetRequestHeader sheetRequestHeader;
    private int memberId;
    private ArrayList<LotteryCriteria> lotteryCriterias;
    private LotteryReservationTeeTimeExtended reservationLottery;
    private ArrayList<String> selectedTimings;
    private MemberManager memberManager;
    private ArrayList<Integer> invitations;
    private ArrayList<MemberBuddy> buddiesSearched;
    private String parentRowTime;
    private int selectedHoles;
    private String selectedEarliestTime;
    private String selectedLatestTime;
    private final boolean editReservation;
    private ArrayList<ReservationTeeTimeExtended> lastReservations;
    private int defaultNoOfPlayers;
    private String defaultResourceLabel;
    int time;

    @Override
    public void deleteReservation(MultiReservationViewable multiReservationViewable) {
        try {
            if (multiReservationViewable.getReservationTeeTime() != null) {
                if (multiReservationViewable.getReservationTeeTime().getPlayers() != null) {
                    // For each player of the deleted reservation, remove every player row (type 2)
                    // whose player equals it, before the header row itself is removed.
                    for (PlayerTeeTime teeTime : multiReservationViewable.getReservationTeeTime().getPlayers()) {
                        if (teeTime != null) {
                            Iterator<MultiReservationViewable> iterator = this.reservationViewables.iterator();
                            while (iterator.hasNext()) {
                                MultiReservationViewable viewable = iterator.next();
                                if (viewable.getType() == 2) {
                                    if (viewable.getPlayerTeeTime() != null) {
                                        if (viewable.getPlayerTeeTime().equals(teeTime)) {
                                            iterator.remove();
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Keep the flat player list in step with the rows just removed.
                    if(this.playerTeeTimes != null && multiReservationViewable.getReservationTeeTime().getPlayers() != null) {
                        this.playerTeeTimes.removeAll(multiReservationViewable.getReservationTeeTime().getPlayers());
                    }
                    // Remove the selected header row by its position, not by equals(), so that
                    // when an equal header sits elsewhere in the list, only the entry at this
                    // index is dropped. If indexOf returns -1, no index matches and nothing is
                    // removed.
                    Iterator<MultiReservationViewable> iterator = this.reservationViewables.iterator();
                    int index = this.reservationViewables.indexOf(multiReservationViewable);
                    int i = 0;
                    while (iterator.hasNext()) {
                        MultiReservationViewable viewable = iterator.next();
                        if (i == index) {
                            iterator.remove();
                            break;
                        }
                        i++;
                    }
                    // Unblock the reservation before it is dropped from reservationTeeTimes, while
                    // the reference is still at hand.
                    unblockSingleReservation(multiReservationViewable.getReservationTeeTime());
                    Iterator<ReservationTeeTimeExtended> iterator1 = this.reservationTeeTimes.iterator();
                    while (iterator1.hasNext()) {
                        ReservationTeeTimeExtended reservationTeeTime = iterator1.next();
                        // Compare by reference so that only the exact reservation object behind
                        // this viewable is dropped, even when another reservation in the list
                        // compares equal.
                        if (reservationTeeTime == multiReservationViewable.getReservationTeeTime()) {
                            iterator1.remove();
                            break;
                        }
                    }
                    // Re-link every row to the index of its preceding header row
                    int headerIndex = 0;
                    // A header (type 1) points at its own index and each following row points at
                    // the last header seen. Example: types [1,2,2,1,2] give parent indexes
                    // [0,0,0,3,3]. This pass must run after the removals above, because those
                    // removals shift the positions.
                    for (int j = 0; j < this.reservationViewables.size(); j++) {
                        if (this.reservationViewables.get(j).getType() == 1) {
                            this.reservationViewables.get(j).setParentIndex(j);
                            headerIndex = j;
                        } else {
                            this.reservationViewables.get(j).setParentIndex(headerIndex);
                        }
                    }
                    // Once only one reservation is left, the grouping controls are hidden and the
                    // first header loses its cross, so the last reservation cannot be deleted from
                    // this screen.
                    if (this.reservationTeeTimes.size() == 1) {
                        vOps.hideLinkGroupView();
                        vOps.hideTopView();
                        Iterator<MultiReservationViewable> iterator2 = this.reservationViewables.iterator();
                        while (iterator2.hasNext()) {
                            MultiReservationViewable viewable = iterator2.next();
                            if (viewable.getType() == 1) {
                                viewable.setImgCross(false);
                                break;
                            }
                        }
                    }
                }
                // The golfer list is refreshed whenever the viewable carries a reservation, even
                // when its player list is null.
                vOps.refreshGolfers();
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void editPlayersForEditReservation(ArrayList<ReservationTeeTimeExtended> editReservationTeeTimes) {
        try {
            if (editReservationTeeTimes != null && !editReservationTeeTimes.isEmpty()) {
                for (int i = 0; i < editReservationTeeTimes.size(); i++) {
                    ArrayList<PlayerTeeTime> players = new ArrayList<>();
                    // Every reservation is padded to exactly maxPlayers entries. The server's
                    // players fill the first slots and placeholder players fill the rest. A null
                    // server player is skipped, so that reservation ends up with fewer entries.
                    for (int j = 0; j < maxPlayers; j++) {
                        PlayerTeeTime player;
                        if (j < editReservationTeeTimes.get(i).getPlayers().size()) {
                            player = editReservationTeeTimes.get(i).getPlayers().get(j);
                            if (player != null) {
                                try {
                                    player = TeeTimeUtils.getTeeTimePlayerEditable(player);
                                    players.add(player);
                                    // The rules below are checked in order and only the first
                                    // match applies. In this first rule, the viewing member, as
                                    // owner of a reservation with more than one player, may remove
                                    // themself only when reservations without an owner are
                                    // allowed.
                                    if (player.getDisplayName().equalsIgnoreCase(getMember().getDisplayName()) && editReservationTeeTimes.get(i).getMemberId().intValue() == getMemberId() && teeTimeProperties.isAllowReservationWithoutOwner() && editReservationTeeTimes.get(i).isReservationOwner() && editReservationTeeTimes.get(i).getPlayers().size() > 1) {
                                        player.setDeletable(true);
                                    } else if (editReservationTeeTimes.get(i).isReservationOwner() && editReservationTeeTimes.get(i).getPlayers().size() > 1 && !player.isToBeDecided() && teeSlot.getTeeSlotType() == 7 && j == 0) {
                                        if (teeTimeProperties.isAllowReservationWithoutOwner()) {
                                            player.setDeletable(true);
                                        } else {
                                            player.setEnablePlayerClick(false);
                                            player.setDeletable(false);
                                        }
                                    } else if (editReservationTeeTimes.get(i).isReservationOwner() && editReservationTeeTimes.get(i).getPlayers().size() > 1 && player.getReferenceId() == editReservationTeeTimes.get(i).getMemberId() && !player.isToBeDecided() && player.getReferenceType() != 3) {
                                        if (teeTimeProperties.isAllowReservationWithoutOwner()) {
                                            player.setDeletable(true);
                                        } else {
                                            player.setEnablePlayerClick(false);
                                            player.setDeletable(false);
                                        }
                                    } else if (editReservationTeeTimes.get(i).isReservationOwner() && editReservationTeeTimes.get(i).getPlayers().size() > 1 && !player.isToBeDecided()) {
                                        if (!teeTimeProperties.isAllowReservationWithoutOwner()) {
                                            player.setEnablePlayerClick(true);
                                        }
                                        player.setDeletable(true);
                                    } else if (editReservationTeeTimes.get(i).isReservationOwner() && editReservationTeeTimes.get(i).getPlayers().size() > 1 && player.getReferenceId() != editReservationTeeTimes.get(i).getMemberId().intValue() || editReservationTeeTimes.get(i).isReservationOwner() && j > 0 && player.isToBeDecided() || editReservationTeeTimes.get(i).isReservationOwner() &&  maxPlayers > 1 && teeTimeProperties.getShowNumberOfGolfers() == 0) {
                                        player.setDeletable(true);
                                    } else if (j > 0 && player.isToBeDecided() && editReservationTeeTimes.get(i).isViewerIsInvitedBuddy() && !addedInvited) {
                                        addedInvited = true;
                                        player.setDisplayName(getMember().getDisplayName());
                                        player.setReferenceId(getMember().getMemberId());
                                        player.setToBeDecided(false);
                                        player.setDeletable(false);
                                    } else if (j > 0 && player.getReferenceId() > 0 && editReservationTeeTimes.get(i).isViewerIsInvitedBuddy()) {
                                        makePlayerDisableWithoutBlock(player);
                                    } else if (!editReservationTeeTimes.get(i).isReservationOwner() && player.getReferenceId() != editReservationTeeTimes.get(i).getMemberId().intValue() || player.isToBeDecided()) {
                                        player.setDeletable(true);
                                    } else if (editReservationTeeTimes.get(i).getMemberId() != null && editReservationTeeTimes.get(i).getMemberId().intValue() == player.getReferenceId()) {
                                        makePlayerDisableWithoutResourceBlocking(player);
                                    } else {
                                        player.setDeletable(false);
                                    }
                                    // This runs after the rule chain. A confirmed player who is
                                    // not part of the reservation is blocked while editing is
                                    // allowed, whatever the rules above set.
                                    if (!player.isReservationPart() && editingAllowed && !player.isToBeDecided()) {
                                        makePlayerDisableWithBlock(player);
                                    }

                                } catch (Exception e) {
                                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                                }
                            }
                        } else {
                            // Padding seat: it takes the default resource, and it is shown only
                            // when showNumberOfGolfers is 0.
                            player = TeeTimeUtils.getTeeTimePlayer();
                            player.setResource(defaultResource);
                            if (teeTimeProperties.getShowNumberOfGolfers() == 0) {
                                player.setHidden(false);
                            } else {
                                player.setHidden(true);
                            }
                            if (teeTimeProperties.isAllowReservationWithoutOwner()) {
                                player.setDeletable(true);
                            } else {
                                player.setDeletable(false);
                            }
                            players.add(player);
                        }
                        // A showNumberOfGolfers value of 0 turns off whole-player delete for every
                        // seat, real or padding.
                        if (teeTimeProperties.getShowNumberOfGolfers() == 0) {
                            player.setAllowWholeDeletePlayer(false);
                        } else {
                            player.setAllowWholeDeletePlayer(true);
                        }
                        player.setShowResource(teeTimeProperties.isShowPlayersResource());
                    }
                    handleIndividualHolesProperty(players);
                    // Players are appended to playerTeeTimes and not replaced, so calling this
                    // twice adds duplicates.
                    playerTeeTimes.addAll(players);
                    editReservationTeeTimes.get(i).setPlayers(players);
                }
                // Viewables are built only after every reservation has its padded player list.
                convertReservationsToViewable(editReservationTeeTimes, true);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void getBuddies(int courseId, int memberId, int buddiesNo) {
        try {
            BuddiesRequestForReservation request = new BuddiesRequestForReservation(memberId, courseId, buddiesNo);
            memberManager.getBuddiesForReservationTeeTime(request, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    // Invalid responses are ignored silently, and the loader is not touched here.
                    if (response.isValid()) {
                        ModuleBuddiesSearchTeeTime buddies = (ModuleBuddiesSearchTeeTime) response.getResponse();
                        if (buddies != null) {
                            buddiesSearched = getBuddiesFromSearch(buddies);
                            if (buddiesSearched != null && !buddiesSearched.isEmpty()) {
                                // Invitations build up across calls. Members already present are
                                // added again, and entries with a null id are skipped.
                                if (invitations == null) {
                                    invitations = new ArrayList<Integer>();
                                }
                                for (Member member : buddiesSearched) {
                                    if (member.getMemberId() != null) {
                                        invitations.add(member.getMemberId());
                                    }
                                }
                                if (invitations != null) {
                                    vOps.loadinvitations(invitations);
                                }
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void getCaddieConfiguration(TimeSlotTeeTime currentSlot, Course course, CourseViewTeeTime courseViewTeeTime) {
        try {
            CourseResourceSearchCriteriaSlotTime criteria = new CourseResourceSearchCriteriaSlotTime();
            criteria.setCourseId(course.getCourseId());
            criteria.setDate(getCourseViewTeeTime().getDate());
            criteria.setSlotTime(currentSlot.getTime());
            if (teeSlot != null) {
                criteria.setSlotType(teeSlot.getTeeSlotType());
            }
            vOps.showLoaders();
            teeTimeManager.getCaddieAllowed(criteria, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    vOps.hideLoaders();
                    if (response.isValid() && response.getResponse() != null) {
                        // The response is cast straight to boolean, so any other payload type
                        // throws inside the callback, outside this method's try.
                        caddyAllowed = (boolean) response.getResponse();
                        if (reservationViewables != null) {
                            for (MultiReservationViewable viewable : reservationViewables) {
                                // Every player row gets the same caddie flag. Header rows are left
                                // alone.
                                if (viewable.getType() == 2) {
                                    viewable.getPlayerTeeTime().setCaddieRequired(caddyAllowed);
                                }
                            }
                        }
                        vOps.refreshGolfers();
                    }
                }
            });
        } catch (Exception e) {
            // Logging a null message could itself fail, so it is wrapped a second time.
            try {
                Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            } catch (Exception ex) {
                Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
            }
        }
    }

    public Course getCourse() {
        return course;

    }

    public CourseResourceSearchCriteria getCourseResourceSearchCriteria() {
        return courseResourceSearchCriteria;
    }

    public CourseViewTeeTime getCourseViewTeeTime() {
        return courseViewTeeTime;
    }

    public int getDefaultNoOfPlayers() {
        return defaultNoOfPlayers;
    }
    public String getDefaultResourceLabel() {
        return defaultResourceLabel;
    }

    public ArrayList<Integer> getInvitations() {
        return invitations;
    }

    public ArrayList<ReservationTeeTimeExtended> getLastReservations() {
        return lastReservations;
    }

    public ArrayList<LotteryCriteria> getLotteryCriterias() {
        return lotteryCriterias;
    }

    @Override
    public void getMaxPlayersMemberRule(final OnItemClickCallback onItemClickCallback) {
        try {
            vOps.showLoaders();
            // The request is built from the current header and reservation. Later changes to those
            // fields do not reach a request that is already in flight.
            TeeTimeReservationRequest request = new TeeTimeReservationRequest(sheetRequestHeader, reservation);
            teeTimeManager.getMaxPlayersMemberRule(request, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    vOps.hideLoaders();
                    if (response.isValid()) {
                        int defaultPlayers = (int) response.getResponse();
                        // The server value is used only when it lies in (0, maxPlayers). For
                        // example, with maxPlayers 4, a value of 3 sets the default to 3, while 0
                        // or 4 keep the old default.
                        if (defaultPlayers > 0 && defaultPlayers < maxPlayers) {
                            defaultNoOfPlayers = defaultPlayers;
                            // The selected index is capped at the new default. An index equal to
                            // the default is left as it is.
                            if (selectedPlayerIndex >= defaultNoOfPlayers) {
                                selectedPlayerIndex = defaultNoOfPlayers;
                            }
                        }
                        // The callback fires only on a valid response, with the index that may
                        // have been capped.
                        if (onItemClickCallback != null) {
                            onItemClickCallback.onItemClicked(selectedPlayerIndex);
                        }
                    }
                }
            });
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    public Member getMember() {
        return member;
    }

    public int getMemberId() {
        return memberId;
    }

    public MultiReservationViewable getMultiReservationViewable() {
        return multiReservationViewable;
    }

    public int getNoOfConsectiveSlots() {
        return noOfConsectiveSlots;
    }

    public String getParentRowTime() {
        return parentRowTime;
    }

    public ReservationTeeTimeExtended getReservation() {
        return reservation;
    }

    public LotteryReservationTeeTimeExtended getReservationLottery() {
        return reservationLottery;
    }

    public String getReservationNote() {
        return reservationNote;
    }

    public ReservationTeeTimeExtended getReservationTeeTime() {
        return reservationTeeTime;
    }

    public ArrayList<ReservationTeeTimeExtended> getReservationTeeTimes() {
        return reservationTeeTimes;
    }

    public ArrayList<ResourceTeeTime> getResources() {
        return resources;
    }

    public String getSelectedEarliestTime() {
        return selectedEarliestTime;
    }

    public int getSelectedHoles() {
        return selectedHoles;
    }

    public String getSelectedLatestTime() {
        return selectedLatestTime;
    }

    public int getSelectedPlayerIndex() {
        return selectedPlayerIndex;
    }

    public SheetRequestHeader getSheetRequestHeader() {
        return sheetRequestHeader;
    }

    public TeeSlot getTeeSlot() {
        return teeSlot;
    }

    @Override
    public void getTeeSlotCriteria(ArrayList<ReservationTeeTimeExtended> teeTimeExtendeds) {
        try {
            if (teeTimeExtendeds != null && !teeTimeExtendeds.isEmpty()) {
                ArrayList<String> times = new ArrayList<>();
                for (ReservationTeeTimeExtended extended : teeTimeExtendeds) {
                    times.add(extended.getTime());
                }
                TeeSlotPropertyCriteria teeSlotSettingsCriteria = new TeeSlotPropertyCriteria(getMemberId(), getCourse().getCourseId(), getCourseViewTeeTime().getDate(), times);
                // An edited reservation sends its own id. Otherwise the id of the slot's first
                // existing reservation is sent, if there is one.
                if (editReservation && getReservation() != null) {
                    teeSlotSettingsCriteria.setReservationId(getReservation().getReservationId());
                } else if (teeSlot.getPlayerSlots() != null && !teeSlot.getPlayerSlots().isEmpty() && teeSlot.getPlayerSlots().get(0).getReservationTeeTime() != null) {
                    teeSlotSettingsCriteria.setReservationId(teeSlot.getPlayerSlots().get(0).getReservationTeeTime().getReservationId());
                }
                vOps.showLoaders();
                teeTimeManager.getTeeSlotCriteria(teeSlotSettingsCriteria, new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        vOps.hideLoaders();
                        if (response.isValid()) {
                            // The stored properties are replaced only on a valid response. A null
                            // list skips the member-rule handling.
                            teeSlotProperties = (ArrayList<TeeSlotProperty>) response.getResponse();
                            if (teeSlotProperties != null) {
                                manageMemberRules(teeSlotProperties);
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    public TeeTimeData getTeeTimeData() {
        return teeTimeData;
    }

    public TeeTimeProperties getTeeTimeProperties() {
        return teeTimeProperties;
    }

    public TeeTimeMultiReservationRequest getTeeTimeReservationRequest() {
        return teeTimeReservationRequest;
    }

    public TimeSlotTeeTime getTimeSlotTeeTime() {
        return timeSlotTeeTime;
    }

    public ArrayList<TimeSlotTeeTime> getTimeSlotTeeTimes() {
        return timeSlotTeeTimes;
    }

    @Override
    public void handleAlternateTimings(final LotteryTime lotteryTime, final int position, final boolean manageLoader) {
        try {
            // A null timings list throws and is logged rather than showing the message.
            if (lotteryTime != null && !lotteryTime.getTimings().isEmpty()) {
                // Only the currently selected timing is kept, so the shown text always holds one
                // time.
                selectedTimings.clear();
                // A mandatory count of 0 is raised to 1 on the shared LotteryTime object.
                if (lotteryTime.getMandatoryNumberOfAlternateTimes() == 0) {
                    lotteryTime.setMandatoryNumberOfAlternateTimes(1);
                }
                selectedTimings.add(lotteryTime.getTimings().get(lotteryTime.getSelectedIndex()));
                StringBuilder builder = new StringBuilder();
                if (selectedTimings != null && !selectedTimings.isEmpty()) {
                    for (String selected : selectedTimings) {
                        builder.append(selected + ", ");
                    }
                    // Drop the trailing separator
                    String finalString = builder.toString().trim();
                    // After trim, the text ends with "," and that character is cut. For example,
                    // "08:10, " becomes "08:10".
                    finalString = finalString.substring(0, finalString.length() - 1);
                    vOps.showLotteryTimings(finalString);
                }
            } else {
                vOps.showMessage("Lottery alternate timings not found");
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

 }
