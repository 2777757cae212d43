/*
 * Declares the presenter calls for the group info screen: loading a BuddyGroup's details and
 * fetching its participants one page at a time.
 */
package com.normevo.ccreakta.fragments.buddy.buddygroup;

import com.normevo.ccreakta.dao.buddy.BuddyGroup;
import com.normevo.ccreakta.fragments.abstracts.BasePresenterOperations;

/**
 * <h1>BuddyGroupInfoPOperations</h1>
 * <p>
 * Presenter Operations
 * </P>
 */
public interface BuddyGroupInfoPOperations extends BasePresenterOperations {

    public void getGroupInfo(BuddyGroup buddyGroup);

    public void getParticipants(int page, BuddyGroup buddyGroup);

}
