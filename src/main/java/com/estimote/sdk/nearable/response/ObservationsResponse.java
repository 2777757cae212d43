package com.estimote.sdk.nearable.response;

import com.estimote.sdk.r.c.a.a.a.y.c_2;

import java.util.List;

/**
 * Wraps a list of observations, each carrying only an AdvertisedId.
 */
public class ObservationsResponse {
  @c_2("observations")
  public List<Observation> observations;

  public static class Observation {
    @c_2("advertisedId")
    public AdvertisedId advertisedId;
  }
}
