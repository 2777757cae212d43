/*
 * Settings for an upcoming-events query or display: lists of location ids and type ids, a day
 * count and an image toggle. The lists are stored and returned by reference and are null until
 * set.
 */
package com.normevo.ccreakta.model.event;

import java.util.ArrayList;

public class UpComingEventsProperties {
    private ArrayList<Integer> eventLocations;
    private ArrayList<Integer> eventTypes;
    /**
     * Plain int with no range check; zero or negative values are kept as given.
     */
    private int noOfDays;
    /**
     * Defaults to false. Because the getter uses the "is" form, bean tools see the property as
     * showUpcomingEventImages.
     */
    private boolean showUpcomingEventImages;

    public ArrayList<Integer> getEventLocations() {
        return this.eventLocations;
    }

    public ArrayList<Integer> getEventTypes() {
        return this.eventTypes;
    }

    public int getNoOfDays() {
        return this.noOfDays;
    }

    public boolean isShowUpcomingEventImages() {
        return this.showUpcomingEventImages;
    }

    public void setEventLocations(ArrayList<Integer> eventLocations) {
        this.eventLocations = eventLocations;
    }

    public void setEventTypes(ArrayList<Integer> eventTypes) {
        this.eventTypes = eventTypes;
    }

    public void setNoOfDays(int noOfDays) {
        this.noOfDays = noOfDays;
    }

    public void setShowUpcomingEventImages(boolean showUpcomingEventImages) {
        this.showUpcomingEventImages = showUpcomingEventImages;
    }

}
