package com.estimote.sdk.nearable.event;

import com.estimote.sdk.r.c.a.a.a.y.c_2;

/**
 * Class represents single Nearable's event.
 */
public class AnalyticsEvent {

  @c_2("event")
  public EventType2 event;

  @c_2("region")
  public String region;

  @c_2("foreground")
  public boolean foreground;

  @c_2("device_id")
  public String deviceId;

  @c_2("gps_location")
  public Coordinates gpsLocation;

  @c_2("timestamp")
  public long timestamp;

  /**
   * Only whether gpsLocation is set is printed, never the coordinates themselves.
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
   * A plain latitude and longitude pair. The constructor checks no range.
   */
  public static class Coordinates {
    @c_2("latitude")
    public double latitude;

    @c_2("longitude")
    public double longitude;

    public Coordinates(double latitude, double longitude) {
      this.latitude = latitude;
      this.longitude = longitude;
    }
  }
}
