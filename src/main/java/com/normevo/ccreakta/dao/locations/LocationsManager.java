/*
 * Thin facade that takes a location-operations implementation from the Operations factory at
 * construction and forwards each load request to it unchanged.
 */
package com.normevo.ccreakta.dao.locations;

import android.content.Context;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.dao.Operations;

public class LocationsManager {
    private final Context context;
    private final LocationOperationsProtocol locationOperationsProtocol;

    public LocationsManager(Context context) {
        this.context = context;
        // Resolved once per manager and held in a final field, so a later change in the factory's
        // choice affects only managers created afterwards.
        this.locationOperationsProtocol = Operations.getLocationOperations();
    }

    public void loadEventLocations(OnFetchData onFetchData) {
        this.locationOperationsProtocol.loadEventLocations(onFetchData);
    }
}
