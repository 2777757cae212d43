/*
 * Lists what the upcoming-events presenter can make the screen do: show or hide the events list,
 * search bar, date panel and pickers, load fetched events, properties, locations and event types
 * into the UI, and reset the screen after a failed or empty load. UpcomingEventsPImpl calls these
 * from its fetch callbacks. Locations and event types reach the screen two ways: as full lists
 * through the load methods, and as name arrays for the pickers through the show methods.
 */
package com.normevo.ccreakta.fragments.events.eventsextended;

import com.normevo.ccreakta.fragments.abstracts.BaseViewOperations;
import com.normevo.ccreakta.model.Location;
import com.normevo.ccreakta.model.event.EventType;
import com.normevo.ccreakta.model.event.UpComingEventsProperties;
import com.normevo.ccreakta.model.event.UpcomingEvent;

import java.util.ArrayList;
import java.util.Date;

public interface UpcomingEventsVOps extends BaseViewOperations {
    void showUpcomingEvents(ArrayList<UpcomingEvent> events);
    void hideUpComingEvents();
    void resetUpComingScreen();
    void loadEvents(ArrayList<UpcomingEvent> events);
    void initRecyclerView();
    void navigateToDetails(UpcomingEvent upcomingEvent);
    void showNameSearch();
    void resetSearchFilter();
    void showSearchBar();
    void hideSearchBar();
    void loadUpcomingEventsProperties(UpComingEventsProperties upComingEventsProperties);
    void showDatesSearchPanel();
    void showFromDates(Date date);
    void showToDates(Date date);
    void hideDatesPanel();
    void showEventLocations(String[] locationNames);
    void hideEventLocations();
    void loadEventLocations(ArrayList<Location> locations);
    void showPickerInfo(int viewId, String info, int pickerCategory);
    void hidePickers();
    void hideAllFrontViews();
    void showEventTypes(String[] categories);
    void hideEventTypes();
    void loadEventTypes(ArrayList<EventType> eventTypes);
}
