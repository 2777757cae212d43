/*
 * Holds a discounted section charge: a service name, a description with its amount, four add-on
 * amounts, a total, a status, a member name and a transaction date.
 * getStatementTransactionDetailView turns these into a view titled "Section Charge Detail". Its
 * summary carries date, member name and status. One section, headed by the service name, lists the
 * description and amount, the add-on rows from StatementTransaction.getAddOns, and a total. The
 * fields are filled only through setters and read back at view-building time.
 */
package com.normevo.ccreakta.model.accounting;

import com.normevo.ccreakta.dao.statement.StatementTransaction;
import com.normevo.ccreakta.fragments.statements.transactiondetails.StatementTransactionDetailView;
import com.normevo.ccreakta.fragments.statements.transactiondetails.StatementTransactionSection;
import com.normevo.ccreakta.fragments.statements.transactiondetails.StatementTransactionSectionRow;
import com.normevo.ccreakta.fragments.statements.transactiondetails.StatementTransactionViewable;
import com.normevo.ccreakta.utils.BasePreferenceHelper;

import java.util.ArrayList;
import java.util.List;

public class SectionDiscountedCharge implements StatementTransactionViewable {

    private double amount;
    private String desc;
    private double gratuity;
    private String memberName;
    private double serviceCharge;
    private String serviceName;
    private String status;
    private double surcharge;
    private double tax;
    private double totalAddonCharges;
    private double totalAmount;
    private String transactionDate;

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
     * Builds a new view on each call. Summary rows pass 0.0 because they show text only. Unlike
     * the finance charge detail, the transaction date is shown exactly as stored, with no
     * reformatting.
     */
    @Override
    public StatementTransactionDetailView getStatementTransactionDetailView(StatementTransaction transaction, BasePreferenceHelper propertySettingsObserver) {
        StatementTransactionSection statementTransactionSection= new StatementTransactionSection();
        StatementTransactionDetailView statementTransactionDetailView = new StatementTransactionDetailView("Section Charge Detail");
        List<StatementTransactionSection> statementTransactionSections = new ArrayList<>();

        statementTransactionDetailView.getSummary().add(new StatementTransactionSectionRow("Date:", getTransactionDate(),0.0, 1));
        statementTransactionDetailView.getSummary().add(new StatementTransactionSectionRow("Member Name:", getMemberName(),0.0, 1));
        statementTransactionDetailView.getSummary().add(new StatementTransactionSectionRow("Status:", getStatus(),0.0, 1));

        // The service name heads the section and the description labels the first priced row, so
        // either one being null shows up as a blank label.
        statementTransactionSection.setSectionHeading(getServiceName());
        statementTransactionSection.getStatementTransactionSectionRows().add(new StatementTransactionSectionRow("",getDesc(),getAmount(), 5));

        // getAddOns receives tax, service charge, surcharge and gratuity in that order; the rows
        // it returns sit between the charge row and the total.
        statementTransactionSection.getStatementTransactionSectionRows().addAll(new StatementTransaction().getAddOns(getTax(),getServiceCharge(),getSurcharge(),getGratuity()));
        // The Total comes from the stored totalAmount. It is not recomputed from amount plus the
        // add-ons.
        statementTransactionSection.getStatementTransactionSectionRows().add(new StatementTransactionSectionRow("", "Total", getTotalAmount(), 1));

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
