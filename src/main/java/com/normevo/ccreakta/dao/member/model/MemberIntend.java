/*
 * Pairs a member id with a list of Intend entries. Both fields start as null, and getIntends
 * returns the stored list reference, not a copy.
 */
package com.normevo.ccreakta.dao.member.model;

import java.util.ArrayList;

public class MemberIntend {
	private Integer memberId;
	private ArrayList<Intend> intends;
	public ArrayList<Intend> getIntends() {
		return intends;
	}
	public Integer getMemberId() {
		return memberId;
	}
	public void setIntends(ArrayList<Intend> intends) {
		this.intends = intends;
	}
	public void setMemberId(Integer memberId) {
		this.memberId = memberId;
	}
}
