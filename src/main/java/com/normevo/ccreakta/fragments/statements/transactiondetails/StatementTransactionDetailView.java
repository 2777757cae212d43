/*
 * Holds the model for one titled statement-transaction detail screen: a list of summary rows plus
 * a list of sections, each with its own rows. Both lists start empty. The getters return the live
 * lists, so a caller that adds rows changes this object directly.
 */
package com.normevo.ccreakta.fragments.statements.transactiondetails;

import java.util.ArrayList;

public class StatementTransactionDetailView {

    private ArrayList<StatementTransactionSectionRow> summary = new ArrayList<StatementTransactionSectionRow>();
    private String title;

    private ArrayList<StatementTransactionSection> statementTransactionSections = new ArrayList<StatementTransactionSection>();

    /**
     * Only the title is taken here. Summary rows and sections are filled afterwards through the
     * getters or replaced through the setters.
     */
    public StatementTransactionDetailView(String title) {
        this.title = title;
    }

    public ArrayList<StatementTransactionSection> getStatementTransactionSections() {
        return statementTransactionSections;
    }

    public ArrayList<StatementTransactionSectionRow> getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public void setStatementTransactionSections(ArrayList<StatementTransactionSection> statementTransactionSections) {
        this.statementTransactionSections = statementTransactionSections;
    }

    public void setSummary(ArrayList<StatementTransactionSectionRow> summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
