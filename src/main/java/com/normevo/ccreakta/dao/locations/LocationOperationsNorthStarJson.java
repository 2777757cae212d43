/*
 * Fetches event locations over the network and turns the raw payload into a list of Location
 * objects before the caller sees it. The caller's callback is wrapped in a parsing callback, and
 * that wrapper is what the base class's callback adapter receives.
 */
package com.normevo.ccreakta.dao.locations;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Client;
import com.normevo.ccreakta.dao.NetworkOperations;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.model.Location;
import com.normevo.ccreakta.utils.NorthstarJSON;

import java.util.ArrayList;

public class LocationOperationsNorthStarJson extends NetworkOperations implements LocationOperationsProtocol {

    public LocationOperationsNorthStarJson(Client client) {
        super(client);
    }

    @Override
    public void loadEventLocations(OnFetchData onFetchData) {
        OnFetchData parsingCallback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // Replaces the payload in the same Response object, so the caller gets the parsed
                // Locations; parsing runs inside the callback itself, not on a separate thread.
                response.setResponse((ArrayList<Location>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Location.class));
                onFetchData.receivedData(response);
            }
        };
        // get() receives the caller's callback directly, while getCallBack() receives the wrapper,
        // so only the wrapper parses before delivery.
        super.get(onFetchData).getEventLocations().enqueue(super.getCallBack(parsingCallback));
    }
}
