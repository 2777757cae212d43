/*
 * Fetches announcements through the NetworkOperations base. get returns a request builder, the
 * named request is queued, and getCallBack routes the reply to a local OnFetchData. That local
 * callback swaps the raw payload inside the Response for a parsed list, then passes the same
 * Response to the caller's callback.
 */
package com.normevo.ccreakta.dao.announcements;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Client;
import com.normevo.ccreakta.dao.NetworkOperations;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.utils.NorthstarJSON;

import java.util.ArrayList;

public class AnnouncementsOperationsNorthStartJSON extends NetworkOperations implements AnnouncementOperationsProtocol {


    public AnnouncementsOperationsNorthStartJSON(Client client) {
        super(client);
    }

    @Override
    public void loadAnnouncements(int clientId, final OnFetchData callBack) {
        OnFetchData onFetchData = new OnFetchData() {
            @Override
            public void receivedData(Response response) {

                // The payload is parsed into Notificaitons objects, but the cast to ArrayList is
                // unchecked, so the element type is not verified here.
                response.setResponse((ArrayList<Notificaitons>)(NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(),Notificaitons.class)));
                callBack.receivedData(response);
            }
        };
        // The client id is sent as its decimal string, so 42 becomes "42".
        super.get(callBack).getAnnouncements(Integer.toString(clientId)).enqueue(super.getCallBack(onFetchData));

    }

    @Override
    public void loadTodayAnnouncements(int clientId, final OnFetchData callBack) {
        OnFetchData onFetchData =new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // The result is cast to a raw ArrayList, so its elements are whatever the generic
                // helper produces rather than Notificaitons.
                response.setResponse((ArrayList) NorthstarJSON.getJsonEncodedObject(response.getResponse()));
                callBack.receivedData(response);
            }
        };
        super.get(callBack).getTodayAnnouncements(Integer.toString(clientId)).enqueue(super.getCallBack(onFetchData));
    }
}
