/*
 * Contract for dining calls: loading locations, open slots, properties, sites and blocked dates,
 * and making, cancelling and reading reservations. Every method is void, so each result comes back
 * through its OnFetchData argument.
 */
package com.normevo.ccreakta.dao.dining;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.dao.dining.model.DiningReservation;
import com.normevo.ccreakta.dao.dining.model.DiningReservationRequest;
import com.normevo.ccreakta.dao.dining.model.UnreservedDiningSlotSearchCriteria;

public interface DiningOperations {
    void loadDiningLocations(OnFetchData onFetchData);

    void loadDiningSlot(UnreservedDiningSlotSearchCriteria criteria, OnFetchData onFetchData);

    void getDiningProperties(OnFetchData onFetchData);

    void getSitesByModuleId(int moduleId, OnFetchData onFetchData);

    void getDiningLocationsBySiteId(int siteId, OnFetchData onFetchData);

    void getBlockedDates(int siteId, int moduleId, OnFetchData onFetchData);

    void reserveDiningLocations(DiningReservation dining, OnFetchData onFetchData);

    /**
     * Cancellation takes a DiningReservationRequest, while booking through reserveDiningLocations
     * takes a DiningReservation.
     */
    void cancelDiningReservation(DiningReservationRequest diningreservation, OnFetchData onFetchData);

    void getDiningReservation(int reservationId, int adultId, OnFetchData onFetchData);

}
