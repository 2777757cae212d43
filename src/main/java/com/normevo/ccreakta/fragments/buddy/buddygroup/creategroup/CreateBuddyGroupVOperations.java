/*
 * Callbacks the group create/edit presenter uses to drive the screen. They cover the searchable
 * member list, the panel of picked members, loaded roster properties and messages. When editing,
 * they also show the existing group's name, picture and admin flag, with editing locked.
 */
package com.normevo.ccreakta.fragments.buddy.buddygroup.creategroup;

import com.normevo.ccreakta.coredata.MemberBuddy;
import com.normevo.ccreakta.dao.buddy.Buddy;
import com.normevo.ccreakta.dao.buddy.BuddyGroup;
import com.normevo.ccreakta.fragments.abstracts.BaseViewOperations;
import com.normevo.ccreakta.model.MemberProfileProperties;
import com.normevo.ccreakta.model.chat.GroupSearching;

import java.util.ArrayList;

public interface CreateBuddyGroupVOperations extends BaseViewOperations {
    void addGroupMember(MemberBuddy memberBuddy);

    void allowOnlyNotSelected();

    void disableEditGroupName();

    void disableGroupClick();

    void hideKeyBoard();

    void hideSelectedPanel();

    /**
     * May receive null when starting the properties request throws.
     */
    void propertiesLoaded(MemberProfileProperties memberProfileProperties);

    void refreshUi();

    /**
     * The index is the child position, in the selected-members layout, of the child whose tag
     * matches the member.
     */
    void removeMemberFromPanel(int index);

    void showCameraForGallery();

    void showCameraForImage();

    void showGroup(BuddyGroup buddyGroup);

    void showGroupCheckStatus(boolean isChecked);

    void showGroupName(String groupName);

    void showGroupPicture(String groupPicture);

    void showMemberBuddies(ArrayList<GroupSearching> groupSearchings);

    void showMemberSelected(Buddy buddy);

    void showSelectedPanel();

    void showSuccessMessage(String message);
}
