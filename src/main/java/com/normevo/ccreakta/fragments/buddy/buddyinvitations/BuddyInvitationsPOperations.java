/*
 * Presenter contract for the invitations screen, implemented by BuddyInvitationsPImpl and
 * extending BasePresenterOperations. One call loads the invitations, and two others act on a
 * single buddy's invitation.
 */
package com.normevo.ccreakta.fragments.buddy.buddyinvitations;

import com.normevo.ccreakta.dao.buddy.Buddy;
import com.normevo.ccreakta.fragments.abstracts.BasePresenterOperations;

public interface BuddyInvitationsPOperations extends BasePresenterOperations {

    void getAllInvitations(int buddyId);

    void acceptInvitation(int id, Buddy buddy);

    void rejectInvitation(int id,Buddy buddy);

}
