/*
 * Models an account adjustment and turns it into a two-section statement detail view. Setters fill
 * the date, member, description lines, base amount, add-on charges and total.
 * getStatementTransactionDetailView then reads those fields to build the summary rows, a heading
 * section with the adjusted item, and a totals section with the sub total, add-on rows and total.
 * Amounts are shown as stored, and nothing here computes or checks the total.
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
 * Models a Adjustment transaction
 */
public class Adjustment implements StatementTransactionViewable {

    private String adjustmentDate;

    private String memberName;

    private String descLine1;

    private String descLine2;

    private double tax;

    private double serviceCharge;

    private double gratuity;

    private double surcharge;

    /**
     * Shown as the Total row; it is not checked against adjAmount plus the add-on charges.
     */
    private double totalAdjAmount;

    /**
     * The base amount, used both for the item row and for the Sub Total row.
     */
    private double adjAmount;

    /**
     * Not read by the detail view.
     */
    private String billCode;

    public double getAdjAmount() {
        return adjAmount;
    }

    public String getAdjustmentDate() {
        return adjustmentDate;
    }

    public String getBillCode() {
        return billCode;
    }

    public String getDescLine1() {
        return descLine1;
    }

    public String getDescLine2() {
        return descLine2;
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


    /**
     * Ignores both parameters: the add-on rows come from a newly built StatementTransaction, and
     * no preference is read.
     */
    @Override
    public StatementTransactionDetailView getStatementTransactionDetailView(StatementTransaction statementTransaction, BasePreferenceHelper basePreferenceHelper) {

        StatementTransactionSection section = new StatementTransactionSection();
        StatementTransactionSection adjTransactionSection = new StatementTransactionSection();
        StatementTransactionDetailView detailView = new StatementTransactionDetailView("Adjustment Detail");
        ArrayList<StatementTransactionSection> sections = new ArrayList<StatementTransactionSection>();

        // Stays empty when no adjustment date is set, so the Date row still appears, but blank.
        String date = "";

        if (getAdjustmentDate() != null) {
            // Converts two-digit month/day and four-digit year into an abbreviated month name
            // followed by the day and year, with no commas.
            date = Utilities.getFormattedDate(getAdjustmentDate(), "MM/dd/yyyy", "MMM dd yyyy");
        }

        detailView.getSummary().add(new StatementTransactionSectionRow("Date:", date, 0.0, 1));
        detailView.getSummary().add(
                new StatementTransactionSectionRow("Member Name:", memberName, 0.0, 1));

        // The heading is descLine1 alone, replaced by both lines joined with a space when
        // descLine2 is present. If descLine1 is null while descLine2 is set, the concatenation
        // yields a heading that starts with the text null.
        section.setSectionHeading(getDescLine1());

        if (getDescLine2() != null) {
            section.setSectionHeading(getDescLine1() + " " + getDescLine2());
        }

        section.getStatementTransactionSectionRows().add(
                new StatementTransactionSectionRow("", this.getDescLine1(), this.getAdjAmount(), 5));

        adjTransactionSection.getStatementTransactionSectionRows().add(
                new StatementTransactionSectionRow("", "Sub Total", this.getAdjAmount(), 2));

        // Tax, service charge, surcharge and gratuity are passed to getAddOns in that order, and
        // its rows sit between Sub Total and Total.
        adjTransactionSection.getStatementTransactionSectionRows().addAll(
                new StatementTransaction().getAddOns(tax, serviceCharge, surcharge, gratuity));

        adjTransactionSection.getStatementTransactionSectionRows().add(
                new StatementTransactionSectionRow("", "Total", this.getTotalAdjAmount(), 2));

        // This order sets the display order: the item section first, then the totals section.
        sections.add(section);
        sections.add(adjTransactionSection);
        detailView.setStatementTransactionSections(sections);

        return detailView;
    }

    public double getSurcharge() {
        return surcharge;
    }

    public double getTax() {
        return tax;
    }

    public double getTotalAdjAmount() {
        return totalAdjAmount;
    }

    public void setAdjAmount(double adjAmount) {
        this.adjAmount = adjAmount;
    }

    public void setAdjustmentDate(String adjustmentDate) {
        this.adjustmentDate = adjustmentDate;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setDescLine1(String descLine1) {
        this.descLine1 = descLine1;
    }

    public void setDescLine2(String descLine2) {
        this.descLine2 = descLine2;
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

    public void setSurcharge(double surcharge) {
        this.surcharge = surcharge;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public void setTotalAdjAmount(double totalAdjAmount) {
        this.totalAdjAmount = totalAdjAmount;
    }

}
