/*
 * Issues sports reservation calls through the service that NetworkOperations supplies and turns
 * each raw reply into a typed value before the caller sees it. Every method builds a wrapper
 * OnFetchData, gets a service from get, creates the matching call and enqueues it with
 * getCallBack(wrapper). When data arrives, the wrapper decodes result.getResponse() with
 * NorthstarJSON. It writes the decoded object back into the same Response and then hands that
 * Response to the caller's callback.
 */
package com.normevo.ccreakta.dao.sports;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Client;
import com.normevo.ccreakta.dao.NetworkOperations;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.activities.ActivitiesReservationRequest;
import com.normevo.ccreakta.dao.activities.SportsReservationRequest;
import com.normevo.ccreakta.dao.activities.extend.ActivityReservationView;
import com.normevo.ccreakta.dao.activities.extend.ActivityReservationViewSearchCriteria;
import com.normevo.ccreakta.dao.teetime.PushedData;
import com.normevo.ccreakta.dao.teetime.SheetRequestHeader;
import com.normevo.ccreakta.utils.NorthstarJSON;

import java.util.ArrayList;

public class SportsReservationsNorthStarJSON extends NetworkOperations  implements SportsOperations{
    /**
     * The Client is only passed up to NetworkOperations; this class keeps no reference of its own.
     */
    public SportsReservationsNorthStarJSON(Client client) {
        super(client);
    }

    @Override
    public void checkReservationLockAvailability(final SportsReservationRequest request, final OnFetchData callBack) {
        // The wrapper sits between the network layer and the caller, so the caller receives a
        // decoded value instead of the raw reply.
        OnFetchData wrapperCallBack=new OnFetchData() {
            @Override
            public void receivedData(Response result) {
                // The cast to Boolean accepts null. It throws ClassCastException inside the
                // wrapper if the decode yields any other type, and then the caller's callback is
                // not reached.
                result.setResponse((Boolean) NorthstarJSON.getJsonEncodedObjectGson(result.getResponse(), Boolean.class));
                callBack.receivedData(result);
            }
        };
        // get is given the caller's own callback, but only the wrapper, adapted by getCallBack and
        // passed to enqueue, does the decoding.
        super.get(callBack).checkReservationLockAvailability(request).enqueue(super.getCallBack(wrapperCallBack));
    }
    @Override
    public void continueReservation(final SportsReservationRequest request, final OnFetchData callBack) {
        OnFetchData wrapperCallBack=new OnFetchData() {
            @Override
            public void receivedData(Response result) {
                result.setResponse((Boolean) NorthstarJSON.getJsonEncodedObjectGson(result.getResponse(), Boolean.class));
                callBack.receivedData(result);
            }
        };
        super.get(callBack).continueReservation(request).enqueue(super.getCallBack(wrapperCallBack));
    }
    @Override
    public void getActivityReservationView(ActivityReservationViewSearchCriteria request,  final OnFetchData callback) {
        OnFetchData wrapperCallBack=new OnFetchData() {
            @Override
            public void receivedData(Response result) {
                // Here the reply is decoded as an ActivityReservationView instead of a Boolean,
                // and the caller reads that object from result.getResponse().
                result.setResponse((ActivityReservationView) NorthstarJSON.getJsonEncodedObjectGson(result.getResponse(), ActivityReservationView.class));
                callback.receivedData(result);
            }
        };
        super.get(callback).getActivityReservationView(request).enqueue(super.getCallBack(wrapperCallBack));
    }
    @Override
    public void lockForReservation(final SportsReservationRequest request, final OnFetchData callBack) {
        OnFetchData wrapperCallBack=new OnFetchData() {
            @Override
            public void receivedData(Response result) {
                result.setResponse((Boolean) NorthstarJSON.getJsonEncodedObjectGson(result.getResponse(), Boolean.class));
                callBack.receivedData(result);
            }
        };
        super.get(callBack).lockForReservation(request).enqueue(super.getCallBack(wrapperCallBack));
    }
    @Override
    public void requestForUpdates(SheetRequestHeader request, final OnFetchData callBack) {
        OnFetchData wrapperCallBack=new OnFetchData() {
            @Override
            public void receivedData(Response result) {
                // The decode is asked for PushedData.class, yet the result is cast to ArrayList,
                // so it has to yield a list. Any other non-null type throws ClassCastException
                // before callBack runs.
                result.setResponse((ArrayList) NorthstarJSON.getJsonEncodedObjectGson(result.getResponse(), PushedData.class));
                callBack.receivedData(result);
            }
        };
        super.get(callBack).requestForUpdates(request).enqueue(super.getCallBack(wrapperCallBack));
    }
    @Override
    public void unlockForReservation(ActivitiesReservationRequest request, final OnFetchData callBack) {
        OnFetchData wrapperCallBack=new OnFetchData() {
            @Override
            public void receivedData(Response result) {
                result.setResponse((Boolean) NorthstarJSON.getJsonEncodedObjectGson(result.getResponse(), Boolean.class));
                callBack.receivedData(result);
            }
        };
        super.get(callBack).unlockForReservation(request).enqueue(super.getCallBack(wrapperCallBack));
    }
    @Override
    public void unlockForReservation(SportsReservationRequest request, final OnFetchData callBack) {
        OnFetchData wrapperCallBack=new OnFetchData() {
            @Override
            public void receivedData(Response result) {
                result.setResponse((Boolean) NorthstarJSON.getJsonEncodedObjectGson(result.getResponse(), Boolean.class));
                callBack.receivedData(result);
            }
        };
        super.get(callBack).unlockForReservation(request).enqueue(super.getCallBack(wrapperCallBack));
    }
}
