/*
 * Value type for a Bluetooth address. fromString brings every input to one form, which equals,
 * hashCode, toString and the parcel all use.
 */
package com.estimote.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.estimote.sdk.util.Preconditions;

import java.util.Locale;

/**
 * A Bluetooth device address, kept in the canonical upper-case form "AA:BB:CC:DD:EE:FF". Two
 * addresses are equal when their canonical forms are, so case does not matter.
 */
public class MacAddress implements Parcelable {

  private final String address;

  private MacAddress(String address) {
    this.address = address;
  }

  /**
   * Accepts the address with or without colons, in either case; "aabbccddeeff" and
   * "AA:BB:CC:DD:EE:FF" give the same address.
   */
  public static MacAddress fromString(String address) {
    Preconditions.checkNotNull(address, "address == null");
    // Colons are dropped wherever they appear and letters are upper-cased, so "aa:bb:ccdd:ee:ff"
    // is accepted too. What remains must be exactly 12 characters.
    String hex = address.replace(":", "").toUpperCase(Locale.US);
    if (hex.length() != 12) {
      throw new IllegalArgumentException("Not a MAC address: " + address);
    }
    StringBuilder sb = new StringBuilder(17);
    // Copies two characters at a time, with a colon before every pair but the first.
    // "AABBCCDDEEFF" becomes "AA", then ":BB", and so on through 17 characters.
    for (int i = 0; i < 12; i += 2) {
      if (i > 0) sb.append(':');
      sb.append(hex, i, i + 2);
    }
    return new MacAddress(sb.toString());
  }

  public String asString() {
    return address;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    return address.equals(((MacAddress) o).address);
  }

  @Override
  public int hashCode() {
    return address.hashCode();
  }

  @Override
  public String toString() {
    return address;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(address);
  }

  public static final Creator<MacAddress> CREATOR = new Creator<MacAddress>() {
    @Override
    public MacAddress createFromParcel(Parcel source) {
      // Restores the parcelled string as written, without passing through fromString.
      return new MacAddress(source.readString());
    }

    @Override
    public MacAddress[] newArray(int size) {
      return new MacAddress[size];
    }
  };
}
