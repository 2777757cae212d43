/*
 * Carries one account-type line of a member's statement: its id and name, the current amount due
 * and its due date, the last statement's date and balance, the last payment's date and the
 * payments received, a payment add-on total, and an entered payment amount. It only holds values.
 * Nothing here computes one field from another, so a caller that changes an amount must update any
 * related field itself.
 */
package com.normevo.ccreakta.dao.statement;

public class Surcharge
{
	/**
	 * Dates are kept as plain strings and never parsed here, so their format is whatever the
	 * caller supplies; each is null until set.
	 */
	private String amountDueDate;
	private int arAccountTypeId;
	private String arAccountTypeName;
	/**
	 * Amounts are unrounded doubles with no currency attached; an amount never set reads as 0.0,
	 * the same as a real zero.
	 */
	private double currentAmountDue;
	private double inputPaymentAmount;
	private String lastPaymentDate;
	private double lastPaymentsReceived;
	private double lastStatementBalance;
	private String lastStatementDate;
	private double paymentAddOnTotal;

	public String getAmountDueDate()
	{
		return amountDueDate;
	}

	public int getArAccountTypeId()
	{
		return arAccountTypeId;
	}

	public String getArAccountTypeName()
	{
		return arAccountTypeName;
	}

	public double getCurrentAmountDue()
	{
		return currentAmountDue;
	}

	public double getInputPaymentAmount()
	{
		return inputPaymentAmount;
	}

	public String getLastPaymentDate()
	{
		return lastPaymentDate;
	}

	public double getLastPaymentsReceived()
	{
		return lastPaymentsReceived;
	}

	public double getLastStatementBalance()
	{
		return lastStatementBalance;
	}

	public String getLastStatementDate()
	{
		return lastStatementDate;
	}

	public double getPaymentAddOnTotal()
	{
		return paymentAddOnTotal;
	}

	public void setAmountDueDate(String amountDueDate)
	{
		this.amountDueDate = amountDueDate;
	}

	public void setArAccountTypeId(int arAccountTypeId)
	{
		this.arAccountTypeId = arAccountTypeId;
	}

	public void setArAccountTypeName(String arAccountTypeName)
	{
		this.arAccountTypeName = arAccountTypeName;
	}

	public void setCurrentAmountDue(double currentAmountDue)
	{
		this.currentAmountDue = currentAmountDue;
	}

	public void setInputPaymentAmount(double inputPaymentAmount)
	{
		this.inputPaymentAmount = inputPaymentAmount;
	}

	public void setLastPaymentDate(String lastPaymentDate)
	{
		this.lastPaymentDate = lastPaymentDate;
	}

	public void setLastPaymentsReceived(double lastPaymentsReceived)
	{
		this.lastPaymentsReceived = lastPaymentsReceived;
	}

	public void setLastStatementBalance(double lastStatementBalance)
	{
		this.lastStatementBalance = lastStatementBalance;
	}

	public void setLastStatementDate(String lastStatementDate)
	{
		this.lastStatementDate = lastStatementDate;
	}

	public void setPaymentAddOnTotal(double paymentAddOnTotal)
	{
		this.paymentAddOnTotal = paymentAddOnTotal;
	}
}
