/*
 * Immutable Parcelable holding one telemetry reading: battery voltage in millivolts, temperature,
 * a counter, and uptime in milliseconds. Equality covers all four fields, and the parcel format
 * writes the four values in declaration order.
 */
package com.estimote.sdk.eddystone;

import android.os.Parcel;
import android.os.Parcelable;

public class Telemetry implements Parcelable {

  public final int batteryMillivolts;
  public final double temperature;
  public final long counter;
  /** In milliseconds. */
  public final long uptime;

  public Telemetry(int batteryMillivolts, double temperature, long counter, long uptimeMillis) {
    this.batteryMillivolts = batteryMillivolts;
    this.temperature = temperature;
    this.counter = counter;
    this.uptime = uptimeMillis;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    Telemetry telemetry = (Telemetry) o;

    if (batteryMillivolts != telemetry.batteryMillivolts) return false;
    // Double.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, which == does not.
    if (Double.compare(telemetry.temperature, temperature) != 0) return false;
    if (counter != telemetry.counter) return false;
    return uptime == telemetry.uptime;
  }

  @Override
  public int hashCode() {
    int result = this.batteryMillivolts;
    long temp;
    temp = Double.doubleToLongBits(temperature);
    // Each 64-bit value is folded to 32 bits by XORing its high and low halves. For example,
    // counter = (1L << 32) + 5 folds to 1 ^ 5 = 4.
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    result = 31 * result + (int) (counter ^ (counter >>> 32));
    result = 31 * result + (int) (uptime ^ (uptime >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "telemetry{battery(mV)=" + batteryMillivolts + ", temp=" + temperature
        + ", counter="
        + counter + ", uptime(ms)=" + uptime + "}";
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeInt(batteryMillivolts);
    parcel.writeDouble(temperature);
    parcel.writeLong(counter);
    parcel.writeLong(uptime);
  }

  public static final Creator<Telemetry> CREATOR = new Creator<Telemetry>() {
    @Override
    public Telemetry createFromParcel(Parcel parcel) {
      // Reads an int, a double and two longs in writeToParcel's order. Because arguments are
      // evaluated left to right, the first long goes into counter and the second into uptime.
      return new Telemetry(parcel.readInt(), parcel.readDouble(), parcel.readLong(), parcel.readLong());
    }

    @Override
    public Telemetry[] newArray(int i) {
      return new Telemetry[i];
    }
  };
}
