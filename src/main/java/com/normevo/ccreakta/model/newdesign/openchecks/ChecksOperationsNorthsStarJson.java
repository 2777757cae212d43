/*
 * Runs check requests over Retrofit. Fetching a member's checks and sending a quick payment follow
 * the same steps: create the web service, enqueue an asynchronous call, and on a valid response
 * replace the raw payload with typed data before handing the same Response to the caller's
 * OnFetchData. The two differ only in the endpoint and in the type the payload is parsed into.
 */
package com.normevo.ccreakta.model.newdesign.openchecks;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Client;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.NetworkOperations;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.model.newdesign.valetparking.SurveyFeedback;
import com.normevo.ccreakta.newdesign.retrofit.RetrofitBaseInstance;
import com.normevo.ccreakta.newdesign.retrofit.RetrofitCallback;
import com.normevo.ccreakta.newdesign.retrofit.RetrofitWebServices;
import com.normevo.ccreakta.utils.NorthstarJSON;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

import retrofit2.Call;

public class ChecksOperationsNorthsStarJson extends NetworkOperations implements OpenCheckOperationsProtocol {
    public ChecksOperationsNorthsStarJson(Client session) {
        super(session);
    }

    @Override
    public void getOpenChecks(CheckRequest checkRequest, OnFetchData onFetchData) {
        try {
            // A fresh service proxy is created on every call; when it is null no request is sent
            // and onFetchData is never called.
            RetrofitWebServices service= RetrofitBaseInstance.getRetrofitInstance().create(RetrofitWebServices.class);
            if (service!=null) {
                Call<Response> call = service.getMemberChecks(checkRequest);
                call.enqueue(new RetrofitCallback(new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        // Only a valid response has its payload replaced by the parsed MemberCheck
                        // list; an invalid one reaches the caller with its payload unchanged, so
                        // callers check isValid before casting getResponse.
                        if (response.isValid()){
                            response.setResponse((ArrayList<MemberCheck>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), MemberCheck.class));
                        }
                        onFetchData.receivedData(response);
                    }
                }));
            }
        }catch (Exception e){
            // Only exceptions thrown while building or enqueuing the call reach this point, and
            // the caller's callback is not invoked for them; code in receivedData runs later,
            // outside this try.
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }
    }

    @Override
    public void getSurveyQuestions(int orderId, OnFetchData onFetchData) {
    }

    @Override
    public void submitFeedback(SurveyFeedback feedback, OnFetchData onFetchData) {
    }

    @Override
    public void quickPayment(PaymentRequest request, OnFetchData onFetchData) {
        try {
            RetrofitWebServices service= RetrofitBaseInstance.getRetrofitInstance().create(RetrofitWebServices.class);
            if (service!=null) {
                Call<Response> call = service.quickPayment(request);
                call.enqueue(new RetrofitCallback(new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        if (response.isValid()){
                            // A valid response's payload becomes a Boolean parsed from the raw
                            // response, while other responses pass through unchanged.
                            response.setResponse((Boolean) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Boolean.class));
                        }
                        onFetchData.receivedData(response);
                    }
                }));
            }
        }catch (Exception e){
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }
    }
}
