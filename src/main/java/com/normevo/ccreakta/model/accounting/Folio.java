/*
 * Holds one folio: its charge and payment lists plus totals (subtotal, tax, service charge,
 * surcharge, gratuity, total charges, total payments and balance). These are all supplied from
 * outside and are never recomputed. getStatementTransactionDetailView turns the folio into a
 * "Charge Detail" view with three sections in a fixed order: the charges with their add-ons and
 * totals, the payments with their total, and a closing summary of charges, payments and balance
 * due. Each call builds fresh sections and a fresh list, so callers may append to the returned
 * view's sections without touching this folio.
 */
package com.normevo.ccreakta.model.accounting;

import com.normevo.ccreakta.dao.statement.StatementTransaction;
import com.normevo.ccreakta.fragments.statements.transactiondetails.StatementTransactionDetailView;
import com.normevo.ccreakta.fragments.statements.transactiondetails.StatementTransactionSection;
import com.normevo.ccreakta.fragments.statements.transactiondetails.StatementTransactionSectionRow;
import com.normevo.ccreakta.utils.BasePreferenceHelper;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

public class Folio {
    private double folioBalance;
    private ArrayList<FolioCharge> folioCharges;
    private ArrayList<FolioPayment> folioPayments;
    private double gratuity;
    private double serviceCharge;
    private double subTotalCharge;
    private double surcharge;
    private double tax;
    private double totalCharges;
    private double totalPayments;

    public double getFolioBalance() {
        return this.folioBalance;
    }

    public ArrayList<FolioCharge> getFolioCharges() {
        return this.folioCharges;
    }

    public ArrayList<FolioPayment> getFolioPayments() {
        return this.folioPayments;
    }

    public double getGratuity() {
        return this.gratuity;
    }

    public double getServiceCharge() {
        return this.serviceCharge;
    }

    /**
     * The sections are added in the order charges, payments, summary. Function relies on this when
     * it appends later folios' sections after the first folio's, so reordering here changes the
     * merged function view too.
     */
    public StatementTransactionDetailView getStatementTransactionDetailView(BasePreferenceHelper basePreferenceHelper) {
        StatementTransactionSection chargesRowsSection = new StatementTransactionSection();
        StatementTransactionSection paymentRowSection = new StatementTransactionSection();
        StatementTransactionSection depositDetailsSection = new StatementTransactionSection();
        StatementTransactionDetailView chargeDetailsView = new StatementTransactionDetailView("Charge Detail");
        ArrayList<StatementTransactionSection> detailsSections = new ArrayList<>();
        chargesRowsSection.setSectionHeading("Charges");
        // A null charge list skips the whole block, subtotal and add-on rows included, leaving a
        // headed but empty "Charges" section. An empty but non-null list still gets the subtotal,
        // add-on and total rows.
        if (getFolioCharges() != null) {
            for (FolioCharge folioCharge : getFolioCharges()) {
                // Charge dates are parsed as MM/dd/yyyy and shown in the back-office trimmed
                // format from settings. The amount is a String parsed with Double.parseDouble, so
                // for example "12.50" becomes 12.5, while a null or non-numeric amount throws and
                // aborts the whole view.
                StatementTransactionSectionRow chargeSection = new StatementTransactionSectionRow(Utilities.getFormattedDate(folioCharge.getChargeDate(), "MM/dd/yyyy", basePreferenceHelper.getSettingsConfiguration().getBackOfficeTrimmedDate()), folioCharge.getChargeCode(), Double.parseDouble(folioCharge.getChargeAmount()), 7);
                chargesRowsSection.getStatementTransactionSectionRows().add(chargeSection);
            }
            chargesRowsSection.getStatementTransactionSectionRows().add(new StatementTransactionSectionRow("", "Sub Total", getSubTotalCharge(), 2));
            // The add-on rows for tax, service charge, surcharge and gratuity come from
            // StatementTransaction.getAddOns. They sit between the subtotal and the total, so the
            // charges section reads: item rows, subtotal, add-ons, total.
            chargesRowsSection.getStatementTransactionSectionRows().addAll(new StatementTransaction().getAddOns(Double.valueOf(this.tax), Double.valueOf(this.serviceCharge), Double.valueOf(this.surcharge), Double.valueOf(this.gratuity)));
            chargesRowsSection.getStatementTransactionSectionRows().add(new StatementTransactionSectionRow("", "Total Charges", getTotalCharges(), 2));
        }
        paymentRowSection.setSectionHeading("Payments");
        if (getFolioPayments() != null) {
            for (FolioPayment folioPayment : getFolioPayments()) {
                // Payment dates use a fixed MMM dd yyyy output pattern rather than the settings
                // format used for charges. The amount is parsed the same way, so a bad value
                // throws.
                StatementTransactionSectionRow chargeSection = new StatementTransactionSectionRow(Utilities.getFormattedDate(folioPayment.getPaymentDate(), "MM/dd/yyyy", "MMM dd yyyy"), folioPayment.getDescription(), Double.parseDouble(folioPayment.getAmountPaid()), 7);
                paymentRowSection.getStatementTransactionSectionRows().add(chargeSection);
            }
            // Shows the stored total as given; it is not the sum of the rows above.
            paymentRowSection.getStatementTransactionSectionRows().add(new StatementTransactionSectionRow("", "Total Payments", this.totalPayments, 2));
        }
        // This closing section has no heading and is added even when both lists are null. It
        // repeats the stored totals and the balance exactly as set.
        depositDetailsSection.getStatementTransactionSectionRows().add(new StatementTransactionSectionRow("", "Total Charges", this.totalCharges, 2));
        depositDetailsSection.getStatementTransactionSectionRows().add(new StatementTransactionSectionRow("", "Total Payments", this.totalPayments, 2));
        depositDetailsSection.getStatementTransactionSectionRows().add(new StatementTransactionSectionRow("", "Balance Due", this.folioBalance, 2));
        detailsSections.add(chargesRowsSection);
        detailsSections.add(paymentRowSection);
        detailsSections.add(depositDetailsSection);
        chargeDetailsView.setStatementTransactionSections(detailsSections);
        return chargeDetailsView;
    }

    public double getSubTotalCharge() {
        return this.subTotalCharge;
    }

    public double getSurcharge() {
        return this.surcharge;
    }

    public double getTax() {
        return this.tax;
    }

    public double getTotalCharges() {
        return this.totalCharges;
    }

    public double getTotalPayments() {
        return this.totalPayments;
    }

    public void setFolioBalance(double folioBalance) {
        this.folioBalance = folioBalance;
    }

    public void setFolioCharges(ArrayList<FolioCharge> folioCharges) {
        this.folioCharges = folioCharges;
    }

    public void setFolioPayments(ArrayList<FolioPayment> folioPayments) {
        this.folioPayments = folioPayments;
    }

    public void setGratuity(double gratuity) {
        this.gratuity = gratuity;
    }

    public void setServiceCharge(double serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public void setSubTotalCharge(double subTotalCharge) {
        this.subTotalCharge = subTotalCharge;
    }

    public void setSurcharge(double surcharge) {
        this.surcharge = surcharge;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public void setTotalCharges(double totalCharges) {
        this.totalCharges = totalCharges;
    }

    public void setTotalPayments(double totalPayments) {
        this.totalPayments = totalPayments;
    }
}
