/*
 * First step of the lottery reservation lookup. On a valid, non-null course response it stores the
 * course on the activity and requests the reservation's tee slot, passing itself to the next
 * callback so the course list travels along. An invalid or empty response ends the chain and
 * nothing is shown.
 */
package com.normevo.ccreakta.activities;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.teetime.Course;

import java.util.ArrayList;

class LotteryCourseCallback implements OnFetchData {
    final LotteryCallback lotteryCallback;
    final ArrayList courses;

    LotteryCourseCallback(LotteryCallback lotteryCallback, ArrayList courses) {
        this.lotteryCallback = lotteryCallback;
        this.courses = courses;
    }

    public void receivedData(Response response) {
        if (response.isValid() && response.getResponse() != null) {
            lotteryCallback.activity.course = (Course) response.getResponse();
            lotteryCallback.teeTimeManager.getTeeSlot(lotteryCallback.memberId, lotteryCallback.conciergeReservation.getReservationId(), new LotteryTeeSlotCallback(this));
        }
    }
}
