/*
 * Concierge request calls sent over the network through the NetworkOperations base. Each method
 * wraps the caller's callback in a new OnFetchData that decodes the raw payload with
 * NorthstarJSON, writes the decoded value back into the same Response, and then forwards that
 * Response. The caller's callback goes to super.get(...) and the wrapper to
 * super.getCallBack(...), and the built call is handed to enqueue, so results come back through
 * the callback rather than as a return value.
 */
package com.normevo.ccreakta.dao.conciergerequests;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Client;
import com.normevo.ccreakta.dao.NetworkOperations;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.utils.NorthstarJSON;

import java.util.ArrayList;

public class ConciergeRequestNorthStarJson extends NetworkOperations implements ConciergeRequestsOperations {
    public ConciergeRequestNorthStarJson(Client client) {
        super(client);
    }

    @Override
    public void createServiceRequest(ConciergeRequest conciergeRequest, final OnFetchData callBack) {
        OnFetchData onFetchDataNew = new OnFetchData() {
            @Override
            public void receivedData(final Response response) {
                // Decodes the payload as a single String that replaces the raw body, so the caller
                // reads a String from response.getResponse().
                String string = (String) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), String.class);
                response.setResponse(string);
                callBack.receivedData(response);
            }
        };

        super.get(callBack).createConciergeRequest(conciergeRequest).enqueue(super.getCallBack(onFetchDataNew));

    }

    @Override
    public void getRequestAreas(final OnFetchData callBack) {

        OnFetchData onFetchDataNew = new OnFetchData() {
            @Override
            public void receivedData(final Response response) {
                // Given only the element class, the decoded result is cast to ArrayList; if the
                // helper returns anything else, this cast throws ClassCastException and the
                // caller's callback is not reached.
                ArrayList<RequestArea> requestAreas = (ArrayList<RequestArea>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), RequestArea.class);
                response.setResponse(requestAreas);
                callBack.receivedData(response);
            }
        };

        super.get(callBack).getRequestAreas().enqueue(super.getCallBack(onFetchDataNew));
    }

    @Override
    public void getRequestTypes(RequestTypeCriteria requestTypeCriteria, final OnFetchData callBack) {
        OnFetchData onFetchDataNew = new OnFetchData() {
            @Override
            public void receivedData(final Response response) {
                ArrayList<RequestType> requestTypes = (ArrayList<RequestType>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), RequestType.class);
                response.setResponse(requestTypes);
                callBack.receivedData(response);
            }
        };

        super.get(callBack).getRequestTypes(requestTypeCriteria).enqueue(super.getCallBack(onFetchDataNew));

    }

    @Override
    public void getRequests(ConciergeRequest conciergeRequest, final OnFetchData callBack) {
        OnFetchData onFetchDataNew = new OnFetchData() {
            @Override
            public void receivedData(final Response response) {
                // Same list decoding as the other reads, with ConciergeRequest as the element
                // type, so the type used to ask for requests also describes each returned one.
                ArrayList<ConciergeRequest> requests = (ArrayList<ConciergeRequest>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), ConciergeRequest.class);
                response.setResponse(requests);
                callBack.receivedData(response);
            }
        };

        super.get(callBack).getRequests(conciergeRequest).enqueue(super.getCallBack(onFetchDataNew));

    }
}
