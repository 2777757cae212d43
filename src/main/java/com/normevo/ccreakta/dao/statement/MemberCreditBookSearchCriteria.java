/*
 * Filters handed to StatementOperations.loadCreditBooks through StatementManager; the int fields
 * start at 0 and the strings at null, and nothing here checks or formats the values.
 */
package com.normevo.ccreakta.dao.statement;

public class MemberCreditBookSearchCriteria {
	private String details;
	private int expirableMonths;
	/**
	 * A Boolean rather than boolean, so an unset criteria object carries null here, distinct from
	 * an explicit false.
	 */
	private Boolean includeDependentsBooks;
	private String issueDate;
	private int memberId;

	public String getDetails() {
		return details;
	}

	public int getExpirableMonths() {
		return expirableMonths;
	}


	public Boolean getIncludeDependentsBooks() {
		return includeDependentsBooks;
	}

	public String getIssueDate() {
		return issueDate;
	}

	public int getMemberId() {
		return memberId;
	}



	public void setDetails(String details) {
		this.details = details;
	}

	public void setExpirableMonths(int expirableMonths) {
		this.expirableMonths = expirableMonths;
	}


	public void setIncludeDependentsBooks(Boolean includeDependentsBooks) {
		this.includeDependentsBooks = includeDependentsBooks;
	}

	public void setIssueDate(String issueDate) {
		this.issueDate = issueDate;
	}

	public void setMemberId(int memberId) {
		this.memberId = memberId;
	}
}
