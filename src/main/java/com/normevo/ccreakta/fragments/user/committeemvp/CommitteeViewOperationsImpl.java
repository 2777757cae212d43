/*
 * Presenter that requests a member's committees from MemberManager and pushes the result to the
 * view. The view and manager are supplied by the caller. Loading wraps the asynchronous callback
 * between showLoader and hideLoader.
 */
package com.normevo.ccreakta.fragments.user.committeemvp;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.member.MemberManager;
import com.normevo.ccreakta.dao.member.model.Committee;

import java.util.ArrayList;

public class CommitteeViewOperationsImpl implements CommitteePresenterOperations {
    CommitteeViewOperations committeeViewOperations;
    MemberManager memberManager;
    public CommitteeViewOperationsImpl(CommitteeViewOperations committeeViewOperations, MemberManager memberManager)
    {
        this.committeeViewOperations=committeeViewOperations;
        this.memberManager=memberManager;
    }
    @Override
    public void loadCommittees(int memberId) {
        // The loader is shown before the request and hidden in the callback whatever the outcome.
        // An invalid response therefore leaves the view unchanged, with the loader off.
        committeeViewOperations.showLoader();
        memberManager.getMemberCommittees(memberId, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                committeeViewOperations.hideLoader();
                if(response.isValid()) {
                    // The payload is cast to a committee list and passed as is; a null payload is
                    // ignored by the view.
                    committeeViewOperations.showCommittees((ArrayList<Committee>)response.getResponse());
                }
            }
        });

    }

    @Override
    public void updateCommittees(int memberId) {
        committeeViewOperations.showLoader();
    }
}
