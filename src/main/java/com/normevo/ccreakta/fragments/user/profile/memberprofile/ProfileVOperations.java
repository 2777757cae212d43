/*
 * Lists the calls the profile presenter makes to update its screen: loader and edit-state toggles,
 * lookup lists, the member itself, and error handling. ProfilePImpl makes most of these calls from
 * network callbacks after a request completes, so implementations must accept them at any point
 * after the request starts.
 */
package com.normevo.ccreakta.fragments.user.profile.memberprofile;

import com.normevo.ccreakta.coredata.MemberDetails;
import com.normevo.ccreakta.dao.lookup.MaritalStatus;
import com.normevo.ccreakta.dao.teetime.TeeTimeResources;
import com.normevo.ccreakta.fragments.abstracts.BaseViewOperations;
import com.normevo.ccreakta.model.Employer;
import com.normevo.ccreakta.model.MemberPart;
import com.normevo.ccreakta.model.MemberProfileProperties;
import com.normevo.ccreakta.model.Occupation;

import java.util.ArrayList;

public interface ProfileVOperations extends BaseViewOperations {

    /**
     * The presenter calls disable before the first employer request and enable after a valid
     * employer response, or at once when employers are not shown.
     */
    void disableEditProfile();

    void enableEditProfile();

    /**
     * Called when a member fetch fails or throws, right after an error message.
     */
    void hideAllViews();

    /**
     * May receive a cached list again on later calls; an empty list can arrive from the cache.
     */
    void loadEmployers(ArrayList<Employer> employer);

    void loadGenders(ArrayList<MemberPart> genders);

    void loadMaritalStatus(ArrayList<MaritalStatus> maritalStatuses);

    /**
     * Triggered by a REFRESH websocket event; the view is expected to request member info again.
     */
    void loadMemberInfo();

    void loadOccupations(ArrayList<Occupation> occupations);

    void loadPrefixes(ArrayList<MemberPart> memberParts);

    void loadResourcePicker(int reqcode);

    void loadSuffixes(ArrayList<MemberPart> memberParts);

    /**
     * Receives tee-time resources from the presenter's constructor or from getTeeTimeResources.
     */
    void onResourcesLoaded(TeeTimeResources resources);

    void showEditProfile(MemberDetails member, MemberProfileProperties profileProperties);

    void showMember(MemberDetails member, MemberProfileProperties profileProperties);

    /**
     * Receives the whole cached employer list with the newly added employer at index 0, not just
     * the new entry.
     */
    void showNewEmployerAdded(ArrayList<Employer> employersList);

    /**
     * Receives the whole cached occupation list with the new occupation at index 0.
     */
    void showNewOccupationAdded(ArrayList<Occupation> occupationsList);

    void showViews();

    void updateMember(MemberDetails member);
}
