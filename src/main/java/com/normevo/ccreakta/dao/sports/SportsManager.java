/*
 * Gives callers one entry point for sports reservation requests. The constructor fetches a
 * SportsOperations implementation from Operations once, and each method passes its request and
 * callback to it unchanged. Nothing is returned, so results reach the caller later through the
 * OnFetchData callback. The stored Context is not read by any method here.
 */
package com.normevo.ccreakta.dao.sports;

import android.content.Context;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.dao.Operations;
import com.normevo.ccreakta.dao.activities.ActivitiesReservationRequest;
import com.normevo.ccreakta.dao.activities.SportsReservationRequest;
import com.normevo.ccreakta.dao.activities.extend.ActivityReservationViewSearchCriteria;
import com.normevo.ccreakta.dao.teetime.SheetRequestHeader;

public class SportsManager {
    Context context;
    /**
     * Operations.getSportsOperations() decides at construction which implementation serves these
     * calls, and the manager keeps that instance for its whole life.
     */
    SportsOperations sportsOperationsProtocol;
    public SportsManager(Context context) {
        this.context=context;
        sportsOperationsProtocol= Operations.getSportsOperations();
    }
    public void checkReservationLockAvailability(SportsReservationRequest request, OnFetchData callBack) {
        sportsOperationsProtocol.checkReservationLockAvailability(request,callBack);

    }

    public void continueReservation(SportsReservationRequest request, OnFetchData callBack) {

        sportsOperationsProtocol.continueReservation(request,callBack);
    }

    public void getActivityReservationView(ActivityReservationViewSearchCriteria request, OnFetchData callBack) {
        sportsOperationsProtocol.getActivityReservationView(request,callBack);
    }

    public void lockForReservation(SportsReservationRequest request, OnFetchData callBack) {
        sportsOperationsProtocol.lockForReservation(request,callBack);
    }

    public void requestForUpdates(SheetRequestHeader request, OnFetchData callBack) {

        sportsOperationsProtocol.requestForUpdates(request,callBack);
    }

    /**
     * Overloaded with the next method. Java picks one by the request's compile-time type, so an
     * ActivitiesReservationRequest and a SportsReservationRequest reach different operations.
     */
    public void unlockForReservation(ActivitiesReservationRequest request, OnFetchData callBack) {
        sportsOperationsProtocol.unlockForReservation(request,callBack);
    }

    public void unlockForReservation(SportsReservationRequest request, OnFetchData callBack) {
        sportsOperationsProtocol.unlockForReservation(request,callBack);
    }
}
