/*
 * Last step of the tee-time reservation lookup. A fetched slot is passed to showTeeTimeReservation
 * as is. A missing one is replaced by a slot built from the request's reservation tee time and the
 * stored course. Unlike the lottery path, any non-null slot is shown, and the substitute gets no
 * slot type.
 */
package com.normevo.ccreakta.activities;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.teetime.TeeSlot;

class TeeTimeSlotCallback implements OnFetchData {
    final TeeTimeCourseCallback courseCallback;

    TeeTimeSlotCallback(TeeTimeCourseCallback courseCallback) {
        this.courseCallback = courseCallback;
    }

    public void receivedData(Response response) {
        if (response.isValid()) {
            // Stored even when null; the substitute built below is only passed on, not stored.
            courseCallback.reservationCallback.activity.teeSlot = (TeeSlot) response.getResponse();
            if (courseCallback.reservationCallback.activity.teeSlot != null) {
                courseCallback.reservationCallback.activity.showTeeTimeReservation(courseCallback.reservationCallback.conciergeReservation, courseCallback.reservationCallback.teeTimeManager, courseCallback.reservationCallback.activity.teeSlot, courseCallback.teeTimeReservationRequest, courseCallback.reservationCallback.insideOpen);
                return;
            }
            TeeSlot teeSlot = new TeeSlot();
            if (courseCallback.teeTimeReservationRequest.getReservationTeeTime().getAvailableHole() != 0) {
                teeSlot.setAvailableHole(courseCallback.teeTimeReservationRequest.getReservationTeeTime().getAvailableHole());
            }
            // Uses the course set by TeeTimeCourseCallback. When a players list exists,
            // getAvailableSlots(maximum, player count) replaces this value; a null list keeps the
            // course maximum, for example 4.
            int maxPlayerSlot = courseCallback.reservationCallback.activity.course.getMaxParticipantsPerSlot();
            if (courseCallback.teeTimeReservationRequest.getReservationTeeTime().getPlayers() != null) {
                maxPlayerSlot = courseCallback.reservationCallback.activity.getAvailableSlots(maxPlayerSlot, courseCallback.teeTimeReservationRequest.getReservationTeeTime().getPlayers().size());
            }
            teeSlot.setNoOfFreePlayerSlots(maxPlayerSlot);
            teeSlot.setTeeOffLabel(courseCallback.teeTimeReservationRequest.getReservationTeeTime().getTeeOffLabel());
            courseCallback.reservationCallback.activity.showTeeTimeReservation(courseCallback.reservationCallback.conciergeReservation, courseCallback.reservationCallback.teeTimeManager, teeSlot, courseCallback.teeTimeReservationRequest, courseCallback.reservationCallback.insideOpen);
        }
    }
}
