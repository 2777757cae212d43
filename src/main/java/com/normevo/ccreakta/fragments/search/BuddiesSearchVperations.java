/*
 * Declares the view that BuddiesSearchPOpsImpl drives: clearing, showing and refreshing member
 * lists, switching between member, guest and buddy tabs, listing member type names and receiving
 * the ids chosen for invitation.
 */
package com.normevo.ccreakta.fragments.search;

import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.fragments.abstracts.BaseViewOperations;

import java.util.ArrayList;

public interface BuddiesSearchVperations extends BaseViewOperations {

    void clearMembers();

    void hideBuddyTab();
    void hideExternalGuestTab();
    void hideMemberTab();

    void refreshList();

    void showBuddies(ArrayList<Member> members);

    void showBuddyTab();
    void showExternalGuestTab();
    void showExternalTabForTeeTime();

    void showMemberTypes(String[] types);

    void showMembers(ArrayList<Member> members);

    void showMembersTab();
    void updateInvitationList(ArrayList<Integer> integers);


}
