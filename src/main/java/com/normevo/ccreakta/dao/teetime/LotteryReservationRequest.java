/*
 * Wraps a list of extended lottery reservations as one request object.
 */
package com.normevo.ccreakta.dao.teetime;

import java.util.ArrayList;

public class LotteryReservationRequest {

	private ArrayList<LotteryReservationTeeTimeExtended> lotteryRequests;

	public ArrayList<LotteryReservationTeeTimeExtended> getLotteryRequests() {
		return lotteryRequests;
	}

	public void setLotteryRequests(ArrayList<LotteryReservationTeeTimeExtended> lotteryRequests) {
		this.lotteryRequests = lotteryRequests;
	}

	/**
	 * Stores the given list by reference, so later changes the caller makes to that list show in
	 * this request.
	 */
	public LotteryReservationRequest(ArrayList<LotteryReservationTeeTimeExtended> lotteryRequests) {
		this.lotteryRequests = lotteryRequests;
	}

}
