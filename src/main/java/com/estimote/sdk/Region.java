/*
 * Adds no state or behaviour of its own, so equality, hashing and toString are those of
 * NearableId.
 */
package com.estimote.sdk;

import java.util.UUID;

/**
 * The public name of a beacon region, as apps create it for BeaconManager; the SDK's service
 * handles it as the NearableId it is.
 */
public class Region extends NearableId {

  public Region(String identifier, UUID proximityUUID, Integer major, Integer minor) {
    super(identifier, proximityUUID, major, minor);
  }
}
