/*
 * Models an automatically posted charge and builds its single-section statement detail view.
 * Fields are filled through setters. getStatementTransactionDetailView reads them to add three
 * summary rows and one section holding the description line, the add-on rows and the total, all
 * taken as stored rather than computed.
 */
package com.normevo.ccreakta.model.accounting;

import com.normevo.ccreakta.dao.statement.StatementTransaction;
import com.normevo.ccreakta.fragments.statements.transactiondetails.StatementTransactionDetailView;
import com.normevo.ccreakta.fragments.statements.transactiondetails.StatementTransactionSection;
import com.normevo.ccreakta.fragments.statements.transactiondetails.StatementTransactionSectionRow;
import com.normevo.ccreakta.fragments.statements.transactiondetails.StatementTransactionViewable;
import com.normevo.ccreakta.utils.BasePreferenceHelper;

import java.util.ArrayList;

/**
 * Models a Billing transaction
 */
public class AutomatedCharge implements StatementTransactionViewable {

	private String transactionDate;

	private String memberName;

	private String desc;

	private double tax;

	private double serviceCharge;

	private double gratuity;

	private double surcharge;

	private double amount;

	/**
	 * Not read by the detail view, which lists the add-ons one by one through getAddOns instead.
	 */
	private double totalAddonCharges;

	/**
	 * Shown as the Total row exactly as given; no sum of amount and add-ons is made here.
	 */
	private double totalAmount;

	private String serviceName;

	/**
	 * Free-text status, shown as its own summary row.
	 */
	private String status;

	public double getAmount() {
		return amount;
	}

	public String getDesc() {
		return desc;
	}

	public double getGratuity() {
		return gratuity;
	}

	public String getMemberName() {
		return memberName;
	}

	public double getServiceCharge() {
		return serviceCharge;
	}

	public String getServiceName() {
		return serviceName;
	}

	/**
	 * Neither parameter is used; the add-on rows come from a new StatementTransaction.
	 */
	@Override
	public StatementTransactionDetailView getStatementTransactionDetailView(StatementTransaction statementTransaction, BasePreferenceHelper basePreferenceHelper) {

		StatementTransactionSection miscTransactionSection = new StatementTransactionSection();
		StatementTransactionDetailView detailView = new StatementTransactionDetailView("Automated Charge Detail");
		ArrayList<StatementTransactionSection> sections = new ArrayList<StatementTransactionSection>();

		// The date is shown exactly as stored, with no reformatting, unlike the Adjustment and
		// Check views.
		detailView.getSummary().add(
				new StatementTransactionSectionRow("Date:", getTransactionDate(), 0.0, 1));
		detailView.getSummary().add(
				new StatementTransactionSectionRow("Member Name:", getMemberName(), 0.0, 1));
		detailView.getSummary().add(
				new StatementTransactionSectionRow("Status:", getStatus(), 0.0, 1));

		// The service name becomes the heading, while the description labels the amount row
		// beneath it.
		miscTransactionSection.setSectionHeading(getServiceName());

		miscTransactionSection.getStatementTransactionSectionRows().add(
				new StatementTransactionSectionRow("", this.getDesc(), this.getAmount(), 5));

		// Add-on charges are passed as tax, service charge, surcharge and gratuity, and their rows
		// land between the description row and the Total row.
		miscTransactionSection.getStatementTransactionSectionRows().addAll(
				new StatementTransaction().getAddOns(tax, serviceCharge, surcharge, gratuity));

		miscTransactionSection.getStatementTransactionSectionRows().add(
				new StatementTransactionSectionRow("", "Total", this.getTotalAmount(), 1));

		sections.add(miscTransactionSection);
		// Rows are appended to the view's own section list rather than replacing that list through
		// setStatementTransactionSections.
		detailView.getStatementTransactionSections().addAll(sections);
		return detailView;

	}

	public String getStatus() {
		return status;
	}

	public double getSurcharge() {
		return surcharge;
	}

	public double getTax() {
		return tax;
	}

	public double getTotalAddonCharges() {
		return totalAddonCharges;
	}

	public double getTotalAmount() {
		return totalAmount;
	}

	public String getTransactionDate() {
		return transactionDate;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setGratuity(double gratuity) {
		this.gratuity = gratuity;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public void setServiceCharge(double serviceCharge) {
		this.serviceCharge = serviceCharge;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setSurcharge(double surcharge) {
		this.surcharge = surcharge;
	}

	public void setTax(double tax) {
		this.tax = tax;
	}

	public void setTotalAddonCharges(double totalAddonCharges) {
		this.totalAddonCharges = totalAddonCharges;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public void setTransactionDate(String transactionDate) {
		this.transactionDate = transactionDate;
	}

}
