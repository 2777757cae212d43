/*
 * Decodes nearable advertisements. A scan record must pass isValidRecord, and the first byte of
 * its manufacturer payload for NEARABLE_MANUFACTURER must be 0x01; fixed byte offsets are then
 * decoded into the fields of a NearableInfo. Several readings share bytes at the bit level, so
 * offsets and masks must change together. manufacturerFilter gives the matching Android scan
 * filter, and the two public helpers inspect an already parsed NearableInfo.
 */
package com.estimote.sdk.service.scan;

import android.bluetooth.le.ScanFilter;

import com.estimote.sdk.NearableId;
import com.estimote.sdk.nearable.NearableInfo;
import com.estimote.sdk.nearable.SensorLevel;
import com.estimote.sdk.ble.packet.ScanRecord;
import com.estimote.sdk.internal.util.bytes.ByteArrays;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class NearableParser {

    private static final int NEARABLE_MANUFACTURER = 0x015D;

    /**
     * The empty data array constrains only the manufacturer id, so any advertisement carrying
     * manufacturer data under that id passes.
     */
    public static ScanFilter manufacturerFilter() {
        ScanFilter.Builder scanFilterBuilder = new ScanFilter.Builder();
        byte[] data = new byte[]{};
        scanFilterBuilder.setManufacturerData(NEARABLE_MANUFACTURER, data);
        return scanFilterBuilder.build();
    }

    /**
     * Returns null for a record that fails isValidRecord or whose first payload byte is not 0x01;
     * otherwise every field is decoded with no further checks on the values.
     */
    public static NearableInfo parse(ScanRecord record, int rssi) {
        if (!isValidRecord(record)) {
            return null;
        }
        byte[] data = record.getManufacturerSpecificData(NEARABLE_MANUFACTURER);
        if (data[0] != 0x01) {
            return null;
        }
        // The id bytes starting at index 1 become a hex string, used both as NearableInfo's id and
        // to build the region id.
        String id = ByteArrays.of(data, 1, 8).hex();
        NearableId nearableId = buildId(id);
        NearableInfo.FirmwareType type = decodeType(data[FirmwareTypeOffset]);
        String dVersion = decodeDVersion(data[9]);
        String saVersion = decodeSaVersion(data[10]);
        // Byte 10 feeds both the SA and the SB version, and no byte value maps to a known string
        // in both.
        String sbVersion = decodeSbVersion(data[10]);

        double temperature = readTemperature(data);

        boolean moved = hasFlag(data[13]);

        double accelX = decodeStep(data[14]);
        double accelY = decodeStep(data[15]);
        double accelZ = decodeStep(data[16]);

        long xMotionDuration = decodeInterval(data[17]);
        long zeroMotionDuration = decodeInterval(data[18]);

        double voltage1 = readPrimary(data);
        double voltage2 = readSecondary(data);
        NearableInfo.SignalStrength signalStrength = toSignalStrength(voltage1, voltage2);
        SensorLevel sensorLevel = decodeLevel(data[FirmwareTypeOffset]);

        return new NearableInfo(id, nearableId, type, dVersion, saVersion, sbVersion, temperature,
                rssi, moved, accelX, accelY, accelZ, xMotionDuration, zeroMotionDuration,
                signalStrength, sensorLevel
        );
    }

    // Only the first voltage reading decides the strength
    private static NearableInfo.SignalStrength toSignalStrength(double voltage1, double voltage2) {
        if (voltage1 >= 2.95) {
            return NearableInfo.SignalStrength.HIGH;
        } else if (voltage1 < 2.95 && voltage1 >= 2.70) {
            return NearableInfo.SignalStrength.MEDIUM;
        } else if (voltage1 > 0.0) {
            return NearableInfo.SignalStrength.LOW;
        } else {
            return NearableInfo.SignalStrength.UNKNOWN;
        }
    }

    /**
     * The top two bits choose the unit and the low six bits the count: 0 seconds, 1 minutes, 2
     * hours, 3 days, where a day count of 32 or more means (count - 32) weeks. For example 0x45 is
     * unit 1, count 5, giving 300 seconds, and 0xE2 is unit 3, count 34, giving 2 weeks = 1209600
     * seconds.
     */
    private static long decodeInterval(byte data) {
        byte mask = 0x3F;
        byte flag = 0x03; // 2 bits
        byte descriptor = (byte) (data >>> 6 & flag);
        byte value = (byte) (data & mask);

        if (descriptor == 0x00) {
            return value;
        } else if (descriptor == 0x01) {
            return TimeUnit.MINUTES.toSeconds(value);
        } else if (descriptor == 0x02) {
            return TimeUnit.HOURS.toSeconds(value);
        } else {
            if (value >= 32) {
                return TimeUnit.DAYS.toSeconds(value - 32) * 7;
            } else {
                return TimeUnit.DAYS.toSeconds(value);
            }
        }
    }

    /**
     * Scales the signed byte, so -128..127 map to -2000.0..1984.375; for example 64 gives 1000.0.
     */
    private static double decodeStep(byte data) {
        return data * 15.625;
    }

    /**
     * Reads a 12-bit two's-complement value from byte 11 and the low nibble of byte 12, then
     * shifts it left 4 so its sign lands on bit 15 and dividing by 256 gives value/16. For example
     * raw 0x190 becomes 0x1900 = 6400, giving 25.0, and raw 0xFF0 becomes 0xFF00, whose low 15
     * bits 32512 minus 32768 give -256, i.e. -1.0. Results are rounded to three decimals away from
     * zero.
     */
    private static double readTemperature(byte[] data) {
        int code = 0;
        code |= data[Temperature2Offset] & 0xFF;
        code = (code << 8) + (data[Temperature1Offset] & 0xFF);
        code &= 0b0000111111111111;

        code <<= 4;
        double temp;
        if ((code & 0x8000) == 0) { // positive
            long temperatureValue = (long) (code & 0xFFFF);
            temp = Math.ceil(temperatureValue / 256.0 * 1000.0) / 1000.0;
        } else { // negative
            long temperatureValue = (code & 0x7FFF) - 32768;
            temp = Math.floor(temperatureValue / 256.0 * 1000.0) / 1000.0;
        }
        return temp;
    }

    /**
     * Takes the little-endian word from bytes 12 and 13 and keeps bits 4 to 13 as a 10-bit code,
     * scaled from 0..1023 to about 0..3.6 and rounded to three decimals; for example code 840
     * gives 2.956. These bits share nothing with the temperature, the moved flag or bit 7 of byte
     * 13.
     */
    private static double readVoltage(byte[] data) {
        int code = 0;
        code |= data[VoltageOffset2] & 0xFF;
        code = (code << 8) + (data[VoltageOffset1] & 0xFF);
        code >>>= 4;
        code &= 0b1111111111;
        double voltage = 3.5999999999999996 * code / 1023;
        return Math.round(voltage * 1000) / 1000.0;
    }

    public static boolean hasNoAcceleration(NearableInfo nearable) {
        return nearable.accelX == 0.0 && nearable.accelY == 0.0 && nearable.accelZ == 0.0;
    }

    /**
     * Only the temperature is checked.
     */
    public static boolean hasZeroField(NearableInfo nearable) {
        return nearable.temperature == 0.0;
    }

    /**
     * Byte 12 is split between temperature (low nibble) and voltage (high nibble); byte 19 carries
     * the firmware type in bit 6 and the sensor level in its low nibble.
     */
    private static final int VoltageOffset1 = 12;
    private static final int VoltageOffset2 = 13;
    private static final int Temperature1Offset = 11;
    private static final int Temperature2Offset = 12;
    private static final int FirmwareTypeOffset = 19;

    private static String decodeDVersion(byte data) {
        switch (data) {
            case 0x01:
                return "D3.2";
            case 0x02:
                return "D3.3";
            case 0x03:
                return "D3.4";
            case 0x04:
                return "SB0";
            default:
                return "Unknown";
        }
    }

    /**
     * The cases are the signed values of bytes 0x81 and 0x82.
     */
    private static String decodeSaVersion(byte data) {
        switch (data) {
            case -127:
                return "SA1.0.0";
            case -126:
                return "SA1.0.1";
            default:
                return "Unknown";

        }
    }

    private static String decodeSbVersion(byte data) {
        switch (data) {
            case 0x01:
                return "SB1.0.0";
            default:
                return "Unknown";
        }
    }

    /**
     * Bit 6 set means APP, clear means BOOTLOADER.
     */
    private static NearableInfo.FirmwareType decodeType(byte firmwareTypeByte) {
        boolean isSet = (firmwareTypeByte & 0x40) == 0x40;
        return isSet ? NearableInfo.FirmwareType.APP : NearableInfo.FirmwareType.BOOTLOADER;
    }

    /**
     * Only the low nibble counts, so values 8 to 15 fall back to LEVEL_4, the same as 6.
     */
    private static SensorLevel decodeLevel(byte data) {
        int mask = 0x0F;
        byte value = (byte) (data & mask);
        switch (value) {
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
            default:
                return SensorLevel.LEVEL_4;
        }
    }

    /**
     * Requires a non-null but empty service UUID list and exactly 20 bytes of manufacturer data
     * for the nearable id; parse relies on that length to keep every fixed offset up to 19 in
     * range.
     */
    public static boolean isValidRecord(ScanRecord record) {
        return record != null &&
                record.getServiceUuids() != null && record.getServiceUuids().size() == 0 &&
                record.getManufacturerSpecificData(NEARABLE_MANUFACTURER) != null &&
                record.getManufacturerSpecificData(NEARABLE_MANUFACTURER).length == 20;
    }

    /**
     * Bit 6 of byte 13 is the moved flag.
     */
    private static boolean hasFlag(byte data) {
        return (data & 0x40) == 0x40;
    }

    /**
     * Bit 7 of byte 13 routes the voltage: clear gives it to the primary reading, set to the
     * secondary, so at most one of the two is non-zero.
     */
    private static double readPrimary(byte[] data) {
        boolean voltageFilter1Set = (data[VoltageOffset2] & 0x80) != 0;
        return voltageFilter1Set ? 0.0 : readVoltage(data);
    }

    private static double readSecondary(byte[] data) {
        boolean voltageFilter2Set = (data[VoltageOffset2] & 0x80) == 0;
        return voltageFilter2Set ? 0.0 : readVoltage(data);
    }

    /**
     * The id's first eight hex characters complete a fixed 28-character UUID prefix to a full
     * 36-character UUID, the next four become the major and the rest the minor, all parsed as hex;
     * an id of 12 characters or fewer makes the substring or parse calls throw.
     */
    private static NearableId buildId(String id) {
        String name = "nearable-" + id;
        UUID proximityUUID = UUID.fromString("d0d3fa86-ca76-45ec-9bd9-6af4" + id.substring(0, 8));
        int major = Integer.parseInt(id.substring(8, 12), 16);
        int minor = Integer.parseInt(id.substring(12), 16);
        return new NearableId(name, proximityUUID, major, minor);
    }
}
