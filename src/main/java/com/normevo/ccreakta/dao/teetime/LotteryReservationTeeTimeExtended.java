/*
 * Extends ReservationTeeTimeExtended with a lottery id, requested time windows, a list of course
 * names, and flags for linking groups, breaking links and course selection. It declares lotteryId
 * and times itself, because it does not extend LotteryReservationTeeTime.
 */
package com.normevo.ccreakta.dao.teetime;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

/**
 * Jackson skips coursesNames and courseSelection when reading or writing JSON, so these two fields
 * hold local state only.
 */
@JsonIgnoreProperties({"coursesNames", "courseSelection"})
public class LotteryReservationTeeTimeExtended extends ReservationTeeTimeExtended {
	// Gives Jackson a no-argument constructor to deserialize into.
	public LotteryReservationTeeTimeExtended() {

	}

	// Only base fields come from the argument. The lottery id, times and flags keep their defaults
	// of 0, null and false, and the course-name list stays empty.
	public LotteryReservationTeeTimeExtended(ReservationTeeTimeExtended reservationTeeTimeExtended) {
		super(reservationTeeTimeExtended);
	}

	private boolean linkGroups;

	public boolean isCourseSelection() {
		return courseSelection;
	}

	public ArrayList<String> getCoursesNames() {
		return coursesNames;
	}

	private boolean courseSelection;

	public boolean isBreakLinkAllow() {
		return breakLinkAllow;
	}

	public void setBreakLinkAllow(boolean breakLinkAllow) {
		this.breakLinkAllow = breakLinkAllow;
	}

	private boolean breakLinkAllow;
	private ArrayList<String> coursesNames = new ArrayList<>();

	public void setCoursesNames(ArrayList<String> coursesNames) {
		this.coursesNames = coursesNames;
	}

	public void setCourseSelection(boolean courseSelection) {
		this.courseSelection = courseSelection;
	}

	private int lotteryId;
	private ArrayList<LotteryReservationTime> times;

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

	public boolean isLinkGroups() {
		return linkGroups;
	}

	public void setLinkGroups(boolean linkGroups) {
		this.linkGroups = linkGroups;
	}
}
