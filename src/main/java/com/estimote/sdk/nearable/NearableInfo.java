/*
 * Immutable record of one nearable reading: its identity, firmware type and versions, temperature,
 * signal, motion state and acceleration, using the nested FirmwareType and SignalStrength enums.
 * The constructor stores each argument as given without checks, so any reference field may be
 * null. equals and hashCode are not overridden, so two readings with equal fields are still
 * different keys in a set or map.
 */
package com.estimote.sdk.nearable;

import com.estimote.sdk.NearableId;

/**
 * A nearable (sticker) as read from its advertisement by NearableParser, and as the cloud describes
 * a device. identifier is the 16 hex characters of the sticker's id; nearableId is the beacon region
 * derived from it. Motion durations are in seconds, acceleration in mg, temperature in Celsius.
 */
public class NearableInfo {

  public final String identifier;
  public final NearableId nearableId;
  public final FirmwareType firmwareType;
  public final String hardwareVersion;
  public final String firmwareVersion;
  public final String bootloaderVersion;
  public final double temperature;
  public final int rssi;
  public final boolean isMoving;
  public final double accelX;
  public final double accelY;
  public final double accelZ;
  public final long currentMotionStateDuration;
  public final long lastMotionStateDuration;
  public final SignalStrength signalStrength;
  public final SensorLevel sensorLevel;

  public NearableInfo(String identifier, NearableId nearableId, FirmwareType firmwareType,
                      String hardwareVersion, String firmwareVersion, String bootloaderVersion,
                      double temperature, int rssi, boolean isMoving,
                      double accelX, double accelY, double accelZ,
                      long currentMotionStateDuration, long lastMotionStateDuration,
                      SignalStrength signalStrength, SensorLevel sensorLevel) {
    this.identifier = identifier;
    this.nearableId = nearableId;
    this.firmwareType = firmwareType;
    this.hardwareVersion = hardwareVersion;
    this.firmwareVersion = firmwareVersion;
    this.bootloaderVersion = bootloaderVersion;
    this.temperature = temperature;
    this.rssi = rssi;
    this.isMoving = isMoving;
    this.accelX = accelX;
    this.accelY = accelY;
    this.accelZ = accelZ;
    this.currentMotionStateDuration = currentMotionStateDuration;
    this.lastMotionStateDuration = lastMotionStateDuration;
    this.signalStrength = signalStrength;
    this.sensorLevel = sensorLevel;
  }

  @Override
  public String toString() {
    // Prints only identity, region, firmware type, temperature, rssi and motion flag, labelling
    // signalStrength as battery and sensorLevel as power; versions, acceleration and durations are
    // left out.
    return "Nearable{" +
        "identifier='" + identifier + '\'' +
        ", region=" + nearableId +
        ", firmwareType=" + firmwareType +
        ", temperature=" + temperature +
        ", rssi=" + rssi +
        ", isMoving=" + isMoving +
        ", battery=" + signalStrength +
        ", power=" + sensorLevel +
        '}';
  }

  /** Whether the sticker runs its application or its bootloader. */
  public enum FirmwareType {
    APP, BOOTLOADER
  }

  /** Battery voltage band, HIGH from 2.95 V, MEDIUM from 2.70 V. */
  public enum SignalStrength {
    HIGH, MEDIUM, LOW, UNKNOWN
  }
}
