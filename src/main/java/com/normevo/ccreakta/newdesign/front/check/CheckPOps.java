/*
 * Declares the presenter actions for the open checks screen: loading open checks and submitting a
 * payment request.
 */
package com.normevo.ccreakta.newdesign.front.check;

import com.normevo.ccreakta.fragments.abstracts.BasePresenterOperations;
import com.normevo.ccreakta.model.newdesign.openchecks.PaymentRequest;

public interface CheckPOps extends BasePresenterOperations {
    void addPaymentRequest(PaymentRequest request);

    void getOpenChecks();
}
