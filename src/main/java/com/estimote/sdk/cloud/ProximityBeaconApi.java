package com.estimote.sdk.cloud;

import com.estimote.sdk.nearable.response.BeaconsResponse;
import com.estimote.sdk.nearable.response.ObservationsResponse;
import com.estimote.sdk.r.f.a.Callback;
import com.estimote.sdk.r.f.a.u.Body;
import com.estimote.sdk.r.f.a.u.n_2;

public interface ProximityBeaconApi {
  /**
   * The project id goes in the parameter named "key"; the decoded BeaconsResponse is passed to the
   * callback.
   */
  void requestEddystoneEid(@Body ObservationsResponse observationsBase,
                           @n_2("key") String projectId,
                           Callback<BeaconsResponse> base64String);
}
