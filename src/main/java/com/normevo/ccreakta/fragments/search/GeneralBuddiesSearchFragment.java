/*
 * Runs a member search screen for dining or tee-time reservations, with member, buddy and guest
 * tabs. onCreate reads the fragment arguments to pick the search type and build the request object
 * (a site id for dining, a tee-time request plus properties for tee time), and it creates the
 * presenter, passing this fragment as its view. Tab clicks set memberSearchType, ask the presenter
 * to rearrange the tabs, clear the list and call onRequestSearchQuery, which routes to a paged
 * member search, a full buddy fetch or a local buddy filter. The guest-type picker reports choices
 * through showPickerInfo, which keeps typeIndex and memberTypeId for later reuse. Most methods
 * catch every exception and only log it.
 */
package com.normevo.ccreakta.fragments.search;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.customviews.nextgenpicker.CallbackNextGenPicker;
import com.normevo.ccreakta.customviews.nextgenpicker.NextGenPicker;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.dining.model.DiningReservationMemberSearch;
import com.normevo.ccreakta.dao.spa.Site;
import com.normevo.ccreakta.dao.teetime.ReservationTeeTimeMemberSearch;
import com.normevo.ccreakta.dao.teetime.TeeTimeProperties;
import com.normevo.ccreakta.fragments.MemberSearchFragment;
import com.normevo.ccreakta.fragments.user.buddiesroaster.BuddiesRosterFragment;
import com.normevo.ccreakta.model.chat.BuddyTags;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

