/*
 * Decodes a raw BLE advertisement into flags, service UUIDs, service data, manufacturer data,
 * transmit power and local name. fromBytes is the only way to build one: it walks the
 * length-type-value fields once, collects into local lists and maps, and hands them to the private
 * constructor together with the unparsed array. Any exception during the walk is caught and
 * replaced by a record holding only the raw bytes, so one bad field empties every result. A
 * repeated flags, name or power field, or repeated data under the same id or UUID, overwrites the
 * earlier value.
 */
package com.estimote.sdk.ble.packet;

import android.os.ParcelUuid;
import android.util.SparseArray;

import com.estimote.sdk.internal.bluetooth.UuidUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The advertisement of one scanned device, parsed from its raw bytes the same way on every
 * Android version (the legacy scan callback hands over bytes only).
 *
 * Unlike the platform's record, the service UUID list is never null: an advertisement without
 * UUIDs gives an empty list, which the packet parsers check for.
 */
public class ScanRecord {

    /**
     * AD type codes from the Bluetooth Generic Access Profile; a field of any other type falls to
     * the default branch and is stepped over by its length.
     */
    private static final int DATA_TYPE_FLAGS = 0x01;
    private static final int DATA_TYPE_SERVICE_UUIDS_16_BIT_PARTIAL = 0x02;
    private static final int DATA_TYPE_SERVICE_UUIDS_16_BIT_COMPLETE = 0x03;
    private static final int DATA_TYPE_SERVICE_UUIDS_32_BIT_PARTIAL = 0x04;
    private static final int DATA_TYPE_SERVICE_UUIDS_32_BIT_COMPLETE = 0x05;
    private static final int DATA_TYPE_SERVICE_UUIDS_128_BIT_PARTIAL = 0x06;
    private static final int DATA_TYPE_SERVICE_UUIDS_128_BIT_COMPLETE = 0x07;
    private static final int DATA_TYPE_LOCAL_NAME_SHORT = 0x08;
    private static final int DATA_TYPE_LOCAL_NAME_COMPLETE = 0x09;
    private static final int DATA_TYPE_TX_POWER_LEVEL = 0x0A;
    private static final int DATA_TYPE_SERVICE_DATA_16_BIT = 0x16;
    private static final int DATA_TYPE_SERVICE_DATA_32_BIT = 0x20;
    private static final int DATA_TYPE_SERVICE_DATA_128_BIT = 0x21;
    private static final int DATA_TYPE_MANUFACTURER_SPECIFIC_DATA = 0xFF;

    /**
     * -1 when no flags field was read; only the first byte of the flags field is kept.
     */
    private final int advertiseFlags;
    private final List<ParcelUuid> serviceUuids;
    /**
     * Keyed by company id, with the id bytes left out of each value. This array and the service
     * data map are returned as they are, not wrapped read-only like the UUID list, so a caller's
     * change shows in every later read.
     */
    private final SparseArray<byte[]> manufacturerSpecificData;
    private final Map<ParcelUuid, byte[]> serviceData;
    private final int txPowerLevel;
    private final String deviceName;
    /**
     * The array given to fromBytes, kept without a copy; getBytes returns that same array, so
     * writing to it changes the record.
     */
    private final byte[] bytes;

    private ScanRecord(List<ParcelUuid> serviceUuids, SparseArray<byte[]> manufacturerData,
                       Map<ParcelUuid, byte[]> serviceData, int advertiseFlags, int txPowerLevel,
                       String localName, byte[] bytes) {
        this.serviceUuids = serviceUuids;
        this.manufacturerSpecificData = manufacturerData;
        this.serviceData = serviceData;
        this.deviceName = localName;
        this.advertiseFlags = advertiseFlags;
        this.txPowerLevel = txPowerLevel;
        this.bytes = bytes;
    }

    public int getAdvertiseFlags() {
        return advertiseFlags;
    }

