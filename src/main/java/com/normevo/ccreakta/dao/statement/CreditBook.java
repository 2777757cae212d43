/*
 * Holds one credit book's figures: issued, used, expired and remaining amounts, issue and expiry
 * dates kept as plain strings, and the owning member and transaction ids. Instances are built with
 * a name and a type, then filled through setters. No amount is derived from another, so keeping
 * remaining consistent with issued and used is up to whoever sets them.
 */
package com.normevo.ccreakta.dao.statement;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Jackson skips the type property on both read and write, so a book's type never appears in JSON
 * output and is never taken from JSON input.
 */
@JsonIgnoreProperties(value={"type"})
public class CreditBook {
	private int bookId;
	private String bookName;
	private String description;
	private double expAmount;
	private String expiresDate;
	private double issueAmount;
	private String issueDate;
	private int memberId;
	private double remaining;
	private int transactionId;
	private double usedAmount;
	// The default of 2 is overwritten by the only constructor, so every instance carries the type
	// it was built with.
	private int type = 2;

	public CreditBook(String bookName,int type) {
		this.bookName = bookName;
		this.type = type;
	}

	public int getBookId() {
		return bookId;
	}

	public String getBookName() {
		return bookName;
	}

	public String getDescription() {
		return description;
	}

	public double getExpAmount() {
		return expAmount;
	}

	public String getExpiresDate() {
		return expiresDate;
	}

	public double getIssueAmount() {
		return issueAmount;
	}

	public String getIssueDate() {
		return issueDate;
	}

	public int getMemberId() {
		return memberId;
	}

	public double getRemaining() {
		return remaining;
	}

	public int getTransactionId() {
		return transactionId;
	}

	public int getType() {
		return type;
	}

	public double getUsedAmount() {
		return usedAmount;
	}


	public void setBookId(int bookId) {
		this.bookId = bookId;
	}

	public void setBookName(String bookName) {
		this.bookName = bookName;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setExpAmount(double expAmount) {
		this.expAmount = expAmount;
	}

	public void setExpiresDate(String expiresDate) {
		this.expiresDate = expiresDate;
	}

	public void setIssueAmount(double issueAmount) {
		this.issueAmount = issueAmount;
	}

	public void setIssueDate(String issueDate) {
		this.issueDate = issueDate;
	}

	public void setMemberId(int memberId) {
		this.memberId = memberId;
	}

	public void setRemaining(double remaining) {
		this.remaining = remaining;
	}

	public void setTransactionId(int transactionId) {
		this.transactionId = transactionId;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUsedAmount(double usedAmount) {
		this.usedAmount = usedAmount;
	}
}
