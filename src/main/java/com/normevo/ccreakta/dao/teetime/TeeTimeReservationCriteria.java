/*
 * Pairs a member id with a reservation id; the constructor takes memberId first and reservationId
 * second, so swapped int arguments would still compile.
 */
package com.normevo.ccreakta.dao.teetime;

public class TeeTimeReservationCriteria {
	private int reservationId;
	private int memberId;

	public TeeTimeReservationCriteria(int memberId, int reservationId) {
		this.reservationId = reservationId;
		this.memberId = memberId;
	}

	public int getMemberId() {
		return memberId;
	}

	public int getReservationId() {
		return reservationId;
	}
	public void setMemberId(int memberId) {
		this.memberId = memberId;
	}
	public void setReservationId(int reservationId) {
		this.reservationId = reservationId;
	}

}
