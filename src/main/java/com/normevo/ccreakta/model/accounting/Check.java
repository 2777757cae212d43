/*
 * Models a check made of menu items with modifiers, payments and charge totals, and turns it into
 * a statement detail view. getStatementTransactionDetailView builds the summary rows, then three
 * sections in order: line items headed by the location name, a totals block, and the payments
 * list. It uses the StatementTransaction passed in for the add-on rows. Any exception while
 * building is logged and swallowed, so a partial view is still returned.
 */
package com.normevo.ccreakta.model.accounting;

import com.normevo.ccreakta.dao.statement.StatementTransaction;
import com.normevo.ccreakta.fragments.statements.transactiondetails.StatementTransactionDetailView;
import com.normevo.ccreakta.fragments.statements.transactiondetails.StatementTransactionSection;
import com.normevo.ccreakta.fragments.statements.transactiondetails.StatementTransactionSectionRow;
import com.normevo.ccreakta.fragments.statements.transactiondetails.StatementTransactionViewable;
import com.normevo.ccreakta.utils.BasePreferenceHelper;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

/**
 * Models a Check transaction
 */
public class Check implements StatementTransactionViewable {

	private String creationDate;

	private String memberName;

	private String table;

	private String locationName;

	private double tax;

	private double serviceCharge;

	private double gratuity;

	private double surcharge;

	/**
	 * Displayed negated: a discount of 3.0 appears as a -3.0 Discount/Markup row, and a value of 0
	 * hides the row.
	 */
	private double discount;

	private double tip;

	/**
	 * Shown as the Sub Total as stored; it is not recomputed from the menu items.
	 */
	private double subTotal;

	private double grandTotal;

	private ArrayList<CheckMenuItem> checkMenuItems;

	private ArrayList<CheckPayment> checkPayments;

	private Integer checkId;

	private String checkTime;

	public Integer getCheckId() {
		return checkId;
	}

	public ArrayList<CheckMenuItem> getCheckMenuItems() {
		return checkMenuItems;
	}

	public ArrayList<CheckPayment> getCheckPayments() {
		return checkPayments;
	}

	public String getCheckTime() {
		return checkTime;
	}

	public String getCreationDate() {
		return creationDate;
	}

	public double getDiscount() {
		return discount;
	}

	public double getGrandTotal() {
		return grandTotal;
	}

	public double getGratuity() {
		return gratuity;
	}

	public String getLocationName() {
		return locationName;
	}

	public String getMemberName() {
		return memberName;
	}

	public double getServiceCharge() {
		return serviceCharge;
	}

