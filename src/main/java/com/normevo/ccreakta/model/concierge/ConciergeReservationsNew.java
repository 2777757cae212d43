/*
 * Groups one member's concierge reservations with a separate list of lottery tee-time requests,
 * each list with its own member info text. It also carries a dependent type and a view-only flag.
 * Nothing here links entries across the two lists, and both lists stay null until set.
 */
package com.normevo.ccreakta.model.concierge;

import com.normevo.ccreakta.dao.teetime.LotteryReservationTeeTimeExtended;

import java.util.ArrayList;

public class ConciergeReservationsNew {
	private int dependentType;
	private String memberInfo;
	private String memberInfoLottery;
	/**
	 * Getter and setter pass this list by reference, so changes made outside also show here.
	 */
	private ArrayList<ConciergeReservation> reservations;
	private ArrayList<LotteryReservationTeeTimeExtended> lotteryRequests;
	/**
	 * Only stored here; no method of this class checks it before a change.
	 */
	private boolean viewOnly;

	public int getDependentType() {
		return dependentType;
	}

	public ArrayList<LotteryReservationTeeTimeExtended> getLotteryRequests() {
		return lotteryRequests;
	}

	public String getMemberInfo() {
		return memberInfo;
	}

	public String getMemberInfoLottery() {
		return memberInfoLottery;
	}

	public ArrayList<ConciergeReservation> getReservations() {
		return reservations;
	}

	public boolean isViewOnly() {
		return viewOnly;
	}

	public void setDependentType(final int dependentType) {
		this.dependentType = dependentType;
	}

	public void setLotteryRequests(final ArrayList<LotteryReservationTeeTimeExtended> lotteryRequests) {
		this.lotteryRequests = lotteryRequests;
	}

	public void setMemberInfo(final String memberInfo) {
		this.memberInfo = memberInfo;
	}

	public void setMemberInfoLottery(final String memberInfoLottery) {
		this.memberInfoLottery = memberInfoLottery;
	}

	public void setReservations(final ArrayList<ConciergeReservation> reservations) {
		this.reservations = reservations;
	}

	public void setViewOnly(final boolean viewOnly) {
		this.viewOnly = viewOnly;
	}
}
