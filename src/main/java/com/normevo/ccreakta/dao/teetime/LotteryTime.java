/*
 * Gathers lottery timing values: the earliest and latest requested times with their timing lists,
 * a general timing list with a selected index, an in-range flag, and counts of total and mandatory
 * alternate times. Values are only stored and returned. Nothing here derives one field from
 * another.
 */
package com.normevo.ccreakta.dao.teetime;

import java.util.ArrayList;

public class LotteryTime {

	/**
	 * All list fields stay null until set. Getters return the stored list itself, so callers share
	 * and can change it.
	 */
	private ArrayList<LotteryTimeData> lotteryTimeDatas;
	private String latestRequestedTime;
	private ArrayList<String> latestTimings;
	private String earliestRequestedTime;
	private ArrayList<String> earliestTimings;
	private boolean timeInRange = false;
	/**
	 * Defaults to 0 and is not checked against the size of timings. Callers must keep it in range
	 * before indexing.
	 */
	private int selectedIndex;
	private ArrayList<String> timings;
	/**
	 * Both counts start at 0. Nothing here enforces that the mandatory count stays at or below the
	 * total.
	 */
	private int totalNumberOfAlternateTimes = 0;
	private int mandatoryNumberOfAlternateTimes = 0;

	public String getEarliestRequestedTime() {
		return earliestRequestedTime;
	}

	public ArrayList<String> getEarliestTimings() {
		return earliestTimings;
	}

	public String getLatestRequestedTime() {
		return latestRequestedTime;
	}

	public ArrayList<String> getLatestTimings() {
		return latestTimings;
	}

	public ArrayList<LotteryTimeData> getLotteryTimeDatas() {
		return lotteryTimeDatas;
	}

	public int getMandatoryNumberOfAlternateTimes() {
		return mandatoryNumberOfAlternateTimes;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public ArrayList<String> getTimings() {
		return timings;
	}

	public int getTotalNumberOfAlternateTimes() {
		return totalNumberOfAlternateTimes;
	}

	public boolean isTimeInRange() {
		return timeInRange;
	}

	public void setEarliestRequestedTime(String earliestRequestedTime) {
		this.earliestRequestedTime = earliestRequestedTime;
	}

	public void setEarliestTimings(ArrayList<String> earliestTimings) {
		this.earliestTimings = earliestTimings;
	}

	public void setLatestRequestedTime(String latestRequestedTime) {
		this.latestRequestedTime = latestRequestedTime;
	}

	public void setLatestTimings(ArrayList<String> latestTimings) {
		this.latestTimings = latestTimings;
	}

	public void setLotteryTimeDatas(ArrayList<LotteryTimeData> lotteryTimeDatas) {
		this.lotteryTimeDatas = lotteryTimeDatas;
	}

	public void setMandatoryNumberOfAlternateTimes(int mandatoryNumberOfAlternateTimes) {
		this.mandatoryNumberOfAlternateTimes = mandatoryNumberOfAlternateTimes;
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	public void setTimeInRange(boolean timeInRange) {
		this.timeInRange = timeInRange;
	}

	public void setTimings(ArrayList<String> timings) {
		this.timings = timings;
	}

	public void setTotalNumberOfAlternateTimes(int totalNumberOfAlternateTimes) {
		this.totalNumberOfAlternateTimes = totalNumberOfAlternateTimes;
	}

}
