package com.normevo.ccreakta.fragments.teetime.multireservationteetime;

import android.content.Context;
import android.os.Handler;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.coredata.MemberBuddy;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.member.MemberManager;
import com.normevo.ccreakta.dao.teetime.Course;
import com.normevo.ccreakta.dao.teetime.CourseResourceSearchCriteria;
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
import com.normevo.ccreakta.dao.teetime.TeeTimeData;
import com.normevo.ccreakta.dao.teetime.TeeTimeDataCriteria;
import com.normevo.ccreakta.dao.teetime.TeeTimeManager;
import com.normevo.ccreakta.dao.teetime.TeeTimeMultiReservationRequest;
import com.normevo.ccreakta.dao.teetime.TeeTimeProperties;
import com.normevo.ccreakta.dao.teetime.TimeSlotTeeTime;
import com.normevo.ccreakta.fragments.teetime.lotterymvp.LotteryTimeModel;
import com.normevo.ccreakta.model.BookTeeTimeDataHolder;
import com.normevo.ccreakta.model.member.MemberCustomPreferences;
import com.normevo.ccreakta.utils.Utilities;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

@Instrumented
public class TeeTimePOpsImplV2 implements TeeTimePOps {


    private static final int REMOVE_MEMBER = 3;
    private static final int TBD_MEMBER = 2;
    private static final String TBD = "TBD";
    private static final int ADDITIONAL_GUEST = 1;
    private static final int PRIVATE_RESOURCE_ID = 5;
    /**
     * The value -1 is a whole-list refresh marker, set apart from real positions, which start at
     * 0.
     */
    private static final int REFRESH_WHOLE = -1;

    private final Context context;
    private final TeeTimeVOpsExtended vOps;
    private final BookTeeTimeDataHolder bookTeeTimeDataHolder;
    private final Member member;
    private final boolean editReservation;
    private final boolean fromSheet;

    private ArrayList<Course> courses;
    private TimeSlotTeeTime timeSlotTeeTime;
    private ArrayList<PlayerTeeTime> playersToSend;
    private CourseViewTeeTime courseViewTeeTime;
    /**
     * Maps a key to a player's chosen resource and is separate from customResources. The map is
     * never null because it starts empty.
     */
    private HashMap<Integer, ResourceTeeTime> playerCustomResources = new HashMap<>();

    private boolean caddyAllowed;

    private ResourceTeeTime defaultResource;
    private String parentRowTime;
    private int memberId;
    private Course course;
    private String defaultResourceLabel;
    private boolean buddyEnabled;
    private int noOfConsectiveSlots;
    private TeeTimeProperties teeTimeProperties;
    private ArrayList<PlayerTeeTime> playerTeeTimes = new ArrayList<>();
    private int selectedPlayerIndex;
    private Date selectedDate;
    private boolean addedInvited;
    private ArrayList<PlayerTeeTime> playerTeeTimesDisabled;
    private ArrayList<TimeSlotTeeTime> timeSlotTeeTimes = new ArrayList<>();
    private ReservationTeeTimeExtended reservationTeeTime;
    private ArrayList<ResourceTeeTime> resourceTeeTimesTemp;
    private ArrayList<ResourceTeeTime> resources;
    private ArrayList<ResourceTeeTime> customResources = new ArrayList<>();
    private ArrayList<MemberCustomPreferences> customPreferences;
    private TeeSlot teeSlot;
    private ArrayList<TeeSlotProperty> teeSlotProperties;
    private PlayerTeeTime selectedPlayerTeeTime;
    private boolean hideLastReservations;
    private ArrayList<ReservationTeeTimeExtended> reservationTeeTimes = new ArrayList<>();
    private ArrayList<MultiReservationViewable> reservationViewables;
    private CourseResourceSearchCriteria courseResourceSearchCriteria;

    private SheetRequestHeader sheetRequestHeader;
    private int maxPlayers;
    /**
     * A value of 0 means no minimum player rule. Only positive values limit the size of the last
     * reservations.
     */
    private int minimumPlayers = 0;
    private int defaultNoOfPlayers;
    private int enabledFields;
    private ReservationTeeTimeExtended reservation = new ReservationTeeTimeExtended();
    private PlayerTeeTime billReservee;
    private boolean lottery;
    private MultiReservationViewable multiReservationViewable;
    private boolean groupBlockSlot;
    private ArrayList<ArrayList<Integer>> groupIds;
    private ArrayList<Integer> invitations;
    private ArrayList<ReservationTeeTimeExtended> lastReservations;
    private int availableCount;
    private ArrayList<MemberBuddy> memberGuests;
    private ArrayList<Member> buddies = new ArrayList<>();
    private TeeTimeDataCriteria criteria;
    private LotteryReservationTeeTimeExtended reservationLottery;
    private String reservationNote;
    private ArrayList<LotteryCriteria> lotteryCriterias = new ArrayList<>();
    private String latestTiming;
    private String earlistTiming;
    private String selectedEarliestTime;
    private String selectedLatestTime;
    private ArrayList<String> selectedTimings = new ArrayList<>();
    private ArrayList<LotteryTime> alternateLotteryTimes = null;
    private ArrayList<LotteryTimeModel> lotteryTimings;
    private HashMap<Integer, ArrayList<LotteryTimeModel>> lotteryTimeModelHashMap = new HashMap<>();
    private boolean lotteryReservation;
    private ArrayList<ReservationTeeTimeExtended> reservationsToSend;
    private MultiReservationViewable multiReservationViewableLottery;
    private boolean ignoreWarning;
    private boolean membersloaded;
    private TeeTimeData teeTimeData;
    private boolean timeOut;
    private final int HOLES_9 = 9;
    private final int HOLES_18 = 18;
    /**
     * The hole count starts at 18, and HOLES_9 and HOLES_18 are the two supported values.
     */
    private int selectedHoles = 18;
    private int DEFAULT_TIME = 15;
    int time = 1;
    int seconds = 59;
    private Handler handlerCountDown = new Handler();
    private Runnable runnable;
    private ArrayList<MemberBuddy> buddiesSearched;
    private boolean editingAllowed = true;
    private boolean syncFlag = false;
    private boolean unlockRequired = true;

