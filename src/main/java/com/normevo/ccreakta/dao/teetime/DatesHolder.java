/*
 * Pairs a date string with a selected flag and an optional app date format string.
 */
package com.normevo.ccreakta.dao.teetime;

public class DatesHolder {

	private String date;
	private boolean selected = false;

	private String appDateFormat;

	/**
	 * Leaves appDateFormat null. Both constructors overwrite the false default of selected.
	 */
	public DatesHolder(boolean selected, String date) {
		this.date = date;
		this.selected = selected;
	}

	public DatesHolder(boolean selected, String date, String appDateFormat) {
		this.date = date;
		this.selected = selected;
		this.appDateFormat = appDateFormat;
	}

	public String getAppDateFormat() {
		return appDateFormat;
	}

	public String getDate() {
		return date;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setAppDateFormat(String appDateFormat) {
		this.appDateFormat = appDateFormat;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
