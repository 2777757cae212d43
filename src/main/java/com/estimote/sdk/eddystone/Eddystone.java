/*
 * Immutable record of one decoded Eddystone frame; EddystoneParser sets only the fields that the
 * frame type carries. isUid and isUrl tell sightings apart by which of those fields are non-null.
 * equals and hashCode compare the same five fields null-safely, so the two stay consistent for
 * hashing.
 */
package com.estimote.sdk.eddystone;

import com.estimote.sdk.MacAddress;

/**
 * One Eddystone beacon as seen by a scan (BeaconManager.EddystoneListener). A UID frame fills
 * namespace and instance (lower-case hex, 20 and 12 characters), a URL frame fills url, an EID
 * frame fills eid, and a TLM frame fills telemetry; the other fields stay null. rssi is the
 * received signal strength in dBm (closer beacons have higher values), calibratedTxPower the power
 * the frame declares at 0 m.
 *
 * Two sightings are equal when they come from the same device with the same identity (MAC address,
 * namespace, instance, URL and EID); RSSI and telemetry may differ, so a set or map keyed by
 * Eddystone holds one entry per beacon.
 */
public class Eddystone {

  public final MacAddress macAddress;
  public final String namespace;
  public final String instance;
  /**
   * The signed power byte of UID, URL and EID frames; TLM sightings carry 0.
   */
  public final int calibratedTxPower;
  public final String url;
  public final int rssi;
  /**
   * Set only for TLM frames, null for every other kind.
   */
  public final Telemetry telemetry;
  public final EddystoneEid eid;

  public Eddystone(MacAddress macAddress, String namespace, String instance, int calibratedTxPower,
                   String url, int rssi, Telemetry telemetry, EddystoneEid eid) {
    this.macAddress = macAddress;
    this.namespace = namespace;
    this.instance = instance;
    this.calibratedTxPower = calibratedTxPower;
    this.url = url;
    this.rssi = rssi;
    this.telemetry = telemetry;
    this.eid = eid;
  }

  public boolean isUid() {
    // Needs both fields; URL, TLM and EID sightings have neither.
    return namespace != null && instance != null;
  }

  public boolean isUrl() {
    return url != null;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // getClass is used rather than instanceof, so an instance of a subclass never equals a plain
    // Eddystone.
    if (o == null || getClass() != o.getClass()) return false;

    Eddystone that = (Eddystone) o;

    if (macAddress != null ? !macAddress.equals(that.macAddress) : that.macAddress != null) return false;
    if (namespace != null ? !namespace.equals(that.namespace) : that.namespace != null) return false;
    if (instance != null ? !instance.equals(that.instance) : that.instance != null) return false;
    if (url != null ? !url.equals(that.url) : that.url != null) return false;
    return eid != null ? eid.equals(that.eid) : that.eid == null;
  }

  @Override
  public int hashCode() {
    // A 31-based mix over the equals fields only; leaving out rssi, calibratedTxPower and
    // telemetry keeps the hash stable across sightings.
    int result = macAddress != null ? macAddress.hashCode() : 0;
    result = 31 * result + (namespace != null ? namespace.hashCode() : 0);
    result = 31 * result + (instance != null ? instance.hashCode() : 0);
    result = 31 * result + (url != null ? url.hashCode() : 0);
    result = 31 * result + (eid != null ? eid.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "Eddystone{" +
        "macAddress=" + macAddress +
        ", namespace='" + namespace + '\'' +
        ", instance='" + instance + '\'' +
        ", url='" + url + '\'' +
        ", calibratedTxPower=" + calibratedTxPower +
        ", rssi=" + rssi +
        ", telemetry=" + telemetry +
        ", eid=" + eid +
        '}';
  }
}
