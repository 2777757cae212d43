/*
 * Immutable snapshot of one nearable, identified by its MAC address. It carries sequence and count
 * values, descriptive strings, a last-seen time, optional Telemetry and an optional EddystoneEid.
 * equals and hashCode use the MAC address plus name, model, serial and eid, and ignore sequence,
 * count, lastSeen and telemetry. writeToParcel and CREATOR must use the same field order, and the
 * nested Telemetry and EddystoneEid are written as Parcelables in their own formats.
 */
package com.estimote.sdk.eddystone;

import android.os.Parcel;
import android.os.Parcelable;

import com.estimote.sdk.MacAddress;
import com.estimote.sdk.util.Preconditions;

public class NearableIdentity implements Parcelable {

  public final MacAddress macAddress;
  public final int sequence;
  public final int count;
  public final String name;
  public final String model;
  public final String serial;

  public final EddystoneEid eid;
  public final Long lastSeen;

  public final Telemetry telemetry;

  public NearableIdentity(MacAddress macAddress, int sequence, int count,
      String name, String model, String serial, Long lastSeen,
      Telemetry telemetry,
      EddystoneEid eddystoneEid) {
    // macAddress is null-checked before it is assigned, because equals and hashCode dereference it
    // without a check.
    Preconditions.checkNotNull(macAddress, "macAddress == null");

    this.macAddress = macAddress;
    this.sequence = sequence;
    this.count = count;
    this.name = name;
    this.model = model;
    this.serial = serial;
    this.lastSeen = lastSeen;
    this.telemetry = telemetry;
    this.eid = eddystoneEid;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    NearableIdentity that = (NearableIdentity) o;

    if (!macAddress.equals(that.macAddress)) return false;
    if (name != null ? !name.equals(that.name) : that.name != null) return false;
    if (model != null ? !model.equals(that.model) : that.model != null) return false;
    if (eid != null ? !eid.equals(that.eid) : that.eid != null) return false;
    return serial != null ? serial.equals(that.serial) : that.serial == null;
  }

  @Override public int hashCode() {
    int result = macAddress.hashCode();
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (model != null ? model.hashCode() : 0);
    result = 31 * result + (serial != null ? serial.hashCode() : 0);
    result = 31 * result + (eid != null ? eid.hashCode() : 0);
    return result;
  }

  @Override public void writeToParcel(Parcel parcel, int i) {
    parcel.writeValue(macAddress);
    parcel.writeInt(sequence);
    parcel.writeInt(count);
    parcel.writeString(name);
    parcel.writeString(model);
    parcel.writeString(serial);
    // lastSeen is a nullable Long; writing it as Serializable lets a null value survive the round
    // trip.
    parcel.writeSerializable(lastSeen);

    // Both values may be null; writeParcelable records a null and readParcelable returns it.
    parcel.writeParcelable(telemetry, i);
    parcel.writeParcelable(eid, i);
  }

  public static final Creator<NearableIdentity> CREATOR = new Creator<NearableIdentity>() {
    @Override public NearableIdentity createFromParcel(Parcel parcel) {
      // Class loader of this Creator, used to load Telemetry and EddystoneEid from the parcel.
      final ClassLoader classLoader = getClass().getClassLoader();
      // Java evaluates the arguments left to right, so the reads happen in the order writeToParcel
      // wrote the fields.
      return new NearableIdentity(
          (MacAddress) parcel.readValue(MacAddress.class.getClassLoader()),
          parcel.readInt(),
          parcel.readInt(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          (Long) parcel.readSerializable(),
          (Telemetry) parcel.readParcelable(classLoader),
          (EddystoneEid) parcel.readParcelable(classLoader));
    }

    @Override public NearableIdentity[] newArray(int i) {
      return new NearableIdentity[i];
    }
  };
}
