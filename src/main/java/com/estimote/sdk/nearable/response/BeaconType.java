/*
 * Beacon advertisement types with string labels, parsed from strings by exact match.
 */
package com.estimote.sdk.nearable.response;

import com.estimote.sdk.util.Preconditions;

public enum BeaconType {

  TYPE_UNSPECIFIED("type_unspecified"),
  EDDYSTONE("eddystone"),
  IBEACON("ibeacon"),
  ALTBEACON("altbeacon"),
  EDDYSTONE_EID("eddystone_eid"),
  ;

  public final String label;

  BeaconType(String label) {
    this.label = label;
  }

  /**
   * Matching is case-sensitive: "ibeacon" gives IBEACON, but "IBEACON" falls back to
   * TYPE_UNSPECIFIED, as does any unknown label.
   */
  public static BeaconType fromString(String typeString) {
    Preconditions.checkNotNull(typeString, "typeString == null");
    for (final BeaconType type : values()) {
      if (typeString.equals(type.label)) {
        return type;
      }
    }
    return BeaconType.TYPE_UNSPECIFIED;
  }

  @Override
  public String toString() {
    return label;
  }
}
