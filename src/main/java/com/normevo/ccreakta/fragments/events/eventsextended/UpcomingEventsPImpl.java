/*
 * Drives the upcoming-events screen: it starts each request to the event or location manager, and
 * that request's OnFetchData callback decides what the view shows. Most requests show loaders
 * first; their callback hides them, then either loads the results into the view or resets or hides
 * that part of the screen. Results are cached in fields: events, filtered events, event
 * properties, locations, event types, and the member id of the last event load. getEventTypesArray
 * and getEventLocationsArray read only those caches, so getEventTypes and getEventLocations must
 * have delivered data first; otherwise the pickers are hidden.
 */
package com.normevo.ccreakta.fragments.events.eventsextended;

import android.content.Context;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.events.EventManagerExtended;
import com.normevo.ccreakta.dao.events.UpcomingEventCriteria;
import com.normevo.ccreakta.dao.locations.LocationsManager;
import com.normevo.ccreakta.model.Location;
import com.normevo.ccreakta.model.event.EventType;
import com.normevo.ccreakta.model.event.UpComingEventsProperties;
import com.normevo.ccreakta.model.event.UpcomingEvent;
import com.normevo.ccreakta.utils.BasePreferenceHelper;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UpcomingEventsPImpl implements UpcomingEventsPOps {

    private final UpcomingEventsVOps vOps;
    private final EventManagerExtended eventManager;
    private final LocationsManager locationManager;
    private final BasePreferenceHelper preferenceHelper;
    private final Context context;

    /**
     * Holds the last unfiltered load; filterEvents writes to filteredEvents instead, so a search
     * never replaces this list.
     */
    private ArrayList<UpcomingEvent> events;
    private ArrayList<UpcomingEvent> filteredEvents;
    /**
     * Once set, getUpcomingEventsProperties reuses this value instead of requesting it again.
     */
    private UpComingEventsProperties upComingEventsProperties;
    private ArrayList<Location> locations;
    private ArrayList<EventType> eventTypes;
    /**
     * The member id of the last getUpcomingEvents call, reused by resetFilter; it is 0 until that
     * first call.
     */
    private int memberId;

    public UpcomingEventsPImpl(Context context, UpcomingEventsVOps vOps, EventManagerExtended eventManager, LocationsManager locationManager, BasePreferenceHelper preferenceHelper) {
        this.context = context;
        this.vOps = vOps;
        this.eventManager = eventManager;
        this.preferenceHelper = preferenceHelper;
        this.locationManager = locationManager;
    }

    @Override
    public void resetFilter() {
        // Clearing the filter reloads the full list from the manager rather than restoring it from
        // memory.
        try
        {
            getUpcomingEvents(memberId);
        }catch (Exception ex){
            // Failures here are only logged; the view is not told.
            Utilities.log(ex);
        }
    }

    @Override
    public void getUpcomingEventsProperties() {
        try
        {
            if (upComingEventsProperties==null){
                vOps.showLoaders();
                eventManager.getUpComingEventsProperties(new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        vOps.hideLoaders();
                        // Success needs a valid response with a body; the properties are then
                        // cached, saved to preferences and shown. If preferenceHelper is null,
                        // nothing is stored or shown, although the loaders are already hidden.
                        if (response.isValid() && response.getResponse() != null) {
                            if (preferenceHelper != null) {
                                setUpComingEventsProperties((UpComingEventsProperties) response.getResponse());
                                preferenceHelper.putUpComingEventsProperties(getUpComingEventsProperties());
                                vOps.loadUpcomingEventsProperties(getUpComingEventsProperties());
                            }
                        } else {
                            // An error message appears only when the failed response still has a
                            // body; in both cases the events list and search bar are hidden.
                            if (response.getResponse() != null) {
                                vOps.showMessage(context.getString(R.string.str_some_thing_wrong));
                            }
                            resetUpcomingEvents();
                        }
                    }
                });
            }else
            {
                vOps.loadUpcomingEventsProperties(getUpComingEventsProperties());
            }

        }catch (Exception ex){
            Utilities.log(ex);
            vOps.showMessage(context.getString(R.string.str_some_thing_wrong));
            resetUpcomingEvents();
        }
    }
    private void resetUpcomingEvents() {
        try
        {
            vOps.hideUpComingEvents();
            vOps.hideSearchBar();
        }catch (Exception ex){
            Utilities.log(ex);
        }
    }

    @Override
    public void getUpcomingEvents(int memberId) {
        try
        {
            // Recorded before the request, so resetFilter can repeat the same load.
            this.memberId=memberId;
            vOps.showLoaders();
            eventManager.loadUpcommingEvents(memberId, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    vOps.hideLoaders();
                    // Results are shown only for a valid List body that holds at least one event.
                    // A valid but empty list falls through to resetUpComingScreen with no message;
                    // an invalid response or a non-List body shows an error first, but only if a
                    // body exists.
                    if (response.isValid() && response.getResponse() != null && response.getResponse() instanceof List) {
                        setEvents((ArrayList<UpcomingEvent>) response.getResponse());
                        if (getEvents() != null && !getEvents().isEmpty()) {
                            vOps.loadEvents(getEvents());
                            vOps.showUpcomingEvents(getEvents());
                            // This return is what keeps a successful load from reaching the reset
                            // below.
                            return;
                        }

                    } else if (response.getResponse() != null) {
                        vOps.showMessage(context.getString(R.string.str_some_thing_wrong));
                    }

                    vOps.resetUpComingScreen();
                }
            });

        }catch (Exception ex){
            Utilities.log(ex);
            vOps.showMessage(context.getString(R.string.str_some_thing_wrong));
            vOps.resetUpComingScreen();
        }
    }

    @Override
    public void showSearchBar() {
        try
        {
            vOps.showSearchBar();
            // Opening the search bar also shows the name search.
            vOps.showNameSearch();
        }catch (Exception ex){
            Utilities.log(ex);
        }
    }

    @Override
    public void resetSearch(){
        try
        {
            vOps.resetSearchFilter();
        }catch (Exception ex){
            Utilities.log(ex);
        }
    }

    @Override
    public void getEventTypesArray() {
        try
        {
            // Any open picker is closed before the event-type picker is shown or hidden.
            vOps.hidePickers();
            // Labels follow the cached list's order, so picker index i matches
            // getEventTypes().get(i); three cached types give a three-entry array. A null or empty
            // cache hides the picker instead.
            if (getEventTypes()!=null && !getEventTypes().isEmpty()){
                String[] stages=new String[getEventTypes().size()];
                for (int i=0;i<getEventTypes().size();i++){

                    stages[i]=getEventTypes().get(i).getEventTypeName();
                }

                vOps.showEventTypes(stages);
            }else
            {
                vOps.hideEventTypes();
            }
        }catch (Exception ex){
            Utilities.log(ex);
            vOps.showMessage(context.getString(R.string.txt_event_types_not_found));
            vOps.hideEventTypes();
        }
    }

    @Override
    public void getEventTypes(int memberId) {
        try
        {
            vOps.showLoaders();
            eventManager.loadEventTypes(memberId, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    // Loaders are hidden before the outcome is checked, so they close on both
                    // success and failure.
                    vOps.hideLoaders();
                    if (response.isValid() && response.getResponse() != null && response.getResponse() instanceof List)
                    {
                        // Replaces the cache that getEventTypesArray reads.
                        setEventTypes((ArrayList<EventType>) response.getResponse());
                        vOps.loadEventTypes(getEventTypes());
                    }else
                    {
                        vOps.hideEventTypes();
                    }
                }
            });
        }catch (Exception ex){
            Utilities.log(ex);
            vOps.showMessage(context.getString(R.string.str_some_thing_wrong));
            vOps.hideEventTypes();
        }
    }

    @Override
    public void getToDates(Date date) {
        try
        {
            vOps.showToDates(date);
        }catch (Exception ex){
            Utilities.log(ex);
        }
    }

    @Override
    public void getFromDates(Date date) {
        try
        {
            vOps.showFromDates(date);
        }catch (Exception ex){
            Utilities.log(ex);
        }
    }

    @Override
    public void getEventLocationsArray() {
        try
        {
            vOps.hidePickers();
            // Same pattern as for event types: location names in cache order, or the location
            // picker hidden when nothing is cached.
            if (getLocations()!=null && !getLocations().isEmpty()){
                String[] stages=new String[getLocations().size()];
                for (int i=0;i<getLocations().size();i++){

                    stages[i]=getLocations().get(i).getLocationName();
                }

                vOps.showEventLocations(stages);
            }else
            {
                vOps.hideEventLocations();
            }
        }catch (Exception ex){
            Utilities.log(ex);
            vOps.showMessage(context.getString(R.string.txt_locations_not_found));
            vOps.hideEventLocations();
        }
    }

    @Override
    public void getEventLocations() {
        try
        {
            // Unlike the other fetches, this one neither shows nor hides loaders.
            locationManager.loadEventLocations(new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    if (response.isValid() && response.getResponse() != null && response.getResponse() instanceof List)
                    {
                        setLocations((ArrayList<Location>) response.getResponse());
                        vOps.loadEventLocations(getLocations());
                    }else
                    {
                        vOps.hideEventLocations();
                    }
                }
            });
        }catch (Exception ex){
            Utilities.log(ex);
            vOps.showMessage(context.getString(R.string.str_some_thing_wrong));
            vOps.hideEventLocations();
        }
    }

    @Override
    public void clearSearch() {
        try {
            // Unlike resetSearch, this also hides the search bar after resetting the filter.
            vOps.resetSearchFilter();
            vOps.hideSearchBar();
        }catch (Exception ex){
            Utilities.log(ex);
        }
    }

    @Override
    public void manageSearch() {

    }

    @Override
    public void filterEvents(UpcomingEventCriteria upcomingEventCriteria) {
        try {
            // The search bar is hidden before the request, whatever the outcome.
            vOps.hideSearchBar();
            vOps.showLoaders();
            eventManager.getUpComingEventsByFilter(upcomingEventCriteria, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    vOps.hideLoaders();
                    if (response.isValid() && response.getResponse() != null) {
                        // Matches are stored in filteredEvents, which leaves events holding the
                        // unfiltered list.
                        ArrayList<UpcomingEvent> upcomingEvents=(ArrayList<UpcomingEvent>) response.getResponse();
                        // An empty result resets the screen with no message; an invalid response
                        // shows a message only when it has a body.
                        if (upcomingEvents!=null && !upcomingEvents.isEmpty()){
                            setFilteredEvents(upcomingEvents);
                            if (getFilteredEvents()!=null && !getFilteredEvents().isEmpty()){
                                vOps.loadEvents(getFilteredEvents());
                                vOps.showUpcomingEvents(getFilteredEvents());
                                return;
                            }
                        }

                    } else if (response.getResponse() != null) {
                        vOps.showMessage(context.getString(R.string.str_some_thing_wrong));
                    }
                    vOps.resetUpComingScreen();
                }
            });
        }catch (Exception ex){
            Utilities.log(ex);
            vOps.showMessage(context.getString(R.string.str_some_thing_wrong));
            vOps.resetUpComingScreen();
        }
    }

    public ArrayList<Location> getLocations() {
        return locations;
    }

    public void setLocations(ArrayList<Location> locations) {
        this.locations = locations;
    }

    public ArrayList<UpcomingEvent> getFilteredEvents() {
        return filteredEvents;
    }

    public void setFilteredEvents(ArrayList<UpcomingEvent> filteredEvents) {
        this.filteredEvents = filteredEvents;
    }

    public LocationsManager getLocationManager() {
        return locationManager;
    }

    public ArrayList<EventType> getEventTypes() {
        return eventTypes;
    }

    public void setEventTypes(ArrayList<EventType> eventTypes) {
        this.eventTypes = eventTypes;
    }

    public ArrayList<UpcomingEvent> getEvents() {
        return events;
    }

    public void setEvents(ArrayList<UpcomingEvent> events) {
        this.events = events;
    }

    public UpComingEventsProperties getUpComingEventsProperties() {
        return upComingEventsProperties;
    }

    public void setUpComingEventsProperties(UpComingEventsProperties upComingEventsProperties) {
        this.upComingEventsProperties = upComingEventsProperties;
    }

}
