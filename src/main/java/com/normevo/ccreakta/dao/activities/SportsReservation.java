/*
 * Carries one sports reservation as a TimeSlot subclass: ids, date and times, member and buddies,
 * note, status and viewer flags. Three constructors convert from a tee-time reservation, an
 * extended tee-time reservation, or another SportsReservation, and the rest is plain getters and
 * setters. Field initializers run before each constructor body, so any field a constructor does
 * not assign keeps its default.
 */
package com.normevo.ccreakta.dao.activities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.normevo.ccreakta.dao.teetime.ReservationTeeTime;
import com.normevo.ccreakta.dao.teetime.ReservationTeeTimeExtended;

/**
 * Jackson neither writes nor reads viewerReservation, so it keeps its default true or whatever a
 * constructor or setter put there.
 */
@JsonIgnoreProperties("viewerReservation")
public class SportsReservation extends TimeSlot {

	private int activityId;

	/**
	 * Separate from reservationDate; no constructor assigns it, so it is null until setDate is
	 * called.
	 */
	private String date;

	/**
	 * Null until set; no constructor fills it except the two tee-time ones.
	 */
	private String[] memberBuddyIds;

	private int recordCreatedBy;

	private String reservationEndTime;

	private String reservationStartTime;

	private int timeIntervalOrder;

	private boolean viewerIsInvitedBuddy;
	/**
	 * The boxed id fields start at 0 rather than null, but their setters accept null, which the
	 * getters then return as is.
	 */
	private Integer reservationId = 0;
	private Integer memberId = 0;
	private String reservationDate = "";
	private Integer areaId = 0;
	private Integer groupId = 0;
	private String reservationNote = "";
	/**
	 * Only the no-argument constructor keeps this default; the other three overwrite it with the
	 * source's value.
	 */
	private String recordSourceText = "Mobile App";
	private boolean ignoreWarning = false;
	private String statusText = "";
	private boolean viewerReservation = true;
	private Integer viewerMemberId = 0;
	private String cancelReservationText = "";
	private String teeOffLabel = "";
	/**
	 * Starts false; only the copy constructor and the setter change it.
	 */
	private boolean allowCancelReservation = false;

	public SportsReservation() {
		super();
	}

	/**
	 * Maps a tee-time reservation onto this type: courseId becomes areaId and time becomes
	 * reservationStartTime. The end time and cancel text are blanked and viewerMemberId is set to
	 * 0. activityId, recordCreatedBy, allowCancelReservation and date are not assigned and keep 0,
	 * 0, false and null.
	 */
	public SportsReservation(ReservationTeeTime reservation) {
		reservationId = reservation.getReservationId();
		setReservationDate(reservation.getReservationDate());
		setReservationStartTime(reservation.getTime());

		setReservationEndTime("");

		areaId = reservation.getCourseId();
		groupId = reservation.getGroupId();
		reservationNote = reservation.getReservationNote();
		recordSourceText = reservation.getRecordSourceText();
		ignoreWarning = reservation.isIgnoreWarning();
		statusText = reservation.getStatusText();
		viewerReservation = reservation.isViewerReservation();
		// Always reset to 0 here rather than taken from the source.
		viewerMemberId = 0;
		cancelReservationText = "";
		teeOffLabel = reservation.getTeeOffLabel();
		setMemberId(reservation.getMemberId());
		setTimeIntervalOrder(reservation.getTimeIntervalOrder());
		// Stores the array object the source getter returned, without copying it.
		setMemberBuddyIds(reservation.getMemberBuddyIds());
		setViewerIsInvitedBuddy(reservation.isViewerIsInvitedBuddy());

	}
	/**
	 * Same mapping as the ReservationTeeTime constructor, except the start time is read from
	 * getReservationStartTime instead of getTime.
	 */
	public SportsReservation(ReservationTeeTimeExtended reservation) {
		reservationId = reservation.getReservationId();
		setReservationDate(reservation.getReservationDate());
		setReservationStartTime(reservation.getReservationStartTime());

		setReservationEndTime("");

		areaId = reservation.getCourseId();
		groupId = reservation.getGroupId();
		reservationNote = reservation.getReservationNote();
		recordSourceText = reservation.getRecordSourceText();
		ignoreWarning = reservation.isIgnoreWarning();
		statusText = reservation.getStatusText();
		viewerReservation = reservation.isViewerReservation();
		viewerMemberId = 0;
		cancelReservationText = "";
		teeOffLabel = reservation.getTeeOffLabel();
		setMemberId(reservation.getMemberId());
		setTimeIntervalOrder(reservation.getTimeIntervalOrder());
		setMemberBuddyIds(reservation.getMemberBuddyIds());
		setViewerIsInvitedBuddy(reservation.isViewerIsInvitedBuddy());

	}


