package com.estimote.sdk.service.scanner;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Immutable pair of scan and wait durations in milliseconds, with no range checks. The schedulers
 * use its value equality to skip unchanged configurations.
 */
public final class RangingWindow implements Parcelable {
  /**
   * Length of time to listen for frames when a scan starts. Units are milliseconds.
   */
  public final long scanPeriodMillis;

  /**
   * Length of time to stop listening for frames after a scan starts. Units are milliseconds. Setting
   * this value to 0 causes consecutive scans to never be interrupted.
   */
  public final long waitTimeMillis;

  public RangingWindow(long scanPeriodMillis, long waitTimeMillis) {
    this.scanPeriodMillis = scanPeriodMillis;
    this.waitTimeMillis = waitTimeMillis;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    RangingWindow that = (RangingWindow) o;

    if (scanPeriodMillis != that.scanPeriodMillis) return false;
    return waitTimeMillis == that.waitTimeMillis;
  }

  @Override
  public int hashCode() {
    // Each long is folded to 32 bits, as in Long.hashCode, so equal windows always hash equally.
    int result = (int) (scanPeriodMillis ^ (scanPeriodMillis >>> 32));
    result = 31 * result + (int) (waitTimeMillis ^ (waitTimeMillis >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "ScanPeriodData{" +
        "scanPeriodMillis=" + scanPeriodMillis +
        ", waitTimeMillis=" + waitTimeMillis +
        '}';
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // Write order must match the read order in createFromParcel: scan period first, then wait
    // time.
    out.writeLong(scanPeriodMillis);
    out.writeLong(waitTimeMillis);
  }

  public static final Creator<RangingWindow> CREATOR = new Creator<RangingWindow>() {
    public RangingWindow createFromParcel(Parcel in) {
      final long scanPeriodMillis = in.readLong();
      final long waitTimeMillis = in.readLong();
      return new RangingWindow(scanPeriodMillis, waitTimeMillis);
    }

    public RangingWindow[] newArray(int size) {
      return new RangingWindow[size];
    }
  };
}
