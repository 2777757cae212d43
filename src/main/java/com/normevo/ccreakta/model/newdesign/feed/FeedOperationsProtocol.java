/*
 * Contract for feed operations used by FeedManager: each method starts an operation and reports
 * its outcome through the OnFetchData callback instead of returning a value.
 * FeedOperationsNorthsStarJson implements it.
 */
package com.normevo.ccreakta.model.newdesign.feed;

import com.normevo.ccreakta.callbacks.OnFetchData;

public interface  FeedOperationsProtocol {
    public void addFeed(FeedRequest feedRequest,OnFetchData onFetchData);
    public void addFeedPreferences(MemberFeedPreferenceRequest preferenceRequest,OnFetchData onFetchData);
    public void deleteFeed(int feedId,OnFetchData onFetchData);
    public void getAnnouncements(int memberId,OnFetchData onFetchData);
    public  void getFeed(int memberId,int feedId,OnFetchData onFetchData);
    public void getFeeds(FeedRequestCriteria requestCriteria,OnFetchData onFetchData);
    public void getPostTypes(OnFetchData onFetchData);


}
