/*
 * Submits a bug report to a helpdesk tickets API over the shared network layer. It reads the base
 * URL and API credentials from the Configuration client, Base64-encodes "key:password", turns the
 * BugReport into a map with NorthstarJSON.getJSON, and enqueues a dynamicCall with those three
 * values. The completion is routed through a wrapper that clears the payload, so the caller
 * receives the Response object with a null payload.
 */
package com.normevo.ccreakta.dao.bugreport;

import android.util.Base64;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Client;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.NetworkOperations;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.utils.NorthstarJSON;

import java.util.ArrayList;
import java.util.HashMap;

public class BugReportOperationsJson extends NetworkOperations implements BugReportOperations {


    public BugReportOperationsJson(Client client) {
        super(client);
    }


    @Override
    public void fileBugReport(BugReport bugReport, final OnFetchData callBack) {
        // Reads the client from Configuration at call time rather than the one passed to the
        // constructor.
        Client client = Configuration.getInstance().getClient();
        String freshdeskURL = client.getFreshdeskURL();
        String freshdeskAPIKey = client.getFreshdeskAPIKey();
        String freshdeskAPIPassword = client.getFreshdeskAPIPassword();

        String url = freshdeskURL + "/api/v2/tickets";

        String credentials = freshdeskAPIKey + ":" + freshdeskAPIPassword;
        // NO_WRAP keeps the encoded credentials on one line, since the default flags add a line
        // break that does not belong in a header value.
        String encodedAuthKey = Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP);

        HashMap<String, Object> jsonHeader = NorthstarJSON.getJSON(bugReport);
        // Wrapper that sets the payload to null before forwarding, so callBack gets the Response
        // object itself rather than the created ticket.
        OnFetchData onFetchData = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.getResponse();
                response.setResponse(null);
                callBack.receivedData(response);
            }
        };
        // The list order url, encoded key, body is what the casts on the call below read back by
        // index.
        ArrayList<Object> parameters = new ArrayList<Object>();
        parameters.add(url);
        parameters.add(encodedAuthKey);
        parameters.add(jsonHeader);
        // super.get(callBack, "") yields the service whose dynamicCall takes url, encoded key and
        // body; getCallBack(onFetchData) adapts the enqueued call's completion to the wrapper
        // above.
        super.get(callBack,"").dynamicCall((String) parameters.get(0), (String) parameters.get(1), parameters.get(2)).enqueue(super.getCallBack(onFetchData));
    }
}
