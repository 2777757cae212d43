/*
 * Presenter for a member and buddy search screen: it fills request objects, hands them to
 * MemberManager with an OnFetchData callback, and pushes results to the BuddiesSearchVperations
 * view. The members field is the state every path shares: getBuddies replaces it with a flattened
 * buddy list, the dining and tee-time searches append pages to it through handleMembers,
 * getLocalBuddySearch filters it by name, and selectAll marks entries in it. The selection flag
 * remembers the last select-all choice so it is reapplied whenever buddies are loaded or filtered.
 * Each public method wraps its body in a try block whose catch logs the message, except selectAll,
 * whose catch discards it.
 */
package com.normevo.ccreakta.fragments.search;

import android.content.Context;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.dining.model.DiningReservationMemberSearch;
import com.normevo.ccreakta.dao.member.MemberManager;
import com.normevo.ccreakta.dao.teetime.ReservationTeeTimeMemberSearchMultiReservation;
import com.normevo.ccreakta.dao.teetime.TeeTimeProperties;
import com.normevo.ccreakta.fragments.MemberSearchFragment;
import com.normevo.ccreakta.model.chat.BuddiesRequestForReservation;
import com.normevo.ccreakta.model.chat.BuddyTags;
import com.normevo.ccreakta.model.chat.ModuleBuddiesSearch;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

public class BuddiesSearchPOpsImpl  implements BuddiesSearchPOps
{

    /**
     * View that receives every result; this class produces no output except through it.
     */
    BuddiesSearchVperations vperations;
    MemberManager memberManager;
    Context context;
    /**
     * Shared list of loaded members: null until the first load arrives, then replaced by
     * getBuddies or appended to by handleMembers.
     */
    private ArrayList<Member> members;
    /**
     * Ids that select-all skips; the constructor keeps the caller's list object itself, so later
     * changes the caller makes to it are seen here.
     */
    private final ArrayList<Integer> memberIds;
    /**
     * Last select-all state, reused when buddies are loaded or filtered.
     */
    private boolean selection;
    /**
     * Tee-time settings, which may be null; only getBuddies reads them, to decide on automatic
     * select-all.
     */
    private TeeTimeProperties teeTimeProperties;

    public BuddiesSearchPOpsImpl(Context context, BuddiesSearchVperations vperations, MemberManager memberManager, ArrayList<Integer> memberIds, TeeTimeProperties teeTimeProperties) {
        this.context=context;this.vperations=vperations; this.memberManager=memberManager;this.memberIds=memberIds;this.teeTimeProperties=teeTimeProperties;
    }
    /**
     * Flattens the three buddy groups into one list in a fixed priority order: buddies matching
     * both module and type, then module-only matches, then the rest. Null or empty groups are
     * skipped, so a result with no buddies gives an empty list; null comes back only when an
     * exception is caught.
     */
    private ArrayList<Member> getBuddiesFromSearch(ModuleBuddiesSearch instance)
    {
        try {
            ArrayList<Member>buddies = new ArrayList<>();
            if(instance.getModuleAndTypeMatchingBuddies()!=null && !instance.getModuleAndTypeMatchingBuddies().isEmpty())
            {
                buddies.addAll(instance.getModuleAndTypeMatchingBuddies());
            }
            if(instance.getModuleMatchingBuddies()!=null && !instance.getModuleMatchingBuddies().isEmpty())
            {
                buddies.addAll(instance.getModuleMatchingBuddies());
            }
            if(instance.getOtherBuddies()!=null && !instance.getOtherBuddies().isEmpty())
            {
                buddies.addAll(instance.getOtherBuddies());
            }
            return buddies;
        }
        catch (Exception ex)
        {Utilities.log(Constants.KEY_PACKAGE,ex.getMessage());}
        return null;
    }

    /**
     * Appends a fetched page to the shared members list, creating the list on first use, and shows
     * the whole accumulated list rather than just the new page; a null page clears the view
     * instead. Example: a 20-member first page followed by a 20-member second page leaves 40
     * members on screen.
     */
    private void handleMembers(ArrayList<Member> members1)
    {
        if(members1!=null)
        {
            if(members==null)
                members=new ArrayList<>();
                members.addAll(members1);
                vperations.showMembers(members);
        }
        else
        {
            vperations.clearMembers();
        }
    }

