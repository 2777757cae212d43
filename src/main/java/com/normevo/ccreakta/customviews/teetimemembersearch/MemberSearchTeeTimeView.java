/*
 * Tee-time player picker: it inflates a tab bar (Buddy, Members, Add Guests) plus a Done button
 * over a container. The container's children are, in order, the buddy list and the member list,
 * followed by a guest list and an external-guest form unless guests are hidden, so each menu key
 * is also the index of the child it shows. Tab taps go through showSelectedMenu, which recolors
 * tabs and toggles child visibility. Text typed into the shared search field goes to the buddy
 * list when it is visible and to the member list otherwise. Child views call back through
 * MSearchVOps to mark members, switch tabs and toggle the search bar, while loader, message and
 * keyboard requests go to the TeeTimeVOps host. setTheme must run before any tab switch, and a
 * one-second timer blocks repeat tab taps.
 */
package com.normevo.ccreakta.customviews.teetimemembersearch;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.newteesheet.TeeSheetNewTheme;
import com.normevo.ccreakta.callbacks.OnReceivedCallBack;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.coredata.MemberBuddy;
import com.normevo.ccreakta.customviews.teetimemembersearch.externalguestview.ExternalGuestView;
import com.normevo.ccreakta.customviews.teetimemembersearch.searchbuddy.BuddySearchView;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.teetime.MemberSearchHolder;
import com.normevo.ccreakta.dao.teetime.PlayerTeeTime;
import com.normevo.ccreakta.dao.teetime.ReservationTeeTimeMemberSearchMultiReservation;
import com.normevo.ccreakta.dao.teetime.TeeTimeProperties;
import com.normevo.ccreakta.fragments.teetime.multireservationteetime.TeeTimeVOps;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Also acts as the touch listener of the root views, so any touch on them dismisses the keyboard
 * and the guest picker.
 */
public class MemberSearchTeeTimeView extends LinearLayout implements MSearchVOps, View.OnTouchListener {

    private static final int MEMBER = 0;
    private static final int BUDDY = 1;
    /**
     * Same value as MENU_TYPE_GUEST; showSelectedMenu compares against it to decide whether the
     * edited guest survives a switch and which tabs get the unselected style.
     */
    private static final int GUEST = 3;
    LinearLayout linTopMenu;
    TextView txtDone;
    TextView txtBuddy;
    TextView txtMembers;
    TextView txtAddGuests;
    EditText edtSearch;
    LinearLayout linRoot;
    LinearLayout container;
    /**
     * Reference values compared with getMakeEmptyRowsTBDorAdditionalGuestOnline() in bindViews;
     * every constructor sets them before initMemberSearch so they are ready when bindViews reads
     * them.
     */
    protected int makeEmptyRowsAdditionalGuest;
    protected int makeEmptyRowsTBD;
    protected int makeEmptyRowsEmpty;
    /**
     * Menu keys double as container child indexes: initViews adds buddy (0), member (1), guest
     * list (2) and external-guest form (3) in that order, and showSelectedMenu passes the key to
     * getChildAt.
     */
    private final int MENU_TYPE_BUDDY = 0;
    private final int MENU_TYPE_MEMBER = 1;
    private final int MENU_TYPE_GUEST = 3;
    private final int MENU_TYPE_GUEST_MEMBER = 2;
    /**
     * Current tab key, written only by showSelectedMenu and read by it and by showSearchBar(int).
     */
    private int selectedMenu = MENU_TYPE_BUDDY;
    /**
     * Keys 2 and 3 both map to txtAddGuests, so one tab covers both the guest list and the
     * external-guest form.
     */
    HashMap<Integer, TextView> menus = new HashMap<>();
    /**
     * Exposed through the MSearchVOps getters; setSearchedMembers and setExternalGuests replace
     * these references by assignment.
     */
    protected ArrayList<MemberBuddy> members = new ArrayList<>();
    protected ArrayList<MemberBuddy> buddies = new ArrayList<>();
    protected ArrayList<MemberBuddy> guests = new ArrayList<>();
    public MemberSearchHolder memberSearchHolder;
    protected ArrayList<PlayerTeeTime> playerTeeTimes = new ArrayList<>();
    private ArrayList<Integer> invitations = new ArrayList<>();
    private BuddySearchView buddySearchView;
    private BuddySearchView memberSearchView;
    private BuddySearchView guestSearchView;
    private ExternalGuestView externalGuestView;
    /**
     * Guest being edited in the external-guest form; showSelectedMenu clears it on a switch to any
     * tab other than 3.
     */
    private MemberBuddy editableMemberBuddy;
    private Context appContext;
    private MSearchRootPImpl presenter;
    /**
     * Makes loadDefaultTab act only on its first call.
     */
    private boolean loaded;
    /**
     * Built with no Looper argument, so waitForEnabled posts to the Looper of the thread that
     * constructed this view.
     */
    private Handler handlerCountDown = new Handler();
    /**
     * Cleared by each tab tap and set again by the waitForEnabled timer; while false, tab taps,
     * setTab and the performClick inside showGuestSearchMenu return without effect.
     */
    private boolean enableClick = true;
    /**
     * Lets one empty query reach the member list after non-empty text, so clearing the field
     * searches once while further empty edits are skipped.
     */
    private boolean allowSearch = true;
    OnReceivedCallBack callback;
    private int memberId;
    private TeeTimeProperties teeTimeProperties;
    /**
     * Handed to the child views at construction; tab and icon colors come instead from
     * teeTimetheme, which only setTheme assigns.
     */
    private TeeSheetNewTheme theme;
    private int type;
    private TeeTimeVOps reservationVOps;
    private ReservationTeeTimeMemberSearchMultiReservation reservation;
    private Drawable drawableSearch;
    private boolean hideGuestView;
    private boolean groupBlockSlot;
    private ArrayList<ArrayList<Integer>> groupIds;
    private TeeSheetNewTheme teeTimetheme;

