/*
 * Forwards each valet parking call to the operations implementation it takes from Operations when
 * built, adding no logic of its own. Results arrive later through the OnFetchData passed in, not
 * as return values.
 */
package com.normevo.ccreakta.model.newdesign.valetparking;

import android.content.Context;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.dao.Operations;

public class ValetParkingManager {

    private final Context context;

    /**
     * Package-private and non-final, so code in this package can swap the implementation after
     * construction.
     */
    ValetParkingOperationsProtocol valetParkingOperationsProtocol;

    public ValetParkingManager(Context context) {
        this.context = context;
        valetParkingOperationsProtocol = Operations.getValetParkingOperations();
    }

    public void addMemberExperience(SurveyFeedback surveyFeedback, OnFetchData onFetchData){
        valetParkingOperationsProtocol.addMemberExperience(surveyFeedback,onFetchData);
    }

    public void addRequest(ValetParkingRequest valetParkingRequest, OnFetchData onFetchData)
    {
        valetParkingOperationsProtocol.addRequest(valetParkingRequest,onFetchData);
    }

    public void getStatus(int parkingReferenceId,OnFetchData onFetchData){
        valetParkingOperationsProtocol.getStatus(parkingReferenceId,onFetchData);
    }
}
