/*
 * Bundles several tee-time reservations into one request, together with a sheet request header
 * inherited from Reservation and a flag that marks it as a lottery request.
 */
package com.normevo.ccreakta.dao.teetime;

import com.normevo.ccreakta.dao.activities.Reservation;

import java.util.ArrayList;

public class TeeTimeMultiReservationRequest extends Reservation {
    private ArrayList<ReservationTeeTimeExtended> teeTimeReservations;
    private boolean lotteryRequest;
    public TeeTimeMultiReservationRequest() {
    }

    /**
     * The list is stored by reference, so later changes to the caller's list show up here; the
     * no-argument constructor leaves the list null and the flag false.
     */
    public TeeTimeMultiReservationRequest(SheetRequestHeader sheetRequestHeader, ArrayList<ReservationTeeTimeExtended> teeTimeReservations) {
        setSheetRequestHeader(sheetRequestHeader);
        setTeeTimeReservations(teeTimeReservations);
    }

    public ArrayList<ReservationTeeTimeExtended> getTeeTimeReservations() {
        return teeTimeReservations;
    }

    public boolean isLotteryRequest() {
        return lotteryRequest;
    }

    public void setLotteryRequest(boolean lotteryRequest) {
        this.lotteryRequest = lotteryRequest;
    }

    public void setTeeTimeReservations(ArrayList<ReservationTeeTimeExtended> teeTimeReservations) {
        this.teeTimeReservations = teeTimeReservations;
    }
}
