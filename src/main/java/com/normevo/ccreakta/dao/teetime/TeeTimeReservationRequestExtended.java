/*
 * Follows the same pattern as TeeTimeReservationRequest but is typed on
 * ReservationTeeTimeExtended: its one constructor sets the inherited sheet header, keeps the
 * extended tee-time object and builds a SportsReservation from it. The time-slot list stays null
 * until set.
 */
package com.normevo.ccreakta.dao.teetime;

import com.normevo.ccreakta.dao.activities.Reservation;
import com.normevo.ccreakta.dao.activities.SportsReservation;

import java.util.ArrayList;

public class TeeTimeReservationRequestExtended extends Reservation {
	private SportsReservation reservation;
	private ReservationTeeTimeExtended reservationTeeTime;
	private ArrayList<TimeSlotTeeTime> timeSlotsTeeTime;
	public TeeTimeReservationRequestExtended(SheetRequestHeader sheetRequestHeader,ReservationTeeTimeExtended reservationTeeTime) {
		setSheetRequestHeader(sheetRequestHeader);
		this.reservationTeeTime=reservationTeeTime;
		this.reservation=new SportsReservation(reservationTeeTime);
	}
	public SportsReservation getReservation() {
		return reservation;
	}
	public ReservationTeeTimeExtended getReservationTeeTime() {
		return reservationTeeTime;
	}
	
	public ArrayList<TimeSlotTeeTime> getTimeSlotsTeeTime() {
		return timeSlotsTeeTime;
	}
	
	
	/**
	 * Replacing either reservation or reservationTeeTime leaves the other unchanged; nothing keeps
	 * them in step.
	 */
	public void setReservation(SportsReservation reservation) {
		this.reservation = reservation;
	}

	
	public void setReservationTeeTime(ReservationTeeTimeExtended reservationTeeTime) {
		this.reservationTeeTime = reservationTeeTime;
	}

	
	public void setTimeSlotsTeeTime(ArrayList<TimeSlotTeeTime> timeSlots) {
		this.timeSlotsTeeTime = timeSlots;
	}
	
}
