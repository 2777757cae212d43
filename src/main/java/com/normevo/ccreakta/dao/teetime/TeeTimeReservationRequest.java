/*
 * Wraps a tee-time reservation as a Reservation subclass: each constructor stores the sheet header
 * through the inherited setter and builds a SportsReservation from the tee-time object it is
 * given. The cancel flag stays false and the time-slot list stays null until their setters are
 * called.
 */
package com.normevo.ccreakta.dao.teetime;

import com.normevo.ccreakta.dao.activities.Reservation;
import com.normevo.ccreakta.dao.activities.SportsReservation;

import java.util.ArrayList;

public class TeeTimeReservationRequest extends Reservation {
	private SportsReservation reservation;
	private ReservationTeeTime reservationTeeTime;
	private boolean cancelForMeOnly;
	private ArrayList<TimeSlotTeeTime> timeSlotsTeeTime;
	/**
	 * Stores the given ReservationTeeTime and also builds the SportsReservation from it, so both
	 * fields start from the same argument.
	 */
	public TeeTimeReservationRequest(SheetRequestHeader sheetRequestHeader,ReservationTeeTime reservationTeeTime) {
		setSheetRequestHeader(sheetRequestHeader);
		this.reservationTeeTime=reservationTeeTime;
		this.reservation=new SportsReservation(reservationTeeTime);
	}
	
	/**
	 * Builds only the SportsReservation, so reservationTeeTime stays null and
	 * getReservationTeeTime returns null for objects made this way until setReservationTeeTime is
	 * called.
	 */
	public TeeTimeReservationRequest(SheetRequestHeader sheetRequestHeader,ReservationTeeTimeExtended reservationTeeTime) {
		setSheetRequestHeader(sheetRequestHeader);
		this.reservation=new SportsReservation(reservationTeeTime);
	}
	
	
	public SportsReservation getReservation() {
		return reservation;
	}
	
	public ReservationTeeTime getReservationTeeTime() {
		return reservationTeeTime;
	}
	
	public ArrayList<TimeSlotTeeTime> getTimeSlotsTeeTime() {
		return timeSlotsTeeTime;
	}
	
	public boolean isCancelForMeOnly() {
		return cancelForMeOnly;
	}
	
	public void setCancelForMeOnly(boolean cancelForMeOnly) {
		this.cancelForMeOnly = cancelForMeOnly;
	}

	
	/**
	 * Replaces only the SportsReservation; reservationTeeTime is left as it was, so the two can
	 * drift apart.
	 */
	public void setReservation(SportsReservation reservation) {
		this.reservation = reservation;
	}

	
	public void setReservationTeeTime(ReservationTeeTime reservationTeeTime) {
		this.reservationTeeTime = reservationTeeTime;
	}

	
	public void setTimeSlotsTeeTime(ArrayList<TimeSlotTeeTime> timeSlots) {
		this.timeSlotsTeeTime = timeSlots;
	}
	
}
