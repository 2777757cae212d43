/*
 * Entry point for parking lookups: the constructor picks a ParkingOperations implementation once,
 * and each public method passes its id or request and its callback to it unchanged. Results
 * therefore arrive only through the OnFetchData callback.
 */
package com.normevo.ccreakta.dao.parking;

import android.content.Context;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Operations;
import com.normevo.ccreakta.utils.BasePreferenceHelper;

public class ParkingManager {
    private final Context context;
    private ParkingOperations parkingOperationsProtocol;
    BasePreferenceHelper basePreferenceHelper;

    public ParkingManager(Context context){
        this.context=context;
        parkingOperationsProtocol=Operations.getParkingOperations();
        basePreferenceHelper=new BasePreferenceHelper(context);
        // If the shared Configuration already holds a client, the default operations object is
        // used; otherwise one is built from the client stored in preferences and this context.
        // Either way this replaces the earlier assignment.
        parkingOperationsProtocol = Configuration.getInstance().getClient() != null ? Operations.getParkingOperations() : Operations.getParkingOperations(basePreferenceHelper.getClient(), context);

    }

    public void getParkingsForFencing(int societyId, OnFetchData callback){
        parkingOperationsProtocol.getParkingsForFencing(societyId,callback);
    }

    public void getParkingsForParkingSite(int parkingSiteId, OnFetchData callback){
        parkingOperationsProtocol.getParkingsForParkingSite(parkingSiteId,callback);
    }

    //check if member in parking site
    public void memberEneteredParkingRegion(ParkingRequest parkingRequest, OnFetchData callback){
        parkingOperationsProtocol.memberEneteredParkingRegion(parkingRequest,callback);
    }
}
