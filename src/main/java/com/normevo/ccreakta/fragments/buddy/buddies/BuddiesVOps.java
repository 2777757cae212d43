/*
 * Declares the view callbacks a presenter uses to drive the buddies screen. They fill the lists of
 * buddies, groups, invitations and blocked users, update the invitation count, mark or unmark a
 * BUDDY_OPTION, and show or hide the friend and group pickers, the blocked panel, the invitations
 * and the search bar. initViews sets the screen up, and deleteGroup takes a group id.
 */
package com.normevo.ccreakta.fragments.buddy.buddies;

import com.normevo.ccreakta.dao.ChatConstants;
import com.normevo.ccreakta.fragments.abstracts.BaseViewOperations;
import com.normevo.ccreakta.model.chat.BuddyResponse;
import com.normevo.ccreakta.model.chat.GroupResponse;
import com.normevo.ccreakta.model.chat.InvitationResponse;

import java.util.ArrayList;

public interface BuddiesVOps extends BaseViewOperations {
    void showBuddies(ArrayList<BuddyResponse> buddies);

    void showGroups(ArrayList<GroupResponse> groups);

    void initViews();

    void showInvitations(ArrayList<InvitationResponse> invitations);

    void showBlocked(ArrayList<BuddyResponse> blocked);

    void deleteGroup(int groupId);

    void showInvitationsCount(int counts);

    void showInvitationsCountForBuddies();

    void showMarked(ChatConstants.BUDDY_OPTION option);

    void showUnMarked(ChatConstants.BUDDY_OPTION option);

    void hideAllPickers();

    void showFriendPicker(BuddyResponse userInfo);

    void hideFriendPicker();

    void showGroupPicker(GroupResponse userInfo);

    void hideGroupPicker();


    void showBlockedPanel();

    void hideInvitations();

    void hideBlocked();


    void showSearchBar();

    void hideSearchBar();
}
