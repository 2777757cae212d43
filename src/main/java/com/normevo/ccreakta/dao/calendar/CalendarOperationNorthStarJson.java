/*
 * Fetches calendar data over the shared network layer and converts each raw payload into typed
 * objects before the caller sees it. Every method follows the same pattern: wrap the caller's
 * callback in an OnFetchData that replaces the Response payload with the result of
 * NorthstarJSON.getJsonEncodedObjectGson for the expected class, then start the matching service
 * call from super.get and enqueue it with getCallBack on that wrapper.
 */
package com.normevo.ccreakta.dao.calendar;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Client;
import com.normevo.ccreakta.dao.NetworkOperations;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.model.calendar.CalendarProperties;
import com.normevo.ccreakta.utils.NorthstarJSON;

import java.util.ArrayList;

public class CalendarOperationNorthStarJson extends NetworkOperations implements CalendarOperations {

    public CalendarOperationNorthStarJson(Client client) {
        super(client);
    }


    @Override
    public void loadCalendarEventDatesWith(PublishableSearchCriteriaRequest publishableSearchCriteria, final OnFetchData callBack) {
        OnFetchData onFetchData = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // Converted with element class String and cast to a raw ArrayList, so the caller
                // gets an untyped list of date strings; the cast throws ClassCastException if the
                // helper returns any other type.
                response.setResponse((ArrayList) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), String
                        .class));
                callBack.receivedData(response);
            }
        };

        // callBack itself goes to super.get, while the converted result reaches it only through
        // the wrapper passed to getCallBack.
        super.get(callBack).loadCalendarEventsDates(publishableSearchCriteria).enqueue(super.getCallBack(onFetchData));
    }

    @Override
    public void loadCalendarEventTypes(int date, final OnFetchData callback) {
        OnFetchData onFetchData = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // Same list conversion with PublishableType as the element class, giving the event
                // types for the requested date.
                response.setResponse((ArrayList) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), PublishableType
                        .class));
                callback.receivedData(response);
            }
        };
        super.get(callback).getCalendarEventsType(date).enqueue(super.getCallBack(onFetchData));
    }

    @Override
    public void loadCalendarEventsWith(PublishableSearchCriteriaRequest publishableSearchCriteria, final OnFetchData callBack) {

        OnFetchData onFetchData = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // The payload here is one object, not a list: a CalendarPublishableWrapper holding
                // per-date events and paging detail.
                response.setResponse((CalendarPublishableWrapper) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), CalendarPublishableWrapper
                        .class));
                callBack.receivedData(response);
            }
        };

        super.get(callBack).loadCalendarEventsWith(publishableSearchCriteria).enqueue(super.getCallBack(onFetchData));

    }

    @Override
    public void loadCalendarProperties(final OnFetchData callBack) {

        OnFetchData onFetchData = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // Converted to a single CalendarProperties object, with no list step.
                response.setResponse((CalendarProperties) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), CalendarProperties
                        .class));
                callBack.receivedData(response);
            }
        };

        super.get(callBack).getCalendarProperties().enqueue(super.getCallBack(onFetchData));

    }
}
