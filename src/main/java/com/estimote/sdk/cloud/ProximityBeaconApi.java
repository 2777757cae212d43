/*
 * Retrofit interface with one call. It posts an ObservationsResponse as a JSON body with a key
 * query parameter, and hands the parsed BeaconsResponse to the callback asynchronously.
 */
package com.estimote.sdk.cloud;

import com.estimote.sdk.nearable.response.BeaconsResponse;
import com.estimote.sdk.nearable.response.ObservationsResponse;
import com.estimote.sdk.repackaged.retrofit.retrofit.Callback;
import com.estimote.sdk.repackaged.retrofit.retrofit.http.Body;
import com.estimote.sdk.repackaged.retrofit.retrofit.http.Query;

public interface ProximityBeaconApi {
  void requestEddystoneEid(@Body ObservationsResponse observationsBase,
                           @Query("key") String projectId,
                           Callback<BeaconsResponse> base64String);
}
