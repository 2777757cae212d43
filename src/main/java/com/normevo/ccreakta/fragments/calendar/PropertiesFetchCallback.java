/*
 * Third step of the chain. It stores the fetched activity properties on the fragment and builds a
 * reservation request from the original reservation, with a header for the current member. It then
 * fills the fragment's activityAreaView with the area and header, and requests slot durations.
 */
package com.normevo.ccreakta.fragments.calendar;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.activities.ActivitiesReservationRequest;
import com.normevo.ccreakta.dao.activities.Activity;
import com.normevo.ccreakta.dao.activities.ActivityArea;
import com.normevo.ccreakta.dao.activities.ActivityProperties;
import com.normevo.ccreakta.dao.teetime.SheetRequestHeader;

class PropertiesFetchCallback implements OnFetchData
{
    final ActivityFetchCallback activityFetch;
    final ActivityArea activityArea;
    final Activity activity;

    PropertiesFetchCallback(ActivityFetchCallback activityFetch, ActivityArea area, Activity activity)
    {
        this.activityFetch = activityFetch;
        activityArea = area;
        this.activity = activity;
    }

    @Override

    public void receivedData(Response response)
    {
        activityFetch.reservationFetch.fragment.hideLoader();
        if (response.isValid())
        {
            // Stored on the fragment before the next request because SlotDurationsFetchCallback
            // reads and serializes it from there.
            activityFetch.reservationFetch.fragment.activityProperties = (ActivityProperties) response.getResponse();
            ActivitiesReservationRequest requestActivity = new ActivitiesReservationRequest();
            requestActivity.setReservationActivities(activityFetch.reservation);
            // The same header object goes into both the request and activityAreaView, so both
            // carry the same member id.
            SheetRequestHeader sheetRequestHeader = new SheetRequestHeader(activityFetch.reservationFetch.fragment.getMemberId());
            requestActivity.setSheetRequestHeader(sheetRequestHeader);
            activityFetch.reservationFetch.fragment.activityAreaView.setActivityArea(activityArea);
            activityFetch.reservationFetch.fragment.activityAreaView.setSheetRequestHeader(sheetRequestHeader);
            activityFetch.reservationFetch.activityManager.getSlotDurations(requestActivity, new SlotDurationsFetchCallback(this));
        }
    }
}
