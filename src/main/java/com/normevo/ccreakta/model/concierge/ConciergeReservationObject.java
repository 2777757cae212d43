/*
 * Plain data holder for the extra details of one reservation: trainer, participant count and
 * names, date, location, parent reservation id, code, hole count and activity area name.
 * ConciergeReservation keeps one of these in reservationDetail. It has no logic, and unset fields
 * stay null for strings and 0 for ints.
 */
package com.normevo.ccreakta.model.concierge;

public class ConciergeReservationObject {
	private String trainerName;
	/**
	 * Stored as given; nothing here checks it against the names in participantsName.
	 */
	private int noOfParticipants;
	private String participantsName;
	private String date;
	private String locationName;
	/**
	 * Stays 0 until it is set, so 0 here can mean that no parent was given.
	 */
	private int parentReservationId;
	private String code;
	/**
	 * An int with no range check; it stays 0 until set.
	 */
	private int holes;
	private String activityAreaName;

	public String getActivityAreaName() {
		return activityAreaName;
	}

	public String getCode() {
		return code;
	}

	public String getDate() {
		return date;
	}

	public int getHoles() {
		return holes;
	}

	public String getLocationName() {
		return locationName;
	}

	public int getNoOfParticipants() {
		return noOfParticipants;
	}

	public int getParentReservationId() {
		return parentReservationId;
	}

	public String getParticipantsName() {
		return participantsName;
	}

	public String getTrainerName() {
		return trainerName;
	}

	public void setActivityAreaName(final String activityAreaName) {
		this.activityAreaName = activityAreaName;
	}

	public void setCode(final String code) {
		this.code = code;
	}

	public void setDate(final String date) {
		this.date = date;
	}

	public void setHoles(final int holes) {
		this.holes = holes;
	}

	public void setLocationName(final String locationName) {
		this.locationName = locationName;
	}

	public void setNoOfParticipants(final int noOfParticipants) {
		this.noOfParticipants = noOfParticipants;
	}

	public void setParentReservationId(final int parentReservationId) {
		this.parentReservationId = parentReservationId;
	}

	public void setParticipantsName(final String participantsName) {
		this.participantsName = participantsName;
	}

	public void setTrainerName(final String trainerName) {
		this.trainerName = trainerName;
	}

}
