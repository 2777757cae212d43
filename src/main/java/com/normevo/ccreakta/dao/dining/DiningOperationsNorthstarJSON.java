/*
 * Dining calls sent over the network through the NetworkOperations base. Each method builds a
 * wrapper OnFetchData that decodes the raw payload with NorthstarJSON, stores the decoded value
 * back into the same Response with setResponse, and then hands that Response to the caller's
 * callback. The caller's callback is passed to super.get(...), the wrapper to
 * super.getCallBack(...), and the built call is handed to enqueue, so results arrive through the
 * callback rather than as a return value. Reservation booking alone tries two decodings of its
 * payload.
 */
package com.normevo.ccreakta.dao.dining;

import android.content.Context;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Client;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.NetworkOperations;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.dining.model.DiningLocation;
import com.normevo.ccreakta.dao.dining.model.DiningProperties;
import com.normevo.ccreakta.dao.dining.model.DiningReservation;
import com.normevo.ccreakta.dao.dining.model.DiningReservationRequest;
import com.normevo.ccreakta.dao.dining.model.DiningSlot;
import com.normevo.ccreakta.dao.dining.model.UnreservedDiningSlotSearchCriteria;
import com.normevo.ccreakta.dao.spa.Site;
import com.normevo.ccreakta.dialogs.LoadingDialog;
import com.normevo.ccreakta.model.concierge.ConciergeReservation;
import com.normevo.ccreakta.utils.NorthstarJSON;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

public class DiningOperationsNorthstarJSON extends NetworkOperations implements DiningOperations {

    Context context;
    private LoadingDialog loadingDialog;

    public DiningOperationsNorthstarJSON(Client client) {
        super(client);
    }

    @Override
    public void loadDiningLocations(final OnFetchData onFetchData) {
        OnFetchData onFetchDataNew = new OnFetchData() {
            @Override
            public void receivedData(final Response response) {
                // Locations use a dedicated NorthstarJSON helper instead of the class-based decode
                // used by the other methods.
                response.setResponse(NorthstarJSON.getDiningLocation(response.getResponse()));
                onFetchData.receivedData(response);
            }
        };
        super.get(onFetchData).loadDiningLocations().enqueue(super.getCallBack(onFetchDataNew));

    }

