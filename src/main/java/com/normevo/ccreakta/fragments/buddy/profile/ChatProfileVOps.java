/*
 * View contract the profile presenter calls to show or hide buddy details, tags, common groups,
 * group details, participants and admin controls, and to refresh after socket replies.
 */
package com.normevo.ccreakta.fragments.buddy.profile;

import com.normevo.ccreakta.coredata.MemberDetails;
import com.normevo.ccreakta.fragments.abstracts.BaseViewOperations;
import com.normevo.ccreakta.model.MemberProfileProperties;
import com.normevo.ccreakta.model.chat.BuddyTags;
import com.normevo.ccreakta.model.chat.GroupRecipient;
import com.normevo.ccreakta.model.chat.GroupResponse;

import java.util.ArrayList;

public interface ChatProfileVOps extends BaseViewOperations {

    void showFriendInfo(MemberDetails memberDetails, MemberProfileProperties memberRoasterProperties);

    void showFriendGroups(ArrayList<GroupResponse> groupResponses);

    void showTagsInfo(ArrayList<BuddyTags> buddyTagses);

    /**
     * Called when a tag toggle is acknowledged.
     */
    void updateChange();

    void showGroupCreatedBy(String owner);

    void showDeleteGroup();

    void showAdminControl();

    void showGroupParticipants(ArrayList<GroupRecipient> groupRecipients);

    void hideBottomView();

    void hideContactInfo();

    void hideGroupMembers();

    void hideGroupsInfo();

    void hideTags();

    /**
     * Receives the index, in the participant list last shown, of a participant reported as
     * removed.
     */
    void updateMembers(int position);

    void setBuddyEvents();

    void setGroupEvents();

    void showGroupsInfo(GroupResponse groupResponse);

    void showEditPicture();

    void hideAdminGroupCheck();

    void showAdminGroupCheck();

    /**
     * Receives whether the group is an admin group.
     */
    void showAdminStatus(boolean status);
}
