/*
 * Holds one dining location's settings (capacity bounds, slot duration and a head-count display
 * flag) plus a selected flag for choosing among locations. Every setter stores its value as given,
 * with no range checks.
 */
package com.normevo.ccreakta.dao.dining.model;

public class DiningLocation {

	private int locationId;
	private String locationName;
	private int maxCapacity;
	/**
	 * minCapacity and maxCapacity are independent ints; nothing here keeps min at or below max.
	 */
	private int minCapacity;
	private int reservationSlotDuration;
	private boolean showHeadCount;

	/**
	 * Starts false, so a new location is unselected until setSelected(true); no other code in this
	 * class changes it.
	 */
	private boolean selected = false;

	public int getLocationId() {
		return locationId;
	}

	public String getLocationName() {
		return locationName;
	}

	public int getMaxCapacity() {
		return maxCapacity;
	}

	public int getMinCapacity() {
		return minCapacity;
	}

	public int getReservationSlotDuration() {
		return reservationSlotDuration;
	}

	public boolean isSelected() {
		return selected;
	}

	public boolean isShowHeadCount() {
		return showHeadCount;
	}

	public void setLocationId(int locationId) {
		this.locationId = locationId;
	}

	public void setLocationName(String locationName) {
		this.locationName = locationName;
	}

	public void setMaxCapacity(int maxCapacity) {
		this.maxCapacity = maxCapacity;
	}

	public void setMinCapacity(int minCapacity) {
		this.minCapacity = minCapacity;
	}

	public void setReservationSlotDuration(int reservationSlotDuration) {
		this.reservationSlotDuration = reservationSlotDuration;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setShowHeadCount(boolean showHeadCount) {
		this.showHeadCount = showHeadCount;
	}

}
