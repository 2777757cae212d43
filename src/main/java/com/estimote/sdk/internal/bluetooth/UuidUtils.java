/*
 * Expands advertisement UUID bytes into a ParcelUuid. 2- and 4-byte forms go into the top 32 bits
 * of the Bluetooth base UUID, and 16-byte forms are read whole in reversed byte order. A null
 * array, or any length other than 2, 4 or 16, throws IllegalArgumentException.
 */
package com.estimote.sdk.internal.bluetooth;

import android.os.ParcelUuid;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.UUID;

/**
 * Turns the 2, 4 or 16 UUID bytes of an advertisement (little-endian, as sent over the air) into a
 * full UUID. Short UUIDs are placed into the Bluetooth base UUID 0000xxxx-0000-1000-8000-00805f9b34fb:
 * bytes {0x9a, 0xfe} give 0000fe9a-0000-1000-8000-00805f9b34fb.
 */
public class UuidUtils {

    private static final UUID BASE_UUID = UUID.fromString("00000000-0000-1000-8000-00805F9B34FB");

    public static ParcelUuid parseUuidFrom(byte[] uuidBytes) {
        if (uuidBytes == null) {
            throw new IllegalArgumentException("uuidBytes cannot be null");
        }
        int length = uuidBytes.length;
        if (length != 2 && length != 4 && length != 16) {
            throw new IllegalArgumentException("uuidBytes length invalid - " + length);
        }
        if (length == 16) {
            // Over the air the 16 bytes come least significant first, so the first 8 bytes read
            // little-endian form the low half and the next 8 form the high half.
            ByteBuffer buf = ByteBuffer.wrap(uuidBytes).order(ByteOrder.LITTLE_ENDIAN);
            long lsb = buf.getLong(0);
            long msb = buf.getLong(8);
            return new ParcelUuid(new UUID(msb, lsb));
        }
        long shortUuid;
        if (length == 2) {
            shortUuid = (uuidBytes[0] & 0xFF) | ((uuidBytes[1] & 0xFF) << 8);
        } else {
            // The masks are long, so byte 3 shifted by 24 cannot sign-extend into a negative
            // value.
            shortUuid = (uuidBytes[0] & 0xFFL) | ((uuidBytes[1] & 0xFFL) << 8)
                    | ((uuidBytes[2] & 0xFFL) << 16) | ((uuidBytes[3] & 0xFFL) << 24);
        }
        // The top 32 bits of the base UUID are zero, so adding the shifted value places it there:
        // 0xFE9A turns the high half into 0x0000FE9A00001000.
        long msb = BASE_UUID.getMostSignificantBits() + (shortUuid << 32);
        return new ParcelUuid(new UUID(msb, BASE_UUID.getLeastSignificantBits()));
    }
}
