/*
 * Lists the operations the upcoming-events view can ask of its presenter: loading events, event
 * properties, locations and event types, opening and clearing search, passing picked dates, and
 * filtering by UpcomingEventCriteria. UpcomingEventsPImpl implements it and reports results
 * through UpcomingEventsVOps.
 */
package com.normevo.ccreakta.fragments.events.eventsextended;

import com.normevo.ccreakta.dao.events.UpcomingEventCriteria;
import com.normevo.ccreakta.fragments.abstracts.BasePresenterOperations;

import java.util.Date;

public interface UpcomingEventsPOps extends BasePresenterOperations {
    void getUpcomingEventsProperties();
    void getUpcomingEvents(int memberId);
    void showSearchBar();
    void manageSearch();
    void resetSearch();
    void resetFilter();
    void getToDates(Date date);
    void getFromDates(Date date);
    void getEventLocationsArray();
    void getEventLocations();
    void clearSearch();
    void filterEvents(UpcomingEventCriteria upcomingEventCriteria);
    void getEventTypesArray();
    void getEventTypes(int memberId);
}
