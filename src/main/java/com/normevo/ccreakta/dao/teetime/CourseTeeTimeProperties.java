/*
 * Holds the per-course tee-time booking settings: booking windows, hold and deadline values,
 * lottery request options, rules for empty player rows, and which player details and labels to
 * show. It only stores values. No getter or setter checks a range or derives one field from
 * another, so any rule tying fields together lives in the code that reads them. Course holds one
 * of these by reference, and the Jackson annotation keeps guestTypes out of JSON reading and
 * writing.
 */
package com.normevo.ccreakta.dao.teetime;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.normevo.ccreakta.model.chat.BuddyTags;

import java.util.ArrayList;

/**
 * Jackson neither writes guestTypes when serializing nor reads it when deserializing, so the list
 * is filled only by code calling setGuestTypes and stays null in any instance built from JSON.
 */
@JsonIgnoreProperties("guestTypes")
public class CourseTeeTimeProperties
{
	/**
	 * Every boolean setting in this class reads false until its setter runs; only
	 * showTBDInviteBuddy writes that value out explicitly.
	 */
	private boolean activityAllowed;
	/**
	 * Has the same name as Course's own advanceBookingDays field but is a separate value; neither
	 * is copied into the other here.
	 */
	private int advanceBookingDays;
	/**
	 * An int count, 0 until set, with no upper limit enforced.
	 */
	private int allowedInviteBuddies;
	/**
	 * Null until set; the list is stored and handed out by reference, with no copy.
	 */
	private ArrayList<Integer> allowedMemberTypeIds;
	private boolean allowMultipleTimesInALotteryRequest;
	private boolean allowReservationWithoutOwner;
	/**
	 * These three start at -1 rather than the int default 0, so code reading them sees -1 until a
	 * setter runs and can tell that apart from an explicit 0.
	 */
	private int allowToMakeTBDAfterDay = -1;
	private int allowToMakeTBDAfterHours = -1;
	private int allowToMakeTBDOnRequestAfterDay = -1;
	/**
	 * An int id, 0 until set; nothing here checks it against guestTypes.
	 */
	private int defaultGuestTypeId;
	private ArrayList<BuddyTags> guestTypes;
	private boolean hidePreferredTimesForLotteryRequest;
	private boolean holdReservation;
	/**
	 * A plain int with no unit fixed here; it is kept apart from holdReservation, and nothing here
	 * ties the two together.
	 */
	private int holdTime;
	private boolean holesSelectionAllowedForIndividualPlayers;
	private boolean allowEarliestAndLatestTimeInRequest;
	private boolean lastBillToReservee;
	/**
	 * A string, not a list; this class gives it no structure.
	 */
	private String linkLotteryRequestGroups;
	/**
	 * The three makeEmptyRows fields are independent ints, 0 until set, and this class gives them
	 * no named values.
	 */
	private int makeEmptyRowsAdditionalGuestOrRemoveRows;
	private int makeEmptyRowsAs;
	private int makeEmptyRowsTBDorAdditionalGuestOnline;
	private boolean maxPlayersMemberRuleExist;
	/**
	 * Stored separately from noOfSelectableSlots and not compared with it here.
	 */
	private int maximumNumberOfConsecutiveSlotsAllowed;
	private boolean memberOrGuestMandatoryForLotteryRequest;
	private boolean memberOrGuestMandatoryForReservation;
	/**
	 * Starts at 1, not 0, so an instance whose setter never ran still reports one selectable slot.
	 */
	private int noOfSelectableSlots = 1;
	/**
	 * Label strings are null until set; nothing here supplies fallback text.
	 */
	private String notesLabel;
	private boolean otherMembersVisible;
	private boolean removeUnselectedPlayersFromRequest;
	private boolean removeUnselectedPlayersFromReservation;
	private String resourceLabel;
	private boolean showConsecutiveSlotsSelectionOption;
	/**
	 * An int rather than a flag, 0 until set.
	 */
	private int showNumberOfGolfers;
	private boolean showPlayersEmail;
	private boolean showPlayersPhone;
	private boolean showPlayersResource;
	private boolean showResourcesLegends;
	/**
	 * A boxed Integer, unlike the other numbers, so it can hold null. It is null until set, and
	 * unboxing a null into an int throws NullPointerException.
	 */
	private Integer reservationDeadline;
	/**
	 * Held as a plain string; this class applies no formatting to it.
	 */
	private String teetimeFormattedMemberName;
	/**
	 * Explicitly false, which matches the boolean default.
	 */
	private boolean showTBDInviteBuddy = false;
	/**
	 * Separate from advanceBookingDays; nothing here compares the two.
	 */
	private int viewSheetBeyondAdvanceBookingDays;

