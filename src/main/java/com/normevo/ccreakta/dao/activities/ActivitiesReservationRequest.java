/*
 * Reservation request for activities: it carries everything inherited from Reservation plus one
 * ActivityReservation for the activity-specific details.
 */
package com.normevo.ccreakta.dao.activities;

public class ActivitiesReservationRequest extends Reservation {
	private ActivityReservation reservationActivities;

	public ActivityReservation getReservationActivities() {
		return reservationActivities;
	}

	public void setReservationActivities(
			ActivityReservation reservationActivities) {
		this.reservationActivities = reservationActivities;
	}

}
