/*
 * JSON model holding a list of observations, each carrying the advertised beacon type and id.
 */
package com.estimote.sdk.nearable.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ObservationsResponse {
  @SerializedName("observations")
  public List<Observation> observations;

  public static class Observation {
    @SerializedName("advertisedId")
    public AdvertisedId advertisedId;
  }
}
