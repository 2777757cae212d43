package com.estimote.sdk.nearable.response;

import com.estimote.sdk.r.c.a.a.a.y.c_2;

/**
 * Holds only the advertised beacon type. type stays null until it is set.
 */
public class AdvertisedId {

  @c_2("type")
  public BeaconType type;

}
