/*
 * Holds one cross-over time slot's type, tee-off number, tee-off label and cross-over course name,
 * with plain accessors.
 */
package com.normevo.ccreakta.dao.teetime;

public class CrossOverTimeSlot {

	/**
	 * Fields start as empty strings or 0, so getters return non-null values unless a setter is
	 * given null.
	 */
	private String typeOfTimeSlot="";
	private int teeOff=0;
	private String teeOffLabel="";
	private String crossOverCourseName="";
	
	public CrossOverTimeSlot()
	{
		
	}

	public String getCrossOverCourseName() {
		return crossOverCourseName;
	}

	public int getTeeOff() {
		return teeOff;
	}

	public String getTeeOffLabel() {
		return teeOffLabel;
	}

	public String getTypeOfTimeSlot() {
		return typeOfTimeSlot;
	}

	public void setCrossOverCourseName(String crossOverCourseName) {
		this.crossOverCourseName = crossOverCourseName;
	}

	public void setTeeOff(int teeOff) {
		this.teeOff = teeOff;
	}

	public void setTeeOffLabel(String teeOffLabel) {
		this.teeOffLabel = teeOffLabel;
	}

	public void setTypeOfTimeSlot(String typeOfTimeSlot) {
		this.typeOfTimeSlot = typeOfTimeSlot;
	}
	
	
}
