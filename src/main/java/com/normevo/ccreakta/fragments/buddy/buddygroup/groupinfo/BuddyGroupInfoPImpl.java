/*
 * Presenter for a group's info screen: it reads a BuddyGroup passed in by the caller and pushes
 * display strings and the participant list to the view given at construction. No group data is
 * kept between calls, since each call works only on its argument. A null group makes either method
 * return without calling the view.
 */
package com.normevo.ccreakta.fragments.buddy.buddygroup.groupinfo;

import android.content.Context;

import com.normevo.ccreakta.coredata.MemberBuddy;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.buddy.BuddyGroup;
import com.normevo.ccreakta.fragments.buddy.buddygroup.BuddyGroupInfoPOperations;
import com.normevo.ccreakta.fragments.buddy.buddygroup.BuddyGroupInfoVOperations;

public class BuddyGroupInfoPImpl implements BuddyGroupInfoPOperations {

    /**
     * All output goes through this view, since every presenter method here is void.
     */
    private final BuddyGroupInfoVOperations viewOperations;
    Context context;

    public BuddyGroupInfoPImpl(Context context, BuddyGroupInfoVOperations viewOperations)
    {
       this.context = context;

        this.viewOperations = viewOperations;
    }



    @Override
    public void getGroupInfo(com.normevo.ccreakta.dao.buddy.BuddyGroup group) {

        // This default text is kept when the list is null or empty. For example, three
        // participants give "3 Participants", and one participant gives "1 Participants".
        String participants = " No Participant";
        if(group!=null){

            if(group.getParticipants()!=null && !group.getParticipants().isEmpty()){
                participants = group.getParticipants().size() + " Participants";
                viewOperations.showGroupCount(participants);
            }else{
                viewOperations.showGroupCount(participants);
            }

            viewOperations.showExitLabel(true);
            String date = "Created on "+ group.getCreatedDate();
            // "You" when the signed-in member created the group, else the creator's name from the
            // participants (left empty when the creator is not among them).
            String groupCreatedBy = "";
            if (group.getCreatorId() == Configuration.getInstance().getMember().getMemberId()) {
                groupCreatedBy = "You";
            } else if (group.getParticipants() != null) {
                for (MemberBuddy participant : group.getParticipants()) {
                    // The loop does not stop at a match, so if several participants share the
                    // creator's id, the last one's name is used.
                    if (participant.getMemberId() == group.getCreatorId()) groupCreatedBy = participant.getFullName();
                }
            }
            viewOperations.showGroupInfo("Group Created By " + groupCreatedBy + "<br/>" + date);
        }
    }




    @Override
    public void getParticipants(int groupId , com.normevo.ccreakta.dao.buddy.BuddyGroup group) {


        // With a null group or a null participant list, the view is not called at all.
        if(group!=null) {
            if (group.getParticipants() != null)
                viewOperations.showParticipants(group.getParticipants());
        }

    }
}
