/*
 * Holds tee-time configuration as a mutable bean: each private field has a getter and setter that
 * read or write it directly, with no validation, conversion or checks between fields. Most fields
 * start at Java defaults (0, false, null). A few start at set values: resourceLabel is "Resource",
 * noOfSelectableSlots is 1, and the three TBD day and hour fields are -1. List fields are held by
 * reference, so lists given to setters or returned by getters are shared with callers. Nothing is
 * synchronized, so an instance used across threads needs outside coordination.
 */
package com.normevo.ccreakta.dao.teetime;

import com.normevo.ccreakta.model.chat.BuddyTags;

import java.util.ArrayList;

/**
 * Has only the implicit no-argument constructor, so every field without an initializer keeps its
 * Java default until its setter is called.
 */
public class TeeTimeProperties {
	private int advanceBookingDays;
	/**
	 * Morning and afternoon bounds are free-form strings: nothing here parses them or checks that
	 * a start comes before its end, and each stays null until set.
	 */
	private String afternoonEndTime;
	private String afternoonStartTime;
	/**
	 * The explicit false equals the Java default, so dropping the initializer would not change
	 * behaviour.
	 */
	private boolean activityAllowed = false ;
	private boolean allowEarliestAndLatestTimeInRequest;
	private boolean allowMultipleTimesInALotteryRequest;
	private boolean allowReservationWithoutOwner;
	private int allowedInviteBuddies;
	/**
	 * Null until setAllowedMemberTypeIds runs, so callers that loop over it must handle null; as a
	 * boxed Integer list it can also hold null entries.
	 */
	private ArrayList<Integer> allowedMemberTypeIds;
	private int courseNamesViewType;
	/**
	 * Defaults to 0; nothing here checks this id, or defaultGuestTypeId, against any list such as
	 * guestTypes.
	 */
	private int defaultCourseId;
	private int defaultGuestTypeId;
	/**
	 * Kept as an int rather than a boolean, so values other than 0 and 1 pass through the setter
	 * and getter unchanged.
	 */
	private int enableMultiReservation;
	/**
	 * Null until set, like the other list fields; the stored list is the caller's own instance.
	 */
	private ArrayList<BuddyTags> guestTypes;
	private boolean hidePreferredTimesForLotteryRequest;
	private boolean holdReservation;
	private int holdTime;
	private boolean holesSelectionAllowedForIndividualPlayers;
	private boolean lastBillToReservee;
	/**
	 * These three int codes are stored as given: the class limits them to no set of values and
	 * does not check that they agree with one another.
	 */
	private int makeEmptyRowsAdditionalGuestOrRemoveRows;
	private int makeEmptyRowsAs;
	private int makeEmptyRowsTBDorAdditionalGuestOnline;
	private boolean maxPlayersMemberRuleExist;
	/**
	 * Not tied to noOfSelectableSlots or showConsecutiveSlotsSelectionOption; each of the three is
	 * set and read on its own.
	 */
	private int maximumNumberOfConsecutiveSlotsAllowed;
	private boolean memberOrGuestMandatoryForLotteryRequest;
	private boolean memberOrGuestMandatoryForReservation;
	private String morningEndTime;
	private String morningStartTime;
	private String notesLabel;
	private int onlineTeeSheetTimeout;
	private boolean otherMembersVisible;
	private int reservationDeadline;
	/**
	 * Starts as "Resource", so getResourceLabel returns that text on a fresh instance; a later
	 * setResourceLabel(null) stores null rather than restoring this default.
	 */
	private String resourceLabel = "Resource";
	private boolean showConsecutiveSlotsSelectionOption;
	private int showNumberOfGolfers;
	private boolean showPlayersEmail;
	private boolean showPlayersPhone;
	/**
	 * Explicit false, the same as the Java default.
	 */
	private boolean showPlayersResource = false;
	private boolean showResourcesLegends;
	private boolean showTBDInviteBuddy;
	private String teetimeFormattedMemberName;
	private ArrayList<TimeGroup> timeGroups;
	private int viewSheetBeyondAdvanceBookingDays;
	/**
	 * Both explicitly false, the Java default, like activityAllowed and showPlayersResource.
	 */
	private boolean removeUnselectedPlayersFromReservation = false;
	private boolean removeUnselectedPlayersFromRequest = false;
	/**
	 * These three start at -1 instead of the int default 0, so a value that was never set reads as
	 * -1 and can be told apart from a configured 0; the setters accept any int, including -1
	 * again.
	 */
	private int allowToMakeTBDOnRequestAfterDay = -1;
	private int allowToMakeTBDAfterDay = -1;
	private int allowToMakeTBDAfterHours = -1;
	/**
	 * Explicit null, the same as the default for a String field.
	 */
	private String linkLotteryRequestGroups = null;
	/**
	 * Starts at 1, so an instance that was never configured reports one selectable slot; the
	 * setter accepts 0 or negative values without checks.
	 */
	private int noOfSelectableSlots = 1;
	public int getAdvanceBookingDays() {
		return advanceBookingDays;
	}
	public String getAfternoonEndTime() {
		return afternoonEndTime;
	}
	public String getAfternoonStartTime() {
		return afternoonStartTime;
	}
	public int getAllowToMakeTBDAfterDay() {
		return allowToMakeTBDAfterDay;
	}
	public int getAllowToMakeTBDAfterHours() {
		return allowToMakeTBDAfterHours;
	}
	public int getAllowToMakeTBDOnRequestAfterDay() {
		return allowToMakeTBDOnRequestAfterDay;
	}
	public int getAllowedInviteBuddies() {
		return allowedInviteBuddies;
	}
	/**
	 * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
	 * this object's state.
	 */
	public ArrayList<Integer> getAllowedMemberTypeIds() {
		return allowedMemberTypeIds;
	}
	public int getCourseNamesViewType() {
		return courseNamesViewType;
	}
	public int getDefaultCourseId() {
		return defaultCourseId;
	}
	public int getDefaultGuestTypeId() {
		return defaultGuestTypeId;
	}
	public int getEnableMultiReservation() {
		return enableMultiReservation;
	}
	public ArrayList<BuddyTags> getGuestTypes() {
		return guestTypes;
	}
	public int getHoldTime() {
		return holdTime;
	}
	/**
	 * Returns null unless setLinkLotteryRequestGroups has stored a value.
	 */
	public String getLinkLotteryRequestGroups() {
		return linkLotteryRequestGroups;
	}
	public int getMakeEmptyRowsAdditionalGuestOrRemoveRows() {
		return makeEmptyRowsAdditionalGuestOrRemoveRows;
	}
	public int getMakeEmptyRowsAs() {
		return makeEmptyRowsAs;
	}
	public int getMakeEmptyRowsTBDorAdditionalGuestOnline() {
		return makeEmptyRowsTBDorAdditionalGuestOnline;
	}
	public int getMaximumNumberOfConsecutiveSlotsAllowed() {
		return maximumNumberOfConsecutiveSlotsAllowed;
	}
	public String getMorningEndTime() {
		return morningEndTime;
	}
	public String getMorningStartTime() {
		return morningStartTime;
	}
	/**
	 * Returns 1 on a fresh instance, because of the field initializer.
	 */
	public int getNoOfSelectableSlots() {
		return noOfSelectableSlots;
	}
	public String getNotesLabel() {
		return notesLabel;
	}
	public int getOnlineTeeSheetTimeout() {
		return onlineTeeSheetTimeout;
	}
	public int getReservationDeadline() {
		return reservationDeadline;
	}
	/**
	 * Returns "Resource" until the setter replaces it.
	 */
	public String getResourceLabel() {
		return resourceLabel;
	}
	public int getShowNumberOfGolfers() {
		return showNumberOfGolfers;
	}
	public String getTeetimeFormattedMemberName() {
		return teetimeFormattedMemberName;
	}
	public ArrayList<TimeGroup> getTimeGroups() {
		return timeGroups;
	}
	public int getViewSheetBeyondAdvanceBookingDays() {
		return viewSheetBeyondAdvanceBookingDays;
	}
	public boolean isActivityAllowed() {
		return activityAllowed;
	}
	public boolean isAllowEarliestAndLatestTimeInRequest() {
		return allowEarliestAndLatestTimeInRequest;
	}
	public boolean isAllowMultipleTimesInALotteryRequest() {
		return allowMultipleTimesInALotteryRequest;
	}
	public boolean isAllowReservationWithoutOwner() {
		return allowReservationWithoutOwner;
	}
	public boolean isHidePreferredTimesForLotteryRequest() {
		return hidePreferredTimesForLotteryRequest;
	}
	public boolean isHoldReservation() {
		return holdReservation;
	}
	public boolean isHolesSelectionAllowedForIndividualPlayers() {
		return holesSelectionAllowedForIndividualPlayers;
	}
	public boolean isLastBillToReservee() {
		return lastBillToReservee;
	}
	public boolean isMaxPlayersMemberRuleExist() {
		return maxPlayersMemberRuleExist;
	}
	public boolean isMemberOrGuestMandatoryForLotteryRequest() {
		return memberOrGuestMandatoryForLotteryRequest;
	}
	public boolean isMemberOrGuestMandatoryForReservation() {
		return memberOrGuestMandatoryForReservation;
	}
	public boolean isOtherMembersVisible() {
		return otherMembersVisible;
	}
	public boolean isRemoveUnselectedPlayersFromRequest() {
		return removeUnselectedPlayersFromRequest;
	}
	public boolean isRemoveUnselectedPlayersFromReservation() {
		return removeUnselectedPlayersFromReservation;
	}

