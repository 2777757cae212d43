/*
 * Adapts the member search screen for activity reservations. onCreate decodes JSON arguments into
 * activity properties and a search request. onViewCreated hides guest controls according to the
 * new-guest member type and marks the first selected member as the undeletable parent. Each search
 * writes the query and page into that request, loads members through the member manager, then
 * replaces or extends the results and keeps the parent undeletable. A goBack flag, once set, makes
 * the next pause call onBackPressed.
 */
package com.normevo.ccreakta.fragments.activities;

import android.os.Bundle;
import android.view.View;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.activities.ActivityProperties;
import com.normevo.ccreakta.dao.activities.ReservationActivitiesMemberSearchRequest;
import com.normevo.ccreakta.fragments.MemberSearchFragment;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class ActivityMemberSearchFragment extends MemberSearchFragment {


    /**
     * Parsed from the key_activities_properties argument in onCreate; stays null when that
     * argument is absent.
     */
    private ActivityProperties properties;

    public ActivityProperties getProperties() {
        return properties;
    }

    /**
     * Only arms the flag; the back navigation itself happens in onPause.
     */
    public void goBack()
    {
        goBack=true;
    }

    public boolean isGoBack() {
        return goBack;
    }

    public void setGoBack(boolean goBack) {
        this.goBack = goBack;
    }

    private boolean goBack=false;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try
        {
            // A positive member type for new guests hides the email field and the new-guest
            // button; zero, a negative value or missing properties hide the additional-guests
            // block instead.
            if(getProperties()!=null && getProperties().getMemberTypeForNewGuest() > 0)
            {
                edtTextGuestEmail.setVisibility(View.GONE);
                btnAddGuestNew.setVisibility(View.GONE);
            }
            else
            {
                linAdditionalGuests.setVisibility(View.GONE);
            }
            // Runs after either branch; an exception from any view call is only logged and skips
            // the remaining hides.
            linForFutureUsage.setVisibility(View.GONE);
        }catch (Exception ex)
        {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }

        // Runs after the try, so it happens even when hiding views failed; it reads
        // recyclerAdapter1's member list.
        markDeleteable(recyclerAdapter1.getMembers());
    }

    private ReservationActivitiesMemberSearchRequest reservationActivitiesMemberSearchRequest;
    /**
     * Member id of the first selected member, set by markDeleteable; search results with this id
     * are made undeletable, while zero turns that check off.
     */
    private int memberIdOfParentMember;

    // The first selected member is the parent member and cannot be removed
    private void markDeleteable(ArrayList<Member> members)
    {
        try
        {
            if(members!=null && !members.isEmpty())
            {
                members.get(0).setDeleteAble(false);
                setMemberIdOfParentMember(members.get(0).getMemberId());
                if(properties.isAllowDependentsWithoutOwner())
                {
                    members.get(0).setDeleteAble(false);
                }
            }
        }catch (Exception ex)
        {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.searchType= SearchType.ACTIVITY;
        if(getArguments()!=null)
        {
            if(getArguments().containsKey("key_activities_properties"))
            {
                String strProperties=getArguments().getString("key_activities_properties");
                // Both arguments are JSON strings decoded with gson; activityProperties receives
                // the same object, so code reading that field sees these properties too.
                setProperties(gson.fromJson(strProperties,ActivityProperties.class));
                activityProperties=getProperties();
            }

            if(getArguments().containsKey("activities_member_search_request"))
            {
                String strProperties=getArguments().getString("activities_member_search_request");
                reservationActivitiesMemberSearchRequest=gson.fromJson(strProperties,ReservationActivitiesMemberSearchRequest.class);
            }
        }
    }


    @Override
    protected void addSelectedMember(Member member) {
        try
        {
            // Members added through the bottom entry are treated as new guests: they get the
            // new-guest member type from properties and the id -1 before the base class adds them.
            if(addFromBotton)
            {
                member.setMemberTypeId(properties.getMemberTypeForNewGuest());
                member.setMemberId(-1);
            }
            // If anything above throws, the exception is only logged and the member is not added.
            super.addSelectedMember(member);
        }catch (Exception ex)
        {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    @Override
    protected void onRequestSearchQuery() {
        // The shared request object is updated in place before each call, so the callback below
        // reads the same page number that was sent.
        reservationActivitiesMemberSearchRequest.getResActivitiesMemberSearch().setQuery(getSearchText());
        reservationActivitiesMemberSearchRequest.getResActivitiesMemberSearch().setPageNumber(getPageNumber());
        memberManager.loadMembersForActivityReservation(reservationActivitiesMemberSearchRequest, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                if(response.isValid())
                {
                    // The first page of a search replaces the list; a further page adds its
                    // results to the existing members.
                    if(reservationActivitiesMemberSearchRequest.getResActivitiesMemberSearch().getPageNumber()==0)
                    {
                        if(members!=null && !members.isEmpty())
                        {
                            members.clear();
                            recyclerAdapter2.notifyDataSetChanged();
                        }
                    }

                    if(response.getResponse()!=null && response.getResponse() instanceof List)
                    {
                        ArrayList<Member> result = (ArrayList)response.getResponse();
                        if(result!=null)
                        {
                            members.addAll(result);
                            if(members!=null && !members.isEmpty())
                            {
                                // Example: with parent id 42, a result row with id 42 is set
                                // undeletable on every page, so it cannot be removed from the
                                // results.
                                if(getMemberIdOfParentMember()>0)
                                {
                                    for(Member m:members)
                                    {
                                        if(m.getMemberId()==getMemberIdOfParentMember())
                                        {
                                            m.setDeleteAble(false);
                                        }
                                    }
                                }
                                // The adapter is given the same list object after the new rows are
                                // added, then redraws.
                                recyclerAdapter2.setMembers(members);
                                recyclerAdapter2.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        });
    }

    public int getMemberIdOfParentMember() {
        return memberIdOfParentMember;
    }

    public void setMemberIdOfParentMember(int memberIdOfParentMember) {
        this.memberIdOfParentMember = memberIdOfParentMember;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Example: after goBack(), the next onPause calls onBackPressed; the flag is not reset
        // here, so every later pause does the same until setGoBack(false).
        if(isGoBack())
            onBackPressed();
    }

    public void setProperties(ActivityProperties properties) {
        this.properties = properties;
    }
}
