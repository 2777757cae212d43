/*
 * Declares the sports reservation calls that SportsManager forwards. Each takes a request object
 * and an OnFetchData callback and returns void, so an implementation reports its result through
 * the callback rather than a return value.
 */
package com.normevo.ccreakta.dao.sports;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.dao.activities.ActivitiesReservationRequest;
import com.normevo.ccreakta.dao.activities.SportsReservationRequest;
import com.normevo.ccreakta.dao.activities.extend.ActivityReservationViewSearchCriteria;
import com.normevo.ccreakta.dao.teetime.SheetRequestHeader;

public interface SportsOperations {
    public void checkReservationLockAvailability(SportsReservationRequest request, OnFetchData callBack);

    public void continueReservation(SportsReservationRequest request, OnFetchData callBack);

    public void getActivityReservationView(ActivityReservationViewSearchCriteria request, OnFetchData callBack);

    public void lockForReservation(SportsReservationRequest request, OnFetchData callBack);

    public void requestForUpdates(SheetRequestHeader request, OnFetchData callBack);

    /**
     * The two unlock overloads differ only in request type, and an implementation has to supply
     * both.
     */
    public void unlockForReservation(ActivitiesReservationRequest request, OnFetchData callBack);

    public void unlockForReservation(SportsReservationRequest request, OnFetchData callBack);
}
