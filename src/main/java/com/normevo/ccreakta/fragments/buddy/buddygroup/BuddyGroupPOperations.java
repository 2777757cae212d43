/*
 * Declares the presenter calls for managing buddy groups: creating and updating a group, paging
 * through groups, reading a group's details and buddies, and adding buddies either to one group by
 * id or to several groups at once.
 */
package com.normevo.ccreakta.fragments.buddy.buddygroup;

import com.normevo.ccreakta.dao.buddy.Buddy;
import com.normevo.ccreakta.dao.buddy.BuddyGroup;
import com.normevo.ccreakta.fragments.abstracts.BasePresenterOperations;

import java.util.ArrayList;

/**
 * <h1>BuddyGroupPOperations</h1>
 * <p>
 * Presenter Operations
 * </P>
 */
public interface BuddyGroupPOperations extends BasePresenterOperations {

    void createGroup(int groupId, BuddyGroup group);

    void getGroups(int page,int pageSize);

    void getGroupDetails(int userId,int groupId);

    void getBuddies(int groupId); 

    void updateGroup(BuddyGroup group);

     
    void addBuddiesInGroups(ArrayList<BuddyGroup> groups,ArrayList<Buddy> buddies);

    void addBuddies(int groupId, ArrayList<Buddy> buddies);

}