	public boolean isShowConsecutiveSlotsSelectionOption() {
		return showConsecutiveSlotsSelectionOption;
	}
	public boolean isShowPlayersEmail() {
		return showPlayersEmail;
	}
	public boolean isShowPlayersPhone() {
		return showPlayersPhone;
	}
	public boolean isShowPlayersResource() {
		return showPlayersResource;
	}
	public boolean isShowResourcesLegends() {
		return showResourcesLegends;
	}
	public boolean isShowTBDInviteBuddy() {
		return showTBDInviteBuddy;
	}
	/**
	 * Setters assign their argument directly, with no range, null or format checks, so any value
	 * given here is what the matching getter later returns.
	 */
	public void setActivityAllowed(boolean activityAllowed) {
		this.activityAllowed = activityAllowed;
	}
	public void setAdvanceBookingDays(int advanceBookingDays) {
		this.advanceBookingDays = advanceBookingDays;
	}
	public void setAfternoonEndTime(String afternoonEndTime) {
		this.afternoonEndTime = afternoonEndTime;
	}
	public void setAfternoonStartTime(String afternoonStartTime) {
		this.afternoonStartTime = afternoonStartTime;
	}
	public void setAllowEarliestAndLatestTimeInRequest(boolean allowEarliestAndLatestTimeInRequest) {
		this.allowEarliestAndLatestTimeInRequest = allowEarliestAndLatestTimeInRequest;
	}
	public void setAllowMultipleTimesInALotteryRequest(boolean allowMultipleTimesInALotteryRequest) {
		this.allowMultipleTimesInALotteryRequest = allowMultipleTimesInALotteryRequest;
	}
	public void setAllowReservationWithoutOwner(boolean allowReservationWithoutOwner) {
		this.allowReservationWithoutOwner = allowReservationWithoutOwner;
	}
	public void setAllowToMakeTBDAfterDay(int allowToMakeTBDAfterDay) {
		this.allowToMakeTBDAfterDay = allowToMakeTBDAfterDay;
	}
	public void setAllowToMakeTBDAfterHours(int allowToMakeTBDAfterHours) {
		this.allowToMakeTBDAfterHours = allowToMakeTBDAfterHours;
	}
	public void setAllowToMakeTBDOnRequestAfterDay(int allowToMakeTBDOnRequestAfterDay) {
		this.allowToMakeTBDOnRequestAfterDay = allowToMakeTBDOnRequestAfterDay;
	}
	public void setAllowedInviteBuddies(int allowedInviteBuddies) {
		this.allowedInviteBuddies = allowedInviteBuddies;
	}
	/**
	 * Keeps the caller's list reference instead of copying it, so later changes to that list show
	 * up through getAllowedMemberTypeIds.
	 */
	public void setAllowedMemberTypeIds(ArrayList<Integer> allowedMemberTypeIds) {
		this.allowedMemberTypeIds = allowedMemberTypeIds;
	}
	public void setCourseNamesViewType(int courseNamesViewType) {
		this.courseNamesViewType = courseNamesViewType;
	}
	public void setDefaultCourseId(int defaultCourseId) {
		this.defaultCourseId = defaultCourseId;
	}
	public void setDefaultGuestTypeId(int defaultGuestTypeId) {
		this.defaultGuestTypeId = defaultGuestTypeId;
	}
	public void setEnableMultiReservation(int enableMultiReservation) {
		this.enableMultiReservation = enableMultiReservation;
	}
	public void setGuestTypes(ArrayList<BuddyTags> guestTypes) {
		this.guestTypes = guestTypes;
	}
	public void setHidePreferredTimesForLotteryRequest(boolean hidePreferredTimesForLotteryRequest) {
		this.hidePreferredTimesForLotteryRequest = hidePreferredTimesForLotteryRequest;
	}
	public void setHoldReservation(boolean holdReservation) {
		this.holdReservation = holdReservation;
	}
	public void setHoldTime(int holdTime) {
		this.holdTime = holdTime;
	}
	public void setHolesSelectionAllowedForIndividualPlayers(boolean holesSelectionAllowedForIndividualPlayers) {
		this.holesSelectionAllowedForIndividualPlayers = holesSelectionAllowedForIndividualPlayers;
	}
	public void setLastBillToReservee(boolean lastBillToReservee) {
		this.lastBillToReservee = lastBillToReservee;
	}
	public void setLinkLotteryRequestGroups(String linkLotteryRequestGroups) {
		this.linkLotteryRequestGroups = linkLotteryRequestGroups;
	}
	public void setMakeEmptyRowsAdditionalGuestOrRemoveRows(int makeEmptyRowsAdditionalGuestOrRemoveRows) {
		this.makeEmptyRowsAdditionalGuestOrRemoveRows = makeEmptyRowsAdditionalGuestOrRemoveRows;
	}
	public void setMakeEmptyRowsAs(int makeEmptyRowsAs) {
		this.makeEmptyRowsAs = makeEmptyRowsAs;
	}
	public void setMakeEmptyRowsTBDorAdditionalGuestOnline(int makeEmptyRowsTBDorAdditionalGuestOnline) {
		this.makeEmptyRowsTBDorAdditionalGuestOnline = makeEmptyRowsTBDorAdditionalGuestOnline;
	}
	public void setMaxPlayersMemberRuleExist(boolean maxPlayersMemberRuleExist) {
		this.maxPlayersMemberRuleExist = maxPlayersMemberRuleExist;
	}
	public void setMaximumNumberOfConsecutiveSlotsAllowed(int maximumNumberOfConsecutiveSlotsAllowed) {
		this.maximumNumberOfConsecutiveSlotsAllowed = maximumNumberOfConsecutiveSlotsAllowed;
	}
	public void setMemberOrGuestMandatoryForLotteryRequest(boolean memberOrGuestMandatoryForLotteryRequest) {
		this.memberOrGuestMandatoryForLotteryRequest = memberOrGuestMandatoryForLotteryRequest;
	}
	public void setMemberOrGuestMandatoryForReservation(boolean memberOrGuestMandatoryForReservation) {
		this.memberOrGuestMandatoryForReservation = memberOrGuestMandatoryForReservation;
	}
	public void setMorningEndTime(String morningEndTime) {
		this.morningEndTime = morningEndTime;
	}
	public void setMorningStartTime(String morningStartTime) {
		this.morningStartTime = morningStartTime;
	}
	/**
	 * No lower bound is enforced, so 0 or negative values replace the default of 1 as given.
	 */
	public void setNoOfSelectableSlots(int noOfSelectableSlots) {
		this.noOfSelectableSlots = noOfSelectableSlots;
	}
	public void setNotesLabel(String notesLabel) {
		this.notesLabel = notesLabel;
	}
	public void setOnlineTeeSheetTimeout(int onlineTeeSheetTimeout) {
		this.onlineTeeSheetTimeout = onlineTeeSheetTimeout;
	}
	public void setOtherMembersVisible(boolean otherMembersVisible) {
		this.otherMembersVisible = otherMembersVisible;
	}
	public void setRemoveUnselectedPlayersFromRequest(boolean removeUnselectedPlayersFromRequest) {
		this.removeUnselectedPlayersFromRequest = removeUnselectedPlayersFromRequest;
	}
	public void setRemoveUnselectedPlayersFromReservation(boolean removeUnselectedPlayersFromReservation) {
		this.removeUnselectedPlayersFromReservation = removeUnselectedPlayersFromReservation;
	}
	public void setReservationDeadline(int reservationDeadline) {
		this.reservationDeadline = reservationDeadline;
	}
	/**
	 * Passing null stores null; the "Resource" default is not restored.
	 */
	public void setResourceLabel(String resourceLabel) {
		this.resourceLabel = resourceLabel;
	}

