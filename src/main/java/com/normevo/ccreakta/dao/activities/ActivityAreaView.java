/*
 * Area-specific view of an activity sheet. It adds the area, a sheet rules message and the
 * advance-booking rule fields to ActivityView. It also updates its inherited slots in place when
 * pushed availability data arrives through markDirty.
 */
package com.normevo.ccreakta.dao.activities;

import com.normevo.ccreakta.dao.teetime.PushedData;
import com.normevo.ccreakta.utils.Utilities;

public class ActivityAreaView extends ActivityView {

	private ActivityArea activityArea;
	private String sheetRulesMessage;
	private boolean restrictBookingTimeApplicable;
	private boolean advanceBookingRuleApplicable;
	private String advanceBookingStartTime;
	private String advanceBookingBlockMessage;

	public ActivityAreaView() {
		super();
	}

	public ActivityArea getActivityArea() {
		return activityArea;
	}

	public String getAdvanceBookingBlockMessage() {
		return advanceBookingBlockMessage;
	}

	public String getAdvanceBookingStartTime() {
		return advanceBookingStartTime;
	}

	public String getSheetRulesMessage() {
		return sheetRulesMessage;
	}

	public boolean isAdvanceBookingRuleApplicable() {
		return advanceBookingRuleApplicable;
	}

	public boolean isRestrictBookingTimeApplicable() {
		return restrictBookingTimeApplicable;
	}

	/**
	 * Applies a pushed block status to this view's slots. Nothing changes unless the push's venue
	 * id equals this area's id and its date equals getDate(), ignoring case.
	 */
	public void markDirty(PushedData data) {
		try {
			if (data.getVenueId() == this.getActivityArea().getAreaId()
					&& data.getDate().equalsIgnoreCase(getDate())) {
				for (ActivitySlot slot : getActivitySlots()) {
					// Slots are skipped when the push lacks a start time or an end time.
					if (data.getEndTime() != null && data.getStartTime() != null) {
						// A slot is updated when Utilities.getTimeDifference from its start to the
						// pushed start is zero or more, and from its start to the pushed end is
						// below zero.
						if (Utilities.getTimeDifference(slot.getStartTime(), data.getStartTime())>=0 && Utilities.getTimeDifference(slot.getStartTime(), data.getEndTime())<0) {
							slot.setAvailability(data.getBlockStatus());
						}
					}
					
				}
			}
		} catch (Exception e) {
			// Any exception, for example from a null area, a null pushed date or a null slot list,
			// is logged and swallowed. Slots updated before the failure keep their new status.
			Utilities.log(e);
		}
	}

	public void setActivityArea(final ActivityArea locationView) {
		this.activityArea = locationView;
	}

	public void setAdvanceBookingBlockMessage(
			final String advanceBookingBlockMessage) {
		this.advanceBookingBlockMessage = advanceBookingBlockMessage;
	}

	public void setAdvanceBookingRuleApplicable(
			final boolean advanceBookingRuleApplicable) {
		this.advanceBookingRuleApplicable = advanceBookingRuleApplicable;
	}

	public void setAdvanceBookingStartTime(final String advanceBookingStartTime) {
		this.advanceBookingStartTime = advanceBookingStartTime;
	}

	public void setRestrictBookingTimeApplicable(
			final boolean restrictBookingTimeApplicable) {
		this.restrictBookingTimeApplicable = restrictBookingTimeApplicable;
	}

	public void setSheetRulesMessage(final String sheetRulesMessage) {
		this.sheetRulesMessage = sheetRulesMessage;
	}

}
