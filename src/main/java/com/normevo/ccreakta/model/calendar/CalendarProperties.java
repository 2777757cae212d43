/*
 * Holds a single calendar flag, upcomingEventImages, which defaults to false until
 * setUpcomingEventImages changes it.
 */
package com.normevo.ccreakta.model.calendar;

public class CalendarProperties {

    private boolean upcomingEventImages;

    public boolean isUpcomingEventImages() {
        return upcomingEventImages;
    }

    public void setUpcomingEventImages(boolean upcomingEventImages) {
        this.upcomingEventImages = upcomingEventImages;
    }

}
