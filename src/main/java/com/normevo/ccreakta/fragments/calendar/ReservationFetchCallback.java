/*
 * Handles the answer to a reservation lookup for the calendar. A valid answer is copied into a new
 * ActivitySlot, together with the reservation's start and end times. The callback then requests
 * that reservation's activity for the same member, and ActivityFetchCallback carries this
 * callback, the reservation and the slot into the next step. An invalid answer ends the chain with
 * the loader hidden.
 */
package com.normevo.ccreakta.fragments.calendar;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.activities.ActivitiesManager;
import com.normevo.ccreakta.dao.activities.ActivityReservation;
import com.normevo.ccreakta.dao.activities.ActivitySlot;

/**
 * First step of the chain: turns the fetched reservation into a slot and requests its activity.
 */
class ReservationFetchCallback implements OnFetchData
{
    /**
     * Owner of the loader, which each step of the chain hides and shows.
     */
    final CalendarFragment fragment;
    final ActivitiesManager activityManager;
    /**
     * Member the next activity request is made for.
     */
    final int memberId;

    ReservationFetchCallback(CalendarFragment fragment, ActivitiesManager activityManager, int memberId)
    {
        this.fragment = fragment;
        this.activityManager = activityManager;
        this.memberId = memberId;
    }

    @Override

    public void receivedData(Response response)
    {
        fragment.hideLoader();
        // An invalid response ends the chain here, with the loader hidden and no further request.
        if (response.isValid())
        {
            ActivitySlot slot = new ActivitySlot();
            // The response is cast to a reservation. An answer of any other type throws here,
            // before the next request is made.
            ActivityReservation activityReservation = (ActivityReservation) response.getResponse();
            slot.setReservationActivities((ActivityReservation) response.getResponse());
            slot.setStartTime(activityReservation.getReservationStartTime());
            slot.setEndTime(activityReservation.getReservationEndTime());
            // The loader is hidden when each response arrives and shown again before the next
            // request, so it stays up across the whole chain.
            fragment.showLoader();
            activityManager.getActivityByActivityId(memberId, activityReservation.getActivityId(), new ActivityFetchCallback(this, activityReservation, slot));
        }
    }
}
