/*
 * Holds one school record: affiliation, education level, school name, and an undergraduate month
 * and year. The month is a String and the year an int, so an unset year reads as 0 while the other
 * fields read as null.
 */
package com.normevo.ccreakta.dao.member.model;

public class SchoolAffiliation {

	private String affiliation;

	private String educationLevel;

	private String schoolName;

	/**
	 * The month is stored as given; the class neither converts nor checks it, and it does not
	 * check that it agrees with underGradYear.
	 */
	private String underGradMonth;

	private int underGradYear;

	public String getAffiliation() {
		return affiliation;
	}

	public String getEducationLevel() {
		return educationLevel;
	}

	public String getSchoolName() {
		return schoolName;
	}

	public String getUnderGradMonth() {
		return underGradMonth;
	}

	public int getUnderGradYear() {
		return underGradYear;
	}

	public void setAffiliation(String affiliation) {
		this.affiliation = affiliation;
	}

	public void setEducationLevel(String educationLevel) {
		this.educationLevel = educationLevel;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}

	public void setUnderGradMonth(String underGradMonth) {
		this.underGradMonth = underGradMonth;
	}

	public void setUnderGradYear(int underGradYear) {
		this.underGradYear = underGradYear;
	}
}
