/*
 * Declares the server endpoints for glances, menu, valet parking, point-of-sale checks and
 * payments, and the member feed, as a Retrofit service interface. Retrofit generates the
 * implementation and resolves each relative path against the base URL set in RetrofitBaseInstance.
 * Every method returns a Call of the shared Response type, which RetrofitCallback can receive.
 * Each {name} segment is filled from the matching @Path argument, and each @Body object is
 * serialized by the Jackson converter.
 */
package com.normevo.ccreakta.newdesign.retrofit;

import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.model.newdesign.feed.FeedRequest;
import com.normevo.ccreakta.model.newdesign.feed.FeedRequestCriteria;
import com.normevo.ccreakta.model.newdesign.feed.MemberFeedPreferenceRequest;
import com.normevo.ccreakta.model.newdesign.openchecks.CheckRequest;
import com.normevo.ccreakta.model.newdesign.openchecks.PaymentRequest;
import com.normevo.ccreakta.model.newdesign.valetparking.SurveyFeedback;
import com.normevo.ccreakta.model.newdesign.valetparking.ValetParkingRequest;
import com.normevo.ccreakta.newdesign.front.glances.MemberGlanceCriteria;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RetrofitWebServices {

    /**
     * An int id is written into the path in decimal; for example, memberId 42 gives
     * app-views/get-glance-view/42.
     */
    @GET("app-views/get-glance-view/{member_id}")
    Call<Response> getMemberGlances(@Path("member_id") int memberId);

    @GET("app-configuration/get-menu-items-with-categories/{member_id}")
    Call<Response> getMenuWithCategories(@Path("member_id") int memberId);
    //Valet Parking
    @GET("valet-parking/get-status/{member_id}")
    Call<Response> getParkingStatus(@Path("member_id") int memberId);

    /**
     * Paths have no leading slash, so they append to the base URL's path, and Retrofit requires
     * that base URL to end with a slash.
     */
    @POST("pos/do-check-payment")
    Call<Response> quickPayment(@Body PaymentRequest paymentRequest);

    @POST("pos/get-member-checks")
    Call<Response> getMemberChecks(@Body CheckRequest checkRequest);

    @POST("valet-parking/add-request")
    Call<Response> addRequest(@Body ValetParkingRequest valetParkingRequest);

    @POST("valet-parking/add-member-experience")
    Call<Response> addMemberExperience(@Body SurveyFeedback surveyValetParking);


//  ---   Feed

    @POST("app-views/get-feed-view")
    Call<Response> getFeedView(@Body FeedRequestCriteria feedRequestCriteria);

    /**
     * Placeholders are matched by name, not by argument order; feedId 7 and feedTypeId 2 give
     * app-views/get-feed/7/2.
     */
    @GET("app-views/get-feed/{feed_id}/{feed_type_id}")
    Call<Response> getFeed(@Path("feed_id") int feedId, @Path("feed_type_id") int feedTypeId);

    /**
     * Sent as a GET, so the feed id in the path is the only input.
     */
    @GET("app-views/delete-feed/{feed_id}")
    Call<Response> deleteFeed(@Path("feed_id") int feedId);

    @GET("app-views/get-feed-post-types")
    Call<Response> getPostTypes();

    @POST("app-views/add-member-glances")
    Call<Response> addMemberGlances(@Body MemberGlanceCriteria memberGlanceCriteria);


    @POST("app-views/add-feed")
    Call<Response> addFeed(@Body FeedRequest feedRequest);

    @POST("app-views/add-member-feed-preference")
    Call<Response> addFeedPreferences(@Body MemberFeedPreferenceRequest feedPreferenceRequest);
}
