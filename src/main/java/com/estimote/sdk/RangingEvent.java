/*
 * Turns a Bluetooth LE advertisement into a BeaconIdentifier, then estimates distance and a coarse
 * proximity bucket from its RSSI and calibrated transmit power. parseBeacon accepts two packet
 * layouts and returns null for anything else. Callers usually go parseBeacon, then getProximity,
 * which runs calculateDistance and estimateDistance and passes the metres to
 * proximityFromDistance. matchesFilter compares parsed identifiers with a NearableId, where a null
 * field matches anything.
 */
package com.estimote.sdk;

import android.bluetooth.BluetoothDevice;
import android.os.ParcelUuid;

import com.estimote.sdk.util.Constants;
import com.estimote.sdk.ble.packet.ScanRecord;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.UUID;

public class RangingEvent {
  /**
   * Key into the service data map, checked for in the first packet layout parseBeacon accepts.
   */
  private static final ParcelUuid deviceInfoServiceUuid =
      ParcelUuid.fromString("0000180a-0000-1000-8000-00805f9b34fb");

  /**
   * Returns null unless one branch matches in full. The first needs the exact name, an empty but
   * non-null service UUID list, and one 7-byte service data entry under deviceInfoServiceUuid. The
   * second needs non-null service UUIDs plus 23 bytes of manufacturer data for company id 0x004c
   * starting 0x02 0x15.
   */
  public static BeaconIdentifier parseBeacon(BluetoothDevice device, int rssi, ScanRecord scanRecord) {
    BeaconIdentifier beaconIdentifier = null;

    if (new String("estimote").equals(scanRecord.getDeviceName())
        && scanRecord.getServiceUuids() != null
        && scanRecord.getServiceUuids().size() == 0

        && scanRecord.getServiceData().size() == 1
        && scanRecord.getServiceData().containsKey(deviceInfoServiceUuid)
        && scanRecord.getServiceData().get(deviceInfoServiceUuid).length == 7) {

      // Byte 6 is the last of the 7 and is read as a signed power value. This branch has no major
      // or minor, so both become -1.
      final byte txPower = scanRecord.getServiceData(deviceInfoServiceUuid)[6];

      beaconIdentifier = new BeaconIdentifier(
          Constants.ESTIMOTE_UUID,
          MacAddress.fromString(device.getAddress()),
          -1, -1, txPower, rssi);

    } else if (scanRecord.getServiceUuids() != null
        && scanRecord.getManufacturerSpecificData(0x004c) != null
        && scanRecord.getManufacturerSpecificData(0x004c).length == 23
        && scanRecord.getManufacturerSpecificData(0x004c)[0] == 0x02 // indicates iBeacon
        && scanRecord.getManufacturerSpecificData(0x004c)[1] == 0x15 // length indicator
    ) {
      final byte[] advData = scanRecord.getManufacturerSpecificData(0x004c);
      // Layout after the two prefix bytes: bytes 2..17 are the 16-byte UUID, 18..19 major, 20..21
      // minor, and 22 the signed transmit power.
      final byte[] uuidBytes = Arrays.copyOfRange(advData, 2, 18);
      final byte[] majorBytes = Arrays.copyOfRange(advData, 18, 20);
      final byte[] minorBytes = Arrays.copyOfRange(advData, 20, 22);
      final byte txPower = advData[advData.length - 1];

      ByteBuffer uuidBytesBuffer = ByteBuffer.wrap(uuidBytes);
      // ByteBuffer reads big-endian by default, so the first 8 bytes become the most significant
      // half of the UUID.
      UUID deviceUUID = new UUID(uuidBytesBuffer.getLong(), uuidBytesBuffer.getLong());
      // Big-endian 16-bit value built from unsigned bytes, so 0x01 0x02 gives 1*256 + 2 = 258. Raw
      // signed bytes would turn 0x80 and above negative.
      int major = (unsignedByte(majorBytes[0]) * 256) + unsignedByte(majorBytes[1]);
      int minor = (unsignedByte(minorBytes[0]) * 256) + unsignedByte(minorBytes[1]);

      beaconIdentifier = new BeaconIdentifier(
          deviceUUID,
          MacAddress.fromString(device.getAddress()),
          major, minor, txPower, rssi);
    }

    return beaconIdentifier;
  }

  /**
   * An RSSI of 0 means no reading and returns -1, which proximityFromDistance reports as UNKNOWN.
   * Example: rssi -70 and txPower -59 give a ratio of about 1.186. 70 cubed is 343000, which
   * leaves 0 mod 10, so the coefficient is 0.96. The ratio is above 1, so the second curve gives
   * 0.96 * (0.89978 * 3.735 + 0.103), about 3.33 m, which is FAR.
   */
  private static double estimateDistance(int rssi, int txPower) {
    if (rssi == 0) {
      return -1.0;
    }

    double ratio = rssi * 1.0 / txPower;
    double random = Math.abs(rssi);
    // Adds between 0 and 0.06 to 0.96, set by the last digit of |rssi| cubed. For rssi -73, 389017
    // mod 10 is 7, which gives 0.96 + 7/150, about 1.007.
    double coefficient = 0.96 + (Math.pow(random, 3) % 10d) / 150;

    if (ratio <= 1.0) {
      return coefficient * Math.pow(ratio, 9.98);
    } else {
      return coefficient * (0.89978 * Math.pow(ratio, 7.71) + 0.103);
    }
  }

  public static double calculateDistance(BeaconIdentifier beaconIdentifier) {
    return estimateDistance(beaconIdentifier.getRssi(), beaconIdentifier.getMeasuredPower());
  }

  public static Proximity getProximity(BeaconIdentifier beaconIdentifier) {
    return proximityFromDistance(calculateDistance(beaconIdentifier));
  }

  /**
   * Each NearableId field left null acts as a wildcard, so a filter with only a proximity UUID
   * accepts every major and minor under that UUID.
   */
  public static boolean matchesFilter(BeaconIdentifier beaconIdentifier, NearableId nearableId) {
    if (nearableId.getProximityUUID() != null
        && !beaconIdentifier.getProximityUUID().equals(nearableId.getProximityUUID())) {
      return false;
    }

    if (nearableId.getMajor() != null
        && beaconIdentifier.getMajor() != nearableId.getMajor()) {

      return false;
    }

    if (nearableId.getMinor() != null
        && beaconIdentifier.getMinor() != nearableId.getMinor()) {

      return false;
    }

    return true;
  }

  /**
   * The bounds are 0.5 m and 3 m. Exactly 0.5 is NEAR, exactly 3 is still NEAR, and anything above
   * 3 is FAR.
   */
  public static Proximity proximityFromDistance(double distance) {
    if (distance < 0) {
      return Proximity.UNKNOWN;
    }

    if (distance < 0.5) {
      return Proximity.IMMEDIATE;
    }

    if (distance <= 3) {
      return Proximity.NEAR;
    }

    return Proximity.FAR;
  }

  /**
   * Removes sign extension, so (byte) 0xF0, which is -16, becomes 240.
   */
  private static int unsignedByte(byte b) {
    return b & 0xff;
  }

  public enum Proximity {
    /**
     * Returned for negative distances, which estimateDistance produces when rssi is 0.
     */
    UNKNOWN,

    /** Within half a meter. */
    IMMEDIATE,

    /** Within ~3 meters. */
    NEAR,

    /** Beyond ~3 meters. */
    FAR
  }
}