	public int getAdvanceBookingDays()
	{
		return advanceBookingDays;
	}

	public int getAllowToMakeTBDAfterDay()
	{
		return allowToMakeTBDAfterDay;
	}

	public int getAllowToMakeTBDAfterHours()
	{
		return allowToMakeTBDAfterHours;
	}

	public int getAllowToMakeTBDOnRequestAfterDay()
	{
		return allowToMakeTBDOnRequestAfterDay;
	}

	public int getAllowedInviteBuddies()
	{
		return allowedInviteBuddies;
	}

	/**
	 * Returns the stored list itself, or null if it was never set; changes made through it alter
	 * this object.
	 */
	public ArrayList<Integer> getAllowedMemberTypeIds()
	{
		return allowedMemberTypeIds;
	}

	public int getDefaultGuestTypeId()
	{
		return defaultGuestTypeId;
	}

	/**
	 * Still callable from code even though Jackson skips this property.
	 */
	public ArrayList<BuddyTags> getGuestTypes()
	{
		return guestTypes;
	}

	public int getHoldTime()
	{
		return holdTime;
	}

	public String getLinkLotteryRequestGroups()
	{
		return linkLotteryRequestGroups;
	}

	public int getMakeEmptyRowsAdditionalGuestOrRemoveRows()
	{
		return makeEmptyRowsAdditionalGuestOrRemoveRows;
	}

	public int getMakeEmptyRowsAs()
	{
		return makeEmptyRowsAs;
	}

	public int getMakeEmptyRowsTBDorAdditionalGuestOnline()
	{
		return makeEmptyRowsTBDorAdditionalGuestOnline;
	}

	public int getMaximumNumberOfConsecutiveSlotsAllowed()
	{
		return maximumNumberOfConsecutiveSlotsAllowed;
	}

	public int getNoOfSelectableSlots()
	{
		return noOfSelectableSlots;
	}

	public String getNotesLabel()
	{
		return notesLabel;
	}

	/**
	 * May return null, so check for it before assigning the result to an int.
	 */
	public Integer getReservationDeadline()
	{
		return reservationDeadline;
	}

	public String getResourceLabel()
	{
		return resourceLabel;
	}

	public int getShowNumberOfGolfers()
	{
		return showNumberOfGolfers;
	}

	public String getTeetimeFormattedMemberName()
	{
		return teetimeFormattedMemberName;
	}

	public int getViewSheetBeyondAdvanceBookingDays()
	{
		return viewSheetBeyondAdvanceBookingDays;
	}

	public boolean isActivityAllowed()
	{
		return activityAllowed;
	}

	public boolean isAllowEarliestAndLatestTimeInRequest()
	{
		return allowEarliestAndLatestTimeInRequest;
	}

	public boolean isAllowMultipleTimesInALotteryRequest()
	{
		return allowMultipleTimesInALotteryRequest;
	}

	public boolean isAllowReservationWithoutOwner()
	{
		return allowReservationWithoutOwner;
	}

	public boolean isHidePreferredTimesForLotteryRequest()
	{
		return hidePreferredTimesForLotteryRequest;
	}

	public boolean isHoldReservation()
	{
		return holdReservation;
	}

	public boolean isHolesSelectionAllowedForIndividualPlayers()
	{
		return holesSelectionAllowedForIndividualPlayers;
	}

	public boolean isLastBillToReservee()
	{
		return lastBillToReservee;
	}

	public boolean isMaxPlayersMemberRuleExist()
	{
		return maxPlayersMemberRuleExist;
	}

	public boolean isMemberOrGuestMandatoryForLotteryRequest()
	{
		return memberOrGuestMandatoryForLotteryRequest;
	}

	public boolean isMemberOrGuestMandatoryForReservation()
	{
		return memberOrGuestMandatoryForReservation;
	}

	public boolean isOtherMembersVisible()
	{
		return otherMembersVisible;
	}

	public boolean isRemoveUnselectedPlayersFromRequest()
	{
		return removeUnselectedPlayersFromRequest;
	}

	public boolean isRemoveUnselectedPlayersFromReservation()
	{
		return removeUnselectedPlayersFromReservation;
	}

