/*
 * Gives callers one entry point for check operations: each method passes its arguments and
 * callback straight to the OpenCheckOperationsProtocol implementation picked at construction.
 * Results arrive only through the given OnFetchData, so these methods return nothing themselves.
 */
package com.normevo.ccreakta.model.newdesign.openchecks;

import android.content.Context;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.dao.Operations;
import com.normevo.ccreakta.model.newdesign.valetparking.SurveyFeedback;

public class ChecksManager {

    private final Context context;
    OpenCheckOperationsProtocol openCheckOperationsProtocol;

    public ChecksManager(Context context){
        this.context = context;
        // The implementation is looked up once here and reused by every later call on this
        // manager.
        openCheckOperationsProtocol = Operations.getOpenChecksOperations();
    }
    public void getOpenChecks(CheckRequest checkRequest, OnFetchData onFetchData){
        openCheckOperationsProtocol.getOpenChecks(checkRequest,onFetchData);
    }
    public void getSurveyQuestions(int orderId, OnFetchData onFetchData){
        openCheckOperationsProtocol.getSurveyQuestions(orderId,onFetchData);
    }
    public void submitFeedback(SurveyFeedback feedback, OnFetchData onFetchData){
        openCheckOperationsProtocol.submitFeedback(feedback,onFetchData);
    }

    public void quickPayment(PaymentRequest request, OnFetchData onFetchData){
        openCheckOperationsProtocol.quickPayment(request,onFetchData);
    }
}
