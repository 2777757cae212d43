/*
 * Presenter that requests a member's educations from MemberManager and hands the result to the
 * view. The view and manager are supplied by the caller. Each load brackets the asynchronous
 * callback between showLoader and hideLoader.
 */
package com.normevo.ccreakta.fragments.user.educationmvp;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.member.MemberManager;
import com.normevo.ccreakta.dao.member.model.SchoolAffiliation;

import java.util.ArrayList;

public class EducationViewOperationsImpl implements EducationPresenterOperations {
    EducationViewOperations educationViewOperations;
    MemberManager memberManager;

    public EducationViewOperationsImpl(EducationViewOperations educationViewOperations, MemberManager memberManager) {
        this.educationViewOperations = educationViewOperations;
        this.memberManager = memberManager;
    }

    @Override
    public void loadEducations(int memberId) {
        // The loader is shown before the request and hidden in the callback regardless of
        // validity. An invalid response leaves the view untouched, with the loader off.
        educationViewOperations.showLoader();
        memberManager.getMemberEducations(memberId, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                educationViewOperations.hideLoader();
                if (response.isValid()) {
                    // The payload is cast to a list of affiliations and passed unchanged; the view
                    // ignores a null list.
                    educationViewOperations.showEducations((ArrayList<SchoolAffiliation>) response.getResponse());
                }
            }
        });
    }

    @Override
    public void updateEducations(int memberId) {
        educationViewOperations.showLoader();
    }
}
