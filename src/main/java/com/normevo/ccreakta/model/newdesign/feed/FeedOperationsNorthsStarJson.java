/*
 * Implements the feed operations over HTTP with Retrofit. Most methods build a RetrofitWebServices
 * proxy, enqueue the matching call, and wrap the caller's OnFetchData in a RetrofitCallback. The
 * wrapper's handler decodes a valid body with NorthstarJSON into the expected type (Boolean, Feed,
 * FeedData or a PostType list) and writes it back into the same Response before passing it on.
 * getAnnouncements instead goes through get and getCallBack from NetworkOperations. In the methods
 * wrapped in try, an exception during setup is logged and answered at once with noResponse().
 */
package com.normevo.ccreakta.model.newdesign.feed;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Client;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.NetworkOperations;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.newdesign.retrofit.RetrofitBaseInstance;
import com.normevo.ccreakta.newdesign.retrofit.RetrofitCallback;
import com.normevo.ccreakta.newdesign.retrofit.RetrofitWebServices;
import com.normevo.ccreakta.utils.NorthstarJSON;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

/**
 * Extends NetworkOperations for its shared response helpers, and implements FeedOperationsProtocol
 * so that FeedManager can use it through the interface.
 */
public class FeedOperationsNorthsStarJson extends NetworkOperations implements FeedOperationsProtocol{


    /**
     * Passes the client up to NetworkOperations, which is where noResponse, get and getCallBack,
     * used below, come from.
     */
    public FeedOperationsNorthsStarJson(Client client) {
        super(client);
    }

    @Override
    public void addFeed(FeedRequest feedRequest, OnFetchData onFetchData) {
        // The try covers only creating the proxy and enqueuing the call; the decoding handler runs
        // later, when the call completes, so its exceptions fall outside this try.
        try {
            // A new service proxy is created on each call from the shared Retrofit instance rather
            // than kept in a field.
            RetrofitWebServices remoteService =
                    RetrofitBaseInstance.getRetrofitInstance().create(RetrofitWebServices.class);

            if (remoteService != null) {
                remoteService.addFeed(feedRequest).enqueue(new RetrofitCallback(new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        if(response.isValid()) {
                            // The body is decoded as a Boolean and replaces the raw response, so
                            // the caller reads getResponse() as a Boolean.
                            Object deserealizedResult = NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Boolean.class);
                            response.setResponse(deserealizedResult);
                        }
                        // Reached for valid and invalid responses alike, so the caller must check
                        // isValid before casting getResponse().
                        onFetchData.receivedData(response);
                    }
                }));
            }
        } catch (Exception e) {
            // Only exceptions thrown while building or queuing the request are caught here, such
            // as offline, where no Retrofit instance is given. They are logged and the caller is
            // answered with a failure.
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            onFetchData.receivedData(noResponse());
        }
    }

    @Override
    public void addFeedPreferences(MemberFeedPreferenceRequest preferenceRequest, OnFetchData onFetchData) {
        try {
            RetrofitWebServices remoteService =
                    RetrofitBaseInstance.getRetrofitInstance().create(RetrofitWebServices.class);

            if (remoteService != null) {
                // Same Boolean-decoding pattern as addFeed, applied to the member's feed
                // preference request.
                remoteService.addFeedPreferences(preferenceRequest).enqueue(new RetrofitCallback(new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        if(response.isValid()) {
                            Object deserealizedResult = NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Boolean.class);
                            response.setResponse(deserealizedResult);
                        }
                        onFetchData.receivedData(response);
                    }
                }));
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            onFetchData.receivedData(noResponse());
        }
    }

    @Override
    public void deleteFeed(int feedId, OnFetchData onFetchData) {
        try {
            RetrofitWebServices remoteService =
                    RetrofitBaseInstance.getRetrofitInstance().create(RetrofitWebServices.class);

            if (remoteService != null) {
                // As in addFeed, only a valid response is decoded; a failed delete still reaches
                // the caller.
                remoteService.deleteFeed(feedId).enqueue(new RetrofitCallback(new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        if(response.isValid()) {
                            Object deserealizedResult = NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Boolean.class);
                            response.setResponse(deserealizedResult);
                        }
                        onFetchData.receivedData(response);
                    }
                }));
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            onFetchData.receivedData(noResponse());
        }
    }

    @Override
    public void getAnnouncements(int memberId, OnFetchData onFetchData) {
        OnFetchData dataCallback=new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // Decodes with Feed.class and casts the result to ArrayList<Feed>, replacing the
                // raw body in the same Response, so the caller reads getResponse() as a list of
                // Feed posts.
                Object deserialized = NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Feed.class);
                ArrayList<Feed> feeds =(ArrayList<Feed>)deserialized;
                response.setResponse(feeds);
                onFetchData.receivedData(response);
            }
        };
        get(onFetchData).getFeedAnnouncements(Integer.toString(memberId)).enqueue(getCallBack(dataCallback));
    }
    @Override
    public void getFeed(int memberId, int feedId, OnFetchData onFetchData) {
        try {
            RetrofitWebServices remoteService =
                    RetrofitBaseInstance.getRetrofitInstance().create(RetrofitWebServices.class);

            if (remoteService != null) {
                remoteService.getFeed(memberId,feedId).enqueue(new RetrofitCallback(new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        // Only a valid response is decoded; an invalid one reaches the caller
                        // undecoded.
                        if(response.isValid()){
                            // Decoded as one Feed, so the caller can use getResponse() as a Feed,
                            // for example to build a copy or a FeedRequest from it.
                            Object deserealizedResult = NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Feed.class);
                            response.setResponse(deserealizedResult);
                        }
                        onFetchData.receivedData(response);

                    }
                }));
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            onFetchData.receivedData(noResponse());
        }
    }
    @Override
    public void getFeeds(FeedRequestCriteria requestCriteria, OnFetchData onFetchData) {
        try {
            RetrofitWebServices remoteService =
                    RetrofitBaseInstance.getRetrofitInstance().create(RetrofitWebServices.class);

            if (remoteService != null) {
                // The criteria object is the body of the getFeedView call, and the result is
                // decoded as one FeedData object holding both the post list and the banner events.
                remoteService.getFeedView(requestCriteria).enqueue(new RetrofitCallback(new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        if(response.isValid()) {
                            Object deserealizedResult = NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), FeedData.class);
                            response.setResponse(deserealizedResult);
                        }
                        onFetchData.receivedData(response);
                    }
                }));
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            onFetchData.receivedData(noResponse());
        }
    }

    @Override
    public void getPostTypes(OnFetchData onFetchData) {
        try {
            RetrofitWebServices remoteService =
                    RetrofitBaseInstance.getRetrofitInstance().create(RetrofitWebServices.class);

            if (remoteService != null) {
                remoteService.getPostTypes().enqueue(new RetrofitCallback(new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        if(response.isValid()) {
                            // Decoded into a list of PostType with an unchecked cast. Invalid
                            // responses reach the caller undecoded.
                            Object deserialized = NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), PostType.class);
                            ArrayList<PostType>modelObjs =(ArrayList<PostType>)deserialized;
                            response.setResponse(modelObjs);
                        }
                        onFetchData.receivedData(response);
                    }
                }));
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            // Offline no Retrofit instance is given, so the caller is still answered, as a failure.
            onFetchData.receivedData(noResponse());
        }
    }
}
