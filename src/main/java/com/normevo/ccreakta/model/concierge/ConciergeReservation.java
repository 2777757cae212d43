/*
 * Data holder for one concierge reservation as shown to a member: activity type and name, date,
 * time and location, status and display texts, and flags that decide which cancel, edit and delete
 * actions apply. It can carry a nested detail object and a lottery tee-time entry for lottery
 * requests. The one computed method builds a cancellation prompt from the popup text, or from the
 * display message when there is no popup text. Jackson leaves four of the properties out of JSON.
 */
package com.normevo.ccreakta.model.concierge;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.teetime.LotteryReservationTeeTimeExtended;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

/**
 * Jackson skips these four properties in both directions, so the cancel text, both delete flags
 * and the lottery entry never appear in JSON output and are not filled from JSON input.
 */
@JsonIgnoreProperties({ "cancelReservationText", "deleteForMeEnabled", "deleteForEveryOneEnabled","lotteryReservation"})
public class ConciergeReservation {
	// Codes that activityType can be compared with; the field itself is a plain int and accepts
	// any value.
	public static final int ACTIVITY_TYPE_ACTIVITIES = 210;
	public static final int ACTIVITY_TYPE_DINING = 32;
	public static final int ACTIVITY_TYPE_EVENT = 23;
	public static final int ACTIVITY_TYPE_NSCONNECT_EVENT = 27;
	public static final int ACTIVITY_TYPE_SPA = 29;
	public static final int ACTIVITY_TYPE_TEE_TIME = 21;
	private boolean allowCancelReservation;
	private boolean editableReservation;
	private boolean allowPartialCancelReservation;
	private String clubActivityText;
	private int activityType;
	private int reservationId;
	private String date;
	private String statusText;
	private String locationName;
	private String activityName;

	private int memberId, locationId, dependentType;

	// Only popupMessage gets a default (empty); the other four strings start null.
	private String time, displayMessage, memberName, cancelReservationText, popupMessage = "";
	private int lotteryId;

	private String sectionName;
	private String displayMessageForHomeScreen;
	private String endTime;
	private boolean lotteryRequest;
	private boolean showCancelReasonPopup;
	private boolean ignoreWarning;
	private boolean cancelReasonMandatory;

	// The initializer applies only to deleteForEveryOneEnabled, so deleteForEveryOneEnabled starts
	// true and deleteForMeEnabled starts false.
	private boolean deleteForMeEnabled, deleteForEveryOneEnabled = true;

	private boolean section = false;

	private ArrayList<String> reservationDates;

	// Package-private rather than private, so classes in this package can also read or set it
	// directly.
	ConciergeReservationObject reservationDetail;
	private LotteryReservationTeeTimeExtended lotteryReservation;

	// No-argument constructor; Jackson needs it to create the object before filling properties.
	public ConciergeReservation() {

	}

	public ConciergeReservation(final int reservationId) {
		this.reservationId = reservationId;
	}

	// Goes through the setter, which has the same effect as assigning the field directly.
	public ConciergeReservation(final int reservationId, final boolean lotteryRequest) {
		this.reservationId = reservationId;
		this.setLotteryRequest(lotteryRequest);
	}

	// Used when a lottery entry is attached; the entry is stored by reference, not copied.
	public ConciergeReservation(final int reservationId, final boolean lotteryRequest, final LotteryReservationTeeTimeExtended lotteryReservation) {
		this.reservationId = reservationId;
		this.lotteryRequest = lotteryRequest;
		this.lotteryReservation = lotteryReservation;
	}

	public String getActivityName() {
		return activityName;
	}

	public int getActivityType() {
		return activityType;
	}

	public String getCancelReservationText() {
		return cancelReservationText;
	}

	// The prompt is the fixed lead-in followed by the popup message when it is non-null and
	// non-empty, and by the display message in all other cases. Example: popupMessage "" and
	// displayMessage "Dinner" give "Are you sure, You want to cancel Dinner". A null display
	// message is appended as the text "null". No space, period or question mark is added after the
	// chosen text.
	public String getCancellationMessage() {
		StringBuilder builder = null;
		try {
			builder = new StringBuilder();
			builder.append("Are you sure, You want to cancel ");
			// An empty popup message counts as missing, so the default "" leads to the display
			// message.
			builder.append(popupMessage != null && !popupMessage.isEmpty() ? popupMessage : getDisplayMessage());
		} catch (final Exception e) {
			// Failures are only logged, and whatever text is in the builder at that point is still
			// returned.
			Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
		}
		return builder.toString();
	}

	public String getClubActivityText() {
		return clubActivityText;
	}

	public String getDate() {
		return date;
	}

	public int getDependentType() {
		return dependentType;
	}

	public String getDisplayMessage() {
		return displayMessage;
	}

	public String getDisplayMessageForHomeScreen() {
		return displayMessageForHomeScreen;
	}

	public String getEndTime() {
		return endTime;
	}

	public int getLocationId() {
		return locationId;
	}

	public String getLocationName() {
		return locationName;
	}

	public int getLotteryId() {
		return lotteryId;
	}

	public LotteryReservationTeeTimeExtended getLotteryReservation() {
		return lotteryReservation;
	}

