/*
 * Declares the check operations, each reporting its result through an OnFetchData callback instead
 * of a return value; ChecksOperationsNorthsStarJson implements it and ChecksManager delegates to
 * it.
 */
package com.normevo.ccreakta.model.newdesign.openchecks;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.model.newdesign.valetparking.SurveyFeedback;

public interface OpenCheckOperationsProtocol {

    void getOpenChecks(CheckRequest checkRequest, OnFetchData onFetchData);
    void getSurveyQuestions(int orderId,OnFetchData onFetchData);
    void submitFeedback(SurveyFeedback feedback, OnFetchData onFetchData);
    void quickPayment(PaymentRequest request,OnFetchData onFetchData);
}
