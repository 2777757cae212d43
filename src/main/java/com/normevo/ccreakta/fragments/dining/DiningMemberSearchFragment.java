/*
 * Member search for dining reservations, built on MemberSearchFragment. onCreate sets the search
 * type and, if arguments carry "dining_ste", parses that JSON into a Site and copies its site id
 * into the shared request object. onViewCreated hides two inherited views. Each
 * onRequestSearchQuery writes the current text and page into that request and asks memberManager
 * for results. The callback resets the accumulated members on page 0, otherwise appends, then
 * hands the list to recyclerAdapter2.
 */
package com.normevo.ccreakta.fragments.dining;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.dining.model.DiningReservationMemberSearch;
import com.normevo.ccreakta.dao.spa.Site;
import com.normevo.ccreakta.fragments.MemberSearchFragment;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class DiningMemberSearchFragment extends MemberSearchFragment {

    public Site getSite() {
        return site;
    }

    public void setSite(Site site) {
        this.site = site;
    }

    private Site site;
    /**
     * One request object reused for every query, so the site id set in onCreate carries over to
     * each page and each new search.
     */
    private DiningReservationMemberSearch diningReservationMemberSearch=new DiningReservationMemberSearch("",20);
    /**
     * Results accumulated across pages; the same instance is handed to the adapter.
     */
    ArrayList<Member> members=new ArrayList<Member>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchType=SearchType.DINNING;
        try{
            if(getArguments().containsKey("dining_ste")){
                String ste=getArguments().getString("dining_ste");
                // Both branches parse the same JSON into a Site: a plain Gson goes through
                // GsonInstrumentation.fromJson, and any other gson object is called directly.
                setSite(!(gson instanceof Gson) ? gson.fromJson(ste,Site.class) : GsonInstrumentation.fromJson(gson,ste,Site.class));
                diningReservationMemberSearch.setSiteId(getSite().getSiteId());
            }
        }
        catch (Exception ex){
            Utilities.log(Constants.KEY_PACKAGE,ex.getMessage());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Failures hiding these inherited views are logged rather than thrown, so the screen
            // still loads.
            btnAddGuestNew.setVisibility(View.GONE);
            linForFutureUsage.setVisibility(View.GONE);
        }
        catch (Exception ex){
            Utilities.log(Constants.KEY_PACKAGE,ex.getMessage());
        }
    }

    @Override
    protected void onRequestSearchQuery(){
        // Text and page are read from the superclass on every request, overwriting the previous
        // values in the shared request.
        diningReservationMemberSearch.setQuery(getSearchText());
        diningReservationMemberSearch.setPageNumber(getPageNumber());
        memberManager.loadMembersForDiningReservation(diningReservationMemberSearch, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // An invalid response changes nothing, so the list keeps what it showed before.
                if(response.isValid()){
                    // The first page clears earlier results so that a new search replaces them.
                    // A further page is appended to what is already shown.
                    if (diningReservationMemberSearch.getPageNumber() == 0) {
                        if (members != null && !members.isEmpty()) {
                            members.clear();
                        }
                    }
                    if (response.getResponse() != null && response.getResponse() instanceof List) {
                        ArrayList<Member> list = (ArrayList) response.getResponse();
                        if (list !=null) {
                            members.addAll(list);
                            // removeSelf runs over the whole accumulated list after each append,
                            // not just the new page.
                            removeSelf(members);

                            // The adapter receives the same list instance, then a full refresh
                            // redraws every row.
                            recyclerAdapter2.setMembers(members);
                            recyclerAdapter2.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

}
