/*
 * Combines the home view tiles, held as side menu items, with an EventsWrapperExtended of banner
 * events so both travel in one object.
 */
package com.normevo.ccreakta.model;

import com.normevo.ccreakta.dao.sidemenuitem.SideMenuItem;

import java.util.ArrayList;

public class HomeWrapper {

    private ArrayList<SideMenuItem> homeViewTiles;
    /**
     * Null until set; the lists nested inside it may also be null.
     */
    private EventsWrapperExtended bannerEvents;

    public EventsWrapperExtended getBannerEvents() {
        return bannerEvents;
    }

    public ArrayList<SideMenuItem> getHomeViewTiles() {
        return homeViewTiles;
    }

    public void setBannerEvents(EventsWrapperExtended bannerEvents) {
        this.bannerEvents = bannerEvents;
    }

    public void setHomeViewTiles(ArrayList<SideMenuItem> homeViewTiles) {
        this.homeViewTiles = homeViewTiles;
    }
}
