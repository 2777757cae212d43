/*
 * Mutable holder for a nearable's settings, mapped from JSON through the @SerializedName keys and
 * passed between components as a Parcelable. Any field may be null: the numeric and boolean
 * settings are boxed, and the parcel format keeps each one's null state. writeToParcel and the
 * private Parcel constructor share one field order that differs from the declaration order
 * (protocol comes before firmware and hardware), so the two must change together. equals and
 * hashCode cover all eight fields in a null-safe way.
 */
package com.estimote.sdk.nearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.estimote.sdk.connection.internal.devicetype.DeviceType;
import com.google.gson.annotations.SerializedName;

/** Class holds raw configuration of specific Nearable. */
public class NearableInfoSettings implements Parcelable {

  @SerializedName("power")
  public Integer power;
  @SerializedName("interval")
  public Integer interval;
  @SerializedName("motion_only_enabled")
  public Boolean motionOnlyEnabled;

  @SerializedName("firmware")
  public String firmware;
  @SerializedName("hardware")
  public String hardware;
  @SerializedName("protocol")
  public String protocol;

  /**
   * Parcels store this as the enum ordinal, so writer and reader must share the same DeviceType
   * constant order.
   */
  @SerializedName("broadcasting_scheme")
  public DeviceType broadcastingScheme;
  @SerializedName("eddystone_url")
  public String eddystoneUrl;

  /**
   * Leaves every field null until it is set, either by assignment or by JSON mapping.
   */
  public NearableInfoSettings() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Uses writeValue rather than writeInt so that a null Integer or Boolean is recorded as null.
    parcel.writeValue(power);
    parcel.writeValue(interval);
    parcel.writeValue(motionOnlyEnabled);

    parcel.writeString(protocol);
    parcel.writeString(firmware);
    parcel.writeString(hardware);

    // A value of -1 marks a null scheme; any other value is the constant's ordinal, so the third
    // constant is written as 2.
    parcel.writeInt(broadcastingScheme == null ? -1 : broadcastingScheme.ordinal());
    parcel.writeString(eddystoneUrl);
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    NearableInfoSettings that = (NearableInfoSettings) o;

    if (power != null ? !power.equals(that.power) : that.power != null) return false;
    if (interval != null ? !interval.equals(that.interval) : that.interval != null) return false;
    if (motionOnlyEnabled != null ? !motionOnlyEnabled.equals(that.motionOnlyEnabled)
        : that.motionOnlyEnabled != null) {
      return false;
    }

    if (firmware != null ? !firmware.equals(that.firmware) : that.firmware != null) return false;
    if (hardware != null ? !hardware.equals(that.hardware) : that.hardware != null) return false;
    if (protocol != null ? !protocol.equals(that.protocol) : that.protocol != null) return false;
    // Enum constants are singletons, so comparing references is enough and also handles null.
    if (broadcastingScheme != that.broadcastingScheme) return false;
    return eddystoneUrl != null ? eddystoneUrl.equals(that.eddystoneUrl) : that.eddystoneUrl == null;
  }

  @Override public int hashCode() {
    int result = power != null ? power.hashCode() : 0;
    result = 31 * result + (interval != null ? interval.hashCode() : 0);
    result = 31 * result + (motionOnlyEnabled != null ? motionOnlyEnabled.hashCode() : 0);

    result = 31 * result + (firmware != null ? firmware.hashCode() : 0);
    result = 31 * result + (hardware != null ? hardware.hashCode() : 0);
    result = 31 * result + (protocol != null ? protocol.hashCode() : 0);

    result = 31 * result + (broadcastingScheme != null ? broadcastingScheme.hashCode() : 0);
    result = 31 * result + (eddystoneUrl != null ? eddystoneUrl.hashCode() : 0);
    return result;
  }

  @Override public String toString() {
    return "NearableInfoSettings{" +
        "power=" + power +
        ", interval=" + interval +
        ", motionOnlyEnabled=" + motionOnlyEnabled +
        ", firmware='" + firmware + '\'' +
        ", hardware='" + hardware + '\'' +
        ", protocol='" + protocol + '\'' +
        ", broadcastingScheme=" + broadcastingScheme +
        ", eddystoneUrl='" + eddystoneUrl + '\'' +
        '}';
  }

  public static final Creator<NearableInfoSettings> CREATOR = new Creator<NearableInfoSettings>() {
    @Override public NearableInfoSettings createFromParcel(Parcel parcel) {
      return new NearableInfoSettings(parcel);
    }

    @Override public NearableInfoSettings[] newArray(int i) {
      return new NearableInfoSettings[i];
    }
  };

  private NearableInfoSettings(Parcel parcel) {
    // readValue returns the boxed value or null, matching the writeValue calls.
    power = (Integer) parcel.readValue(Integer.class.getClassLoader());
    interval = (Integer) parcel.readValue(Integer.class.getClassLoader());
    motionOnlyEnabled = (Boolean) parcel.readValue(Boolean.class.getClassLoader());

    protocol = parcel.readString();
    firmware = parcel.readString();
    hardware = parcel.readString();

    final int schemeValue = parcel.readInt();
    // Reverses the ordinal encoding: -1 gives null and 2 gives DeviceType.values()[2]. An ordinal
    // outside the enum's range throws ArrayIndexOutOfBoundsException.
    broadcastingScheme = schemeValue == -1 ? null : DeviceType.values()[schemeValue];
    eddystoneUrl = parcel.readString();
  }
}
