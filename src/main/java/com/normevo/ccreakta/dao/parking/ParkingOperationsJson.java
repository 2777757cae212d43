/*
 * Network-backed ParkingOperations in which each method wraps the caller's callback in one that
 * decodes the raw payload with NorthstarJSON, writes the decoded value back into the same
 * Response, then passes that Response on. The wrapper goes through getCallBack and the request
 * built from get(...) is enqueued, so the method returns before any result arrives.
 */
package com.normevo.ccreakta.dao.parking;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Client;
import com.normevo.ccreakta.dao.NetworkOperations;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.utils.NorthstarJSON;

import java.util.ArrayList;

public class ParkingOperationsJson  extends NetworkOperations implements ParkingOperations {
    public ParkingOperationsJson(Client client) {

        super(client);
    }

    @Override
    public void getParkingsForFencing(int societyId, final OnFetchData callBack) {
        OnFetchData callBackNew = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                ArrayList<Parking> parkings =
                        (ArrayList<Parking>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Parking.class);
                response.setResponse(parkings);
                callBack.receivedData(response);
            }
        };
        // The int id goes out as its decimal string, so societyId 12 becomes "12".
        super.get(callBack).getParkingsForFencing(Integer.toString(societyId)).enqueue(super.getCallBack(callBackNew));
    }

    @Override
    public void getParkingsForParkingSite(int parkingSiteId, final OnFetchData callback) {
        OnFetchData callBackNew = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                ArrayList<ParkingLot> parkingLots =
                        (ArrayList<ParkingLot>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), ParkingLot.class);
                response.setResponse(parkingLots);
                callback.receivedData(response);
            }
        };
        super.get(callback).getParkingsForParkingSite(Integer.toString(parkingSiteId)).enqueue(super.getCallBack(callBackNew));
    }

    @Override
    public void memberEneteredParkingRegion(ParkingRequest parkingRequest, final OnFetchData callback) {
        OnFetchData callBackNew = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                Boolean res =
                        (Boolean) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Boolean.class);
                response.setResponse(res);
                callback.receivedData(response);

            }

        };
        super.get(callback).memberEnteredInParkingRegion(parkingRequest).enqueue(super.getCallBack(callBackNew));

    }

}
