/*
 * Adapts the spa endpoints of the shared network layer to typed results. Each method builds a
 * request from its arguments and sends it through the inherited client. When the payload arrives,
 * it is decoded with NorthstarJSON into a spa model, and the same Response object is handed to the
 * caller's callback. Every method follows one pattern: wrap the caller's OnFetchData in an
 * anonymous listener that rewrites response.getResponse() in place, pass that wrapper through
 * getCallBack, and enqueue the call.
 */
package com.normevo.ccreakta.dao.spa;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Client;
import com.normevo.ccreakta.dao.NetworkOperations;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.utils.NorthstarJSON;

import java.util.ArrayList;

/**
 * Adds no fields of its own; any state lives in the inherited NetworkOperations built from the
 * Client.
 */
public class SpaOperationsNorthStarJson extends NetworkOperations implements SpaOperationsProtocol {


    /**
     * The Client goes only to the base class; this class never reads it again.
     */
    public SpaOperationsNorthStarJson(Client client) {
        super(client);
    }

    @Override
    public void cancelSpaReservation(SpaReservationModelRequest spaReservationModelRequest, final OnFetchData callBack) {
        // The wrapper converts the payload before forwarding, so callBack sees the decoded value
        // in place of the raw one.
        OnFetchData onFetchData = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // The decoded value is cast to Boolean and unboxed, so a null decode result throws
                // NullPointerException here before callBack runs; setResponse then receives the
                // boxed true or false.
                response.setResponse(((Boolean) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), boolean.class)).booleanValue());
                callBack.receivedData(response);
            }
        };
        // get() is given the caller's callBack itself, while the decoding wrapper reaches enqueue
        // only through getCallBack, so decoding happens only on the path that invokes the wrapper.
        super.get(callBack).cancelSpaReservation(spaReservationModelRequest).enqueue(super.getCallBack(onFetchData));
    }

    @Override
    public void createSpaReservation(SpaReservationModelRequest spaReservationModelRequest, final OnFetchData callBack) {
        OnFetchData onFetchData = new OnFetchData() {
            @Override
            public void receivedData(Response response) {

                // The reply to a save is decoded as a ReservationResponse, not a SpaReservation;
                // the cast throws ClassCastException if the decoder returns any other type.
                response.setResponse((ReservationResponse) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), ReservationResponse.class));
                callBack.receivedData(response);
            }
        };
        // Sends saveSpaReservation with the whole model request, header included, although the
        // interface names this operation create.
        super.get(callBack).saveSpaReservation(spaReservationModelRequest).enqueue(super.getCallBack(onFetchData));
    }

    @Override
    public void getAllProviders(int locationID, final OnFetchData callBack) {
        OnFetchData onFetchData = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // The result is cast to a raw ArrayList, so callers get the Provider elements
                // typed only as Object and must cast each one themselves.
                response.setResponse((ArrayList) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Provider.class));
                callBack.receivedData(response);
            }
        };
        // The numeric id is sent as its decimal text, e.g. locationID 42 becomes "42" and -7
        // becomes "-7"; no range check happens here.
        super.get(callBack).getProviders(Integer.toString(locationID)).enqueue(super.getCallBack(onFetchData));
    }

    @Override
    public void getAllProvidersBySearchCriteria(ProviderServiceSearchCriteria providerServiceSearchCriteria, final OnFetchData callBack) {
        OnFetchData onFetchData = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((ArrayList) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Provider.class));
                callBack.receivedData(response);
            }
        };

        // Decoding matches getAllProviders; only the request differs, carrying the criteria object
        // in place of a location id string.
        super.get(callBack).getProviders(providerServiceSearchCriteria).enqueue(super.getCallBack(onFetchData));
    }

    @Override
    public void getAllServices(int locationID, final OnFetchData callBack) {
        OnFetchData onFetchData = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // Items are decoded as Service, the same element type the search-criteria
                // variant returns.
                response.setResponse((ArrayList) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Service.class));
                callBack.receivedData(response);
            }
        };
        // Uses the getServices overload that takes a string, while getAllServicesBySearchCriteria
        // uses the one taking a ProviderServiceSearchCriteria.
        super.get(callBack).getServices(Integer.toString(locationID)).enqueue(super.getCallBack(onFetchData));
    }

    @Override
    public void getAllServicesBySearchCriteria(ProviderServiceSearchCriteria providerServiceSearchCriteria, final OnFetchData callBack) {
        OnFetchData onFetchData = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((ArrayList) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Service.class));
                callBack.receivedData(response);
            }
        };
        super.get(callBack).getServices(providerServiceSearchCriteria).enqueue(super.getCallBack(onFetchData));
    }


    @Override
    public void getAllSpaSites(final OnFetchData callBack) {
        OnFetchData onFetchData = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // Sites come back as a raw ArrayList of Site, the same shape that getSpaSites and
                // getSpaSitesByModuleId deliver.
                response.setResponse((ArrayList) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Site.class));

                callBack.receivedData(response);
            }
        };
        super.get(callBack).getAllSpaSites().enqueue(super.getCallBack(onFetchData));
    }

    @Override
    public void getSpaProperties(final OnFetchData callBack) {

        OnFetchData onFetchData = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // Yields a single SpaProperties object, not a list; whether an absent timeInterval
                // keeps its default of 10 depends on how the decoder constructs the object.
                response.setResponse((SpaProperties) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), SpaProperties.class));
                callBack.receivedData(response);
            }
        };
        super.get(callBack).getSpaProperty().enqueue(super.getCallBack(onFetchData));
    }


    @Override
    public void getSpaSites(int customerNo, final OnFetchData callBack) {
        OnFetchData onFetchData = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((ArrayList) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Site.class));
                callBack.receivedData(response);
            }
        };
        super.get(callBack).getSpaSites().enqueue(super.getCallBack(onFetchData));
    }

    @Override
    public void getSpaSitesByModuleId(int moduleId, final OnFetchData callBack) {
        OnFetchData onFetchData = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((ArrayList) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Site.class));
                callBack.receivedData(response);
            }
        };
        // moduleId travels as decimal text, like the ids in the other lookups.
        super.get(callBack).getSpaSitesByModuleId(Integer.toString(moduleId)).enqueue(super.getCallBack(onFetchData));
    }

    @Override
    public void getSpaTypesByMember(int customerNo, final OnFetchData callBack) {

        OnFetchData onFetchData = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((ArrayList) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), SpaType.class));
                callBack.receivedData(response);
            }
        };

        // The member number is the only argument sent here; getSpaTypesBySiteId sends it together
        // with a location id.
        super.get(callBack).getSpaTyperByMemberId(Integer.toString(customerNo)).enqueue(super.getCallBack(onFetchData));
    }

    @Override
    public void getSpaTypesBySiteId(int customerNo, int locationId, final OnFetchData callBack) {
        OnFetchData onFetchData = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((ArrayList) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), SpaType.class));
                callBack.receivedData(response);
            }
        };

        // Argument order matters: customerNo goes first, then locationId, both as decimal strings,
        // e.g. (15, 3) sends "15" then "3".
        super.get(callBack).getSpaTypesBySiteId(Integer.toString(customerNo), Integer.toString(locationId)).enqueue(super.getCallBack(onFetchData));
    }

    @Override
    public void getTimeSlots(SlotSearchCriteria slotSearchCriteria, final OnFetchData callBack) {
        OnFetchData onFetchData = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // Each slot is decoded as SpaTimeSlot; no sorting or filtering of the list happens
                // in this code.
                response.setResponse((ArrayList) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), SpaTimeSlot.class));
                callBack.receivedData(response);
            }

        };
        super.get(callBack).getTimeSlots(slotSearchCriteria).enqueue(super.getCallBack(onFetchData));
    }


    @Override
    public void loadReservationById(int memberId, int reservationId, final OnFetchData callBack) {
        OnFetchData onFetchData = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                response.setResponse((SpaReservation) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), SpaReservation.class));
                callBack.receivedData(response);
            }
        };
        // The request carries only reservationId, as decimal text; the decoded SpaReservation
        // replaces the payload.
        super.get(callBack).getSpaReservationById(Integer.toString(reservationId)).enqueue(super.getCallBack(onFetchData));
    }

}
