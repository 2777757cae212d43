/*
 * Carries one line of a member statement as decoded from the service, together with the integer
 * codes that classify it: transactionType and transactionSubType name its source, and
 * rowDisplayType says what kind of row it is. referenceId starts at -1 and links the line to a
 * server record; the statement operations treat -1 as no record. The line can render itself as a
 * detail view, and getAddOns turns non-zero tax, service charge, surcharge and gratuity amounts
 * into extra rows. Apart from those two builders and the label helper, the members are plain
 * accessors.
 */
package com.normevo.ccreakta.dao.statement;

import com.normevo.ccreakta.fragments.statements.transactiondetails.StatementTransactionDetailView;
import com.normevo.ccreakta.fragments.statements.transactiondetails.StatementTransactionSection;
import com.normevo.ccreakta.fragments.statements.transactiondetails.StatementTransactionSectionRow;
import com.normevo.ccreakta.fragments.statements.transactiondetails.StatementTransactionViewable;
import com.normevo.ccreakta.model.payment.StatementProperties;
import com.normevo.ccreakta.utils.BasePreferenceHelper;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

public class StatementTransaction implements StatementTransactionViewable {

	/**
	 * Values for rowDisplayType, one per kind of statement row, numbered 1 to 6 with no gaps.
	 */
	public static final int ROW_DISPLAY_TYPE_BALANCE_FORWARDED = 1;
	public static final int ROW_DISPLAY_TYPE_MAIN_HEADING = 2;
	public static final int ROW_DISPLAY_TYPE_SUB_HEADING = 3;
	public static final int ROW_DISPLAY_TYPE_TRANSACTION = 4;
	public static final int ROW_DISPLAY_TYPE_TOTAL = 5;
	public static final int ROW_DISPLAY_TYPE_MESSAGE = 6;

	/**
	 * Values for transactionType; the set is sparse (1 to 6, 8, 9, 12, 14 and 40) and is not
	 * listed in numeric order.
	 */
	public static final int PERIODIC_TR_ID = 1;
	public static final int ADJUSTMENT_TR_ID = 2;
	public static final int BANQUET_TR_ID = 6;
	public static final int PMS_TR_ID = 8;
	public static final int MARINA_TR_ID = 9;
	public static final int AUTOMATED_CHARGE_TR_ID = 12;
	public static final int SECTION_CHARGE_TR_ID = 14;
	public static final int HOA_TR_ID =40 ;
	public static final int PAYMENT_TR_ID = 4;
	public static final int BACK_OFFICE_TR_ID = 5;
	public static final int POS_TR_ID = 3;

	/**
	 * Sub-type values mean something only together with transactionType: 1 is folio for banquet,
	 * PMS, marina and HOA alike, while deposit is 6 for banquet but 2 for the others.
	 */
	public static final int BANQUET_SUB_TYPE_FOLIO = 1;
	public static final int BANQUET_SUB_TYPE_CHECK = 3;
	public static final int BANQUET_SUB_TYPE_DEPOSIT = 6;

	public static final int PMS_SUB_TYPE_FOLIO = 1;
	public static final int PMS_SUB_TYPE_DEPOSIT = 2;

	public static final int MARINA_SUB_TYPE_FOLIO = 1;
	public static final int MARINA_SUB_TYPE_DEPOSIT = 2;

	public static final int HOA_SUB_TYPE_FOLIO = 1;
	public static final int HOA_SUB_TYPE_DEPOSIT = 2;

	private int transactionType;
	private int transactionSubType;
	private String transactionDate;
	private String transDesc1;
	private String transDesc2;
	private String transDesc3;
	private double amount;
	private double surcharge;
	private double salesTax;
	private double gratuity;
	/**
	 * Stored as given and not summed from amount and the add-on fields; the detail view shows this
	 * value rather than a computed one.
	 */
	private double totalAmount;
	private int rowDisplayType;
	private int chargeMemberId;
	private String chargeMemberName;
	/**
	 * Stays -1 until set; the detail loaders in StatementOperationsNorthstarJSON compare against
	 * -1 to decide whether a request can be made.
	 */
	private int referenceId = -1;
	/**
	 * Kept apart from referenceId; the detail loaders read only referenceId, never this one.
	 */
	private int referenceIdToDisplay;
	private int sourceId;
	private int ARAccountId;
	private int ARAccountTypeId;
	private StatementProperties statementProperties;

	/**
	 * Falls back to the literal "Service Charge" when there are no statement properties or they
	 * carry no label.
	 */
	private String getServiceChargeLabel() {
		if (getStatementProperties() != null && getStatementProperties().getServiceChargeLabel() != null) {
			return getStatementProperties().getServiceChargeLabel();
		} else {
			return "Service Charge";
		}
	}

	public int getARAccountId() {
		return ARAccountId;
	}

	public int getARAccountTypeId() {
		return ARAccountTypeId;
	}

