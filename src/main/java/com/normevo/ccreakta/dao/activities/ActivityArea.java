/*
 * Mutable model of one activity area with its booking limits.
 */
package com.normevo.ccreakta.dao.activities;

public class ActivityArea {
	private Integer areaId;
	private String areaName;
	private Integer defaultNoOfPlayers;
	private Integer advanceBookingDays, changeOverTime;

	/**
	 * A new area defaults to id 0 named Any Location, with one advance booking day and zero for
	 * the player default and the change-over time.
	 */
	public ActivityArea() {
		super();
		this.areaId = 0;
		this.areaName = "Any Location";
		this.defaultNoOfPlayers = 0;
		this.advanceBookingDays = 1;
		this.changeOverTime = 0;
	}

	/**
	 * Unboxes the Integer field to int, so after setAdvanceBookingDays(null) this getter throws
	 * NullPointerException.
	 */
	public int getAdvanceBookingDays() {
		return advanceBookingDays;
	}

	public Integer getAreaId() {
		return areaId;
	}

	public String getAreaName() {
		return areaName;
	}

	public Integer getChangeOverTime() {
		return changeOverTime;
	}

	public Integer getDefaultNoOfPlayers() {
		return defaultNoOfPlayers;
	}

	public void setAdvanceBookingDays(final Integer advanceBookingDays) {
		this.advanceBookingDays = advanceBookingDays;
	}

	public void setAreaId(final Integer locationId) {
		this.areaId = locationId;
	}

	public void setAreaName(final String locationName) {
		this.areaName = locationName;
	}

	public void setChangeOverTime(final Integer changeOverTime) {
		this.changeOverTime = changeOverTime;
	}

	public void setDefaultNoOfPlayers(final Integer defaultNoOfPlayers) {
		this.defaultNoOfPlayers = defaultNoOfPlayers;
	}

}
