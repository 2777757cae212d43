/*
 * Front for the shuttle-driver calls: the constructor picks a ShuttleDriverOperations instance,
 * and each public method hands its arguments and callback straight to it, adding no logic of its
 * own. Results arrive only through the OnFetchData callback.
 */
package com.normevo.ccreakta.dao.shuttledriver;

import android.content.Context;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Operations;
import com.normevo.ccreakta.utils.BasePreferenceHelper;

public class ShuttleDriverManager {

    private Context context;
    private ShuttleDriverOperations shuttleDriverOperations;
    private BasePreferenceHelper basePreferenceHelper;

    public ShuttleDriverManager(Context context) {
        this.context = context;
        this.basePreferenceHelper = new BasePreferenceHelper(context);
        // A client on the shared Configuration wins; otherwise the client saved in
        // BasePreferenceHelper is used to build the operations.
        if (Configuration.getInstance().getClient() != null) {
            this.shuttleDriverOperations = Operations.getShuttleDriverOperations();
        } else if(basePreferenceHelper.getClient() != null){
            this.shuttleDriverOperations=Operations.getShuttleDriverOperations(basePreferenceHelper.getClient());
        } else{
            // With no client in either place the field stays null, so callers must make sure a
            // client exists before calling any method below, or that call throws
            // NullPointerException.
            return;
        }
    }


    public void acquireShuttle(ShuttleRequest shuttleRequest,OnFetchData onFetchData){
        shuttleDriverOperations.acquireShuttle(shuttleRequest,onFetchData);
    }

    public void getShuttleLocations(int clubId,OnFetchData onFetchData){
        shuttleDriverOperations.getShuttleLocations(clubId,onFetchData);
    }

    public void getShuttles(int clubId,OnFetchData onFetchData){
        shuttleDriverOperations.getShuttles(clubId,onFetchData);
    }

    public void leaveShuttle(ShuttleRequest shuttleRequest,OnFetchData onFetchData){
        shuttleDriverOperations.leaveShuttle(shuttleRequest,onFetchData);
    }

    public void updateShuttleLocation(ShuttleLocationRequest shuttleLocationRequest,OnFetchData onFetchData){
        shuttleDriverOperations.updateShuttleLocation(shuttleLocationRequest,onFetchData);
    }

}