	/**
	 * Each argument is unboxed for the != 0.0 test, so passing null throws NullPointerException.
	 * Rows come in a fixed order (tax, service charge, surcharge, gratuity), each with type 2, and
	 * negative amounts are kept because only exact zero is skipped. Example: salesTax 1.25, sc
	 * 0.0, surcharge 0.0, gratuity 3.00 gives two rows, Tax 1.25 then Gratuity 3.00. The service
	 * charge has no field here, so sc always comes from the caller.
	 */
	public ArrayList<StatementTransactionSectionRow> getAddOns(Double salesTax, Double sc, Double surcharge, Double gratuity) {
		ArrayList<StatementTransactionSectionRow> additionalCharges = new ArrayList<>();
		if (salesTax != 0.0)
			additionalCharges.add(new StatementTransactionSectionRow("", "Tax", salesTax, 2));
		if (sc != 0.0)
			additionalCharges.add(new StatementTransactionSectionRow("", getServiceChargeLabel(), sc, 2));
		if (surcharge != 0.0)
			additionalCharges.add(new StatementTransactionSectionRow("", "Surcharge", surcharge, 2));
		if (gratuity != 0.0)
			additionalCharges.add(new StatementTransactionSectionRow("", "Gratuity", gratuity, 2));
		return additionalCharges;
	}

	public double getAmount() {
		return amount;
	}

	public int getChargeMemberId() {
		return chargeMemberId;
	}

	public String getChargeMemberName() {
		return chargeMemberName;
	}

	public double getGratuity() {
		return gratuity;
	}

	public int getReferenceId() {
		return referenceId;
	}

	public int getReferenceIdToDisplay() {
		return referenceIdToDisplay;
	}

	public int getRowDisplayType() {
		return rowDisplayType;
	}

	public double getSalesTax() {
		return salesTax;
	}

	public int getSourceId() {
		return sourceId;
	}

	public StatementProperties getStatementProperties() {
		return statementProperties;
	}

	@Override
	public StatementTransactionDetailView getStatementTransactionDetailView(StatementTransaction statementTransaction, BasePreferenceHelper preferenceHelper) {
		StatementTransactionDetailView transactionDetailView = new StatementTransactionDetailView("Transaction Detail");
		StatementTransactionSection statementTransactionSection = new StatementTransactionSection();
		statementTransactionSection.setSectionHeading(transDesc1);
		// The section row's date pattern comes from the settings configuration, so it can differ
		// from the summary's fixed MMM dd yyyy.
		statementTransactionSection.getStatementTransactionSectionRows().add(new StatementTransactionSectionRow(Utilities.getFormattedDate(transactionDate, "MM/dd/yyyy", preferenceHelper.getSettingsConfiguration().getBackOfficeTrimmedDate()), transDesc1, totalAmount, 7));
		// Summary rows carry 0.0 as amount and type 1 and show only a label and text.
		transactionDetailView.getSummary().add(new StatementTransactionSectionRow("Date & Time:", Utilities.getFormattedDate(transactionDate, "MM/dd/yyyy", "MMM dd yyyy"), 0.0, 1));
		transactionDetailView.getSummary().add(new StatementTransactionSectionRow("Member Name:", chargeMemberName, 0.0, 1));
		transactionDetailView.getStatementTransactionSections().add(statementTransactionSection);
		return transactionDetailView;
	}

	public double getSurcharge() {
		return surcharge;
	}

	public double getTotalAmount() {
		return totalAmount;
	}

	public String getTransactionDate() {
		return transactionDate;
	}

	public int getTransactionSubType() {
		return transactionSubType;
	}

	public int getTransactionType() {
		return transactionType;
	}

	public String getTransDesc1() {
		return transDesc1;
	}

	public String getTransDesc2() {
		return transDesc2;
	}

	public String getTransDesc3() {
		return transDesc3;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setARAccountId(int ARAccountId) {
		this.ARAccountId = ARAccountId;
	}

	public void setARAccountTypeId(int ARAccountTypeId) {
		this.ARAccountTypeId = ARAccountTypeId;
	}

	public void setChargeMemberId(int chargeMemberId) {
		this.chargeMemberId = chargeMemberId;
	}

	public void setChargeMemberName(String chargeMemberName) {
		this.chargeMemberName = chargeMemberName;
	}

	public void setGratuity(double gratuity) {
		this.gratuity = gratuity;
	}

	public void setReferenceId(int referenceId) {
		this.referenceId = referenceId;
	}

	public void setReferenceIdToDisplay(int referenceIdToDisplay) {
		this.referenceIdToDisplay = referenceIdToDisplay;
	}

	public void setRowDisplayType(int rowDisplayType) {
		this.rowDisplayType = rowDisplayType;
	}

	public void setSalesTax(double salesTax) {
		this.salesTax = salesTax;
	}

	public void setSourceId(int sourceId) {
		this.sourceId = sourceId;
	}

	public void setStatementProperties(StatementProperties statementProperties) {
		this.statementProperties = statementProperties;
	}

	public void setSurcharge(double surcharge) {
		this.surcharge = surcharge;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public void setTransactionDate(String transactionDate) {
		this.transactionDate = transactionDate;
	}

	public void setTransactionSubType(int transactionSubType) {
		this.transactionSubType = transactionSubType;
	}

	public void setTransactionType(int transactionType) {
		this.transactionType = transactionType;
	}

	public void setTransDesc1(String transDesc1) {
		this.transDesc1 = transDesc1;
	}

	public void setTransDesc2(String transDesc2) {
		this.transDesc2 = transDesc2;
	}

	public void setTransDesc3(String transDesc3) {
		this.transDesc3 = transDesc3;
	}

}
