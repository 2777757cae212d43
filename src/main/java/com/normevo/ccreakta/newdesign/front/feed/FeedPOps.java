/*
 * Presenter contract for the feed screen: loading feeds, keyword search over feeds and events with
 * a delayed variant and reset, filtering, sharing, liking, hiding, expanding, adding or editing
 * posts, and navigation by feed type, plus onDestroy for teardown.
 */
package com.normevo.ccreakta.newdesign.front.feed;

import com.normevo.ccreakta.fragments.abstracts.BasePresenterOperations;
import com.normevo.ccreakta.model.event.EventChat;
import com.normevo.ccreakta.model.newdesign.feed.Feed;

import java.util.ArrayList;

public interface FeedPOps extends BasePresenterOperations {
    void getFeed(Feed feed);

    void searchFeedsAndEvents(String keyword, ArrayList<Feed> feeds);

    void handleShareCount(EventChat eventChat);

    void manageFilter();

    void resetSearching();

    void clearSearch();

    void delayedSearch(String s);

    void manageShare(Feed feed);

    void mangeHideUnHide(Feed feed);

    void mangeSeeMore(Feed feed);

    void mangeLikeUnlike(Feed feed);

    void manageNavigation(Object feedType);

    void onDestroy();

    void manageNewPost();

    void addOrEditFeed(Object object);


    void getFeeds();
}
