/*
 * Entry point for dining calls: the constructor takes the dining implementation from Operations
 * once, and every public method forwards its arguments and callback to it unchanged. None of the
 * methods returns a value; results reach the caller only through the OnFetchData passed in.
 */
package com.normevo.ccreakta.dao.dining;

import android.content.Context;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.dao.Operations;
import com.normevo.ccreakta.dao.dining.model.DiningReservation;
import com.normevo.ccreakta.dao.dining.model.DiningReservationRequest;
import com.normevo.ccreakta.dao.dining.model.UnreservedDiningSlotSearchCriteria;

public class DiningManager {
    DiningOperations currentOperatorForDiningOperations;
    Context context;

    public DiningManager(Context context) {
        this.context = context;
        // Taken once at construction; this manager keeps using that instance even if Operations
        // later returns a different one.
        this.currentOperatorForDiningOperations = Operations.getDiningOperations();
    }

    public void loadDiningLocations(OnFetchData onFetchData) {
        this.currentOperatorForDiningOperations.loadDiningLocations(onFetchData);
    }

    /**
     * The public name differs from the call it makes: this goes to loadDiningSlot on the
     * operations object with the same criteria.
     */
    public void loadUnreservedDiningSlot(UnreservedDiningSlotSearchCriteria criteria,OnFetchData onFetchData) {
        this.currentOperatorForDiningOperations.loadDiningSlot(criteria, onFetchData);
    }

    public void getDiningProperties(OnFetchData onFetchData) {
        currentOperatorForDiningOperations.getDiningProperties(onFetchData);
    }

    public void getSitesByModuleId(int moduleId, OnFetchData onFetchData) {
        currentOperatorForDiningOperations.getSitesByModuleId(moduleId, onFetchData);
    }

    public void getDiningLocationsBySiteId(int siteId, OnFetchData onFetchData) {
        currentOperatorForDiningOperations.getDiningLocationsBySiteId(siteId, onFetchData);
    }

    public void getBlockedDates(int siteId, int moduleId, OnFetchData onFetchData) {
        currentOperatorForDiningOperations.getBlockedDates(siteId, moduleId, onFetchData);
    }

    public void reserveDiningLocations(DiningReservation dining, OnFetchData onFetchData) {
        currentOperatorForDiningOperations.reserveDiningLocations(dining, onFetchData);
    }

    public void cancelDiningReservation(DiningReservationRequest diningreservation, OnFetchData onFetchData) {
        currentOperatorForDiningOperations.cancelDiningReservation(diningreservation, onFetchData);
    }
    /**
     * Both ids are passed as int here; the network implementation turns them into strings before
     * building the request.
     */
    public void getDiningReservation(int reservationId, int adultId, OnFetchData onFetchData) {
        currentOperatorForDiningOperations.getDiningReservation(reservationId, adultId, onFetchData);
    }

}
