/*
 * Requests a member's statement properties from the server and turns the raw reply into a
 * StatementProperties object before the caller sees it. getStatementProperties wraps the caller's
 * callback in an inner OnFetchData that converts the payload, stores it back into the same
 * Response, and then forwards that Response. Building and queueing the request is left to the
 * inherited NetworkOperations helpers.
 */
package com.normevo.ccreakta.dao.appconfigurations;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Client;
import com.normevo.ccreakta.dao.NetworkOperations;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.model.payment.StatementProperties;
import com.normevo.ccreakta.utils.NorthstarJSON;

public class AppConfigurationsNorthstarJSON extends NetworkOperations implements AppConfigurationsProtocol {

    public AppConfigurationsNorthstarJSON(Client client) {
        super(client);
    }

    @Override
    public void getStatementProperties(final Integer memberId, final OnFetchData callback) {
        OnFetchData onFetchData = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                StatementProperties statementProperties = (StatementProperties) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), StatementProperties.class);
                response.setResponse(statementProperties);
                callback.receivedData(response);
            }
        };
        // The member id is sent as its decimal string, so 42 becomes "42". A null memberId throws
        // here when it is unboxed. The caller's callback goes to get(), while the converting
        // wrapper goes to getCallBack().
        super.get(callback).getStatemenetProperties(Integer.toString(memberId)).enqueue(super.getCallBack(onFetchData));
    }
}
