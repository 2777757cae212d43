/*
 * Bundles a sheet request header with one reservation so the two travel as a single object. Both
 * start null and are set only through their setters, with no checks between them.
 */
package com.normevo.ccreakta.dao.teetime;

public class ReservationSynchronizationModel {
    private SheetRequestHeader sheetRequestHeader;
    private ReservationTeeTime reservationTeeTime;

    public ReservationTeeTime getReservationTeeTime() {
        return reservationTeeTime;
    }

    public SheetRequestHeader getSheetRequestHeader() {
        return sheetRequestHeader;
    }

    public void setReservationTeeTime(ReservationTeeTime reservationTeeTime) {
        this.reservationTeeTime = reservationTeeTime;
    }

    public void setSheetRequestHeader(SheetRequestHeader sheetRequestHeader) {
        this.sheetRequestHeader = sheetRequestHeader;
    }
}
