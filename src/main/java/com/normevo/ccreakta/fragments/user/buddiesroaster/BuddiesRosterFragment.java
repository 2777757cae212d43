/*
 * Shows a paged, searchable roster of members and lets the user tick members into a horizontal
 * participants strip, then opens group creation with them. onViewCreated reads the arguments,
 * wires the listeners and fetches member settings; only when those arrive does initViews build the
 * adapters and presenter and load page 1. Typing is debounced through handlerCountDown, clearing
 * the text reloads at once, and reaching the bottom of the list fetches the next page. The roster
 * rows, the pageNo counter and the participants list shared with MembersAdapter are the state
 * these paths change in turn.
 */
package com.normevo.ccreakta.fragments.user.buddiesroaster;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.abstracts.ArrayListAdapter;
import com.normevo.ccreakta.callbacks.OnDetectScrollListener;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.coredata.MemberBuddy;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.customviews.ScrollListenerListView;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.buddy.BuddyGroup;
import com.normevo.ccreakta.dao.member.MemberManager;
import com.normevo.ccreakta.dao.member.model.MemberRosterQuery;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.fragments.buddy.buddygroup.creategroup.CreateBuddyGroupFragment;
import com.normevo.ccreakta.model.Alphabets;
import com.normevo.ccreakta.model.ImageInfo;
import com.normevo.ccreakta.model.MemberProfileProperties;
import com.normevo.ccreakta.model.User;
import com.normevo.ccreakta.model.chat.BuddyTags;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.ccreakta.viewbinders.BuddiesMemberBinder;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class BuddiesRosterFragment extends BaseFragment implements OnClickListener, BuddiesRosterVOps {

    public static final String KEY_EDIT = "key_edit";
    public static final String KEY_MEMBER_PROPERTIES = "key_member_properties";
    private static final String KEY_MEMBER = "member";
    /**
     * Delay in milliseconds between the last keystroke and the search request it triggers.
     */
    private static final long WAIT_TIME_MEMBER_RULE = 1000;
    private static final int SHOW_CHECK_BOX = 1;

    /**
     * Reused for every roster request; its query and page number are overwritten before each call.
     */
    MemberRosterQuery memberRoasterQuery = null;


    @BindView(R.id.btnAddFriends)
    AnyButtonView btnAddFriends;

    @BindView(R.id.btnCreateGroup)
    AnyButtonView btnCreateGroup;

    @BindView(R.id.edtSearch)
    AnyEditTextView edtSearch;

    @BindView(R.id.imgSearch)
    ImageView imgSearch;
    @BindView(R.id.linScrollhorizontal)
    HorizontalScrollView linScrollhorizontal;
    @BindView(R.id.linHorizontal)
    LinearLayout linHorizontal;
    @BindView(R.id.linTags)
    LinearLayout linTags;
    @BindView(R.id.innerLinearRoot)
    LinearLayout innerLinearRoot;

    @BindView(R.id.listSearch)
    ScrollListenerListView listSearch;
    @BindView(R.id.listMembers)
    ScrollListenerListView listMembers;
    @BindView(R.id.recyclerMembers)
    RecyclerView recyclerMembers;

    @BindView(R.id.txtLblContactInformation)
    AnyTextView txtLblContactInformation;
    @BindView(R.id.linSearch)
    LinearLayout linSearch;
    @BindView(R.id.viewScroll)
    ImageView viewScroll;
    @BindView(R.id.viewScroll2)
    ImageView viewScroll2;
    BuddiesRosterPOps presenter;


    View view;
    private Runnable runnable;
    private Handler handlerCountDown;
    /**
     * Settings fetched for the current member; it stays null until getMemberRoasterProperties
     * succeeds, and loadRosterPicture and the row binder read it.
     */
    private MemberProfileProperties memberRoasterProperties;
    /**
     * Set as the letter list's adapter in initViews; handleSearch is driven by its items.
     */
    private ArrayListAdapter<Alphabets> adapter;
    /**
     * Created in initViews, so any path that uses it before the settings response arrives finds it
     * null.
     */
    private ArrayListAdapter<MemberBuddy> adapterRosterMembers;
    private ArrayList<User> listData;
    private boolean rosterConnection;
    /**
     * Module id from the arguments; 0 means buddy tags are fetched, any other value hides them.
     */
    private int module;
    private int typeId;
    private MemberManager memberManager;
    /**
     * Roster rows loaded so far across pages, kept in step with adapterRosterMembers.
     */
    ArrayList<MemberBuddy> members = new ArrayList<>();
    /**
     * Last page requested; 0 means the next request asks for page 1, because getMemberRoasters
     * pre-increments it.
     */
    int pageNo = 0;
    /**
     * Members ticked for the new group; the same list instance is handed to MembersAdapter in
     * initViews, so changes here show in the strip.
     */
    private ArrayList<MemberBuddy> participants= new ArrayList<>();
    private MembersAdapter membersAdapter;


    @Override
    protected void applyFragmentTheme() {
        // Tints the search underline and the search icon with the typography background colour.
        Drawable underLineDrawable = getDrawable(R.drawable.ic_under_line_field);
        linSearch.setBackground(themeManager.getColoredDrawable(underLineDrawable, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode()));
        themeManager.applyIconsColorFilter(imgSearch,theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
    }

    @Override
    public void getArgumentsData() {
        try {
            // Bundle.getInt returns 0 for a missing key, so a fragment built without newInstance
            // ends up with module 0 and shows tags.
            this.module = getArguments().getInt("key_moduleId");
            this.typeId = getArguments().getInt("key_moduleType");
        } catch (Exception e) {
            // A null arguments bundle lands here, leaving module and typeId at 0.
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

    }

    @Override
    public void hideLoaders() {
        hideLoader();

    }

    @Override
    public void hideTags() {
        try {
            linTags.setVisibility(View.GONE);
            linScrollhorizontal.setVisibility(View.GONE);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

    }


    @Override
    public void initPresenters() {
        try {
            // Called from initViews, so the presenter exists only after member settings have
            // loaded.
            this.presenter = new BuddiesRosterPOpsImpl(getMainActivity(), this);
            // Module 0 asks the presenter for buddy tags, which come back through showTags; other
            // modules hide the tag row entirely.
            if (this.getModule() == 0) {
                this.presenter.getBuddyTags();
            } else {
                this.hideTags();
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }



    public boolean isRosterConnection() {
        return rosterConnection;
    }

    public void setRosterConnection(boolean rosterConnection) {
        this.rosterConnection = rosterConnection;
    }


    public void loadRosterPicture(Member rosterVo) {
        ImageInfo imageVO = new ImageInfo();
        imageVO.setImageUrl((memberRoasterProperties.isShowPicture()) ? rosterVo.getPictureImage().getImageInfo() : "drawable://" + R.drawable.ic_small_member);
        imageVO.setTitle(rosterVo.getOnlineName());
        imageVO.setImageDescription("");
        getMainActivity().showImageView(imageVO, false);
    }



    /**
     * Stores module and typeId under the same keys that getArgumentsData reads back.
     */
    public static BaseFragment newInstance(int module, int typeId) {
        BaseFragment fragment = new BuddiesRosterFragment();

        Bundle args = new Bundle();
        args.putInt("key_moduleId", module);
        args.putInt("key_moduleType", typeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-argument Handler binds to the current thread's looper, so debounced searches run
        // on the main thread where views can be touched.
        handlerCountDown = new Handler();
        memberRoasterQuery = new MemberRosterQuery();
        this.memberManager = new MemberManager(getActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_member_roaster_buddies, container, false);
        // Binds the @BindView fields to the inflated layout; onViewCreated relies on this having
        // happened.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any pending debounced search so it cannot touch the views after they are
        // destroyed.
        clearHandler();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read before the settings request starts, so module and typeId are set when
        // initPresenters runs in the callback.
        getArgumentsData();

        setEventListeners();
        this.getMemberRoasterProperties(getMemberId());
    }

    @Override
    public void search() {
        try {
            // Goes through the debounce rather than querying at once, so it cancels and replaces
            // any search already waiting.
            startWaitTime();

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    public void setButtonSelection(AnyTextView tv, BuddyTags buddyTags) {
        try {
            // Active tags get the accent fill; inactive ones get a transparent fill on the
            // outlined shape with the background font colour.
            if (buddyTags.isActive()) {

                themeManager.setShapeBackgroundColor(tv.getBackground(), theme.getPalette().getAccentColor().getColorCode());
                themeManager.setShapeBackgroundColorEditText(tv.getBackground(),theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
                themeManager.applyPrimaryFontColor(tv);
            } else {
                setBackgroundDrawable(tv,getDrawable(R.drawable.shape_cornered_white_transparent), theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
                themeManager.setShapeBackgroundColor(tv.getBackground(), "#00000000");
                themeManager.setShapeBackgroundColorEditText(tv.getBackground(),theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
                themeManager.applyBackgroundFontColor(tv);

            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideRightIcon();
        // Sets the bar's title and hides both its single right icon and its group of right icons.
        customTopBar.setTitle("Member Roster");
        customTopBar.hideRightIcons();


    }


    @Override
    protected void setEventListeners() {
        listSearch.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Jumps the member list to the first user whose name starts with the tapped
                // letter.
                Alphabets alphabetsVO = adapter.getItem(position);
                handleSearch(alphabetsVO.getLabel());
            }
        });

        /** for scrolling **/
        listMembers.setOnDetectScrollListener(new OnDetectScrollListener() {
            @Override
            public void onUpScrolling() {
                viewScroll.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onDownScrolling() {
                viewScroll.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBottomScrollReached() {
                // pageNo is not reset here, so this requests the page after the last one with the
                // current trimmed search text.
                getMemberRoasters(edtSearch.getText().toString().trim());
            }
        });


        imgSearch.setOnClickListener(this);
        /** key board search **/
        edtSearch.setImeOptions(EditorInfo.IME_ACTION_DONE);
        setEditDoneListener();
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // An empty field cancels any pending search, resets paging and reloads right
                    // away without the debounce; the adapter rows are cleared later by
                    // loadRoasterMembers when page 1 returns.
                    if (s.toString()!=null && s.toString().equalsIgnoreCase("")) {
                        clearHandler();
                        pageNo=0;
                        if (members!=null && !members.isEmpty()) {
                            members.clear();
                        }
                        getMemberRoasters("");
                    } else {
                        // Any other text restarts the 1000 ms countdown, so only the last edit in
                        // a burst sends a request.
                        startWaitTime();
                    }
                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }
            }
        });


        btnAddFriends.setOnClickListener(this);
        btnCreateGroup.setOnClickListener(this);

    }

    public ArrayList<User> getListData() {
        return listData;
    }

    public void setListData(ArrayList<User> memberList) {
        this.listData = memberList;
    }

    private void setList(ArrayList<User> memberList) {
        this.listData = memberList;
    }

    public int getModule() {
        return module;
    }

    public void setModule(int module) {
        this.module = module;
    }

    @Override
    public void showLoaders() {
        showLoader();
    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * Null or empty data adds nothing. Each tag gets its own inflated chip in innerLinearRoot,
     * with the BuddyTags object kept as the view tag.
     */
    @Override
    public void showTags(ArrayList<BuddyTags> data) {
        try {
            if (data != null && !data.isEmpty()) {
                for (final BuddyTags buddyTags : data) {
                    LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
                    final View inflatedLayout = inflater.inflate(R.layout.list_item_text_view, null);

                    innerLinearRoot.addView(inflatedLayout);
                    AnyTextView tv = (AnyTextView) inflatedLayout.findViewById(R.id.txtInfo);
                    tv.setTag(buddyTags);
                    tv.setText(buddyTags.getName());
                    setButtonSelection(tv, buddyTags);
                    tv.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            try {
                                // Reads the object back from the tag, so the click flips the same
                                // instance that was bound and restyles the chip to match.
                                BuddyTags buddyTags = (BuddyTags) v.getTag();
                                buddyTags.setActive(!buddyTags.isActive());
                                setButtonSelection((AnyTextView) v, buddyTags);
                            } catch (Exception e) {
                                Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                            }
                        }
                    });

                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

    }


    @Override
    public void updateBuddy(MemberBuddy buddyInviteVO) {

        try {
            int index = participants.indexOf(participants);
            adapterRosterMembers.notifyDataSetChanged();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

    }

    @Override
    public void onClick(View v) {
        // Handles clicks from this fragment's own buttons and from the row views that
        // BuddiesMemberBinder binds with this fragment as listener; each row view carries its
        // model in its tag.
        switch (v.getId()) {
            case R.id.checkBox: {
                CheckBox checkBox = (CheckBox) v;
                // Checking appends to the end of participants, so the inserted position is size -
                // 1, and the strip scrolls to show it; the roster rows are refreshed so their
                // check state matches.
                if (checkBox.isChecked()) {
                    MemberBuddy memberBuddy = (MemberBuddy) checkBox.getTag();
                    memberBuddy.setChecked(true);
                    participants.add(memberBuddy);
                    membersAdapter.notifyItemInserted(participants.size() - 1);
                    recyclerMembers.smoothScrollToPosition(participants.size()-1);
                    adapterRosterMembers.notifyDataSetChanged();

                }
                else
                {
                    MemberBuddy memberBuddy = (MemberBuddy) checkBox.getTag();
                    memberBuddy.setChecked(false);
                    // The index is taken before removal so notifyItemRemoved gets the row's old
                    // position in the strip.
                    int pos=participants.indexOf(checkBox.getTag());
                    participants.remove(checkBox.getTag());
                    membersAdapter.notifyItemRemoved(pos);
                }
                // Shows the strip when at least one member is picked and hides it when none are
                // left.
                checkSize();
            }
                break;

            case R.id.btnAdd: {
                try {
                    MemberBuddy memberBuddy = (MemberBuddy) v.getTag();
                    // Delegates the add or invite action to the presenter, with this fragment's
                    // module and typeId.
                    presenter.manageBuddy(memberBuddy, module, typeId);
                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }
            }
            break;
            case R.id.imgSearch: {

                if (validateSearch()) {
                    // Resets paging so the button search starts again from page 1.
                    resetPageIndex();

                    getMemberRoasters(edtSearch.getText().toString().trim());
                }
            }
            break;
            case R.id.txtPhone: {
                Member rosterVo = (Member) v.getTag();
                // Dashes are stripped before dialing, e.g. "12-34" becomes "1234".
                dialPhone(rosterVo.getPhone().replaceAll("-", "").trim());
            }
            break;
            case R.id.txtFamilyMemberEmail: {
                Member rosterVo = (Member) v.getTag();
                openEmailApp(rosterVo.getEmail());
            }
            break;
            case R.id.profilePicture: {
                Member rosterVo = (Member) v.getTag();
                loadRosterPicture(rosterVo);
            }
            break;
            case R.id.btnCreateGroup: {
                // Each participant's participantId is set to its memberId before the group is
                // serialized with gson under "buddy_group". setArguments then replaces whatever
                // bundle newInstance(null) attached.
                if (participants!= null && !participants.isEmpty()) {
                    for (MemberBuddy buddy:participants)
                    {
                        buddy.setParticipantId(buddy.getMemberId());
                    }
                    Bundle bun = new Bundle();
                    BuddyGroup buddyGroup=new BuddyGroup();
                    buddyGroup.setParticipants(participants);
                    bun.putString("buddy_group", gson.toJson(buddyGroup));
                    BaseFragment fragment = CreateBuddyGroupFragment.newInstance(null);
                    fragment.setArguments(bun);
                    replaceFragment(fragment);
                }
                else
                {
                    showInfoDialog("Please select Members");
                }

            }
            break;
            default:
                break;
        }
    }

    /**
     * Gates the whole screen: only a valid response with non-null properties builds the views and
     * loads the first page. Otherwise the adapters stay null and the list stays empty.
     */
    private void getMemberRoasterProperties(int memberId) {

        showLoader();
        memberManager.getMemberSettings(memberId, Constants.MEMBER_ROASTER_LIST, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                {

                    hideLoader();
                    if (response.isValid()) {
                        memberRoasterProperties = (MemberProfileProperties) response.getResponse();
                        if (memberRoasterProperties != null) {
                            initViews();
                            getMemberRoasters("");
                        }
                    }

                }

            }
        });
    }

    /**
     * A null or empty key sends an empty query. pageNo is pre-incremented, so after resetPageIndex
     * the request is page 1 and each later call asks for the next page.
     */
    private void getMemberRoasters(String key) {

        showLoader();
        if (key != null && !key.isEmpty()) {
            memberRoasterQuery.setQuery(key);
        } else {
            memberRoasterQuery.setQuery("");
        }
        // The counter moves forward when the request is sent, not when it succeeds, so a failed
        // page is skipped on the next scroll.
        memberRoasterQuery.setPageNumber(++pageNo);

        memberManager.loadMemberRosterItemsBuddies(memberRoasterQuery, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid()) {
                    // The response payload is cast unchecked; a valid response is expected to
                    // carry a list of MemberBuddy.
                    ArrayList<MemberBuddy> list = (ArrayList<MemberBuddy>) response.getResponse();
                    loadRoasterMembers(list);
                }
            }
        });

    }

    private void loadRoasterMembers(ArrayList<MemberBuddy> data) {

        if (data != null && data.size() > 0) {
            // Page 1 means a fresh query, so earlier rows are dropped before the new ones are
            // appended. Later pages only append. An empty or null later page changes nothing, so
            // scrolling past the end keeps the list as it is; an empty page 1 empties the list.
            if (pageNo == 1) {
                members.clear();
                if (adapterRosterMembers != null) {
                    adapterRosterMembers.clearList();
                    adapterRosterMembers.notifyDataSetChanged();
                }
            }
            members.addAll(data);
            adapterRosterMembers.addAll(data);
        } else if (pageNo == 1) {
            members.clear();
            adapterRosterMembers.clearList();
        }
    }

    private boolean validateSearch() {

        return true;
    }


    private void initViews() {


        // Attaches the letter adapter, which is null if nothing assigned it before this point.
        listSearch.setAdapter(adapter);


        // The row binder gets this fragment as its click listener and the loaded settings, so the
        // row clicks end up in onClick.
        adapterRosterMembers = new ArrayListAdapter<>(getActivity(), new ArrayList<>(), new BuddiesMemberBinder(getActivity(), this, memberRoasterProperties));
        listMembers.setAdapter(adapterRosterMembers);
        LinearLayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerMembers.setLayoutManager(horizontalLayoutManagaer);
        // Shares the participants list itself, so adding or removing in onClick is what the strip
        // displays.
        membersAdapter=new MembersAdapter(participants);
        recyclerMembers.setAdapter(membersAdapter);
        recyclerMembers.setHasFixedSize(true);
        // The presenter is created last, after the adapters exist, so presenter callbacks such as
        // updateBuddy find them set.
        initPresenters();
    }

    /**
     * Debounces searches: any runnable still pending is removed before the new one is posted.
     * Typing "a" then "ab" within 1000 ms sends one request, for "ab" at page 1.
     */
    public void startWaitTime() {

        try {

            runnable = new Runnable() {
                public void run() {
                    try {
                        resetPageIndex();
                        // Paging is reset inside the runnable so the delayed query always starts
                        // from page 1.
                        getMemberRoasters(getText(edtSearch));
                    } catch (Exception e) {
                        Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                    }
                }
            };
            handlerCountDown.removeCallbacksAndMessages(null);
            handlerCountDown.postDelayed(runnable, WAIT_TIME_MEMBER_RULE);
        } catch (Exception e) {
            try {
                Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            } catch (Exception e1) {
                Utilities.log(Constants.KEY_PACKAGE, e1.getMessage());
            }
        }
    }

    private void clearHandler() {
        try {
            if (handlerCountDown != null) {
                handlerCountDown.removeCallbacksAndMessages(null);
            }

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    private void resetPageIndex() {
        this.pageNo = 0;
    }


    private void setEditDoneListener() {
        edtSearch.setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Hides the keyboard on a hardware Enter key or the IME Done action. Returning
                // false leaves the editor's default handling in place.
                if (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    hideKeyboard();
                }
                return false;
            }
        });
    }

    /**
     * Returns the index of the first entry in listData whose name's first character equals the
     * letter, ignoring case, and scrolls the member list there. A null listData or an empty name
     * throws inside the try and is only logged; no match leaves the list where it is.
     */
    private void handleSearch(String data) {

        try {

            int i = 0;
            boolean isMatched = false;
            for (User rosterVo : this.getListData()) {
                String text = rosterVo.getName();
                // Takes the first character of the name, so "Anna" matches the letter "a".
                String val = text.substring(0, 1);
                if (val.equalsIgnoreCase(data)) {
                    isMatched = true;
                    break;
                }
                i++;
            }

            if (isMatched) {
                listMembers.smoothScrollToPosition(i);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

    }

    /**
     * Only replaces the fragment's reference; MembersAdapter keeps the list it was given in
     * initViews.
     */
    public void setParticipants(ArrayList<MemberBuddy> participants) {
        this.participants = participants;
    }

    /**
     * Changes visibility only when it differs from the current state, e.g. a second pick while the
     * strip is already visible returns early.
     */
    private void checkSize(){
        if (participants.size()>0){
            if(linHorizontal.getVisibility()==View.VISIBLE)
                return;
            linHorizontal.setVisibility(View.VISIBLE);
        }
        else
        {
            if (linHorizontal.getVisibility()== View.GONE)
                return;
            linHorizontal.setVisibility(View.GONE);
        }


    }

    public ArrayList<MemberBuddy> getParticipants() {
        return participants;
    }

    /**
     * Horizontal strip of picked members with a delete icon on each; it reads and removes from the
     * list passed to its constructor.
     */
    public class MembersAdapter extends RecyclerView.Adapter<MembersAdapter.MyViewHolder> {

        private List<MemberBuddy> participants;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView txtName;
            public ImageView imgDelete;
            public ImageView imgViewBuddies;

            public MyViewHolder(View view) {
                super(view);
                txtName = (TextView) view.findViewById(R.id.txtName);
                imgDelete=(ImageView)view.findViewById(R.id.imgDelete);
                imgViewBuddies=(ImageView)view.findViewById(R.id.imgViewBuddies);
            }
        }



        public MembersAdapter(List<MemberBuddy> movies) {
            this.participants = movies;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_buddy_member, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // getParticipants here resolves to the fragment's method, so the row is read from the
            // fragment's participants field.
            Member memberBuddy = getParticipants().get(position);
            holder.txtName.setText(memberBuddy.getFullName());
            // The avatar is loaded only when a picture URL exists, and the icon tint is applied in
            // either case.
            if (memberBuddy.getPictureImage()!=null && memberBuddy.getPictureImage().getImageInfo()!=null)
            {

                Utilities.displayImage(getActivity(), memberBuddy.getPictureImage().getImageInfo(), holder.imgViewBuddies);

            }
            // The member is stored on the delete icon so the click handler knows which row to
            // remove.
            holder.imgDelete.setTag(memberBuddy);
            themeManager.applyIconsColorFilter(holder.imgViewBuddies,theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
            holder.imgDelete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unticks the matching roster row first, then removes the member from the
                    // strip and hides the strip if it is now empty.
                    manageBuddiesGroups((MemberBuddy) v.getTag());
                    participants.remove(v.getTag());
                    notifyDataSetChanged();
                    checkSize();

                }
            });

        }

        @Override
        public int getItemCount() {
            return participants.size();
        }
    }

    /**
     * Matches by memberId rather than object identity, since roster rows and strip entries may be
     * different instances; it stops at the first match and refreshes the roster rows.
     */
    private void manageBuddiesGroups(MemberBuddy memberBuddy)
    {
        for (MemberBuddy buddy:members)
        {
            if (buddy.getMemberId().equals(memberBuddy.getMemberId()))
            {
                buddy.setChecked(false);
                adapterRosterMembers.notifyDataSetChanged();
                break;
            }
        }
    }


}