	/**
	 * Copies another SportsReservation field by field, including the end time, viewer member id
	 * and cancel text that the tee-time constructors reset. memberBuddyIds, viewerIsInvitedBuddy
	 * and date are not copied and stay null, false and null, so a caller that needs them must set
	 * them afterwards.
	 */
	public SportsReservation(SportsReservation sportsreservation) {
		super();
		reservationId = sportsreservation.getReservationId();
		setReservationDate(sportsreservation.getReservationDate());
		setReservationStartTime(sportsreservation.getReservationStartTime());
		setReservationEndTime(sportsreservation.getReservationEndTime());

		areaId = sportsreservation.getAreaId();
		groupId = sportsreservation.getGroupId();
		reservationNote = sportsreservation.getReservationNote();
		recordSourceText = sportsreservation.getRecordSourceText();
		ignoreWarning = sportsreservation.isIgnoreWarning();
		statusText = sportsreservation.getStatusText();
		viewerReservation = sportsreservation.isViewerReservation();
		viewerMemberId = sportsreservation.getViewerMemberId();
		cancelReservationText = sportsreservation.getCancelReservationText();
		teeOffLabel = sportsreservation.getTeeOffLabel();
		setReservationStartTime(sportsreservation.getReservationStartTime());
		setReservationEndTime(sportsreservation.getReservationEndTime());
		setMemberId(sportsreservation.getMemberId());
		setTimeIntervalOrder(sportsreservation.getTimeIntervalOrder());
		setAllowCancelReservation(sportsreservation
				.isAllowCancelReservation());
		setActivityId(sportsreservation.getActivityId());

		setRecordCreatedBy(sportsreservation.getRecordCreatedBy());
	}

	public int getActivityId() {
		return activityId;
	}

	/**
	 * Holds the course id when this object was built from a tee-time reservation.
	 */
	public Integer getAreaId() {
		return areaId;
	}

	public String getCancelReservationText() {
		return cancelReservationText;
	}

	public String getDate() {
		return date;
	}

	public Integer getGroupId() {
		return groupId;
	}

	public String[] getMemberBuddyIds() {
		return memberBuddyIds;
	}

	public Integer getMemberId() {
		return memberId;
	}

	public int getRecordCreatedBy() {
		return recordCreatedBy;
	}

	public String getRecordSourceText() {
		return recordSourceText;
	}

	public String getReservationDate() {
		return reservationDate;
	}

	public String getReservationEndTime() {
		return reservationEndTime;
	}

	public Integer getReservationId() {
		return reservationId;
	}

	public String getReservationNote() {
		return reservationNote;
	}

	public String getReservationStartTime() {
		return reservationStartTime;
	}

	public String getStatusText() {
		return statusText;
	}

	public String getTeeOffLabel() {
		return teeOffLabel;
	}

	public int getTimeIntervalOrder() {
		return timeIntervalOrder;
	}

	public Integer getViewerMemberId() {
		return viewerMemberId;
	}

	public boolean isAllowCancelReservation() {
		return allowCancelReservation;
	}

	public boolean isIgnoreWarning() {
		return ignoreWarning;
	}

	public boolean isViewerIsInvitedBuddy() {
		return viewerIsInvitedBuddy;
	}

	public boolean isViewerReservation() {
		return viewerReservation;
	}

	public void setActivityId(int activityId) {
		this.activityId = activityId;
	}

	public void setAllowCancelReservation(boolean allowCancelReservation) {
		this.allowCancelReservation = allowCancelReservation;
	}

	public void setAreaId(Integer areaId) {
		this.areaId = areaId;
	}

	public void setCancelReservationText(String cancelReservationText) {
		this.cancelReservationText = cancelReservationText;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setGroupId(Integer groupId) {
		this.groupId = groupId;
	}

	public void setIgnoreWarning(boolean ignoreWarning) {
		this.ignoreWarning = ignoreWarning;
	}

	/**
	 * Keeps the array reference it is given, so later changes to that array by the caller show
	 * through the getter.
	 */
	public void setMemberBuddyIds(String[] memberBuddyIds) {
		this.memberBuddyIds = memberBuddyIds;
	}

	public void setMemberId(Integer memberId) {
		this.memberId = memberId;
	}

	public void setRecordCreatedBy(int recordCreatedBy) {
		this.recordCreatedBy = recordCreatedBy;
	}

	public void setRecordSourceText(String recordSourceText) {
		this.recordSourceText = recordSourceText;
	}

	public void setReservationDate(String reservationDate) {
		this.reservationDate = reservationDate;
	}

	public void setReservationEndTime(String reservationEndTime) {
		this.reservationEndTime = reservationEndTime;
	}

	public void setReservationId(Integer reservationId) {
		this.reservationId = reservationId;
	}

	public void setReservationNote(String reservationNote) {
		this.reservationNote = reservationNote;
	}

	public void setReservationStartTime(String reservationStartTime) {
		this.reservationStartTime = reservationStartTime;
	}

	public void setStatusText(String statusText) {
		this.statusText = statusText;
	}

	public void setTeeOffLabel(String teeOffLabel) {
		this.teeOffLabel = teeOffLabel;
	}

	public void setTimeIntervalOrder(int timeIntervalOrder) {
		this.timeIntervalOrder = timeIntervalOrder;
	}

	public void setViewerIsInvitedBuddy(boolean viewerIsInvitedBuddy) {
		this.viewerIsInvitedBuddy = viewerIsInvitedBuddy;
	}

	public void setViewerMemberId(Integer viewerMemberId) {
		this.viewerMemberId = viewerMemberId;
	}

	public void setViewerReservation(boolean viewerReservation) {
		this.viewerReservation = viewerReservation;
	}

}
