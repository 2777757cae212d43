/*
 * Adds a lottery id and a list of requested time windows to a ReservationTeeTime.
 */
package com.normevo.ccreakta.dao.teetime;

import java.util.ArrayList;

public class LotteryReservationTeeTime extends ReservationTeeTime {
	private int lotteryId;
	private ArrayList<LotteryReservationTime> times;

	/**
	 * Copies only the base part through the superclass. lotteryId starts at 0 and times at null.
	 */
	public LotteryReservationTeeTime(ReservationTeeTime reservationTeeTime) {
		super(reservationTeeTime);
	}

	public int getLotteryId() {
		return lotteryId;
	}

	public ArrayList<LotteryReservationTime> getTimes() {
		return times;
	}

	public void setLotteryId(int lotteryId) {
		this.lotteryId = lotteryId;
	}

	public void setTimes(ArrayList<LotteryReservationTime> times) {
		this.times = times;
	}
}
