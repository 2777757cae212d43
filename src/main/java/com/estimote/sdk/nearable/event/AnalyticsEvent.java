/*
 * JSON model of one nearable analytics event: its type, region, foreground flag, device id,
 * optional GPS coordinates and timestamp, each named by its @SerializedName key.
 */
package com.estimote.sdk.nearable.event;

import com.google.gson.annotations.SerializedName;

/**
 * Class represents single Nearable's event.
 */
public class AnalyticsEvent {

  @SerializedName("event")
  public EventType event;

  @SerializedName("region")
  public String region;

  @SerializedName("foreground")
  public boolean foreground;

  @SerializedName("device_id")
  public String deviceId;

  @SerializedName("gps_location")
  public Coordinates gpsLocation;

  @SerializedName("timestamp")
  public long timestamp;

  /**
   * Prints only whether gpsLocation is set, not its coordinates.
   */
  @Override public String toString() {
    return "Event{" +
        "eventType=" + event +
        ", region='" + region + '\'' +
        ", foreground=" + foreground +
        ", deviceId='" + deviceId + '\'' +
        ", timestamp=" + timestamp +
        ", gpsLocation=" + (gpsLocation != null) +
        '}';
  }

  /**
   * Latitude and longitude pair sent as the gps_location object.
   */
  public static class Coordinates {
    @SerializedName("latitude")
    public double latitude;

    @SerializedName("longitude")
    public double longitude;

    public Coordinates(double latitude, double longitude) {
      this.latitude = latitude;
      this.longitude = longitude;
    }
  }
}
