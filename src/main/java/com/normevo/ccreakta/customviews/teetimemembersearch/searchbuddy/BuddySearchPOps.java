/*
 * Presenter contract for buddy and member search during a tee-time reservation: paged buddy
 * loading, server member search, local filtering, guest deletion and turning tag lists into member
 * type names.
 */
package com.normevo.ccreakta.customviews.teetimemembersearch.searchbuddy;

import com.normevo.ccreakta.coredata.MemberBuddy;
import com.normevo.ccreakta.fragments.abstracts.BasePresenterOperations;
import com.normevo.ccreakta.model.chat.BuddyTags;

import java.util.ArrayList;

public interface BuddySearchPOps extends BasePresenterOperations {

    void deleteGuest(MemberBuddy memberBuddy);

    void manageMemberSearch(Object object, String searchString);

    void getBuddies(int pageNumber, int memberId, int pageSize);
     void getMemberTypes(ArrayList<BuddyTags> buddyTags);
    void getLocalBuddySearch(String text);
}
