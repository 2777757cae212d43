/*
 * Pairs a dining-model RequestHeader with a SportsReservation; unlike SportsReservationRequest it
 * does not extend Reservation, so it carries no SheetRequestHeader.
 */
package com.normevo.ccreakta.dao.activities;

import com.normevo.ccreakta.dao.dining.model.RequestHeader;

public class SportsReservationRequestTrainer {
	private RequestHeader requestHeader;
	private SportsReservation reservationActivities;

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public SportsReservation getReservationActivities() {
		return reservationActivities;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	public void setReservationActivities(
			SportsReservation reservationActivities) {
		this.reservationActivities = reservationActivities;
	}

}
