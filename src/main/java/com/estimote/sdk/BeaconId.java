/*
 * Wraps an identifier as one hex string, made from raw bytes or from text. Equality, hashing,
 * toString and the parcel all use that string.
 */
package com.estimote.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.estimote.sdk.util.Preconditions;

import java.util.Locale;

/**
 * A device identifier as broadcast in Estimote frames: 8 or 16 bytes, written as lower-case hex.
 * fromString and asString round-trip.
 */
public class BeaconId implements Parcelable {

  private final String hex;

  private BeaconId(String hex) {
    this.hex = hex;
  }

  public static BeaconId fromBytes(byte[] bytes) {
    Preconditions.checkNotNull(bytes, "bytes == null");
    StringBuilder sb = new StringBuilder(bytes.length * 2);
    for (byte b : bytes) {
      // Masking turns the signed byte into 0 to 255. Without it, (byte) 0xab would print as
      // ffffffab instead of ab.
      sb.append(String.format(Locale.US, "%02x", b & 0xff));
    }
    return new BeaconId(sb.toString());
  }

  /**
   * Hex digits only, in either case; the stored form is lower case.
   */
  public static BeaconId fromString(String hex) {
    Preconditions.checkNotNull(hex, "hex == null");
    // The + needs at least one digit, so an empty string throws, as does an odd digit count. For
    // example, "abc" fails, while "0Abc" passes and is stored as "0abc".
    if (!hex.matches("[0-9a-fA-F]+") || hex.length() % 2 != 0) {
      throw new IllegalArgumentException("Not a hex identifier: " + hex);
    }
    return new BeaconId(hex.toLowerCase(Locale.US));
  }

  public String asString() {
    return hex;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    return hex.equals(((BeaconId) o).hex);
  }

  @Override
  public int hashCode() {
    return hex.hashCode();
  }

  @Override
  public String toString() {
    return hex;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(hex);
  }

  public static final Creator<BeaconId> CREATOR = new Creator<BeaconId>() {
    @Override
    public BeaconId createFromParcel(Parcel source) {
      // Takes the parcelled string as written, without the checks in fromString.
      return new BeaconId(source.readString());
    }

    @Override
    public BeaconId[] newArray(int size) {
      return new BeaconId[size];
    }
  };
}
