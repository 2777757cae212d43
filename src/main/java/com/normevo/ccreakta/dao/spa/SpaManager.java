/*
 * Gives screens one entry point for spa requests by forwarding each call to a
 * SpaOperationsProtocol taken from Operations.getSpaOperations(). No method adds logic; arguments
 * pass through in the same order, and results reach the caller only through the given OnFetchData.
 * Some method names here differ from the protocol methods they call.
 */
package com.normevo.ccreakta.dao.spa;

import android.content.Context;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.dao.Operations;

public class SpaManager {


    private final Context context;
    private SpaOperationsProtocol spaOperationsProtocol;


    public SpaManager(Context context) {
        this.context = context;
        // The implementation is fetched once here and kept in this field for the life of the
        // manager.
        this.spaOperationsProtocol = Operations.getSpaOperations();
    }


    public void getSpaProperties(OnFetchData onFetchData) {
        spaOperationsProtocol.getSpaProperties(onFetchData);
    }

    public void getAllSpaSites(OnFetchData onFetchData) {
        spaOperationsProtocol.getAllSpaSites(onFetchData);
    }

    public void getSpaSites(int memberId, OnFetchData onFetchData) {
        spaOperationsProtocol.getSpaSites(memberId, onFetchData);
    }

    public void getSpaSitesByModuleId(int moduleId, OnFetchData onFetchData) {
        spaOperationsProtocol.getSpaSitesByModuleId(moduleId, onFetchData);
    }

    public void getAllServices(int spaSiteId, OnFetchData onFetchData) {
        spaOperationsProtocol.getAllServices(spaSiteId, onFetchData);
    }

    /**
     * Calls getAllServicesBySearchCriteria; this method's own name is spelled Critera.
     */
    public void getAllServicesBySearchCritera(ProviderServiceSearchCriteria criteria,OnFetchData onFetchData){
        spaOperationsProtocol.getAllServicesBySearchCriteria(criteria,onFetchData);
    }

    public void getAllProviders(int spaSiteId, OnFetchData onFetchData) {
        spaOperationsProtocol.getAllProviders(spaSiteId, onFetchData);
    }

    public void getAllProvidersBySearchCritera(ProviderServiceSearchCriteria criteria,OnFetchData onFetchData){
        spaOperationsProtocol.getAllProvidersBySearchCriteria(criteria,onFetchData);
    }

    public void createSpaReservation(SpaReservationModelRequest spaReservationModelRequest, OnFetchData onFetchData) {
        spaOperationsProtocol.createSpaReservation(spaReservationModelRequest, onFetchData);
    }

    public void cancelSpaReservation(SpaReservationModelRequest spaReservationModelRequest, OnFetchData onFetchData) {
        spaOperationsProtocol.cancelSpaReservation(spaReservationModelRequest, onFetchData);
    }

    /**
     * Forwards to getSpaTypesBySiteId with memberId first and spaSiteId second, so swapping the
     * two ints would still compile but send the wrong ids.
     */
    public void getSpaTypeBySiteId(int memberId, int spaSiteId, OnFetchData onFetchData) {
        spaOperationsProtocol.getSpaTypesBySiteId(memberId, spaSiteId, onFetchData);
    }

    public void getSpaTypesByMemberId(int memberId, OnFetchData onFetchData) {
        spaOperationsProtocol.getSpaTypesByMember(memberId, onFetchData);
    }

    /**
     * Forwards to getTimeSlots; the criteria object is passed as given.
     */
    public void getSpaTimeSlots(SlotSearchCriteria slotSearchCriteria, OnFetchData onFetchData) {
        spaOperationsProtocol.getTimeSlots(slotSearchCriteria, onFetchData);
    }

    /**
     * The reservation id comes before the member id, and both are plain ints.
     */
    public void loadReservationById(int reservationId, int memberId, OnFetchData onFetchData) {
        spaOperationsProtocol.loadReservationById(reservationId, memberId, onFetchData);
    }


}
