/*
 * Shows a scrollable, selectable list of buddies, members or guests used to fill player slots of a
 * tee-time reservation, with the kind of list chosen by the type value 0, 1 or 3. The long
 * constructor stores the parent search view, the reservation and the theme, then inflates the
 * layout, binds the views, builds the RecyclerView adapter and starts the first fetch through
 * BuddySearchPOpsImpl. Fetched rows come back through showBuddiesSearched, showMembersSearched and
 * showGuestSearched, which fill the members list the adapter draws and mark rows already placed in
 * slots or already invited. Tapping a row selects or releases a member in the shared
 * MemberSearchHolder, and the row button toggles the parent's invitation list; when a callback is
 * set, these changes are reported to it with codes 4, 6 or 7. Member searches are debounced by 500
 * ms and load further pages when an unfiltered list is scrolled to its end.
 */
package com.normevo.ccreakta.customviews.teetimemembersearch.searchbuddy;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.UserBinderTeeTime;
import com.normevo.ccreakta.adapters.newteesheet.TeeSheetNewTheme;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.callbacks.OnReceivedCallBack;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.coredata.MemberBuddy;
import com.normevo.ccreakta.customviews.teetimemembersearch.MSearchVOps;
import com.normevo.ccreakta.customviews.teetimemembersearch.MemberSearchTeeTimeView;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.teetime.MemberSearchHolder;
import com.normevo.ccreakta.dao.teetime.PlayerTeeTime;
import com.normevo.ccreakta.dao.teetime.ReservationTeeTimeMemberSearchMultiReservation;
import com.normevo.ccreakta.dao.teetime.TeeTimeProperties;
import com.normevo.ccreakta.fragments.teetime.multireservationteetime.TeeTimeVOps;
import com.normevo.ccreakta.fragments.user.buddiesroaster.BuddiesRosterPOps;
import com.normevo.ccreakta.fragments.user.buddiesroaster.BuddiesRosterPOpsImpl;
import com.normevo.ccreakta.fragments.user.buddiesroaster.BuddiesRosterVOps;
import com.normevo.ccreakta.model.chat.BuddyTags;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Serves as the view for BuddySearchPOpsImpl and BuddiesRosterPOpsImpl, as the click listener
 * whose onClick dispatches on the tapped view's id, and as an OnReceivedCallBack whose onReceived
 * reacts only to Boolean data.
 */
public class BuddySearchView extends LinearLayout implements BuddySearchVOps, View.OnClickListener, BuddiesRosterVOps, OnReceivedCallBack {


    /**
     * Rows the adapter draws. This list is handed to UserBinderTeeTime in initViews, and the
     * methods below change it in place and then notify usersAdapter.
     */
    ArrayList<MemberBuddy> members = new ArrayList<>();

    RecyclerView listUsers;
    private TextView btnAddbuddy;


    private BuddySearchPOpsImpl presenter;
    private BuddiesRosterPOps presenterBuddy;
    /**
     * Created on the thread that builds the view and used only by searchMember, to delay a search
     * and to cancel the pending one.
     */
    Handler uiHandler = new Handler();


    private UserBinderTeeTime usersAdapter;


    private Context appContext;
    private Drawable drawableChecked;
    private Drawable drawableUnChecked;
    private MemberSearchHolder memberSearchHolder;

    /**
     * Values passed to setShowInviteButton on a row: 1 shows the invite button, 0 hides it once
     * the member is placed in a slot, and 3 is set once the member's id is in the invitation list.
     */
    private int SHOW_INVITE_BUTTON = 1;
    private int HIDE_INVITE_BUTTON = 0;
    private int DISABLE_INVITE_BUTTON = 3;
    private TeeTimeVOps reservationVOps;
    LinearLayout linRoot;
    private TextView emptyTextView;

