/*
 * Drives a tee time booking screen for one or several slots. It turns the booking data holder into
 * a list of reservations, each with a fixed number of player rows, and pushes every state change
 * to the view through vOps. A screen starts through manageNewReservation, manageEditReservation or
 * manageEditLotteryReservations, which call createCriteria; the server answer reaches
 * manageReservationData, which builds the slot list and, through applyTeeTimeProperties, fills the
 * player rows and flattens them into reservationViewables before manageMemberRules applies the
 * slot rules. reservationTeeTimes, playerTeeTimes and reservationViewables hold the same
 * PlayerTeeTime objects, so a change made through one list shows in the others. reserve and
 * validateLotteryReservation lead to onBookTeeTime or onRequestLottery, which check Gson copies of
 * those lists and submit them, while the countdown from startTimer closes the screen through
 * cleanDetails when it runs out.
 */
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
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.teetime.LotteryRequestCourse;
import com.normevo.ccreakta.dao.teetime.LotteryReservationTime;
import com.normevo.ccreakta.model.chat.ModuleBuddiesSearchTeeTime;
import com.normevo.ccreakta.model.concierge.ConciergeReservation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.dao.teetime.TeeSheetReservationResponse;
import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.Map;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.dao.teetime.LotteryReservationRequest;
import com.normevo.ccreakta.model.event.Message;
import java.util.Collections;
import com.normevo.ccreakta.dao.teetime.MemberSearchHolder;
import com.normevo.ccreakta.dao.teetime.TeeTimeUtils;
import com.normevo.ccreakta.dao.teetime.GroupMemberCriteria;
import com.normevo.ccreakta.dao.teetime.PlayerSlot;
import com.normevo.ccreakta.fragments.activities.activitiesdecoupled.BaseActivitiesDetailsFragment;
import com.normevo.ccreakta.dao.teetime.CourseResourceSearchCriteriaSlotTime;
import com.normevo.ccreakta.dao.teetime.TeeSlotPropertyCriteria;
import com.normevo.ccreakta.dao.teetime.TeeTimeReservationRequest;
import com.normevo.ccreakta.model.chat.BuddiesRequestForReservation;
import com.normevo.ccreakta.callbacks.OnReceivedCallBack;
import com.normevo.ccreakta.dao.common.Reservee;
import com.normevo.ccreakta.dao.teetime.TeeTimeReservationRequestExtended;
import java.util.Calendar;

/**
 * Presenter logic for the multi-reservation tee time screen: holds the booking state and drives
 * the view through vOps. It implements TeeTimePOps.
 * <p>
 * Presenter for booking one or more tee-time reservations, including lottery requests. It keeps
 * the selected golfer count, the player limits and the reservation list, and pushes every change
 * to the view through vOps. Most methods catch and log all exceptions, so a failure leaves the
 * screen partly updated instead of crashing.
 */
@Instrumented
public class TeeTimePOpsImplV2 implements TeeTimePOps {


    private static final int REMOVE_MEMBER = 3;
    private static final int TBD_MEMBER = 2;
    private static final String TBD = "TBD";
    private static final int ADDITIONAL_GUEST = 1;
    /**
     * Holds 5, the same id that getPrivateResource gives a player's private cart resource and that
     * handleResourcesPicker tests with getId() == 5 when editing.
     */
    private static final int PRIVATE_RESOURCE_ID = 5;
    /**
     * -1 is the refreshIndex value that getPrivateResource treats as a request to refresh every
     * row instead of one adapter position; addNewPlayersInReservation passes the literal -1 for
     * the owner row.
     */
    private static final int REFRESH_WHOLE = -1;

    private final Context context;
    private final TeeTimeVOpsExtended vOps;
    private final BookTeeTimeDataHolder bookTeeTimeDataHolder;
    private final Member member;
    /**
     * Fixed at construction. It chooses the edit path in addOrEditPlayers and switches several
     * checks, such as the owner-only-player rule in checkForTdbPlayersForEdit and the
     * cancel-whole-reservation step in validateReservation.
     */
    private final boolean editReservation;
    /**
     * Read only when exactly one reservation is shown: convertReservationsToViewable then gives
     * that header a back button when this is true.
     */
    private final boolean fromSheet;

    /**
     * Courses from the data holder. Lottery code looks up a course by id to fill in a missing
     * course name, and onLotteryTimingsReceived matches course names to build the lottery course
     * list.
     */
    private ArrayList<Course> courses;
    private TimeSlotTeeTime timeSlotTeeTime;
    /**
     * Gson copy of playerTeeTimes made by makePlayerBackUp during validateReservation. Hidden rows
     * and rows not part of the reservation are removed from this copy, so the count and resource
     * checks never change the rows on screen.
     */
    private ArrayList<PlayerTeeTime> playersToSend;
    private CourseViewTeeTime courseViewTeeTime;
    /**
     * Private resources keyed by player reference id. getPrivateResource stores the first one it
     * receives for each id, and handleResourcesPicker puts the cached entry at the top of the
     * picker.
     */
    private HashMap<Integer, ResourceTeeTime> playerCustomResources = new HashMap<>();

    private boolean caddyAllowed;

    /**
     * The course resource whose name matches the course's default resource, picked in
     * manageReservationData. Until that runs it is null, so rows reset earlier receive a null
     * resource.
     */
    private ResourceTeeTime defaultResource;
    private String parentRowTime;
    private int memberId;
    private Course course;
    private String defaultResourceLabel;
    private boolean buddyEnabled;
    /**
     * A value above one makes createCriteria request consecutive slots instead of the nearest
     * slot; a value below two lets manageNewReservation show the 'Booking for' date line.
     */
    private int noOfConsectiveSlots;
    private TeeTimeProperties teeTimeProperties;
    /**
     * Every player row of every reservation in one flat list, holding the same objects as each
     * reservation's players list. MemberSearchHolder receives an index into this list.
     */
    private ArrayList<PlayerTeeTime> playerTeeTimes = new ArrayList<>();
    /**
     * manageNewReservation and the edit flows set this as a golfer count and pass it minus one to
     * the view; onGlobalGolfer overwrites it with the value the view sends.
     * addNewPlayersInReservation hides rows at or past this value.
     */
    private int selectedPlayerIndex;
    //Variables
    private Date selectedDate;
    /**
     * Makes editPlayersForEditReservation turn only the first matching TBD row into the invited
     * viewer.
     */
    private boolean addedInvited;
    /**
     * Players already booked in the slot, gathered by manageNewReservation or loadReservedMembers.
     * They are prepended to new reservations with editing blocked, and manageNewReservation marks
     * them as not part of the reservation so validateReservation drops them from the payload.
     */
    private ArrayList<PlayerTeeTime> playerTeeTimesDisabled;
    //Models
    private ArrayList<TimeSlotTeeTime> timeSlotTeeTimes = new ArrayList<>();
    private ReservationTeeTimeExtended reservationTeeTime;
    /**
     * Picker list built by handleResourcesPicker; manageResourcePicker uses the position chosen in
     * the picker as an index into this list.
     */
    private ArrayList<ResourceTeeTime> resourceTeeTimesTemp;
    /**
     * Course resources from TeeTimeData, with a 'None' entry inserted first when the course does
     * not make a resource mandatory.
     */
    private ArrayList<ResourceTeeTime> resources;
    /**
     * Player-owned resources built from the member's custom preferences of module 21;
     * getMemberCustomPreferences appends to this list without clearing it.
     */
    private ArrayList<ResourceTeeTime> customResources = new ArrayList<>();
    private ArrayList<MemberCustomPreferences> customPreferences;
    private TeeSlot teeSlot;
    /**
     * Per-reservation slot rules loaded by getTeeSlotCriteria. They are read by index alongside
     * reservationTeeTimes for minimum players, maximum players and caddie visibility.
     */
    private ArrayList<TeeSlotProperty> teeSlotProperties;
    private PlayerTeeTime selectedPlayerTeeTime;
    private boolean hideLastReservations;
    /**
     * The reservations being built or edited. Header rows in reservationViewables reference these
     * same objects, and deleteReservation removes entries by identity.
     */
    private ArrayList<ReservationTeeTimeExtended> reservationTeeTimes = new ArrayList<>();
    /**
     * Flat adapter list: for each reservation, a header row followed by its player rows. Each
     * row's parentIndex is its header's position, so a player's adapter position is parentIndex
     * plus its index in the reservation's players plus one.
     */
    private ArrayList<MultiReservationViewable> reservationViewables;
    private CourseResourceSearchCriteria courseResourceSearchCriteria;

    private SheetRequestHeader sheetRequestHeader;
    /**
     * Number of player rows built for each reservation. The new and edit flows set it from free
     * slot counts, and manageMemberRules can change it from slot rules.
     */
    private int maxPlayers;
    /**
     * Zero means no minimum. manageMemberRules sets it from a slot's minimum players, and
     * handleLastReservations checks picked reservations against it.
     */
    private int minimumPlayers = 0;
    private int defaultNoOfPlayers;
    private int enabledFields;
    /**
     * Starts as an empty instance so getters work before setReservation is called.
     * manageNewReservation fills it for single-slot bookings, and the edit flows replace it with
     * the holder's reservation.
     */
    private ReservationTeeTimeExtended reservation = new ReservationTeeTimeExtended();
    private PlayerTeeTime billReservee;
    /**
     * Set once convertReservationsToViewable switches the screen into lottery request mode. It
     * changes the TBD rule in checkForTdbPlayers, hides caddies in manageMemberRules and is sent
     * as the lottery flag by unBlockReservation.
     */
    private boolean lottery;
    private MultiReservationViewable multiReservationViewable;
    /**
     * Set by createCriteria when the slot or the edited reservation belongs to a group;
     * handleLastReservations then accepts only players listed in groupIds.get(0).
     */
    private boolean groupBlockSlot;
    private ArrayList<ArrayList<Integer>> groupIds;
    /**
     * Member ids of invited buddies. getBuddies appends to this list, the onPlayersReceived
     * callbacks clear it, and manageInvitationsIdsForBuddies turns it into the buddies list.
     */
    private ArrayList<Integer> invitations;
    private ArrayList<ReservationTeeTimeExtended> lastReservations;
    private int availableCount;
    /**
     * Guests supplied through setGuests. verifyGuest matches a player's reference id against these
     * to decide whether addPlayerTeeTime opens the external member editor.
     */
    private ArrayList<MemberBuddy> memberGuests;
    /**
     * Members whose ids validateReservation copies, as strings, into every outgoing reservation's
     * memberBuddyIds.
     */
    private ArrayList<Member> buddies = new ArrayList<>();
    private TeeTimeDataCriteria criteria;
    /**
     * Non-null when an existing lottery request is being edited; createCriteria and
     * convertReservationsToViewable use it to choose the update-request path.
     */
    private LotteryReservationTeeTimeExtended reservationLottery;
    private String reservationNote;
    private ArrayList<LotteryCriteria> lotteryCriterias = new ArrayList<>();
    /**
     * The earliest and latest range last saved by handleEarliestAndLatestTimings. Both values must
     * be non-null for manageLotteryGlobal and manageLotteryIndividual to reopen the range dialog.
     */
    private String latestTiming;
    private String earlistTiming;
    private String selectedEarliestTime;
    private String selectedLatestTime;
    /**
     * Times currently chosen for the whole lottery request, in priority order.
     * handleAlternateTimings, handleAlternateTimingsEdit and onLotteryTimingsReceived rebuild it.
     */
    private ArrayList<String> selectedTimings = new ArrayList<>();
    /**
     * Lottery time options per reservation index from TeeTimeData; stays null until
     * manageReservationData receives lottery times.
     */
    private ArrayList<LotteryTime> alternateLotteryTimes = null;
    private ArrayList<LotteryTimeModel> lotteryTimings;
    /**
     * Chosen time models per reservation index, handed back to the alternate timings screen so
     * earlier choices reappear.
     */
    private HashMap<Integer, ArrayList<LotteryTimeModel>> lotteryTimeModelHashMap = new HashMap<>();
    /**
     * Set by createCriteria for a lottery slot or an existing lottery request. It keeps the
     * slot-lock check from sending the user back, turns off per-player holes, and selects the
     * request day limit in tbdRestricted.
     */
    private boolean lotteryReservation;
    /**
     * Gson copy of reservationTeeTimes made in validateReservation and trimmed to real players.
     * onBookTeeTime and onRequestLottery submit this copy, not the list on screen.
     */
    private ArrayList<ReservationTeeTimeExtended> reservationsToSend;
    /**
     * The header whose lottery times or courses were opened on their own. onLotteryTimingsReceived
     * and handleEarliestAndLatestTimings write single-reservation results into it.
     */
    private MultiReservationViewable multiReservationViewableLottery;
    /**
     * Set after the user confirms a server warning. The resubmission then marks every outgoing
     * reservation or lottery request with ignoreWarning.
     */
    private boolean ignoreWarning;
    /**
     * addPlayerTeeTime does nothing until the view reports through setMembersLoaded that members
     * are available.
     */
    private boolean membersloaded;
    private TeeTimeData teeTimeData;
    /**
     * Set when the countdown expires; the runnable stops rescheduling itself once this is true.
     */
    private boolean timeOut;
    private final int HOLES_9 = 9;
    private final int HOLES_18 = 18;
    /**
     * Hole count applied to reservations and rows. handleHoles writes it, and
     * deletePlayerTeeTimeWithoutDecrease gives it to cleared rows.
     */
    private int selectedHoles = 18;
    /**
     * Minutes used by startTimer when the properties do not hold the reservation; the countdown
     * then runs without being shown.
     */
    private int DEFAULT_TIME = 15;
    /**
     * Countdown state read and changed by the startTimer runnable: time holds the whole minutes
     * left and seconds the part minute, starting at 59.
     */
    int time = 1;
    int seconds = 59;
    /**
     * Handler() with no arguments binds to the Looper of the thread that builds the presenter, so
     * the countdown runnable runs on that thread.
     */
    private Handler handlerCountDown = new Handler();
    private Runnable runnable;
    /**
     * Buddies from the last getBuddies response; addPlayerTeeTime uses them to choose the buddy
     * search menu for a row.
     */
    private ArrayList<MemberBuddy> buddiesSearched;
    /**
     * Cleared by applyViewOnlyMode. Edit-only rules in addPlayerTeeTime,
     * editPlayersForEditReservation and validateReservation check it.
     */
    private boolean editingAllowed = true;
    /**
     * Set when a booking dialog completes; the view reads it through isSyncFlag.
     */
    private boolean syncFlag = false;
    /**
     * cleanDetails unlocks a locked slot only while this is true. Booking dialog callbacks clear
     * it before leaving, and cleanDetails sets it back to true after each call.
     */
    private boolean unlockRequired = true;

    private String PLAYER_STATUS_RESERVED = "Reserved";
    private final String SOME_THING_WENT_WRONG = "Something went wrong";
    private final String STR_EARLIEST = "Earliest: ";
    private final String STR_LATEST = "Latest: ";
    private final String SLOT_NOT_AVAILABLE_MESSAGE = "Slot not available at this time";

    /**
     * Values that addPlayerTeeTime passes to vOps.setMemberSearchType to pick which member search
     * list opens.
     */
    private int MENU_TYPE_BUDDY = 0;
    private int MENU_TYPE_MEMBER = 1;
    private int MENU_TYPE_GUEST = 2;
    private int MENU_TYPE_GUEST_MEMBER = 3;

