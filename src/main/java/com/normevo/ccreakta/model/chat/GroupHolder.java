/*
 * Pairs a GroupResponse with its list of GroupRecipient participants. The constructor and
 * setParticipants store the given list reference as is, so the holder and the caller share one
 * list.
 */
package com.normevo.ccreakta.model.chat;

import java.util.ArrayList;

public class GroupHolder {

    private GroupResponse groupResponse;
    private ArrayList<GroupRecipient> participants;

    public GroupHolder(GroupResponse groupResponse, ArrayList<GroupRecipient> participants) {
        this.groupResponse = groupResponse;
        this.participants = participants;
    }

    public GroupResponse getGroupResponse() {
        return groupResponse;
    }

    public ArrayList<GroupRecipient> getParticipants() {
        return participants;
    }

    public void setGroupResponse(GroupResponse groupResponse) {
        this.groupResponse = groupResponse;
    }

    public void setParticipants(ArrayList<GroupRecipient> participants) {
        this.participants = participants;
    }
}
