/*
 * First step of the regular tee-time reservation lookup. A valid course response is stored on the
 * activity. The reservation's tee slot is then requested with a TeeTimeSlotCallback that carries
 * the request onward.
 */
package com.normevo.ccreakta.activities;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.teetime.Course;
import com.normevo.ccreakta.dao.teetime.TeeTimeReservationRequestExtended;
import com.normevo.ccreakta.utils.Utilities;

class TeeTimeCourseCallback implements OnFetchData {
    final TeeTimeReservationCallback reservationCallback;
    final TeeTimeReservationRequestExtended teeTimeReservationRequest;

    TeeTimeCourseCallback(TeeTimeReservationCallback reservationCallback, TeeTimeReservationRequestExtended teeTimeReservationRequest) {
        this.reservationCallback = reservationCallback;
        this.teeTimeReservationRequest = teeTimeReservationRequest;
    }

    public void receivedData(Response response) {
        // Any exception here, such as a response that is not a Course, is logged and swallowed, so
        // the slot request is never made and nothing is shown.
        try {
            if (response.isValid() && response.getResponse() != null) {
                reservationCallback.activity.course = (Course) response.getResponse();
                reservationCallback.teeTimeManager.getTeeSlot(reservationCallback.memberId, reservationCallback.conciergeReservation.getReservationId(), new TeeTimeSlotCallback(this));
            }
        } catch (Exception ex) {
            Utilities.log(ex);
        }
    }
}
