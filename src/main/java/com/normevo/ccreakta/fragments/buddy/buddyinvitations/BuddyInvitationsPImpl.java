/*
 * Presenter for the buddy-invitations screen. getAllInvitations builds a list of ten Invitation
 * objects in memory and hands it to the view between showLoaders and hideLoaders, with no network
 * or database access. The context and view are set once in the constructor and stay fixed for the
 * presenter's life.
 */
package com.normevo.ccreakta.fragments.buddy.buddyinvitations;

import android.content.Context;

import com.normevo.ccreakta.dao.buddy.Buddy;
import com.normevo.ccreakta.dao.buddy.Invitation;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

public final class BuddyInvitationsPImpl implements BuddyInvitationsPOperations {
    private final BuddyInvitationsVOperations viewOperations;



    private final Context context;

    public BuddyInvitationsPImpl(Context context, BuddyInvitationsVOperations viewOperations)
    {Intrinsics.checkParameterIsNotNull(context,"context");
        Intrinsics.checkParameterIsNotNull(viewOperations,"viewOperations");
       this.viewOperations =viewOperations;
        this.context=context;

    }

    @Override
    public void getAllInvitations(int buddyId) {
            // The loader is shown before the list is built and hidden after the view has received
            // it, all on the calling thread.
            viewOperations.showLoaders();
            List<Invitation> invitations = new ArrayList<>();
        // i runs from 1 to 10, giving buddies with ids 1 to 10 named "name 1" to "name 10". Each
        // invitation carries the current time, formatted as month/day/year with 12-hour time and
        // AM/PM.
        for(int i=1;i<=10;i++){
            invitations.add(new Invitation(new Buddy(i,"name "+i,null,false),
                    Utilities.getFormattedDate(new Date(),"MM/dd/yyyy hh:mm a"),
                    "Add me in your friends",1));

        }
        viewOperations.showAllInvitations(invitations);
            viewOperations.hideLoaders();
    }

    @Override
    public void acceptInvitation(int buddyId, Buddy buddy) {
        Intrinsics.checkParameterIsNotNull(buddy,"buddy");
        String message = "An operation is not implemented: " + "not implemented";
        throw new NotImplementedError(message);
    }


    @Override
    public void rejectInvitation(int buddyId, Buddy buddy) {
        Intrinsics.checkParameterIsNotNull(buddy,"buddy");
        String message = "An operation is not implemented: " + "not implemented";
        throw new NotImplementedError(message);
    }

    public final Context getContext() {
        return this.context;
    }

    public final BuddyInvitationsVOperations getViewOperations() {
        return this.viewOperations;
    }
}
