/*
 * Operations a roster view asks its presenter for: inviting and managing buddies, answering or
 * cancelling requests, and loading buddy tags.
 */
package com.normevo.ccreakta.fragments.user.buddiesroaster;

import com.normevo.ccreakta.coredata.MemberBuddy;
import com.normevo.ccreakta.fragments.abstracts.BasePresenterChatOperations;

public interface BuddiesRosterPOps extends BasePresenterChatOperations {

    /**
     * BuddiesRosterPOpsImpl passes fromActivity and withFilter unchanged into the invite event.
     */
    void addBuddy(final MemberBuddy buddy, final int fromActivity, final int withFilter);

    void manageBuddy(final MemberBuddy buddy, final int fromActivity, final int withFilter);

    void acceptRequest(final MemberBuddy buddy);

    void rejectRequest(final MemberBuddy buddy);

    void cancelBuddyRequest(final MemberBuddy buddy);

    void getBuddyTags();

}
