/*
 * Holds one member's finance charge as amounts, names and a date string, and turns them into a
 * detail view for a statement screen through getStatementTransactionDetailView. That method fills
 * the view's summary with a reformatted date and the member name. It then builds one section,
 * headed by reasonDetail, that lists the finance charge, the add-on rows that
 * StatementTransaction.getAddOns returns for tax, service charge, surcharge and gratuity, the
 * outstanding balance and a total. Every value is read from fields that the setters fill, so they
 * must be set before the view is built.
 */
package com.normevo.ccreakta.model.accounting;

import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.statement.StatementTransaction;
import com.normevo.ccreakta.fragments.statements.transactiondetails.StatementTransactionDetailView;
import com.normevo.ccreakta.fragments.statements.transactiondetails.StatementTransactionSection;
import com.normevo.ccreakta.fragments.statements.transactiondetails.StatementTransactionSectionRow;
import com.normevo.ccreakta.fragments.statements.transactiondetails.StatementTransactionViewable;
import com.normevo.ccreakta.utils.BasePreferenceHelper;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

public class MemberFinance implements StatementTransactionViewable{

    private String chargeName;
    private String createdDate;
    private double financeCharge;
    private double gratuity;
    private String memberName;
    private double outstandingBalance;
    private String reasonDetail;
    private double serviceCharge;
    private String status;
    private double surcharge;
    private double tax;
    private double totalAddonCharges;
    private double totalFinanceCharge;

    /**
     * Converts a "MM/dd/yyyy" string to "MMM dd yyyy" (abbreviated month name, day, year) through
     * Utilities.getFormattedDate. A null or empty date skips the conversion and gives an empty
     * string. Any exception thrown while converting is logged under Constants.KEY_PACKAGE and also
     * ends in an empty string, so the Date row shows blank instead of failing the whole view.
     */
    private String getFormmattedDate(String date,BasePreferenceHelper basePreferenceHelper){
        try {
            if (date!=null&&!date.isEmpty()){
                String dateFormat = "MMM dd yyyy";
                String oldFormatDate = "MM/dd/yyyy";
                return Utilities.getFormattedDate(date,oldFormatDate,dateFormat);
            }
        }catch (Exception e){
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }
        return "";
    }

    public String getChargeName() {
        return chargeName;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public double getFinanceCharge() {
        return financeCharge;
    }

    public double getGratuity() {
        return gratuity;
    }

    public String getMemberName() {
        return memberName;
    }

    public double getOutstandingBalance() {
        return outstandingBalance;
    }

    public String getReasonDetail() {
        return reasonDetail;
    }

    public double getServiceCharge() {
        return serviceCharge;
    }

    /**
     * Builds a fresh view titled "Finance Charge Detail" on each call. Summary rows pass 0.0 as
     * their amount because they carry text only. The one section holds the charge rows in a fixed
     * order: finance charge, add-ons, outstanding balance, total.
     */
    @Override
    public StatementTransactionDetailView getStatementTransactionDetailView(StatementTransaction transaction, BasePreferenceHelper propertySettingsObserver) {
        StatementTransactionSection statementTransactionSection= new StatementTransactionSection();
        StatementTransactionDetailView statementTransactionDetailView = new StatementTransactionDetailView("Finance Charge Detail");
        List<StatementTransactionSection> statementTransactionSections = new ArrayList<>();

        statementTransactionDetailView.getSummary().add(new StatementTransactionSectionRow("Date:", getFormmattedDate(getCreatedDate(),propertySettingsObserver),0.0, 1));
        statementTransactionDetailView.getSummary().add(new StatementTransactionSectionRow("Member Name:", getMemberName(),0.0, 1));

        // reasonDetail becomes the section heading, so a null reason gives the section a null
        // heading.
        statementTransactionSection.setSectionHeading(getReasonDetail());
        statementTransactionSection.getStatementTransactionSectionRows().add(new StatementTransactionSectionRow("","Finance Charge",getFinanceCharge(), 5));

        // A new StatementTransaction is created only to call getAddOns, which maps the four add-on
        // amounts to rows. The argument order is tax, service charge, surcharge, gratuity and must
        // match that method's parameters.
        statementTransactionSection.getStatementTransactionSectionRows().addAll(new StatementTransaction().getAddOns(getTax(),getServiceCharge(),getSurcharge(),gratuity));
        statementTransactionSection.getStatementTransactionSectionRows().add(new StatementTransactionSectionRow("", "Outstanding Balance", getOutstandingBalance(), 1));
        // The Total row shows totalFinanceCharge exactly as it was set, not a sum of the rows
        // above it. If the stored total and the parts disagree, the view shows both as they are.
        statementTransactionSection.getStatementTransactionSectionRows().add(new StatementTransactionSectionRow("", "Total", getTotalFinanceCharge(), 1));
        statementTransactionSections.add(statementTransactionSection);
        statementTransactionDetailView.getStatementTransactionSections().addAll(statementTransactionSections);

        return statementTransactionDetailView;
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

    public double getTotalFinanceCharge() {
        return totalFinanceCharge;
    }

    public void setChargeName(String chargeName) {
        this.chargeName = chargeName;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setFinanceCharge(double financeCharge) {
        this.financeCharge = financeCharge;
    }

    public void setGratuity(double gratuity) {
        this.gratuity = gratuity;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setOutstandingBalance(double outstandingBalance) {
        this.outstandingBalance = outstandingBalance;
    }

    public void setReasonDetail(String reasonDetail) {
        this.reasonDetail = reasonDetail;
    }

    public void setServiceCharge(double serviceCharge) {
        this.serviceCharge = serviceCharge;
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

    public void setTotalFinanceCharge(double totalFinanceCharge) {
        this.totalFinanceCharge = totalFinanceCharge;
    }

}
