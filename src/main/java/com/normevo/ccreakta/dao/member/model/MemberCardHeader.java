/*
 * Holds a member id, a name and a selected flag, with getters and setters for each.
 */
package com.normevo.ccreakta.dao.member.model;

public class MemberCardHeader {

	private int memberId;

	private String name;

	private boolean selected;

	public MemberCardHeader(int memberId, String name, boolean selected) {
		this.memberId = memberId;
		this.name = name;
		this.selected = selected;
	}

	/**
	 * Without an id argument, memberId stays at the int default 0 until setMemberId runs.
	 */
	public MemberCardHeader(String name, boolean selected) {
		this.name = name;
		this.selected = selected;
	}

	public int getMemberId() {
		return memberId;
	}

	public String getName() {
		return name;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setMemberId(int memberId) {
		this.memberId = memberId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

}