    private String PLAYER_STATUS_RESERVED = "Reserved";
    private final String SOME_THING_WENT_WRONG = "Something went wrong";
    private final String STR_EARLIEST = "Earliest: ";
    private final String STR_LATEST = "Latest: ";
    private final String SLOT_NOT_AVAILABLE_MESSAGE = "Slot not available at this time";

    private int MENU_TYPE_BUDDY = 0;
    private int MENU_TYPE_MEMBER = 1;
    private int MENU_TYPE_GUEST = 2;
    private int MENU_TYPE_GUEST_MEMBER = 3;

    private final String Resource_Type_Cart = "Cart";
    private final String Resource_Type_CW = "C/W";
    private final String Resource_Type_PullCart = "Pull Cart";
    private final String Resource_Type_Walk = "Walk";
    private final Integer Resource_Type_Cart_Id = 1;
    private final Integer Resource_Type_CW_Id = 2;
    private final Integer Resource_Type_PullCart_Id = 3;
    private final Integer Resource_Type_Walk_Id = 4;

    private TeeTimeManager teeTimeManager = null;
    private MemberManager memberManager = null;
    private TeeTimeMultiReservationRequest teeTimeReservationRequest;


    /**
     * Sets up the presenter from the booking data holder and loads the sheet header into the view.
     */
    public TeeTimePOpsImplV2(Context context, BookTeeTimeDataHolder bookTeeTimeDataHolder, int memberId, TeeTimeVOpsExtended vOps, Member member, boolean editReservation, boolean fromSheet) {
        this.member = member;
        memberManager = new MemberManager(context);
        teeTimeManager = new TeeTimeManager(context);
        this.vOps = vOps;
        this.context = context;
        setTimeSlotTeeTime(bookTeeTimeDataHolder.getTimeSlotTeeTime());
        setParentRowTime(bookTeeTimeDataHolder.getParentRowTime());
        setCourseViewTeeTime(bookTeeTimeDataHolder.getCourseViewTeeTime());
        setSheetRequestHeader(bookTeeTimeDataHolder.getSheetRequestHeader());
        setReservationTeeTime(bookTeeTimeDataHolder.getReservationTeeTimeExtended());
        setNoOfConsectiveSlots(bookTeeTimeDataHolder.getNoOfConnectiveSlots());
        setCourse(getCourseViewTeeTime().getCourse());
        setTeeTimeProperties(bookTeeTimeDataHolder.getTeeTimeProperties());
        setTeeSlot((TeeSlot) getTimeSlotTeeTime().getTees().get(0));
        setMemberId(memberId);
        setDefaultResourceLabel("Select " + getTeeTimeProperties().getResourceLabel());
        setBuddyEnabled(bookTeeTimeDataHolder.isBuddyEnabled());
        this.editReservation = editReservation;
        this.bookTeeTimeDataHolder = bookTeeTimeDataHolder;
        // The sheet header is pushed to the view while the constructor is still running, before
        // fromSheet and courses are assigned.
        vOps.loadSheetRequestHeader(getSheetRequestHeader());
        this.fromSheet = fromSheet;
        this.courses = bookTeeTimeDataHolder.getCourses();

    }

