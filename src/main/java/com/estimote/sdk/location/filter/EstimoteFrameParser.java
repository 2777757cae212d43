/*
 * Turns the service data of a BLE scan record into an EstimoteLocation, or null when the record is
 * not a usable frame. isEstimoteFrame is the gate: the record needs service UUIDs and non-empty
 * data under the fe9a service UUID whose first byte has low nibble 1. parse then takes the frame
 * type from that byte's high nibble, reads an 8- or 16-byte id, and derives tx power and channel
 * from one or two trailing bytes.
 */
package com.estimote.sdk.location.filter;

import android.os.ParcelUuid;

import com.estimote.sdk.BeaconId;
import com.estimote.sdk.location.EstimoteLocation;
import com.estimote.sdk.nearable.SensorLevel;
import com.estimote.sdk.ble.packet.ScanRecord;

import java.nio.ByteBuffer;
import java.util.UUID;

public class EstimoteFrameParser {

    private static final ParcelUuid ESTIMOTE_SERVICE_UUID = new ParcelUuid(UUID.fromString("0000fe9a-0000-1000-8000-00805f9b34fb"));

    /**
     * Indexed by the channel bits masked to 0..3, so raw 2 gives 38 and raw 0 gives 0.
     */
    private static int[] CHANNELS = {
            0,
            37,
            38,
            39
    };

    static public EstimoteLocation parse(ScanRecord scanRecord, int rssi) {
        if (!isEstimoteFrame(scanRecord)) return null;

        /* We have an Estimote frame if we know the UUID and have data */
        byte[] serviceData = scanRecord.getServiceData(ESTIMOTE_SERVICE_UUID);
        ByteBuffer buffer = ByteBuffer.wrap(serviceData);
        // High nibble of the first byte; for 0x21 the type is 2, while the low nibble 1 was
        // already checked by isEstimoteFrame.
        int estimoteFrameType = (buffer.get() & 0xF0) >> 4;

        byte[] idBytes = new byte[estimoteFrameType == 0 ? 8 : 16];
        // Type 0 needs 8 id bytes plus one packed byte (9); every other type needs 16 id bytes
        // plus tx power and channel bytes (18). A shorter payload yields null instead of an
        // underflow.
        int remainingRequired = idBytes.length + (estimoteFrameType == 0 ? 1 : 2);
        if (buffer.remaining() < remainingRequired) return null;
        buffer.get(idBytes);

        BeaconId beaconId = BeaconId.fromBytes(idBytes);

        byte txPowerOrLockState = buffer.get();

        byte txPower, channel;

        if (estimoteFrameType == 0) {
            // Type 0 packs both values into one byte: the low nibble selects a power level and the
            // high nibble is the channel; for 0x21 that is level index 1 and channel 2.
            txPower = (byte) valueOf(txPowerOrLockState).powerInDbm;
            channel = (byte) ((txPowerOrLockState >> 4) & 0xf);
        } else {
            txPower = txPowerOrLockState;
            channel = buffer.get();
        }
        // Only the low two bits choose the channel, so raw 5 becomes index 1 (37), and a negative
        // byte from the two-byte form still lands in 0..3.
        return new EstimoteLocation(beaconId, rssi, txPower, CHANNELS[channel & 0x03]);
    }

    static public boolean isEstimoteFrame(ScanRecord scanRecord) {
        if (scanRecord == null || scanRecord.getServiceUuids() == null || scanRecord.getServiceUuids().size() == 0)
            return false;
        byte[] serviceData = scanRecord.getServiceData(ESTIMOTE_SERVICE_UUID);
        if (serviceData == null || serviceData.length == 0) return false;
        return ((serviceData[0] & 0x0f) == 1);
    }

    /**
     * Low nibble 0..7 maps to levels in a fixed, non-sequential order; values 8..15 fall to
     * LEVEL_4, the same result as 6.
     */
    private static SensorLevel valueOf(byte value) {
        switch ((byte) (value & 0xf)) {
            case 0:
                return SensorLevel.LEVEL_1;
            case 1:
                return SensorLevel.LEVEL_2;
            case 2:
                return SensorLevel.LEVEL_3;
            case 3:
                return SensorLevel.LEVEL_7;
            case 4:
                return SensorLevel.LEVEL_5;
            case 5:
                return SensorLevel.LEVEL_6;
            case 6:
                return SensorLevel.LEVEL_4;
            case 7:
                return SensorLevel.LEVEL_8;
            default: return SensorLevel.LEVEL_4;
        }
    }
}