    /**
     * Last search text; search() and the paging scroll listener send it again.
     */
    private String text;
    /**
     * Page number held just before the scroll listener moves the reservation to the next page; set
     * back to 0 when a filtered member search starts.
     */
    private int lastPageNumber;
    private int memberId;
    /**
     * Selects the listing: BUDDY (0) fetches buddies, MEMBER (1) searches members only, and the
     * literal 3 searches guests only and shows the add-guest button.
     */
    private int type;
    private TeeSheetNewTheme theme;
    private TeeTimeProperties teeTimeProperties;
    private OnReceivedCallBack callBack;
    private ReservationTeeTimeMemberSearchMultiReservation reservation;
    private final int MEMBER = 1;
    private final int BUDDY = 0;
    private MSearchVOps mSearchVOps;
    /**
     * List obtained from the parent's getSearchedMembers and only set by the long constructor; the
     * no-argument showMembersSearched refills it, with headers, from members.
     */
    private ArrayList<MemberBuddy> membersParent;


    /**
     * When set, validateMember admits only members whose id appears in the first list of groupIds.
     */
    private boolean groupBlockSlot;
    private ArrayList<ArrayList<Integer>> groupIds;

    /**
     * Used when the view is inflated from XML; unlike the long constructor, it sets no theme,
     * type, reservation or parent view before initMemberSearch runs.
     */
    public BuddySearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAppContext(context);
        initMemberSearch(context);
        if (attrs != null) {
            initAttrs(context, attrs);
        }
    }

    public BuddySearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAppContext(context);
        initMemberSearch(context);
        if (attrs != null) {
            initAttrs(context, attrs);
        }

    }

    /**
     * Every field is stored before initMemberSearch because bindViews reads theme, initViews reads
     * type, theme and teeTimeProperties, and initPresenters reads type, memberId, reservation and
     * callBack to start the first fetch.
     */
    public BuddySearchView(Context context, TeeTimeVOps reservationVOps, MSearchVOps mSearchVOps, int memberId, int type, TeeSheetNewTheme theme, TeeTimeProperties teeTimeProperties, OnReceivedCallBack callBack, ReservationTeeTimeMemberSearchMultiReservation reservation, boolean groupBlockSlot, ArrayList<ArrayList<Integer>> groupIds) {
        super(context);
        setAppContext(context);
        setReservationVOps(reservationVOps);
        this.memberId = memberId;
        this.type = type;
        this.theme = theme;
        this.teeTimeProperties = teeTimeProperties;
        this.callBack = callBack;
        this.reservation = reservation;
        this.mSearchVOps = mSearchVOps;
        // The holder and the searched-members list both come from the parent search view, so
        // selections and rows set here are the same objects the parent works with.
        setMemberSearchHolder(mSearchVOps.getMemberSearchHolder());
        membersParent = mSearchVOps.getSearchedMembers();
        this.groupBlockSlot = groupBlockSlot;
        this.groupIds = groupIds;
        initMemberSearch(context);
    }

    /**
     * Needs the layout already inflated by initMemberSearch; it also prepares the tick drawables
     * that initViews passes to the adapter.
     */
    private void bindViews() {

        linRoot = (LinearLayout) findViewById(R.id.linRoot);
        btnAddbuddy = (TextView) findViewById(R.id.btnAddbuddy);
        listUsers = (RecyclerView) findViewById(R.id.listUsers);
        emptyTextView = findViewById(R.id.emptyTextView);
        applyTheme();
        setEventListeners();

    }

    private void applyTheme() {

        // Both tick drawables are handed to the theme manager, the checked one with the tee-sheet
        // top bar colour and the unchecked one with a fixed grey, before the adapter receives
        // them.
        drawableChecked = Utilities.getDrawableForViews(appContext, R.drawable.ic_tick_checked);
        BaseApplication.themeManager.getColoredDrawable(drawableChecked, theme.getTeeSheetTopBarColor());

        drawableUnChecked = Utilities.getDrawableForViews(appContext, R.drawable.ic_tick_un_checked);
        BaseApplication.themeManager.getColoredDrawable(drawableUnChecked, "#C0C0C0");


    }


    private void initAttrs(Context context, AttributeSet attrs) {
    }


    private void initMemberSearch(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true places the inflated layout inside this LinearLayout, so the
        // findViewById calls in bindViews resolve against this view.
        layoutInflater.inflate(R.layout.layout_recycler_view, this, true);


        // Order matters: the views must exist before the adapter is built, and the adapter must
        // exist before initPresenters starts a fetch whose results update it.
        bindViews();
        initViews();
        initPresenters();

    }

    /**
     * Use this to fetch all passed arguments
     */
    @Override
    public void getArgumentsData() {


    }

    /**
     * in case presenters are involved initialize here
     */
    @Override
    public void initPresenters() {
        // The presenter gets the same callback the parent passed in. The first fetch depends on
        // type: buddies for BUDDY, and for MEMBER or 3 a search with empty text after the
        // reservation is set to show only members or only guests. Any other type starts no fetch.
        presenter = new BuddySearchPOpsImpl(appContext, this, teeTimeProperties, callBack);
        switch (type) {
            case BUDDY:
                presenter.getBuddies(21, memberId, 0);
                break;
            case MEMBER:
                reservation.setShowGuests(false);
                reservation.setShowMembers(true);
                presenter.manageMemberSearch(reservation, "");
                break;
            case 3:
                reservation.setShowGuests(true);
                reservation.setShowMembers(false);
                presenter.manageMemberSearch(reservation, "");
                break;
        }
        // Separate roster presenter, used only by onClick to handle the row button in member and
        // guest lists.
        presenterBuddy = new BuddiesRosterPOpsImpl(appContext, this);


    }

    private void initViews() {
        try {
            // The custom manager catches index errors during layout, which can occur while members
            // is being changed between adapter notifications.
            CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(appContext, VERTICAL, false);
            listUsers.setLayoutManager(linearLayoutManager);

            listUsers.addItemDecoration(new DividerItemDecoration(getContext(), VERTICAL));

            usersAdapter = new UserBinderTeeTime(appContext, members, this, theme, type, drawableChecked, drawableUnChecked, teeTimeProperties, this);
            listUsers.setAdapter(usersAdapter);

            // Only the guest listing shows the button that opens the add-guest form.
            if (type == 3) {
                btnAddbuddy.setVisibility(VISIBLE);
            } else {
                btnAddbuddy.setVisibility(GONE);
            }
            listUsers.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    // canScrollVertically(1) is false once the list cannot move further down, and
                    // newState 0 is RecyclerView.SCROLL_STATE_IDLE, so the next page loads only
                    // after scrolling stops at the end.
                    if (!recyclerView.canScrollVertically(1)) {

                        // scrolling has stopped at the bottom of the list
                        if (newState == 0) {

                            if (type == MEMBER) {

                                // Paging happens only when the parent has no search text: both
                                // page counters move one ahead, for example pageNumber 2 becomes 3
                                // with lastPageNumber 2, and the stored text is sent at once
                                // without the debounce. With a filter the page goes back to 0
                                // instead, so filtered results are not paged.
                                if (((MemberSearchTeeTimeView) mSearchVOps).getSearchText() == null || ((MemberSearchTeeTimeView) mSearchVOps).getSearchText().isEmpty()) {
                                    lastPageNumber = reservation.getPageNumber();
                                    reservation.setPageNumberMember(reservation.getPageNumberMember() + 1);
                                    reservation.setPageNumber(reservation.getPageNumber() + 1);
                                    searchMemberWithoutDelay(text);
                                } else {
                                    reservation.setPageNumber(0);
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

    private void setEventListeners() {
        try {
            btnAddbuddy.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Opens the add-guest form with a way back to this list, after giving the
                    // parent the current rows as its external guests.
                    getmSearchVOps().showBackToListing(true);
                    getmSearchVOps().setExternalGuests(members);
                    getmSearchVOps().addGuestMember();

                }
            });

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Runs the search immediately. For MEMBER a non-empty parent filter restarts paging at page 0,
     * for 3 only guests are requested, and a null text is sent as an empty string.
     */
    private void searchMemberWithoutDelay(String text) {
        try {

            this.text = text;
            switch (type) {
                case MEMBER:
                    reservation.setShowGuests(false);
                    reservation.setShowMembers(true);
                    if (((MemberSearchTeeTimeView) mSearchVOps).getSearchText() != null && !((MemberSearchTeeTimeView) mSearchVOps).getSearchText().isEmpty()) {
                        lastPageNumber = 0;
                        reservation.setPageNumber(0);
                    }
                    break;
                case 3:
                    reservation.setShowGuests(true);
                    reservation.setShowMembers(false);
                    break;
                default:
                    break;
            }

            presenter.manageMemberSearch(reservation, text == null ? "" : text);


        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Debounces typing: each call cancels everything pending on uiHandler and schedules a new
     * search 500 ms later, so typing "ab" quickly sends a single search for "ab".
     */
    public void searchMember(String text) {

        try {

            this.text = text;

            uiHandler.removeCallbacksAndMessages(null);

            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    searchMemberWithoutDelay(text);
                }
            }, 500);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

    }

    /**
     * Sends the stored text again through the debounce for member and guest lists; a buddy list
     * ignores the call.
     */
    @Override
    public void search() {
        if (type == MEMBER || type == 3) {
            searchMember(text);
        }
    }

    @Override
    public void onClick(View v) {

        try {
            // Expects the tapped view's tag to be its row's MemberBuddy; the view id picks between
            // deleting a guest, selecting or releasing a member, and the row button.
            switch (v.getId()) {

                case R.id.imgDelete:
                    handleDeleteGuest(v);
                    break;
                case R.id.linRoot:
                case R.id.imgTick:

                    try {
                        MemberBuddy memberBuddy = (MemberBuddy) v.getTag();
                        // Group rules are checked first, always against groupIds index 0; a
                        // rejected member gets a message and nothing else changes.
                        if (!validateMember(memberBuddy, 0)) {
                            return;
                        }
                        // Selecting a free row: the member becomes the holder's searched member
                        // and is marked selected with its invite button hidden, and unMarkOthers
                        // releases the member the holder's current player slot referred to. A
                        // pending invitation for the member is withdrawn and reported with code 6,
                        // then the holder is reported with code 4.
                        if (memberBuddy.isDeleteAble() && !memberBuddy.isSelected()) {

                            mSearchVOps.getMemberSearchHolder().setSearchedMember(memberBuddy);

                            int position = members.indexOf(memberBuddy);
                            memberBuddy.setSelected(true);
                            memberBuddy.setShowInviteButton(HIDE_INVITE_BUTTON);
                            unMarkOthers(members, mSearchVOps.getMemberSearchHolder().getPlayerIndex(), memberBuddy, mSearchVOps.getMemberSearchHolder().getPlayerTeeTimes());
                            usersAdapter.notifyItemChanged(position);

                            if (mSearchVOps.getInvitations().contains(memberBuddy.getMemberId())) {
                                mSearchVOps.getInvitations().remove(memberBuddy.getMemberId());
                                if (callBack != null) {
                                    callBack.onReceived(mSearchVOps.getInvitations(), 6);
                                }
                            }
                            if (callBack != null) {
                                callBack.onReceived(mSearchVOps.getMemberSearchHolder(), 4);
                            }
                        } else if (memberBuddy.isSelected() && memberBuddy.getMemberId() != null && memberBuddy.getMemberId() == mSearchVOps.getMemberSearchHolder().getSelectedPlayerTeeTime().getReferenceId()) {
                            mSearchVOps.getMemberSearchHolder().setDeletingMember(memberBuddy);

                            int position = mSearchVOps.getMemberSearchHolder().getPlayerTeeTimes().indexOf(mSearchVOps.getMemberSearchHolder().getSelectedPlayerTeeTime());
                            unMarkSingleMember(members, position, memberBuddy, mSearchVOps.getMemberSearchHolder().getPlayerTeeTimes());

                            if (callBack != null) {
                                callBack.onReceived(mSearchVOps.getMemberSearchHolder(), 7);
                            }


                        } else {

                            // A selected member held by another slot: the loop finds the first
                            // slot whose reference id matches, resets the row, records the
                            // deleting member and reports code 7. Selected rows without a member
                            // id, and unselected rows that cannot be deleted, fall through with no
                            // effect.
                            if (memberBuddy.isSelected() && memberBuddy.getMemberId() != null && memberBuddy.getMemberId() != mSearchVOps.getMemberSearchHolder().getSelectedPlayerTeeTime().getReferenceId()) {

                                for (int i = 0; i < mSearchVOps.getMemberSearchHolder().getPlayerTeeTimes().size(); i++) {

                                    if (mSearchVOps.getMemberSearchHolder().getPlayerTeeTimes().get(i).getReferenceId() == memberBuddy.getMemberId()) {

                                        unMarkSingleMember(members, i, memberBuddy, mSearchVOps.getMemberSearchHolder().getPlayerTeeTimes());

                                        mSearchVOps.getMemberSearchHolder().setDeletingMember(memberBuddy);

                                        if (callBack != null) {
                                            callBack.onReceived(mSearchVOps.getMemberSearchHolder(), 7);
                                        }

                                        break;
                                    }

                                }

                            }


                        }
                    } catch (Exception e) {
                        Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                    }

                    break;


                case R.id.txtButton:

                    try {

                        MemberBuddy memberBuddy = (MemberBuddy) v.getTag();

                        // The row button does nothing for rows that cannot be deleted.
                        if (!memberBuddy.isDeleteAble()) {
                            return;
                        }

                        switch (type) {
                            case BUDDY:
                                // For buddies the button toggles the member's id in the parent's
                                // invitation list: removing it shows the invite button again (1),
                                // adding it sets state 3. The new list is reported with code 6 and
                                // only that row is refreshed. Nothing happens when the list or the
                                // id is null.
                                if (mSearchVOps.getInvitations() != null && memberBuddy.getMemberId() != null) {

                                    int visibility = -1;
                                    if (mSearchVOps.getInvitations().contains(memberBuddy.getMemberId())) {
                                        mSearchVOps.getInvitations().remove(memberBuddy.getMemberId());
                                        visibility = SHOW_INVITE_BUTTON;
                                    } else {
                                        mSearchVOps.getInvitations().add(memberBuddy.getMemberId());
                                        visibility = DISABLE_INVITE_BUTTON;

                                    }

                                    memberBuddy.setShowInviteButton(visibility);
                                    if (callBack != null) {
                                        callBack.onReceived(mSearchVOps.getInvitations(), 6);
                                    }
                                    int index = members.indexOf(memberBuddy);
                                    usersAdapter.notifyItemChanged(index);

                                }


                                break;
                            case MEMBER:
                            case 3:
                                memberBuddy = (MemberBuddy) v.getTag();
                                // Member and guest lists pass the row to the roster presenter
                                // instead of touching invitations.
                                presenterBuddy.manageBuddy(memberBuddy, 21, 0);

                                break;
                        }

                    } catch (Exception e) {
                        Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                    }

                    break;

            }

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

    }

    /**
     * Asks for confirmation before presenter.deleteGuest; a row without a name is called "this
     * member" in the prompt, and only a true answer deletes.
     */
    private void handleDeleteGuest(View v) {

        try {
            final MemberBuddy memberBuddy = (MemberBuddy) v.getTag();
            String defaultMember = "this member";
            String name = memberBuddy.getName() != null ? memberBuddy.getName() : defaultMember;

            name = name + " from your guest list?";
            BaseApplication.dockActivity.showDialog("Are you sure you want to delete " + name, "Yes", "No", new OnItemClickCallback() {
                @Override
                public void onItemClicked(Object o) {
                    if (memberBuddy != null) {
                        if ((boolean) o) {
                            presenter.deleteGuest(memberBuddy);
                        }
                    }
                }
            });

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }


    }

    @Override
    public void showBuddies(ArrayList<Member> members) {

    }


    public void searchBuddy(String memberName) {
        try {

            presenter.getLocalBuddySearch(memberName);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    /**
     * Unlike clearMemberSearched, this does not notify the adapter, so rows already on screen are
     * not redrawn by this call.
     */
    public void clearMembers() {
        if (members != null) {
            members.clear();
        }
    }


    /**
     * Notifies the adapter only when there was something to clear.
     */
    public void clearMemberSearched() {
        if (members != null && !members.isEmpty()) {
            members.clear();
            usersAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMemberTypes(String[] memberTypes) {

    }

    @Override
    public void showTags(ArrayList<BuddyTags> result) {

    }

    @Override
    public void hideTags() {

    }

    @Override
    public void showMembers(ArrayList<Member> arMembers) {

    }


    /**
     * Publishes members to the parent's list: for buddies, invited ids first get state 3, then
     * membersParent is replaced by members with group headers, and rows already placed in player
     * slots are marked by the parent.
     */
    public void showMembersSearched() {
        try {
            if (membersParent != null && members != null) {

                if (mSearchVOps.getInvitations() != null && !mSearchVOps.getInvitations().isEmpty() && type == BUDDY) {
                    for (Member member : members) {
                        if (member.getMemberId() != null) {
                            for (Integer invitation : mSearchVOps.getInvitations()) {

                                if (invitation != null && member.getMemberId() != null && invitation.equals(member.getMemberId())) {
                                    member.setShowInviteButton(DISABLE_INVITE_BUTTON);
                                }

                            }

                        }

                    }
                }

                membersParent.clear();
                membersParent.addAll(getMembersWithHeaders(members));
            }
            mSearchVOps.markSelected(membersParent, mSearchVOps.getPlayerTeeTimes());
            usersAdapter.notifyChange();


            // An empty result shows the empty text instead of the list; for guests it also opens
            // the add-guest form directly, this time without a way back to the listing.
            if (members.size() == 0) {
                emptyTextView.setVisibility(VISIBLE);
                listUsers.setVisibility(GONE);
            } else {
                emptyTextView.setVisibility(GONE);
                listUsers.setVisibility(VISIBLE);
            }

            if (type == 3 && members.size() == 0) {
                getmSearchVOps().showBackToListing(false);
                getmSearchVOps().setExternalGuests(members);
                getmSearchVOps().addGuestMember();
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

    }


    /**
     * Appends a page of results rather than replacing the list, so pages loaded by the scroll
     * listener accumulate. Invited ids get state 3 before the page, with its own headers, joins
     * members. A null or empty page changes nothing but still refreshes the adapter.
     */
    public void showMembersSearched(ArrayList<MemberBuddy> memberBuddies) {
        try {


            if (members != null && memberBuddies != null && !memberBuddies.isEmpty()) {

                if (mSearchVOps.getInvitations() != null && !mSearchVOps.getInvitations().isEmpty()) {
                    for (Member member : memberBuddies) {
                        if (member.getMemberId() != null) {
                            for (Integer invitation : mSearchVOps.getInvitations()) {

                                if (invitation != null && member.getMemberId() != null && invitation.equals(member.getMemberId())) {
                                    member.setShowInviteButton(DISABLE_INVITE_BUTTON);
                                }
                            }
                        }
                    }
                }
                members.addAll(getMembersWithHeaders(memberBuddies));
                mSearchVOps.markSelected(members, mSearchVOps.getPlayerTeeTimes());


            }
            usersAdapter.notifyChange();

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Splits rows by whether their host id equals this view's memberId. For example, two own rows
     * and three others give seven rows: a "My Guests" header, the two own rows, an "Other Guests"
     * header and the three others. Headers are MemberBuddy rows with memberType 1 and no member
     * id.
     */
    private ArrayList<MemberBuddy> getMembersWithHeaders(ArrayList<MemberBuddy> membersCopy) {
        try {
            ArrayList<MemberBuddy> memberBuddies = new ArrayList<>();
            ArrayList<MemberBuddy> ownMembers = new ArrayList<>();
            ArrayList<MemberBuddy> othersMembers = new ArrayList<>();

            for (MemberBuddy memberBuddy : membersCopy) {
                if (memberBuddy.getHostId() == memberId) {
                    ownMembers.add(memberBuddy);
                } else {
                    othersMembers.add(memberBuddy);
                }
            }
            // Headers appear only when both groups are present; with one group its rows are
            // returned in their original order, and an empty input gives an empty list.
            if (ownMembers.isEmpty() || othersMembers.isEmpty()) {
                if (!ownMembers.isEmpty()) {
                    memberBuddies.addAll(ownMembers);
                } else if (!othersMembers.isEmpty()) {
                    memberBuddies.addAll(othersMembers);
                }
            } else {
                MemberBuddy memberBuddy = new MemberBuddy();
                memberBuddy.setMemberType(1);
                memberBuddy.setName("My Guests");
                memberBuddies.add(memberBuddy);
                memberBuddies.addAll(ownMembers);
                memberBuddy = new MemberBuddy();
                memberBuddy.setMemberType(1);
                memberBuddy.setName("Other Guests");
                memberBuddies.add(memberBuddy);
                memberBuddies.addAll(othersMembers);
            }
            return memberBuddies;
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
        // On any exception the input list is returned unchanged, without headers.
        return membersCopy;
    }


    /**
     * Removes every entry whose id equals this view's memberId, walking with an Iterator so
     * elements can be removed during the loop.
     */
    protected void removeSelf(ArrayList<Member> members) {
        if (members != null && !members.isEmpty()) {
            Iterator<Member> i = members.iterator();
            while (i.hasNext()) {
                Member member = i.next();
                if (member.getMemberId().equals(memberId)) {
                    i.remove();
                }
            }
        }
    }


    @Override
    public void showMessage(String message) {

        // Messages go to the parent search view, while loaders below go to the reservation view.
        getmSearchVOps().showMessage(message);
    }


    @Override
    public void showLoaders() {

        getReservationVOps().showLoaders();
    }

    @Override
    public void hideLoaders() {

        getReservationVOps().hideLoaders();
    }


    /**
     * Removes the row from the adapter's data before notifyItemRemoved, so the item count matches
     * the removal being announced.
     */
    @Override
    public void refreshList(int position) {
        try {
            usersAdapter.removeItem(position);
            usersAdapter.notifyItemRemoved(position);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void refreshList() {
        try {
            usersAdapter.notifyChange();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Fetches buddies again with the same arguments as the first BUDDY fetch in initPresenters.
     */
    public void reloadBuddies() {
        try {
            presenter.getBuddies(21, memberId, 0);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void updateBuddy(MemberBuddy member) {


        try {
            // Refreshes only the row for this member, located by its position in members.
            usersAdapter.notifyItemChanged(members.indexOf(member));
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

    }

    /**
     * Replaces all rows with the buddy results, then lets the parent mark selected and invited
     * rows; invited ids also get state 3 here. A null list leaves the current rows and skips the
     * refresh.
     */
    @Override
    public void showBuddiesSearched(ArrayList<MemberBuddy> memberBuddies) {
        try {


            if (members != null && memberBuddies != null) {
                members.clear();
                members.addAll(memberBuddies);
                mSearchVOps.markSelected(members, mSearchVOps.getPlayerTeeTimes());
                mSearchVOps.markInvited(members, mSearchVOps.getInvitations(), mSearchVOps.getPlayerTeeTimes());
                if (mSearchVOps.getInvitations() != null && !mSearchVOps.getInvitations().isEmpty()) {
                    for (Member member : memberBuddies) {
                        if (member.getMemberId() != null) {
                            for (Integer invitation : mSearchVOps.getInvitations()) {

                                if (invitation != null && member.getMemberId() != null && invitation.equals(member.getMemberId())) {
                                    member.setShowInviteButton(DISABLE_INVITE_BUTTON);

                                }

                            }

                        }

                    }
                }
                usersAdapter.notifyChange();


            }

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void onReceived(Object data, int type) {
        // Only Boolean data is handled. If a search text is stored the search bar stays visible;
        // otherwise it is shown only when the value is true and the reported type matches this
        // view's type.
        if (data instanceof Boolean) {
            if (text != null && !text.equalsIgnoreCase("")) {
                mSearchVOps.showSearchBar();
            } else {

                // The parameter type shadows the field, so this.type is needed to compare the
                // reported list type with this view's own.
                if (((Boolean) data) && this.type == type) {
                    Utilities.log(BuddySearchView.class.getSimpleName(), "Show ");
                    mSearchVOps.showSearchBar(type);
                } else {
                    Utilities.log(BuddySearchView.class.getSimpleName(), "Hide");
                    mSearchVOps.hideSearchBar();
                }
            }
            // memberLoaded runs for every Boolean, whichever branch chose the search bar state.
            mSearchVOps.memberLoaded();
        }
    }

    @Override
    public void showGuestSearched(ArrayList<MemberBuddy> memberBuddies) {
        try {

            // Only a non-empty result is handed to the parent; an empty one leaves its guests as
            // they were.
            if (memberBuddies != null && !memberBuddies.isEmpty()) {

                mSearchVOps.setGuestSearched(memberBuddies);
            }

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

    }


    public Context getAppContext() {
        return appContext;
    }

    public void setAppContext(Context appContext) {
        this.appContext = appContext;
    }

    public MemberSearchHolder getMemberSearchHolder() {
        return memberSearchHolder;
    }

    public void setMemberSearchHolder(MemberSearchHolder memberSearchHolder) {
        this.memberSearchHolder = memberSearchHolder;
    }

    /**
     * Releases whichever row the slot at index referred to, skipping the member just chosen and
     * rows without an id. For example, if slot 2 referred to member 15 and member 22 is now tapped
     * for it, row 15 becomes unselected, deletable and invitable again. Stops at the first match.
     */
    private void unMarkOthers(ArrayList<MemberBuddy> members, int index, MemberBuddy memberBuddy, ArrayList<PlayerTeeTime> playerTeeTimes) {
        if (members != null && memberBuddy != null && playerTeeTimes != null) {
            try {

                int referenceId = playerTeeTimes.get(index).getReferenceId();

                for (Object item : members) {
                    Member member = (Member) item;
                    if (member.getMemberId() == null || member.getMemberId().equals(memberBuddy.getMemberId())) {
                        continue;
                    }
                    if (member.getMemberId().equals(referenceId)) {
                        int position = members.indexOf(member);
                        member.setSelected(false);
                        member.setDeleteAble(true);
                        member.setShowInviteButton(SHOW_INVITE_BUTTON);

                        usersAdapter.notifyItemChanged(position);

                        break;
                    }
                }
            } catch (Exception e) {
                Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            }
        }
    }

    /**
     * Resets a row only when its id equals both the given member's id and the reference id of the
     * slot at index; header rows without an id are skipped. Stops at the first match.
     */
    private void unMarkSingleMember(ArrayList<MemberBuddy> members, int index, MemberBuddy memberBuddy, ArrayList<PlayerTeeTime> playerTeeTimes) {
        if (members != null && memberBuddy != null && playerTeeTimes != null) {
            try {

                int referenceId = playerTeeTimes.get(index).getReferenceId();

                for (Object item : members) {
                    Member member = (Member) item;
                    if (member.getMemberId() != null && member.getMemberId().equals(memberBuddy.getMemberId())) {
                        if (member.getMemberId().equals(referenceId)) {
                            int position = members.indexOf(member);
                            member.setSelected(false);
                            member.setDeleteAble(true);
                            member.setShowInviteButton(SHOW_INVITE_BUTTON);

                            usersAdapter.notifyItemChanged(position);

                            break;
                        }
                    }

                }
            } catch (Exception e) {
                Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            }
        }
    }


    /**
     * With group blocking on and groupIds non-empty, the member's id must be in
     * groupIds.get(userIndex); otherwise a message names the member and false is returned.
     */
    private boolean validateMember(MemberBuddy memberBuddy, int userIndex) {

        try {

            if (groupBlockSlot && groupIds != null && !groupIds.isEmpty() && groupIds.size() >= userIndex) {
                ArrayList<Integer> ids = groupIds.get(userIndex);
                if (!ids.contains(memberBuddy.getMemberId())) {
                    String name = memberBuddy.getName();
                    mSearchVOps.showMessage("Member " + name + " is not allowed in this group");
                    return false;
                }
            }

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
        // Returns true when no group rule applies, and also when the check throws.
        return true;

    }


    public TeeTimeVOps getReservationVOps() {
        return reservationVOps;
    }

    public void setReservationVOps(TeeTimeVOps reservationVOps) {
        this.reservationVOps = reservationVOps;
    }

    public void setmSearchVOps(MSearchVOps mSearchVOps) {
        this.mSearchVOps = mSearchVOps;
    }

    /**
     * Used by the click handlers and the guest flow; it stays null unless the long constructor or
     * setmSearchVOps assigned it.
     */
    public MSearchVOps getmSearchVOps() {
        return mSearchVOps;
    }

    public ArrayList<MemberBuddy> getMembers() {
        return members;
    }

    /**
     * LinearLayoutManager whose layout pass tolerates an adapter whose data changed before it was
     * notified.
     */
    public class CustomLinearLayoutManager extends LinearLayoutManager {

        public CustomLinearLayoutManager(Context context) {
            super(context);
        }

        public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public CustomLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        /**
         * Catches IndexOutOfBoundsException from the layout pass and logs it, so it does not
         * propagate out of onLayoutChildren.
         */
        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                Utilities.log(BuddySearchView.class.getSimpleName(), "Inconsistency detected");
            }
        }
    }
}
