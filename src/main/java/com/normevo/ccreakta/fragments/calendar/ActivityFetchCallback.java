/*
 * Second step of the chain that opens a reservation's details: when the activity arrives, it
 * resolves the reservation's area and asks for the activity's properties. The loader is hidden on
 * every reply and shown again only when the next request starts. An invalid response or a null
 * activity ends the chain with the loader hidden.
 */
package com.normevo.ccreakta.fragments.calendar;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.activities.Activity;
import com.normevo.ccreakta.dao.activities.ActivityArea;
import com.normevo.ccreakta.dao.activities.ActivityReservation;
import com.normevo.ccreakta.dao.activities.ActivitySlot;

class ActivityFetchCallback implements OnFetchData
{
    /**
     * These fields are package-private so the later callbacks can reach the fragment, the manager,
     * the reservation and the slot through this object.
     */
    final ReservationFetchCallback reservationFetch;
    final ActivityReservation reservation;
    final ActivitySlot slot;

    ActivityFetchCallback(ReservationFetchCallback reservationFetch, ActivityReservation reservation, ActivitySlot slot)
    {
        this.reservationFetch = reservationFetch;
        this.reservation = reservation;
        this.slot = slot;
    }

    @Override

    public void receivedData(Response response)
    {
        reservationFetch.fragment.hideLoader();
        if (response.isValid())
        {
            Activity activity = (Activity) response.getResponse();
            if (activity != null)
            {
                reservationFetch.fragment.showLoader();
                ActivityArea area = reservationFetch.fragment.getActivityArea(activity, reservation.getAreaId());
                reservationFetch.activityManager.loadProperties(activity.getActivityId(), reservationFetch.fragment.getMemberId(), new PropertiesFetchCallback(this, area, activity));
            }
        }
    }
}