	public int getMemberId() {
		return memberId;
	}

	public String getMemberName() {
		return memberName;
	}

	public String getPopupMessage() {
		return popupMessage;
	}

	// Returns the stored list itself, so changes made through it show in this object.
	public ArrayList<String> getReservationDates() {
		return reservationDates;
	}

	public ConciergeReservationObject getReservationDetail() {
		return reservationDetail;
	}

	public int getReservationId() {
		return reservationId;
	}

	public String getSectionName() {
		return sectionName;
	}

	public String getStatusText() {
		return statusText;
	}

	public String getTime() {
		return time;
	}

	public boolean isAllowCancelReservation() {
		return allowCancelReservation;
	}

	public boolean isAllowPartialCancelReservation() {
		return allowPartialCancelReservation;
	}

	public boolean isCancelReasonMandatory() {
		return cancelReasonMandatory;
	}

	public boolean isDeleteForEveryOneEnabled() {
		return deleteForEveryOneEnabled;
	}

	public boolean isDeleteForMeEnabled() {
		return deleteForMeEnabled;
	}

	public boolean isEditableReservation() {
		return editableReservation;
	}

	public boolean isIgnoreWarning() {
		return ignoreWarning;
	}

	public boolean isLotteryRequest() {
		return lotteryRequest;
	}

	public boolean isSection() {
		return section;
	}

	public boolean isShowCancelReasonPopup() {
		return showCancelReasonPopup;
	}

	public void setActivityName(final String activityName) {
		this.activityName = activityName;
	}

	public void setActivityType(final int activityType) {
		this.activityType = activityType;
	}

	public void setAllowCancelReservation(final boolean allowCancelReservation) {
		this.allowCancelReservation = allowCancelReservation;
	}

	public void setAllowPartialCancelReservation(final boolean allowPartialCancelReservation) {
		this.allowPartialCancelReservation = allowPartialCancelReservation;
	}

	public void setCancelReasonMandatory(final boolean cancelReasonMandatory) {
		this.cancelReasonMandatory = cancelReasonMandatory;
	}

	public void setCancelReservationText(final String cancelReservationText) {
		this.cancelReservationText = cancelReservationText;
	}

	public void setClubActivityText(final String clubActivityText) {
		this.clubActivityText = clubActivityText;
	}

	public void setDate(final String date) {
		this.date = date;
	}

	public void setDeleteForEveryOneEnabled(final boolean deleteForEveryOneEnabled) {
		this.deleteForEveryOneEnabled = deleteForEveryOneEnabled;
	}

	public void setDeleteForMeEnabled(final boolean deleteForMeEnabled) {
		this.deleteForMeEnabled = deleteForMeEnabled;
	}

	public void setDependentType(final int dependentType) {
		this.dependentType = dependentType;
	}

	// Also the fallback text for getCancellationMessage when popupMessage is null or empty.
	public void setDisplayMessage(final String displayMessage) {
		this.displayMessage = displayMessage;
	}

	public void setDisplayMessageForHomeScreen(final String displayMessageForHomeScreen) {
		this.displayMessageForHomeScreen = displayMessageForHomeScreen;
	}

	public void setEditableReservation(final boolean editableReservation) {
		this.editableReservation = editableReservation;
	}

	public void setEndTime(final String endTime) {
		this.endTime = endTime;
	}

	public void setIgnoreWarning(final boolean ignoreWarning) {
		this.ignoreWarning = ignoreWarning;
	}

	public void setLocationId(final int locationId) {
		this.locationId = locationId;
	}

	public void setLocationName(final String locationName) {
		this.locationName = locationName;
	}

	public void setLotteryId(final int lotteryId) {
		this.lotteryId = lotteryId;
	}

	public void setLotteryRequest(final boolean lotteryRequest) {
		this.lotteryRequest = lotteryRequest;
	}

	public void setLotteryReservation(final LotteryReservationTeeTimeExtended lotteryReservation) {
		this.lotteryReservation = lotteryReservation;
	}

	public void setMemberId(final int memberId) {
		this.memberId = memberId;
	}

	public void setMemberName(final String memberName) {
		this.memberName = memberName;
	}

	// Setting null or "" makes getCancellationMessage use the display message instead.
	public void setPopupMessage(final String popupMessage) {
		this.popupMessage = popupMessage;
	}

	public void setReservationDates(final ArrayList<String> reservationDates) {
		this.reservationDates = reservationDates;
	}

	// Stores the reference as given; a null leaves the reservation without detail.
	public void setReservationDetail(final ConciergeReservationObject reservationDetail) {
		this.reservationDetail = reservationDetail;
	}

	public void setReservationId(final int reservationId) {
		this.reservationId = reservationId;
	}

	public void setSection(final boolean section) {
		this.section = section;
	}

	public void setSectionName(final String sectionName) {
		this.sectionName = sectionName;
	}

	public void setShowCancelReasonPopup(final boolean showCancelReasonPopup) {
		this.showCancelReasonPopup = showCancelReasonPopup;
	}

	public void setStatusText(final String statusText) {
		this.statusText = statusText;
	}

	public void setTime(final String time) {
		this.time = time;
	}

}
