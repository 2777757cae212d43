/*
 * Runs a multi-select search screen that adds members, buddies or guests to a dining or tee time
 * reservation, on top of the views and state inherited from MemberSearchFragment. onCreate reads
 * the reservation context from the arguments and creates the presenter. onViewCreated installs the
 * picker and opens the Members tab. Members and Buddies tab clicks, scrolling to the bottom and
 * resuming on the Buddies tab lead into onRequestSearchQuery, which picks the presenter call by
 * tab and reservation type. The presenter is given this fragment as its view, and the callbacks
 * here fill recyclerAdapter2 and switch section visibility, sharing inherited fields such as
 * searchType, pageNumber, selectedMemberIds, invitationIds and memberTypeId.
 */
package com.normevo.ccreakta.fragments.search;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.customviews.nextgenpicker.CallbackNextGenPicker;
import com.normevo.ccreakta.customviews.nextgenpicker.NextGenPicker;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.dining.model.DiningReservationMemberSearch;
import com.normevo.ccreakta.dao.spa.Site;
import com.normevo.ccreakta.dao.teetime.ReservationTeeTimeMemberSearchMultiReservation;
import com.normevo.ccreakta.dao.teetime.TeeTimeProperties;
import com.normevo.ccreakta.fragments.MemberSearchFragment;
import com.normevo.ccreakta.fragments.user.buddiesroaster.BuddiesRosterFragment;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

@Instrumented
public class GeneralBuddiesSearchFragmentMulti extends MemberSearchFragment implements BuddiesSearchVperations, View.OnClickListener, CallbackNextGenPicker {

    /**
     * Created in initPresenters at the end of onCreate; searches, tab changes, select-all and the
     * guest type list all go through it.
     */
    BuddiesSearchPOps presenter;
    private NextGenPicker nextGenPicker;
    /**
     * Picker type that showPickerInfo acts on; showMemberTypes sets the picker to type 1, so picks
     * from the guest type list match this value.
     */
    public static final int PICKER_SLOT_DURATIONS = 1;
    /**
     * Index of the last picked guest type. showMemberTypes reopens the picker at it, and
     * showPickerInfo uses it to look up memberTypeId.
     */
    private int typeIndex;
    /**
     * Tee time request model read from the teetime_reservation argument in onCreate and given the
     * current member id; it stays null on dining screens.
     */
    private ReservationTeeTimeMemberSearchMultiReservation teetimeReservationMemberSearch;
    /**
     * Set from the KEY_FROM argument on tee time screens; here it is only stored and exposed
     * through its getter.
     */
    private boolean navigationFromBuddy;
    /**
     * Filled from the boolean stored under the invitation_ids argument; in
     * showExternalTabForTeeTime it decides whether the save-for-future box stays enabled once
     * forced on.
     */
    private boolean restrictedTDB = false;
    /**
     * Set by goBack(); the next onPause then leaves the screen.
     */
    private boolean goBack;
    /**
     * Dining site parsed from the dining_ste JSON argument; its id is copied into
     * diningReservationMemberSearch.
     */
    private Site site;
    /**
     * Dining member search request, built with an empty string and 20 and given the site id in
     * onCreate; because it is created here it is never null when a Members-tab dining search runs.
     */
    private DiningReservationMemberSearch diningReservationMemberSearch = new DiningReservationMemberSearch("", 20);

    /**
     * Does no work; the arguments are read in onCreate instead.
     */
    @Override
    public void getArgumentsData() {

    }

    @Override
    protected void applyFragmentTheme() {
        super.applyFragmentTheme();
    }

    /**
     * The screen's views take their own click listeners; nothing registers this one.
     */
    @Override
    public void onClick(View view) {
    }