    @Override
    public void loadDiningSlot(UnreservedDiningSlotSearchCriteria criteria,final OnFetchData onFetchData) {
        OnFetchData onFetchDataNew = new OnFetchData() {
            @Override
            public void receivedData(final Response response) {
                // Decoded with only the element class and cast to ArrayList, so the helper must
                // return a list here; anything else throws ClassCastException before onFetchData
                // runs.
                ArrayList<DiningSlot> slots = (ArrayList<DiningSlot>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), DiningSlot.class);
                response.setResponse(slots);
                onFetchData.receivedData(response);
            }
        };
        super.get(onFetchData).loadUnReservedSlots(criteria).enqueue(super.getCallBack(onFetchDataNew));
    }

    @Override
    public void getDiningProperties(final OnFetchData onFetchData) {
        OnFetchData onFetchDataNew = new OnFetchData() {
            @Override
            public void receivedData(final Response response) {
                // Here the payload is cast to a single DiningProperties object, not a list.
                DiningProperties diningProperties = (DiningProperties) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), DiningProperties.class);
                response.setResponse(diningProperties);
                onFetchData.receivedData(response);
            }
        };
        super.get(onFetchData).getDiningProperties().enqueue(super.getCallBack(onFetchDataNew));
    }

    @Override
    public void getSitesByModuleId(final int moduleId, final OnFetchData onFetchData) {
        OnFetchData onFetchDataNew = new OnFetchData() {
            @Override
            public void receivedData(final Response response) {
                ArrayList<Site> sites = (ArrayList<Site>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Site.class);
                response.setResponse(sites);
                onFetchData.receivedData(response);
            }
        };
        super.get(onFetchData).getSitesByModuleId().enqueue(super.getCallBack(onFetchDataNew));
    }

    @Override
    public void getDiningLocationsBySiteId(final int siteId, final OnFetchData onFetchData) {
        OnFetchData onFetchDataNew = new OnFetchData() {
            @Override
            public void receivedData(final Response response) {
                ArrayList<DiningLocation> diningLocations = (ArrayList<DiningLocation>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), DiningLocation.class);
                response.setResponse(diningLocations);
                onFetchData.receivedData(response);
            }
        };
        // siteId is sent as its decimal string, so site 42 becomes "42" in the request.
        super.get(onFetchData).getDiningLocationsBySiteId(Integer.toString(siteId)).enqueue(super.getCallBack(onFetchDataNew));
    }

    @Override
    public void getBlockedDates(final int siteId, final int moduleId, final OnFetchData onFetchData) {
        OnFetchData onFetchDataNew = new OnFetchData() {
            @Override
            public void receivedData(final Response response) {
                // Blocked dates come back as a list of strings; they are not parsed into date
                // objects here.
                ArrayList<String> blockDates = (ArrayList<String>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), String.class);
                response.setResponse(blockDates);
                onFetchData.receivedData(response);
            }
        };
        // Unlike the other id-based calls, siteId and moduleId are passed as int without string
        // conversion.
        super.get(onFetchData).getBlockedDates(siteId, moduleId).enqueue(super.getCallBack(onFetchDataNew));
    }


    @Override
    public void reserveDiningLocations(DiningReservation dining, final OnFetchData onFetchData) {
        OnFetchData onFetchDataNew = new OnFetchData() {
            @Override
            public void receivedData(final Response response) {
                // Kept in a local so the fallback decode in the catch works on the same raw
                // payload the first attempt used.
                Object payload = response.getResponse();
                try {
                    // The first attempt treats the body as a full reservation object; on success
                    // the caller receives a ConciergeReservation rather than a DiningReservation.
                    ConciergeReservation diningResponse = (ConciergeReservation) NorthstarJSON.getJsonEncodedObjectGson(payload, ConciergeReservation.class);
                    response.setResponse(diningResponse);
                } catch (Exception exception) {
                    Utilities.log(Constants.KEY_PACKAGE, exception.getMessage());
                    // Fall back to a plain reservation id when the payload is not a reservation object
                    int reservationID = (int) NorthstarJSON.getJsonEncodedObjectGson(payload, Integer.class);
                    response.setResponse(reservationID);
                }
                // Reached after either branch, so the caller gets either a ConciergeReservation or
                // an Integer in the response and must check which.
                onFetchData.receivedData(response);
            }
        };
        super.get(onFetchData).reserveDining(dining).enqueue(super.getCallBack(onFetchDataNew));
    }

    @Override
    public void cancelDiningReservation(final DiningReservationRequest diningreservation, final OnFetchData onFetchData) {
        OnFetchData onFetchDataNew = new OnFetchData() {
            @Override
            public void receivedData(final Response response) {
                // Cancelling decodes the reply as a DiningReservation, the same type
                // getDiningReservation returns.
                DiningReservation diningReservation = (DiningReservation) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), DiningReservation.class);
                response.setResponse(diningReservation);
                onFetchData.receivedData(response);
            }
        };
        super.get(onFetchData).cancelDiningReservations(diningreservation).enqueue(super.getCallBack(onFetchDataNew));

    }

    @Override
    public void getDiningReservation(final int reservationId, final int adultId, final OnFetchData onFetchData) {
        OnFetchData onFetchDataNew = new OnFetchData() {
            @Override
            public void receivedData(final Response response) {
                DiningReservation diningReservation = (DiningReservation) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), DiningReservation.class);
                response.setResponse(diningReservation);
                onFetchData.receivedData(response);
            }
        };
        // Both ids become decimal strings; reservation 1005 for adult 7 is requested as "1005" and
        // "7".
        super.get(onFetchData).getDiningReservation(Integer.toString(reservationId), Integer.toString(adultId)).enqueue(super.getCallBack(onFetchDataNew));
    }

}
