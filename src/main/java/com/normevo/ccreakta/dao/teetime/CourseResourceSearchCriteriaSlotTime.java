/*
 * Adds a slot time string and a slot type to the inherited course resource search criteria;
 * slotType starts at 1 until set.
 */
package com.normevo.ccreakta.dao.teetime;

public class CourseResourceSearchCriteriaSlotTime extends CourseResourceSearchCriteria
{
	private String slotTime;
	private int slotType = 1;

	public String getSlotTime()
	{
		return slotTime;
	}

	public int getSlotType()
	{
		return slotType;
	}

	public void setSlotTime(String slotTime)
	{
		this.slotTime = slotTime;
	}

	public void setSlotType(int slotType)
	{
		this.slotType = slotType;
	}
}