    /**
     * Editing and adding both work on reservationTeeTimes, so that list must be filled before this
     * is called. Exceptions are only logged.
     */
    private void addOrEditPlayers() {
        try {

            if (editReservation) {
                editPlayersForEditReservation(reservationTeeTimes);
            } else {
                addNewPlayersInReservation(reservationTeeTimes);
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    /**
     * Locks every player and every type-1 reservation card, refreshes the view and then clears
     * editingAllowed. If any step throws, the flag stays true.
     */
    private void applyViewOnlyMode() {
        try {
            for (PlayerTeeTime player : playerTeeTimes) {
                player.setEditable(false);
                player.setDeletable(false);
                player.setShowTbd(false);
            }
            for (MultiReservationViewable multiReservationViewable : reservationViewables) {
                if (multiReservationViewable.getType() == 1) {
                    multiReservationViewable.setEditable(false);
                }

            }
            vOps.refreshGolfers();
            vOps.showDisabledView();
            editingAllowed = false;
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    /**
     * Check for TBD in players
     */
    private boolean checkEmptyTbd() {

        try {
            for (PlayerTeeTime playerTeeTime : playerTeeTimes) {

                if (!playerTeeTime.isHidden()) {

                    if (playerTeeTime.getDisplayName().equalsIgnoreCase(TBD)) {
                        return true;
                    }
                }

            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }

        return false;
    }

    /**
     * Check for a visible guest without a name that is not marked TBD
     */
    private boolean checkForEmptyGuest() {
        try {
            for (PlayerTeeTime playerTeeTime : playerTeeTimes) {

                if (!playerTeeTime.isHidden()) {

                    if (playerTeeTime.getDisplayName().equalsIgnoreCase("") && !playerTeeTime.isToBeDecided()) {
                        return true;
                    }
                }

            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
        return false;
    }

    /**
     * This returns true when no minimum is set (0 or less). Otherwise it returns true only when
     * the list size is at most the minimum. For example, with a minimum of 2, lists of 0, 1 or 2
     * players pass and a list of 3 fails.
     */
    private boolean checkForMinimumPlayerForLastReservations(ArrayList<PlayerTeeTime> lastPlayers) {
        if (minimumPlayers > 0) {
            return lastPlayers.size() <= minimumPlayers;
        } else
            return true;

    }

    /**
     * Applies hole rules to each time slot, pairing the slot at position N with the reservation at
     * position N. Both lists must line up in order and length, or a reservation may get the wrong
     * slot's rules or an index error ends the loop early.
     */
    private void checkForTheRules(ArrayList<TimeSlotTeeTime> timeSlotTeeTimes) {
        try {
            int index = 0;
            for (TimeSlotTeeTime timeSlotTeeTime : timeSlotTeeTimes) {
                TeeSlot teeSlot = (TeeSlot) timeSlotTeeTime.getTees().get(0);
                // A slot with no fixed available hole leaves hole choice open, and a crossover
                // slot forces the course to 18 holes before the holes are worked out.
                if (teeSlot.getAvailableHole() == null) {
                    if (teeSlot.getCrossOverTimeSlot() != null) {
                        getCourse().setHoles(18);
                    }
                    manageNoOfHoles(getCourse(), teeSlot);

                    ReservationTeeTimeExtended reservationTeeTimeExtended = reservationTeeTimes.get(index);
                    handleIndividualHolesProperty(reservationTeeTimeExtended.getPlayers(), teeSlot);
                } else if (teeTimeProperties.isHolesSelectionAllowedForIndividualPlayers()) {
                    if (teeSlot.getAvailableHole() != null) {
                        ReservationTeeTimeExtended reservationTeeTimeExtended = reservationTeeTimes.get(index);
                        if (reservationTeeTimeExtended.getPlayers() != null) {
                            for (PlayerTeeTime players : reservationTeeTimeExtended.getPlayers()) {
                                players.setHoles(teeSlot.getAvailableHole());
                                players.setShowIndividualHoles(false);
                                players.setHolesEditable(false);
                            }
                        }
                    }
                }
                ++index;
            }
            // The golfer list is refreshed once after all slots are handled, not per slot. Any
            // exception is logged, skips this refresh and leaves earlier slots already updated.
            vOps.refreshGolfers();
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    /**
     * Builds a player entry from a member, using the current properties for the sheet name and the
     * default resource as the initial resource.
     */
    private PlayerTeeTime convertMemberToPlayerTeeTime(Member member) {
        PlayerTeeTime playerTeeTime = new PlayerTeeTime();
        playerTeeTime.setMemberId(member.getMemberId());
        // A member whose isGuest flag is 0 gets reference type 2 and anyone else gets 1, so any
        // non-zero flag counts as a guest here.
        playerTeeTime.setReferenceType(member.getIsGuest() == 0 ? 2 : 1);
        playerTeeTime.setDisplayName(member.getNameOfTeeSheet(teeTimeProperties));
        int refId = member.getMemberId();
        // A member id of 0 falls back to this presenter's member id, so the reference id is never
        // left at 0 unless that id is also 0.
        if (refId == 0) {
            refId = getMemberId();
        }
        playerTeeTime.setReferenceId(refId);
        playerTeeTime.setResource(defaultResource);
        playerTeeTime.setPictureImage(member.getPictureImage());
        // The email field is preferred and the primary email is used only when it is null. When
        // both are null, no email is set on the player.
        if (member.getEmail() != null) {
            playerTeeTime.setEmail(member.getEmail());
        } else {
            if (member.getPrimaryEmail() != null) {
                playerTeeTime.setEmail(member.getPrimaryEmail());
            }
        }
        return playerTeeTime;
    }


}
