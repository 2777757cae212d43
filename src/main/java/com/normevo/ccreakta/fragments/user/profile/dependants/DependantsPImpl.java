package com.normevo.ccreakta.fragments.user.profile.dependants;

import android.content.Context;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.member.MemberManager;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

/**
 * Loads and deletes dependants through MemberManager and reports results to the view; invalid
 * responses hide the loaders and show the response message when there is one.
 */
public class DependantsPImpl  implements DependantsPOperations{
    private final DependantsVOperations vOperations;
    private final Context context;
    private final MemberManager memberManager;
    public DependantsPImpl(Context context, DependantsVOperations vOperations,MemberManager memberManager) {
        this.context=context;
        this.vOperations=vOperations;
        this.memberManager = memberManager;
    }
    @Override
    public void deleteDependant(final Member member) {
        try{
            // Nothing shown here hides the loaders on success; they are hidden on an invalid
            // response and in the catch.
            vOperations.showLoaders();
            memberManager.deleteDependant(member, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    // The row is removed only on a valid response; a failed delete leaves the row in
                    // place.
                    if(response.isValid()){
                        vOperations.removeMember(member);
                        if(response.getResponseMessage()!=null){
                            vOperations.showMessage(response.getResponseMessage());
                        }
                    }else{
                        vOperations.hideLoaders();
                        if(response.getResponseMessage()!=null){
                            vOperations.showMessage(response.getResponseMessage());
                        }
                    }
                }
            });
        }catch (Exception ex){
            Utilities.log(Constants.KEY_PACKAGE,ex.getMessage());
            vOperations.hideLoaders();
        }
    }

    @Override
    public void getMemberDependants(int memberId, boolean fromRoster) {
        vOperations.showLoaders();
        // Picks the source for the dependant query: profile by default, roster when opened from
        // the roster.
        int memberOrigin = Constants.MEMBER_PROFILE;
        if (fromRoster) {
            memberOrigin = Constants.MEMBER_ROASTER;
        }
        memberManager.loadDependents(memberId, memberOrigin, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                if (response.isValid()) {

                    // The response payload is cast to a member list; an empty or null list hides
                    // the list instead of showing it.
                    ArrayList<Member> members = (ArrayList<Member>) response.getResponse();
                    if (members != null && !members.isEmpty()) {
                        vOperations.showDependants(members);
                    } else {
                        vOperations.hideDependants();
                    }

                } else {
                    vOperations.hideLoaders();
                    if (response.getResponseMessage() != null) {
                        vOperations.showMessage(response.getResponseMessage());
                    }
                }
            }
        });
    }
}