	public void setShowConsecutiveSlotsSelectionOption(boolean showConsecutiveSlotsSelectionOption) {
		this.showConsecutiveSlotsSelectionOption = showConsecutiveSlotsSelectionOption;
	}

	public void setShowNumberOfGolfers(int showNumberOfGolfers) {
		this.showNumberOfGolfers = showNumberOfGolfers;
	}
	public void setShowPlayersEmail(boolean showPlayersEmail) {
		this.showPlayersEmail = showPlayersEmail;
	}
	public void setShowPlayersPhone(boolean showPlayersPhone) {
		this.showPlayersPhone = showPlayersPhone;
	}
	public void setShowPlayersResource(boolean showPlayersResource) {
		this.showPlayersResource = showPlayersResource;
	}
	public void setShowResourcesLegends(boolean showResourcesLegends) {
		this.showResourcesLegends = showResourcesLegends;
	}
	public void setShowTBDInviteBuddy(boolean showTBDInviteBuddy) {
		this.showTBDInviteBuddy = showTBDInviteBuddy;
	}
	public void setTeetimeFormattedMemberName(String teetimeFormattedMemberName) {
		this.teetimeFormattedMemberName = teetimeFormattedMemberName;
	}
	public void setTimeGroups(ArrayList<TimeGroup> timeGroups) {
		this.timeGroups = timeGroups;
	}
	public void setViewSheetBeyondAdvanceBookingDays(int viewSheetBeyondAdvanceBookingDays) {
		this.viewSheetBeyondAdvanceBookingDays = viewSheetBeyondAdvanceBookingDays;
	}
}
