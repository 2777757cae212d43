/*
 * Immutable value for one beacon sighting as handed to ranging and monitoring listeners. Equals
 * and hashCode look only at which beacon it is, not at the reading.
 */
package com.estimote.sdk;

import java.util.UUID;

/**
 * One sighting of an iBeacon-style beacon: its proximity UUID, major and minor, the device's MAC
 * address, the calibrated power at 1 m and the RSSI it was received with. This is the beacon the
 * ranging listener reports.
 *
 * Equality rests on proximity UUID, major and minor only, so sightings of one beacon with another
 * RSSI (or a cloud record built with power and RSSI 0) compare equal.
 */
public class BeaconIdentifier {

  private final UUID proximityUUID;
  private final MacAddress macAddress;
  private final int major;
  private final int minor;
  private final int measuredPower;
  private final int rssi;

  /**
   * Nothing is checked. A null proximityUUID or macAddress is kept, and equals, hashCode and
   * toString accept it.
   */
  public BeaconIdentifier(UUID proximityUUID, MacAddress macAddress, int major, int minor,
                          int measuredPower, int rssi) {
    this.proximityUUID = proximityUUID;
    this.macAddress = macAddress;
    this.major = major;
    this.minor = minor;
    this.measuredPower = measuredPower;
    this.rssi = rssi;
  }

  public UUID getProximityUUID() {
    return proximityUUID;
  }

  public MacAddress getMacAddress() {
    return macAddress;
  }

  public int getMajor() {
    return major;
  }

  public int getMinor() {
    return minor;
  }

  /** Calibrated signal strength at 1 m, in dBm. */
  public int getMeasuredPower() {
    return measuredPower;
  }

  public int getRssi() {
    return rssi;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof BeaconIdentifier)) return false;
    BeaconIdentifier that = (BeaconIdentifier) o;
    if (major != that.major || minor != that.minor) return false;
    // Two null UUIDs count as equal, so sightings without a UUID match on major and minor alone.
    return proximityUUID != null ? proximityUUID.equals(that.proximityUUID) : that.proximityUUID == null;
  }

  @Override
  public int hashCode() {
    // Uses the same three fields as equals, so equal sightings hash alike. With a null UUID, major
    // 1 and minor 2 give 31 * (31 * 0 + 1) + 2 = 33.
    int result = proximityUUID != null ? proximityUUID.hashCode() : 0;
    result = 31 * result + major;
    result = 31 * result + minor;
    return result;
  }

  @Override
  public String toString() {
    return "Beacon{" +
        "macAddress=" + macAddress +
        ", proximityUUID=" + proximityUUID +
        ", major=" + major +
        ", minor=" + minor +
        ", measuredPower=" + measuredPower +
        ", rssi=" + rssi +
        '}';
  }
}
