/*
 * Declares the callbacks a buddy group presenter uses on its view: initViews for setup, loading
 * groups or buddies, showing merged or grouped results, and showing one group's details.
 */
package com.normevo.ccreakta.fragments.buddy.buddygroup;

import com.normevo.ccreakta.dao.buddy.BuddyGroup;
import com.normevo.ccreakta.fragments.abstracts.BaseViewOperations;

import java.util.ArrayList;

/**
 * <h1>BuddyGroupVOperations</h1>
 * <p>
 *     View Operations
 * </P>
 */
public interface BuddyGroupVOperations extends BaseViewOperations {

    void initViews();

     
    void loadGroups(ArrayList<BuddyGroup> groups); 

    void loadBuddies(ArrayList<BuddyGroup> contacts);


    void showGroups(ArrayList<Object> mergedResult);

    void showBuddies(ArrayList<BuddyGroup> buddyGroups);

    void showGroupDetails(BuddyGroup group);
}
