/*
 * Display defaults for dining: a preselected time string, and flags for showing sites and time,
 * both on unless set false.
 */
package com.normevo.ccreakta.dao.dining.model;

public class DiningProperties {
	
	/**
	 * Kept as text such as "6:00 PM" and never parsed here.
	 */
	private String defaultSelectedTime="6:00 PM";
	private boolean showSites=true;
	private boolean showTime=true;
	
	
	public String getDefaultSelectedTime() {
		return defaultSelectedTime;
	}
	public boolean isShowSites() {
		return showSites;
	}
	
	public boolean isShowTime() {
		return showTime;
	}
	public void setDefaultSelectedTime(String defaultSelectedTime) {
		this.defaultSelectedTime = defaultSelectedTime;
	}
	public void setShowSites(boolean showSites) {
		this.showSites = showSites;
	}
	public void setShowTime(boolean showTime) {
		this.showTime = showTime;
	}
	
	

}