    /**
     * Loads buddies for a reservation and, unlike the paged searches, replaces the shared members
     * list instead of appending to it. An invalid response leaves the view as it is, while a valid
     * but null payload clears it.
     */
    @Override
    public void getBuddies(int reservationId, int memberId, int numberOfSlots) {
        try {
            BuddiesRequestForReservation requestForReservation = new BuddiesRequestForReservation(memberId,reservationId,numberOfSlots);
            OnFetchData onFetchData = new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    if (response.isValid())
                    {
                        ModuleBuddiesSearch moduleBuddiesSearch = (ModuleBuddiesSearch) response.getResponse();
                        if(moduleBuddiesSearch!=null) {
                            members = getBuddiesFromSearch(moduleBuddiesSearch);
                            if (members != null) {
                                // Select-all is switched on automatically only when the empty-rows
                                // setting is 2, inviting buddies is allowed and no member or guest
                                // is required; nothing here turns it off again, and the check on
                                // selection makes repeated loads a no-op.
                                if(teeTimeProperties!=null && teeTimeProperties.getMakeEmptyRowsTBDorAdditionalGuestOnline() ==2 &&
                                        teeTimeProperties.getAllowedInviteBuddies()==1 && !teeTimeProperties.isMemberOrGuestMandatoryForReservation() && !selection){
                                    selection=true;
                                }
                                // Reapplies the remembered selection to the freshly loaded list
                                // before showing it, so the checkboxes and the invitation list
                                // match that choice.
                                selectAll(selection,memberIds);
                                vperations.showBuddies(members);
                            }
                        }
                        else
                        {
                            vperations.clearMembers();
                        }
                    }
                }
            };
            memberManager.getBuddiesForReservation(requestForReservation,onFetchData);

        }
        catch (Exception ex)
        {Utilities.log(Constants.KEY_PACKAGE,ex.getMessage());}
    }

    /**
     * Runs an unpaged dining member search. The query is written into the caller's request object,
     * which keeps it afterwards, and results are appended through handleMembers without clearing
     * earlier ones; a response that is invalid or not a List is ignored.
     */
    @Override
    public void getDiningMembers(DiningReservationMemberSearch reservationMemberSearch, String query) {
        try {
            reservationMemberSearch.setQuery(query);
            OnFetchData onFetchData = new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    if (response.isValid()) {
                        if (response.getResponse() != null && response.getResponse() instanceof List) {
                            ArrayList<Member> members = (ArrayList<Member>) response.getResponse();
                            handleMembers(members);
                        }
                    }
                }
            };
            memberManager.loadMembersForDiningReservation(reservationMemberSearch, onFetchData);
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }


    /**
     * Filters the already loaded members in memory, with no server call, by case-insensitive
     * substring on the trimmed display name: the query " ann" matches "Joanne Lee". A null or
     * empty query, or no loaded members, does nothing, so the view keeps whatever it shows.
     */
    @Override
    public void getLocalBuddySearch(String query) {
        try{
            ArrayList<Member>responseMembers = new ArrayList<>();
            if(query!=null && !query.isEmpty() && members!=null && !members.isEmpty())
            {
                for(Member currnt:members)
                {
                    if(currnt.getDisplayName().trim().toLowerCase().contains(query.trim().toLowerCase()))
                    {
                        responseMembers.add(currnt);
                    }
                }
                if(!responseMembers.isEmpty())
                {
                    // selectAll runs over the full members list, not only the matches, so the
                    // invitation list it reports still covers every loaded member outside
                    // memberIds.
                    selectAll(selection,memberIds);
                    vperations.showBuddies(responseMembers);
                }
                else
                {
                    // No match clears the view, but members itself is untouched, so a later query
                    // still searches the full list.
                    vperations.clearMembers();
                }
            }
        }
        catch (Exception ex)
        {Utilities.log(Constants.KEY_PACKAGE,ex.getMessage());}
    }

    /**
     * Turns the tags into their names in the same order for the view; a null or empty list passes
     * null so the view can show no types.
     */
    @Override
    public void getMemberTypes(ArrayList<BuddyTags> memberTypes)
    {
        try {
            if(memberTypes!=null&&  !memberTypes.isEmpty())
            {
                String[] types=new String[memberTypes.size()];
                for(int i=0;i<memberTypes.size();i++){
                    types[i]=memberTypes.get(i).getName();
                }
                vperations.showMemberTypes(types);
            }
            else
            {
                vperations.showMemberTypes(null);
            }
        }
        catch (Exception ex)
        {Utilities.log(Constants.KEY_PACKAGE,ex.getMessage());}
    }

    /**
     * Runs a paged server search for the dining or tee-time screen, choosing the path from search
     * and writing the query and page number into searchRequest first; if the request's runtime
     * type does not match, nothing is sent. Example: query "sm", page 0 with 10 results empties
     * the list and shows 10; page 1 with 10 more shows 20.
     */
    @Override
    public void manageMemberSearch(MemberSearchFragment.SearchType search,Object searchRequest, String query, int pageNumber)
    {
        try {
            switch (search)
            {
                case DINNING:
                    try
                    {
                        if(searchRequest instanceof DiningReservationMemberSearch)
                        {
                            DiningReservationMemberSearch reservationMemberSearch_ = (DiningReservationMemberSearch) searchRequest;
                            reservationMemberSearch_.setQuery(query);
                            reservationMemberSearch_.setPageNumber(pageNumber);
                            OnFetchData onFetchData = new OnFetchData() {
                                @Override
                                public void receivedData(Response response) {
                                    if (response.isValid()) {
                                        // The first page of a non-empty query drops earlier results
                                        // so they are not mixed with new matches; later pages and an
                                        // empty query keep them, so paging keeps appending.
                                        if(!query.isEmpty() && pageNumber==0 && members!=null && !members.isEmpty())
                                        {
                                            members.clear();
                                        }
                                        if (response.getResponse() != null && response.getResponse() instanceof List) {
                                            // This local shadows the members field; handleMembers
                                            // copies its contents into the field.
                                            ArrayList<Member> members = (ArrayList<Member>) response.getResponse();
                                            handleMembers(members);
                                        }
                                    }
                                }
                            };
                            memberManager.loadMembersForDiningReservation(reservationMemberSearch_,onFetchData);
                        }
                    }
                    catch (Exception ex)
                    {Utilities.log(Constants.KEY_PACKAGE,ex.getMessage());}
                    break;
                // There is no inner try here, so a failure while building this request reaches the
                // outer catch.
                case TEETIME:
                    if(searchRequest instanceof ReservationTeeTimeMemberSearchMultiReservation)
                    {
                        ReservationTeeTimeMemberSearchMultiReservation teeTimeMemberSearch1 = (ReservationTeeTimeMemberSearchMultiReservation) searchRequest;
                        teeTimeMemberSearch1.setQuery(query);
                        teeTimeMemberSearch1.setPageNumber(pageNumber);
                        OnFetchData onFetchData = new OnFetchData() {
                            @Override
                            public void receivedData(Response response) {
                                if (response.isValid()) {
                                    // Same rule as the dining case: the first page of a search
                                    // query resets the list, later pages and an empty query page
                                    // onto it.
                                    if(!query.isEmpty() && pageNumber==0 && members!=null && !members.isEmpty())
                                    {
                                        members.clear();
                                    }
                                    if (response.getResponse() != null && response.getResponse() instanceof List) {
                                        ArrayList<Member> members = (ArrayList<Member>) response.getResponse();

                                        handleMembers(members);
                                    }
                                }
                            }
                        };
                        memberManager.loadMembersForTeeTimeReservation(teeTimeMemberSearch1,onFetchData);
                        }
                    break;
            }
        }
        catch (Exception ex)
        {Utilities.log(Constants.KEY_PACKAGE,ex.getMessage());}
    }

    /**
     * Shows one tab per search type: MEMBER and BUDDY pick their tab directly, while GUEST depends
     * on the screen and uses the dining external guest tab or the tee-time one.
     */
    @Override
    public void manageTabs(MemberSearchFragment.MemberSearchType memberSearchType, MemberSearchFragment.SearchType searchType) {

        try {
            switch (memberSearchType)
            {
                case MEMBER:
                    vperations.showMembersTab();;

                    break;
                case GUEST:
                    switch (searchType)
                    {
                        case DINNING:
                                vperations.showExternalGuestTab();

                            break;
                        case TEETIME:
                                vperations.showExternalTabForTeeTime();
                                break;
                    }
                    break;
                case BUDDY:
                vperations.showBuddyTab();
                break;
            }
        }
        catch (Exception ex)
        {
            Utilities.log(Constants.KEY_PACKAGE,ex.getMessage());
        }
    }

    /**
     * Sets or clears the selected flag on every loaded member whose id is not in memberIds and
     * reports the ids just selected as the invitation list; members in memberIds keep their flag
     * and are never reported. Example: loaded ids 5, 7 and 9 with memberIds [7] give [5, 9] when
     * check is true and an empty list when it is false.
     */
    @Override
    public void selectAll(boolean check,ArrayList<Integer> memberIds) {
        try {
            // Stored first so getBuddies and getLocalBuddySearch reapply this choice later, even
            // when no members are loaded yet.
            selection=check;
            ArrayList<Integer> invitationList = new ArrayList<>();
            if(members!=null)
            {
                for(Member member:members)
                {
                    if(memberIds.contains(member.getMemberId())) {
                        continue;
                    }
                    member.setSelected(check);
                    if(check)
                    {
                        invitationList.add(member.getMemberId());
                    }
                }
            }
            // The view is refreshed and given the list even when members is null, in which case
            // the list is empty.
            vperations.refreshList();
            vperations.updateInvitationList(invitationList);
        }
        catch (Exception ex){}
    }


}
