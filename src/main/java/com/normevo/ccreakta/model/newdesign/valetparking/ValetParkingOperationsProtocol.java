/*
 * Three asynchronous valet parking operations, each reporting its outcome through the OnFetchData
 * argument instead of a return value.
 */
package com.normevo.ccreakta.model.newdesign.valetparking;

import com.normevo.ccreakta.callbacks.OnFetchData;

public interface ValetParkingOperationsProtocol {
    void addMemberExperience(SurveyFeedback surveyFeedback, OnFetchData onFetchData);
    void addRequest(ValetParkingRequest valetParkingRequest, OnFetchData onFetchData);
    void getStatus(int parkingReferenceId, OnFetchData onFetchData);
}
