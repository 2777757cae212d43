/*
 * Gson fills these public, mutable fields from the cloud's JSON keys uuid, major, minor, mac and
 * name; a missing key leaves the field null, or 0 for major and minor.
 */
package com.estimote.sdk.nearable;

import com.estimote.sdk.MacAddress;
import com.google.gson.annotations.SerializedName;

import java.util.UUID;

/**
 * A beacon registered to the account in the cloud, as listed by CloudClient.listBeacons or looked up
 * by UUID, major and minor.
 */
public class OwnedDevice {

  @SerializedName("uuid")
  public UUID proximityUUID;

  @SerializedName("major")
  public int major;

  @SerializedName("minor")
  public int minor;

  @SerializedName("mac")
  public MacAddress macAddress;

  @SerializedName("name")
  public String name;

  @Override
  public String toString() {
    return "OwnedDevice{" +
        "proximityUUID=" + proximityUUID +
        ", major=" + major +
        ", minor=" + minor +
        ", macAddress=" + macAddress +
        ", name='" + name + '\'' +
        '}';
  }
}
