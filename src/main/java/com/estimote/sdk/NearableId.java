/*
 * Immutable key for a beacon region. It holds a required identifier that names the region, for
 * instance when BeaconManager stops it, plus three optional filters stored as given, with null
 * meaning unset.
 */
package com.estimote.sdk;

import com.estimote.sdk.util.Preconditions;

import java.util.UUID;

/**
 * A region of beacons: an identifier chosen by the caller plus an optional proximity UUID, major
 * and minor. A null UUID, major or minor matches any value (see RangingEvent.matchesFilter), so
 * ("all", null, null, null) covers every beacon. Regions are equal when all four parts are.
 */
public class NearableId {

  private final String identifier;
  private final UUID proximityUUID;
  /**
   * Integer rather than int, so that null can mean unset.
   */
  private final Integer major;
  private final Integer minor;

  public NearableId(String identifier, UUID proximityUUID, Integer major, Integer minor) {
    // Only the identifier is required; the three filters may be null.
    Preconditions.checkNotNull(identifier, "identifier == null");
    this.identifier = identifier;
    this.proximityUUID = proximityUUID;
    this.major = major;
    this.minor = minor;
  }

  public String getIdentifier() {
    return identifier;
  }

  public UUID getProximityUUID() {
    return proximityUUID;
  }

  public Integer getMajor() {
    return major;
  }

  public Integer getMinor() {
    return minor;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // instanceof accepts subclasses, so a Region and a NearableId with the same four parts are
    // equal.
    if (!(o instanceof NearableId)) return false;
    NearableId that = (NearableId) o;
    if (!identifier.equals(that.identifier)) return false;
    if (proximityUUID != null ? !proximityUUID.equals(that.proximityUUID) : that.proximityUUID != null) return false;
    if (major != null ? !major.equals(that.major) : that.major != null) return false;
    return minor != null ? minor.equals(that.minor) : that.minor == null;
  }

  @Override
  public int hashCode() {
    int result = identifier.hashCode();
    // A null part adds 0. So ("all", null, null, null) hashes to "all".hashCode() times 29791 (31
    // cubed), wrapping on int overflow.
    result = 31 * result + (proximityUUID != null ? proximityUUID.hashCode() : 0);
    result = 31 * result + (major != null ? major.hashCode() : 0);
    result = 31 * result + (minor != null ? minor.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "Region{" +
        "identifier='" + identifier + '\'' +
        ", proximityUUID=" + proximityUUID +
        ", major=" + major +
        ", minor=" + minor +
        '}';
  }
}
