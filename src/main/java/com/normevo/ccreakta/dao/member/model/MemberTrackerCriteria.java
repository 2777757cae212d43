/*
 * Holds filter values for member tracking: a member id, a venue id, and a starting and an ending
 * time kept as strings. The time setters turn placeholder words into empty strings. Until set, the
 * times are null and both ids are 0.
 */
package com.normevo.ccreakta.dao.member.model;

public class MemberTrackerCriteria {

	private String endingTime;

	private int memberId;

	private String startingTime;

	private int venueId;

	public String getEndingTime() {
		return endingTime;
	}

	public int getMemberId() {
		return memberId;
	}

	public String getStartingTime() {
		return startingTime;
	}

	public int getVenueId() {
		return venueId;
	}

	public void setEndingTime(String endingTime) {
		// The comparison ignores case, so "To" or "TO" is stored as "", while any other text, such
		// as "10:00", is kept unchanged. A null argument throws NullPointerException at
		// toLowerCase.
		this.endingTime = endingTime.toLowerCase().equals("to") ? "" : endingTime;
	}

	public void setMemberId(int memberId) {
		this.memberId = memberId;
	}

	public void setStartingTime(String startingTime) {
		// Same rule with "from": "From" is stored as "" and other text is kept. The getter
		// therefore returns "" rather than the placeholder word.
		this.startingTime = startingTime.toLowerCase().equals("from") ? "" : startingTime;
	}

	public void setVenueId(int venueId) {
		this.venueId = venueId;
	}
}