    public List<ParcelUuid> getServiceUuids() {
        return serviceUuids;
    }

    public SparseArray<byte[]> getManufacturerSpecificData() {
        return manufacturerSpecificData;
    }

    /**
     * Data under a manufacturer id (company id, e.g. 0x004C for Apple's iBeacon layout), without
     * the two id bytes; null when absent.
     */
    public byte[] getManufacturerSpecificData(int manufacturerId) {
        return manufacturerSpecificData.get(manufacturerId);
    }

    public Map<ParcelUuid, byte[]> getServiceData() {
        return serviceData;
    }

    /**
     * A null UUID returns null before the lookup; a UUID whose field appeared twice gives the
     * later field's bytes.
     */
    public byte[] getServiceData(ParcelUuid serviceDataUuid) {
        if (serviceDataUuid == null) {
            return null;
        }
        return serviceData.get(serviceDataUuid);
    }

    /** Integer.MIN_VALUE when the advertisement carries no transmit power. */
    public int getTxPowerLevel() {
        return txPowerLevel;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public byte[] getBytes() {
        return bytes;
    }

    /**
     * Parses the advertisement's length-type-value structures. Malformed input (a length running
     * past the end) gives a record holding only the raw bytes, with no UUIDs or data.
     */
    public static ScanRecord fromBytes(byte[] scanRecord) {
        if (scanRecord == null) {
            return null;
        }

        // currentPos always points at the next unread byte; after the length and type are read it
        // sits on the first data byte.
        int currentPos = 0;
        // These starting values mean "field absent" (-1 flags, Integer.MIN_VALUE power, null
        // name), and the catch below returns the same ones.
        int advertiseFlag = -1;
        List<ParcelUuid> serviceUuids = new ArrayList<>();
        String localName = null;
        int txPowerLevel = Integer.MIN_VALUE;
        SparseArray<byte[]> manufacturerData = new SparseArray<>();
        Map<ParcelUuid, byte[]> serviceData = new HashMap<>();

        try {
            while (currentPos < scanRecord.length) {
                // Masked so a length byte reads as 0 to 255, not as a negative number. The length
                // counts the type byte plus the data: the field 02 01 06 has length 2, type 0x01
                // and one data byte 0x06.
                int length = scanRecord[currentPos++] & 0xFF;
                // A zero length marks the padding after the last field, so parsing stops there.
                if (length == 0) {
                    break;
                }
                int dataLength = length - 1;
                int fieldType = scanRecord[currentPos++] & 0xFF;
                // Example: in a 10-byte record, a field at position 7 claims length 5; after the
                // length and type are read currentPos is 9, and 9 + 4 = 13 > 10, so control goes
                // to the catch.
                if (currentPos + dataLength > scanRecord.length) {
                    throw new ArrayIndexOutOfBoundsException("field runs past the record");
                }
                switch (fieldType) {
                    case DATA_TYPE_FLAGS:
                        advertiseFlag = scanRecord[currentPos] & 0xFF;
                        break;
                    case DATA_TYPE_SERVICE_UUIDS_16_BIT_PARTIAL:
                    case DATA_TYPE_SERVICE_UUIDS_16_BIT_COMPLETE:
                        // The list field is split into consecutive 2-, 4- or 16-byte UUIDs;
                        // partial and complete lists end up merged in one list.
                        parseServiceUuid(scanRecord, currentPos, dataLength, 2, serviceUuids);
                        break;
                    case DATA_TYPE_SERVICE_UUIDS_32_BIT_PARTIAL:
                    case DATA_TYPE_SERVICE_UUIDS_32_BIT_COMPLETE:
                        parseServiceUuid(scanRecord, currentPos, dataLength, 4, serviceUuids);
                        break;
                    case DATA_TYPE_SERVICE_UUIDS_128_BIT_PARTIAL:
                    case DATA_TYPE_SERVICE_UUIDS_128_BIT_COMPLETE:
                        parseServiceUuid(scanRecord, currentPos, dataLength, 16, serviceUuids);
                        break;
                    case DATA_TYPE_LOCAL_NAME_SHORT:
                    case DATA_TYPE_LOCAL_NAME_COMPLETE:
                        // Decoded with the platform default charset.
                        localName = new String(extractBytes(scanRecord, currentPos, dataLength));
                        break;
                    case DATA_TYPE_TX_POWER_LEVEL:
                        // Read as a signed byte, so 0xF4 gives -12.
                        txPowerLevel = scanRecord[currentPos];
                        break;
                    case DATA_TYPE_SERVICE_DATA_16_BIT:
                    case DATA_TYPE_SERVICE_DATA_32_BIT:
                    case DATA_TYPE_SERVICE_DATA_128_BIT: {
                        // The UUID takes the first 2, 4 or 16 bytes and the rest is the data: a
                        // 16-bit service data field of length 6 has dataLength 5, a 2-byte UUID
                        // and 3 data bytes. A field shorter than its UUID gives extractBytes a
                        // negative size, which throws into the catch.
                        int uuidLength = fieldType == DATA_TYPE_SERVICE_DATA_16_BIT ? 2
                                : fieldType == DATA_TYPE_SERVICE_DATA_32_BIT ? 4 : 16;
                        ParcelUuid uuid = UuidUtils.parseUuidFrom(extractBytes(scanRecord, currentPos, uuidLength));
                        serviceData.put(uuid, extractBytes(scanRecord, currentPos + uuidLength, dataLength - uuidLength));
                        break;
                    }
                    case DATA_TYPE_MANUFACTURER_SPECIFIC_DATA: {
                        // The first two bytes are the company id, little-endian.
                        int manufacturerId = ((scanRecord[currentPos + 1] & 0xFF) << 8) + (scanRecord[currentPos] & 0xFF);
                        // Example: data bytes 4C 00 01 02 give id 0x004C and the stored value 01
                        // 02.
                        manufacturerData.put(manufacturerId, extractBytes(scanRecord, currentPos + 2, dataLength - 2));
                        break;
                    }
                    default:
                        break;
                }
                // Steps over the data whatever the type, so skipped types and one-byte reads still
                // leave currentPos on the next length byte.
                currentPos += dataLength;
            }
            // Only the UUID list is wrapped read-only here.
            return new ScanRecord(Collections.unmodifiableList(serviceUuids), manufacturerData, serviceData,
                    advertiseFlag, txPowerLevel, localName, scanRecord);
        } catch (Exception e) {
            // Every exception from the walk ends up here, including the bounds throw above and
            // array reads of a truncated field, and anything parsed before it is dropped.
            return new ScanRecord(Collections.<ParcelUuid>emptyList(), new SparseArray<byte[]>(),
                    new HashMap<ParcelUuid, byte[]>(), -1, Integer.MIN_VALUE, null, scanRecord);
        }
    }

    private static void parseServiceUuid(byte[] scanRecord, int currentPos, int dataLength,
                                         int uuidLength, List<ParcelUuid> serviceUuids) {
        // dataLength counts down by uuidLength per UUID, so a 4-byte field of 16-bit UUIDs yields
        // two entries.
        while (dataLength > 0) {
            serviceUuids.add(UuidUtils.parseUuidFrom(extractBytes(scanRecord, currentPos, uuidLength)));
            dataLength -= uuidLength;
            currentPos += uuidLength;
        }
    }

    private static byte[] extractBytes(byte[] scanRecord, int start, int length) {
        // Always a new array, so stored values never share storage with the record array; a
        // negative length throws NegativeArraySizeException, and arraycopy throws when start +
        // length passes the end.
        byte[] bytes = new byte[length];
        System.arraycopy(scanRecord, start, bytes, 0, length);
        return bytes;
    }
}
