/*
 * Holds one course's tee-sheet view for a single date: the course, the request header, weather and
 * booking texts, and the list of time slots. getTimeSlotsTeeTime sets a four- or six-member cell
 * type on booked slots each time it returns the list. markDirty applies pushed block updates to
 * matching tees in place. Both methods work on the list passed to setTimeSlotsTeeTime itself, so
 * their changes are seen by every holder of that list.
 */
package com.normevo.ccreakta.dao.teetime;

import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.fragments.teetime.TeeSheetInfoFragment;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

public class CourseViewTeeTime {
	private Course course;
	private String message;
	private String availability;
	private String date;
	private SheetRequestHeader requestHeader;

	private boolean viewBlocked;

	private String maxTemperature;

	private String minTemperature;

	private String weather;

	private String advanceBookingStartTime;

	private String advanceBookingMessage;

	private String onlineBookingStartTime;

	private String courseCondition;

	private String courseRestriction;

	private ArrayList<TimeSlotTeeTime> timeSlotsTeeTime;

	/**
	 * Course and request header start as empty objects, so their getters return non-null values
	 * until replaced. The slot list stays null until setTimeSlotsTeeTime is called.
	 */
	public CourseViewTeeTime() {
		super();
		course = new Course();
		requestHeader = new SheetRequestHeader();
	}

	public String getAdvanceBookingMessage() {
		return advanceBookingMessage;
	}

	public String getAdvanceBookingStartTime() {
		return advanceBookingStartTime;
	}

	public String getAvailability() {
		return availability;
	}

	public Course getCourse() {
		return this.course;
	}

	public String getCourseCondition() {
		return courseCondition;
	}

	public String getCourseRestriction() {
		return courseRestriction;
	}

	public String getDate() {
		return date;
	}

	public String getMaxTemperature() {
		return maxTemperature;
	}

	public String getMessage() {
		return message;
	}

	public String getMinTemperature() {
		return minTemperature;
	}

	public String getOnlineBookingStartTime() {
		return onlineBookingStartTime;
	}

	public SheetRequestHeader getRequestHeader() {
		return requestHeader;
	}

	/**
	 * Not a plain getter. Each call rewrites the cell type of each slot with tee-off type 1 whose
	 * first tee's player-slot count differs from its free-slot count. It then returns the same
	 * list, not a copy, or null if no list was set.
	 */
	public ArrayList<TimeSlotTeeTime> getTimeSlotsTeeTime() {
		ArrayList<TimeSlotTeeTime> timeSlots = this.timeSlotsTeeTime;
		if (timeSlots != null) {
			for (TimeSlotTeeTime tst : timeSlots) {
				// Stays "Else" for slots with no tees or with another tee-off type. Those slots
				// keep whatever cell type they already had.
				String typeStr = "Else";
				if (tst.getTees().size() > 0 && tst.getTeeOffType() == 1) {
					TeeSlot teeSlot = tst.getTees().get(0);
					// Slots with no booked players are skipped
					if (tst.getTees().get(0).getPlayerSlots().size() == teeSlot.getNoOfFreePlayerSlots()) {
						continue;
					}
					// Only the first tee's player-slot count decides the layout. For example, 5
					// slots gives CELL6MEMBER and 4 slots gives CELL4MEMBER.
					if (tst.getTees().get(0).getPlayerSlots().size() > 4) {
						tst.setCellType(TeeSheetInfoFragment.TeeSheetCellType.CELL6MEMBER);
					} else {
						tst.setCellType(TeeSheetInfoFragment.TeeSheetCellType.CELL4MEMBER);
					}
					typeStr = String.valueOf(tst.getCellType());
				}
				Utilities.log("Cell Types: ", typeStr);
			}
			return timeSlots;
		}
		return null;
	}

	public String getWeather() {
		return weather;
	}

	public boolean isHideBookingStartTimer() {
		return hideBookingStartTimer;
	}

	private boolean hideBookingStartTimer;

	public boolean isViewBlocked() {
		return viewBlocked;
	}

	/**
	 * For each pushed update whose venue id equals the course id and whose block date matches this
	 * date, finds tees whose slot time, tee-off label and time-interval order all match. It sets
	 * each such tee's availability to the update's block status. Date, time and label are compared
	 * ignoring case.
	 */
	public void markDirty(ArrayList<PushedData> allPushedData) {
		try {

			for (PushedData pushedData : allPushedData) {
				// Reset for each update, so a match for one update does not cut short the slot
				// scan of the next.
				boolean dataFound = false;
				if (getCourse() != null && pushedData != null) {
					if (pushedData.getVenueId() == getCourse().getCourseId() && pushedData.getBlockDate().equalsIgnoreCase(this.getDate())) {
						{
							for (TimeSlotTeeTime teeOffTime : this.timeSlotsTeeTime) {
								if (pushedData.getTime().equalsIgnoreCase(teeOffTime.getTime())) {

									for (TeeSlot tee : teeOffTime.getTees()) {
										if (pushedData.getLabel().equalsIgnoreCase(tee.getTeeOffLabel())) {
											if (pushedData.getTimeIntervalOrder() == tee.getTimeIntervalOrder()) {
												tee.setAvailability(pushedData.getBlockStatus());
												dataFound = true;
												Utilities.log("Marking dirty: ", pushedData.getLabel() + " : " + pushedData.getBlockStatus() + " : " + pushedData.getTimeIntervalOrder());
											}
										}
								}
								}
								// Once a slot yields a match, later slots are not scanned for this
								// update. Every tee within that slot was still checked, so several
								// tees there can change.
								if (dataFound)
								{
									break;
								}
							}
						}
					}
				}
			}


	} catch (Exception ex)
	{
		// An exception, such as from a null slot list or null pushed strings, ends the whole loop,
		// so updates after the failing one are not applied. Only the exception's message is
		// logged.
		Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
	}


	}

	public void setAdvanceBookingMessage(String advanceBookingMessage) {
		this.advanceBookingMessage = advanceBookingMessage;
	}

	public void setAdvanceBookingStartTime(String advanceBookingStartTime) {
		this.advanceBookingStartTime = advanceBookingStartTime;
	}

	public void setAvailability(String availability) {
		this.availability = availability;
	}

	public void setCourse(Course course) {
		this.course = course;
	}

	public void setCourseCondition(String courseCondition) {
		this.courseCondition = courseCondition;
	}

	public void setCourseRestriction(String courseRestriction) {
		this.courseRestriction = courseRestriction;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setHideBookingStartTimer(boolean hideBookingStartTimer) {
		this.hideBookingStartTimer = hideBookingStartTimer;
	}

	public void setMaxTemperature(String maxTemperature) {
		this.maxTemperature = maxTemperature;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setMinTemperature(String minTemperature) {
		this.minTemperature = minTemperature;
	}

	public void setOnlineBookingStartTime(String onlineBookingStartTime) {
		this.onlineBookingStartTime = onlineBookingStartTime;
	}

	public void setRequestHeader(SheetRequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	public void setTimeSlotsTeeTime(ArrayList<TimeSlotTeeTime> timeSlotsTeeTime) {
		this.timeSlotsTeeTime = timeSlotsTeeTime;
	}

	public void setViewBlocked(boolean viewBlocked) {
		this.viewBlocked = viewBlocked;
	}

	public void setWeather(String weather) {
		this.weather = weather;
	}

}
