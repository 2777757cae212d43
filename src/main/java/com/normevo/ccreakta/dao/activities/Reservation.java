/*
 * Holds one SheetRequestHeader for reservation requests; SportsReservationRequest inherits it and
 * adds the reservation body.
 */
package com.normevo.ccreakta.dao.activities;

import com.normevo.ccreakta.dao.teetime.SheetRequestHeader;

public class Reservation {
	private SheetRequestHeader sheetRequestHeader;

	public SheetRequestHeader getSheetRequestHeader() {
		return sheetRequestHeader;
	}

	public void setSheetRequestHeader(SheetRequestHeader sheetRequestHeader) {
		this.sheetRequestHeader = sheetRequestHeader;
	}

}
