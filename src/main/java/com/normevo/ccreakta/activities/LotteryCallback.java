/*
 * Receives the course list that starts the lottery reservation chain. When the list is present, it
 * asks the tee time manager for the reservation's course and passes the list and itself to a
 * LotteryCourseCallback for the next step. The fields hold the activity, manager, reservations,
 * member id and insideOpen flag unchanged, for the later callbacks to read through this object.
 */
package com.normevo.ccreakta.activities;

import com.normevo.ccreakta.callbacks.OnReceivedCallBack;
import com.normevo.ccreakta.dao.teetime.LotteryReservationTeeTimeExtended;
import com.normevo.ccreakta.dao.teetime.TeeTimeManager;
import com.normevo.ccreakta.model.concierge.ConciergeReservation;

import java.util.ArrayList;

/**
 * First step of the lottery chain; the request code is ignored and the response must be an
 * ArrayList of courses.
 */
class LotteryCallback implements OnReceivedCallBack {
    final DockActivity activity;
    final TeeTimeManager teeTimeManager;
    final LotteryReservationTeeTimeExtended lotteryReservationTeeTimeExtended;
    final int memberId;
    final ConciergeReservation conciergeReservation;
    final boolean insideOpen;

    LotteryCallback(DockActivity activity, TeeTimeManager teeTimeManager, LotteryReservationTeeTimeExtended lotteryReservationTeeTimeExtended, int memberId, ConciergeReservation conciergeReservation, boolean insideOpen) {
        this.activity = activity;
        this.teeTimeManager = teeTimeManager;
        this.lotteryReservationTeeTimeExtended = lotteryReservationTeeTimeExtended;
        this.memberId = memberId;
        this.conciergeReservation = conciergeReservation;
        this.insideOpen = insideOpen;
    }

    public void onReceived(Object response, int requestCode) {
        // Any other non-null type throws ClassCastException here.
        ArrayList courses = (ArrayList) response;
        // A null list stops the chain before any course lookup.
        if (courses != null) {
            // The course id comes from the extended lottery reservation. The received list travels
            // on so the next step can use it together with this callback's fields.
            teeTimeManager.getCourseByCourseId(lotteryReservationTeeTimeExtended.getCourseId(), new LotteryCourseCallback(this, courses));
        }
    }
}
