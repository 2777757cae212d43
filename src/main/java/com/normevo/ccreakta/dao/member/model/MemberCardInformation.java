/*
 * Bundles a member id and name with a list of MemberCard entries. scanCards stays null until
 * setScanCards runs, and the getter returns the stored list itself, so changes made through it
 * show up in this object.
 */
package com.normevo.ccreakta.dao.member.model;

import java.util.ArrayList;

public class MemberCardInformation {

	private int memberId;
	private String memberName;

	private ArrayList<MemberCard> scanCards;

	public int getMemberId() {
		return memberId;
	}

	public String getMemberName() {
		return memberName;
	}

	public ArrayList<MemberCard> getScanCards() {
		return scanCards;
	}

	public void setMemberId(int memberId) {
		this.memberId = memberId;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public void setScanCards(ArrayList<MemberCard> scanCards) {
		this.scanCards = scanCards;
	}

}
