/*
 * JSON model of a beacon lookup result: a list of BeaconInfo entries, each with a name, a
 * description and attachments. EddystoneEid copies one entry's values into its own fields and
 * AttachmentInfo list.
 */
package com.estimote.sdk.nearable.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BeaconsResponse {
  @SerializedName("beacons")
  public List<BeaconInfo> beacons;

  public static class BeaconInfo {
    @SerializedName("beaconName")
    public String beaconName;
    @SerializedName("description")
    public String description;
    @SerializedName("attachments")
    public List<BeaconAttachment> attachments;
  }

  public static class BeaconAttachment {
    @SerializedName("namespacedType")
    public String namespacedType;
    @SerializedName("data")
    public String data;
  }

}
