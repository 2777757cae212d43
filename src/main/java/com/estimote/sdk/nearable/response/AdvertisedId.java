package com.estimote.sdk.nearable.response;

import com.google.gson.annotations.SerializedName;

/**
 * Holds only the advertised beacon type. type stays null until it is set.
 */
public class AdvertisedId {

  @SerializedName("type")
  public BeaconType type;

}