    /**
     * Inflation constructor: callback, properties, reservation and hideGuestView keep their
     * defaults, so initViews builds all four child views; initAttrs does nothing.
     */
    public MemberSearchTeeTimeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        makeEmptyRowsAdditionalGuest = 1;
        makeEmptyRowsTBD = 2;
        makeEmptyRowsEmpty = 3;
        setAppContext(context);
        initMemberSearch(context);
        if (attributeSet != null) {
            initAttrs(context, attributeSet);
        }
    }

    public MemberSearchTeeTimeView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        makeEmptyRowsAdditionalGuest = 1;
        makeEmptyRowsTBD = 2;
        makeEmptyRowsEmpty = 3;
        setAppContext(context);
        initMemberSearch(context);
        if (attributeSet != null) {
            initAttrs(context, attributeSet);
        }
    }

    public MemberSearchTeeTimeView(Context context, OnReceivedCallBack callBack, TeeTimeVOps reservationVOps, int memberId, TeeTimeProperties teeTimeProperties, TeeSheetNewTheme theme, int type, ReservationTeeTimeMemberSearchMultiReservation reservation, boolean hideGuestView, boolean groupBlockSlot, ArrayList<ArrayList<Integer>> groupIds) {
        super(context);
        makeEmptyRowsAdditionalGuest = 1;
        makeEmptyRowsTBD = 2;
        makeEmptyRowsEmpty = 3;
        setAppContext(context);
        this.callback = callBack;
        this.memberId = memberId;
        this.teeTimeProperties = teeTimeProperties;
        this.theme = theme;
        this.type = type;
        setReservationVOps(reservationVOps);
        this.reservation = reservation;
        this.hideGuestView = hideGuestView;
        this.groupBlockSlot = groupBlockSlot;
        this.groupIds = groupIds;
        // Runs last because bindViews and initViews read hideGuestView, teeTimeProperties,
        // memberId, callback, reservation and groupIds while building the child views.
        initMemberSearch(context);
    }

    /**
     * Loads the search icon, tints it with teeTimetheme's top bar color and sets it as the end
     * drawable of the search field; with no theme set, the exception is only logged.
     */
    private void applyTheme() {
        try {
            drawableSearch = Utilities.getDrawableForViews(appContext, R.drawable.ic_search_white_24dp);
            BaseApplication.themeManager.getColoredDrawable(drawableSearch, teeTimetheme.getTeeSheetTopBarColor());
            edtSearch.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableSearch, null);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    private void bindViews() {
        linRoot = (LinearLayout) findViewById(R.id.linRoot);
        container = (LinearLayout) findViewById(R.id.container);
        linTopMenu = (LinearLayout) findViewById(R.id.linTopMenu);
        txtDone = (TextView) findViewById(R.id.txtDone);
        txtBuddy = (TextView) findViewById(R.id.txtBuddy);
        txtMembers = (TextView) findViewById(R.id.txtMembers);
        txtAddGuests = (TextView) findViewById(R.id.txtAddGuests);
        edtSearch = (EditText) findViewById(R.id.edtSearch);
        menus.put(MENU_TYPE_BUDDY, txtBuddy);
        menus.put(MENU_TYPE_MEMBER, txtMembers);
        menus.put(MENU_TYPE_GUEST_MEMBER, txtAddGuests);
        menus.put(MENU_TYPE_GUEST, txtAddGuests);
        // The root's touch listener is onTouch below, which hides the keyboard and the guest
        // picker.
        linRoot.setOnTouchListener(this);
        setEventListeners();
        if (!hideGuestView && teeTimeProperties != null) {
            int visibility = View.GONE;
            // && binds tighter than ||, so Add Guests shows when guest types exist, or when no
            // member or guest is mandatory and the empty-row setting is neither 2 nor 3. Example:
            // setting 1 with no mandate shows it; setting 2 with no mandate and null guest types
            // hides it.
            if (!teeTimeProperties.isMemberOrGuestMandatoryForReservation() && teeTimeProperties.getMakeEmptyRowsTBDorAdditionalGuestOnline() != makeEmptyRowsTBD &&
                    teeTimeProperties.getMakeEmptyRowsTBDorAdditionalGuestOnline() != makeEmptyRowsEmpty ||
                    teeTimeProperties.getGuestTypes() != null) {
                visibility = View.VISIBLE;
            }
            txtAddGuests.setVisibility(visibility);
        }

    }

    private void initAttrs(Context context, AttributeSet attributeSet) {
    }

    private void initMemberSearch(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_member_search_root, this, true);
        view.setOnTouchListener(this);
        // bindViews must run first: initViews adds children to container and sets txtAddGuests,
        // and both are looked up there.
        bindViews();
        initViews();
    }

    private void initViews() {
        try {
            // The order of these addView calls fixes the child indexes that the menu keys rely on.
            buddySearchView = new BuddySearchView(appContext, getReservationVOps(), this, memberId, MENU_TYPE_BUDDY, theme, teeTimeProperties, callback, reservation, groupBlockSlot, groupIds);
            container.addView(buddySearchView);
            memberSearchView = new BuddySearchView(appContext, getReservationVOps(), this, memberId, MENU_TYPE_MEMBER, theme, teeTimeProperties, callback, reservation, groupBlockSlot, groupIds);
            container.addView(memberSearchView);
            // With guests hidden only two children exist and guestSearchView and externalGuestView
            // stay null, which is why callers check externalGuestView before use.
            if (hideGuestView) {
                txtAddGuests.setVisibility(GONE);
            } else {
                txtAddGuests.setVisibility(VISIBLE);
                guestSearchView = new BuddySearchView(appContext, getReservationVOps(), this, memberId, GUEST, theme, teeTimeProperties, callback, reservation, groupBlockSlot, groupIds);
                container.addView(guestSearchView);
                externalGuestView = new ExternalGuestView(appContext, getReservationVOps(), this, memberId, -1, theme, teeTimeProperties, callback, reservation);
                container.addView(externalGuestView);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    private void setEventListeners() {
        try {
            // Buddy is the starting tab hint; setSearchBarHintText also clears any text.
            setSearchBarHintText("Tap here to search Buddy list");
            txtBuddy.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The first tap clears enableClick, and waitForEnabled restores it after
                        // the delay, so taps on any tab in between are dropped.
                        if (!enableClick) {
                            return;
                        } else {
                            enableClick = false;
                        }
                        waitForEnabled();
                        // The buddy list is made visible before the hint reset clears the text, so
                        // the TextWatcher run that the clear causes searches buddies with an empty
                        // query.
                        showSelectedMenu(MENU_TYPE_BUDDY);
                        setSearchBarHintText("Tap here to search Buddy list");
                        buddySearchView.reloadBuddies();
                        buddySearchView.showMembersSearched();
                        if (externalGuestView != null) {
                            externalGuestView.resetEditPlayer();
                        }
                    } catch (Exception e) {
                        Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                    }
                }
            });

            txtAddGuests.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (!enableClick) {
                            return;
                        } else {
                            enableClick = false;
                        }
                        waitForEnabled();
                        if (externalGuestView != null) {
                            externalGuestView.resetEditPlayer();
                        }
                        // showGuestSearchMenu calls txtAddGuests.performClick(); that nested click
                        // returns at once because enableClick was cleared above.
                        showGuestSearchMenu();
                        guestSearchView.showMembersSearched();
                    } catch (Exception e) {
                        Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                    }
                }
            });

            txtMembers.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (!enableClick) {
                            return;
                        } else {
                            enableClick = false;
                        }
                        waitForEnabled();
                        // Switching to Members before the hint reset sends the cleared text to
                        // searchMember rather than searchBuddy; searchMember(null) follows as a
                        // separate call.
                        showSelectedMenu(MENU_TYPE_MEMBER);
                        setSearchBarHintText("Tap here to search Members list");
                        memberSearchView.showMembersSearched();
                        memberSearchView.searchMember(null);
                        if (externalGuestView != null) {
                            externalGuestView.resetEditPlayer();
                        }
                    } catch (Exception e) {
                        Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                    }
                }
            });

            txtDone.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Done is not throttled by enableClick, unlike the tabs; it hands the search
                    // field to the host callback with code 5.
                    callback.onReceived(edtSearch, 5);
                    if (externalGuestView != null) {
                        externalGuestView.resetEditPlayer();
                    }
                }
            });

            edtSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        // Only buddy-list visibility is checked, so any other tab, guests
                        // included, sends the text to the member list.
                        if (buddySearchView.getVisibility() == VISIBLE) {
                            buddySearchView.searchBuddy(editable.toString());
                        } else {
                            // Trace: typing "ab" searches "ab" and leaves allowSearch true;
                            // deleting to "" searches "" once and leaves it false; another empty
                            // edit is skipped until text is typed again.
                            if (allowSearch || editable.toString().length() > 0) {
                                memberSearchView.searchMember(editable.toString());
                                if (editable.toString().length() == 0) {
                                    allowSearch = false;
                                }
                            }
                            allowSearch = editable.toString().length() > 0;
                        }
                    } catch (Exception e) {
                        Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                    }

                }
            });
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void addGuestMember() {
        try {
            if (externalGuestView != null) {
                externalGuestView.setSearchedValue(getSearchText());
                externalGuestView.applyProperties();
            }
            showSelectedMenu(MENU_TYPE_GUEST);
            hideSearchBar();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void clearSearchText() {
        try {
            edtSearch.setText("");
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * The member is stored before showSelectedMenu(3), which keeps editableMemberBuddy only for
     * tab 3, and setEditableValues runs last, once the form is showing.
     */
    public void editExternalMember(MemberBuddy editableMemberBuddy) {
        try {
            this.editableMemberBuddy = editableMemberBuddy;
            showSelectedMenu(MENU_TYPE_GUEST);
            hideSearchBar();
            if (externalGuestView != null) {
                externalGuestView.setEditableValues();
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    public Context getAppContext() {
        return appContext;
    }

    @Override
    public void getArgumentsData() {

    }

    @Override
    public MemberBuddy getEditableMember() {
        return editableMemberBuddy;
    }

    public MemberBuddy getEditableMemberBuddy() {
        return editableMemberBuddy;
    }

    @Override
    public ArrayList<MemberBuddy> getExternalGuests() {
        return guests;
    }

    public ArrayList<ArrayList<Integer>> getGroupIds() {
        return groupIds;
    }

    @Override
    public ArrayList<Integer> getInvitations() {
        return invitations;
    }

    @Override
    public MemberSearchHolder getMemberSearchHolder() {
        return memberSearchHolder;
    }

    @Override
    public ArrayList<PlayerTeeTime> getPlayerTeeTimes() {
        return playerTeeTimes;
    }

    public TeeTimeVOps getReservationVOps() {
        return reservationVOps;
    }

    /**
     * Returns an empty string when reading the field throws.
     */
    public String getSearchText() {
        String val = "";
        try {
            return edtSearch.getText().toString();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
        return val;
    }

    @Override
    public ArrayList<MemberBuddy> getSearchedBuddies() {
        return buddies;
    }

    @Override
    public ArrayList<MemberBuddy> getSearchedMembers() {
        return members;
    }

    @Override
    public void hideLoaders() {
        getReservationVOps().hideLoaders();
    }

    @Override
    public void hideSearchBar() {
        try {
            if (edtSearch.getVisibility() == VISIBLE) {
                edtSearch.setVisibility(GONE);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void initPresenters() {
        // Runs on each setTheme call, building a new presenter bound to this view and the host.
        presenter = new MSearchRootPImpl(appContext, getReservationVOps(), this);
    }

    public boolean isGroupBlockSlot() {
        return groupBlockSlot;
    }

    /**
     * Only the first call acts: a reservation with id 0 opens Members with the members hint, and
     * anything else, a null reservation included, opens Buddy. Unlike a tab tap, this neither
     * reloads lists nor starts the click timer.
     */
    public void loadDefaultTab() {
        if (!loaded) {
            loaded = true;
            if (reservation != null && reservation.getReservationId() == 0) {
                showSelectedMenu(1);
                setSearchBarHintText("Tap here to search Members list");
            } else {
                showSelectedMenu(0);
            }
        }

    }

    @Override
    public void markInvited(ArrayList<MemberBuddy> members, ArrayList<Integer> invitations, ArrayList<PlayerTeeTime> playerTeeTimes) {
        try {
            for (Integer invited : invitations) {
                boolean exists = false;
                for (PlayerTeeTime player : playerTeeTimes) {
                    if (player.getReferenceId() == invited.intValue()) {
                        exists = true;
                    }
                }
                for (Member member : members) {
                    if (member.getMemberId().equals(invited) && exists) {
                        member.setDeleteAble(false);
                        member.setShowInviteButton(0);
                    } else if (member.getMemberId().equals(invited)) {
                        member.setShowInviteButton(3);
                    } else if (!invitations.contains(member.getMemberId()))
                        member.setShowInviteButton(1);
                }

            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void markSelected(ArrayList<MemberBuddy> members, ArrayList<PlayerTeeTime> playerTeeTimes) {
        try {
            if (playerTeeTimes != null && !playerTeeTimes.isEmpty()) {
                setSearchedMembers(members);
                for (Member member : members) {
                    if (member.getMemberId() != null && member.getMemberId() != null) {
                        for (PlayerTeeTime playerTeeTime : playerTeeTimes) {
                            if (playerTeeTime.getReferenceId() == member.getMemberId().intValue()) {
                                member.setSelected(true);
                                member.setDeleteAble(false);
                                member.setShowInviteButton(0);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void memberLoaded() {
        try {
            getReservationVOps().setMembersLoaded(true);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        try {
            getReservationVOps().hideKeyBoard();
            if (externalGuestView != null) {
                externalGuestView.hidePicker();
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

        return false;
    }

    @Override
    public void refreshPlayers(int playerId) {
        try {
            if (buddySearchView.getMembers() != null && !buddySearchView.getMembers().isEmpty()) {
                for (Member member : buddySearchView.getMembers()) {
                    if (member.getMemberId().equals(playerId)) {
                        member.setSelected(false);
                        member.setDeleteAble(true);
                        member.setShowInviteButton(1);
                        buddySearchView.refreshList(buddySearchView.getMembers().indexOf(member));
                    }
                }
            }

            if (memberSearchView != null && memberSearchView.getMembers() != null && !memberSearchView.getMembers().isEmpty()) {
                for (Member member : memberSearchView.getMembers()) {
                    if (member.getMemberId().equals(playerId)) {
                        member.setSelected(false);
                        member.setDeleteAble(true);
                        member.setShowInviteButton(1);
                        memberSearchView.refreshList(memberSearchView.getMembers().indexOf(member));
                    }
                }
            }

            if (externalGuestView != null && guestSearchView.getMembers() != null && !guestSearchView.getMembers().isEmpty()) {
                for (Member member : guestSearchView.getMembers()) {
                    if (member.getMemberId() != null && member.getMemberId().equals(playerId)) {
                        member.setSelected(false);
                        member.setDeleteAble(true);
                        member.setShowInviteButton(1);
                        guestSearchView.refreshList(guestSearchView.getMembers().indexOf(member));
                    }
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    public void setAppContext(Context appContext) {
        this.appContext = appContext;
    }

    public void setEditableMemberBuddy(MemberBuddy editableMemberBuddy) {
        this.editableMemberBuddy = editableMemberBuddy;
    }

    @Override
    public void setExternalGuests(ArrayList<MemberBuddy> guests) {
        this.guests = guests;
    }

    public void setGroupBlockSlot(boolean groupBlockSlot) {
        this.groupBlockSlot = groupBlockSlot;
    }

    public void setGroupIds(ArrayList<ArrayList<Integer>> groupIds) {
        this.groupIds = groupIds;
    }

    @Override
    public void setGuestSearched(ArrayList<MemberBuddy> guests) {
        try {
            reservationVOps.loadGuestSearched(guests);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    public void setInvitations(ArrayList<Integer> invitations) {
        this.invitations = invitations;
    }

    @Override
    public void setMemberSearchHolder(MemberSearchHolder memberSearchHolder) {
        try {
            this.memberSearchHolder = memberSearchHolder;
            if (getMemberSearchHolder() != null && getMemberSearchHolder().getPlayerTeeTimes() != null) {
                playerTeeTimes = getMemberSearchHolder().getPlayerTeeTimes();
                markSelected(members, playerTeeTimes);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    public void setReservationVOps(TeeTimeVOps reservationVOps) {
        this.reservationVOps = reservationVOps;
    }

    @Override
    public void setSearchBarHintText(String hintText) {
        try {
            clearSearchText();
            edtSearch.setHint(hintText);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void setSearchedMembers(ArrayList<MemberBuddy> searchedMembers) {
        this.members = searchedMembers;
    }

    /**
     * Maps 0, 1 and 3 to a simulated tap on the matching tab, so the tap's throttle applies and a
     * call within a second of another tab tap is ignored; 2 and unknown values do nothing.
     */
    public void setTab(int type) {
        try {
            switch (type) {
                case MENU_TYPE_BUDDY:
                    try {
                        txtBuddy.performClick();
                    } catch (Exception e) {
                        Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                    }
                    break;
                case MENU_TYPE_MEMBER:
                    try {
                        txtMembers.performClick();
                    } catch (Exception e) {
                        Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                    }
                    break;
                case MENU_TYPE_GUEST:
                    try {
                        txtAddGuests.performClick();
                    } catch (Exception e) {
                        Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                    }
                    break;
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void setTheme(TeeSheetNewTheme teeTimetheme) {
        try {
            this.teeTimetheme = teeTimetheme;
            initPresenters();
            applyTheme();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void showBackToListing(boolean showTagListing) {
        externalGuestView.showBacktoListing(showTagListing);
    }

    @Override
    public void showGuestSearchMenu() {
        try {
            showSelectedMenu(MENU_TYPE_GUEST_MEMBER);
            txtAddGuests.performClick();
            edtSearch.setHint("Tap here to search Guests list");
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void showLoaders() {
        getReservationVOps().showLoaders();
    }

    @Override
    public void showMessage(String message) {
        getReservationVOps().showMessage(message);
    }

    @Override
    public void showSearchBar() {
        try {
            if (edtSearch.getVisibility() == GONE) {
                edtSearch.setVisibility(VISIBLE);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void showSearchBar(int menuSelectedName) {
        try {
            if (edtSearch.getVisibility() == GONE && menuSelectedName == selectedMenu) {
                edtSearch.setVisibility(VISIBLE);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void showSelectedMenu(int menuSelectedName) {
        try {
            // Hides the keyboard on each switch; a failure there is logged without stopping the
            // switch.
            if (menus != null && !menus.isEmpty()) {
                try {
                    getReservationVOps().hideKeyBoard();
                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }
            }
            for (Map.Entry<Integer, TextView> entry : menus.entrySet()) {
                Utilities.logSystem("Key: " + entry.getKey() + " & Value: " + entry.getValue());
                TextView txtMenu = entry.getValue();
                // The matching entry records the new tab and skips the hide step at the bottom of
                // the loop.
                if ((entry.getKey() == menuSelectedName)) {
                    selectedMenu = menuSelectedName;
                    // Only tab 3, the external-guest form, keeps the guest being edited;
                    // editExternalMember relies on this.
                    if (selectedMenu != GUEST) {
                        editableMemberBuddy = null;
                    }
                    BaseApplication.themeManager.setShapeBackgroundColor(txtMenu.getBackground(), teeTimetheme.getTeeSheetTopBarColor());
                    BaseApplication.themeManager.applyCustomFontColor(txtMenu, "#ffffff");
                    container.getChildAt(selectedMenu).setVisibility(VISIBLE);
                    continue;
                } else if ((entry.getKey() != GUEST && (selectedMenu != MENU_TYPE_GUEST_MEMBER && selectedMenu != GUEST))) {
                    BaseApplication.themeManager.setShapeBackgroundColor(txtMenu.getBackground(), "#ffffff");
                    BaseApplication.themeManager.applyCustomFontColor(txtMenu, teeTimetheme.getTeeSheetTopBarColor());

                }

                // Each non-matching key hides the child at its own index.
                container.getChildAt(entry.getKey()).setVisibility(GONE);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    // Re-enables menu clicks after a short delay so rapid taps are ignored
    public void waitForEnabled() {
        try {
            // Cancels any pending re-enable so each tap restarts the full 1000 ms wait before
            // enableClick is set again.
            handlerCountDown.removeCallbacksAndMessages(null);
            handlerCountDown.postDelayed(new Runnable() {
                @Override
                public void run() {
                    enableClick = true;
                }
            }, 1000);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }
}
