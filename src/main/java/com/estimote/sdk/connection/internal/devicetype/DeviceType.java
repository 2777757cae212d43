/*
 * Lists three device kinds, each holding a label equal to its constant name.
 */
package com.estimote.sdk.connection.internal.devicetype;

public enum DeviceType {
  NEARABLE(0, "NEARABLE"),
  IBEACON(1, "IBEACON"),
  EDDYSTONE_URL(2, "EDDYSTONE_URL");

  public final String label;

  DeviceType(final int id, final String label) {
    this.label = label;
  }
}
