/*
 * Describes a location with three offered times, each stored as text with its own selected flag,
 * plus a temporary id. The location id is a String here, unlike the int ids in the other dining
 * models, so callers convert between them.
 */
package com.normevo.ccreakta.dao.dining.model;

public class UnReservedDiningLocal {
	
	

	private String locationId;
	private String locationName;
	private String time1;
	private String time2;
	private String time3;
	/**
	 * All three flags start false and no constructor sets them, so a choice is recorded only
	 * through the setters.
	 */
	private boolean time1Selected=false;
	private boolean time2Selected=false;
	private boolean time3Selected=false;
	/**
	 * Boxed, so the no-argument constructor leaves it null; the other constructor stores whatever
	 * Integer it receives.
	 */
	private Integer tempId;
	
	public UnReservedDiningLocal() {
	}
	
	/**
	 * Note the argument order: tempId first, then location id, name and the three times.
	 */
	public UnReservedDiningLocal(Integer tempId,String locationId,String locationName,String time1,String time2,String time3) {
		this.locationName=locationName;
		this.time1=time1;
		this.time2=time2;
		this.time3=time3;
		this.locationId=locationId;	
		this.tempId=tempId;
	}
	
	
	public String getLocationId() {
		return locationId;
	}
	public String getLocationName() {
		return locationName;
	}
	public Integer getTempId() {
		return tempId;
	}
	public String getTime1() {
		return time1;
	}
	public String getTime2() {
		return time2;
	}
	public String getTime3() {
		return time3;
	}

	public boolean isTime1Selected() {
		return time1Selected;
	}
	public boolean isTime2Selected() {
		return time2Selected;
	}

	public boolean isTime3Selected() {
		return time3Selected;
	}
	public void setLocationId(String locationId) {
		this.locationId = locationId;
	}
	public void setLocationName(String locationName) {
		this.locationName = locationName;
	}
	public void setTempId(Integer tempId) {
		this.tempId = tempId;
	}

	public void setTime1(String time1) {
		this.time1 = time1;
	}
	public void setTime1Selected(boolean time1Selected) {
		this.time1Selected = time1Selected;
	}
	public void setTime2(String time2) {
		this.time2 = time2;
	}
	public void setTime2Selected(boolean time2Selected) {
		this.time2Selected = time2Selected;
	}

	public void setTime3(String time3) {
		this.time3 = time3;
	}

	public void setTime3Selected(boolean time3Selected) {
		this.time3Selected = time3Selected;
	}


	
	
	
}
