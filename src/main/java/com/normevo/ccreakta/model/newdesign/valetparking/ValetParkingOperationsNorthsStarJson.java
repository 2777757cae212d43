/*
 * Sends the three valet parking calls through a Retrofit service and reports each result to the
 * caller's OnFetchData. Every method builds the service from the shared Retrofit instance,
 * enqueues the call and wraps an inner OnFetchData in a RetrofitCallback. When the response is
 * valid, the inner handler replaces its payload with a ValetParking decoded by NorthstarJSON
 * before passing it on. The caller's callback therefore sees either a ValetParking payload or the
 * untouched invalid response.
 */
package com.normevo.ccreakta.model.newdesign.valetparking;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Client;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.NetworkOperations;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.newdesign.retrofit.RetrofitBaseInstance;
import com.normevo.ccreakta.newdesign.retrofit.RetrofitCallback;
import com.normevo.ccreakta.newdesign.retrofit.RetrofitWebServices;
import com.normevo.ccreakta.utils.NorthstarJSON;
import com.normevo.ccreakta.utils.Utilities;

import retrofit2.Retrofit;

/**
 * The Client given to the constructor goes straight to NetworkOperations; this class keeps no
 * state of its own.
 */
public class ValetParkingOperationsNorthsStarJson extends NetworkOperations implements ValetParkingOperationsProtocol{

    public ValetParkingOperationsNorthsStarJson(Client client) {
        super(client);
    }

    @Override
    public void addMemberExperience(SurveyFeedback surveyFeedback,OnFetchData onFetchData) {
        // The service is created anew on every call rather than held in a field.
        Retrofit retrofit = RetrofitBaseInstance.getRetrofitInstance();
        RetrofitWebServices service = retrofit.create(RetrofitWebServices.class);
        // If the service is null, nothing is enqueued and onFetchData is never called.
        if (service != null) {
            // enqueue runs the request asynchronously, so this method returns before the response
            // arrives and the callback fires later.
            service.addMemberExperience(surveyFeedback).enqueue(new RetrofitCallback(new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    // Invalid responses are passed on undecoded, so the caller hears of them too.
                    if (response.isValid()) {
                        ValetParking valetParkingFeedbackDTO  = (ValetParking) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), ValetParking.class);
                        // The decoded ValetParking overwrites the raw payload inside the same
                        // Response object that is then forwarded.
                        response.setResponse(valetParkingFeedbackDTO);
                    }
                    onFetchData.receivedData(response);
                }
            }));
        }
    }

    @Override
    public void addRequest(ValetParkingRequest valetParkingRequest, OnFetchData onFetchData) {
        // Same build-and-enqueue steps as addMemberExperience, sending the request object instead
        // of the feedback.
        Retrofit retrofit = RetrofitBaseInstance.getRetrofitInstance();
        RetrofitWebServices service = retrofit.create(RetrofitWebServices.class);
        if (service != null) {
            service.addRequest(valetParkingRequest).enqueue(new RetrofitCallback(new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        if (response.isValid()) {
                            // Same decode and replace as addMemberExperience; invalid responses
                            // reach the caller undecoded.
                            ValetParking valetParkingFeedbackDTO  = (ValetParking) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), ValetParking.class);
                            response.setResponse(valetParkingFeedbackDTO);
                        }
                        onFetchData.receivedData(response);
                    }
                }));
        }
    }

    @Override
    public void getStatus(int parkingReferenceId, OnFetchData onFetchData) {
        // Only getStatus guards its setup with try/catch. The try covers building the service and
        // enqueuing, not the callback, which runs after this method returns.
        try {
            Retrofit retrofit = RetrofitBaseInstance.getRetrofitInstance();
            RetrofitWebServices service = retrofit.create(RetrofitWebServices.class);
            if (service != null) {
                service.getParkingStatus(parkingReferenceId).enqueue(new RetrofitCallback(new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        if (response.isValid()) {
                            // Same decode and replace as the other calls; invalid responses reach
                            // the caller undecoded.
                            ValetParking valetParkingFeedbackDTO  = (ValetParking) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), ValetParking.class);
                            response.setResponse(valetParkingFeedbackDTO);
                        }
                        onFetchData.receivedData(response);
                    }
                }));
            }
        }catch (Exception e){
            // On an exception here only the message is logged and onFetchData is never called, so
            // the caller receives no response at all.
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }
}
