/*
 * Pairs a payment type string with its amount. The amount is a double, so adding several payments
 * can carry binary rounding; for example, 0.1 + 0.2 gives 0.30000000000000004.
 */
package com.normevo.ccreakta.model.accounting;

/**
 * One payment made on a check, by its payment type.
 */
public class CheckPayment {

    private String paymentType;
    private double paymentAmount;

    public String getPaymentType() {
        return paymentType;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }
}
