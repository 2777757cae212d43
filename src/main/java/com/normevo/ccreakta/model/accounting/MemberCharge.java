/*
 * Holds a member service charge: the service and its dates, the unit count, rate and type, the
 * base charge, add-ons (tax, service charge, surcharge, gratuity) and a total.
 * getStatementTransactionDetailView lays these out as a "Charge Detail" view. The view has a
 * member-name summary and three sections in order: service information, charge sub-details, and a
 * charge breakdown from the base amount through the add-ons to the total. Amounts are shown as
 * stored; none is derived from the others here.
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

public class MemberCharge implements StatementTransactionViewable {
    private double chargeAmount;
    private String chargeDate;
    /**
     * Boxed and nullable. The view shows a null unit count as 0.
     */
    private Integer chargeUnit;
    private double gratuity;
    private String memberName;
    private double serviceCharge;
    private String serviceEndDate;
    private String serviceName;
    private String serviceStartDate;
    private String status;
    private double surcharge;
    private double tax;
    private double totalAddonCharges;
    private double totalAmount;
    /**
     * Boxed and nullable. A null rate leaves the "Unit Rate" row out of the view entirely.
     */
    private Double unitRate;
    private String unitType;

    public double getChargeAmount() {
        return this.chargeAmount;
    }

    public String getChargeDate() {
        return this.chargeDate;
    }

    public Integer getChargeUnit() {
        return this.chargeUnit;
    }

    public double getGratuity() {
        return this.gratuity;
    }

    public String getMemberName() {
        return this.memberName;
    }

    public double getServiceCharge() {
        return this.serviceCharge;
    }

    public String getServiceEndDate() {
        return this.serviceEndDate;
    }

    public String getServiceName() {
        return this.serviceName;
    }

    public String getServiceStartDate() {
        return this.serviceStartDate;
    }

    @Override
    public StatementTransactionDetailView getStatementTransactionDetailView(StatementTransaction statementTransaction, BasePreferenceHelper basePreferenceHelper) {
        // Despite the variable name, this is the closing "Total Charges" row, and it uses
        // totalAmount as stored rather than a sum of the charge and add-ons.
        StatementTransactionSectionRow otherServicesSection = new StatementTransactionSectionRow("", "Total Charges", this.totalAmount, 1);
        // Despite the variable name, this is the "Unit Type" row; it is placed last in the
        // sub-details section.
        StatementTransactionSectionRow serviceInformationSection = new StatementTransactionSectionRow("Unit Type", this.unitType, 0.0d, 6);
        StatementTransactionSection memberInformationSection = new StatementTransactionSection();
        StatementTransactionSection memberCategorySection = new StatementTransactionSection();
        StatementTransactionSection joinHistorySection = new StatementTransactionSection();
        StatementTransactionDetailView memberChargeView = new StatementTransactionDetailView("Charge Detail");
        ArrayList<StatementTransactionSection> uiSections = new ArrayList<>();
        memberChargeView.getSummary().add(new StatementTransactionSectionRow("Member Name", this.memberName, 0.0d, 1));
        memberInformationSection.setSectionHeading("Member Service Information");
        memberInformationSection.getStatementTransactionSectionRows().add(new StatementTransactionSectionRow("Service Name", this.serviceName, 0.0d, 6));
        // Start and end dates are parsed as MM/dd/yyyy and shown in the back-office date format
        // from settings, so the settings configuration must be available.
        memberInformationSection.getStatementTransactionSectionRows().add(new StatementTransactionSectionRow("Start Date", Utilities.getFormattedDate(this.serviceStartDate, "MM/dd/yyyy", basePreferenceHelper.getSettingsConfiguration().getBackOfficeDateFormat()), 0.0d, 6));
        memberInformationSection.getStatementTransactionSectionRows().add(new StatementTransactionSectionRow("End Date", Utilities.getFormattedDate(this.serviceEndDate, "MM/dd/yyyy", basePreferenceHelper.getSettingsConfiguration().getBackOfficeDateFormat()), 0.0d, 6));
        memberCategorySection.setSectionHeading("Charge Amount Sub-Details");
        // A null unit count is replaced by 0, so the "Charge Unit" row always appears and shows
        // "0" rather than "null".
        Integer chargeUnit = 0;
        if (getChargeUnit() != null) {
            chargeUnit = getChargeUnit();
        }
        memberCategorySection.getStatementTransactionSectionRows().add(new StatementTransactionSectionRow("Charge Unit", String.valueOf(chargeUnit), 0.0d, 6));
        if (getUnitRate() != null) {
            // The rate is turned into text and passed through the currency formatter. For example,
            // 25.0 becomes the string "25.0" before formatting.
            memberCategorySection.getStatementTransactionSectionRows().add(new StatementTransactionSectionRow("Unit Rate", Utilities.getCurrencyWithAmount(Double.toString(getUnitRate().doubleValue())), 0.0d, 6));
        }
        memberCategorySection.getStatementTransactionSectionRows().add(serviceInformationSection);
        joinHistorySection.setSectionHeading("Charge Detail");
        joinHistorySection.getStatementTransactionSectionRows().add(new StatementTransactionSectionRow("", "Charge Amount", this.chargeAmount, 5));
        // The same add-on rows that Folio uses, placed between the base charge amount and the
        // total, so the breakdown reads: charge amount, add-ons, total charges.
        joinHistorySection.getStatementTransactionSectionRows().addAll(new StatementTransaction().getAddOns(Double.valueOf(this.tax), Double.valueOf(this.serviceCharge), Double.valueOf(this.surcharge), Double.valueOf(this.gratuity)));
        joinHistorySection.getStatementTransactionSectionRows().add(otherServicesSection);
        // The section order set here is the order the view shows: service information, then
        // sub-details, then the charge breakdown.
        uiSections.add(memberInformationSection);
        uiSections.add(memberCategorySection);
        uiSections.add(joinHistorySection);
        memberChargeView.setStatementTransactionSections(uiSections);
        return memberChargeView;
    }

    public String getStatus() {
        return this.status;
    }

    public double getSurcharge() {
        return this.surcharge;
    }

    public double getTax() {
        return this.tax;
    }

    public double getTotalAddonCharges() {
        return this.totalAddonCharges;
    }

    public double getTotalAmount() {
        return this.totalAmount;
    }

    public Double getUnitRate() {
        return this.unitRate;
    }

    public String getUnitType() {
        return this.unitType;
    }

    public void setChargeAmount(double chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    public void setChargeDate(String chargeDate) {
        this.chargeDate = chargeDate;
    }

    public void setChargeUnit(Integer chargeUnit) {
        this.chargeUnit = chargeUnit;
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

    public void setServiceEndDate(String serviceEndDate) {
        this.serviceEndDate = serviceEndDate;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceStartDate(String serviceStartDate) {
        this.serviceStartDate = serviceStartDate;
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

    public void setUnitRate(Double unitRate) {
        this.unitRate = unitRate;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }
}