	@Override
	public StatementTransactionDetailView getStatementTransactionDetailView(StatementTransaction statementTransaction, BasePreferenceHelper basePreferenceHelper) {

		StatementTransactionDetailView detailView = new StatementTransactionDetailView("Check Detail");

		// Summary rows are added to the view as they are built, but sections are attached only at
		// the end. An exception partway through therefore leaves a view with some summary rows and
		// no sections.
		try {

			StatementTransactionSection checkTransactionSection = new StatementTransactionSection();
			StatementTransactionSection checkSubTransactionSection = new StatementTransactionSection();
			StatementTransactionSection checkPaymentSection = new StatementTransactionSection();
			ArrayList<StatementTransactionSection> sections = new ArrayList<StatementTransactionSection>();

			String dateTime = "";

			// Both date and time must be present, or the Date & Time row is shown blank. The
			// result reads as the formatted date, then " at ", then checkTime as stored.
			if (getCreationDate() != null && getCheckTime() != null) {
				String date = Utilities.getFormattedDate(getCreationDate(), "MM/dd/yyyy", "MMM dd, yyyy");
				dateTime = date + " at " + this.checkTime;
			}

			detailView.getSummary().add(new StatementTransactionSectionRow("Date & Time", dateTime, 0.0, 1));
			detailView.getSummary().add(new StatementTransactionSectionRow("Member Name", this.getMemberName(), 0.0, 1));
			detailView.getSummary().add(new StatementTransactionSectionRow("Table No:", this.getTable(), 0.0, 1));

			// The Check No row appears only when an id is set; the null check also avoids unboxing
			// a null Integer.
			if (this.getCheckId() != null) {
				detailView.getSummary().add(
						new StatementTransactionSectionRow("Check No:", Integer.toString(this.getCheckId()), 0.0, 1));
			}

			checkTransactionSection.setSectionHeading(this.getLocationName());

			if (this.getCheckMenuItems() != null) {
				for (CheckMenuItem checkMenuItem : this.getCheckMenuItems()) {
					// The amount is the item's price including its modifiers. The quantity
					// subtitle is set only when quantity is non-null and shows the quantity times
					// the formatted unit rate: quantity 2 and rate 4.5 give "2 x " followed by the
					// currency text for 4.5.
					StatementTransactionSectionRow menuItemRow = new StatementTransactionSectionRow("", checkMenuItem.getName(),
							checkMenuItem.getTotalPriceWithModifiers(), 3);

					if (checkMenuItem.getQuantity() != null) {
						menuItemRow.setQuantity(checkMenuItem.getQuantity());
						menuItemRow.setSubTitle(checkMenuItem.getQuantity() + " x "
								+ Utilities.getCurrencyWithAmount(String.valueOf(checkMenuItem.getRate())));
					}
					checkTransactionSection.getStatementTransactionSectionRows().add(menuItemRow);

					if (checkMenuItem.getModifiers() != null) {
						for (Modifier checkMenuItemModifier : checkMenuItem.getModifiers()) {
							// Modifier rows follow their item's row, with three tabs of indent in
							// both title and subtitle. Their amount is the modifier price, not
							// multiplied by quantity.
							menuItemRow = new StatementTransactionSectionRow("", "\t\t\t" + checkMenuItemModifier.getModifierName(),
									checkMenuItemModifier.getPrice(), 3);
							menuItemRow.setSubTitle("\t\t\t" + checkMenuItemModifier.getQuantity() + " x "
									+ Utilities.getCurrencyWithAmount(String.valueOf(checkMenuItemModifier.getPrice())));
							checkTransactionSection.getStatementTransactionSectionRows().add(menuItemRow);
						}
					}
				}
			}
			sections.add(checkTransactionSection);

			checkSubTransactionSection.getStatementTransactionSectionRows().add(
					new StatementTransactionSectionRow("", "Sub Total", this.getSubTotal(), 2));

			if (this.getDiscount() != 0) {
				checkSubTransactionSection.getStatementTransactionSectionRows().add(
						new StatementTransactionSectionRow("", "Discount/Markup", -1 * this.getDiscount(), 2));
			}

			// Uses the statementTransaction passed in, so a null argument throws here and is
			// caught below, and the returned view then has no sections.
			checkSubTransactionSection.getStatementTransactionSectionRows().addAll(
					statementTransaction.getAddOns(tax, serviceCharge, surcharge, gratuity));
			// A tip of 0 hides the Tip row.
			if (this.getTip() != 0) {
				checkSubTransactionSection.getStatementTransactionSectionRows().add(
						new StatementTransactionSectionRow("", "Tip", this.getTip(), 2));
			}
			// The Total row shows grandTotal as stored.
			checkSubTransactionSection.getStatementTransactionSectionRows().add(
					new StatementTransactionSectionRow("", "Total", this.getGrandTotal(), 2));

			sections.add(checkSubTransactionSection);

			if (this.getCheckPayments() != null) {
				for (CheckPayment payment : this.getCheckPayments()) {
					StatementTransactionSectionRow paymentRow = new StatementTransactionSectionRow("", payment.getPaymentType(),
							payment.getPaymentAmount(), 1);
					checkPaymentSection.getStatementTransactionSectionRows().add(paymentRow);
				}
			}

			// Added even when there are no payments, so a build that completes always has three
			// sections, the last possibly empty.
			sections.add(checkPaymentSection);

			detailView.getStatementTransactionSections().addAll(sections);
		} catch (Exception e) {
			Utilities.log(e);
		}

		return detailView;

	}

	public double getSubTotal() {
		return subTotal;
	}

	public double getSurcharge() {
		return surcharge;
	}

	public String getTable() {
		return table;
	}

	public double getTax() {
		return tax;
	}

	public double getTip() {
		return tip;
	}

	public void setCheckId(Integer checkId) {
		this.checkId = checkId;
	}

	public void setCheckMenuItems(ArrayList<CheckMenuItem> checkMenuItems) {
		this.checkMenuItems = checkMenuItems;
	}

	public void setCheckPayments(ArrayList<CheckPayment> checkPayments) {
		this.checkPayments = checkPayments;
	}

	public void setCheckTime(String checkTime) {
		this.checkTime = checkTime;
	}

	public void setCreationDate(String creationDate) {
		this.creationDate = creationDate;
	}

	public void setDiscount(double discount) {
		this.discount = discount;
	}

	public void setGrandTotal(double grandTotal) {
		this.grandTotal = grandTotal;
	}

	public void setGratuity(double gratuity) {
		this.gratuity = gratuity;
	}

	public void setLocationName(String locationName) {
		this.locationName = locationName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public void setServiceCharge(double serviceCharge) {
		this.serviceCharge = serviceCharge;
	}

	public void setSubTotal(double subTotal) {
		this.subTotal = subTotal;
	}

	public void setSurcharge(double surcharge) {
		this.surcharge = surcharge;
	}

	public void setTable(String table) {
		this.table = table;
	}

	public void setTax(double tax) {
		this.tax = tax;
	}

	public void setTip(double tip) {
		this.tip = tip;
	}

}
