/*
 * View contract that the buddy-search presenter drives. Member lists go to showBuddies and the
 * deprecated showMembers, MemberBuddy lists go to the searched variants, and there are methods for
 * clearing, refreshing, member types and guest results.
 */
package com.normevo.ccreakta.customviews.teetimemembersearch.searchbuddy;

import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.coredata.MemberBuddy;
import com.normevo.ccreakta.fragments.abstracts.BaseViewOperations;

import java.util.ArrayList;

public interface BuddySearchVOps extends BaseViewOperations {
    @Deprecated
    void showMembers(ArrayList<Member> members);

    void showMembersSearched(ArrayList<MemberBuddy> members);

    void refreshList();

    /**
     * BuddySearchPOpsImpl passes a participant id here after deleting a guest.
     */
    void refreshList(int index);

    void showBuddies(ArrayList<Member> tempMembers);

    void showBuddiesSearched(ArrayList<MemberBuddy> members);

    void clearMembers();

    void showMemberTypes(String[] memberTypes);

    void clearMemberSearched();

    void showGuestSearched(ArrayList<MemberBuddy> members);

}
