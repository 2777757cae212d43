/*
 * Holds the device identifier of a telemetry packet in one final field and prints it in toString.
 */
package com.estimote.sdk.telemetry;

import com.estimote.sdk.BeaconId;

/**
 * One Estimote telemetry packet; identifier is the short device id it carries, under which
 * ScanResultCache files it.
 */
public class EstimoteTelemetry {

  public final BeaconId identifier;

  public EstimoteTelemetry(BeaconId identifier) {
    this.identifier = identifier;
  }

  @Override
  public String toString() {
    return "EstimoteTelemetry{identifier=" + identifier + '}';
  }
}
