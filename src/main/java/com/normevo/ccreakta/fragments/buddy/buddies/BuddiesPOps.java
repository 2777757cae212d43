/*
 * Declares the operations a buddies presenter adds to the shared chat presenter operations. These
 * cover loading invitations, blocked entries and buddies, accepting or rejecting an invitation
 * with a buddy option, searching by text, and setup of the event bus and picker.
 */
package com.normevo.ccreakta.fragments.buddy.buddies;

import com.normevo.ccreakta.dao.ChatConstants;
import com.normevo.ccreakta.fragments.abstracts.BasePresenterChatOperations;
import com.normevo.ccreakta.model.chat.InvitationResponse;

public interface BuddiesPOps extends BasePresenterChatOperations {

    void getInvitations();

    void getInvitationsWithoutSelection();

    void registerEventBus();

    void managePicker(Object object);

    void configureInvitations();
    
    void getBlocked();

    void getBuddies();


    void accept(InvitationResponse invitationResponse, ChatConstants.BUDDY_OPTION option);

    void reject(InvitationResponse invitationResponse, ChatConstants.BUDDY_OPTION option);
    
    void search(String charSequence);
}
