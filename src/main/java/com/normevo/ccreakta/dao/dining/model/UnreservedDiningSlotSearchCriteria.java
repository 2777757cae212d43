/*
 * Bundles search filters: location, party size, date and time as text, site, and reservation ids
 * to exclude.
 */
package com.normevo.ccreakta.dao.dining.model;

public class UnreservedDiningSlotSearchCriteria {
	private int locationId;
	private int partyOf;
	private String date;
	private String time;
	private int siteId;
	/**
	 * Stored as the array passed in, not a copy, so changing that array later changes these
	 * criteria; null is accepted.
	 */
	private int[] reservationIdsNotIn;
	
	/**
	 * Takes every filter; nothing is validated, so partyOf may be 0 or negative.
	 */
	public UnreservedDiningSlotSearchCriteria(int locationId, int partyOf,  String date, String time, int siteId,int[] reservationIdsNotIn ) {
		this.locationId = locationId;
		this.partyOf=partyOf;
		this.date = date;
		this.time = time;
		this.siteId = siteId;
		this.reservationIdsNotIn=reservationIdsNotIn;
	}
	
	/**
	 * Same as the other constructor but without a site, so siteId stays 0.
	 */
	public UnreservedDiningSlotSearchCriteria(int locationId, int partyOf,  String date, String time,
			int[] reservationIdsNotIn ) {
		this.locationId = locationId;
		this.partyOf=partyOf;
		this.date = date;
		this.time = time;
		this.reservationIdsNotIn=reservationIdsNotIn;
	}

	public String getDate() {
		return date;
	}
	public int getLocationId() {
		return locationId;
	}
	public int getPartyOf() {
		return partyOf;
	}
	public int[] getReservationIdsNotIn() {
		return reservationIdsNotIn;
	}
	public int getSiteId() {
		return siteId;
	}
	public String getTime() {
		return time;
	}
	
	public void setDate(String date) {
		this.date = date;
	}
	
	public void setLocationId(int locationId) {
		this.locationId = locationId;
	}
	
	public void setPartyOf(int partyOf) {
		this.partyOf = partyOf;
	}
	public void setReservationIdsNotIn(int[] reservationIdsNotIn) {
		this.reservationIdsNotIn = reservationIdsNotIn;
	}
	public void setSiteId(int siteId) {
		this.siteId = siteId;
	}
	public void setTime(String time) {
		this.time = time;
	}
	
	

	
}
