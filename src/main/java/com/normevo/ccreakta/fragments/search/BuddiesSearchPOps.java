/*
 * Declares what a member search screen asks of its presenter: loading reservation buddies, running
 * paged dining and tee-time member searches, filtering loaded buddies by name, listing member
 * types, choosing the tab and selecting all members.
 */
package com.normevo.ccreakta.fragments.search;

import com.normevo.ccreakta.dao.dining.model.DiningReservationMemberSearch;
import com.normevo.ccreakta.fragments.MemberSearchFragment;
import com.normevo.ccreakta.model.chat.BuddyTags;

import java.util.ArrayList;

public interface  BuddiesSearchPOps {
    void getBuddies(int reservationId, int memberId, int numberOfSlots);

    void getDiningMembers(DiningReservationMemberSearch reservationMemberSearch, String query);

    void getLocalBuddySearch(String query);

    void getMemberTypes(ArrayList<BuddyTags> memberTypes);

    /**
     * searchRequest is typed Object, and the implementation acts only when its runtime type
     * matches the search type.
     */
    void manageMemberSearch(MemberSearchFragment.SearchType searchType, Object searchRequest, String query, int pageNumber);

    void manageTabs(MemberSearchFragment.MemberSearchType memberSearchType,MemberSearchFragment.SearchType searchType);

    void selectAll(boolean check, ArrayList<Integer> memberIds);

}
