/*
 * Gathers the filters for a course sheet view (date, course id, start and end time, status and
 * time period) plus a SheetRequestHeader.
 */
package com.normevo.ccreakta.dao.teetime;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Jackson skips startTime and endTime in both directions, so they keep their empty-string defaults
 * in any instance read from JSON and never appear in JSON written from it.
 */
@JsonIgnoreProperties({ "endTime", "startTime" })
public class CourseViewSearchCriteria
{
	// The defaults are an empty date, course 0, status 1 and time period 0, used as they are
	// unless a setter runs.
	private String date = "";
	private int courseId = 0;
	private String startTime = "";
	private String endTime = "";
	private int status = 1;
	private int timePeriod = 0;
	private SheetRequestHeader sheetRequestHeader;


	// Creates a fresh header so getSheetRequestHeader returns an object, not null.
	public CourseViewSearchCriteria()
	{
		sheetRequestHeader = new SheetRequestHeader();
	}

	// Stores the given header as it is, even if null, and leaves the other fields at their
	// defaults.
	public CourseViewSearchCriteria(SheetRequestHeader sheetRequestHeader)
	{
		this.sheetRequestHeader = sheetRequestHeader;
	}

	public int getCourseId()
	{
		return courseId;
	}

	public String getDate()
	{
		return date;
	}

	public String getEndTime()
	{
		return endTime;
	}

	public SheetRequestHeader getSheetRequestHeader()
	{
		return sheetRequestHeader;
	}

	public String getStartTime()
	{
		return startTime;
	}

	public int getStatus()
	{
		return status;
	}

	public int getTimePeriod()
	{
		return timePeriod;
	}

	public void setCourseId(int courseId)
	{
		this.courseId = courseId;
	}

	public void setDate(String date)
	{
		this.date = date;
	}

	public void setEndTime(String endTime)
	{
		this.endTime = endTime;
	}

	public void setSheetRequestHeader(SheetRequestHeader sheetRequestHeader)
	{
		this.sheetRequestHeader = sheetRequestHeader;
	}

	public void setStartTime(String startTime)
	{
		this.startTime = startTime;
	}

	public void setStatus(int status)
	{
		this.status = status;
	}

	public void setTimePeriod(int timePeriod)
	{
		this.timePeriod = timePeriod;
	}
}
