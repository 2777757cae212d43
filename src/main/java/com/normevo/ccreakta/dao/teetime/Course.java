/*
 * Describes one course for tee-time booking: its ids, name, hole count, booking window, slot
 * capacity, default players and resource, and a nested CourseTeeTimeProperties. The copy
 * constructor builds a new Course from another field by field, so a caller can change the copy's
 * scalar fields without touching the source.
 */
package com.normevo.ccreakta.dao.teetime;

public class Course
{
	/**
	 * Course keeps its own advanceBookingDays alongside the one in CourseTeeTimeProperties;
	 * nothing here syncs one to the other.
	 */
	private int advanceBookingDays;
	private int companyId;
	private int courseId;
	private String courseName;
	private CourseTeeTimeProperties courseTeeTimeProperties;
	/**
	 * The date is a string passed through unchanged; no parsing or format check is made here.
	 */
	private String date;
	private String defaultResource;
	private int holes;
	private int maxParticipantsPerSlot;
	private boolean selected;
	private int siteId;
	/**
	 * An int, not a boolean; it is passed through as given.
	 */
	private int vaccinationRequired;
	private int defaultNoOfPlayers;
	private boolean isResourceMandatory;

	/**
	 * Leaves every number at 0, every flag false and every reference null, including
	 * courseTeeTimeProperties.
	 */
	public Course()
	{

	}

	/**
	 * Throws NullPointerException when course is null. The CourseTeeTimeProperties object is
	 * shared rather than copied, so changing its settings through either Course changes both.
	 */
	public Course(Course course)
	{
		courseId=course.getCourseId();
		courseName = course.getCourseName();
		holes=course.getHoles();
		defaultNoOfPlayers=course.getDefaultNoOfPlayers();
		isResourceMandatory=course.isResourceMandatory();
		advanceBookingDays = course.getAdvanceBookingDays();
		maxParticipantsPerSlot = course.getMaxParticipantsPerSlot();
		courseTeeTimeProperties = course.getCourseTeeTimeProperties();
		date = course.getDate();
		selected = course.isSelected();
		companyId = course.getCompanyId();
		siteId = course.getSiteId();
		vaccinationRequired = course.getVaccinationRequired();
	}

	public int getAdvanceBookingDays()
	{
		return advanceBookingDays;
	}

	public int getCompanyId()
	{
		return companyId;
	}

	public int getCourseId()
	{
		return courseId;
	}

	public String getCourseName()
	{
		return courseName;
	}

	public CourseTeeTimeProperties getCourseTeeTimeProperties()
	{
		return courseTeeTimeProperties;
	}

	public String getDate()
	{
		return date;
	}

	public int getDefaultNoOfPlayers()
	{
		return defaultNoOfPlayers;
	}

	public String getDefaultResource()
	{
		return defaultResource;
	}

	public int getHoles()
	{
		return holes;
	}

	public int getMaxParticipantsPerSlot()
	{
		return maxParticipantsPerSlot;
	}

	public int getSiteId()
	{
		return siteId;
	}

	public int getVaccinationRequired()
	{
		return vaccinationRequired;
	}

	public boolean isResourceMandatory()
	{
		return isResourceMandatory;
	}

	public boolean isSelected()
	{
		return selected;
	}

	public void setAdvanceBookingDays(int advanceBookingDays)
	{
		this.advanceBookingDays = advanceBookingDays;
	}

	public void setCompanyId(int companyId)
	{
		this.companyId = companyId;
	}

	public void setCourseId(int courseId)
	{
		this.courseId = courseId;
	}

	public void setCourseName(String courseName)
	{
		this.courseName = courseName;
	}

	public void setCourseTeeTimeProperties(CourseTeeTimeProperties courseTeeTimeProperties)
	{
		this.courseTeeTimeProperties = courseTeeTimeProperties;
	}

	public void setDate(String date)
	{
		this.date = date;
	}

	public void setDefaultNoOfPlayers(int defaultNoOfPlayers)
	{
		this.defaultNoOfPlayers= defaultNoOfPlayers;
	}

	public void setDefaultResource(String defaultResource)
	{
		this.defaultResource = defaultResource;
	}

	public void setHoles(int holes)
	{
		this.holes = holes;
	}

	/**
	 * Named setIsResourceMandatory while the getter is isResourceMandatory, so callers must use
	 * these exact names.
	 */
	public void setIsResourceMandatory(boolean mandatoryResource)
	{
		this.isResourceMandatory= mandatoryResource;
	}

	public void setMaxParticipantsPerSlot(int maxParticipantsPerSlot)
	{
		this.maxParticipantsPerSlot = maxParticipantsPerSlot;
	}

	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}

	public void setSiteId(int siteId)
	{
		this.siteId = siteId;
	}

	public void setVaccinationRequired(int vaccinationRequired)
	{
		this.vaccinationRequired = vaccinationRequired;
	}
}
