/*
 * A headed group of transaction rows inside a detail view. The row list starts empty and its
 * getter returns the live list, so rows can be appended in place. The heading stays null until
 * setSectionHeading is called.
 */
package com.normevo.ccreakta.fragments.statements.transactiondetails;

import java.util.ArrayList;

public class StatementTransactionSection {

    private String sectionHeading;

    private ArrayList<StatementTransactionSectionRow> statementTransactionSectionRows = new ArrayList<StatementTransactionSectionRow>();

    public String getSectionHeading() {
        return sectionHeading;
    }

    public ArrayList<StatementTransactionSectionRow> getStatementTransactionSectionRows() {
        return statementTransactionSectionRows;
    }

    public void setSectionHeading(String sectionHeading) {
        this.sectionHeading = sectionHeading;
    }

    /**
     * Replaces the whole row list; any list the caller still holds from the getter is no longer
     * the one stored here.
     */
    public void setStatementTransactionSectionRows(ArrayList<StatementTransactionSectionRow> statementTransactionSectionRows) {
        this.statementTransactionSectionRows = statementTransactionSectionRows;
    }
}
