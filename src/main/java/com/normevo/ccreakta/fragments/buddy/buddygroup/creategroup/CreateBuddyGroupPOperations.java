/*
 * Operations the create-group view calls on its presenter: loading buddies and paged roster
 * members, searching, picking members, creating a group or adding participants to one, and
 * preparing a picked image file. CreateBuddyPOperationsImpl implements it, and its results reach
 * the view through CreateBuddyGroupVOperations.
 */
package com.normevo.ccreakta.fragments.buddy.buddygroup.creategroup;

import android.widget.LinearLayout;

import com.normevo.ccreakta.coredata.MemberBuddy;
import com.normevo.ccreakta.fragments.abstracts.BasePresenterOperations;
import com.normevo.ccreakta.model.chat.GroupHolder;
import com.normevo.ccreakta.model.chat.GroupResponse;

import java.io.File;

public interface CreateBuddyGroupPOperations extends BasePresenterOperations {
    void addParticipants(GroupResponse groupResponse);

    void createBuddyGroup(String groupName, String groupPicture);

    /**
     * Same request as the two-argument form, with an admin-group flag added.
     */
    void createBuddyGroup(String groupName, String groupPicture, boolean isAdminGroup);

    void getBuddies();

    void getCamerForImage();

    void getCameraForGallery();

    File getFile(Object pickedFile, int type);

    void getMemberRosterProperties(int memberId);

    void getRoasterMembers(String key);

    void handleEditGroup(GroupHolder groupHolder);

    void handleSelectedMembers(MemberBuddy memberBuddy, LinearLayout linearLayout);

    void manageMember(MemberBuddy memberBuddy);

    void searchWithText(String text);
}
