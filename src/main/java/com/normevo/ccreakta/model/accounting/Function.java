/*
 * Models a function (an event-style booking) with its member, name, number, location, date, an
 * optional deposit and a list of folios, and renders it as a statement detail view. The
 * transaction's sub type picks the body: 1 merges the views of all folios into one charge detail,
 * 6 shows the deposit, and any other value leaves the body empty. Every path then appends the same
 * five summary rows. Although it extends Folio, its own inherited charge and total fields play no
 * part in this view; only the folios list does.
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

public class Function extends Folio implements StatementTransactionViewable {
    /**
     * Package-private, unlike the other fields, so same-package code can reach the deposit and
     * folios directly.
     */
    Deposit deposit;
    ArrayList<Folio> folios;
    private String functionDate;
    private int functionId;
    private String functionName;
    private String functionNumber;
    private String locationName;
    private String memberName;

    public Deposit getDeposit() {
        return this.deposit;
    }

    public ArrayList<Folio> getFolios() {
        return this.folios;
    }

    public String getFunctionDate() {
        return this.functionDate;
    }

    public int getFunctionId() {
        return this.functionId;
    }

    public String getFunctionName() {
        return this.functionName;
    }

    public String getFunctionNumber() {
        return this.functionNumber;
    }

    public String getLocationName() {
        return this.locationName;
    }

    public String getMemberName() {
        return this.memberName;
    }

    @Override
    public StatementTransactionDetailView getStatementTransactionDetailView(StatementTransaction statementTransaction, BasePreferenceHelper basePreferenceHelper) {
        StatementTransactionDetailView chargeDetailsView = new StatementTransactionDetailView("");
        // The function date is parsed as MM/dd/yyyy. It is formatted before the switch because
        // every branch uses it in the summary.
        String formattedDate = Utilities.getFormattedDate(getFunctionDate(), "MM/dd/yyyy", "MMM ddd yyyy");
        // Only sub types 1 and 6 are handled. Any other value falls through to the summary rows
        // with an empty, untitled body.
        switch (statementTransaction.getTransactionSubType()) {
            case 1:
                if (getFolios() != null) {
                    // The first folio's view is used and later folios' sections are appended to it.
                    // With no folios, or a null list, the empty view from above is kept and only its
                    // title changes.
                    boolean firstFolio = true;
                    for (Folio folio : getFolios()) {
                        StatementTransactionDetailView folioView = folio.getStatementTransactionDetailView(basePreferenceHelper);
                        if (firstFolio) {
                            // The first folio's own view object becomes the result. For example,
                            // two folios that each give three sections produce one view with six
                            // sections, titled "Function Charge Detail" once setTitle runs below.
                            chargeDetailsView = folioView;
                            firstFolio = false;
                        } else {
                            chargeDetailsView.getStatementTransactionSections().addAll(folioView.getStatementTransactionSections());
                        }
                    }
                }
                chargeDetailsView.setTitle("Function Charge Detail");
                break;
            // With no deposit the title stays empty and no sections are added; only the summary
            // rows follow.
            case 6:
                if (getDeposit() != null) {
                    StatementTransactionSection depositSection = new StatementTransactionSection();
                    StatementTransactionSection totalSection = new StatementTransactionSection();
                    chargeDetailsView.setTitle("Function Deposit Detail");
                    depositSection.setSectionHeading(getLocationName());
                    // A deposit whose amount is null still gets the location-headed section and an
                    // empty total section, but neither has any rows.
                    if (getDeposit().getAmountPaid() != null) {
                        // The same amount appears twice: once as a dated row in the location
                        // section, using a short MM/dd date, and once as the "Total" row in the
                        // separate total section.
                        StatementTransactionSectionRow amountRow = new StatementTransactionSectionRow(Utilities.getFormattedDate(getDeposit().getDepositDate(), "MM/dd/yyyy", "MM/dd"), "Amount", getDeposit().getAmountPaid(), 3);
                        StatementTransactionSectionRow totalTail = new StatementTransactionSectionRow("", "Total", getDeposit().getAmountPaid(), 2);
                        depositSection.getStatementTransactionSectionRows().add(amountRow);
                        totalSection.getStatementTransactionSectionRows().add(totalTail);
                    }
                    chargeDetailsView.getStatementTransactionSections().add(depositSection);
                    chargeDetailsView.getStatementTransactionSections().add(totalSection);
                    break;
                }
                break;
        }
        // The summary rows are added last, onto whichever view survived the switch. In case 1 that
        // is the first folio's view, so its summary list receives these five rows.
        chargeDetailsView.getSummary().add(new StatementTransactionSectionRow("Date:", formattedDate, 0.0d, 1));
        chargeDetailsView.getSummary().add(new StatementTransactionSectionRow("Member Name:", getMemberName(), 0.0d, 1));
        chargeDetailsView.getSummary().add(new StatementTransactionSectionRow("Function Name:", getFunctionName(), 0.0d, 1));
        chargeDetailsView.getSummary().add(new StatementTransactionSectionRow("Function No:", getFunctionNumber(), 0.0d, 1));
        chargeDetailsView.getSummary().add(new StatementTransactionSectionRow("Location:", getLocationName(), 0.0d, 1));
        return chargeDetailsView;
    }

    public void setDeposit(Deposit deposit) {
        this.deposit = deposit;
    }

    public void setFolios(ArrayList<Folio> folios) {
        this.folios = folios;
    }

    public void setFunctionDate(String functionDate) {
        this.functionDate = functionDate;
    }

    public void setFunctionId(int functionId) {
        this.functionId = functionId;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public void setFunctionNumber(String functionNumber) {
        this.functionNumber = functionNumber;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }
}