    /**
     * Names and ids match the first four cases of getResourceID: Cart 1, C/W 2, Pull Cart 3, Walk
     * 4.
     */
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
        // Reads the course from the view object set four lines above, so this call must follow
        // setCourseViewTeeTime.
        setCourse(getCourseViewTeeTime().getCourse());
        setTeeTimeProperties(bookTeeTimeDataHolder.getTeeTimeProperties());
        // Uses the first tee of the chosen slot as the working tee slot. A slot with no tees
        // throws here, and the constructor has no catch for it.
        setTeeSlot(getTimeSlotTeeTime().getTees().get(0));
        setMemberId(memberId);
        // Needs teeTimeProperties, which is set just above; the label is 'Select ' followed by the
        // configured resource label.
        setDefaultResourceLabel("Select " + getTeeTimeProperties().getResourceLabel());
        setBuddyEnabled(bookTeeTimeDataHolder.isBuddyEnabled());
        this.editReservation = editReservation;
        this.bookTeeTimeDataHolder = bookTeeTimeDataHolder;
        // The header reaches the view here, before the reservation flows call createCriteria,
        // which sends it again through updateSheetRequestHeader.
        vOps.loadSheetRequestHeader(getSheetRequestHeader());
        this.fromSheet = fromSheet;
        this.courses = bookTeeTimeDataHolder.getCourses();

    }

    /**
     * Fills player rows for reservationTeeTimes, either by editing the existing players or by
     * creating new rows; both paths end by rebuilding reservationViewables.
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
     * Locks the whole screen for reservations the viewer may only read: player rows lose their
     * edit, delete and TBD controls, and header rows lose editing. editingAllowed is cleared after
     * the refresh, which turns off edit-only rules in later calls.
     */
    private void applyViewOnlyMode() {
        try {
            for (PlayerTeeTime player : playerTeeTimes) {
                player.setEditable(false);
                player.setDeletable(false);
                player.setShowTbd(false);
            }
            // Only header rows (type 1) carry an editable flag here; player rows were already
            // handled through their PlayerTeeTime objects.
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

                    // Matches the literal TBD name, ignoring case. A null display name throws, and
                    // the catch below then returns false for the whole check.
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

                    // An empty name counts as an unfilled row unless the row is flagged TBD. A
                    // null name throws, and the method then reports false.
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
     * Returns true when no minimum is set. With a minimum, the list passes only while its size
     * does not exceed it: with minimumPlayers 2, a list of 2 passes and a list of 3 fails, and
     * handleLastReservations then shows the minimum message.
     */
    private boolean checkForMinimumPlayerForLastReservations(ArrayList<PlayerTeeTime> lastPlayers) {
        if (minimumPlayers > 0) {
            return lastPlayers.size() <= minimumPlayers;
        } else
            return true;

    }

    /**
     * Applies per-slot hole rules when several slots are booked. Slots are matched to reservations
     * by position, so timeSlotTeeTimes and reservationTeeTimes must be in the same order. A
     * shorter reservation list throws, and the catch then skips the remaining slots and the
     * refresh.
     */
    private void checkForTheRules(ArrayList<TimeSlotTeeTime> timeSlotTeeTimes) {
        try {
            int index = 0;
            for (TimeSlotTeeTime timeSlotTeeTime : timeSlotTeeTimes) {
                TeeSlot teeSlot = timeSlotTeeTime.getTees().get(0);
                // A slot with no fixed hole count lets the course setting decide. A cross-over
                // slot first forces the course to 18 holes, so manageNoOfHoles offers both buttons
                // and individual holes can be enabled.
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
            vOps.refreshGolfers();
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    /**
     * Builds a player row from a member, with reference type 2 when getIsGuest() is 0 and 1
     * otherwise. A member id of 0 falls back to the presenter's memberId as reference id, and the
     * email falls back to the primary email.
     */
    private PlayerTeeTime convertMemberToPlayerTeeTime(Member member) {
        PlayerTeeTime playerTeeTime = new PlayerTeeTime();
        playerTeeTime.setMemberId(member.getMemberId());
        playerTeeTime.setReferenceType(member.getIsGuest() == 0 ? 2 : 1);
        playerTeeTime.setDisplayName(member.getNameOfTeeSheet(teeTimeProperties));
        int refId = member.getMemberId();
        if (refId == 0) {
            refId = getMemberId();
        }
        playerTeeTime.setReferenceId(refId);
        playerTeeTime.setResource(defaultResource);
        playerTeeTime.setPictureImage(member.getPictureImage());
        if (member.getEmail() != null) {
            playerTeeTime.setEmail(member.getEmail());
        } else {
            if (member.getPrimaryEmail() != null) {
                playerTeeTime.setEmail(member.getPrimaryEmail());
            }
        }
        return playerTeeTime;
    }



    /**
     * Rebuilds reservationViewables from scratch, then applies everything that depends on it: TBD
     * rules, lottery request setup, slot rules, hole buttons, resource visibility and the
     * countdown. An applyTeeSlotCriteria of false skips the server call for slot rules;
     * handleLastReservations passes false.
     */
    private void convertReservationsToViewable(ArrayList<ReservationTeeTimeExtended> reservations, boolean applyTeeSlotCriteria) {
        try {
            reservationViewables = new ArrayList<>();
            for (int counter = 0; counter < reservations.size(); counter++) {
                MultiReservationViewable viewable;
                // Each reservation adds one header row followed by one row per player. With two
                // reservations of four players, the headers sit at positions 0 and 5 and their
                // players at 1-4 and 6-9; parentIndex is the header's position.
                viewable = new MultiReservationViewable(reservations.get(counter), maxPlayers, selectedPlayerIndex - 1, counter);
                viewable.setParentIndex(reservationViewables.size());
                reservationViewables.add(viewable);
                // With a single reservation, the top view is hidden and the header is shown. In
                // edit mode the header's remove cross is dropped, and the back button appears only
                // when the screen was opened from the sheet.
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
                // A golfer count setting of zero removes the per-reservation golfer header.
                if (teeTimeProperties.getShowNumberOfGolfers() == 0) {
                    viewable.setShowIndividualHeader(false);
                }
                if (teeTimeProperties.isHidePreferredTimesForLotteryRequest()) {
                    viewable.setShowLotteryPanel(false);
                }
                // For slot type 7, the cross-over time is shown only when TeeTimeData lists linked
                // lottery course ids.
                if (teeSlot.getTeeSlotType() == 7) {
                    //Show cross-over time when linked course ids exist

                    if (teeTimeData != null && !Utilities.isObjectNullOrEmpty(teeTimeData.getLotteryLinkedCourseIds()))
                        viewable.setShowCrossOverTime(true);
                    else
                        viewable.setShowCrossOverTime(false);
                }
                // Player rows wrap the reservation's own PlayerTeeTime objects, so later edits
                // made through a row change the reservation too.
                for (PlayerTeeTime playerTeeTime : reservations.get(counter).getPlayers()) {
                    MultiReservationViewable golfer = new MultiReservationViewable(2, playerTeeTime, reservations.get(counter), maxPlayers, selectedPlayerIndex - 1);
                    golfer.setParentIndex(viewable.getParentIndex());
                    reservationViewables.add(golfer);
                }
            }
            if (reservationViewables != null && !reservationViewables.isEmpty()) {
                vOps.showMultiReservations(reservationViewables);
            }
            // TBD rules use the reservation date when editing and the sheet date for new bookings.
            if (editReservation) {
                if (getReservation().getReservationDate() != null) {
                    checkForTdbPlayersForEdit(teeTimeProperties, Utilities.getDateFromCustomFormat(getReservation().getReservationDate(), "MM/dd/yyyy"));
                }
            } else {
                if (getCourseViewTeeTime().getDate() != null) {
                    // For type 7 slots, the lottery settings overwrite the regular empty-row mode
                    // and the member-or-guest rule on the shared properties object, so later
                    // checks in this session read the lottery values.
                    if (teeSlot.getTeeSlotType() == 7) {
                        teeTimeProperties.setMakeEmptyRowsTBDorAdditionalGuestOnline(teeTimeProperties.getMakeEmptyRowsAdditionalGuestOrRemoveRows());
                        teeTimeProperties.setMemberOrGuestMandatoryForReservation(teeTimeProperties.isMemberOrGuestMandatoryForLotteryRequest());
                    }
                    checkForTdbPlayers(teeTimeProperties, Utilities.getDateFromCustomFormat(getCourseViewTeeTime().getDate(), "MM/dd/yyyy"));
                }
            }
            vOps.showTitleText("Book TeeTime");
            // A type 7 slot without an existing lottery request turns this screen into a new
            // lottery request: every reservation is marked Pending and each player 'Requested for
            // Tee Time'.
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
                // Earliest-and-latest mode: each header gets a lottery copy of its reservation
                // holding one priority 2 range, taken from that reservation's entry in
                // alternateLotteryTimes. index counts the headers that received lottery data and
                // later decides whether groups can be linked.
                if (!teeTimeProperties.isAllowMultipleTimesInALotteryRequest() && teeTimeProperties.isAllowEarliestAndLatestTimeInRequest()) {
                    for (MultiReservationViewable multiReservation : reservationViewables) {
                        if (multiReservation.getType() == 1) {
                            if (alternateLotteryTimes != null && !alternateLotteryTimes.isEmpty()) {
                                ReservationTeeTimeExtended reservationTeeTimeExtended = reservations.get(multiReservation.getReservationIndex());
                                LotteryReservationTeeTimeExtended reservationTeeTime = new LotteryReservationTeeTimeExtended(reservationTeeTimeExtended);
                                multiReservation.setLotteryReservationTeeTimeExtended(reservationTeeTime);
                                ArrayList<LotteryReservationTime> times = new ArrayList<>();
                                LotteryReservationTime time2 = new LotteryReservationTime(alternateLotteryTimes.get(multiReservation.getReservationIndex()).getEarliestRequestedTime(), alternateLotteryTimes.get(multiReservation.getReservationIndex()).getLatestRequestedTime(), 2);
                                times.add(time2);
                                if (reservationTeeTime.getLotteryCourses() != null) {
                                    for (LotteryRequestCourse lotteryRequestCourse : reservationTeeTime.getLotteryCourses()) {
                                        for (Course course : courses) {
                                            // Course names are filled in from courses by id, only
                                            // where the lottery course has no name; the first
                                            // match ends the inner search.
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
                    // The first reservation's requested range is also saved as the global range,
                    // which manageLotteryGlobal needs later.
                    if (alternateLotteryTimes.get(0).getEarliestRequestedTime() != null && alternateLotteryTimes.get(0).getLatestRequestedTime() != null) {
                        handleEarliestAndLatestTimings(alternateLotteryTimes.get(0).getEarliestRequestedTime(), alternateLotteryTimes.get(0).getLatestRequestedTime(), true);
                    }
                } else if (alternateLotteryTimes != null && !alternateLotteryTimes.isEmpty()) {
                    // Multiple-times mode: handleAlternateTimings puts the first entry's selected
                    // time into selectedTimings, and each header then gets those times with
                    // priorities 1, 2, 3 in list order.
                    handleAlternateTimings(alternateLotteryTimes.get(0), 0, true);
                    for (MultiReservationViewable multiReservation : reservationViewables) {
                        if (multiReservation.getType() == 1) {
                            if (alternateLotteryTimes != null && !alternateLotteryTimes.isEmpty()) {
                                ReservationTeeTimeExtended reservationTeeTimeExtended = reservations.get(multiReservation.getReservationIndex());
                                LotteryReservationTeeTimeExtended reservationTeeTime = new LotteryReservationTeeTimeExtended(reservationTeeTimeExtended);
                                multiReservation.setLotteryReservationTeeTimeExtended(reservationTeeTime);
                                ArrayList<LotteryReservationTime> times = new ArrayList<>();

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
                // Linking groups is offered only when the setting is 'Yes' and at least two
                // headers received lottery data; handleLinkGroup(true) then links them and hides
                // their own time panels.
                if (teeTimeProperties.getLinkLotteryRequestGroups() != null && teeTimeProperties.getLinkLotteryRequestGroups().equalsIgnoreCase("Yes") && index >= 2) {
                    vOps.showLinkGroupView();
                    vOps.showLinkGroup();
                    handleLinkGroup(true);
                }
            } else if (editReservation && getReservationLottery() != null && getReservationLottery().getLotteryId() > 0) {
                // Editing an existing lottery request: every header shares the saved lottery
                // object instead of a copy.
                lottery = true;
                vOps.setReserveNowText("Update Request");
                vOps.showTitleText("Update Request");
                int index = 0;
                if (!teeTimeProperties.isAllowMultipleTimesInALotteryRequest() && teeTimeProperties.isAllowEarliestAndLatestTimeInRequest()) {
                    for (MultiReservationViewable multiReservation : reservationViewables) {
                        if (multiReservation.getType() == 1) {
                            if (alternateLotteryTimes != null && !alternateLotteryTimes.isEmpty()) {
                                multiReservation.setLotteryReservationTeeTimeExtended(getReservationLottery());
                                index++;
                            }
                        }
                        multiReservation.setLotteryReservation(true);
                    }
                    // Finds the saved priority 2 range; if there are several, the last one wins.
                    LotteryReservationTime priority2Time = null;
                    for (LotteryReservationTime time : getReservationLottery().getTimes()) {
                        if (time.getPriority() == 2) {
                            priority2Time = time;
                        }
                    }
                    String startTime = null;
                    String endTime = null;
                    if (priority2Time != null && alternateLotteryTimes != null) {
                        // The saved start and end are matched, ignoring case, against the offered
                        // earliest and latest option strings; the range is applied only when both
                        // are found.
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
                        // Without a saved range, the first reservation's requested range from the
                        // server is used instead.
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
            // Slot rules are fetched after the rows exist, because manageMemberRules changes
            // header rows in reservationViewables.
            if (applyTeeSlotCriteria) {
                getTeeSlotCriteria(reservations);
            }
            // Slots without a fixed hole count reset the hole buttons from the course.
            if (timeSlotTeeTimes != null && !timeSlotTeeTimes.isEmpty()) {
                for (TimeSlotTeeTime timeSlotTeeTime : timeSlotTeeTimes) {
                    if (timeSlotTeeTime.getTees() != null && (timeSlotTeeTime.getTees().get(0) != null && timeSlotTeeTime.getTees().get(0).getAvailableHole() == null)) {
                        manageNoOfHoles(course, timeSlotTeeTime.getTees().get(0));
                    }
                }
            }
            // Several slots go through checkForTheRules. A single slot instead gets a header line
            // made of the time, 'Tee Off', the tee label and the short date, plus the long date
            // line.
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
                            manageNoOfHoles(course, timeSlotTeeTime.getTees().get(0));
                        }
                    }
            }
            // showHidePlayerResources also shows the view and starts the timer. The two calls
            // below repeat that, and because startTimer removes pending callbacks first, one
            // countdown runs.
            showHidePlayerResources(playerTeeTimes);
            vOps.showWholeView();
            startTimer(getTeeTimeProperties().getHoldTime());
        } catch (Exception exception) {
            Utilities.log(Constants.KEY_PACKAGE, exception.getMessage());
        }
    }


    /**
     * Asks the view to confirm cancelling a whole reservation, which happens when an edit leaves
     * no players. Partial cancel and delete-for-everyone are turned off, and the activity type is
     * 21.
     */
    private void createCancelWholeReservation(ReservationTeeTimeExtended reservation) {
        if (reservation != null) {
            try {
                ConciergeReservation reservationToProcess = new ConciergeReservation(reservation.getReservationId().intValue());
                reservationToProcess.setShowCancelReasonPopup(reservation.isShowCancelReasonPopup());
                reservationToProcess.setCancelReasonMandatory(reservation.isCancelReasonMandatory());
                reservationToProcess.setAllowPartialCancelReservation(false);
                reservationToProcess.setDisplayMessage(reservation.getDisplayMessage() != null ? getReservation().getDisplayMessage() : "");
                reservationToProcess.setActivityType(21);
                reservationToProcess.setDeleteForEveryOneEnabled(false);
                vOps.handleCancellationDialog(reservationToProcess);
            } catch (Exception exception) {
                Utilities.log(Constants.KEY_PACKAGE, exception.getMessage());
            }
        }
    }


    /**
     * Called when there are no previous reservations: hides the last-play button and each header's
     * entry, and refreshes the view only if a header changed.
     */
    private void doNotShowLastReservations() {
        try {
            vOps.hideLastPlayButton();
            this.hideLastReservations = true;
            if (reservationViewables == null || reservationViewables.isEmpty()) {
                return;
            }
            boolean refresh = false;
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


    /**
     * Merges the three buddy groups in order: module-and-type matches, then module matches, then
     * the rest. Duplicates across groups are kept. A null search object throws and the method
     * returns null, which getBuddies treats as no buddies.
     */
    private ArrayList<MemberBuddy> getBuddiesFromSearch(ModuleBuddiesSearchTeeTime searchBuddies) {
        try {
            ArrayList<MemberBuddy> memberBuddies = new ArrayList<>();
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


    /**
     * The logged-in member as a player row; used as the bill reservee when no better candidate has
     * a reference id.
     */
    private PlayerTeeTime getDefaultBillReservee() {
        return convertMemberToPlayerTeeTime(getMember());
    }


    /**
     * Returns true when more than one row is visible: two of four rows shown gives true, and one
     * gives false. onSelectGolfer uses this to decide whether rows may be deleted. A null list is
     * caught and gives false.
     */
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
        return counter > 1;
    }


    /**
     * Loads the member's custom preferences asynchronously. Entries of module 21 become
     * player-owned resources appended to customResources. For new bookings, the first one is then
     * given to the first row whose reference id is the member's, but only if reservationViewables
     * already exists when the response arrives.
     */
    private void getMemberCustomPreferences(int memberId) {
        try {
            memberManager.getCustomMemberSettings(memberId,
                    new OnFetchData() {

                        @Override
                        public void receivedData(Response response) {
                            try {
                                if (response.isValid()) {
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


    /**
     * Asks the server for the player's own cart for this course and date. When one comes back, it
     * is set on the row as a resource with id 5, replacing the resource set just before. This
     * needs a reference id above 0 and a reservation. The date is reformatted from MM/dd/yyyy to
     * yyyy-MM-dd for the call.
     */
    private void getPrivateResource(final PlayerTeeTime playerTeeTime, final Member member, final Course course, final int refreshIndex) {
        try {
            if (playerTeeTime != null && playerTeeTime.getReferenceId() > 0 && getReservation() != null) {

                String reservationDate =  Utilities.getFormattedDate(getReservation().getReservationDate(), "MM/dd/yyyy", "yyyy-MM-dd");

                teeTimeManager.getMemberInterestCart(playerTeeTime.getReferenceId(), course.getCourseId(), reservationDate,
                        new OnFetchData() {

                            @Override
                            public void receivedData(Response response) {
                                try {

                                    String resource = (String) response.getResponse();
                                    if (response.getResponse() != null) {
                                        ResourceTeeTime resourcePlayer = new ResourceTeeTime(5, resource);

                                        playerTeeTime.setResource(resourcePlayer);

                                        // -1 refreshes all rows; any other value refreshes only
                                        // that adapter position.
                                        if (refreshIndex == -1)
                                            vOps.refreshGolfers();
                                        else
                                            vOps.refreshGolfersAt(refreshIndex);

                                        // Only the first private resource for each reference id is
                                        // cached for the picker.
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



    /**
     * Builds a new reservation for one tee of a consecutive or reassigned slot, copying the slot's
     * timing and tee data plus the sheet date and course. A slot with a fixed hole count stores it
     * in availableHole and uses it as the hole count; otherwise availableHole is 0 and the course
     * holes apply. A null slot returns null.
     */
    private ReservationTeeTimeExtended getReservationFromData(TeeSlot slot, TimeSlotTeeTime timeSlotTeeTime, Course course, CourseViewTeeTime courseViewTeeTime) {
        try {
            ReservationTeeTimeExtended cloneReservation = new ReservationTeeTimeExtended();
            if (slot != null) {
                if (slot.getGroupBlock() != null) {
                    cloneReservation.setGroupId(slot.getGroupBlock().getGroupId());
                }
                cloneReservation.setHoles(getCourse().getHoles());
                cloneReservation.setTime(timeSlotTeeTime.getTime());
                cloneReservation.setReservationStartTime(timeSlotTeeTime.getTime());
                cloneReservation.setDate(getCourseViewTeeTime().getDate());
                cloneReservation.setReservationDate(getCourseViewTeeTime().getDate());
                cloneReservation.setAreaId(getCourse().getCourseId());
                cloneReservation.setCourseId(getCourse().getCourseId());
                cloneReservation.setCourse(getCourse());
                cloneReservation.setStatusText("Reserved");
                cloneReservation.setTeeOff(slot.getTeeOff());
                cloneReservation.setTeeOffLabel(slot.getTeeOffLabel());
                cloneReservation.setTimeIntervalOrder(slot.getTimeIntervalOrder());
                cloneReservation.setNoOfFreePlayerSlots(slot.getNoOfFreePlayerSlots());
                cloneReservation.setMemberId(getMemberId());
                cloneReservation.setAvailableHole(slot.getAvailableHole() != null ? slot.getAvailableHole() : 0);
                if (cloneReservation.getAvailableHole() > 0) {
                    cloneReservation.setHoles(cloneReservation.getAvailableHole());
                }
                return cloneReservation;
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
        return null;
    }


    /**
     * Decides which reservation list the screen uses after TeeTimeData arrives. With consecutive
     * slot indexes, it builds a new list with one reservation per tee in each prepared slot. With
     * a reassigned nearest slot, it empties the current list and adds one reservation for that
     * slot. Otherwise it returns the current list unchanged. Callers assign the result back to
     * reservationTeeTimes.
     */
    private ArrayList<ReservationTeeTimeExtended> getReservations() {
        try {
            if (getTeeTimeData() != null && getTeeTimeData().getConsecutiveSlotsIndex() != null && getTeeTimeData().getConsecutiveSlotsIndex().size() > 0 && timeSlotTeeTimes != null && !timeSlotTeeTimes.isEmpty()) {
                ArrayList<ReservationTeeTimeExtended> reservationTeeTimes = new ArrayList<>();
                for (TimeSlotTeeTime timeSlotTeeTime : timeSlotTeeTimes) {
                    if (timeSlotTeeTime.getTees() != null && !timeSlotTeeTime.getTees().isEmpty()) {
                        for (TeeSlot slot : timeSlotTeeTime.getTees()) {
                            if (slot != null) {
                                try {
                                    ReservationTeeTimeExtended cloneReservation = getReservationFromData(slot, timeSlotTeeTime, course, courseViewTeeTime);
                                    if (cloneReservation != null)
                                        reservationTeeTimes.add(cloneReservation);
                                } catch (Exception ex) {
                                    Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
                                }
                            }
                        }
                    }
                }
                return reservationTeeTimes;
            } else if (getTeeTimeData() != null && getTeeTimeData().getSelectedSlot() != null && getTeeTimeData().getSelectedTee() != null && getTeeTimeData().isPopulatedNearestSlot()) {
                ReservationTeeTimeExtended cloneReservation = getReservationFromData(this.teeSlot, this.timeSlotTeeTime, course, courseViewTeeTime);
                if (cloneReservation != null && this.reservationTeeTimes != null) {
                    reservationTeeTimes.clear();
                    reservationTeeTimes.add(cloneReservation);
                    return reservationTeeTimes;
                }
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
        return reservationTeeTimes;
    }


    // Maps the member's default tee time resource name to its resource id.
    private Integer getResourceID(Member member) {
        // Works in two steps: Cart 1, C/W 2, Pull Cart 3, Walk 4, Forecaddie 6, Additional
        // Resource 7, anything else 0. Names are matched case-sensitively, and a null name makes
        // the string switch throw, so callers check for null first.
        int resourceType = -1;
        switch (member.getDefaultTeeTimeResource()) {
            case "Cart":
                resourceType = 0;
                break;
            case "C/W":
                resourceType = 1;
                break;
            case "Pull Cart":
                resourceType = 2;
                break;
            case "Walk":
                resourceType = 3;
                break;
            case "Forecaddie":
                resourceType = 4;
                break;
            case "Additional Resource":
                resourceType = 5;
                break;
        }
        switch (resourceType) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 6;
            case 5:
                return 7;
            default:
                return 0;
        }
    }


    /**
     * Turns on the per-player hole choice for one row when the properties allow it, the course has
     * 18 holes, the working slot has no fixed hole count and this is not a lottery request. It
     * never turns the choice off.
     */
    private void handleIndividualHolesProperty(PlayerTeeTime player) {
        try {
            if (teeTimeProperties != null && teeTimeProperties.isHolesSelectionAllowedForIndividualPlayers()) {
                if (this.getCourse().getHoles() == 18) {
                    if (teeSlot.getAvailableHole() == null && !lotteryReservation) {
                        player.setShowIndividualHoles(true);
                    }
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    /**
     * Same rule as the single-row version, applied to every row in the list.
     */
    private void handleIndividualHolesProperty(ArrayList<PlayerTeeTime> primaryTeeTimePlayers) {
        try {
            if (teeTimeProperties != null && teeTimeProperties.isHolesSelectionAllowedForIndividualPlayers()) {
                if (this.getCourse().getHoles() == 18) {
                    if (teeSlot.getAvailableHole() == null && !lotteryReservation) {
                        for (PlayerTeeTime playerTeeTime : primaryTeeTimePlayers) {
                            playerTeeTime.setShowIndividualHoles(true);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    /**
     * Same rule again, but the teeSlot parameter shadows the field, so the check uses the given
     * slot's fixed hole count; null arguments skip the check.
     */
    private void handleIndividualHolesProperty(ArrayList<PlayerTeeTime> primaryTeeTimePlayers, TeeSlot teeSlot) {
        try {
            if (teeTimeProperties != null && primaryTeeTimePlayers != null && teeSlot != null && teeTimeProperties.isHolesSelectionAllowedForIndividualPlayers()) {
                if (this.getCourse().getHoles() == 18) {
                    if (teeSlot.getAvailableHole() == null && !lotteryReservation) {
                        for (PlayerTeeTime playerTeeTime : primaryTeeTimePlayers) {
                            playerTeeTime.setShowIndividualHoles(true);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    /**
     * Loads the member's last three reservations. A non-empty answer enables the last-play entry
     * on each header, an empty one hides it, and an invalid response changes nothing.
     */
    private void loadLastReservations() {
        teeTimeManager.loadLastThreeReservations(getMemberId(),
                new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        try {
                            if (response.isValid()) {
                                lastReservations = (ArrayList<ReservationTeeTimeExtended>) response.getResponse();
                                if (lastReservations != null && !lastReservations.isEmpty()) {
                                    setLastReservations(lastReservations);
                                    showLastReservations();
                                } else {
                                    doNotShowLastReservations();
                                }
                            }
                        } catch (Exception e) {
                            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                        }

                    }
                }
        );
    }


    /**
     * Deep-copies the reservations through a Gson round trip, so trimming the payload does not
     * touch the screen. Gson builds the declared element type, so the copies are
     * ReservationTeeTimeExtended objects whatever the originals' subclass.
     */
    private void makeBackup(ArrayList<ReservationTeeTimeExtended> reservationsToSend) {
        try {
            Type listBackUp = new TypeToken<ArrayList<ReservationTeeTimeExtended>>() {
            }.getType();
            String json = GsonInstrumentation.toJson(new Gson(), reservationsToSend);
            this.reservationsToSend = GsonInstrumentation.fromJson(new Gson(), json, listBackUp);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    /**
     * Same Gson round trip for the flat player list. These copies share no objects with
     * reservationsToSend either, which is why validateReservation trims both lists separately.
     */
    private void makePlayerBackUp(ArrayList<PlayerTeeTime> playerTeeTime) {
        try {
            Type listBackUp = new TypeToken<ArrayList<PlayerTeeTime>>() {
            }.getType();
            String json = GsonInstrumentation.toJson(new Gson(), playerTeeTime);
            playersToSend = GsonInstrumentation.fromJson(new Gson(), json, listBackUp);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    /**
     * Locks a row completely: click, name, comment, resource, caddie, delete and holes.
     */
    private void makePlayerDisableWithBlock(PlayerTeeTime playerTeeTime) {
        try {
            playerTeeTime.setEnablePlayerClick(false);
            playerTeeTime.setEditable(false);
            playerTeeTime.setCommentEditable(false);
            playerTeeTime.setResourceEditable(false);
            playerTeeTime.setCaddyEditable(false);
            playerTeeTime.setDeletable(false);
            playerTeeTime.setHolesEditable(false);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    /**
     * Like the full lock, but leaves the row's editable flag alone.
     */
    private void makePlayerDisableWithoutBlock(PlayerTeeTime playerTeeTime) {
        try {
            playerTeeTime.setEnablePlayerClick(false);
            playerTeeTime.setCommentEditable(false);
            playerTeeTime.setResourceEditable(false);
            playerTeeTime.setCaddyEditable(false);
            playerTeeTime.setDeletable(false);
            playerTeeTime.setHolesEditable(false);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    /**
     * A lighter lock that keeps resource and hole choices usable; editPlayersForEditReservation
     * uses it for the reservation owner's own row.
     */
    private void makePlayerDisableWithoutResourceBlocking(PlayerTeeTime playerTeeTime) {
        try {
            playerTeeTime.setEnablePlayerClick(false);
            playerTeeTime.setCommentEditable(false);
            playerTeeTime.setCaddyEditable(false);
            playerTeeTime.setDeletable(false);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    /**
     * Stores the id list as invitations and rebuilds buddies from it as Member objects that hold
     * only the id. A value that is not a list of integers fails the cast or the loop, and the
     * error is logged.
     */
    private void manageInvitationsIdsForBuddies(Object object) {
        try {
            this.invitations = (ArrayList<Integer>) object;
            if (invitations != null) {
                ArrayList<Member> invitations = new ArrayList<>();
                for (int id : this.invitations) {
                    Member invitation = new Member();
                    invitation.setMemberId(id);
                    invitations.add(invitation);
                }
                saveBuddies(invitations);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

    }


    /**
     * Sets the hole buttons and selectedHoles from the slot and course, then applies the value
     * through handleHoles. A fixed slot hole count wins and shows only its own button, a 9-hole
     * course shows only 9, and otherwise both buttons show. For example, a slot fixed at 9 shows
     * 9, hides 18, stores 9 on the reservation and calls handleHoles(9).
     */
    private void manageNoOfHoles(Course course, TeeSlot slot) {
        try {
            if (slot.getAvailableHole() != null) {
                getReservation().setHoles(slot.getAvailableHole());
                if (slot.getAvailableHole() == 9) {
                    vOps.show9Holes();
                    vOps.hide18Holes();
                } else {
                    vOps.hide9Holes();
                    vOps.show18Holes();
                }
                this.selectedHoles = slot.getAvailableHole();
            } else if (course.getHoles() == 9) {
                vOps.show9Holes();
                vOps.hide18Holes();
                // When editing, the reservation's saved hole count is kept instead of the
                // course's.
                this.selectedHoles = editReservation ? getReservation().getHoles() : course.getHoles();
            } else {
                vOps.show9Holes();
                vOps.show18Holes();
                this.selectedHoles = editReservation ? getReservation().getHoles() : course.getHoles();
            }
            handleHoles(this.selectedHoles);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    /**
     * Validates, submits reservationsToSend and turns the answer into a dialog. Under response
     * code "20" with a message, enabled buddies give a share dialog. Otherwise the first answer's
     * message type decides: type 1 offers to accept a warning and resubmit, and a type 2 among
     * several answers removes the other reservations from the screen. The other cases show the
     * message and close the screen on tap unless an answer had type 2.
     */
    private void onBookTeeTime() {
        try {
            if (validateReservation()) {
                vOps.showLoadersLocal();
                // Set after the user accepted a warning; the single reservation and every outgoing
                // copy are flagged before resubmission.
                if (ignoreWarning) {
                    reservation.setIgnoreWarning(true);
                    for (ReservationTeeTimeExtended reservation : reservationsToSend) {
                        reservation.setIgnoreWarning(true);
                    }
                }
                TeeTimeMultiReservationRequest request = new TeeTimeMultiReservationRequest();
                request.setTeeTimeReservations(reservationsToSend);
                request.setSheetRequestHeader(getSheetRequestHeader());
                teeTimeManager.reserveNewTime(request, new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        // The button and loader are restored before any branch, so every outcome
                        // leaves the screen usable.
                        vOps.enableReserveButton();
                        vOps.hideLoadersLocal();
                        if (response.isValid()) {
                            OnItemClickCallback onItemClickCallback;
                            String message;
                            if (response.getResponseCode().equalsIgnoreCase("20")) {
                                vOps.syncToCalendar();
                                ArrayList<TeeSheetReservationResponse> teeSheetReservationResponse = (ArrayList<TeeSheetReservationResponse>) response.getResponse();
                                // A missing response message ends handling silently; the next
                                // branch parses that message as the reservation id for sharing.
                                if (response.getResponseMessage() == null) {
                                    return;
                                }
                                if (isBuddyEnabled()) {
                                    // Either choice clears unlockRequired, so cleanDetails does
                                    // not unlock the booked slot when the screen closes.
                                    final ConciergeReservation conciergeReservation = new ConciergeReservation(Integer.parseInt(response.getResponseMessage()));
                                    vOps.showDialogWithSingleCallBack(teeSheetReservationResponse.get(0).getMessage(), "Share", "Ok", new OnItemClickCallback() {
                                        @Override
                                        public void onItemClicked(Object object) {
                                            unlockRequired = false;
                                            Boolean value = (Boolean) object;
                                            if (value) {
                                                try {
                                                    vOps.share(conciergeReservation);
                                                    setSyncFlag(true);
                                                } catch (Exception e) {
                                                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                                                }
                                            } else {
                                                setSyncFlag(true);
                                                vOps.navigateBack();
                                            }

                                        }
                                    });
                                    return;

                                } else if (teeSheetReservationResponse.get(0) == null || teeSheetReservationResponse.get(0).getMessageType() != 1) {
                                    ArrayList<Integer> error = new ArrayList<>();
                                    int errorPosition = 0;
                                    boolean isMessageTypeOneExists = false;
                                    // With several answers, the indexes of entries whose type is
                                    // not 2 are collected, and the last type 2 entry becomes the
                                    // message.
                                    if (teeSheetReservationResponse.size() > 1) {
                                        int co = 0;
                                        for (TeeSheetReservationResponse sheetReservationResponse : teeSheetReservationResponse) {
                                            if (sheetReservationResponse.getMessageType() == 2) {
                                                errorPosition = co;
                                                isMessageTypeOneExists = true;
                                            } else {
                                                error.add(co);
                                            }
                                            co++;
                                        }
                                        if (!isMessageTypeOneExists) {
                                            message = teeSheetReservationResponse.get(0).getMessage();
                                            onItemClickCallback = new OnItemClickCallback() {
                                                @Override
                                                public void onItemClicked(Object object) {
                                                    setSyncFlag(true);
                                                    vOps.navigateBack();
                                                }
                                            };
                                        } else {
                                            // Matching header rows are gathered first and deleted
                                            // afterwards, because deleting inside this loop would
                                            // change reservationViewables while it is being
                                            // iterated.
                                            Iterator<MultiReservationViewable> iterator = reservationViewables.iterator();
                                            HashMap<Integer, MultiReservationViewable> toBeDeleted = new HashMap<>();
                                            while (iterator.hasNext()) {
                                                MultiReservationViewable reservationViewable = iterator.next();
                                                for (Integer index : error) {
                                                    if (reservationViewable.getReservationIndex() == index) {
                                                        toBeDeleted.put(reservationViewable.getReservationIndex(), reservationViewable);
                                                    }
                                                }
                                            }
                                            for (Map.Entry<Integer, MultiReservationViewable> entry : toBeDeleted.entrySet()) {
                                                deleteReservation(entry.getValue());
                                            }
                                            message = teeSheetReservationResponse.get(errorPosition).getMessage();
                                            onItemClickCallback = new OnItemClickCallback() {
                                                @Override
                                                public void onItemClicked(Object object) {
                                                }
                                            };
                                        }


                                    } else if (teeSheetReservationResponse.get(0) != null && teeSheetReservationResponse.get(0).getMessageType() == 2) {
                                        // A single type 2 answer is only shown; the screen stays
                                        // open.
                                        vOps.showInformationDialogWithSingleButton(teeSheetReservationResponse.get(0).getMessage(), new OnItemClickCallback() {
                                            @Override
                                            public void onItemClicked(Object object) {
                                                ;
                                            }
                                        });
                                        return;
                                    } else {
                                        // Any other single answer shows its message and closes the
                                        // screen on tap without unlocking the slot.
                                        message = teeSheetReservationResponse.get(0).getMessage();
                                        onItemClickCallback = new OnItemClickCallback() {
                                            @Override
                                            public void onItemClicked(Object object) {
                                                unlockRequired = false;
                                                vOps.navigateBack();
                                            }
                                        };
                                    }
                                } else {
                                    // Type 1: the warning lines are joined one per line, and the
                                    // user may resubmit with the warning ignored. Resubmitting
                                    // calls onBookTeeTime again, which redoes validation and the
                                    // copies.
                                    message = response.getResponseMessage();
                                    if (teeSheetReservationResponse.get(0).getMessages() != null && !teeSheetReservationResponse.get(0).getMessages().isEmpty()) {
                                        StringBuilder builder = new StringBuilder();
                                        for (String mgs : teeSheetReservationResponse.get(0).getMessages()) {
                                            builder.append(mgs);
                                            builder.append("\n");
                                        }
                                        message = builder.toString();
                                    }
                                    vOps.showInfoDialogWithCallBack("", message, "Yes", "No", new OnItemClickCallback() {
                                        @Override
                                        public void onItemClicked(Object object) {
                                            ignoreWarning = true;
                                            setSyncFlag(true);
                                            onBookTeeTime();
                                        }
                                    }, new OnItemClickCallback() {
                                        @Override
                                        public void onItemClicked(Object object) {
                                            ;
                                        }
                                    }, null);
                                    return;
                                }
                                vOps.showInformationDialogWithSingleButton(message, onItemClickCallback);
                            } else {
                                message = ((ArrayList<TeeSheetReservationResponse>) null).get(0).getMessage();
                                onItemClickCallback = new OnItemClickCallback() {
                                    @Override
                                    public void onItemClicked(Object object) {
                                        vOps.navigateBack();
                                    }
                                };
                                vOps.showInformationDialogWithSingleButton(message, onItemClickCallback);
                            }
                        } else {
                            // An invalid response only shows its message, if it has one.
                            if (response != null && response.getResponseMessage() != null) {
                                vOps.showMessage(response.getResponseMessage());
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }



    /**
     * Builds and submits lottery requests. New requests take each header's lottery object, stamp
     * it with the slot's lottery id and copy its settings onto a lottery version of the matching
     * outgoing reservation, pairing them by position. Edits apply the first header's times to
     * every outgoing reservation. Response codes "20" and "10" pick the dialog, and a "10" warning
     * can be accepted to resubmit.
     */
    private void onRequestLottery() {
        try {
            if (validateReservation()) {
                ArrayList<LotteryReservationTeeTimeExtended> requestLotteries = new ArrayList<>();
                int count = 0;
                if (!editReservation) {
                    ArrayList<LotteryReservationTeeTimeExtended> reservationsLotteries = new ArrayList<>();
                    for (MultiReservationViewable reservation : reservationViewables) {
                        if (reservation.isLotteryReservation() && reservation.getLotteryReservationTeeTimeExtended() != null) {
                            reservationsLotteries.add(reservation.getLotteryReservationTeeTimeExtended());
                            // The header's reservation index selects its slot, so headers and
                            // timeSlotTeeTimes must still line up.
                            TimeSlotTeeTime slot = timeSlotTeeTimes.get(reservation.getReservationIndex());
                            TeeSlot tSlot = slot.getTees().get(0);
                            reservation.getLotteryReservationTeeTimeExtended().setLotteryId(tSlot.getLottery().getLotteryId());
                            // In earliest-and-latest mode, the slot's own time is added as a
                            // priority 1 entry next to the priority 2 range.
                            if (teeTimeProperties.isAllowEarliestAndLatestTimeInRequest() && timeSlotTeeTimes.get(reservation.getReservationIndex()) != null) {
                                LotteryReservationTime time = new LotteryReservationTime(slot.getTime(), slot.getTime(), 1);
                                reservation.getLotteryReservationTeeTimeExtended().getTimes().add(time);
                            }
                        }
                    }
                    // Without a range, each request must hold at least its reservation's mandatory
                    // number of alternate times; two required and one chosen stops with the
                    // mandatory-timings message.
                    if (!teeTimeProperties.isAllowEarliestAndLatestTimeInRequest()) {
                        int count1 = 0;
                        for (LotteryReservationTeeTimeExtended l : reservationsLotteries) {
                            if (l != null && l.getTimes() != null && l.getTimes().size() < alternateLotteryTimes.get(count1).getMandatoryNumberOfAlternateTimes()) {
                                vOps.showMessage(context.getString(R.string.str_all_mandatory_timings));
                                return;
                            }
                            count1++;
                        }
                    }
                    // reservationsToSend and reservationsLotteries are paired by position, so both
                    // must follow reservation order and have equal length.
                    for (ReservationTeeTimeExtended reservation : reservationsToSend) {
                        LotteryReservationTeeTimeExtended lotteryTemp = new LotteryReservationTeeTimeExtended(reservation);
                        LotteryReservationTeeTimeExtended lottery = reservationsLotteries.get(count);
                        lotteryTemp.setLotteryId(lottery.getLotteryId());
                        lotteryTemp.setBreakLinkAllow(lottery.isBreakLinkAllow());
                        lotteryTemp.setTimes(lottery.getTimes());
                        lotteryTemp.setLinkGroups(lottery.isLinkGroups());
                        lotteryTemp.setTryOtherCourses(lottery.isTryOtherCourses());
                        lotteryTemp.setLotteryCourses(lottery.getLotteryCourses());
                        lotteryTemp.setExecutionPreference(lottery.getExecutionPreference());
                        requestLotteries.add(lotteryTemp);
                        // A reservation id of 0 marks the request as the viewer's own new one.
                        if (lotteryTemp.getReservationId() == 0) {
                            lotteryTemp.setViewerReservation(true);
                        }
                        count++;
                    }
                } else {
                    LotteryReservationTeeTimeExtended currentMemberLottery = null;
                    // When editing, the first row must be a header with lottery data; its times
                    // are shared by every outgoing request.
                    if (reservationViewables != null && !reservationViewables.isEmpty()
                            && reservationViewables.get(0).getLotteryReservationTeeTimeExtended() != null && reservationViewables.get(0).getType() == 1) {
                        currentMemberLottery = reservationViewables.get(0).getLotteryReservationTeeTimeExtended();
                    }
                    if (currentMemberLottery != null) {
                        for (ReservationTeeTimeExtended reservation : reservationsToSend) {
                            LotteryReservationTeeTimeExtended lotteryTemp = new LotteryReservationTeeTimeExtended(reservation);
                            lotteryTemp.setLotteryId(getReservationLottery().getLotteryId());
                            lotteryTemp.setBreakLinkAllow(getReservationLottery().isBreakLinkAllow());
                            lotteryTemp.setTimes(currentMemberLottery.getTimes());
                            lotteryTemp.setLinkGroups(getReservationLottery().isLinkGroups());
                            requestLotteries.add(lotteryTemp);
                        }
                    }

                    // In range mode, the saved priority 1 time is carried over onto the first
                    // request.
                    if(getReservationLottery()!=null&&getReservationLottery().getTimes()!=null){
                        if (teeTimeProperties.isAllowEarliestAndLatestTimeInRequest()) {
                            for (LotteryReservationTime reservationTime : getReservationLottery().getTimes()) {
                                if (reservationTime.getPriority() == 1) {
                                    requestLotteries.get(0).getTimes().add(reservationTime);
                                    break;
                                }

                            }
                        }
                    }
                    if (!teeTimeProperties.isAllowEarliestAndLatestTimeInRequest()) {
                        for (LotteryReservationTeeTimeExtended l : requestLotteries) {
                            // count is still 0 here on the edit path, so the requests are checked
                            // against the mandatory counts starting with the first reservation,
                            // and the index advances with each request.
                            if (l != null && l.getTimes() != null && l.getTimes().size() < alternateLotteryTimes.get(count).getMandatoryNumberOfAlternateTimes()) {
                                vOps.showMessage(context.getString(R.string.str_all_mandatory_timings));
                                return;
                            }
                            count++;
                        }
                    }
                }


                vOps.showLoadersForLotteryReservations();
                if (ignoreWarning) {
                    for (LotteryReservationTeeTimeExtended l : requestLotteries) {
                        l.setIgnoreWarning(true);
                    }
                }
                // Reversing puts the priority 1 slot time ahead of the priority 2 range: [range,
                // slot time] becomes [slot time, range].
                if (teeTimeProperties.isAllowEarliestAndLatestTimeInRequest()) {
                    for (LotteryReservationTeeTimeExtended l : requestLotteries) {
                        if (l.getTimes() != null && !l.getTimes().isEmpty()) {
                            Collections.reverse(l.getTimes());
                        }

                    }
                }
                teeTimeManager.requestLotteries(new LotteryReservationRequest(requestLotteries), new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        vOps.hideLoadersForLotteryReservations();
                        if (response.isValid()) {
                            if (response.getResponseCode().equalsIgnoreCase("20")) {
                                ArrayList<Message> message = (ArrayList<Message>) response.getResponse();
                                if (message != null && !message.isEmpty()) {
                                    vOps.showInformationDialogWithSingleButton(message.get(0).getMessage(), new OnItemClickCallback() {
                                        @Override
                                        public void onItemClicked(Object object) {
                                            vOps.navigateBack();
                                        }
                                    });
                                } else vOps.showInformationDialogWithSingleButton(response.getResponseMessage(), new OnItemClickCallback() {
                                    @Override
                                    public void onItemClicked(Object object) {
                                        vOps.navigateBack();
                                    }
                                });
                            } else if (response.getResponseCode().equalsIgnoreCase("10")) {
                                ArrayList<Message> messages = (ArrayList<Message>) response.getResponse();
                                if (messages == null) {
                                    return;
                                }
                                // A type 2 message is only shown; any other message has its lines
                                // joined one per line and is offered as a warning to accept.
                                if (messages.get(0).getMessageType() == 2) {
                                    vOps.showInformationDialogWithSingleButton(messages.get(0).getMessage(), new OnItemClickCallback() {
                                        @Override
                                        public void onItemClicked(Object object) {
                                            vOps.navigateBack();
                                        }
                                    });
                                } else {
                                    String meg = response.getResponseMessage();
                                    if (messages.get(0).getMessages() != null && !messages.get(0).getMessages().isEmpty()) {
                                        StringBuilder stringBuilder = new StringBuilder();
                                        for (String s : messages.get(0).getMessages()) {
                                            stringBuilder.append(s);
                                            stringBuilder.append("\n");
                                        }
                                        meg = stringBuilder.toString();
                                    }
                                    vOps.showInfoDialogWithCallBack("", meg, "Yes", "No", new OnItemClickCallback() {
                                        @Override
                                        public void onItemClicked(Object object) {
                                            // Accepting sets ignoreWarning and runs the whole
                                            // request again.
                                            ignoreWarning = true;
                                            onRequestLottery();
                                        }
                                    }, new OnItemClickCallback() {
                                        @Override
                                        public void onItemClicked(Object object) {

                                        }
                                    }, null);
                                }
                            } else {
                                vOps.showInformationDialogWithSingleButton(response.getResponseMessage(), new OnItemClickCallback() {
                                    @Override
                                    public void onItemClicked(Object object) {
                                        vOps.navigateBack();
                                    }
                                });
                            }

                        } else vOps.showMessage(response.getResponseMessage());
                    }


                });
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    /**
     * Hides every visible, non-TBD entry in playersToSend whose name matches, ignoring case;
     * validateReservation passes an empty name to drop blank rows from the copy.
     */
    private void removeUnSelectedPlayers(String displayName) {
        try {
            for (PlayerTeeTime player : playersToSend) {
                if (!player.isHidden() && player.getDisplayName().equalsIgnoreCase(displayName) && !player.isToBeDecided()) {
                    player.setHidden(true);
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    /**
     * Replaces the buddy list with the given members; their elements are copied into the existing
     * list rather than keeping the caller's list.
     */
    private void saveBuddies(ArrayList<Member> buddies) {
        if (!buddies.isEmpty()) {
            this.buddies.clear();
            this.buddies.addAll(buddies);
        } else this.buddies.clear();
    }


    /**
     * Gives the row the course resource whose id matches the member's default resource, or
     * defaultResource when none matches. The guard reads the logged-in member's default, while the
     * id comes from the member passed in. For example, a default of 'Walk' gives id 4, and the
     * first named course resource with resource id 4 is used.
     */
    private void setDefaultResourceForPlayer(PlayerTeeTime playerTeeTime, Member member) {
        try {
            // falls back to the default resource when the member's own resource is not found
            boolean shouldSetDefault = true;
            if (getMember().getDefaultTeeTimeResource() != null && !getMember().getDefaultTeeTimeResource().isEmpty()
                    && getResources() != null && member.getDefaultTeeTimeResource() != null) {
                int id = getResourceID(member);
                for (ResourceTeeTime resource : getResources()) {
                    if (resource.getResourceName() != null) {
                        if (id == resource.getResourceID()) {
                            playerTeeTime.setResource(resource);
                            shouldSetDefault = false;
                            break;
                        }
                    }
                }
            }
            if (shouldSetDefault) {
                playerTeeTime.setResource(defaultResource);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }



    /**
     * When the properties show player resources, rows get the resource field only if the course
     * has resources. The method then shows the view and restarts the countdown, so every call
     * resets the hold timer.
     */
    private void showHidePlayerResources(ArrayList<PlayerTeeTime> participants) {

        try {
            for (PlayerTeeTime participant : participants) {
                if (teeTimeProperties.isShowPlayersResource()) {
                    if (getResources() == null || getResources().isEmpty()) participant.setShowResource(false);
                    else participant.setShowResource(true);
                }
            }
            vOps.showWholeView();
            startTimer(getTeeTimeProperties().getHoldTime());
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }



    /**
     * Shows the last-play entry on every header when previous reservations exist.
     */
    private void showLastReservations() {
        try {
            if (reservationViewables != null && !reservationViewables.isEmpty()) {
                for (MultiReservationViewable viewable : reservationViewables) {
                    if (viewable.getType() == 1) {
                        viewable.setShowLastReservations(true);
                    }
                }
                vOps.refreshGolfers();
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }



    /**
     * Checks the screen and builds the payload in stages: per-reservation minimum players, Gson
     * copies, removal of empty and non-member rows, cancel-or-empty checks, TBD restriction, bill
     * reservee for rows of reference type 3, duplicate players, mandatory resources and buddy ids.
     * It returns false at the first blocking problem, except that every failed minimum and every
     * missing resource is reported first.
     */
    private boolean validateReservation() {
        boolean validate = true;
        try {
            if (teeSlotProperties != null) {
                // Slot rules are matched to reservations by index; reservations without a rule are
                // not checked.
                for (int i = 0; i < reservationTeeTimes.size(); i++) {
                    if(i<teeSlotProperties.size()) {
                        if (teeSlotProperties.get(i).getMinPlayers() > 0) {
                            ReservationTeeTimeExtended reservationTeeTime = reservationTeeTimes.get(i);
                            int playersCount = 0;
                            if (reservationTeeTime.getPlayers() != null && !reservationTeeTime.getPlayers().isEmpty()) {
                                for (PlayerTeeTime playerTeeTime : reservationTeeTime.getPlayers()) {
                                    if (!playerTeeTime.isHidden()) {
                                        if (playerTeeTime.isReservationPart()) {
                                            // In empty-row mode 3, a visible row counts only when
                                            // it has a name; otherwise every visible reservation
                                            // row counts. With a minimum of 3 and rows named A, B
                                            // and blank, mode 3 counts 2 and fails.
                                            if(getTeeTimeProperties().getMakeEmptyRowsTBDorAdditionalGuestOnline() == 3){
                                                if(!playerTeeTime.getDisplayName().equalsIgnoreCase("") ){
                                                    playersCount++;
                                                }
                                            }else {
                                                playersCount++;
                                            }
                                        }
                                    }
                                }
                                if(playersCount<teeSlotProperties.get(i).getMinPlayers()){
                                    vOps.showMessage("Minimum "+teeSlotProperties.get(i).getMinPlayers()+" players are necessary to create the reservation");
                                    validate = false;
                                }

                            }

                        }
                    }
                }
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
        try {
            if(validate){

                // From here on the checks work on copies, so hiding and removing rows never alters
                // what the user sees.
                makeBackup(reservationTeeTimes);
                makePlayerBackUp(playerTeeTimes);
                if(getTeeTimeProperties().getMakeEmptyRowsTBDorAdditionalGuestOnline()==3){
                    // In mode 3, when any on-screen row is a blank non-TBD guest, each copied
                    // reservation must still hold a named, non-TBD, visible player; the first
                    // reservation without one stops validation.
                    if(checkForEmptyGuest()){
                        int count=0;
                        for(ReservationTeeTimeExtended reservationTeeTime:reservationsToSend){
                            if(reservationTeeTime.getPlayers()!=null && !reservationTeeTime.getPlayers().isEmpty()){
                                boolean flag=false;
                                for(PlayerTeeTime playerTeeTime:reservationTeeTime.getPlayers()){
                                    if(playerTeeTime!=null && !playerTeeTime.isHidden()){
                                        if(playerTeeTime.getDisplayName()!=null){
                                            if(!playerTeeTime.getDisplayName().equalsIgnoreCase("")){
                                                if(!playerTeeTime.isToBeDecided()){
                                                    flag=true;
                                                }
                                            }
                                        }

                                    }
                                }
                                if(!flag){
                                    count++;
                                    break;
                                }
                            }
                        }
                        if(count!=0){
                            vOps.showMessage("Please add at least one player for each reservation");
                            validate = false;
                            return validate;
                        }
                    }

                }
                Date date=Utilities.getDateFromCustomFormat(getCourseViewTeeTime().getDate(),"MM/dd/yyyy");
                // Blank non-TBD rows are hidden in both copies in mode 3, or in mode 2 when TBD is
                // restricted for the date and a blank row exists; the next step then drops them.
                if(getTeeTimeProperties().getMakeEmptyRowsTBDorAdditionalGuestOnline() ==3 || (getTeeTimeProperties().getMakeEmptyRowsTBDorAdditionalGuestOnline()==2 && tbdRestricted(teeTimeProperties,date) && checkForEmptyGuest())){
                    removeUnSelectedPlayers("");
                    for (ReservationTeeTimeExtended reservationTeeTime : reservationsToSend) {
                        if (reservationTeeTime.getPlayers() != null && !reservationTeeTime.getPlayers().isEmpty()) {
                            for (PlayerTeeTime playerTeeTime : reservationTeeTime.getPlayers()) {
                                // empty rows that are not TBD are hidden so they get dropped below
                                if (playerTeeTime != null && !playerTeeTime.isHidden() && playerTeeTime.getDisplayName().equalsIgnoreCase("") && !playerTeeTime.isToBeDecided()) {
                                    playerTeeTime.setHidden(true);
                                }
                            }
                        }
                    }
                }

                // Hidden rows and rows not part of the reservation, such as already-booked players
                // shown for context, are removed from the payload.
                if (reservationsToSend != null && !reservationsToSend.isEmpty()) {
                    for (ReservationTeeTimeExtended reservationTeeTime : reservationsToSend) {
                        if (reservationTeeTime.getPlayers() != null && !reservationTeeTime.getPlayers().isEmpty()) {
                            Iterator<PlayerTeeTime> iterator = reservationTeeTime.getPlayers().iterator();
                            while (iterator.hasNext()) {
                                PlayerTeeTime playerTeeTime = iterator.next();
                                if (playerTeeTime != null) {
                                    if (playerTeeTime.isHidden() || !playerTeeTime.isReservationPart()) {
                                        iterator.remove();
                                    }
                                }

                            }
                        }
                    }
                    if (playersToSend != null && !playersToSend.isEmpty()) {
                        Iterator<PlayerTeeTime> iterator = playersToSend.iterator();
                        while (iterator.hasNext()) {
                            PlayerTeeTime playerTeeTime = iterator.next();
                            if (playerTeeTime != null) {
                                if (playerTeeTime.isHidden() || !playerTeeTime.isReservationPart()) {
                                    iterator.remove();
                                }
                            }

                        }
                    }
                    // An edit that brings an existing reservation down to no players becomes a
                    // request to cancel the whole reservation.
                    if (editReservation && editingAllowed) {
                        if (reservationsToSend != null) {
                            if (reservationsToSend.get(0) != null) {
                                if (reservationsToSend.get(0).getReservationId() > 0) {
                                    if (playersToSend != null) {
                                        if (playersToSend.isEmpty()) {
                                            createCancelWholeReservation(reservationsToSend.get(0));
                                            return false;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    if (playersToSend != null) {
                        if (playersToSend.size() == 0) {
                            vOps.showMessage("Please add a player");
                            return false;
                        }
                    }


                    // When TBD is restricted, every reservation must keep at least one player
                    // after trimming.
                    if (tbdRestricted(teeTimeProperties, date)) {
                        if (reservationsToSend != null) {
                            if (reservationsToSend.size() > 0) {
                                for (ReservationTeeTimeExtended reservationTeeTime : reservationsToSend) {
                                    if (Utilities.isObjectNullOrEmpty(reservationTeeTime.getPlayers())) {
                                        vOps.showMessage("Please add at least one player for each reservation");
                                        validate = false;
                                        return false;
                                    }
                                }
                            }
                        }
                    }

                    // Rows of reference type 3 are billed to a reservee and sent without names.
                    // The default reservee is the reservation's first row; with lastBillToReservee
                    // set, the nearest earlier row of another type is used, so [A, B, type 3]
                    // bills B. A chosen row with reference id 0 is replaced by the logged-in
                    // member.
                    for (ReservationTeeTimeExtended reservationTeeTime : reservationsToSend) {
                        ArrayList<PlayerTeeTime> players = reservationTeeTime.getPlayers();

                        if (players != null) {
                            for (int i = 0; i < players.size(); i++) {
                                PlayerTeeTime displayPlayerTeeTime = players.get(i);
                                if (displayPlayerTeeTime != null) {
                                    billReservee = players.get(0);
                                    if (displayPlayerTeeTime.getReferenceType() == 3) {
                                        if (getTeeTimeProperties().isLastBillToReservee()) {
                                            // The loop stops before index 0 because the first row
                                            // is already the default.
                                            for (int j = i - 1; j > 0; j--) {
                                                if (players.get(j) != null) {
                                                    if (players.get(j).getReferenceType() != 3) {
                                                        billReservee = players.get(j);
                                                        break;
                                                    }
                                                }
                                            }

                                        }
                                        if (billReservee == null || (billReservee != null && billReservee.getReferenceId() == 0)) {
                                            billReservee = getDefaultBillReservee();
                                        }
                                        displayPlayerTeeTime.setBillReservee(billReservee);
                                        displayPlayerTeeTime.setDisplayName("");
                                        displayPlayerTeeTime.setFirstName("");
                                        displayPlayerTeeTime.setLastName("");
                                    }
                                }
                            }
                        }

                    }

                    // Rejects a member who appears twice in one reservation. TBD rows, reference
                    // ids 0 and -1, and the member's own guests are exempt.
                    if (reservationsToSend != null && !reservationsToSend.isEmpty()) {
                        for (ReservationTeeTimeExtended reservationTeeTime : reservationsToSend) {
                            if (reservationTeeTime.getPlayers() != null && !reservationTeeTime.getPlayers().isEmpty()) {
                                ArrayList<PlayerTeeTime> secondList = new ArrayList<PlayerTeeTime>(reservationTeeTime.getPlayers());
                                for (int i = 0; i < reservationTeeTime.getPlayers().size(); i++) {
                                    if (reservationTeeTime.getPlayers().get(i).getReferenceId() != 0) {
                                        if(!reservationTeeTime.getPlayers().get(i).isToBeDecided()) {
                                            for (int j = 0; j < secondList.size(); j++) {
                                                if (i != j) {
                                                    if (secondList.get(j).getReferenceId() == reservationTeeTime.getPlayers().get(i).getReferenceId()) {
                                                        if (secondList.get(j).getReferenceId() != -1) {
                                                            if (!secondList.get(j).isToBeDecided()) {
                                                                if (!secondList.get(j).isMyGuest()) {
                                                                    vOps.showMessage(secondList.get(j).getDisplayName() + " is already selected in reservation");
                                                                    return false;
                                                                }
                                                            }

                                                        }

                                                    }
                                                }
                                            }
                                        }

                                    }
                                }

                            }
                        }
                    }
                    // When the course requires a resource, rows without one are listed by their
                    // position in the flat player copy, so the numbering runs across reservations.
                    // Blank rows count only in mode 1, or in mode 2 when TBD is not restricted.
                    if (getCourse().isResourceMandatory()) {
                        StringBuilder playerResourceErrorMessage = new StringBuilder();
                        ArrayList<String> resourceMessages = new ArrayList<String>();
                        boolean isTdbRestrcited = tbdRestricted(teeTimeProperties, date);
                        for (int j = 0; j < playersToSend.size(); j++) {
                            if (playersToSend.get(j).getDisplayName() == null || playersToSend.get(j).getDisplayName().isEmpty()) {
                                if (teeTimeProperties.getMakeEmptyRowsTBDorAdditionalGuestOnline() == 1 || (teeTimeProperties.getMakeEmptyRowsTBDorAdditionalGuestOnline() == 2 && !isTdbRestrcited)) {
                                    if (playersToSend.get(j).getResource() == null) {
                                        String pattern = "Player " + (j + 1) + ", ";
                                        resourceMessages.add(pattern);
                                        validate = false;
                                    }
                                }

                            } else if (playersToSend.get(j).getResource() == null) {
                                String pattern = "Player " + (j + 1) + ", ";
                                resourceMessages.add(pattern);
                                validate = false;
                            }
                        }
                        if (!validate) {
                            String youHaveNotSelectedResourceString = getTeeTimeProperties().getResourceLabel();
                            // For several names, the label is made plural and the names are
                            // joined: 'Player 1, ' and 'Player 3, ' become 'Player 1 ' and '&
                            // Player 3, ', which gives 'Please select Carts for Player 1 & Player
                            // 3' for a label of Cart. A single 'Player 2, ' becomes 'Player 2'.
                            if (resourceMessages.size() > 1) {
                                youHaveNotSelectedResourceString = youHaveNotSelectedResourceString + "s";
                                resourceMessages.set(resourceMessages.size() - 2, resourceMessages.get(resourceMessages.size() - 2).replace(",", ""));
                                resourceMessages.set(resourceMessages.size() - 1, "& " + resourceMessages.get(resourceMessages.size() - 1));
                            }
                            for (String message : resourceMessages) {
                                playerResourceErrorMessage.append(message);
                            }
                            String requestString = playerResourceErrorMessage.toString().trim();
                            requestString = requestString.substring(0, requestString.length() - 1);
                            vOps.showMessage("Please select " + youHaveNotSelectedResourceString + " for " + requestString);
                        }
                    }
                    // Buddy ids are put onto every outgoing reservation as strings, in the order
                    // of buddies.
                    if (buddies != null) {
                        if (!buddies.isEmpty()) {
                            String[] buddies = new String[this.buddies.size()];
                            int i = 0;
                            for (Member buddy : this.buddies) {
                                if (buddy.getMemberId() != null) {
                                    buddies[i] = Integer.toString(buddy.getMemberId());
                                }
                                i++;
                            }
                            for (ReservationTeeTimeExtended reservationTeeTime : reservationsToSend) {

                                reservationTeeTime.setMemberBuddyIds(buddies);
                            }
                        }
                    }
                    return validate;
                }
                return false;
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
            return false;
        }
        return validate;
    }


    /**
     * True when the row has a positive reference id that matches one of the given guests' member
     * ids.
     */
    private boolean verifyGuest(PlayerTeeTime playerTeeTime, ArrayList<MemberBuddy> memberGuests) {
        try {
            if (playerTeeTime != null) {
                if (playerTeeTime.getReferenceId() > 0) {
                    if (memberGuests != null && !memberGuests.isEmpty()) {
                        for (Member member : memberGuests) {
                            if (playerTeeTime.getReferenceId() == member.getMemberId()) {
                                return true;
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
        return false;
    }


    /**
     * Creates maxPlayers rows for each new reservation, placed after any already-booked players,
     * which are added with editing blocked; the same disabled objects go into every reservation.
     * The first row of the first reservation is the logged-in member, and all other rows start
     * blank with the default resource. Rows at or past selectedPlayerIndex start hidden, so
     * maxPlayers 4 and selectedPlayerIndex 2 show two rows.
     */
    @Override
    public void addNewPlayersInReservation(ArrayList<ReservationTeeTimeExtended> newReservations) {
        try {
            if (newReservations != null && !newReservations.isEmpty()) {
                for (int j = 0; j < newReservations.size(); j++) {
                    ArrayList<PlayerTeeTime> players = new ArrayList<>();
                    if (playerTeeTimesDisabled != null && !playerTeeTimesDisabled.isEmpty()) {
                        for (PlayerTeeTime player : playerTeeTimesDisabled) {
                            makePlayerDisableWithBlock(player);
                            players.add(player);
                        }
                    }
                    for (int i = 0; i < maxPlayers; i++) {
                        PlayerTeeTime player;
                        if (j == 0 && i == 0) {
                            player = getMember().teetimePlayer();
                            if (teeTimeProperties != null) {
                                if (teeTimeProperties.getTeetimeFormattedMemberName() != null && !teeTimeProperties.getTeetimeFormattedMemberName().isEmpty()) {
                                    player.setDisplayName(getMember().getNameOfTeeSheetForPrimaryMember(teeTimeProperties));
                                    player.setFieldName(player.getDisplayName());
                                }
                            }
                            // The default resource is set now, and getPrivateResource may replace
                            // it when its asynchronous answer arrives.
                            setDefaultResourceForPlayer(player, getMember());
                            getPrivateResource(player, getMember(), course, -1);
                            // The owner row can be deleted only when reservations without an owner
                            // are allowed; otherwise it is locked.
                            if (teeTimeProperties.isAllowReservationWithoutOwner()) {
                                player.setDeletable(true);
                            } else {
                                player.setEnablePlayerClick(false);
                                player.setDeletable(false);
                            }
                        } else {
                            player = TeeTimeUtils.getTeeTimePlayer();
                            player.setResource(defaultResource);
                        }
                        players.add(player);
                        if (teeTimeProperties.getShowNumberOfGolfers() == 0) {
                            player.setAllowWholeDeletePlayer(false);
                        } else {
                            player.setAllowWholeDeletePlayer(true);
                        }
                        player.setShowResource(teeTimeProperties.isShowPlayersResource());
                        // i counts only the new rows, not the prepended booked players.
                        if (i >= selectedPlayerIndex) {
                            player.setHidden(true);
                        }

                    }
                    handleIndividualHolesProperty(players);
                    playerTeeTimes.addAll(players);
                    newReservations.get(j).setPlayers(players);
                }
                convertReservationsToViewable(newReservations, true);
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }


    /**
     * Opens member search for a tapped player row. Nothing happens until members are loaded, or
     * when the row is not in playerTeeTimes. In an edit where the viewer is an invited buddy, rows
     * that already hold a member stay as they are.
     */
    @Override
    public void addPlayerTeeTime(MultiReservationViewable multiReservationViewable) {
        try {
            if (membersloaded) {
                int playerTeeTimeIndex = playerTeeTimes.indexOf(multiReservationViewable.getPlayerTeeTime());
                if (playerTeeTimeIndex != -1) {
                    selectedPlayerTeeTime = multiReservationViewable.getPlayerTeeTime();

                    if (editReservation && editingAllowed) {
                        if (multiReservationViewable.getReservationTeeTime() != null) {
                            if (!selectedPlayerTeeTime.isToBeDecided()) {
                                if (multiReservationViewable.getReservationTeeTime().isViewerIsInvitedBuddy()) {
                                    if (selectedPlayerTeeTime.getReferenceId() > 0) {
                                        return;
                                    }
                                }

                            }
                        }
                    }
                    if (selectedPlayerTeeTime.isEditable()) {
                        selectedPlayerTeeTime.setSelected(true);
                    }
                    for (PlayerTeeTime player : playerTeeTimes) {
                        if (!player.equals(selectedPlayerTeeTime)) {
                            player.setSelected(false);
                        }
                    }
                    if (selectedPlayerTeeTime.getDisplayName() != null) {
                        // The search menu defaults to members, switches to guests for the member's
                        // own guest, and to buddies when the row's reference id is among the
                        // searched buddies.
                        vOps.setMemberSearchType(MENU_TYPE_MEMBER);
                        if (selectedPlayerTeeTime.isMyGuest()) {
                            vOps.setMemberSearchType(MENU_TYPE_GUEST);
                        } else {
                            if (!Utilities.isObjectNullOrEmpty(buddiesSearched)) {
                                for (Member buddy : buddiesSearched) {
                                    if (buddy.getMemberId().intValue() == selectedPlayerTeeTime.getReferenceId()) {
                                        vOps.setMemberSearchType(MENU_TYPE_BUDDY);
                                        break;
                                    }
                                }
                            } else {
                                vOps.setMemberSearchType(MENU_TYPE_MEMBER);
                            }

                        }
                    } else {
                        vOps.setMemberSearchType(MENU_TYPE_MEMBER);
                    }
                    vOps.refreshGolfers();
                    vOps.showMemberSearch();
                    // Adapter position of the row: header position plus index in the reservation
                    // plus one, so header 5 and the second player give 7.
                    int reservationTeeTimeIndex = multiReservationViewable.getParentIndex() + (multiReservationViewable.getReservationTeeTime().getPlayers().indexOf(multiReservationViewable.getPlayerTeeTime()) + 1);
                    multiReservationViewable.getPlayerTeeTime().setSelected(true);
                    vOps.refreshGolfersAt(reservationTeeTimeIndex);
                    vOps.scrollToPlayerPosition(reservationTeeTimeIndex);
                    MemberSearchHolder holder = new MemberSearchHolder(selectedPlayerTeeTime, playerTeeTimes, playerTeeTimeIndex, reservationTeeTimeIndex, null);
                    vOps.addPlayer(holder);
                    if (multiReservationViewable.getPlayerTeeTime() != null) {
                        // Named guests of the member, rows of reference type 2 and unsaved own
                        // guests open the external member editor with their details.
                        if (multiReservationViewable.getPlayerTeeTime().getDisplayName() != null && !multiReservationViewable.getPlayerTeeTime().getDisplayName().isEmpty() && !multiReservationViewable.getPlayerTeeTime().isToBeDecided() && verifyGuest(multiReservationViewable.getPlayerTeeTime(), memberGuests)) {
                            vOps.editExternalMember(multiReservationViewable.getPlayerTeeTime().getMemberBuddy());
                        } else if (multiReservationViewable.getPlayerTeeTime().getReferenceType() == 2) {
                            vOps.editExternalMember(multiReservationViewable.getPlayerTeeTime().getMemberBuddy());
                        } else if (multiReservationViewable.getPlayerTeeTime().isMyGuest()) {
                            if (multiReservationViewable.getPlayerTeeTime().getReferenceId() == 0) {
                                vOps.editExternalMember(multiReservationViewable.getPlayerTeeTime().getMemberBuddy());
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }


    /**
     * Builds the player rows, then sets the golfer count selector, which is shown only when the
     * setting is on and there are at least two reservations. In empty-row mode 2 with buddy
     * invites allowed, buddies are fetched, passing 21 as the course id argument.
     */
    @Override
    public void applyTeeTimeProperties(TeeTimeProperties teeTimeProperties) {
        try {
            addOrEditPlayers();
            if (teeTimeProperties.getShowNumberOfGolfers() > 0) {
                if (reservationTeeTimes != null && reservationTeeTimes.size() > 1) {
                    vOps.showNoOfGolfers();
                } else {
                    vOps.hideNoOfGolfers();
                }
            } else {
                vOps.hideNoOfGolfers();
            }
            if (teeTimeProperties.isHidePreferredTimesForLotteryRequest()) {
                vOps.hideLottery();
            }
            if (teeTimeProperties.getMakeEmptyRowsTBDorAdditionalGuestOnline() == 2) {
                if (teeTimeProperties.getAllowedInviteBuddies() == 1) {
                    getBuddies(21, memberId, 0);
                }
            }

        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }


    /**
     * Reapplies TBD rules to one row that was just cleared, unless TBD is restricted for the date;
     * the member's own row is never offered TBD. Mode 1 or the member-or-guest rule offers the
     * toggle. Mode 2 sets the row to TBD and makes it fixed. Mode 3 offers the toggle, turned off,
     * except on the reservation's first row. Any other mode returns without refreshing.
     */
    @Override
    public void checkForTdbPlayer(TeeTimeProperties teeTimeProperties, Date selectedDate, PlayerTeeTime player, MultiReservationViewable playerTeeTimeView) {
        if (teeTimeProperties != null) {
            if (!tbdRestricted(teeTimeProperties, selectedDate)) {
                if (teeTimeProperties.getMakeEmptyRowsTBDorAdditionalGuestOnline() == 1 || teeTimeProperties.isMemberOrGuestMandatoryForReservation()) {
                    if (player.getReferenceId() != getMemberId()) {
                        player.setShowTbd(true);
                    }
                } else if (teeTimeProperties.getMakeEmptyRowsTBDorAdditionalGuestOnline() == 2 && !teeTimeProperties.isMemberOrGuestMandatoryForReservation()) {
                    if (player.getReferenceId() != getMemberId()) {
                        player.setShowTbd(true);
                        player.setToBeDecided(true);
                        playerTeeTimeView.setTbdClickable(false);
                    }
                } else if (teeTimeProperties.getMakeEmptyRowsTBDorAdditionalGuestOnline() == 3) {
                    if (player.getReferenceId() != getMemberId() && playerTeeTimeView.getReservationTeeTime().getPlayers().indexOf(player) != 0) {
                        player.setShowTbd(true);
                        player.setToBeDecided(false);
                    }
                } else {
                    return;
                }
                vOps.refreshGolfers();
            }
        }
    }



    /**
     * Applies TBD rules to every player row of a new booking. The date is stored first because
     * tbdRestricted reads the stored date. Mode 1 outside lottery requests, or the member-or-guest
     * rule, offers the toggle to rows other than the member's; in a lottery request with mode 1
     * and no such rule, nothing changes.
     */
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
                if (multiReservationViewable.getType() == 2 && multiReservationViewable.getPlayerTeeTime().getReferenceId() != getMemberId()) {
                    multiReservationViewable.getPlayerTeeTime().setShowTbd(true);
                }
            }
        } else if (teeTimeProperties.getMakeEmptyRowsTBDorAdditionalGuestOnline() == 2 && !teeTimeProperties.isMemberOrGuestMandatoryForReservation()) {
            if (reservationViewables == null) {
                return;
            }
            for (MultiReservationViewable multiReservationViewable : reservationViewables) {
                // Mode 2: rows other than the member's, and rows already TBD, are named TBD and
                // fixed so they cannot be toggled back.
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

                    // Mode 3: the toggle is offered, turned off, on every row except the member's
                    // and the first row of each reservation.
                    if(multiReservationViewable.getPlayerTeeTime().getReferenceId() != getMemberId() && multiReservationViewable.getReservationTeeTime().getPlayers().indexOf(multiReservationViewable.getPlayerTeeTime()) != 0){
                        multiReservationViewable.getPlayerTeeTime().setShowTbd(true);
                        multiReservationViewable.getPlayerTeeTime().setToBeDecided(false);
                    }
                }
            }
        } else {
            return;
        }
        vOps.refreshGolfers();
    }


    /**
     * TBD rules for editing, where rows hold saved players. With mode 1 or the member-or-guest
     * rule, an owner who is the only player gets no toggle and cannot be deleted, and other rows
     * get the toggle. In mode 2, named members stay toggleable, blank rows become fixed TBD, and
     * the owner row shows no toggle. In mode 3, rows after the first player row keep TBD when set,
     * and blank ones get the toggle.
     */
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
                    // Owner-only check: the name equals the member's display name, the
                    // reservation's member id equals the row's reference id, and the reservation
                    // has one player.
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

                    // The owner's row hides the toggle and rows in a reservation owned by someone
                    // else show it; remaining rows show it, and blank ones among them become fixed
                    // TBD.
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
            // index counts player rows across the whole list, so only the very first player row is
            // exempt, not the first row of each reservation.
            int index =0;
            for (MultiReservationViewable multiReservationViewable : reservationViewables) {
                if (multiReservationViewable.getType() == 2) {
                    if(index!=0){
                        if(multiReservationViewable.getPlayerTeeTime().isToBeDecided()){
                            multiReservationViewable.getPlayerTeeTime().setShowTbd(true);
                            multiReservationViewable.getPlayerTeeTime().setToBeDecided(true);
                        }
                        else {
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


    /**
     * Runs when the screen is left or paused and when the countdown ends. It unlocks the locked
     * slot unless a booking dialog cleared unlockRequired, resets that flag, and stops the
     * countdown.
     */
    @Override
    public void cleanDetails() {
        try {
            if (getTeeTimeData() != null && getTeeTimeData().isSlotLocked() && unlockRequired) {
                unBlockReservation();
            }
            unlockRequired = true;
            if (handlerCountDown != null) {
                handlerCountDown.removeCallbacksAndMessages(null);
            }
            Utilities.log(BaseActivitiesDetailsFragment.class.getSimpleName(), "ON Pause");
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    /**
     * Builds the TeeTimeDataCriteria for the slot and requests it; the answer goes to
     * manageReservationData. Consecutive slots, lottery data, an existing reservation, group
     * members and slot freshness are each switched on from the current state. The request wraps
     * the field reservationTeeTimes, so callers add their reservation to that list before calling.
     */
    @Override
    public void createCriteria(final TimeSlotTeeTime timeSlot, Course mCourse,
                               ArrayList<ReservationTeeTimeExtended> reservationTeeTimes, CourseViewTeeTime courseViewTeeTime) {
        try {
            if (getCourseViewTeeTime() != null && getTeeSlot()!=null) {
                vOps.updateSheetRequestHeader(getSheetRequestHeader());
                courseResourceSearchCriteria = new CourseResourceSearchCriteria(mCourse.getCourseId(), courseViewTeeTime.getDate());
                teeTimeReservationRequest = new TeeTimeMultiReservationRequest();
                teeTimeReservationRequest.setSheetRequestHeader(getSheetRequestHeader());
                teeTimeReservationRequest.setTeeTimeReservations(this.reservationTeeTimes);
                criteria = new TeeTimeDataCriteria(getCourseViewTeeTime(), timeSlot, teeSlot, courseResourceSearchCriteria, teeTimeReservationRequest, lotteryCriterias);
                criteria.setMemberId(getMemberId());
                criteria.setCourseViewSearchCriteria(bookTeeTimeDataHolder.getCourseViewSearchCriteria());
                // More than one slot asks for consecutive slots; otherwise the server may pick the
                // nearest free slot.
                if (getNoOfConsectiveSlots() > 1) {
                    criteria.setPopulateConsecutiveSlots(true);
                    criteria.setNumberOfConsecutiveSlots(getNoOfConsectiveSlots());
                } else {
                    criteria.setPopulateNearestSlot(true);
                }
                // Lottery slots and existing lottery requests skip slot locking and the
                // nearest-slot search, and ask for lottery data for this member and time.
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
                // An existing reservation is reloaded instead of searching for a slot. An empty
                // list throws here, and then no request is sent.
                if (reservationTeeTimes.get(0).getReservationId() > 0) {
                    criteria.setReservationId(reservation.getReservationId());
                    criteria.setPopulateReservation(true);
                    criteria.setPopulateNearestSlot(false);
                }
                // Group slots ask for the group's member ids using the first reservation's date
                // and time; groupBlockSlot then restricts last-play choices.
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
                        // Any player slot with status 2 marks the slot as not fresh.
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
                                    // A normal booking needs the server to have locked the slot.
                                    // If it has not, the screen closes with 'Slot not available at
                                    // this time'. Lottery requests go on without a lock.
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


    /**
     * Removes a player row and lowers the reservation's golfer count by one. The row is hidden,
     * the header's selected index is decremented, and a single remaining visible row loses its
     * delete control. With one reservation, the global selector follows: a header at 3 drops to 2,
     * and onGlobalGolfer(2, 2) runs.
     */
    @Override
    public void deletePlayerTeeTime(ArrayList<MultiReservationViewable> reservationViewables, MultiReservationViewable multiReservationViewable) {
        try {
            this.reservationViewables = reservationViewables;
            int selectedPlayerIndex = 0;
            if (multiReservationViewable != null) {
                multiReservationViewable.getPlayerTeeTime().setHidden(true);
                selectedPlayerIndex = this.reservationViewables.get(multiReservationViewable.getParentIndex()).getSelectedIndex();
                this.reservationViewables.get(multiReservationViewable.getParentIndex()).setSelectedIndex(selectedPlayerIndex - 1);
            }
            // Counts the rows still visible after hiding this one.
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
                onGlobalGolfer(selectedPlayerIndex - 1, selectedPlayerIndex - 1);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

    }


    /**
     * Clears a row's player but keeps the row and the golfer count. The row is reset from a blank
     * player, gets the current hole count and the default resource, loses TBD, and has TBD rules
     * reapplied for its reservation's date. The view is told which member id left.
     */
    @Override
    public void deletePlayerTeeTimeWithoutDecrease(ArrayList<MultiReservationViewable> reservationViewables, MultiReservationViewable multiReservationViewable) {
        try {
            this.reservationViewables = reservationViewables;
            int playerId = multiReservationViewable.getPlayerTeeTime().getReferenceId();
            PlayerTeeTime playerTeeTime = multiReservationViewable.getPlayerTeeTime();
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



    /**
     * Removes one reservation from the screen and unlocks its slot. Its player rows are removed by
     * equals, its players are dropped from playerTeeTimes, its header is removed by position, and
     * the reservation is removed from reservationTeeTimes by identity; every row's parentIndex is
     * then recomputed.
     */
    @Override
    public void deleteReservation(MultiReservationViewable multiReservationViewable) {
        try {
            if (multiReservationViewable.getReservationTeeTime() != null) {
                if (multiReservationViewable.getReservationTeeTime().getPlayers() != null) {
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
                    if(this.playerTeeTimes != null && multiReservationViewable.getReservationTeeTime().getPlayers() != null) {
                        this.playerTeeTimes.removeAll(multiReservationViewable.getReservationTeeTime().getPlayers());
                    }
                    Iterator<MultiReservationViewable> iterator = this.reservationViewables.iterator();
                    // The header's position is taken after its player rows are gone, and the
                    // header is then removed by counting positions.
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
                    unblockSingleReservation(multiReservationViewable.getReservationTeeTime());
                    Iterator<ReservationTeeTimeExtended> iterator1 = this.reservationTeeTimes.iterator();
                    while (iterator1.hasNext()) {
                        ReservationTeeTimeExtended reservationTeeTime = iterator1.next();
                        if (reservationTeeTime == multiReservationViewable.getReservationTeeTime()) {
                            iterator1.remove();
                            break;
                        }
                    }
                    // Re-link every row to the index of its preceding header row
                    int headerIndex = 0;
                    for (int j = 0; j < this.reservationViewables.size(); j++) {
                        if (this.reservationViewables.get(j).getType() == 1) {
                            this.reservationViewables.get(j).setParentIndex(j);
                            headerIndex = j;
                        } else {
                            this.reservationViewables.get(j).setParentIndex(headerIndex);
                        }
                    }
                    // With one reservation left, the link-group and top views are hidden and its
                    // header loses the remove cross.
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
                vOps.refreshGolfers();
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    /**
     * Builds rows for reservations being edited: existing players become editable copies, and the
     * remaining rows up to maxPlayers start blank. With 2 players and maxPlayers 4, two blank rows
     * are added, hidden unless the golfer count setting is 0. Each existing row's delete and click
     * rights come from the first matching rule in the chain below.
     */
    @Override
    public void editPlayersForEditReservation(ArrayList<ReservationTeeTimeExtended> editReservationTeeTimes) {
        try {
            if (editReservationTeeTimes != null && !editReservationTeeTimes.isEmpty()) {
                for (int i = 0; i < editReservationTeeTimes.size(); i++) {
                    ArrayList<PlayerTeeTime> players = new ArrayList<>();
                    for (int j = 0; j < maxPlayers; j++) {
                        PlayerTeeTime player;
                        if (j < editReservationTeeTimes.get(i).getPlayers().size()) {
                            player = editReservationTeeTimes.get(i).getPlayers().get(j);
                            if (player != null) {
                                try {
                                    player = TeeTimeUtils.getTeeTimePlayerEditable(player);
                                    players.add(player);
                                    // Rules are tested in this order: the owner's own row when
                                    // ownerless reservations are allowed; the first row of a type
                                    // 7 slot; the owner's row in a shared reservation; any other
                                    // non-TBD row of an owner; the remaining owner cases; the
                                    // first TBD row for an invited viewer; other named rows for an
                                    // invited viewer; rows of reservations the viewer does not
                                    // own, or TBD rows; the owner's row elsewhere; everything
                                    // else.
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
                                    // While editing is allowed, rows not part of the reservation
                                    // are fully locked unless they are TBD.
                                    if (!player.isReservationPart() && editingAllowed && !player.isToBeDecided()) {
                                        makePlayerDisableWithBlock(player);
                                    }

                                } catch (Exception e) {
                                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                                }
                            }
                        } else {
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
                        if (teeTimeProperties.getShowNumberOfGolfers() == 0) {
                            player.setAllowWholeDeletePlayer(false);
                        } else {
                            player.setAllowWholeDeletePlayer(true);
                        }
                        player.setShowResource(teeTimeProperties.isShowPlayersResource());
                    }
                    handleIndividualHolesProperty(players);
                    playerTeeTimes.addAll(players);
                    editReservationTeeTimes.get(i).setPlayers(players);
                }
                convertReservationsToViewable(editReservationTeeTimes, true);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    /**
     * Loads buddies for the reservation and appends their ids to invitations, creating the list
     * when needed; the list is appended to rather than replaced. The view then receives the whole
     * list.
     */
    @Override
    public void getBuddies(int courseId, int memberId, int buddiesNo) {
        try {
            BuddiesRequestForReservation request = new BuddiesRequestForReservation(memberId, courseId, buddiesNo);
            memberManager.getBuddiesForReservationTeeTime(request, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    if (response.isValid()) {
                        ModuleBuddiesSearchTeeTime buddies = (ModuleBuddiesSearchTeeTime) response.getResponse();
                        if (buddies != null) {
                            buddiesSearched = getBuddiesFromSearch(buddies);
                            if (buddiesSearched != null && !buddiesSearched.isEmpty()) {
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


    /**
     * Asks whether caddies are available for the slot's course, date, time and type, then sets
     * that answer as caddieRequired on every player row. A null answer or an invalid response
     * leaves the rows unchanged.
     */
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
                        caddyAllowed = (boolean) response.getResponse();
                        if (reservationViewables != null) {
                            for (MultiReservationViewable viewable : reservationViewables) {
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


    /**
     * Asks the server for the member's default player count. A value from 1 to maxPlayers - 1
     * becomes defaultNoOfPlayers and caps selectedPlayerIndex: with maxPlayers 4, a value of 2
     * with 3 selected leaves 2 selected, while 4 is ignored. The callback then receives
     * selectedPlayerIndex; an invalid response skips it.
     */
    @Override
    public void getMaxPlayersMemberRule(final OnItemClickCallback onItemClickCallback) {
        try {
            vOps.showLoaders();
            TeeTimeReservationRequest request = new TeeTimeReservationRequest(sheetRequestHeader, reservation);
            teeTimeManager.getMaxPlayersMemberRule(request, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    vOps.hideLoaders();
                    if (response.isValid()) {
                        int defaultPlayers = (int) response.getResponse();
                        if (defaultPlayers > 0 && defaultPlayers < maxPlayers) {
                            defaultNoOfPlayers = defaultPlayers;
                            if (selectedPlayerIndex >= defaultNoOfPlayers) {
                                selectedPlayerIndex = defaultNoOfPlayers;
                            }
                        }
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


    /**
     * Sends the reservations' times with the member, course and date to load slot rules; the
     * answer goes through manageMemberRules. The reservation id comes from the edited reservation,
     * or else from the first player slot that carries one.
     */
    @Override
    public void getTeeSlotCriteria(ArrayList<ReservationTeeTimeExtended> teeTimeExtendeds) {
        try {
            if (teeTimeExtendeds != null && !teeTimeExtendeds.isEmpty()) {
                ArrayList<String> times = new ArrayList<>();
                for (ReservationTeeTimeExtended extended : teeTimeExtendeds) {
                    times.add(extended.getTime());
                }
                TeeSlotPropertyCriteria teeSlotSettingsCriteria = new TeeSlotPropertyCriteria(getMemberId(), getCourse().getCourseId(), getCourseViewTeeTime().getDate(), times);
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


    /**
     * Null until manageReservationData runs; getReservations and cleanDetails check for that.
     */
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


    /**
     * Puts the lottery's currently selected timing into selectedTimings and shows it. A mandatory
     * count of 0 is raised to 1 on the LotteryTime itself. The text drops the trailing separator,
     * so '07:30 AM, ' becomes '07:30 AM'. Null or empty timings show a not-found message.
     */
    @Override
    public void handleAlternateTimings(final LotteryTime lotteryTime, final int position, final boolean manageLoader) {
        try {
            if (lotteryTime != null && !lotteryTime.getTimings().isEmpty()) {
                selectedTimings.clear();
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


    /**
     * Restores a saved lottery request's times. Each saved start time goes into selectedTimings
     * and becomes a model whose mandatory flag is set for the first mandatory-count entries: with
     * 2 mandatory and 3 saved times, the flags are true, true, false. The models are stored only
     * under reservation index 0. Missing course names are then filled in.
     */
    @Override
    public void handleAlternateTimingsEdit(final LotteryTime lotteryTime, LotteryReservationTeeTimeExtended lotteryReservationTeeTime, boolean isSaved) {
        try {
            if (lotteryTime != null && !lotteryTime.getTimings().isEmpty()) {
                selectedTimings.clear();
                if(lotteryTime.getMandatoryNumberOfAlternateTimes()==0){
                    lotteryTime.setMandatoryNumberOfAlternateTimes(1);
                }
                int count = 0;
                lotteryTimings = new ArrayList<>();
                int mandatoryAlternateTimes = lotteryTime.getMandatoryNumberOfAlternateTimes();
                for(LotteryReservationTime time:lotteryReservationTeeTime.getTimes())
                {
                    selectedTimings.add(time.getRequestStartTime());
                    lotteryTimings.add(new LotteryTimeModel(count,time.getRequestStartTime(),count<mandatoryAlternateTimes));
                    count++;
                }
                lotteryTimeModelHashMap.put(0,lotteryTimings);
                StringBuilder stringBuilder = new StringBuilder();
                if (selectedTimings != null && !selectedTimings.isEmpty()) {
                    for (String timing : selectedTimings)
                        stringBuilder.append(timing + ", ");
                    String selected = stringBuilder.toString().trim();
                    selected = selected.substring(0, selected.length() - 1);
                    vOps.showLotteryTimings(selected);
                }
                for(LotteryRequestCourse requestCourse:lotteryReservationTeeTime.getLotteryCourses()){
                    for(Course course1:courses){
                        if(requestCourse.getCourseId()==course1.getCourseId()){
                            if(requestCourse.getCourseName()==null){
                                requestCourse.setCourseName(course1.getCourseName());
                                break;
                            }
                        }
                    }
                }
            }else{
                vOps.showMessage("Lottery alternate timings not found");
            }
        }catch (Exception e){
            Utilities.log(e);
        }

    }


    /**
     * Sets the break-link flag on every header's lottery request.
     */
    @Override
    public void handleBreakLink(boolean status) {
        if(reservationViewables!=null){
            for(MultiReservationViewable viewable:reservationViewables){
                if(viewable.getType()==1){
                    if(viewable.getLotteryReservationTeeTimeExtended()!=null){
                        viewable.getLotteryReservationTeeTimeExtended().setBreakLinkAllow(status);
                    }
                }
            }
        }
    }


    /**
     * Applies an earliest-latest range as the only lottery time, with priority 2. isSaved true
     * applies it to every header and keeps it as the global range; false applies it only to the
     * header chosen in manageLotteryIndividual. A null start or end does nothing.
     */
    @Override
    public void handleEarliestAndLatestTimings(String start, String end,boolean isSaved) {
        if(start==null || end==null){
            return;
        }
        try {

            if(isSaved){
                earlistTiming = start;
                latestTiming = end;
                String earliestTime = earlistTiming;
                String latestTime = latestTiming;
                // Shows text such as 'Earliest: 07:00 AM and Latest: 09:00 AM'.
                vOps.showLotteryTimings("Earliest: " + earliestTime + " and Latest: " + latestTime);
                for(MultiReservationViewable reservationViewable:reservationViewables){
                    if(reservationViewable.getType()==1){
                        if(reservationViewable.getLotteryReservationTeeTimeExtended()!=null){
                            if(reservationViewable.getLotteryReservationTeeTimeExtended().getTimes()!=null){
                                reservationViewable.getLotteryReservationTeeTimeExtended().getTimes().clear();
                                ArrayList<LotteryReservationTime> lotteryReservationTimes = new ArrayList<>();
                                lotteryReservationTimes.add(new LotteryReservationTime(start, end, 2));
                                reservationViewable.getLotteryReservationTeeTimeExtended().setTimes(lotteryReservationTimes);
                                vOps.refreshGolfersAt(reservationViewable.getParentIndex());
                            }
                        }
                    }
                    for(LotteryRequestCourse requestCourse:reservationViewable.getLotteryReservationTeeTimeExtended().getLotteryCourses()){
                        for(Course course1:courses){
                            if(requestCourse.getCourseId()==course1.getCourseId()){
                                if(requestCourse.getCourseName()==null){
                                    requestCourse.setCourseName(course1.getCourseName());
                                    break;
                                }
                            }
                        }
                    }
                }
            }else {
                if(multiReservationViewableLottery!=null){
                    if(multiReservationViewableLottery.getLotteryReservationTeeTimeExtended()!=null){
                        if(multiReservationViewableLottery.getLotteryReservationTeeTimeExtended().getTimes()!=null){
                            multiReservationViewableLottery.getLotteryReservationTeeTimeExtended().getTimes().clear();
                            ArrayList<LotteryReservationTime> lotteryReservationTimes = new ArrayList<>();
                            lotteryReservationTimes.add(new LotteryReservationTime(start, end, 2));
                            multiReservationViewableLottery.getLotteryReservationTeeTimeExtended().setTimes(lotteryReservationTimes);
                            for(LotteryRequestCourse requestCourse:multiReservationViewableLottery.getLotteryReservationTeeTimeExtended().getLotteryCourses()){
                                for(Course course1:courses){
                                    if(requestCourse.getCourseId()==course1.getCourseId()){
                                        if(requestCourse.getCourseName()==null){
                                            requestCourse.setCourseName(course1.getCourseName());
                                            break;
                                        }
                                    }
                                }
                            }
                            vOps.refreshGolfersAt(multiReservationViewableLottery.getParentIndex());
                        }
                    }
                }
            }
        }catch (Exception e){
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }
    }


    /**
     * Applies a hole count to the screen. 9 marks the 9 button and, when per-player holes are
     * allowed, sets every row to 9; 18 marks only the 18 button. Any value is then stored and
     * given to reservations without a fixed count, and to those reservations' rows whose holes are
     * editable.
     */
    @Override
    public void handleHoles(int holes) {
        try {
            switch (holes) {
                case 9:
                    vOps.mark9Holes(holes);
                    //this portion is done for individual holes property of reservations
                    if (teeTimeProperties.isHolesSelectionAllowedForIndividualPlayers()) {
                        if (reservationViewables != null) {

                            for (MultiReservationViewable viewable : reservationViewables) {
                                manageIndividualHoles(viewable,true);

                            }
                        }
                    }
                    break;
                case 18:
                    vOps.mark18Holes(holes);
                    break;
            }
            this.selectedHoles = holes;
            if (reservationTeeTimes != null) {
                for (ReservationTeeTimeExtended reservationTeeTime : reservationTeeTimes) {
                    if (reservationTeeTime.getAvailableHole() == 0) {
                        reservationTeeTime.setHoles(selectedHoles);
                        if (reservationTeeTime.getPlayers() != null) {
                            for (PlayerTeeTime playerTeeTime : reservationTeeTime.getPlayers()) {
                                if (playerTeeTime.isHolesEditable()) {
                                    playerTeeTime.setHoles(selectedHoles);
                                }
                            }
                        }
                    }
                }
            }
            vOps.refreshGolfers();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    /**
     * Per-reservation hole choice that toggles when the current value is tapped, so a reservation
     * at 9 given 9 switches to 18. Only reservations without a fixed hole count change, and all
     * their rows follow regardless of their editable flag.
     */
    @Override
    public void handleHolesIndividual(int hole, MultiReservationViewable viewable) {
        try {
            ReservationTeeTimeExtended recentReservation = viewable.getReservationTeeTime();
            if (recentReservation.getHoles() == hole) {
                if (hole == 9) {
                    hole = 18;
                } else if (hole == 18) {
                    hole = 9;
                }
            }
            if (recentReservation.getAvailableHole() == 0) {
                recentReservation.setHoles(hole);

                if (recentReservation.getPlayers() != null) {
                    for (PlayerTeeTime teeTimePlayer : recentReservation.getPlayers()) {
                        teeTimePlayer.setHoles(hole);

                    }
                }
            }
            vOps.refreshGolfers();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    /**
     * Opens the last-reservations dialog. A pick copies its players into one reservation
     * (reservationIndex) or, with -1, into every reservation. The pick must pass the minimum
     * player check, hold only group members for group slots, and contain no TBD when TBD is
     * restricted. Rows then match the target size: extra picked players are dropped, and missing
     * ones become blank rows, hidden unless the golfer count setting is 0.
     */
    @Override
    public void handleLastReservations(final int reservationIndex) {
        try{
            vOps.showTeeTimeLastReservationsDialog(lastReservations, new OnReceivedCallBack() {
                @Override

                public void onReceived(Object data, int data1) {
                    if(reservationTeeTimes==null)
                    {
                        return;

                    }
                    try {
                        ReservationTeeTimeExtended reservationTeeTimeExtended = (ReservationTeeTimeExtended) data;
                        if (reservationTeeTimeExtended==null || reservationTeeTimeExtended.getPlayers() == null
                                || !checkForMinimumPlayerForLastReservations(reservationTeeTimeExtended.getPlayers())) {
                            vOps.showMessage("Member can't be less then "+minimumPlayers);
                            return;
                        }

                        if(groupBlockSlot){
                            if(groupIds!=null && !groupIds.isEmpty())
                            {
                                ArrayList<PlayerTeeTime> teeTimePlayerSlots = reservationTeeTimeExtended.getPlayers();
                                ArrayList<Integer> mainIds = groupIds.get(0);
                                for (Reservee teeTimePlayerSlot : teeTimePlayerSlots) {
                                    if (!mainIds.contains(teeTimePlayerSlot.getReferenceId())) {
                                        String displayName = teeTimePlayerSlot.getDisplayName();
                                        vOps.showMessage("Member "+displayName+" is not allowed in this group");
                                        return;
                                    }
                                }
                            }
                        }
                        if (reservationTeeTimes != null && !reservationTeeTimes.isEmpty()) {
                            Date date = Utilities.getDateFromCustomFormat(getCourseViewTeeTime().getDate(), "MM/dd/yyyy");
                            if (tbdRestricted(teeTimeProperties, date)) {
                                boolean temp = false;
                                for (PlayerTeeTime teeTimePlayerSlot : reservationTeeTimeExtended.getPlayers()) {
                                    if (teeTimePlayerSlot.isToBeDecided()) {
                                        vOps.showMessage("TBD reservation is restricted");
                                        temp = true;
                                        break;
                                    }
                                }
                                if (temp)
                                    return;
                            }

                            // With -1, the same picked player objects are placed in every
                            // reservation, and playerTeeTimes is rebuilt from all of them.
                            ArrayList<PlayerTeeTime> teeTimePlayerSlots = new ArrayList<>();
                            if (reservationIndex == -1) {
                                playerTeeTimes.clear();
                                for (int i = 0; i < reservationTeeTimes.size(); i++) {
                                    teeTimePlayerSlots = new ArrayList<>();
                                    ArrayList<PlayerTeeTime> list = reservationTeeTimes.get(i).getPlayers();
                                    if (reservationTeeTimeExtended.getPlayers().size() == list.size()) {
                                        for (int j = 0; j < reservationTeeTimes.get(i).getPlayers().size(); j++) {
                                            teeTimePlayerSlots.add(reservationTeeTimeExtended.getPlayers().get(j));
                                        }
                                    } else if (list.size() < reservationTeeTimeExtended.getPlayers().size()) {
                                        for (int j = 0; j < reservationTeeTimes.get(i).getPlayers().size(); j++) {
                                            teeTimePlayerSlots.add(reservationTeeTimeExtended.getPlayers().get(j));
                                        }
                                    } else if (list.size() > reservationTeeTimeExtended.getPlayers().size()) {
                                        for (int j = 0; j < reservationTeeTimes.get(i).getPlayers().size(); j++) {
                                            PlayerTeeTime teeTimePlayer;
                                            if (j < reservationTeeTimeExtended.getPlayers().size()) {
                                                teeTimePlayer = reservationTeeTimeExtended.getPlayers().get(j);
                                            } else {
                                                teeTimePlayer = TeeTimeUtils.getTeeTimePlayer();
                                                if (teeTimeProperties.getShowNumberOfGolfers() == 0) {
                                                    teeTimePlayer.setHidden(false);
                                                } else {
                                                    teeTimePlayer.setHidden(true);
                                                }
                                            }
                                            teeTimePlayerSlots.add(teeTimePlayer);
                                        }
                                    }
                                    handleIndividualHolesProperty(teeTimePlayerSlots);
                                    playerTeeTimes.addAll(teeTimePlayerSlots);
                                    reservationTeeTimes.get(i).setPlayers(teeTimePlayerSlots);
                                }
                            } else {
                                // A single reservation also gets the already-booked players back
                                // in front. With several reservations, only the target's old rows
                                // leave playerTeeTimes before the new ones are added.
                                if (reservationTeeTimes.size() == 1) {
                                    playerTeeTimes.clear();
                                    ArrayList<PlayerTeeTime> list = reservationTeeTimes.get(reservationIndex).getPlayers();
                                    if (reservationTeeTimeExtended.getPlayers().size() == list.size()) {
                                        for (int j = 0; j < reservationTeeTimes.get(reservationIndex).getPlayers().size(); j++) {
                                            teeTimePlayerSlots.add(reservationTeeTimeExtended.getPlayers().get(j));
                                        }
                                    } else if (list.size() < reservationTeeTimeExtended.getPlayers().size()) {
                                        for (int j = 0; j < reservationTeeTimes.get(reservationIndex).getPlayers().size(); j++) {
                                            teeTimePlayerSlots.add(reservationTeeTimeExtended.getPlayers().get(j));
                                        }
                                    } else if (list.size() > reservationTeeTimeExtended.getPlayers().size()) {
                                        for (int j = 0; j < reservationTeeTimes.get(reservationIndex).getPlayers().size(); j++) {
                                            PlayerTeeTime teeTimePlayer;
                                            if (j < reservationTeeTimeExtended.getPlayers().size()) {
                                                teeTimePlayer = reservationTeeTimeExtended.getPlayers().get(j);
                                            } else {
                                                teeTimePlayer = TeeTimeUtils.getTeeTimePlayer();
                                                if (teeTimeProperties.getShowNumberOfGolfers() == 0) {
                                                    teeTimePlayer.setHidden(false);
                                                } else {
                                                    teeTimePlayer.setHidden(true);
                                                }
                                            }
                                            teeTimePlayerSlots.add(teeTimePlayer);
                                        }
                                    }
                                    //in case of one reservation
                                    if(playerTeeTimesDisabled!=null && !playerTeeTimesDisabled.isEmpty()){
                                        teeTimePlayerSlots.addAll(0,playerTeeTimesDisabled);
                                    }
                                    handleIndividualHolesProperty(teeTimePlayerSlots);
                                    playerTeeTimes.addAll(teeTimePlayerSlots);
                                    reservationTeeTimes.get(reservationIndex).setPlayers(teeTimePlayerSlots);
                                } else {
                                    ArrayList<PlayerTeeTime> list = reservationTeeTimes.get(reservationIndex).getPlayers();
                                    if(list!=null){
                                        if(playerTeeTimes!=null) {
                                            playerTeeTimes.removeAll(list);
                                        }
                                    }
                                    if (reservationTeeTimeExtended.getPlayers().size() == list.size()) {
                                        for (int j = 0; j < reservationTeeTimes.get(reservationIndex).getPlayers().size(); j++) {
                                            teeTimePlayerSlots.add(reservationTeeTimeExtended.getPlayers().get(j));
                                        }
                                    } else if (list.size() < reservationTeeTimeExtended.getPlayers().size()) {
                                        for (int j = 0; j < reservationTeeTimes.get(reservationIndex).getPlayers().size(); j++) {
                                            teeTimePlayerSlots.add(reservationTeeTimeExtended.getPlayers().get(j));
                                        }
                                    } else if (list.size() > reservationTeeTimeExtended.getPlayers().size()) {
                                        for (int j = 0; j < reservationTeeTimes.get(reservationIndex).getPlayers().size(); j++) {
                                            PlayerTeeTime teeTimePlayer;
                                            if (j < reservationTeeTimeExtended.getPlayers().size()) {
                                                teeTimePlayer = reservationTeeTimeExtended.getPlayers().get(j);
                                            } else {
                                                teeTimePlayer = TeeTimeUtils.getTeeTimePlayer();
                                                if (teeTimeProperties.getShowNumberOfGolfers() == 0) {
                                                    teeTimePlayer.setHidden(false);
                                                } else {
                                                    teeTimePlayer.setHidden(true);
                                                }
                                            }
                                            teeTimePlayerSlots.add(teeTimePlayer);
                                        }
                                    }
                                    handleIndividualHolesProperty(teeTimePlayerSlots);
                                    playerTeeTimes.addAll(teeTimePlayerSlots);
                                    reservationTeeTimes.get(reservationIndex).setPlayers(teeTimePlayerSlots);

                                }
                            }
                            vOps.clearPlayers();
                            // Rows are rebuilt without fetching slot rules again.
                            convertReservationsToViewable(reservationTeeTimes,false);

                            if (reservationIndex != -1) {
                                // The golfer count follows the pick, capped at maxPlayers, or
                                // equals the slot's player slot count when the count setting is 0;
                                // the zero-based index is passed on. Picking 2 players with
                                // maxPlayers 4 selects index 1, which shows two rows.
                                int selectedPlayerIndex = reservationTeeTimeExtended.getPlayers().size();
                                if(selectedPlayerIndex>maxPlayers){
                                    selectedPlayerIndex = maxPlayers;
                                }
                                if(teeTimeProperties.getShowNumberOfGolfers()==0){
                                    if(teeSlot.getPlayerSlots()!=null) {
                                        selectedPlayerIndex = teeSlot.getPlayerSlots().size();
                                    }
                                }
                                for(MultiReservationViewable viewable:reservationViewables){
                                    if(viewable.getType()==1){
                                        if(viewable.getReservationIndex()==reservationIndex){
                                            onSelectGolfer(viewable,selectedPlayerIndex-1);
                                            break;
                                        }
                                    }
                                }

                            } else {
                                int selectedPlayerIndex = reservationTeeTimeExtended.getPlayers().size();
                                if(selectedPlayerIndex>maxPlayers){
                                    selectedPlayerIndex = maxPlayers;
                                }
                                if(teeTimeProperties.getShowNumberOfGolfers()==0){
                                    if(teeSlot.getPlayerSlots()!=null) {
                                        selectedPlayerIndex = teeSlot.getPlayerSlots().size();
                                    }
                                }
                                onGlobalGolfer(selectedPlayerIndex-1,selectedPlayerIndex-1);
                            }
                        }
                    }catch (Exception e){
                        Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                    }
                }

            });
        }catch (Exception e){
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }



    /**
     * Links or unlinks lottery groups on every header. Linking resets break-link to false and
     * hides each header's own times panel; unlinking shows that panel again unless preferred times
     * are hidden. Every row's header position is refreshed, and the break-link control follows the
     * link state.
     */
    @Override
    public void handleLinkGroup(boolean linkGroups) {
        try {
            if (reservationViewables == null) {
                return;
            } else {
                for (MultiReservationViewable viewable : reservationViewables) {
                    if (viewable.getType() == 1 && viewable.getLotteryReservationTeeTimeExtended() != null) {
                        viewable.getLotteryReservationTeeTimeExtended().setLinkGroups(linkGroups);
                        viewable.getLotteryReservationTeeTimeExtended().setBreakLinkAllow(false);
                        if (linkGroups) {
                            viewable.setShowLotteryPanel(false);
                        } else {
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


    /**
     * Opens the resource picker for a row and remembers the row for manageResourcePicker. The list
     * starts with the player's private resource, if one is known, followed by the course
     * resources. When editing, a current resource with id 5 is listed first and cached for later.
     */
    @Override
    public void handleResourcesPicker(MultiReservationViewable multiReservationViewable) {
        try {
            hidePickers();
            this.resourceTeeTimesTemp = new ArrayList<>();
            if (multiReservationViewable == null || multiReservationViewable.getPlayerTeeTime() == null) {
                return;
            }
            this.multiReservationViewable = multiReservationViewable;
            PlayerTeeTime pTeeTime = multiReservationViewable.getPlayerTeeTime();
            if (!editReservation) {
                if (pTeeTime != null && pTeeTime.getReferenceId() != 0) {
                    if (playerCustomResources.containsKey(pTeeTime.getReferenceId())) {
                        this.resourceTeeTimesTemp.add(playerCustomResources.get(pTeeTime.getReferenceId()));
                    }
                }
            } else {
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

            // Picker labels are in the same order as resourceTeeTimesTemp, so the chosen position
            // indexes that list directly.
            String[] resources = new String[this.resourceTeeTimesTemp.size()];
            int i = 0;
            for (ResourceTeeTime objResTime : this.resourceTeeTimesTemp) {
                resources[i++] = objResTime.getResourceName();

            }


            // Show the resource picker, preselecting the player's assigned resource if any
            if (multiReservationViewable.getPlayerTeeTime().getResource() != null) {
                // With a current resource, the picker opens on the first entry with the same id,
                // and the row shows its open arrow.
                if (this.resourceTeeTimesTemp != null && !this.resourceTeeTimesTemp.isEmpty()) {
                    ResourceTeeTime assignedResource = multiReservationViewable.getPlayerTeeTime().getResource();
                    multiReservationViewable.getPlayerTeeTime().setShowOpenArrow(true);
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


    /**
     * Toggles a row's TBD state. Turning it on keeps the current name in tempName and shows TBD;
     * turning it off restores tempName, or a blank name when none was kept.
     */
    @Override
    public void handleTbd(MultiReservationViewable multiReservationViewable) {
        try {
            if (multiReservationViewable.getPlayerTeeTime() != null) {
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
                vOps.refreshGolfersAt(multiReservationViewable.getParentIndex() + multiReservationViewable.getReservationTeeTime().getPlayers().indexOf(multiReservationViewable.getPlayerTeeTime()) + 1);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    /**
     * Closes any open resource arrow on player rows and refreshes only if one was open.
     */
    @Override
    public void hidePickers() {
        try {
            boolean found = false;
            for (MultiReservationViewable multiReservationViewable : reservationViewables) {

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


    /**
     * Stores the players of a saved reservation as the disabled, already-booked rows; an empty or
     * missing answer leaves the current list as it is.
     */
    @Deprecated
    public void loadReservedMembers(int teeSLotId, int reservationId) {
        try {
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


    /**
     * Sends the view the number of visible rows and the members already filled in. With
     * sameSizeCon this covers all reservations, with the first reservation as reference; otherwise
     * only the reservation at index. A reservation with no rows does nothing.
     */
    @Override
    public void manageAddPlayers(boolean sameSizeCon, int index) {
        try {
            if (reservationViewables != null && !reservationViewables.isEmpty()) {
                ArrayList<Member> filledPlayers = new ArrayList<>();
                int players = 0;
                if (sameSizeCon) {
                    for (MultiReservationViewable viewable : reservationViewables) {

                        if (viewable.getType() == 2) {

                            // && binds tighter than ||, so a row counts as filled when it is
                            // visible with a non-empty name, or visible and TBD.
                            if (viewable.getPlayerTeeTime() != null && viewable.getPlayerTeeTime().getDisplayName() != null
                                    && (!viewable.getPlayerTeeTime().getDisplayName().isEmpty() && !viewable.getPlayerTeeTime().isHidden()) || viewable.getPlayerTeeTime().isToBeDecided() && !viewable.getPlayerTeeTime().isHidden()) {
                                filledPlayers.add(viewable.getPlayerTeeTime().getMember());
                            }
                            if (!viewable.getPlayerTeeTime().isHidden()) {
                                players += 1;
                            }

                        }
                    }
                    vOps.addTeeTimePlayers(players, filledPlayers, index, teeTimeProperties, reservationTeeTimes.get(0), sameSizeCon);
                } else {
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


    /**
     * Sets whether the row needs a caddie. The caddie comment becomes editable along with it, and
     * switching off clears the comment.
     */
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
                vOps.refreshGolfersAt(multiReservationViewable.getParentIndex() + multiReservationViewable.getReservationTeeTime().getPlayers().indexOf(multiReservationViewable.getPlayerTeeTime()) + 1);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    //Default Player Slots For Lottery Reservation
    public void manageEditLotteryReservations(BookTeeTimeDataHolder teeTimeDataHolder) {
        // Sets up editing of an existing lottery request, which serves as both the lottery and the
        // regular reservation. maxPlayers is the free slot count when it exceeds the saved
        // players, and otherwise saved players plus free slots: 4 free with 2 players gives 4, and
        // 1 free with 3 players gives 4. A zero falls back to the slot's player slot count after
        // defaultNoOfPlayers is already set.
        try {
            if (teeSlot.getCrossOverTimeSlot() == null) {
                vOps.hideCrossOver();
            }
            setReservationLottery(teeTimeDataHolder.getLotteryReservationTeeTimeExtended());
            setReservation(teeTimeDataHolder.getLotteryReservationTeeTimeExtended());
            maxPlayers = teeSlot.getNoOfFreePlayerSlots();

            if (teeSlot.getNoOfFreePlayerSlots() > this.getReservation().getPlayers().size()) {
                int diff = teeSlot.getNoOfFreePlayerSlots() - this.getReservation().getPlayers().size();
                maxPlayers = (this.getReservation().getPlayers().size()) + (diff);
            } else {
                maxPlayers = this.getReservation().getPlayers().size() + teeSlot.getNoOfFreePlayerSlots();
            }
            setDefaultNoOfPlayers(maxPlayers);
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
            // The golfer count covers all rows when the count setting is 0, and is the saved
            // player count otherwise.
            selectedPlayerIndex = teeTimeProperties.getShowNumberOfGolfers() == 0 ? maxPlayers : getReservation().getPlayers().size();
            // The reservation must be in reservationTeeTimes before createCriteria, which wraps
            // that list and reads its first entry.
            reservationTeeTimes.add(reservation);
            createCriteria(timeSlotTeeTime, course, reservationTeeTimes, courseViewTeeTime);
            vOps.showDefaultNoOfGolfer(maxPlayers, selectedPlayerIndex - 1);
            // Saved buddy ids are parsed into invitations; a non-numeric id stops the parsing and
            // is logged.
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
            // Player rows are built here, before createCriteria's answer arrives.
            applyTeeTimeProperties(teeTimeProperties);

            // The cancel button gets a concierge reservation with activity type 21 and the lottery
            // id.
            if (getReservation().isAllowCancelReservation()) {
                ConciergeReservation reservation = new ConciergeReservation(getReservation().getReservationId());
                reservation.setShowCancelReasonPopup(getReservation().isShowCancelReasonPopup());
                reservation.setCancelReasonMandatory(getReservation().isCancelReasonMandatory());
                reservation.setAllowPartialCancelReservation(getReservation().isAllowPartialCancelReservation());
                reservation.setDisplayMessage(getReservation().getDisplayMessage() != null ? getReservation().getDisplayMessage() : "");
                reservation.setActivityType(21);
                if (getReservation() instanceof LotteryReservationTeeTimeExtended) {
                    LotteryReservationTeeTimeExtended lotteryReservationTeeTimeExtended = (LotteryReservationTeeTimeExtended) getReservation();
                    if (lotteryReservationTeeTimeExtended != null) {
                        reservation.setLotteryId(lotteryReservationTeeTimeExtended.getLotteryId());
                    }
                }

                vOps.showCancelReservationButton(reservation);
                reservation.setLotteryRequest(true);
            } else {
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


            // A reservation the viewer cannot edit, and to which the viewer is not invited,
            // becomes view-only. With partial cancel allowed, the reserve button gives way to a
            // cancel button.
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


    /**
     * Sets up editing of a saved tee time. maxPlayers is the saved players plus the slot's free
     * slots, so 3 and 1 give 4; a zero falls back to the slot's player slot count. The rest
     * follows the lottery edit flow: labels, hole buttons, golfer count, criteria request, buddy
     * ids, rows, cancel button and view-only mode.
     */
    @Override
    public void manageEditReservation(BookTeeTimeDataHolder teeTimeDataHolder) {
        try {
            if (teeSlot.getCrossOverTimeSlot() == null) {
                vOps.hideCrossOver();
            }
            setReservation(teeTimeDataHolder.getReservationTeeTimeExtended());
            maxPlayers = this.getReservation().getPlayers().size() + teeSlot.getNoOfFreePlayerSlots();
            setDefaultNoOfPlayers(maxPlayers);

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



    /**
     * Toggles a lottery request's execution preference between 1 and 2. Switching to 2 with an
     * empty course list adds the current course at priority 1. Other values are left as they are,
     * but the view still refreshes.
     */
    @Override
    public void manageExecutionPreference(MultiReservationViewable multiReservationViewable, int preference) {
        if (multiReservationViewable != null) {
            try {

                ReservationTeeTimeExtended tempReservation = multiReservationViewable.getLotteryReservationTeeTimeExtended();
                if (tempReservation != null) {

                    if (tempReservation.getExecutionPreference() == 2) {
                        tempReservation.setExecutionPreference(1);
                    } else if (tempReservation.getExecutionPreference() == 1) {
                        tempReservation.setExecutionPreference(2);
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


    /**
     * Sets one row's holes; choosing the value the row already has flips 9 to 18 or 18 to 9.
     */
    @Override
    public void manageIndividualHoles(MultiReservationViewable multiReservationViewable, int selectedHoles) {
        try {
            if (multiReservationViewable.getPlayerTeeTime() != null) {
                if (multiReservationViewable.getPlayerTeeTime().getHoles() == selectedHoles && selectedHoles == 9) {
                    multiReservationViewable.getPlayerTeeTime().setHoles(18);
                } else if (multiReservationViewable.getPlayerTeeTime().getHoles() == selectedHoles && selectedHoles == 18) {
                    multiReservationViewable.getPlayerTeeTime().setHoles(9);
                } else {
                    multiReservationViewable.getPlayerTeeTime().setHoles(selectedHoles);
                }
                int index = multiReservationViewable.getReservationTeeTime().getPlayers().indexOf(multiReservationViewable.getPlayerTeeTime()) + 1;
                vOps.refreshGolfersAt(multiReservationViewable.getParentIndex() + index);

            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }


    /**
     * Checked sets the row to 9 holes and unchecked to 18; handleHoles calls this with true.
     */
    @Override
    public void manageIndividualHoles(MultiReservationViewable multiReservationViewable, boolean isCheckedForHoles) {
        try {

            if (multiReservationViewable.getPlayerTeeTime() != null) {
                if (isCheckedForHoles) multiReservationViewable.getPlayerTeeTime().setHoles(9);
                else multiReservationViewable.getPlayerTeeTime().setHoles(18);

                int index = multiReservationViewable.getReservationTeeTime().getPlayers().indexOf(multiReservationViewable.getPlayerTeeTime()) + 1;
                vOps.refreshGolfersAt(multiReservationViewable.getParentIndex() + index);
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }


    /**
     * Opens lottery time editing for one reservation. In single-range mode without course
     * selection, it reopens the earliest-latest dialog with this header's first time as the
     * current range, which needs a saved global range. Otherwise it opens the alternate timings
     * screen with this reservation's saved models, adding the course list when preference 2 and
     * course selection apply.
     */
    @Override
    public void manageLotteryIndividual(MultiReservationViewable multiReservationViewable) {

        LotteryReservationTeeTimeExtended lotteryReservationTeeTimeExtended = multiReservationViewable.getLotteryReservationTeeTimeExtended();
        if (!teeTimeProperties.isAllowMultipleTimesInALotteryRequest() && alternateLotteryTimes != null && teeTimeProperties.isAllowEarliestAndLatestTimeInRequest() && !lotteryReservationTeeTimeExtended.isCourseSelection()) {

            this.multiReservationViewableLottery = multiReservationViewable;

            if (earlistTiming != null && latestTiming != null && multiReservationViewable.getLotteryReservationTeeTimeExtended() != null && multiReservationViewable.getLotteryReservationTeeTimeExtended().getTimes() != null) {
                String startTime = multiReservationViewable.getLotteryReservationTeeTimeExtended().getTimes().get(0).getRequestStartTime();
                String endTime = multiReservationViewable.getLotteryReservationTeeTimeExtended().getTimes().get(0).getRequestEndTime();
                vOps.showEarliestAndLatestDialog(alternateLotteryTimes.get(multiReservationViewable.getReservationIndex()), multiReservationViewable.getReservationIndex(), false, startTime, endTime);
            } else {
                vOps.showMessage("Lottery timings not found");
            }
        } else if (multiReservationViewable.getLotteryReservationTeeTimeExtended() != null && multiReservationViewable.getLotteryReservationTeeTimeExtended().getTimes() != null) {
            multiReservationViewableLottery = multiReservationViewable;
            ArrayList<LotteryTimeModel> lotteryTimeModels = null;
            // Models are looked up only when the map has more entries than the index, which
            // assumes the keys are 0 to n-1.
            if (lotteryTimeModelHashMap != null && lotteryTimeModelHashMap.size() > multiReservationViewable.getReservationIndex())
                lotteryTimeModels = lotteryTimeModelHashMap.get(multiReservationViewable.getReservationIndex());
            LotteryReservationTeeTimeExtended lotteryReservationTeeTimeExtended1 = multiReservationViewable.getLotteryReservationTeeTimeExtended();
            if (lotteryReservationTeeTimeExtended.getExecutionPreference() == 2 &&
                    lotteryReservationTeeTimeExtended1.isCourseSelection()) {
                vOps.navigateToAlternateTimings(lotteryTimeModels, alternateLotteryTimes.get(multiReservationViewable.getReservationIndex()), timeSlotTeeTime, false, teeTimeData, courses, lotteryReservationTeeTimeExtended);
            } else
                vOps.navigateToAlternateTimings(lotteryTimeModels, alternateLotteryTimes.get(multiReservationViewable.getReservationIndex()), timeSlotTeeTime, false);
        } else vOps.showMessage("Lottery timings not found");
    }


    /**
     * Opens the global lottery time editor: the range dialog in single-range mode when a global
     * range is saved, and otherwise the alternate timings screen with the first reservation's
     * options.
     */
    @Override
    public void manageLotteryGlobal() {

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


    /**
     * Sets up a new booking: golfer counts, one reservation per selected slot or the single
     * reservation, the criteria request, hole buttons and labels. selectedPlayerIndex starts at
     * the free slot count, capped by the course default when the count setting is shown and by
     * maxPlayers; with 4 free and a default of 2 it is 2, and the view gets index 1.
     */
    @Override
    public void manageNewReservation(BookTeeTimeDataHolder bookTeeTimeDataHolder) {
        try {
            vOps.hideHoleView();
            int memberId = getMemberId();
            getMemberCustomPreferences(memberId);
            setDefaultNoOfPlayers(getCourse().getDefaultNoOfPlayers());
            maxPlayers = teeSlot.getNoOfFreePlayerSlots();
            if (teeTimeProperties.getShowNumberOfGolfers() == 0) {
                // Players already booked in the slot are shown but not part of this reservation
                for (PlayerSlot ps : teeSlot.getPlayerSlots()) {
                    // Only slot players with a reference id above 0 are kept, and they are marked
                    // as not part of this reservation.
                    if (ps != null && ps.getPlayer() != null && ps.getPlayer().getReferenceId() > 0) {
                        if (playerTeeTimesDisabled == null) {
                            playerTeeTimesDisabled = new ArrayList<>();
                        }
                        ps.getPlayer().setReservationPart(false);
                        playerTeeTimesDisabled.add(ps.getPlayer());
                    }
                }
            }
            selectedPlayerIndex = teeSlot.getNoOfFreePlayerSlots();
            if (teeTimeProperties.getShowNumberOfGolfers() > 0) {
                selectedPlayerIndex = Math.min(selectedPlayerIndex, getDefaultNoOfPlayers());
            }
            if (maxPlayers < selectedPlayerIndex) {
                selectedPlayerIndex = maxPlayers;
            }
            vOps.showDefaultNoOfGolfer(maxPlayers, selectedPlayerIndex - 1);

            if (bookTeeTimeDataHolder.getTimeSlotTeeTimes() != null && bookTeeTimeDataHolder.getTimeSlotTeeTimes().size() > 1) {
                int c18Holes = 0;
                // Each selected slot gets its own reservation from its first tee. The cross-over
                // view is set per slot, so the last slot decides what stays shown.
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
                        // c18Holes counts slots with any fixed hole count; when every reservation
                        // has one, the global golfer control is hidden. Slots without one store
                        // the course holes as available.
                        if (slot.getAvailableHole() != null) {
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
                            // A cross-over slot without a fixed 18 forces the course to 18 holes
                            // for the rest of the session.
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
                // The single reservation stores 0 as its available hole when the slot has no fixed
                // count, and handleHoles reads 0 as free to change.
                if (teeSlot.getAvailableHole() != null)
                    reservation.setAvailableHole(teeSlot.getAvailableHole());
                else reservation.setAvailableHole(0);
                reservationTeeTimes.add(reservation);

            }

            // The reservation is in reservationTeeTimes by now, as createCriteria requires.
            createCriteria(timeSlotTeeTime, course, reservationTeeTimes, courseViewTeeTime);

            manageNoOfHoles(getCourse(), teeSlot);

            // Showing notes label
            vOps.showCommentsLabel(getTeeTimeProperties().getNotesLabel());

            String date = "";

            vOps.showCourseName(getCourseViewTeeTime().getCourse().getCourseName() + " Course");

            // The date line shows only for single-slot bookings.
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


    /**
     * Applies slot rules to headers in three passes. First, when there is one rule per
     * reservation, each header's maximum is lowered to a positive rule maximum no larger than the
     * current one; with no rule maximum, it is taken from the row count and total players. Second,
     * caddie controls follow each rule outside lottery mode. Third, a positive minimum raises the
     * golfer count of new bookings.
     */
    @Override
    public void manageMemberRules(final ArrayList<TeeSlotProperty> teeSlotProperties) {
        try {
            if (reservationViewables != null && teeSlotProperties != null) {
                if (teeSlotProperties.size() == reservationTeeTimes.size()) {
                    for (MultiReservationViewable multiReservationViewable : reservationViewables) {
                        if (multiReservationViewable.getType() == 1) {
                            if (teeSlotProperties.get(multiReservationViewable.getReservationIndex()).getMaxPlayers() > 0) {
                                int maxPlayer = teeSlotProperties.get(multiReservationViewable.getReservationIndex()).getMaxPlayers();
                                // A rule maximum of 3 with maxPlayers 4 sets both maxPlayers and
                                // defaultNoOfPlayers to 3. A selected count of 4 then drops to 3,
                                // and onSelectGolfer(header, 2) hides the fourth row.
                                if (maxPlayer > 0 && maxPlayer <= this.maxPlayers) {

                                    // setting max players from the slot property
                                    defaultNoOfPlayers = maxPlayer;
                                    this.maxPlayers = maxPlayer;

                                    if (selectedPlayerIndex >= maxPlayer) {

                                        selectedPlayerIndex = maxPlayer;

                                        multiReservationViewable.setSelectedIndex(selectedPlayerIndex);
                                        onSelectGolfer(multiReservationViewable, selectedPlayerIndex - 1);

                                    }
                                    if (multiReservationViewable.getReservationIndex() == 0) {
                                        vOps.showDefaultNoOfGolfer(TeeTimePOpsImplV2.this.maxPlayers, selectedPlayerIndex - 1);
                                    }
                                    multiReservationViewable.setMaxPlayer(this.maxPlayers);

                                }

                            } else {
                                // Without a rule maximum, the header's limit is the reservation's
                                // row count. A larger selected count reselects; otherwise
                                // maxPlayers becomes the rule's total players.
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

        try {
            if (teeSlotProperties != null) {
                this.teeSlotProperties = teeSlotProperties;
                if (this.reservationTeeTimes != null) {
                    for (int i = 0; i < this.reservationTeeTimes.size(); i++) {

                        ReservationTeeTimeExtended reservationTeeTimeExtended = this.reservationTeeTimes.get(i);
                        if (reservationTeeTimeExtended != null && reservationTeeTimeExtended.getPlayers() != null) {
                            for (int j = 0; j < reservationTeeTimeExtended.getPlayers().size(); j++) {
                                PlayerTeeTime playerTeeTime = reservationTeeTimeExtended.getPlayers().get(j);
                                // Expects at least as many rules as reservations, one per index.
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
                                // A minimum of 3 with 2 selected on a new booking sets
                                // minimumPlayers and selectedPlayerIndex to 3, shows the rule, and
                                // runs onSelectGolfer(header, 2) to show three rows. Edits only
                                // show the rule.
                                if (teeSlotProperties.get(multiReservationViewable.getReservationIndex()).getMinPlayers() > 0) {
                                    int playerMin = teeSlotProperties.get(multiReservationViewable.getReservationIndex()).getMinPlayers();
                                    if (playerMin > 0 && playerMin <= this.maxPlayers) {

                                        minimumPlayers = playerMin;
                                        if (selectedPlayerIndex <= playerMin) {
                                            if (!editReservation) {
                                                multiReservationViewable.setMinPlayer(playerMin);

                                                selectedPlayerIndex = playerMin;
                                                vOps.showMemberMinimumRule(selectedPlayerIndex);
                                                multiReservationViewable.setFreeSlots(teeSlotProperties.get(multiReservationViewable.getReservationIndex()).getFreePlayers());
                                                multiReservationViewable.setSelectedIndex(selectedPlayerIndex - 1);
                                                onSelectGolfer(multiReservationViewable, selectedPlayerIndex - 1);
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



    /**
     * Prepare reservation and populate it to golfer screen.
     *
     * @param teeTimeData
     */
    @Override
    public void manageReservationData(final TeeTimeData teeTimeData) {
        try {
            // Stored first so that getReservations and cleanDetails see the new data.
            setTeeTimeData(teeTimeData);
            groupIds = teeTimeData.getMemberIdsForGroups();
            vOps.loadGroupInformations(groupIds, groupBlockSlot);
            // Runs on every arrival of data and refreshes the last-play entry.
            loadLastReservations();

            if (teeTimeData.getLotteryTimes() != null) {
                this.alternateLotteryTimes = teeTimeData.getLotteryTimes();
            }
            if (teeTimeData.getCourseResources() != null && !teeTimeData.getCourseResources().isEmpty()) {
                setResources(teeTimeData.getCourseResources());

                // 'None' is inserted only when a resource is optional, and it becomes the first
                // picker entry.
                if (getResources() != null && !getCourse().isResourceMandatory()) {
                    ResourceTeeTime none = new ResourceTeeTime();
                    none.setResourceName("None");
                    resources.add(0, none);
                }
                // The default resource is matched by name, ignoring case; no match leaves it
                // unchanged.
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
                // The lines after this if/else run as soon as the dialog call returns. The
                // callback repeats the slot preparation, getReservations and
                // applyTeeTimeProperties when the user confirms.
                if (teeTimeData.isShowConsecutiveSlotsConfirmationPoup()) {
                    vOps.showInformationDialog(teeTimeData.getConsecutiveSlotsMsg(), new OnItemClickCallback() {
                        @Override
                        public void onItemClicked(Object data) {
                            prepareConsectiveReservation(teeTimeData, getCourseViewTeeTime());
                            reservationTeeTimes = getReservations();
                            applyTeeTimeProperties(teeTimeProperties);
                        }
                    });
                } else if (teeTimeData.isPopulatedNearestSlot()) {
                    // When the server moved the booking to the nearest free slot, the user is told
                    // the new tee off and time.
                    prepareConsectiveReservation(teeTimeData, getCourseViewTeeTime());
                    vOps.showMessage("Requested slot is already occupied." + "System has assigned Tee off " + teeSlot.getTeeOff() + ", " + timeSlotTeeTime.getTime() + "slot");
                } else {
                    prepareConsectiveReservation(teeTimeData, getCourseViewTeeTime());
                }
                vOps.enableCommentsBox();
                reservationTeeTimes = getReservations();
                applyTeeTimeProperties(teeTimeProperties);
            } else {
                // Edited lottery requests get their rows rebuilt here; other edits already built
                // their rows in manageEditReservation.
                if (editReservation && getReservationLottery() != null) {
                    convertReservationsToViewable(reservationTeeTimes, true);
                }
            }
            // A viewer group status of 1 hides the guest option.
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
            // Uses the row saved by handleResourcesPicker and its list, so handleResourcesPicker
            // must run first; the picker position indexes resourceTeeTimesTemp.
            multiReservationViewable.getPlayerTeeTime().setResource(resourceTeeTimesTemp.get(selectedResource));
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
                    // Flips the flag on each call and refreshes the rows.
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
            // true applies the chosen times to every reservation; false applies times, or courses,
            // to the header opened in manageLotteryIndividual.
            if (request) {
                lotteryTimings = (ArrayList<LotteryTimeModel>) data;
                selectedTimings.clear();
                // Each reservation index gets its own list copy holding the same model objects.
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
                    // Long text is cut: past 50 characters it becomes the first 50 plus ' ....',
                    // and dropping the final character leaves ' ...'. Short text just loses its
                    // trailing comma.
                    if (timings.length() > 50) {
                        timings = timings.substring(0, 50) + " ....";
                    }
                    vOps.showLotteryTimings(timings.substring(0, timings.length() - 1));
                }
                // Each header's times are replaced by the selected values with priorities 1, 2, 3,
                // using the same value as start and end; with nothing selected, the list is left
                // empty.
                for (MultiReservationViewable reservationViewable : reservationViewables) {
                    if (reservationViewable.getType() == 1) {
                        if (reservationViewable.getLotteryReservationTeeTimeExtended() != null && reservationViewable.getLotteryReservationTeeTimeExtended().getTimes() != null) {
                            reservationViewable.getLotteryReservationTeeTimeExtended().getTimes().clear();
                            int index = 1;
                            ArrayList<LotteryReservationTime> lotteryReservationTimes = new ArrayList<>();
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
                            // Course selection: the lottery course list and names are rebuilt from
                            // the chosen names, matched to courses ignoring case, with priorities
                            // in the order chosen.
                            ArrayList<LotteryTimeModel> lotteryTimingsModels = (ArrayList<LotteryTimeModel>) data;
                            if (!Utilities.isObjectNullOrEmpty(lotteryTimingsModels)) {
                                int index = 1;
                                lotteryReservationTeeTimeExtended.getCoursesNames().clear();
                                lotteryReservationTeeTimeExtended.getLotteryCourses().clear();
                                for (int i = 0; i < lotteryTimingsModels.size(); i++) {
                                    LotteryTimeModel lotteryTimeModel = lotteryTimingsModels.get(i);
                                    if (lotteryTimeModel != null && lotteryTimeModel.getValue() != null) {
                                        if (courses != null) {
                                            for (Course course : courses) {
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
            // Copies the chosen member into the row held by the search. TBD is cleared unless the
            // member is named TBD, and a host id above 0 marks the row as the member's guest.
            MemberBuddy searchedMember = memberSearchHolder.getSearchedMember();
            PlayerTeeTime playerTeeTime = memberSearchHolder.getSelectedPlayerTeeTime();
            playerTeeTime.updatePlayerFromMember(searchedMember.teetimePlayer());
            if (!searchedMember.getDisplayName().equalsIgnoreCase("TBD")) {
                playerTeeTime.setToBeDecided(false);
            }
            playerTeeTime.setMyGuest(searchedMember.getHostId() > 0);
            // The default resource comes first; getPrivateResource may replace it later and
            // refresh the same row.
            setDefaultResourceForPlayer(playerTeeTime, searchedMember);
            getPrivateResource(playerTeeTime, searchedMember, course, memberSearchHolder.getRecyclerViewindex());
            vOps.refreshGolfersAt(memberSearchHolder.getRecyclerViewindex());

            // find the next free player row after the edited one
            int index = 0;
            boolean addTbd = false;
            // Looks at player rows past the edited row's adapter position that are visible, are
            // not the edited row, and are either not TBD or TBD without a reference id. When the
            // holder asks to add another member, search reopens on the first such row; otherwise
            // selection is cleared and search closes.
            for (MultiReservationViewable viewable : reservationViewables) {
                if (viewable.getType() == 2 && !viewable.getPlayerTeeTime().isHidden() && !viewable.getPlayerTeeTime().equals(playerTeeTime) && (!viewable.getPlayerTeeTime().isToBeDecided() || viewable.getPlayerTeeTime().getReferenceId() == 0) && index > memberSearchHolder.getRecyclerViewindex()) {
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
        // Resets the first row whose reference id equals the removed member's id to a blank player
        // with the default resource and no TBD. A reference id of 0 never matches.
        try {
            int memId = memberSearchHolder.getDeletingMember().getMemberId();
            PlayerTeeTime selPlayer = null;
            for (PlayerTeeTime playerTeeTime : memberSearchHolder.getPlayerTeeTimes()) {
                if (playerTeeTime != null && playerTeeTime.getReferenceId() != 0 && playerTeeTime.getReferenceId() == memId) {
                    selPlayer = playerTeeTime;
                    break;
                }
            }
            if (selPlayer != null) {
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
        // Fills rows from a list of members. With index 0 and emptyResp, visible rows across all
        // reservations are filled in order; otherwise only the reservation at index is filled.
        // Rows past the end of the list are reset to blank, so three visible rows and two members
        // leave the third blank.
        try {
            if (invitations != null) {
                invitations.clear();
            }
            if (players == null || players.isEmpty()) {
                return;
            }
            if (index == 0 && emptyResp) {
                int i = 0;
                for (PlayerTeeTime playerTeeTime : playerTeeTimes) {
                    if (!playerTeeTime.isHidden()) {
                        if (players.size() > i) {
                            playerTeeTime.updatePlayer(players.get(i).teetimePlayer());
                            // A non-TBD member clears the row's TBD flag, while a member named TBD
                            // keeps the row as a TBD row named TBD. Either way, the row's TBD
                            // toggle becomes clickable.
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
            // selectedPlayer is the zero-based index of the last visible row and must be below the
            // header's maximum. With a maximum of 4 and 1 selected, rows 0 and 1 show and rows 2
            // and 3 hide. Already-booked rows placed first count among them.
            if (reservationViewable != null && selectedPlayer < reservationViewable.getMaxPlayer()) {
                reservationViewable.setSelectedIndex(selectedPlayer);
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
                // Delete rights per row: every row for an owner when ownerless reservations are
                // allowed and more than one row is visible; the owner's row only with that option,
                // otherwise it shows a cross; TBD rows after the first; other rows when more than
                // one is visible in new bookings, or in edits of another member's reservation.
                for (PlayerTeeTime teePlayerTeeTime : reservationViewable.getReservationTeeTime().getPlayers()) {
                    if ((teeTimeProperties.isAllowReservationWithoutOwner() && getMaxNoOfActivePlayers(reservationViewable.getReservationTeeTime().getPlayers()) && reservationViewable.getReservationTeeTime().isReservationOwner())) {
                        teePlayerTeeTime.setDeletable(true);
                    } else if ((teePlayerTeeTime.getReferenceId() == reservationViewable.getReservationTeeTime().getMemberId()) && !teePlayerTeeTime.isToBeDecided()) {
                        if (teeTimeProperties.isAllowReservationWithoutOwner() && getMaxNoOfActivePlayers(reservationViewable.getReservationTeeTime().getPlayers())) {
                            teePlayerTeeTime.setDeletable(true);
                        } else {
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
        // Stores the index and applies it to every header through onSelectGolfer.
        try {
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



    /**
     * Builds timeSlotTeeTimes. With consecutive slot indexes, each entry maps a slot position on
     * the sheet to tee indexes, and each tee index adds a copy of that slot holding just that tee,
     * so {5: [0, 2]} adds slot 5 with tee 0 and slot 5 with tee 2. Otherwise the server's selected
     * slot and tee replace the working ones, or the current slot is added.
     */
    @Override
    public void prepareConsectiveReservation(TeeTimeData teeTimeData, CourseViewTeeTime courseViewTeeTime) {
        try {
            if (teeTimeData.getConsecutiveSlotsIndex() != null) {
                try {
                    // The sheet's slot list is replaced by a new list holding the same slots.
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
                while (itr.hasNext()) {
                    try {
                        Map.Entry<Integer, ArrayList<Integer>> entry = itr.next();
                        Utilities.logSystem(entry.getKey() + " = " + entry.getValue());
                        int index = entry.getKey();

                        if (index < courseViewTeeTime.getTimeSlotsTeeTime().size()) {
                            TimeSlotTeeTime slotTeeTime = courseViewTeeTime.getTimeSlotsTeeTime().get(index);
                            ArrayList<Integer> arrayTee = entry.getValue();
                            if (arrayTee == null || arrayTee.size() <= 0 || slotTeeTime.getTees().size() <= 0) {
                                continue;
                            }
                            Iterator<Integer> itrTee = arrayTee.iterator();
                            ArrayList<TeeSlot> tmpTees = new ArrayList<TeeSlot>();
                            while (itrTee.hasNext()) {
                                tmpTees.clear();
                                // The copy is added before the tee index is checked, so an index
                                // past the slot's tees still adds a copy with the tees it was
                                // built with.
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
                    if (timeSlotTeeTime != null) {
                        this.timeSlotTeeTimes.clear();
                        // The server's reassigned slot and tee become the working ones, and the
                        // header text is updated.
                        this.timeSlotTeeTime = teeTimeData.getSelectedSlot();
                        this.timeSlotTeeTimes.add(timeSlotTeeTime);
                        teeSlot = teeTimeData.getSelectedTee();
                        String time = getTimeSlotTeeTime().getTime();
                        String teetitle = teeSlot.getTeeOffLabel();
                        vOps.showCourseTimingInfo(time + " " + teetitle);

                        String dateSlot = Utilities.getFormattedDate(getCourseViewTeeTime().getDate(),
                                "MM/dd/yyyy", "MMM dd yyyy");
                        vOps.showDate(dateSlot);
                    }
                } else {
                    if (teeTimeData != null && timeSlotTeeTime != null && timeSlotTeeTimes != null) {
                        this.timeSlotTeeTimes.add(timeSlotTeeTime);
                    }
                }
            }

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    @Override
    public void reserve() {

        // When a member or guest is required for every row, a blank non-TBD row stops the booking.
        if (getTeeTimeProperties().isMemberOrGuestMandatoryForReservation()) {
            boolean isEmpty = checkForEmptyGuest();
            if (isEmpty) {
                vOps.showMessage("Please add all players");
                return;
            }
        } else {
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
     * Stores the list and rebuilds buddies from it.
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


    /**
     * manageEditLotteryReservations passes the lottery request here too, so getReservation may
     * return a LotteryReservationTeeTimeExtended.
     */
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
     * Stores the note and copies it onto every current reservation; reservations added later do
     * not get it from here.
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


    /**
     * Replaces the list without rebuilding rows; a request already built by createCriteria keeps
     * the list it was given.
     */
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
     * Restarts the hold countdown. It uses the given minutes when the properties hold reservations
     * and 15 otherwise, and time is decremented once because seconds carries the part minute. Each
     * second the runnable shows MM:SS when holding, then counts down. With 5 minutes the first
     * tick shows 04:59; after 00:00, time reaches -1, the screen closes and cleanDetails unlocks
     * the slot and stops the handler.
     */
    public void startTimer(int minutes) {

        try {
            if (handlerCountDown != null) {
                handlerCountDown.removeCallbacksAndMessages(null);
            }

            if (this.getTeeTimeProperties() != null && !this.getTeeTimeProperties().isHoldReservation()) {
                this.time = DEFAULT_TIME;
            } else {
                this.time = minutes;
            }

            this.time--;

            runnable = new Runnable() {
                @Override
                public void run() {
                    // When reservations are not held, the countdown runs unseen and still closes
                    // the screen when it ends.
                    if (getTeeTimeProperties() != null && getTeeTimeProperties().isHoldReservation()) {
                        vOps.showCountDownTimer(String.format("%02d", time) + ":"
                                + String.format("%02d", seconds));
                    }
                    if (TeeTimePOpsImplV2.this.seconds == 0) {
                        // At 0 seconds a minute is taken off; the 60 set here is decremented to 59
                        // below in the same tick.
                        if (--time == -1) {
                            Utilities.logSystem("Time up");
                            seconds = 0;
                            timeOut = true;
                            vOps.navigateBack();
                            cleanDetails();
                        } else {
                            seconds = 60;
                        }
                    }
                    if (seconds > 0) {
                        seconds--;
                    } else {
                        seconds = 0;
                    }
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
     * Returns true when TBD may not be used for this booking. The day rule compares the count
     * Utilities.computeDaysBetweenDates gives from today to the stored selectedDate with the
     * request limit for lottery bookings, or the regular limit otherwise. The hour rule restricts
     * when the slot falls within the next N hours: a 24-hour limit at 10:00 AM restricts an 8:00
     * AM slot the next day. Errors give false.
     */
    public boolean tbdRestricted(TeeTimeProperties teeTimeProperties, Date date) {
        try {
            if (lotteryReservation) {
                if (teeTimeProperties.getAllowToMakeTBDOnRequestAfterDay() > 0) {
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

            // The slot's date and time are parsed with the pattern 'MM/dd/yyyy hh:mm a' and
            // compared with the current time plus the configured hours.
            if (teeTimeProperties.getAllowToMakeTBDAfterHours() > 0 && timeSlotTeeTime != null && timeSlotTeeTime.getTime() != null) {
                Calendar calBackTime = Calendar.getInstance();
                calBackTime.add(Calendar.HOUR_OF_DAY, teeTimeProperties.getAllowToMakeTBDAfterHours());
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
     * Asks the server to unlock all current reservations, flagged as a lottery request when
     * lottery mode is on; the answer is ignored.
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
     * Unlocks one reservation's slot, as deleteReservation needs; the answer is ignored.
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
     * Applies the lottery rule for blank rows, then builds and sends the lottery requests.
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
