package com.normevo.ccreakta.dao.parking;

import com.normevo.ccreakta.callbacks.OnFetchData;

/**
 *Parking operations available
 */
public interface ParkingOperations {

    /**
     * Callers receive the parsed result in the Response passed to the callback, not as a return
     * value.
     */
    public void getParkingsForFencing(int societyId, OnFetchData callback);

    public void getParkingsForParkingSite(int parkingSiteId, OnFetchData callback);
    //Check if member in parking site
    public void memberEneteredParkingRegion(ParkingRequest parkingRequest, OnFetchData callback);

}
