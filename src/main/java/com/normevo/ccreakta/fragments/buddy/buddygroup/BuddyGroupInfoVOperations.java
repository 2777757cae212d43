/*
 * Declares what the group info presenter can ask of its view: show participants, the count and
 * info text, toggle the exit option, set up views, remove a buddy.
 */
package com.normevo.ccreakta.fragments.buddy.buddygroup;

import com.normevo.ccreakta.coredata.MemberBuddy;
import com.normevo.ccreakta.fragments.abstracts.BaseViewOperations;

import java.util.ArrayList;

/**
 * <h1>BuddyGroupInfoVOperations</h1>
 * <p>
 * View Operations
 * </P>
 */
public interface BuddyGroupInfoVOperations extends BaseViewOperations {

    public void removeBuddy();

    public void showParticipants(ArrayList<MemberBuddy> participants);

    public void showGroupCount(String count);

    public void showGroupInfo(String info);

    public void showExitLabel(boolean show);

    public void initViews();
}
