package com.estimote.sdk.nearable.response;

import com.estimote.sdk.r.c.a.a.a.y.c_2;

import java.util.List;

/**
 * When an EID is resolved, each BeaconInfo's attachments are copied into
 * EddystoneEid.AttachmentInfo entries.
 */
public class BeaconsResponse {
  @c_2("beacons")
  public List<BeaconInfo> beacons;

  public static class BeaconInfo {
    @c_2("beaconName")
    public String beaconName;
    @c_2("description")
    public String description;
    @c_2("attachments")
    public List<BeaconAttachment> attachments;
  }

  public static class BeaconAttachment {
    @c_2("namespacedType")
    public String namespacedType;
    @c_2("data")
    public String data;
  }

}
