/*
 * Describes one requested time window by start and end time strings and an integer priority.
 */
package com.normevo.ccreakta.dao.teetime;

public class LotteryReservationTime {
	private String requestStartTime;
	private String requestEndTime;
	private int priority;

	/**
	 * Nothing checks that the start precedes the end or that priorities are distinct. Values are
	 * stored exactly as given.
	 */
	public LotteryReservationTime(String requestStartTime, String requestEndTime, int priority) {
		this.requestStartTime = requestStartTime;
		this.requestEndTime = requestEndTime;
		this.priority = priority;

	}

	public int getPriority() {
		return priority;
	}

	public String getRequestEndTime() {
		return requestEndTime;
	}

	public String getRequestStartTime() {
		return requestStartTime;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setRequestEndTime(String requestEndTime) {
		this.requestEndTime = requestEndTime;
	}

	public void setRequestStartTime(String requestStartTime) {
		this.requestStartTime = requestStartTime;
	}

}
