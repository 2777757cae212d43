/*
 * Presenter for tee-time buddy and member search that sends requests through MemberManager and
 * TeeTimeManager and pushes each result into a BuddySearchVOps from the response callback. The
 * members field is the shared state: getBuddies and manageMemberSearch replace it with the latest
 * result, and getLocalBuddySearch filters whatever it holds, so local search has nothing to filter
 * until one of those has loaded. Exceptions raised inside each public method body are logged
 * through Utilities.log and not rethrown.
 */
package com.normevo.ccreakta.customviews.teetimemembersearch.searchbuddy;

import android.content.Context;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.callbacks.OnReceivedCallBack;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.coredata.MemberBuddy;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.member.MemberManager;
import com.normevo.ccreakta.dao.teetime.ReservationTeeTimeMemberSearchMultiReservation;
import com.normevo.ccreakta.dao.teetime.TeeTimeManager;
import com.normevo.ccreakta.dao.teetime.TeeTimeProperties;
import com.normevo.ccreakta.model.chat.BuddiesRequestForReservation;
import com.normevo.ccreakta.model.chat.BuddyTags;
import com.normevo.ccreakta.model.chat.ModuleBuddiesSearchTeeTime;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class BuddySearchPOpsImpl implements BuddySearchPOps {
    Context context;
    BuddySearchVOps vperations;
    /**
     * May be null; in that case getBuddies stores the loaded buddies without showing them.
     */
    private TeeTimeProperties teeTimeProperties;
    /**
     * Becomes true in getBuddies when the properties report an empty-rows setting of 2, allowed
     * invite buddies of 1 and no mandatory member or guest, and then stays true.
     */
    private boolean selection;
    /**
     * Latest list from getBuddies or manageMemberSearch; getLocalBuddySearch reads it.
     */
    private ArrayList<MemberBuddy> members;
    MemberManager memberManager;
    private final OnReceivedCallBack callBack;


    public BuddySearchPOpsImpl(Context context, BuddySearchVOps vperations, TeeTimeProperties teeTimeProperties, OnReceivedCallBack callBack) {
        this.context = context;
        this.vperations = vperations;
        this.teeTimeProperties = teeTimeProperties;
        // One MemberManager is created per presenter and reused for every request.
        memberManager = new MemberManager(context);
        this.callBack = callBack;
    }

    /**
     * Merges the three groups of the search result, skipping any group that is null or empty, then
     * sorts the merged list by name, so the group order is lost. Example: module-and-type [Zoe],
     * module [] and other [adam, Bob] merge to [Zoe, adam, Bob] and sort to [adam, Bob, Zoe].
     * Returns null only when an exception is caught.
     */
    private ArrayList<MemberBuddy> getBuddiesFromSearch(ModuleBuddiesSearchTeeTime moduleBuddiesSearchTeeTime) {
        ArrayList<MemberBuddy> ttBuddies = null;
        try{
            ArrayList<MemberBuddy> searchBuddy = new ArrayList<>();
            if (moduleBuddiesSearchTeeTime.getModuleAndTypeMatchingBuddies()!=null && !moduleBuddiesSearchTeeTime.getModuleAndTypeMatchingBuddies().isEmpty()) {
                searchBuddy.addAll(moduleBuddiesSearchTeeTime.getModuleAndTypeMatchingBuddies());
            }
            if (moduleBuddiesSearchTeeTime.getModuleMatchingBuddies()!=null && !moduleBuddiesSearchTeeTime.getModuleMatchingBuddies().isEmpty()) {
                searchBuddy.addAll(moduleBuddiesSearchTeeTime.getModuleMatchingBuddies());
            }
            if (moduleBuddiesSearchTeeTime.getOtherBuddies()!=null && !moduleBuddiesSearchTeeTime.getOtherBuddies().isEmpty()) {
                searchBuddy.addAll(moduleBuddiesSearchTeeTime.getOtherBuddies());
            }
            ttBuddies = getSortedBuddies(searchBuddy);
        }catch (Exception e){
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
        return  ttBuddies;
    }

    /**
     * Sorts the given list in place, ignoring case, and returns the same list. A null name throws
     * inside compare; the exception is caught and logged, and the list is still returned, possibly
     * partly reordered.
     */
    private ArrayList<MemberBuddy> getSortedBuddies(ArrayList<MemberBuddy> searchBuddy) {
        {
            try{
                Collections.sort(searchBuddy, new Comparator<MemberBuddy>() {
                    @Override
                    public int compare(MemberBuddy lhs, MemberBuddy rhs) {
                        return lhs.getName().compareToIgnoreCase(rhs.getName());
                    }
                });
            }catch (Exception e){
                Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            }
        }
        return searchBuddy;
    }

    @Override
    public void deleteGuest(MemberBuddy memberBuddy) {
        try {
            // The participant id is captured before the asynchronous call and passed to
            // refreshList(int) when the deletion succeeds.
            final int memberBuddyIndex = memberBuddy.getParticipantId();
            vperations.showLoaders();
            TeeTimeManager teeTimeManager = new TeeTimeManager(context);
            teeTimeManager.deleteGuestFromTeetime(memberBuddy, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    // The loader is hidden for every response, whether it is valid or not.
                    vperations.hideLoaders();
                    if (response.isValid()) {
                        vperations.showMessage(response.getResponseMessage());
                        // The payload has to be a Boolean. The message is shown either way, but
                        // the list is refreshed only when the payload is true.
                        if ((boolean) response.getResponse()) {
                            vperations.refreshList(memberBuddyIndex);
                        }
                    }
                }
            });

        }catch (Exception e){
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void getBuddies(int pageNumber, int memberId, int pageSize) {
        try {
            // The request takes member id, page number and page size, which is not the order of
            // this method's parameters.
            BuddiesRequestForReservation request = new BuddiesRequestForReservation(memberId, pageNumber, pageSize);
            memberManager.getBuddiesForReservationTeeTime(request, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    if (response.isValid()) {
                        ModuleBuddiesSearchTeeTime moduleBuddiesSearchTeeTime = ((ModuleBuddiesSearchTeeTime) response.getResponse());
                        // A null payload clears the view but leaves members holding its previous
                        // list.
                        if (moduleBuddiesSearchTeeTime != null){
                            members = getBuddiesFromSearch(moduleBuddiesSearchTeeTime);
                            // If merging returned null or teeTimeProperties is null, the view is
                            // not updated.
                            if (members != null && teeTimeProperties != null) {
                                if (teeTimeProperties.getMakeEmptyRowsTBDorAdditionalGuestOnline() == 2 &&
                                        teeTimeProperties.getAllowedInviteBuddies() == 1 && !teeTimeProperties.isMemberOrGuestMandatoryForReservation() && !selection) {
                                    selection = true;
                                }
                                vperations.showBuddiesSearched(members);
                            }
                        }else{
                            vperations.clearMembers();
                        }
                    }
                }
            });
        }catch (Exception e){
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void getLocalBuddySearch(String query) {
        try {
            ArrayList<Member> tempMembers = new ArrayList<>();
            // Matching is a case-insensitive substring test on trimmed strings; for example, the
            // query " ann " matches the display name "Joanna". A query of only whitespace trims to
            // empty, which every name contains, so all members come back through showBuddies.
            if (query!=null && !query.isEmpty() && members!=null && !members.isEmpty()){
                // Iterating MemberBuddy items as Member works only because MemberBuddy is a
                // subtype of Member.
                for (Member member:members) {
                    if (member.getDisplayName().trim().toLowerCase().contains(query.trim().toLowerCase())){
                        tempMembers.add(member);
                    }
                }
                if (!tempMembers.isEmpty()){
                    vperations.showBuddies(tempMembers);
                }else{
                    vperations.clearMembers();
                }
            }else if (members!=null){
                vperations.showBuddiesSearched(members);
            }
        }catch (Exception e){
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }
    }

    @Override
    public void manageMemberSearch(Object searchObject, final String query) {
        try {
            vperations.showLoaders();
            if (searchObject instanceof ReservationTeeTimeMemberSearchMultiReservation) {
                final ReservationTeeTimeMemberSearchMultiReservation reservationTeeTimeMemberSearchMultiReservation = (ReservationTeeTimeMemberSearchMultiReservation) searchObject;
                // Writes the query into the caller's search object, which is then sent as the
                // request.
                reservationTeeTimeMemberSearchMultiReservation.setQuery(query);

                memberManager.loadMembersForTeeTimeReservationSearch(reservationTeeTimeMemberSearchMultiReservation, new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        vperations.hideLoaders();
                        if (response.isValid()) {
                            // Earlier search results are cleared only on page 0 and only when
                            // members are being shown.
                            if (reservationTeeTimeMemberSearchMultiReservation.getPageNumber() == 0) {
                                if (reservationTeeTimeMemberSearchMultiReservation.isShowMembers()) {
                                    vperations.clearMemberSearched();
                                }
                            }
                            // Unchecked cast. The result replaces members, so later local searches
                            // filter these results.
                            members = (ArrayList<MemberBuddy>) response.getResponse();
                            if (members != null && !members.isEmpty()) {
                                vperations.showMembersSearched(members);
                                if (reservationTeeTimeMemberSearchMultiReservation.isShowGuests()) {
                                    // Whether guests are shown depends on the first entry alone:
                                    // it must be non-null and have a host id above 0.
                                    if (members.get(0) != null) {
                                        if (members.get(0).getHostId() > 0) {
                                            vperations.showGuestSearched(members);
                                        }
                                    }
                                }
                            } else {
                                // For an empty result, the member list is cleared when members are
                                // not shown; when members are shown, the search results are
                                // cleared only if the query is non-empty.
                                if (!reservationTeeTimeMemberSearchMultiReservation.isShowMembers()) {
                                    vperations.clearMembers();
                                } else {
                                    if (query != null && !query.isEmpty()) {
                                        vperations.clearMemberSearched();
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }catch (Exception e){
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }
    }

    @Override
    public void getMemberTypes(ArrayList<BuddyTags> filters) {
        try{
            if (filters != null && !filters.isEmpty()) {
                // Copies tag names into an array in list order, so two tags give a two-element
                // array. A null or empty list sends null instead, so the view has to accept null.
                String[] memberTypes = new String[filters.size()];
                for (int i = 0; i < filters.size(); i++) {
                    memberTypes[i] = filters.get(i).getName();
                }
                vperations.showMemberTypes(memberTypes);
            } else {
                vperations.showMemberTypes(null);
            }
        }catch (Exception e){
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }
    }
}
