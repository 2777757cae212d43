/*
 * Carries one dining reservation: date, start time and duration, location and site, the member and
 * user who made it, party and guest counts, comments, and the per-guest detail list. The copy
 * constructor builds a new reservation from an existing one, and DiningReservationMemberSearch
 * relies on it to start from a reservation's fields. Lists and the location are held by reference,
 * so changes made through a getter's result show in this object.
 */
package com.normevo.ccreakta.dao.dining.model;

import java.util.ArrayList;

public class DiningReservation   {

	
	
	private String date;
	private DiningLocation diningLocation;
	/**
	 * Null until set; the list passed to the setter is stored itself, not copied, so later edits
	 * by the caller show here.
	 */
	private ArrayList<DiningReservationDetail> diningReservationDetails;
	private int duration;

	/**
	 * False by default and not copied by the copy constructor, so a copied reservation is not
	 * editable until setEditable(true).
	 */
	private boolean editable;
	private int guestCount;
	/**
	 * Stored like the detail list: null by default and kept by reference.
	 */
	private ArrayList<Integer> invitedBuddyIds;
	private int locationId;
	private String locationName;
	private String memberComments;
	private int memberId;
	private String memberName;
	/**
	 * Boxed, unlike guestCount, so it can hold null; unboxing a null value into an int throws
	 * NullPointerException.
	 */
	private Integer partySize;
	private int reservationId;
	/**
	 * Starts as an empty string rather than null, so callers reading it before it is set get "";
	 * the copy constructor does not carry it over.
	 */
	private String reservationOwnerName = "";
	private String sequenceNumber;
	private int siteId;
	private String startTime;
	private int userId;
	private int userType;

	public DiningReservation() {
		super();
	}

	/**
	 * Copies sixteen fields through their setters. editable, diningReservationDetails,
	 * invitedBuddyIds and reservationOwnerName are not copied, so the new object has false, null,
	 * null and "" for them. The DiningLocation is shared, not cloned, so calling setSelected on it
	 * affects both reservations. A null argument throws NullPointerException at the first getter
	 * call.
	 */
	public DiningReservation(DiningReservation diningReservation) {
		setUserId(diningReservation.getUserId());
		setUserType(diningReservation.getUserType());
		setDate(diningReservation.getDate());
		setGuestCount(diningReservation.getGuestCount());
		setLocationId(diningReservation.getLocationId());
		setLocationName(diningReservation.getLocationName());
		setMemberComments(diningReservation.getMemberComments());
		setMemberId(diningReservation.getMemberId());
		setMemberName(diningReservation.getMemberName());
		setPartySize(diningReservation.getPartySize());
		setReservationId(diningReservation.getReservationId());
		setSequenceNumber(diningReservation.getSequenceNumber());
		setStartTime(diningReservation.getStartTime());
		setDuration(diningReservation.getDuration());
		setSiteId(diningReservation.getSiteId());
		setDiningLocation(diningReservation.getDiningLocation());

	}

	public String getDate() {
		return date;
	}

	public DiningLocation getDiningLocation() {
		return diningLocation;
	}

	public ArrayList<DiningReservationDetail> getDiningReservationDetails() {
		return diningReservationDetails;
	}

	

	public int getDuration() {
		return duration;
	}

	public int getGuestCount() {
		return guestCount;
	}

	public ArrayList<Integer> getInvitedBuddyIds() {
		return invitedBuddyIds;
	}

	public int getLocationId() {
		return locationId;
	}

	public String getLocationName() {
		return locationName;
	}

	public String getMemberComments() {
		return memberComments;
	}

	public int getMemberId() {
		return memberId;
	}

	public String getMemberName() {
		return memberName;
	}

	public Integer getPartySize() {
		return partySize;
	}

	public int getReservationId() {
		return reservationId;
	}

	public String getReservationOwnerName() {
		return reservationOwnerName;
	}

	public String getSequenceNumber() {
		return sequenceNumber;
	}

	public int getSiteId() {
		return siteId;
	}

	public String getStartTime() {
		return startTime;
	}

	public int getUserId() {
		return userId;
	}

	public int getUserType() {
		return userType;
	}

	public boolean isEditable() {
		return editable;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setDiningLocation(DiningLocation diningLocation) {
		this.diningLocation = diningLocation;
	}

	public void setDiningReservationDetails(ArrayList<DiningReservationDetail> diningReservationDetails) {
		this.diningReservationDetails = diningReservationDetails;
	}

	

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public void setGuestCount(int guestCount) {
		this.guestCount = guestCount;
	}

	public void setInvitedBuddyIds(ArrayList<Integer> invitedBuddyIds) {
		this.invitedBuddyIds = invitedBuddyIds;
	}

	public void setLocationId(int locationId) {
		this.locationId = locationId;
	}

	public void setLocationName(String locationName) {
		this.locationName = locationName;
	}

	public void setMemberComments(String memberComments) {
		this.memberComments = memberComments;
	}

	public void setMemberId(int memberId) {
		this.memberId = memberId;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public void setPartySize(Integer partySize) {
		this.partySize = partySize;
	}

	public void setReservationId(int reservationId) {
		this.reservationId = reservationId;
	}

	public void setReservationOwnerName(String reservationOwnerName) {
		this.reservationOwnerName = reservationOwnerName;
	}

	public void setSequenceNumber(String sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}

	public void setSiteId(int siteId) {
		this.siteId = siteId;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}

}
