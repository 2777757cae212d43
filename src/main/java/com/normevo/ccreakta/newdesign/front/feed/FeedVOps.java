/*
 * View contract for the feed screen: showing or clearing feeds and event banners, the post-type
 * filter, the empty view, refresh and add-post buttons, and navigation to a feed's detail screens
 * or to adding, editing and sharing.
 */
package com.normevo.ccreakta.newdesign.front.feed;

import com.normevo.ccreakta.fragments.abstracts.BaseViewOperations;
import com.normevo.ccreakta.model.event.EventChat;
import com.normevo.ccreakta.model.newdesign.feed.BannerEvent;
import com.normevo.ccreakta.model.newdesign.feed.Feed;
import com.normevo.ccreakta.model.newdesign.feed.PostType;

import java.util.ArrayList;
import java.util.List;

public interface FeedVOps extends BaseViewOperations {
    void clearFeeds();

    void showFeedFilter(List<PostType> postTypes);

    void hideFilterTypes();

    void hideEmptyView();

    void showFeeds(ArrayList<Feed> lstFilteredFeed);

    void showBannerEvents(ArrayList<BannerEvent> lstEventBanners);

    void navigateToDocument(Feed feed);

    void hideRefreshButton();

    void navigateToCampaign(Feed feed);

    void navigateToAnnouncement(Feed feed);

    void navigateToAddFeed(ArrayList<PostType> postTypes);

    void navigateToVideo(Feed feed);

    void navigateToStatement(Feed feed);

    void showRefreshButton();

    void navigateToEvents(int eventId);

    void navigateToEditFeed(Feed feed, ArrayList<PostType> postTypes);

    void loadFeedTypesInAdapter(List<PostType> postTypes);

    void navigateToShare(EventChat evenChat);

    /**
     * Rows can be refreshed by adapter position here or by the Feed object through the overload
     * below.
     */
    void notifyChangeAt(int position);

    void notifyDateStateChanged();

    void showImage(Feed feed);

    void showMemberImageView(String thumbPath);

    /**
     * Overload of notifyChangeAt(int) taking the Feed itself; notifyChangeAtWithRemove is a
     * separate member with the same Feed argument.
     */
    void notifyChangeAt(Feed currentFeed);
    void notifyChangeAtWithRemove(Feed currentFeed);

    void showEmptyView();

    void showAddFeedButton();

    void hideAddFeedButton();

    void showFilterButton();

    void clearBanners();
}
