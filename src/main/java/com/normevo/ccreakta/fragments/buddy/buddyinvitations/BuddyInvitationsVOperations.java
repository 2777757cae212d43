/*
 * View contract the invitations presenter calls back into, implemented by
 * BuddyInvitationsFragment. Beyond the base view calls, it adds showing a list of invitations,
 * removing one buddy's invitation and a not-found state.
 */
package com.normevo.ccreakta.fragments.buddy.buddyinvitations;

import com.normevo.ccreakta.dao.buddy.Buddy;
import com.normevo.ccreakta.dao.buddy.Invitation;
import com.normevo.ccreakta.fragments.abstracts.BaseViewOperations;

import java.util.List;

public interface BuddyInvitationsVOperations extends BaseViewOperations {
    void showAllInvitations(List<Invitation> invitations);

    void removeInvitation(Buddy buddy);
    void feedNotFound();

}
