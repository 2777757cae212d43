/*
 * Enumerates the three packet formats a beacon can be set to broadcast.
 */
package com.estimote.sdk.nearable;

/**
 * Which packet a beacon broadcasts: Estimote's iBeacon-compatible default, Eddystone-UID or
 * Eddystone-URL.
 */
public enum BroadcastingScheme {
  ESTIMOTE_DEFAULT,
  EDDYSTONE_UID,
  EDDYSTONE_URL
}
