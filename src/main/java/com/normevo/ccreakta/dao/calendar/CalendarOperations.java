/*
 * Contract for the calendar queries CalendarManager forwards: event dates and events by search
 * criteria, event types by date, and calendar properties, each answering through an OnFetchData
 * callback.
 */
package com.normevo.ccreakta.dao.calendar;

import com.normevo.ccreakta.callbacks.OnFetchData;

public interface CalendarOperations {

    void loadCalendarEventDatesWith(PublishableSearchCriteriaRequest publishableSearchCriteria, OnFetchData onFetchData);

    void loadCalendarEventTypes(int date, OnFetchData onFetchData);

    void loadCalendarEventsWith(PublishableSearchCriteriaRequest publishableSearchCriteria, OnFetchData onFetchData);

    void loadCalendarProperties(OnFetchData onFetchData);
}
