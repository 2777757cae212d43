/*
 * Pairs a list of BuddyTags with a list of common GroupResponse objects. Both stay null until set,
 * and the getters return the stored lists themselves, so changes made through them change this
 * object.
 */
package com.normevo.ccreakta.model.chat;

import java.util.ArrayList;

public class BuddyInfo {

    private ArrayList<BuddyTags> buddyTags;
    private ArrayList<GroupResponse> commonGroups;

    public ArrayList<BuddyTags> getBuddyTags() {
        return buddyTags;
    }

    public ArrayList<GroupResponse> getCommonGroups() {
        return commonGroups;
    }

    public void setBuddyTags(ArrayList<BuddyTags> buddyTags) {
        this.buddyTags = buddyTags;
    }

    public void setCommonGroups(ArrayList<GroupResponse> commonGroups) {
        this.commonGroups = commonGroups;
    }

}
