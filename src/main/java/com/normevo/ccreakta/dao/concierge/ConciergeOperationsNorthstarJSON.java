/*
 * Implements the concierge operations on top of the network service that NetworkOperations
 * provides. Each method gets the service with super.get, starts the matching remote call with
 * enqueue, and wraps the caller's callback in an OnFetchData. That wrapper first converts the raw
 * JSON payload with NorthstarJSON, stores the typed result back into the same Response, and then
 * forwards it. Listings become lists of ConciergeReservation or ConciergeReservationsNew, and a
 * cancel yields the roster items of a GenericList.
 */
package com.normevo.ccreakta.dao.concierge;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Client;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.NetworkOperations;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.model.GenericList;
import com.normevo.ccreakta.model.concierge.ConciergeReservation;
import com.normevo.ccreakta.model.concierge.ConciergeReservationsNew;
import com.normevo.ccreakta.utils.NorthstarJSON;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

public class ConciergeOperationsNorthstarJSON extends NetworkOperations implements ConciergeOperations {
    public ConciergeOperationsNorthstarJSON(Client client) {
        super(client);
    }

    @Override
    public void cancelConciergeReservation(ConciergeReservation conciergeReservation, final OnFetchData callBack) {
        OnFetchData onFetchData = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // If parsing yields null, the forwarded response carries null instead of calling
                // getMemberRosterItems on a null list.
                GenericList genericList = (GenericList) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), GenericList.class);
                response.setResponse(genericList != null ? genericList.getMemberRosterItems() : null);
                callBack.receivedData(response);
            }
        };

        // The service is obtained with the caller's own callback, while the reply goes through the
        // parsing wrapper above.
        super.get(callBack).cancelConciergeReservation(conciergeReservation).enqueue(super.getCallBack(onFetchData));
    }

    @Override
    public void getConciergeReservations(int memberId, final OnFetchData callBack) {
        // This is the only method that guards its setup. An exception while building or enqueuing
        // the call reaches the callback at once as a new Response with code "00", and its message
        // is logged.
        try {
            OnFetchData onFetchData = new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    // The parser is given the element class and its result is cast to ArrayList; a
                    // non-list result would throw ClassCastException inside this reply handler.
                    response.setResponse((ArrayList<ConciergeReservation>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), ConciergeReservation.class));
                    callBack.receivedData(response);
                }
            };
            // This endpoint takes the member id as a decimal string, whereas
            // getConciergeReservationsNew passes the int directly.
            super.get(callBack).getClubActivityReservations(Integer.toString(memberId)).enqueue(super.getCallBack(onFetchData));
        } catch (Exception e) {
            Response response = new Response();
            response.setResponseCode("00");
            callBack.receivedData(response);
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void getConciergeReservationsNew(int memberId, final OnFetchData callBack) {
        OnFetchData onFetchData = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((ArrayList<ConciergeReservationsNew>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), ConciergeReservationsNew.class));
                callBack.receivedData(response);
            }
        };
        super.get(callBack).getConciergeReservationsNew(memberId).enqueue(super.getCallBack(onFetchData));
    }

    @Override
    public void loadMemberReservations(int memberId, final OnFetchData callback) {
        OnFetchData onFetchData = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((ArrayList<ConciergeReservation>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), ConciergeReservation.class));
                callback.receivedData(response);
            }
        };
        // Calls the service's getConciergeReservations endpoint; loadTodaysMemberReservations
        // below differs only in calling getTodaysConciergeReservations.
        super.get(callback).getConciergeReservations(Integer.toString(memberId)).enqueue(super.getCallBack(onFetchData));
    }

    @Override
    public void loadTodaysMemberReservations(int memberId, final OnFetchData callback) {
        OnFetchData onFetchData = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((ArrayList<ConciergeReservation>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), ConciergeReservation.class));
                callback.receivedData(response);
            }
        };
        super.get(callback).getTodaysConciergeReservations(Integer.toString(memberId)).enqueue(super.getCallBack(onFetchData));
    }
}
