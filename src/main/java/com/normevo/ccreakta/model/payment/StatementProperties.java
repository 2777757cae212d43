/*
 * Groups the settings for how a statement is displayed. It holds nested transaction and minimum
 * settings objects, flags for the credit book, aging, 120-day aging and dependents' recent credit
 * books, and labels for the credit issuer and the service charge. Both nested objects and both
 * strings are null until set. showAging starts true and the other flags start false.
 */
package com.normevo.ccreakta.model.payment;

public class StatementProperties {



    /**
     * Null until setStatementTransactionProperties is called, so callers must check before reading
     * its flag.
     */
    private StatementTransactionProperties statementTransactionProperties;

    private boolean showCreditBook=false;

    private String creditIssuedFrom;

    /**
     * Null until setMinimumProperties is called.
     */
    private MinimumProperties minimumProperties;

    private boolean showAging =true;




    /**
     * Its accessors are named isShowCreditBookDependentsRecent and
     * setShowCreditBookDependentsRecent, so bean-style tools that map by accessor name see the
     * property as showCreditBookDependentsRecent, not as this field's name.
     */
    private boolean showDependentsCreditBooksRecent;


    private boolean showAgingOf120Days;

    private String serviceChargeLabel;

    public String getCreditIssuedFrom() {
        return creditIssuedFrom;
    }

    public MinimumProperties getMinimumProperties() {
        return minimumProperties;
    }

    public String getServiceChargeLabel() {
        return serviceChargeLabel;
    }

    public StatementTransactionProperties getStatementTransactionProperties() {
        return statementTransactionProperties;
    }

    public boolean isShowAging() {
        return showAging;
    }

    public boolean isShowAgingOf120Days() {
        return showAgingOf120Days;
    }

    public boolean isShowCreditBook() {
        return showCreditBook;
    }

    public boolean isShowCreditBookDependentsRecent() {
        return showDependentsCreditBooksRecent;
    }

    public void setCreditIssuedFrom(String creditIssuedFrom) {
        this.creditIssuedFrom = creditIssuedFrom;
    }

    public void setMinimumProperties(MinimumProperties minimumProperties) {
        this.minimumProperties = minimumProperties;
    }

    public void setServiceChargeLabel(String serviceChargeLabel) {
        this.serviceChargeLabel = serviceChargeLabel;
    }

    public void setShowAging(boolean showAging) {
        this.showAging = showAging;
    }

    public void setShowAgingOf120Days(boolean showAgingOf120Days) {
        this.showAgingOf120Days = showAgingOf120Days;
    }

    public void setShowCreditBook(boolean showCreditBook) {
        this.showCreditBook = showCreditBook;
    }

    public void setShowCreditBookDependentsRecent(boolean showDependentsCreditBooksRecent) {
        this.showDependentsCreditBooksRecent = showDependentsCreditBooksRecent;
    }

    public void setStatementTransactionProperties(StatementTransactionProperties statementTransactionProperties) {
        this.statementTransactionProperties = statementTransactionProperties;
    }

}
