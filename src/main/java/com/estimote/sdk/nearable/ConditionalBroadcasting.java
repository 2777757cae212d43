/*
 * Enumerates the conditions that can gate a device's broadcasting.
 */
package com.estimote.sdk.nearable;

/**
 * When a device broadcasts: always (OFF), only while it moves, or not while it lies flipped.
 */
public enum ConditionalBroadcasting {
  OFF,
  MOTION_ONLY,
  FLIP_TO_SLEEP
}
