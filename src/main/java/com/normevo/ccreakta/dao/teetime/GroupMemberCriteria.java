/*
 * Bundles a group id, a date, a time and a company id as one set of values, with the date and time
 * kept as unparsed strings.
 */
package com.normevo.ccreakta.dao.teetime;

public class GroupMemberCriteria {
	int groupId = 0;
	String date = "";
	String timeStr = "";
	int companyId = 0;

	/**
	 * The time argument is stored in timeStr. The field defaults of 0 and the empty string are
	 * always overwritten here.
	 */
	public GroupMemberCriteria(int groupId, String date, String time, int companyId) {
		this.groupId = groupId;
		this.date = date;
		this.timeStr = time;
		this.companyId = companyId;
	}

	public int getCompanyId() {
		return companyId;
	}

	public String getDate() {
		return date;
	}

	public int getGroupId() {
		return groupId;
	}

	public String getTimeStr() {
		return timeStr;
	}

	public void setCompanyId(int companyId) {
		this.companyId = companyId;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public void setTimeStr(String timeStr) {
		this.timeStr = timeStr;
	}

}
