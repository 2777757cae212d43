/*
 * Pairs a PaymentInstrument with a list of payments. The list is null until set, and getPayments
 * returns the stored list itself, so changes made to it show here.
 */
package com.normevo.ccreakta.model.payment;

import java.util.ArrayList;

public class PaymentGroup {

    private PaymentInstrument paymentInstrument;
    private ArrayList<Payment> payments;

    public PaymentInstrument getPaymentInstrument() {
        return paymentInstrument;
    }

    public void setPaymentInstrument(PaymentInstrument paymentInstrument) {
        this.paymentInstrument = paymentInstrument;
    }

    public ArrayList<Payment> getPayments() {
        return payments;
    }

    public void setPayments(ArrayList<Payment> payments) {
        this.payments = payments;
    }


}
