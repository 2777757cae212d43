/*
 * Actions the fragment sends to the valet presenter: receipt requests with a member id, ratings as
 * true for happy and false for sad, comment text on each edit, and cleanup on destroy.
 */
package com.normevo.ccreakta.newdesign.front.valetparking;

import com.normevo.ccreakta.fragments.abstracts.BasePresenterOperations;

public interface ValetParkingPOps extends BasePresenterOperations {
    void addRequest(int memberId, String valetNos);
    void updateParking(int parkingId, String parkingGuid);
    void getStatus(int memberId, boolean showLoader);
    void manageParking();
    void addExperience();
    void manageExperience(boolean positive);
    void manageExperienceComments(String message);
    void onDestroy();
}
