package com.estimote.sdk.connection.internal;

/**
 * Kinds of packets the scanner tells apart; ScanResultCache files each result under its kind.
 */
public enum EstimoteUuids {
  /** iBeacon-compatible packets (Estimote default scheme). */
  ESTIMOTE_DEFAULT,
  /** Nearable (sticker) packets. */
  NEARABLE,
  /** Eddystone UID, URL or EID frames. */
  EDDYSTONE_UID,
  /** Eddystone TLM (telemetry) frames. */
  EDDYSTONE_TELEMETRY,
  /** Estimote Location packets. */
  LOCATION,
  /** Estimote telemetry packets. */
  TELEMETRY
}
