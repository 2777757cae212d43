/*
 * Handles the answer to a tee-time reservation request. When the answer names a tee time, it
 * starts the course lookup, whose callback gets this object and the request. The fields are fixed
 * at construction. Later steps read them through the reference they hold: the activity for the
 * loader, the manager for further calls, the member id, the concierge reservation and insideOpen.
 */
package com.normevo.ccreakta.activities;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.teetime.TeeTimeManager;
import com.normevo.ccreakta.dao.teetime.TeeTimeReservationRequestExtended;
import com.normevo.ccreakta.model.concierge.ConciergeReservation;

/**
 * First step of the tee-time chain: request, then course, then slot, each step holding the one
 * before it for shared state.
 */
class TeeTimeReservationCallback implements OnFetchData {
    final DockActivity activity;
    final TeeTimeManager teeTimeManager;
    final int memberId;
    final ConciergeReservation conciergeReservation;
    final boolean insideOpen;

     TeeTimeReservationCallback(DockActivity activity, TeeTimeManager teeTimeManager, int memberId, ConciergeReservation conciergeReservation, boolean insideOpen) {
        this.activity = activity;
        this.teeTimeManager = teeTimeManager;
        this.memberId = memberId;
        this.conciergeReservation = conciergeReservation;
        this.insideOpen = insideOpen;
    }

    public void receivedData(Response response) {
        // The loader is hidden before the validity check, so it goes away even when the response
        // fails.
        activity.hideLoader();
        // An invalid response ends the chain silently; no message is shown.
        if (!response.isValid()) {
            return;
        }
        TeeTimeReservationRequestExtended mTeeTimeReservationRequest = (TeeTimeReservationRequestExtended) response.getResponse();
        // Without a reservation tee time there is no course id, so the chain ends and nothing is
        // shown.
        if (mTeeTimeReservationRequest != null && mTeeTimeReservationRequest.getReservationTeeTime() != null) {
            // The course callback gets this object and the request, so the later steps can reach
            // the shared fields and the reservation.
            teeTimeManager.getCourseByCourseId(mTeeTimeReservationRequest.getReservationTeeTime().getCourseId(), new TeeTimeCourseCallback(this, mTeeTimeReservationRequest));
        }
    }
}