@Instrumented
public class GeneralBuddiesSearchFragment extends MemberSearchFragment
        implements BuddiesSearchVperations, View.OnClickListener, CallbackNextGenPicker {
    /**
     * Created in initPresenters with this fragment as its view; if that constructor throws, the
     * field stays null and later presenter calls fail inside their own catch blocks.
     */
    BuddiesSearchPOps presenter;
    /**
     * Built eagerly with the constructor values shown, so it exists even for tee-time searches;
     * onCreate only fills in its site id when dining arguments are present.
     */
    private DiningReservationMemberSearch diningReservationMemberSearch = new DiningReservationMemberSearch("", 20);
    /**
     * Null unless the arguments carry tee-time properties.
     */
    private ReservationTeeTimeMemberSearch teetimeReservationMemberSearch;
    private Site site;
    /**
     * Last picker position chosen; 0 makes showMemberTypes list the values without preselecting an
     * index.
     */
    private int typeIndex;
    private boolean navigationFromBuddy;
    /**
     * When set through goBack, the next onPause pops this fragment.
     */
    private boolean goBack;
    /**
     * Tag given to the picker as its type and matched again in showPickerInfo to recognise its
     * callbacks.
     */
    public static final int PICKER_SLOT_DURATIONS = 1;
    private NextGenPicker nextGenPicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The member tab is the starting tab, matching the showMembersTab call in onViewCreated.
        memberSearchType = MemberSearchType.MEMBER;
        initPresenters();
        try {
            if (getArguments() != null) {
                // The dining key is checked first, so if both keys are present the screen behaves
                // as a dining search.
                if (getArguments().containsKey("dining_ste")) {
                    searchType = SearchType.DINNING;
                    String argSite = getArguments().getString("dining_ste");
                    // Parses with the inherited gson field; the local site shadows the field and
                    // is stored through setSite.
                    Site site = gson.fromJson(argSite, Site.class);
                    setSite(site);
                    diningReservationMemberSearch.setSiteId(getSite().getSiteId());
                } else if (getArguments().containsKey("key_tee_time_properties")) {
                    searchType = SearchType.TEETIME;
                    // If "teetime_reservation" is missing, the next line throws a
                    // NullPointerException, which the catch below logs, and teeTimeProperties is
                    // then never parsed.
                    this.teetimeReservationMemberSearch = (ReservationTeeTimeMemberSearch) getArguments().getSerializable("teetime_reservation");
                    this.teetimeReservationMemberSearch.setMemberId(getMemberId());
                    String propJson = getArguments().getString("key_tee_time_properties");
                    Gson gson = new Gson();
                    // Parses through the New Relic Gson instrumentation wrapper, which delegates
                    // to the given Gson instance.
                    this.teeTimeProperties = GsonInstrumentation.fromJson(gson,propJson, TeeTimeProperties.class);
                    // Optional flag; navigationFromBuddy stays false when the key is absent.
                    if (getArguments().containsKey("KEY_FROM"))
                        setNavigationFromBuddy(getArguments().getBoolean("KEY_FROM"));
                }
            }
        } catch (Exception e) {
            // A failure part way leaves whatever fields were set before it and the fragment
            // carries on.
            Utilities.log(KEY_PACKAGE, e.getMessage());
        }
    }


    @Override
    public void initPresenters() {
        try {
            presenter = new BuddiesSearchPOpsImpl(getMainActivity(), this, memberManager, selectedMemberIds, teeTimeProperties);
        } catch (Exception e) {
            Utilities.log(KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    protected void applyFragmentTheme() {
        super.applyFragmentTheme();
    }

    @Override
    public void getArgumentsData() {
    }

    @Override
    protected void setEventListeners() {
        super.setEventListeners();
        recyclerView2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires when scrolling comes to rest while the list cannot scroll further down, so
                // each settle at the bottom advances pageNumber by one and requests the next page;
                // an empty or short list that cannot scroll at all also triggers this on any
                // scroll gesture.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    // Only the member tab resets pageNumber to 0; a buddy query ignores it and
                    // always asks for page 0.
                    pageNumber++;
                    onRequestSearchQuery();
                }
            }
        });
        relBuddies.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // pageNumber is not reset here because the buddy path of onRequestSearchQuery
                    // does not use it.
                    memberSearchType = MemberSearchType.BUDDY;
                    presenter.manageTabs(memberSearchType, searchType);
                    recyclerAdapter2.clearList();
                    onRequestSearchQuery();
                } catch (Exception e) {
                    Utilities.log(KEY_PACKAGE, e.getMessage());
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
                    // Resetting before the query makes the member search start again from the
                    // first page instead of the page reached by scrolling.
                    pageNumber = 0;
                    onRequestSearchQuery();
                } catch (Exception e) {
                    Utilities.log(KEY_PACKAGE, e.getMessage());
                }
            }
        });
        relGuests.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    memberSearchType = MemberSearchType.GUEST;
                    presenter.manageTabs(memberSearchType, searchType);
                    // No query is sent because onRequestSearchQuery does nothing for the guest
                    // tab.
                    recyclerAdapter2.clearList();
                } catch (Exception e) {
                    Utilities.log(KEY_PACKAGE, e.getMessage());
                }
            }
        });
        btnAddBuddy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the roster with the same 21 or 32 codes that onRequestSearchQuery passes
                // to getBuddies for tee time and dining; any other search type does nothing.
                switch (searchType) {
                    case TEETIME:
                        replaceFragment(BuddiesRosterFragment.newInstance(21, 0));
                        break;
                    case DINNING:
                        replaceFragment(BuddiesRosterFragment.newInstance(32, 0));
                        break;
                }
            }
        });
        checkBoxSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                try {
                    // Hands the checked state and the shared selectedMemberIds list to the
                    // presenter; it also fires when showBuddies checks the box in code, because
                    // Android calls this listener on any change of checked state.
                    presenter.selectAll(b, selectedMemberIds);
                } catch (Exception e) {
                    Utilities.log(KEY_PACKAGE, e.getMessage());
                }
            }
        });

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
    public void showMemberTypes(String[] values) {
        // A null or empty array leaves the picker hidden. Otherwise the earlier choice is
        // preselected, e.g. picking the third type sets typeIndex 2 and the next opening calls
        // setValuesWithIndex(values, 2).
        if (values != null && values.length > 0) {
            nextGenPicker.setType(PICKER_SLOT_DURATIONS);
            if (typeIndex == 0) {
                nextGenPicker.setValues(values);
            } else {
                nextGenPicker.setValuesWithIndex(values, typeIndex);
            }
            nextGenPicker.showPicker();
        }

    }

    @Override
    protected void onRequestSearchQuery() {
        // Member searches send the request object for the current search type together with the
        // search text and page; buddy searches fetch the whole list when the text is null or empty
        // and filter locally otherwise; the guest tab sends nothing.
        switch (memberSearchType) {
            case MEMBER:
                switch (searchType) {
                    case TEETIME:
                        presenter.manageMemberSearch(searchType, teetimeReservationMemberSearch, getSearchText(), getPageNumber());
                        break;
                    case DINNING:
                        presenter.manageMemberSearch(searchType, diningReservationMemberSearch, getSearchText(), getPageNumber());
                        break;
                }
                break;
            case BUDDY:
                if (getSearchText() == null || getSearchText().isEmpty()) {
                    switch (searchType) {
                        case DINNING:
                            presenter.getBuddies(32, getMemberId(), 0);
                            break;
                        case TEETIME:
                            presenter.getBuddies(21, getMemberId(), 0);
                            break;
                    }
                } else {
                    presenter.getLocalBuddySearch(getSearchText());
                }
                break;
            case GUEST:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the buddy list whenever the fragment resumes while that tab is active.
        if (memberSearchType == MemberSearchType.BUDDY)
            onRequestSearchQuery();
    }

    @Override
    public void hideExternalGuestTab() {
        // Hides both the guest tab and its entry panel.
        try {
            relGuests.setVisibility(View.GONE);
            linAdditionalGuests.setVisibility(View.GONE);
        } catch (Exception e) {
            Utilities.log(KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void showExternalGuestTab() {
        try {
            // Switches to the guest entry panel and hides the result list, the search bar and the
            // add-buddy and add-guest rows.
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
        } catch (Exception e) {
            Utilities.log(KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void hideBuddyTab() {
        try {
            relBuddies.setVisibility(View.GONE);
        } catch (Exception e) {
            Utilities.log(KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void hideMemberTab() {
        try {
            relMembers.setVisibility(View.GONE);
        } catch (Exception e) {
            Utilities.log(KEY_PACKAGE, e.getMessage());
        }
    }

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
            Utilities.log(KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void showExternalTabForTeeTime() {
        try {
            // Uses the same layout as showExternalGuestTab, then adjusts the fields to
            // teeTimeProperties.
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
            // With null properties only the generic guest layout above is applied.
            if (teeTimeProperties != null) {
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
                // The type selector appears only with two or more guest types; with exactly one,
                // the default set below already covers the choice.
                if (teeTimeProperties.getGuestTypes() != null && teeTimeProperties.getGuestTypes().size() > 1) {
                    txtMemberType.setVisibility(View.VISIBLE);
                    txtMemberType.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presenter.getMemberTypes(teeTimeProperties.getGuestTypes());
                        }
                    });
                } else {
                    txtMemberType.setVisibility(View.GONE);
                }
                // The save-for-future row shows whenever the guest type list is non-null, even if
                // it is empty; its checkbox is copied into setExternalGuest.
                if (teeTimeProperties.getGuestTypes() == null) {
                    linForFutureUsage.setVisibility(View.GONE);
                } else {
                    linForFutureUsage.setVisibility(View.VISIBLE);
                    imgSaveForFuture.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            setExternalGuest = isChecked;
                        }
                    });
                }
                // Same condition as in showMembersTab; when it holds and at least one guest type
                // exists, the checkbox is forced on and disabled so the guest is always marked to
                // be saved.
                if (teeTimeProperties.isMemberOrGuestMandatoryForReservation()
                        || teeTimeProperties.getMakeEmptyRowsTBDorAdditionalGuestOnline() == makeEmptyRowsTBD
                        || teeTimeProperties.getMakeEmptyRowsTBDorAdditionalGuestOnline() == makeEmptyRowsEmpty) {
                    if (teeTimeProperties.getGuestTypes() != null && !teeTimeProperties.getGuestTypes().isEmpty()) {
                        linForFutureUsage.setVisibility(View.VISIBLE);
                        imgSaveForFuture.setChecked(true);
                        imgSaveForFuture.setEnabled(false);
                        setExternalGuest = true;
                    }
                }

                // Sets memberTypeId to the first guest type each time this runs; a later picker
                // choice replaces it through showPickerInfo.
                if (teeTimeProperties.getGuestTypes() != null && !teeTimeProperties.getGuestTypes().isEmpty()) {
                    memberTypeId = teeTimeProperties.getGuestTypes().get(0).getId();
                }
            }
        } catch (Exception e) {
            Utilities.log(KEY_PACKAGE, e.getMessage());
        }
    }


    public Site getSite() {
        return site;
    }

    public void setSite(Site site) {
        this.site = site;
    }

    @Override
    public void showMembers(ArrayList<Member> collection) {
        try {
            // removeSelf is applied to the results before they reach the adapter.
            removeSelf(collection);
            recyclerAdapter2.setMembers(collection);
            recyclerAdapter2.notifyDataSetChanged();
            // Member results show no checkboxes, unlike buddy results in showBuddies.
            recyclerAdapter2.setShowCheckBox(false);
            relSearch.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            try {
                // If logging throws, the second attempt logs again with the inherited KEY_PACKAGE.
                Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            } catch (Exception e1) {
                Utilities.log(KEY_PACKAGE, e1.getMessage());
            }
        }
    }

    @Override
    public void showMembersTab() {
        try {
            viewMembersTab.setVisibility(View.VISIBLE);
            viewGuests.setVisibility(View.GONE);
            viewBuddies.setVisibility(View.GONE);
            recyclerView2.setVisibility(View.VISIBLE);
            linAdditionalGuests.setVisibility(View.GONE);
            relAddBuddy.setVisibility(View.GONE);
            relBuddies.setVisibility(View.VISIBLE);
            // For tee time, the guest tab is hidden entirely when the mandatory or empty-row
            // condition holds but no guest type list exists; a tee-time search with null
            // teeTimeProperties throws here after the visibility changes above have already been
            // applied.
            if (searchType == SearchType.TEETIME) {
                if (teeTimeProperties.isMemberOrGuestMandatoryForReservation()
                        || teeTimeProperties.getMakeEmptyRowsTBDorAdditionalGuestOnline() == makeEmptyRowsTBD
                        || teeTimeProperties.getMakeEmptyRowsTBDorAdditionalGuestOnline() == makeEmptyRowsEmpty) {
                    if (teeTimeProperties.getGuestTypes() == null) {
                        hideExternalGuestTab();
                    } else {
                        relGuests.setVisibility(View.VISIBLE);
                    }
                } else {
                    relGuests.setVisibility(View.VISIBLE);
                    linForFutureUsage.setVisibility(View.GONE);
                }
            } else {
                relGuests.setVisibility(View.VISIBLE);
                linForFutureUsage.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            try {
                Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            } catch (Exception e1) {
                Utilities.log(KEY_PACKAGE, e1.getMessage());
            }
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the picker must exist and be attached to pickerGeneral before
        // showMembersTab sets the starting tab, because guest-type clicks later open it.
        linSegments.setVisibility(View.VISIBLE);
        nextGenPicker=new NextGenPicker(getActivity(),this, pickerGeneral);
        pickerGeneral.addView(nextGenPicker);
        showMembersTab();
    }

    /**
     * The screen's views take their own click listeners; nothing registers this one.
     */
    @Override
    public void onClick(View view) {
    }

    @Override
    public void refreshList() {
        try {
            recyclerAdapter2.notifyDataSetChanged();
        } catch (Exception e) {
            Utilities.log(KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void clearMembers() {
        try {
            recyclerAdapter2.clearList();
        } catch (Exception e) {
            Utilities.log(KEY_PACKAGE, e.getMessage());
        }
    }


    @Override
    public void updateInvitationList(ArrayList<Integer> ids) {
        try {
            // A null or empty list leaves the current invitationIds untouched; otherwise their
            // contents are replaced.
            if (ids != null && !ids.isEmpty()) {
                if (invitationIds != null) {
                    invitationIds.clear();
                } else
                    invitationIds = new ArrayList<>();
                invitationIds.addAll(ids);
            }
        } catch (Exception e) {
            Utilities.log(KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void showBuddies(ArrayList<Member> buddies) {
        try {
            // Buddies whose member id equals any invited id are marked selected; each buddy is
            // compared with every invitation id.
            if (invitationIds != null && !invitationIds.isEmpty() && buddies != null && !buddies.isEmpty()) {
                for (int i = 0; i < buddies.size(); i++) {
                    for (int j = 0; j < invitationIds.size(); j++) {
                        if (buddies.get(i).getMemberId().equals(invitationIds.get(j))) {
                            buddies.get(i).setSelected(true);
                        }
                    }
                }
                // Compares counts, not matches: 3 invitation ids and 3 buddies check select-all
                // even if only some ids matched, and checking it fires the listener that calls
                // presenter.selectAll(true, ...).
                if (invitationIds.size() == buddies.size()) {
                    checkBoxSelectAll.setChecked(true);
                }
            }
            // The list is updated whether or not any buddy was marked, and buddy rows always show
            // checkboxes.
            relSearch.setVisibility(View.VISIBLE);
            recyclerAdapter2.setMembers(buddies);
            recyclerAdapter2.notifyDataSetChanged();
            recyclerAdapter2.setShowCheckBox(true);
        } catch (Exception e) {
            Utilities.log(KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void onClickListener(int position, String date, int tag) {
        // Clicks and value changes from the picker are handled the same way.
        showPickerInfo(position, date, tag);
    }

    @Override
    public void onHidePicker(int resourceId) {

    }

    @Override
    public void onShowPicker(int resourceId) {

    }

    @Override
    public void onValueChangedListener(int position, String date, int tag) {
        showPickerInfo(position, date, tag);
    }

    /**
     * Shows the guest type chosen in the picker and stores its index and id.
     */
    public void showPickerInfo(int position, String date, int tag) {
        // Only the guest-type picker tag is handled; a null label leaves the previous choice in
        // place.
        switch (tag) {
            case PICKER_SLOT_DURATIONS:
                if (date != null) {
                    txtMemberType.setText(date);
                    this.typeIndex = position;
                    // position is used as an index into guestTypes, so the picker values must be
                    // listed in that list's order.
                    this.memberTypeId = teeTimeProperties.getGuestTypes().get(position).getId();
                }
                break;
        }
    }

    @Override
    public void showMessage(String message) {
        showInfoDialog(message);
    }

    public boolean isNavigationFromBuddy() {
        return navigationFromBuddy;
    }

    public void setNavigationFromBuddy(boolean navigationFromBuddy) {
        this.navigationFromBuddy = navigationFromBuddy;
    }

    /**
     * Only sets the flag; the fragment is popped in the next onPause.
     */
    public void goBack() {
        setGoBack(true);
    }


    public boolean isGoBack() {
        return goBack;
    }

    public void setGoBack(boolean goBack) {
        this.goBack = goBack;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Calling onBackPressed on pause applies a goBack request made while the fragment was
        // still showing.
        if (isGoBack()) {
            onBackPressed();
        }
    }
}
