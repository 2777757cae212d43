/*
 * Pairs a member's id and name with that member's credit books; memberId is an Integer so it may
 * be null, and the list stays null until setCreditBooks stores the caller's list by reference.
 */
package com.normevo.ccreakta.dao.statement;

import java.util.List;

public class MemberCreditBook {
	private Integer memberId;
	private String memberName;
	List<CreditBook> creditBooks;


	public List<CreditBook> getCreditBooks() {
		return creditBooks;
	}

	public Integer getMemberId() {
		return memberId;
	}

	public String getMemberName() {
		return memberName;
	}



	public void setCreditBooks(List<CreditBook> creditBooks) {
		this.creditBooks = creditBooks;
	}

	public void setMemberId(Integer memberId) {
		this.memberId = memberId;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
}
