/*
 * Front for calendar data: each method forwards its arguments unchanged to the CalendarOperations
 * implementation taken from Operations.getCalendarOperations at construction, and results come
 * back through the OnFetchData callback.
 */
package com.normevo.ccreakta.dao.calendar;

import android.content.Context;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.dao.Operations;

public class CalendarManager {

    private final Context context;
    private CalendarOperations calendarOperations;

    public CalendarManager(Context context) {
        this.context = context;
        this.calendarOperations = Operations.getCalendarOperations();
    }


    /**
     * In the JSON implementation the callback receives a list of date strings for events matching
     * the criteria.
     */
    public void loadCalendarEventDatesWith(PublishableSearchCriteriaRequest publishableSearchCriteria, OnFetchData onFetchData) {
        calendarOperations.loadCalendarEventDatesWith(publishableSearchCriteria, onFetchData);
    }

    /**
     * Passes the int date through as is; the JSON implementation answers with a list of
     * PublishableType.
     */
    public void loadCalendarEventTypes(int date, OnFetchData onFetchData) {
        calendarOperations.loadCalendarEventTypes(date, onFetchData);
    }

    /**
     * The JSON implementation answers with a CalendarPublishableWrapper of per-date events and
     * paging detail.
     */
    public void loadCalendarEventsWith(PublishableSearchCriteriaRequest publishableSearchCriteria, OnFetchData onFetchData) {
        calendarOperations.loadCalendarEventsWith(publishableSearchCriteria, onFetchData);
    }


    /**
     * The JSON implementation answers with a single CalendarProperties object.
     */
    public void loadCalendarProperties(OnFetchData onFetchData) {
        calendarOperations.loadCalendarProperties(onFetchData);
    }
}
