package com.estimote.sdk.nearable.response;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the advertised beacon type and id. Each stays null until it is set.
 */
public class AdvertisedId {

  @SerializedName("type")
  public BeaconType type;

  @SerializedName("id")
  public String id;

}