	public boolean isShowConsecutiveSlotsSelectionOption()
	{
		return showConsecutiveSlotsSelectionOption;
	}

	public boolean isShowPlayersEmail()
	{
		return showPlayersEmail;
	}

	public boolean isShowPlayersPhone()
	{
		return showPlayersPhone;
	}

	public boolean isShowPlayersResource()
	{
		return showPlayersResource;
	}

	public boolean isShowResourcesLegends()
	{
		return showResourcesLegends;
	}
	public boolean isShowTBDInviteBuddy()
	{
		return showTBDInviteBuddy;
	}
	public void setActivityAllowed(boolean activityAllowed)
	{
		this.activityAllowed = activityAllowed;
	}

	public void setAdvanceBookingDays(int advanceBookingDays)
	{
		this.advanceBookingDays = advanceBookingDays;
	}

	public void setAllowEarliestAndLatestTimeInRequest(boolean allowEarliestAndLatestTimeInRequest)
	{
		this.allowEarliestAndLatestTimeInRequest = allowEarliestAndLatestTimeInRequest;
	}

	public void setAllowMultipleTimesInALotteryRequest(boolean allowMultipleTimesInALotteryRequest)
	{
		this.allowMultipleTimesInALotteryRequest = allowMultipleTimesInALotteryRequest;
	}

	public void setAllowReservationWithoutOwner(boolean allowReservationWithoutOwner)
	{
		this.allowReservationWithoutOwner = allowReservationWithoutOwner;
	}

	/**
	 * The TBD setters accept any int, including -1, which restores the unset value.
	 */
	public void setAllowToMakeTBDAfterDay(int allowToMakeTBDAfterDay)
	{
		this.allowToMakeTBDAfterDay = allowToMakeTBDAfterDay;
	}

	public void setAllowToMakeTBDAfterHours(int allowToMakeTBDAfterHours)
	{
		this.allowToMakeTBDAfterHours = allowToMakeTBDAfterHours;
	}

	public void setAllowToMakeTBDOnRequestAfterDay(int allowToMakeTBDOnRequestAfterDay)
	{
		this.allowToMakeTBDOnRequestAfterDay = allowToMakeTBDOnRequestAfterDay;
	}

	public void setAllowedInviteBuddies(int allowedInviteBuddies)
	{
		this.allowedInviteBuddies = allowedInviteBuddies;
	}

	/**
	 * Keeps the caller's list, so later edits to that list show up here.
	 */
	public void setAllowedMemberTypeIds(ArrayList<Integer> allowedMemberTypeIds)
	{
		this.allowedMemberTypeIds = allowedMemberTypeIds;
	}

	public void setDefaultGuestTypeId(int defaultGuestTypeId)
	{
		this.defaultGuestTypeId = defaultGuestTypeId;
	}

	/**
	 * The only way the guest type list gets filled, since Jackson ignores it.
	 */
	public void setGuestTypes(ArrayList<BuddyTags> guestTypes)
	{
		this.guestTypes = guestTypes;
	}

	public void setHidePreferredTimesForLotteryRequest(boolean hidePreferredTimesForLotteryRequest)
	{
		this.hidePreferredTimesForLotteryRequest = hidePreferredTimesForLotteryRequest;
	}

	public void setHoldReservation(boolean holdReservation)
	{
		this.holdReservation = holdReservation;
	}

	/**
	 * Any int is accepted, negative values included.
	 */
	public void setHoldTime(int holdTime)
	{
		this.holdTime = holdTime;
	}

	public void setHolesSelectionAllowedForIndividualPlayers(boolean holesSelectionAllowedForIndividualPlayers)
	{
		this.holesSelectionAllowedForIndividualPlayers = holesSelectionAllowedForIndividualPlayers;
	}

	public void setLastBillToReservee(boolean lastBillToReservee)
	{
		this.lastBillToReservee = lastBillToReservee;
	}

	public void setLinkLotteryRequestGroups(String linkLotteryRequestGroups)
	{
		this.linkLotteryRequestGroups = linkLotteryRequestGroups;
	}

	public void setMakeEmptyRowsAdditionalGuestOrRemoveRows(int makeEmptyRowsAdditionalGuestOrRemoveRows)
	{
		this.makeEmptyRowsAdditionalGuestOrRemoveRows = makeEmptyRowsAdditionalGuestOrRemoveRows;
	}

