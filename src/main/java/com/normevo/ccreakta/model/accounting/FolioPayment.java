/*
 * Data holder for one folio payment. Amount, description and date are kept as Strings and
 * converted by Folio when it builds its view.
 */
package com.normevo.ccreakta.model.accounting;

public class FolioPayment {
    /**
     * Parsed with Double.parseDouble by Folio, so it must be numeric text.
     */
    private String amountPaid;
    private String description;
    private String paymentDate;

    public String getAmountPaid() {
        return this.amountPaid;
    }

    public String getDescription() {
        return this.description;
    }

    public String getPaymentDate() {
        return this.paymentDate;
    }

    public void setAmountPaid(String amountPaid) {
        this.amountPaid = amountPaid;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }
}
