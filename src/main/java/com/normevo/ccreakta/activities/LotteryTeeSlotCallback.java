/*
 * Last step of the lottery reservation lookup: turns the tee-slot response into the slot passed to
 * showLotteryReservation. A fetched slot with lottery reservations is shown as is. Otherwise a
 * substitute slot is built from the reservation's tee-time details and the course stored by
 * LotteryCourseCallback. Invalid responses show nothing.
 */
package com.normevo.ccreakta.activities;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.teetime.TeeSlot;

class LotteryTeeSlotCallback implements OnFetchData {
    final LotteryCourseCallback courseCallback;

    LotteryTeeSlotCallback(LotteryCourseCallback courseCallback) {
        this.courseCallback = courseCallback;
    }

    public void receivedData(Response response) {
        if (response.isValid()) {
            // Stored on the activity even when null, replacing any earlier slot; the substitute
            // built below is not stored there.
            courseCallback.lotteryCallback.activity.teeSlot = (TeeSlot) response.getResponse();
            if (courseCallback.lotteryCallback.activity.teeSlot == null || courseCallback.lotteryCallback.activity.teeSlot.getLotteryReservations() == null) {
                TeeSlot teeSlot = new TeeSlot();
                // A hole of 0 is not copied, so the new slot keeps its own value.
                if (courseCallback.lotteryCallback.lotteryReservationTeeTimeExtended.getAvailableHole() != 0) {
                    teeSlot.setAvailableHole(courseCallback.lotteryCallback.lotteryReservationTeeTimeExtended.getAvailableHole());
                }
                // Starts from the course's per-slot maximum. When a players list exists,
                // getAvailableSlots narrows it using the player count; for example, a maximum of 4
                // with three players gives getAvailableSlots(4, 3).
                int maxPlayerSlot = courseCallback.lotteryCallback.activity.course.getMaxParticipantsPerSlot();
                if (courseCallback.lotteryCallback.lotteryReservationTeeTimeExtended.getPlayers() != null) {
                    maxPlayerSlot = courseCallback.lotteryCallback.activity.getAvailableSlots(maxPlayerSlot, courseCallback.lotteryCallback.lotteryReservationTeeTimeExtended.getPlayers().size());
                }
                teeSlot.setNoOfFreePlayerSlots(maxPlayerSlot);
                teeSlot.setTeeOffLabel(courseCallback.lotteryCallback.lotteryReservationTeeTimeExtended.getTeeOffLabel());
                teeSlot.setTeeSlotType(7);
                courseCallback.lotteryCallback.activity.showLotteryReservation(courseCallback.lotteryCallback.conciergeReservation, courseCallback.lotteryCallback.teeTimeManager, teeSlot, courseCallback.lotteryCallback.lotteryReservationTeeTimeExtended, courseCallback.lotteryCallback.insideOpen, courseCallback.courses);
                return;
            }
            courseCallback.lotteryCallback.activity.showLotteryReservation(courseCallback.lotteryCallback.conciergeReservation, courseCallback.lotteryCallback.teeTimeManager, courseCallback.lotteryCallback.activity.teeSlot, courseCallback.lotteryCallback.lotteryReservationTeeTimeExtended, courseCallback.lotteryCallback.insideOpen, courseCallback.courses);
        }
    }
}
