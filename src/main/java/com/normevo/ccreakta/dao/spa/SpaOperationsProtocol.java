/*
 * Declares the spa operations a caller can request. Every method returns void and hands its result
 * to the OnFetchData passed as the last argument; SpaOperationsNorthStarJson implements them by
 * decoding each reply into a spa model.
 */
package com.normevo.ccreakta.dao.spa;

import com.normevo.ccreakta.callbacks.OnFetchData;

public interface SpaOperationsProtocol {

    void cancelSpaReservation(SpaReservationModelRequest spaReservationModelRequest, OnFetchData callBack);

    void createSpaReservation(SpaReservationModelRequest spaReservationModelRequest, OnFetchData callBack);

    /**
     * Ids are plain int, so they can never be null; criteria and request objects are passed on as
     * given.
     */
    void getAllProviders(int locationID, OnFetchData callBack);

    void getAllProvidersBySearchCriteria(ProviderServiceSearchCriteria providerServiceSearchCriteria, OnFetchData callBack);

    void getAllServices(int locationID, OnFetchData callBack);

    void getAllServicesBySearchCriteria(ProviderServiceSearchCriteria providerServiceSearchCriteria, OnFetchData callBack);

    void getAllSpaSites(OnFetchData callBack);

    void getSpaProperties(OnFetchData callBack);

    void getSpaSites(int customerNo, OnFetchData callBack);

    void getSpaSitesByModuleId(int moduleId, OnFetchData callBack);

    void getSpaTypesByMember(int customerNo, OnFetchData callBack);

    /**
     * Takes two ids, and the implementation sends customerNo before locationId.
     */
    void getSpaTypesBySiteId(int customerNo, int locationId, OnFetchData callBack);

    void getTimeSlots(SlotSearchCriteria slotSearchCriteria, OnFetchData callBack);

    void loadReservationById(int memberId, int reservationId, OnFetchData callBack);

}
