/*
 * Turns the Eddystone service data of a ScanRecord into an Eddystone value, or into null. parse
 * switches on the frame type byte to pick one layout and uses decodeUrl and hex to build the URL
 * text and identifier strings.
 */
package com.estimote.sdk.eddystone;

import android.os.ParcelUuid;

import com.estimote.sdk.MacAddress;
import com.estimote.sdk.ble.packet.ScanRecord;

import java.nio.ByteBuffer;
import java.util.Locale;

/**
 * Reads Eddystone frames, the service data under the 16-bit UUID 0xFEAA. The first byte is the
 * frame type: 0x00 UID, 0x10 URL, 0x20 TLM, 0x30 EID.
 */
public class EddystoneParser {

  public static final ParcelUuid EDDYSTONE_SERVICE_UUID =
      ParcelUuid.fromString("0000feaa-0000-1000-8000-00805f9b34fb");

  private static final byte FRAME_UID = 0x00;
  private static final byte FRAME_URL = 0x10;
  private static final byte FRAME_TLM = 0x20;
  private static final byte FRAME_EID = 0x30;

  private static final String[] URL_SCHEMES = {"http://www.", "https://www.", "http://", "https://"};
  /**
   * Inside a URL, byte values 0 to 13 stand for these suffixes: 0x00 appends .com/ and 0x07
   * appends .com.
   */
  private static final String[] URL_EXPANSIONS = {".com/", ".org/", ".edu/", ".net/", ".info/",
      ".biz/", ".gov/", ".com", ".org", ".edu", ".net", ".info", ".biz", ".gov"};

  /**
   * Returns null for a record without Eddystone service data, for an unknown frame type and for a
   * frame too short for its type (UID needs 18 bytes, URL 3, TLM 14, EID 10).
   */
  public static Eddystone parse(MacAddress macAddress, int rssi, ScanRecord record) {
    if (record == null) {
      return null;
    }
    byte[] data = record.getServiceData(EDDYSTONE_SERVICE_UUID);
    // Fewer than two bytes cannot hold a frame type and a second byte.
    if (data == null || data.length < 2) {
      return null;
    }
    switch (data[0]) {
      case FRAME_UID:
        if (data.length < 18) return null;
        // The namespace is bytes 2 to 11 and the instance bytes 12 to 17; byte 1 is kept as the
        // signed calibrated power.
        return new Eddystone(macAddress, hex(data, 2, 10), hex(data, 12, 6), data[1], null, rssi, null, null);
      case FRAME_URL:
        if (data.length < 3) return null;
        String url = decodeUrl(data);
        return url == null ? null : new Eddystone(macAddress, null, null, data[1], url, rssi, null, null);
      case FRAME_TLM:
        if (data.length < 14) return null;
        // ByteBuffer reads big-endian by default; byte 1 of a TLM frame is never read.
        ByteBuffer buffer = ByteBuffer.wrap(data);
        // Masked so the value stays unsigned: 0xFFFF gives 65535 mV, not -1.
        int batteryMillivolts = buffer.getShort(2) & 0xFFFF;
        // 8.8 fixed point: 0x1780 is 23.5 degrees.
        double temperature = buffer.getShort(4) / 256.0;
        // The counter and uptime are unsigned 32-bit values, masked into longs so large values do
        // not turn negative.
        long counter = buffer.getInt(6) & 0xFFFFFFFFL;
        // Uptime is counted in tenths of a second.
        long uptimeMillis = (buffer.getInt(10) & 0xFFFFFFFFL) * 100;
        // TLM frames carry no power byte here, so calibratedTxPower is 0.
        return new Eddystone(macAddress, null, null, 0, null, rssi,
            new Telemetry(batteryMillivolts, temperature, counter, uptimeMillis), null);
      case FRAME_EID:
        if (data.length < 10) return null;
        // The eight bytes after the power byte (2 to 9) become the EID as hex.
        return new Eddystone(macAddress, null, null, data[1], null, rssi, null,
            new EddystoneEid(hex(data, 2, 8)));
      default:
        return null;
    }
  }

  private static String decodeUrl(byte[] data) {
    int scheme = data[2] & 0xFF;
    // A scheme byte of 4 or more has no prefix, and the whole frame parses to null.
    if (scheme >= URL_SCHEMES.length) {
      return null;
    }
    StringBuilder url = new StringBuilder(URL_SCHEMES[scheme]);
    for (int i = 3; i < data.length; i++) {
      int c = data[i] & 0xFF;
      if (c < URL_EXPANSIONS.length) {
        url.append(URL_EXPANSIONS[c]);
      } else {
        url.append((char) c);
      }
    }
    return url.toString();
  }

  private static String hex(byte[] data, int offset, int length) {
    StringBuilder sb = new StringBuilder(length * 2);
    for (int i = offset; i < offset + length; i++) {
      // Each byte is masked to 0..255 and printed as two lower-case hex digits, with Locale.US so
      // the output does not depend on the device locale.
      sb.append(String.format(Locale.US, "%02x", data[i] & 0xFF));
    }
    return sb.toString();
  }
}
