/*
 * Holds one statement as shown to a member: aging buckets, balances, amount due, due and statement
 * dates, message texts, minimums and the statement's transactions. Every value is stored as set,
 * with no totals derived from the transactions or the aging fields. The one computed member,
 * getDownloadUrl, builds a file link from the globally configured member and client plus this
 * statement's date.
 */
package com.normevo.ccreakta.dao.statement;

import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.model.MinimumService;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

public class Statement {
	private Integer accountTypeId;
	private double agingBalance120;
	private double agingBalance30;
	private double agingBalance60;
	private double agingBalance90;
	private double amountDue;
	private double balanceForward;
	private double creditBookBalance;
	private double currentBalance;
	private String dueDate;
	private String messageCreditCard;
	private String messageStatement;
	/**
	 * Unlike the other amounts this is a String, so it is kept as given and takes part in no
	 * arithmetic here.
	 */
	private String paymentAmount;
	private String spouseName;
	private String statementDate;

	/**
	 * The three lists start empty, so their getters return a list rather than null unless a setter
	 * passes null; the getters hand out the live list, so a caller's edits change the statement
	 * itself.
	 */
	private ArrayList<MinimumService> minimums = new ArrayList<>();
	private ArrayList<StatementTransaction> statementTransactions = new ArrayList<>();
	private ArrayList<String> messagesList = new ArrayList<>();

	public Integer getAccountTypeId() {
		return accountTypeId;
	}

	public double getAgingBalance120() {
		return agingBalance120;
	}

	public double getAgingBalance30() {
		return agingBalance30;
	}

	public double getAgingBalance60() {
		return agingBalance60;
	}

	public double getAgingBalance90() {
		return agingBalance90;
	}

	public double getAmountDue() {
		return amountDue;
	}

	public double getBalanceForward() {
		return balanceForward;
	}

	public double getCreditBookBalance() {
		return creditBookBalance;
	}

	public double getCurrentBalance() {
		return currentBalance;
	}


	/**
	 * Returns null unless the configured member and client both exist, a statement date is set,
	 * and the date converts from MM/dd/yyyy to yyyy-MM-dd. The member id comes from Configuration,
	 * not from this statement, so the link always names the configured member. For example, with
	 * member id 42 and application root R, the result is
	 * R/downloadfile/?memberId=42&statementDate= followed by the date in yyyy-MM-dd form.
	 */
	public String getDownloadUrl() {
		if(Configuration.getInstance().getMember()!=null && Configuration.getInstance().getClient()!=null) {
			if (getStatementDate() != null) {
				String formatted = Utilities.getFormattedDate(getStatementDate(), "MM/dd/yyyy", "yyyy-MM-dd");
				if (formatted != null) {
					// The date goes into the query string in yyyy-MM-dd form even though the
					// statement keeps it as MM/dd/yyyy; the values are concatenated without URL
					// encoding.
					String downloadURL = "downloadfile/?memberId="+Configuration.getInstance().getMember().getMemberId()+"&statementDate="+formatted;
					String url = Configuration.getInstance().getClient().getApplicationRootURL() + "/" + downloadURL;
					return url;
				}
			}
		}
		return null;
	}

	public String getDueDate() {
		return dueDate;
	}

	public String getMessageCreditCard() {
		return messageCreditCard;
	}

	public String getMessageStatement() {
		return messageStatement;
	}

	public ArrayList<String> getMessagesList() {
		return messagesList;
	}

	public ArrayList<MinimumService> getMinimums() {
		return minimums;
	}

	public String getPaymentAmount() {
		return paymentAmount;
	}

	public String getSpouseName() {
		return spouseName;
	}

	public String getStatementDate() {
		return statementDate;
	}

	public ArrayList<StatementTransaction> getStatementTransactions() {
		return statementTransactions;
	}



	public void setAccountTypeId(Integer accountTypeId) {
		this.accountTypeId = accountTypeId;
	}

	public void setAgingBalance120(double agingBalance120) {
		this.agingBalance120 = agingBalance120;
	}

	public void setAgingBalance30(double agingBalance30) {
		this.agingBalance30 = agingBalance30;
	}

	public void setAgingBalance60(double agingBalance60) {
		this.agingBalance60 = agingBalance60;
	}

	public void setAgingBalance90(double agingBalance90) {
		this.agingBalance90 = agingBalance90;
	}

	public void setAmountDue(double amountDue) {
		this.amountDue = amountDue;
	}

	public void setBalanceForward(double balanceForward) {
		this.balanceForward = balanceForward;
	}

	public void setCreditBookBalance(double creditBookBalance) {
		this.creditBookBalance = creditBookBalance;
	}

	public void setCurrentBalance(double currentBalance) {
		this.currentBalance = currentBalance;
	}

	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
	}

	public void setMessageCreditCard(String messageCreditCard) {
		this.messageCreditCard = messageCreditCard;
	}

	public void setMessageStatement(String messageStatement) {
		this.messageStatement = messageStatement;
	}

	public void setMessagesList(ArrayList<String> messagesList) {
		this.messagesList = messagesList;
	}

	public void setMinimums(ArrayList<MinimumService> minimums) {
		this.minimums = minimums;
	}

	public void setPaymentAmount(String paymentAmount) {
		this.paymentAmount = paymentAmount;
	}

	public void setSpouseName(String spouseName) {
		this.spouseName = spouseName;
	}

	public void setStatementDate(String statementDate) {
		this.statementDate = statementDate;
	}

	public void setStatementTransactions(ArrayList<StatementTransaction> statementTransactions) {
		this.statementTransactions = statementTransactions;
	}


}
