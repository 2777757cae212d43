/*
 * Result of a feed fetch: the list of Feed posts and the list of BannerEvent items, which getFeeds
 * in the operations class decodes together as one object.
 */
package com.normevo.ccreakta.model.newdesign.feed;

import java.util.ArrayList;

public class FeedData {
    private ArrayList<Feed> feeds;
    private ArrayList<BannerEvent>bannerEvents;

    public ArrayList<BannerEvent> getBannerEvents() {
        return bannerEvents;
    }

    public ArrayList<Feed> getFeeds() {
        return feeds;
    }

    public void setBannerEvents(ArrayList<BannerEvent> bannerEvents) {
        this.bannerEvents = bannerEvents;
    }

    public void setFeeds(ArrayList<Feed> feeds) {
        this.feeds = feeds;
    }
}
