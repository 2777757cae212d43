/*
 * Holds one deposit (date, description, amount paid) and turns it into a one-section statement
 * detail view. The view is titled "Deposit Details" and carries a single "Total" row for the
 * amount paid. The date and description are stored but not used in that view.
 */
package com.normevo.ccreakta.model.accounting;

import com.normevo.ccreakta.fragments.statements.transactiondetails.StatementTransactionDetailView;
import com.normevo.ccreakta.fragments.statements.transactiondetails.StatementTransactionSection;
import com.normevo.ccreakta.fragments.statements.transactiondetails.StatementTransactionSectionRow;

import java.util.ArrayList;

public class Deposit {
    private String depositDate;
    private String description;
    private Double paidAmount;

    /**
     * The field is named paidAmount while the accessors use AmountPaid; both refer to the same
     * value.
     */
    public Double getAmountPaid() {
        return this.paidAmount;
    }

    public String getDepositDate() {
        return this.depositDate;
    }

    public String getDescription() {
        return this.description;
    }

    public StatementTransactionDetailView getStatementTransactionDetailView() {
        StatementTransactionSection amountSection = new StatementTransactionSection();
        ArrayList<StatementTransactionSection> transactionSections = new ArrayList<>();
        StatementTransactionDetailView statementTransactionDetailView = new StatementTransactionDetailView("Deposit Details");
        // The deposit has one row and no heading. The amount is unboxed here, so a deposit whose
        // amount was never set throws NullPointerException instead of producing a view.
        amountSection.getStatementTransactionSectionRows().add(new StatementTransactionSectionRow("", "Total", getAmountPaid().doubleValue(), 2));
        transactionSections.add(amountSection);
        statementTransactionDetailView.setStatementTransactionSections(transactionSections);
        return statementTransactionDetailView;
    }

    public void setAmountPaid(Double amountPaid) {
        this.paidAmount = amountPaid;
    }

    public void setDepositDate(String depositDate) {
        this.depositDate = depositDate;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