	public void setMakeEmptyRowsAs(int makeEmptyRowsAs)
	{
		this.makeEmptyRowsAs = makeEmptyRowsAs;
	}

	public void setMakeEmptyRowsTBDorAdditionalGuestOnline(int makeEmptyRowsTBDorAdditionalGuestOnline)
	{
		this.makeEmptyRowsTBDorAdditionalGuestOnline = makeEmptyRowsTBDorAdditionalGuestOnline;
	}

	public void setMaxPlayersMemberRuleExist(boolean maxPlayersMemberRuleExist)
	{
		this.maxPlayersMemberRuleExist = maxPlayersMemberRuleExist;
	}

	/**
	 * Accepts any value, including one below noOfSelectableSlots.
	 */
	public void setMaximumNumberOfConsecutiveSlotsAllowed(int maximumNumberOfConsecutiveSlotsAllowed)
	{
		this.maximumNumberOfConsecutiveSlotsAllowed = maximumNumberOfConsecutiveSlotsAllowed;
	}

	public void setMemberOrGuestMandatoryForLotteryRequest(boolean memberOrGuestMandatoryForLotteryRequest)
	{
		this.memberOrGuestMandatoryForLotteryRequest = memberOrGuestMandatoryForLotteryRequest;
	}

	public void setMemberOrGuestMandatoryForReservation(boolean memberOrGuestMandatoryForReservation)
	{
		this.memberOrGuestMandatoryForReservation = memberOrGuestMandatoryForReservation;
	}

	/**
	 * There is no lower bound; 0 or a negative count is stored as given.
	 */
	public void setNoOfSelectableSlots(int noOfSelectableSlots)
	{
		this.noOfSelectableSlots = noOfSelectableSlots;
	}

	public void setNotesLabel(String notesLabel)
	{
		this.notesLabel = notesLabel;
	}

	public void setOtherMembersVisible(boolean otherMembersVisible)
	{
		this.otherMembersVisible = otherMembersVisible;
	}

	public void setRemoveUnselectedPlayersFromRequest(boolean removeUnselectedPlayersFromRequest)
	{
		this.removeUnselectedPlayersFromRequest = removeUnselectedPlayersFromRequest;
	}

	public void setRemoveUnselectedPlayersFromReservation(boolean removeUnselectedPlayersFromReservation)
	{
		this.removeUnselectedPlayersFromReservation = removeUnselectedPlayersFromReservation;
	}

	/**
	 * Accepts null, which returns the deadline to its unset state.
	 */
	public void setReservationDeadline(Integer reservationDeadline)
	{
		this.reservationDeadline = reservationDeadline;
	}

	public void setResourceLabel(String resourceLabel)
	{
		this.resourceLabel = resourceLabel;
	}

	public void setShowConsecutiveSlotsSelectionOption(boolean showConsecutiveSlotsSelectionOption)
	{
		this.showConsecutiveSlotsSelectionOption = showConsecutiveSlotsSelectionOption;
	}

	/**
	 * Stored as an int; callers decide how to read it.
	 */
	public void setShowNumberOfGolfers(int showNumberOfGolfers)
	{
		this.showNumberOfGolfers = showNumberOfGolfers;
	}

	public void setShowPlayersEmail(boolean showPlayersEmail)
	{
		this.showPlayersEmail = showPlayersEmail;
	}

	public void setShowPlayersPhone(boolean showPlayersPhone)
	{
		this.showPlayersPhone = showPlayersPhone;
	}

	public void setShowPlayersResource(boolean showPlayersResource)
	{
		this.showPlayersResource = showPlayersResource;
	}

	public void setShowResourcesLegends(boolean showResourcesLegends)
	{
		this.showResourcesLegends = showResourcesLegends;
	}

	public void setShowTBDInviteBuddy(boolean showTBDInviteBuddy)
	{
		this.showTBDInviteBuddy = showTBDInviteBuddy;
	}
	public void setTeetimeFormattedMemberName(String teetimeFormattedMemberName)
	{
		this.teetimeFormattedMemberName = teetimeFormattedMemberName;
	}

	/**
	 * Stored as given, with no check against advanceBookingDays.
	 */
	public void setViewSheetBeyondAdvanceBookingDays(int viewSheetBeyondAdvanceBookingDays)
	{
		this.viewSheetBeyondAdvanceBookingDays = viewSheetBeyondAdvanceBookingDays;
	}
}
