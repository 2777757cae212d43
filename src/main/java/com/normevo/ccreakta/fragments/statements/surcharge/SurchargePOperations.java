/*
 * Declares the surcharge presenter's two steps: building the confirmation rows from a payment
 * group and its surcharges, then submitting that payment group.
 */
package com.normevo.ccreakta.fragments.statements.surcharge;

import com.normevo.ccreakta.dao.statement.SurchargesWrapper;
import com.normevo.ccreakta.fragments.abstracts.BasePresenterOperations;
import com.normevo.ccreakta.model.payment.PaymentGroup;

/**
 * Presenter operation interface to make payment against surcharge item(s)
 */
public interface SurchargePOperations extends BasePresenterOperations {

    void handleSurcharge(PaymentGroup paymentGroup, SurchargesWrapper surcharges);

    void processPayments(PaymentGroup paymentGroup);
}
