/*
 * Thin facade that the rest of the app calls for feed work. Each method hands its arguments
 * straight to the FeedOperationsProtocol implementation returned by Operations.getFeedOperations,
 * and the results come back through the given OnFetchData callback.
 */
package com.normevo.ccreakta.model.newdesign.feed;

import android.content.Context;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.dao.Operations;

public class FeedManager {
    private final Context context;
    FeedOperationsProtocol feedOperationsProtocol;

    public FeedManager(Context context) {
        this.context = context;
        // Resolved once, at construction, so every call on this manager goes to the same
        // operations object, even if Operations would return a different one later.
        feedOperationsProtocol= Operations.getFeedOperations();
    }
    public void addFeed(FeedRequest feedRequest, OnFetchData onFetchData){
        feedOperationsProtocol.addFeed(feedRequest,onFetchData);
    }

    public void addFeedPreferences(MemberFeedPreferenceRequest preferenceRequest,OnFetchData onFetchData){
        feedOperationsProtocol.addFeedPreferences(preferenceRequest,onFetchData);
    }

    public void deleteFeed(int feedId,OnFetchData onFetchData){
        feedOperationsProtocol.deleteFeed(feedId,onFetchData);
    }

    public  void getFeed(int memberId,int feedId,OnFetchData onFetchData){
        feedOperationsProtocol.getFeed(memberId,feedId,onFetchData);
    }
    public void getFeeds(FeedRequestCriteria requestCriteria,OnFetchData onFetchData){
        feedOperationsProtocol.getFeeds(requestCriteria,onFetchData);
    }

    /**
     * Named for feed types but forwards to getPostTypes, so the callback receives PostType data.
     */
    public void getFeedTypes(OnFetchData onFetchData){
        feedOperationsProtocol.getPostTypes(onFetchData);
    }

    public void getFeedAnnouncement(int membId,OnFetchData onFetchData){
        feedOperationsProtocol.getAnnouncements(membId,onFetchData);
    }



}
