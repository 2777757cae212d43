/*
 * Runs the member search used when adding players to a tee-time reservation, with two modes
 * switched by the relMembers and relBuddies tabs. onCreate reads the serialized search request,
 * sets its member id, and parses the tee-time properties JSON and the optional KEY_FROM flag from
 * the arguments. Each query goes to memberManager. MEMBER mode pages through results, clearing
 * members on page 0 and appending later pages, while BUDDY mode replaces members with the returned
 * list. Tab clicks change the mode, reset the adapter and start a new query, and onViewCreated
 * decides which tabs show.
 */
package com.normevo.ccreakta.fragments.teetime;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.teetime.ReservationTeeTimeMemberSearch;
import com.normevo.ccreakta.dao.teetime.TeeTimeProperties;
import com.normevo.ccreakta.fragments.MemberSearchFragment;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class TeeTimeMemberSearchFragment extends MemberSearchFragment {

    private ReservationTeeTimeMemberSearch teetimeReservationMemberSearch;
    /**
     * Holds the current mode, set to MEMBER in onCreate and changed only by the tab click
     * listeners; onRequestSearchQuery branches on it.
     */
    TeeTimeMemberSearchFragment.MemberSearchType memberSearchType;
    /**
     * goBack defers a back navigation to the next onPause. navigationFromBuddy, taken from the
     * KEY_FROM argument, hides the buddies tab.
     */
    private boolean goBack, navigationFromBuddy;
    private TeeTimeProperties teeTimeProperties;

    @Override
    protected void applyFragmentTheme() {
        super.applyFragmentTheme();
    }

    public void goBack() {
        setGoBack(true);
    }

    public boolean isGoBack() {
        return goBack;
    }

    public boolean isNavigationFromBuddy() {
        return navigationFromBuddy;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchType = SearchType.TEETIME;
        memberSearchType = TeeTimeMemberSearchFragment.MemberSearchType.MEMBER;

        if (getArguments() != null) {
            teetimeReservationMemberSearch = (ReservationTeeTimeMemberSearch) getArguments().getSerializable("teetime_reservation");
            // The member id is set once here, and later queries do not set it again.
            teetimeReservationMemberSearch.setMemberId(getMemberId());
            String json = getArguments().getString("key_tee_time_properties");
            Gson g = new Gson();
            teeTimeProperties = g.fromJson(json, TeeTimeProperties.class);

            // The containsKey check leaves navigationFromBuddy false when KEY_FROM is absent.
            if(getArguments().containsKey("KEY_FROM")){
                setNavigationFromBuddy(getArguments().getBoolean("KEY_FROM"));
            }

        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (isGoBack()) {
            onBackPressed();
        }
    }

    @Override
    protected void onRequestSearchQuery() {
        switch (memberSearchType) {
            case BUDDY:
                // hideLoader is the first step of the callback, so the loader is dismissed whether
                // or not the response is valid.
                showLoader();
                // Only the query text is updated for buddies, and the page number from an earlier
                // member search is sent unchanged.
                teetimeReservationMemberSearch.setQuery(getSearchText());
                memberManager.loadMembersForTeeTimeReservationBuddy(teetimeReservationMemberSearch, new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        hideLoader();
                        if (response.isValid()) {
                            // The buddy result replaces members directly, and a null payload falls
                            // through to clearList.
                            members = (ArrayList<Member>) response.getResponse();
                            if (members != null && !members.isEmpty()) {
                                recyclerAdapter2.setMembers(members);
                                recyclerAdapter2.notifyDataSetChanged();
                            } else {
                                recyclerAdapter2.clearList();
                            }
                        }
                    }
                });
                break;
            case MEMBER:
                showLoader();
                teetimeReservationMemberSearch.setQuery(getSearchText());
                // Page 0 starts a fresh list. Any higher page, for example 2 after pages 0 and 1,
                // is appended behind the rows already in members.
                teetimeReservationMemberSearch.setPageNumber(getPageNumber());

                memberManager.loadMembersForTeeTimeReservation(teetimeReservationMemberSearch, new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        hideLoader();
                        if (response.isValid()) {

                            // A first page replaces the list; a further page appends to it
                            if (teetimeReservationMemberSearch.getPageNumber() == 0) {
                                // This depends on members being non-null, which holds because the
                                // base class is expected to provide the list.
                                members.clear();
                            }

                            // A null or non-list payload skips the adapter update entirely.
                            if (response.getResponse() != null && response.getResponse() instanceof List) {
                                ArrayList<Member> tempList = (ArrayList<Member>) response.getResponse();
                                if (tempList != null) {
                                    members.addAll(tempList);

                                    // members holds every page loaded so far, so the whole
                                    // accumulated list is handed to the adapter each time, not
                                    // just the new page.
                                    if (members != null && !members.isEmpty()) {
                                        recyclerAdapter2.setMembers(members);
                                        recyclerAdapter2.notifyDataSetChanged();
                                    } else {
                                        recyclerAdapter2.clearList();
                                    }
                                }

                            }
                        }
                    }
                });


                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The default layout shows the segments, the members tab marker and the buddies tab, and
        // hides the buddies marker and the add-guest button.
        linSegments.setVisibility(View.VISIBLE);
        viewMembersTab.setVisibility(View.VISIBLE);
        viewBuddies.setVisibility(View.GONE);
        relBuddies.setVisibility(View.VISIBLE);

        btnAddGuestNew.setVisibility(View.GONE);

        // When the screen was opened from the buddy flow, the buddies tab is hidden, so only
        // member search can be reached.
        if(isNavigationFromBuddy()){
            relBuddies.setVisibility(View.GONE);
            viewBuddies.setVisibility(View.GONE);
        }

    }

    public void setGoBack(boolean goBack) {
        this.goBack = goBack;
    }

    @Override
    protected void setEventListeners() {
        super.setEventListeners();
        relBuddies.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Switching to buddies hides additional guests and clears the adapter before
                    // querying, so the old member rows vanish even if the buddy request returns
                    // nothing valid.
                    memberSearchType = TeeTimeMemberSearchFragment.MemberSearchType.BUDDY;

                    viewMembersTab.setVisibility(View.GONE);
                    viewBuddies.setVisibility(View.VISIBLE);

                    linAdditionalGuests.setVisibility(View.GONE);

                    recyclerAdapter2.clearList();
                    onRequestSearchQuery();

                } catch (Exception ex) {
                    // Exceptions during the switch are only logged with their message, and the
                    // views keep whatever state they had reached.
                    Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
                }
            }
        });


        relMembers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    linAdditionalGuests.setVisibility(View.VISIBLE);
                    memberSearchType = TeeTimeMemberSearchFragment.MemberSearchType.MEMBER;
                    viewMembersTab.setVisibility(View.VISIBLE);
                    viewBuddies.setVisibility(View.GONE);
                    recyclerAdapter2.clearList();
                    // A fresh list keeps buddy rows out of the member results even when the page
                    // number is above 0, because that path appends without clearing.
                    members = new ArrayList<>();
                    onRequestSearchQuery();
                } catch (Exception ex) {
                    Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
                }

            }
        });
    }

    public void setNavigationFromBuddy(boolean navigationFromBuddy) {
        this.navigationFromBuddy = navigationFromBuddy;
    }

    /**
     * Modes of onRequestSearchQuery: MEMBER pages through reservation members, and BUDDY loads
     * buddies in a single call.
     */
    public enum MemberSearchType {
        MEMBER, BUDDY
    }
}
