/*
 * Runs a member search for picking buddies in a tee-time reservation, built on
 * MemberSearchFragment. onCreate takes a serialized search request and JSON tee-time properties
 * from the arguments. Each query copies the current text, member id and page into that request and
 * sends it through memberManager. The returned members, minus the TBD entry, are then put into
 * recyclerAdapter2. Setting goBack makes the next onPause call onBackPressed.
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

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class TeeTimeBuddiesSearchFragment extends MemberSearchFragment {

    private ReservationTeeTimeMemberSearch teetimeReservationMemberSearch;
    private boolean goBack;
    TeeTimeProperties teeTimeProperties;


    /**
     * Marks every current member as selected, but only when the properties allow inviting buddies
     * with the value 1. When no properties were parsed, it does nothing.
     */
    private void manageBuddies(){

        if (teeTimeProperties != null && teeTimeProperties.getAllowedInviteBuddies() == 1) {

            for (int i = 0; i < members.size(); i++) {
                addSelectedMember(members.get(i));
            }

        }

    }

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


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchType = SearchType.TEETIME;

        if (getArguments() != null) {
            // Both values come from the arguments bundle; without arguments the search request
            // stays null, and onRequestSearchQuery calls its setters directly.
            teetimeReservationMemberSearch = (ReservationTeeTimeMemberSearch) getArguments().getSerializable("teetime_reservation");
            String json = getArguments().getString("key_tee_time_properties");
            Gson g = new Gson();
            // Gson turns the JSON string into properties, and a missing string gives null here.
            teeTimeProperties = g.fromJson(json, TeeTimeProperties.class);
        }



    }



    @Override
    public void onPause() {
        super.onPause();
        // The flag is only read here, so goBack takes effect on the next pause rather than at
        // once.
        if (isGoBack()) {
            onBackPressed();
        }
    }

    @Override
    protected void onRequestSearchQuery() {
        teetimeReservationMemberSearch.setQuery(getSearchText());
        teetimeReservationMemberSearch.setMemberId(getMemberId());
        teetimeReservationMemberSearch.setPageNumber(getPageNumber());
        memberManager.loadMembersForTeeTimeReservationBuddy(teetimeReservationMemberSearch, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                if (response.isValid()) {
                    if (response.getResponse() != null && response.getResponse() instanceof List) {
                        ArrayList<Member> tempList = (ArrayList<Member>) response.getResponse();
                        if (tempList != null) {
                            // Each response replaces members as a whole, so page results do not
                            // accumulate in this fragment.
                            members = tempList;
                            if (members != null && !members.isEmpty()) {
                                // Drop the TBD placeholder entry from the buddy results
                                for(Member member : members){
                                    // The removal inside the for-each is followed by break, which
                                    // ends the iteration before the iterator can see the change.
                                    // Only the first TBD entry is removed.
                                    if(member.getMemberId().intValue() == Constants.TBD_ID){
                                        members.remove(member);
                                        break;
                                    }
                                }
                                recyclerAdapter2.setMembers(members);
                                recyclerAdapter2.notifyDataSetChanged();
                            } else {
                                // An empty result clears the adapter, while an invalid response or
                                // a non-list payload leaves the previous list on screen.
                                recyclerAdapter2.clearList();
                            }
                        }

                    }
                }
            }
        });
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Segments and additional guests stay hidden, leaving only the search list.
        linSegments.setVisibility(View.GONE);

        linAdditionalGuests.setVisibility(View.GONE);
    }

    public void setGoBack(boolean goBack) {
        this.goBack = goBack;
    }
}
