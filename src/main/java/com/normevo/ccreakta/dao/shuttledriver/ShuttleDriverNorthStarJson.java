/*
 * Network implementation of ShuttleDriverOperations. Each method wraps the caller's callback in a
 * listener that turns the raw response into the expected type with
 * NorthstarJSON.getJsonEncodedObjectGson, writes it back into the same Response and only then
 * forwards it. The request is built through NetworkOperations.get and queued with enqueue, with
 * super.getCallBack adapting the listener, so parsing happens when the reply is delivered, not
 * when the method returns.
 */
package com.normevo.ccreakta.dao.shuttledriver;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Client;
import com.normevo.ccreakta.dao.NetworkOperations;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.utils.NorthstarJSON;

import java.util.ArrayList;

public class ShuttleDriverNorthStarJson extends NetworkOperations implements ShuttleDriverOperations {

    public ShuttleDriverNorthStarJson(Client client) {
        super(client);
    }



    @Override
    public void acquireShuttle(ShuttleRequest shuttleRequest, final OnFetchData callBack) {
        // Replaces the raw response with a String decoded from it before the caller sees it;
        // leaveShuttle and updateShuttleLocation use this same String conversion.
        OnFetchData listener = new OnFetchData() {
            @Override
            public void receivedData(Response res) {
                //Parse response according to data model
                res.setResponse((String) NorthstarJSON.getJsonEncodedObjectGson(res.getResponse(), String.class));
                callBack.receivedData(res);
            }
        };

        // get receives the caller's own callback while the parsing listener goes to getCallBack;
        // passing callBack to getCallBack instead would skip the parsing step.
        super.get(callBack).acquireShuttle(shuttleRequest).enqueue(super.getCallBack(listener));
    }

    @Override
    public void getShuttleLocations(int clubId, final OnFetchData callBack) {
        OnFetchData listener = new OnFetchData() {
            @Override
            public void receivedData(Response res) {
                //Parse response according to data model
                res.setResponse((ArrayList<ShuttleLocation>) NorthstarJSON.getJsonEncodedObjectGson(res.getResponse(), ShuttleLocation.class));
                callBack.receivedData(res);
            }
        };

        super.get(callBack).getShuttleLocations(clubId).enqueue(super.getCallBack(listener));
    }

    @Override
    public void getShuttles(int clubId,   final OnFetchData callBack) {
        OnFetchData listener = new OnFetchData() {
            @Override
            public void receivedData(Response res) {
                //Parse response according to data model
                res.setResponse((ArrayList<Shuttle>) NorthstarJSON.getJsonEncodedObjectGson(res.getResponse(), Shuttle.class));
                callBack.receivedData(res);
            }
        };

        super.get(callBack).getShuttles(clubId).enqueue(super.getCallBack(listener));
    }

    @Override
    public void leaveShuttle(ShuttleRequest shuttleRequest, final OnFetchData callBack) {
        OnFetchData listener = new OnFetchData() {
            @Override
            public void receivedData(Response res) {
                //Parse response according to data model
                res.setResponse((String) NorthstarJSON.getJsonEncodedObjectGson(res.getResponse(), String.class));
                callBack.receivedData(res);
            }
        };

        super.get(callBack).leaveShuttle(shuttleRequest).enqueue(super.getCallBack(listener));
    }

    @Override
    public void updateShuttleLocation(ShuttleLocationRequest shuttleLocationRequest, final OnFetchData callBack) {
        OnFetchData listener = new OnFetchData() {
            @Override
            public void receivedData(Response res) {
                //Parse response according to data model
                res.setResponse((String) NorthstarJSON.getJsonEncodedObjectGson(res.getResponse(), String.class));
                callBack.receivedData(res);
            }
        };

        // Unlike the other methods, this one checks its inputs: with a null callback or request
        // nothing is sent and no callback ever fires.
        if(callBack != null && shuttleLocationRequest != null) {
            super.get(callBack).updateShuttleLocation(shuttleLocationRequest).enqueue(super.getCallBack(listener));
        }
    }
}
