/*
 * Holds one payment line and turns it into a statement detail view.
 * getStatementTransactionDetailView reads the amount, surcharge, date, member name, type name and
 * description to build a summary, an item section and a totals footer. copy makes a new Payment
 * from most of the fields. Jackson skips balanceAmt, edtTextAmount and description when mapping
 * JSON, so only code sets those.
 */
package com.normevo.ccreakta.model.payment;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.normevo.ccreakta.dao.statement.StatementTransaction;
import com.normevo.ccreakta.fragments.statements.transactiondetails.StatementTransactionDetailView;
import com.normevo.ccreakta.fragments.statements.transactiondetails.StatementTransactionSection;
import com.normevo.ccreakta.fragments.statements.transactiondetails.StatementTransactionSectionRow;
import com.normevo.ccreakta.fragments.statements.transactiondetails.StatementTransactionViewable;
import com.normevo.ccreakta.model.ReceivableType;
import com.normevo.ccreakta.utils.BasePreferenceHelper;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

/**
 * Class-level ignore applies in both directions: incoming JSON never fills these three properties
 * and outgoing JSON never includes them.
 */
@JsonIgnoreProperties({"balanceAmt", "edtTextAmount", "description"})
public class Payment implements StatementTransactionViewable {
    private String paymentDate;
    // Boxed, so it can be null through the setter or JSON. getStatementTransactionDetailView then
    // treats it as 0.0 and drops the item row.
    private Double amount = 0.0;
    private double balanceAmt;
    private double surcharge;
    private String memberName;
    private Integer memberId;
    private String status;
    private ReceivableType receivableType;
    private Integer paymentSource;
    public static final Integer AR_PAYMENT_SOURCE_APP = 6;

    private String paymentTypeName;
    private double edtTextAmount = 0.0;
    private String description;

    public Double getAmount() {
        return amount;
    }

    public double getBalanceAmt() {
        return balanceAmt;
    }

    public String getDescription() {
        return description;
    }

    public double getEdtTextAmount() {
        return edtTextAmount;
    }

    public Integer getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public Integer getPaymentSource() {
        return paymentSource;
    }

    public String getPaymentTypeName() {
        return paymentTypeName;
    }

    public ReceivableType getReceivableType() {
        return receivableType;
    }

    public String getStatus() {
        return status;
    }

    public double getSurcharge() {
        return surcharge;
    }

    @Override
    public StatementTransactionDetailView getStatementTransactionDetailView(StatementTransaction statementTransaction, BasePreferenceHelper basePreferenceHelper) {
        StatementTransactionSection statementTransactionSection = new StatementTransactionSection();
        StatementTransactionSection statementTransactionSectionFooter = new StatementTransactionSection();
        // Reformats the stored date from the MM/dd/yyyy pattern to MMM dd yyyy, so paymentDate
        // must arrive in the first pattern.
        CharSequence transactionDateStr = Utilities.getFormattedDate(getPaymentDate(), "MM/dd/yyyy", "MMM dd yyyy");
        StatementTransactionDetailView statementTransactionDetailView = new StatementTransactionDetailView("Payment Detail");
        // A null amount counts as 0.0 in the sub total and total.
        double subTotalAmount = getAmount() != null ? getAmount() : 0.0;
        // Example: an amount of 100.0 with a surcharge of 3.5 gives a sub total of 100.0 and a
        // total of 103.5.
        double totalAmount = subTotalAmount + getSurcharge();
        ArrayList<StatementTransactionSection> itemsList = new ArrayList<>();
        // The summary always holds these two rows in this order: Date, then Member Name.
        statementTransactionDetailView.getSummary().add(new StatementTransactionSectionRow("Date:", (String) transactionDateStr, 0.0, 1));
        statementTransactionDetailView.getSummary().add(new StatementTransactionSectionRow("Member Name:", memberName, 0.0, 1));

        statementTransactionSection.setSectionHeading(paymentTypeName);
        // The item row is shown only when an amount is set.
        if (getAmount() != null) {
            statementTransactionSection.getStatementTransactionSectionRows().add(new StatementTransactionSectionRow("", description, getAmount(), 5));
        }
        // Only a positive surcharge adds the Sub Total and Surcharge rows; with a surcharge of 0
        // the footer holds just Total, equal to the amount. A negative surcharge still lowers the
        // total (amount 50.0 with surcharge -2.0 gives Total 48.0) but shows no breakdown.
        if (getSurcharge() > 0.0) {
            statementTransactionSectionFooter.getStatementTransactionSectionRows().add(new StatementTransactionSectionRow("", "Sub Total", subTotalAmount, 1));
            statementTransactionSectionFooter.getStatementTransactionSectionRows().add(new StatementTransactionSectionRow("", "Surcharge", getSurcharge(), 1));
        }

        // Total is always added last, after any breakdown rows, so it ends the footer.
        statementTransactionSectionFooter.getStatementTransactionSectionRows().add(new StatementTransactionSectionRow("", "Total", totalAmount, 1));
        // The item section is added even when it has no row, which keeps the payment type heading
        // above the footer.
        itemsList.add(statementTransactionSection);
        itemsList.add(statementTransactionSectionFooter);
        statementTransactionDetailView.getStatementTransactionSections().addAll(itemsList);
        return statementTransactionDetailView;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setBalanceAmt(double balanceAmt) {
        this.balanceAmt = balanceAmt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEdtTextAmount(double edtTextAmount) {
        this.edtTextAmount = edtTextAmount;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setPaymentSource(Integer paymentSource) {
        this.paymentSource = paymentSource;
    }

    public void setPaymentTypeName(String paymentTypeName) {
        this.paymentTypeName = paymentTypeName;
    }

    public void setReceivableType(ReceivableType receivableType) {
        this.receivableType = receivableType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSurcharge(double surcharge) {
        this.surcharge = surcharge;
    }

    // Copies member name, balance, amount, receivable type, date, description, surcharge, type
    // name and status. memberId, paymentSource and edtTextAmount are left at their defaults (null,
    // null and 0.0). The copy receives the same ReceivableType reference. The return type is
    // Object, so callers must cast the result to Payment.
    public Object copy() {
        Payment copyPayment = new Payment();
        copyPayment.setMemberName(this.memberName);
        copyPayment.setBalanceAmt(this.balanceAmt);
        copyPayment.setAmount(this.amount);
        if (this.receivableType != null) {
            copyPayment.setReceivableType(this.receivableType);
        }
        copyPayment.setPaymentDate(this.paymentDate);
        copyPayment.setDescription(this.description);
        copyPayment.setSurcharge(this.surcharge);
        copyPayment.setPaymentTypeName(this.paymentTypeName);
        copyPayment.setStatus(this.status);
        return copyPayment;
    }




}