    /**
     * Redraws the list without changing its data; any exception is logged and dropped.
     */
    @Override
    public void refreshList() {
        try {
            recyclerAdapter2.notifyDataSetChanged();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());

        }
    }

    @Override
    public void showLoaders() {
        showLoader();
    }

    @Override
    public void hideLoaders() {
        hideLoader();

    }

    @Override
    public void clearMembers() {

        try {
            recyclerAdapter2.clearList();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());

        }

    }

    /**
     * Member search results go through removeSelf before reaching the adapter, and checkboxes are
     * turned off, unlike showBuddies, which turns them on.
     */
    @Override
    public void showMembers(ArrayList<Member> userMemberFormDetails) {
        try {
            removeSelf(userMemberFormDetails);
            recyclerAdapter2.setMembers(userMemberFormDetails);
            recyclerAdapter2.notifyDataSetChanged();
            recyclerAdapter2.setShowCheckBox(false);
            relSearch.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            try {
                Utilities.log(Constants.KEY_PACKAGE, e.getMessage());

            } catch (Exception ex) {
                Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());

            }
        }
    }

    public Site getSite() {
        return site;
    }

    public void setSite(Site site) {
        this.site = site;
    }

    /**
     * Marks already invited buddies before showing them: each buddy whose member id equals an
     * entry of invitationIds is set selected, and the inner break makes each buddy count at most
     * once. Example: 3 buddies with 2 matches gives matchedCount 2, so select-all is left as it
     * was; 3 of 3 ticks it. Ticking it while unchecked also fires the select-all listener from
     * setEventListeners, so presenter.selectAll runs with true. With no invitation ids the list is
     * shown unchanged.
     */
    @Override
    public void showBuddies(ArrayList<Member> customFormDetailsList) {
        try {
            if (invitationIds != null && !invitationIds.isEmpty() && customFormDetailsList != null && !customFormDetailsList.isEmpty()) {
                int matchedCount = 0;
                for (int i = 0; i < customFormDetailsList.size(); i++) {
                    for (int j = 0; j < invitationIds.size(); j++) {
                        if (customFormDetailsList.get(i).getMemberId().equals(invitationIds.get(j))) {
                            customFormDetailsList.get(i).setSelected(true);
                            matchedCount++;
                            break;
                        }
                    }
                }
                // Select-all is ticked only when every buddy matched an invitation id.
                if (matchedCount == customFormDetailsList.size()) {
                    checkBoxSelectAll.setChecked(true);
                }
            }
            relSearch.setVisibility(View.VISIBLE);
            recyclerAdapter2.setMembers(customFormDetailsList);
            recyclerAdapter2.notifyDataSetChanged();
            recyclerAdapter2.setShowCheckBox(true);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());

        }
    }

    /**
     * Presenter messages are shown in an info dialog.
     */
    @Override
    public void showMessage(String s) {
        showInfoDialog(s);
    }


    /**
     * Shows the external guest tab
     */

    @Override
    public void showExternalGuestTab() {
        // Shows the guest entry section and hides the member and buddy underlines, the result
        // list, the search bar and both add rows.
        try {
            viewGuests.setVisibility(View.VISIBLE);
            viewMembersTab.setVisibility(View.GONE);
            viewBuddies.setVisibility(View.GONE);
            recyclerView2.setVisibility(View.GONE);
            linAdditionalGuests.setVisibility(View.VISIBLE);
            relAddExtGuest.setVisibility(View.GONE);
            relAddBuddy.setVisibility(View.GONE);
            relSearch.setVisibility(View.GONE);

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());

        }
    }

    /**
     * Hides the Guests tab button itself, not just its content.
     */
    @Override
    public void hideExternalGuestTab() {
        try {
            relGuests.setVisibility(View.GONE);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());

        }
    }

    /**
     * Leaves relSearch as it is; showBuddies makes it visible when the buddy list arrives.
     */
    @Override
    public void showBuddyTab() {
        try {
            relAddBuddy.setVisibility(View.VISIBLE);
            viewBuddies.setVisibility(View.VISIBLE);
            viewGuests.setVisibility(View.GONE);
            viewMembersTab.setVisibility(View.GONE);
            recyclerView2.setVisibility(View.VISIBLE);
            linAdditionalGuests.setVisibility(View.GONE);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void hideBuddyTab() {
        try {
            relBuddies.setVisibility(View.GONE);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void hideMemberTab() {
        try {
            relMembers.setVisibility(View.GONE);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Tee time version of showExternalGuestTab: the same visibility switch and "Add Guests"
     * labels, plus fields and a save-for-future row shaped by teeTimeProperties. With null
     * properties only the base switch and labels apply.
     */
    @Override
    public void showExternalTabForTeeTime() {
        try {
            txtGuests.setText("Add Guests");
            txtViewAddExtGuest.setText("Add Guests");
            btnAddGuest.setVisibility(View.GONE);
            viewGuests.setVisibility(View.VISIBLE);
            viewMembersTab.setVisibility(View.GONE);
            viewBuddies.setVisibility(View.GONE);
            recyclerView2.setVisibility(View.GONE);
            linAdditionalGuests.setVisibility(View.VISIBLE);
            relAddExtGuest.setVisibility(View.GONE);
            relAddBuddy.setVisibility(View.GONE);
            relSearch.setVisibility(View.GONE);
            if (teeTimeProperties != null) {
                // Email and phone inputs each follow their own show flag in teeTimeProperties.
                if (teeTimeProperties.isShowPlayersEmail()) {
                    edtTextGuestEmail.setVisibility(View.VISIBLE);
                } else {
                    edtTextGuestEmail.setVisibility(View.GONE);
                }
                if (teeTimeProperties.isShowPlayersPhone()) {
                    edtPhoneNo.setVisibility(View.VISIBLE);
                } else {
                    edtPhoneNo.setVisibility(View.GONE);
                }

                // The type selector appears only with at least two guest types; tapping it hands
                // the list to the presenter, and showMemberTypes opens the picker with string
                // values.
                if (teeTimeProperties.getGuestTypes() != null && teeTimeProperties.getGuestTypes().size() > 1) {
                    txtMemberType.setVisibility(View.VISIBLE);
                    txtMemberType.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presenter.getMemberTypes(teeTimeProperties.getGuestTypes());
                        }
                    });
                    linForFutureUsage.setVisibility(View.VISIBLE);
                } else {
                    txtMemberType.setVisibility(View.GONE);
                }
                // When a member or guest is mandatory, or empty rows become TBD or stay empty, and
                // guest types exist, the save-for-future box is forced on and setExternalGuest is
                // set true. It stays locked unless restrictedTDB is true. Without guest types the
                // row is hidden.
                if (teeTimeProperties.isMemberOrGuestMandatoryForReservation() || teeTimeProperties.getMakeEmptyRowsTBDorAdditionalGuestOnline() == makeEmptyRowsTBD || teeTimeProperties.getMakeEmptyRowsTBDorAdditionalGuestOnline() == makeEmptyRowsEmpty) {
                    if (teeTimeProperties.getGuestTypes() != null && !teeTimeProperties.getGuestTypes().isEmpty() && !restrictedTDB) {
                        linForFutureUsage.setVisibility(View.VISIBLE);
                        imgSaveForFuture.setChecked(true);
                        imgSaveForFuture.setEnabled(false);
                        setExternalGuest = true;
                    } else if (teeTimeProperties.getGuestTypes() != null && !teeTimeProperties.getGuestTypes().isEmpty() && restrictedTDB) {
                        linForFutureUsage.setVisibility(View.VISIBLE);
                        imgSaveForFuture.setChecked(true);
                        imgSaveForFuture.setEnabled(true);
                        setExternalGuest = true;
                    } else {
                        linForFutureUsage.setVisibility(View.GONE);
                    }

                } else if (teeTimeProperties.getMakeEmptyRowsTBDorAdditionalGuestOnline() == makeEmptyRowsAdditionalGuest) {

                    // In additional-guest mode the box is left to the user, and the listener
                    // copies each change into setExternalGuest.
                    if (teeTimeProperties.getGuestTypes() != null && !teeTimeProperties.getGuestTypes().isEmpty()) {
                        linForFutureUsage.setVisibility(View.VISIBLE);
                        imgSaveForFuture.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                setExternalGuest = b;
                            }
                        });
                    } else {
                        linForFutureUsage.setVisibility(View.GONE);
                    }
                }
                // The first guest type becomes memberTypeId each time this runs, until a pick in
                // showPickerInfo replaces it.
                if (teeTimeProperties.getGuestTypes() != null && !teeTimeProperties.getGuestTypes().isEmpty()) {
                    memberTypeId = teeTimeProperties.getGuestTypes().get(0).getId();
                }
            }

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Resets the screen to the Members tab and shows the Guests and Buddies tab buttons again,
     * which hideExternalGuestTab and hideBuddyTab may have hidden.
     */
    @Override
    public void showMembersTab() {
        try {
            edtTxtMemberSearch.setHint("Click here to search Member/Guest");
            viewMembersTab.setVisibility(View.VISIBLE);
            viewGuests.setVisibility(View.GONE);
            viewBuddies.setVisibility(View.GONE);
            recyclerView2.setVisibility(View.VISIBLE);
            linAdditionalGuests.setVisibility(View.GONE);
            relAddBuddy.setVisibility(View.GONE);
            relGuests.setVisibility(View.VISIBLE);
            relBuddies.setVisibility(View.VISIBLE);
            // For tee times, the Guests button is hidden again only in mandatory, TBD or empty-row
            // mode with no guest types; in every other case it stays visible.
            if (searchType == SearchType.TEETIME) {
                if (teeTimeProperties.isMemberOrGuestMandatoryForReservation() || teeTimeProperties.getMakeEmptyRowsTBDorAdditionalGuestOnline() == makeEmptyRowsTBD || teeTimeProperties.getMakeEmptyRowsTBDorAdditionalGuestOnline() == makeEmptyRowsEmpty) {
                    if (teeTimeProperties.getGuestTypes() == null || teeTimeProperties.getGuestTypes().isEmpty()) {
                        hideExternalGuestTab();
                    } else {
                        relGuests.setVisibility(View.VISIBLE);
                    }
                } else {
                    relGuests.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            try {
                Utilities.log(Constants.KEY_PACKAGE, e.getMessage());

            } catch (Exception ex) {
                Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());

            }

        }
    }

    @Override
    public void initPresenters() {
        try {
            // Gets the shared selectedMemberIds list and teeTimeProperties, so it runs after
            // onCreate has read the arguments; on dining screens teeTimeProperties is whatever was
            // inherited.
            presenter = new BuddiesSearchPOpsImpl(getMainActivity(), this, memberManager, selectedMemberIds, teeTimeProperties);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Buddies tab: non-empty search text filters locally through getLocalBuddySearch; otherwise
     * the full list is fetched with 32 for dining or 21 for tee time, the same values given to
     * BuddiesRosterFragment. Members tab: the presenter gets the request model for the reservation
     * type with the text and current page. The Guests tab and other search types send nothing.
     */
    @Override
    protected void onRequestSearchQuery() {
        switch (memberSearchType) {
            case BUDDY:
                if (getSearchText() != null && !getSearchText().isEmpty()) {
                    presenter.getLocalBuddySearch(getSearchText());
                } else {
                    switch (searchType) {
                        case DINNING:
                            presenter.getBuddies(32, getMemberId(), 0);
                            break;
                        case TEETIME:
                            presenter.getBuddies(21, getMemberId(), 0);
                            break;
                        default:
                            break;
                    }
                }
                break;
            case MEMBER:
                switch (searchType) {
                    case DINNING:
                        // The dining model always exists, while the tee time model is set only
                        // when onCreate found tee time arguments.
                        presenter.manageMemberSearch(searchType, diningReservationMemberSearch, getSearchText(), getPageNumber());
                        break;
                    case TEETIME:
                        presenter.manageMemberSearch(searchType, teetimeReservationMemberSearch, getSearchText(), getPageNumber());
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only flags the exit; the back navigation runs in onPause.
     */
    public void goBack() {
        setGoBack(true);
    }

    @Override
    protected void setEventListeners() {
        super.setEventListeners();

        // Loads more when a scroll stops at the bottom: canScrollVertically(1) is false when
        // nothing lies below, and state 0 is the idle scroll state. On the Buddies tab the same
        // call repeats the buddy query, which always passes page 0.
        recyclerView2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!recyclerView.canScrollVertically(1)) {
                    if (newState == 0) {
                        // The page number is raised before the query, so the search reads the next
                        // page. Choosing the Members tab sets it back to the first page.
                        pageNumber++;
                        onRequestSearchQuery();
                    }
                }


            }
        });
        // Each tab handler sets memberSearchType before manageTabs and the query so both see the
        // new tab, and clears the list so old rows don't mix with the new results.
        relBuddies.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    memberSearchType = MemberSearchType.BUDDY;
                    presenter.manageTabs(memberSearchType, searchType);
                    recyclerAdapter2.clearList();
                    onRequestSearchQuery();
                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }
            }
        });
        relMembers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    memberSearchType = MemberSearchType.MEMBER;
                    presenter.manageTabs(memberSearchType, searchType);
                    recyclerAdapter2.clearList();
                    pageNumber = 0;
                    onRequestSearchQuery();
                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }
            }
        });
        // The Guests tab clears the list but runs no query, since guests are entered in the guest
        // form rather than searched.
        relGuests.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    memberSearchType = MemberSearchType.GUEST;
                    presenter.manageTabs(memberSearchType, searchType);
                    recyclerAdapter2.clearList();

                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }
            }
        });
        // Opens the buddy roster for the current reservation type; other types do nothing.
        btnAddBuddy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (searchType) {
                    case DINNING:
                        replaceFragment(BuddiesRosterFragment.newInstance(32, 0));
                        break;
                    case TEETIME:
                        replaceFragment(BuddiesRosterFragment.newInstance(21, 0));
                        break;
                    default:
                        break;

                }
            }
        });


        // Hands the new checked state and the shared selectedMemberIds to the presenter, which
        // does the selection work.
        checkBoxSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                try {
                    presenter.selectAll(b, selectedMemberIds);
                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }

            }
        });


    }

    /**
     * Argument keys decide the mode. dining_ste holds a Site as JSON and makes this a dining
     * search. Otherwise key_tee_time_properties makes it a tee time search, which also reads a
     * serializable teetime_reservation and the optional KEY_FROM and invitation_ids flags. With
     * neither key, searchType stays as inherited. The Members tab is the starting tab in every
     * case.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        memberSearchType = MemberSearchType.MEMBER;
        try {
            if (getArguments() != null) {
                if (getArguments().containsKey("dining_ste")) {
                    searchType = SearchType.DINNING;
                    String siteValue = getArguments().getString("dining_ste");
                    setSite(gson.fromJson(siteValue, Site.class));
                    diningReservationMemberSearch.setSiteId(getSite().getSiteId());
                } else if (getArguments().containsKey("key_tee_time_properties")) {
                    searchType = SearchType.TEETIME;
                    teetimeReservationMemberSearch = (ReservationTeeTimeMemberSearchMultiReservation) getArguments().getSerializable("teetime_reservation");
                    teetimeReservationMemberSearch.setMemberId(getMemberId());
                    String value = getArguments().getString("key_tee_time_properties");
                    teeTimeProperties = new Gson().fromJson(value, TeeTimeProperties.class);
                    if (getArguments().containsKey("KEY_FROM")) {
                        setNavigationFromBuddy(getArguments().getBoolean("KEY_FROM"));
                    }
                    if (getArguments().containsKey("invitation_ids")) {
                        restrictedTDB = (Boolean) getArguments().getBoolean("invitation_ids");
                    }
                }

            }
            initPresenters();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());

        }

    }

    /**
     * Replaces the contents of invitationIds with the given ids, creating the list if absent. A
     * null or empty argument leaves the previous ids as they were. Example: current [4, 7] and
     * argument [9] gives [9]. Elements are copied, so later changes to the argument list do not
     * reach invitationIds.
     */
    @Override
    public void updateInvitationList(ArrayList<Integer> invitiationIds) {
        try {
            if (invitiationIds != null && !invitiationIds.isEmpty()) {
                if (invitationIds != null) {
                    invitationIds.clear();
                } else {
                    invitationIds = new ArrayList<>();
                }

                invitationIds.addAll(invitiationIds);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The picker is created with pickerGeneral as its host and added to it; showMembersTab
        // runs last so the screen opens on Members, matching memberSearchType from onCreate.
        super.onViewCreated(view, savedInstanceState);
        linSegments.setVisibility(View.VISIBLE);
        nextGenPicker = new NextGenPicker(getActivity(), GeneralBuddiesSearchFragmentMulti.this, pickerGeneral);
        pickerGeneral.addView(nextGenPicker);
        showMembersTab();
    }

    @Override
    public void onClickListener(int index, String actualValue, int picketType) {
        showPickerInfo(index, actualValue, picketType);
    }

    @Override
    public void onValueChangedListener(int index, String value, int type) {
        showPickerInfo(index, value, type);
    }

    @Override
    public void onHidePicker(int type) {

    }

    @Override
    public void onShowPicker(int type) {

    }

    /**
     * Applies the guest type picked in the picker to the member type field
     *
     * @param type        index of the picked guest type
     * @param actualValue text of the picked guest type
     * @param picketType  picker type
     */

    public void showPickerInfo(int type, String actualValue, int picketType) {
        // Only type 1 picks are applied, and a null value is ignored. memberTypeId comes from the
        // guest type at the picked index, so the index has to fall within the guest type list the
        // picker was filled from.
        if (picketType == PICKER_SLOT_DURATIONS) {
            if (actualValue != null) {
                txtMemberType.setText(actualValue);
                typeIndex = type;
                memberTypeId = teeTimeProperties.getGuestTypes().get(typeIndex).getId();
            }
        }
    }

    /**
     * Sets the picker to type 1 so picks reach showPickerInfo, and reopens it at the previous
     * pick: index 0 uses setValues, any other index setValuesWithIndex. Null or empty values open
     * nothing.
     */
    @Override
    public void showMemberTypes(String[] values) {
        if (values != null && values.length > 0) {
            nextGenPicker.setType(1);
            if (typeIndex == 0) {
                nextGenPicker.setValues(values);
            } else {

                nextGenPicker.setValuesWithIndex(values, typeIndex);
            }
            nextGenPicker.showPicker();
        }
    }

    public boolean isGoBack() {
        return goBack;
    }

    public void setGoBack(boolean goBack) {
        this.goBack = goBack;
    }


    /**
     * On the Buddies tab the list reloads whenever the screen resumes, for example on return from
     * the roster that the add-buddy button opens.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (memberSearchType == MemberSearchType.BUDDY) {
            onRequestSearchQuery();
        }
    }


    public boolean isNavigationFromBuddy() {
        return navigationFromBuddy;
    }

    public void setNavigationFromBuddy(boolean navigationFromBuddy) {
        this.navigationFromBuddy = navigationFromBuddy;
    }

    public boolean isRestrictedTDB() {
        return restrictedTDB;
    }

    public void setRestrictedTDB(boolean restrictedTDB) {
        this.restrictedTDB = restrictedTDB;
    }


    /**
     * Completes goBack(): once the flag is set, the next pause calls onBackPressed.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (isGoBack()) {
            onBackPressed();
        }

    }


}
