/*
 * Carries a member id, a statement date string and an account type id, all set at construction;
 * these are the same three values StatementOperations.loadStatementBytes takes, and accountTypeId,
 * being an Integer, may be null.
 */
package com.normevo.ccreakta.dao.statement;

public class PrintService {
	private int memberId;
	private String statementDate;
	private Integer accountTypeId;


	public PrintService(int memberId, String statementDate, Integer accountTypeId) {
		this.memberId = memberId;
		this.statementDate = statementDate;
		this.accountTypeId = accountTypeId;
	}

	public Integer getAccountTypeId() {
		return accountTypeId;
	}

	public int getMemberId() {
		return memberId;
	}

	public String getStatementDate() {
		return statementDate;
	}



	public void setAccountTypeId(Integer accountTypeId) {
		this.accountTypeId = accountTypeId;
	}

	public void setMemberId(int memberId) {
		this.memberId = memberId;
	}

	public void setStatementDate(String statementDate) {
		this.statementDate = statementDate;
	}
}
