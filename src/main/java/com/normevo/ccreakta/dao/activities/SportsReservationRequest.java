/*
 * Adds a SportsReservation body to the SheetRequestHeader inherited from Reservation, forming one
 * request.
 */
package com.normevo.ccreakta.dao.activities;

public class SportsReservationRequest extends Reservation {

	private SportsReservation reservation;

	public SportsReservation getReservation() {
		return reservation;
	}

	public void setReservation(SportsReservation reservation) {
		this.reservation = reservation;
	}

}
