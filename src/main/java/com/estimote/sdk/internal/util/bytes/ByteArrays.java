/*
 * Holds a private copy of a slice of a byte array and renders it as hex.
 */
package com.estimote.sdk.internal.util.bytes;

import java.util.Arrays;
import java.util.Locale;

/**
 * A slice of a byte array, copied on creation.
 */
public class ByteArrays {

    private final byte[] bytes;

    private ByteArrays(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * Copies length bytes starting at offset: of(data, 1, 8) holds data[1] to data[8].
     */
    public static ByteArrays of(byte[] data, int offset, int length) {
        // copyOfRange throws when offset is negative or past data.length, and when length is
        // negative; when offset + length runs past the end, the copy is padded with zero bytes.
        return new ByteArrays(Arrays.copyOfRange(data, offset, offset + length));
    }

    /** Lower-case hex, two characters a byte. */
    public String hex() {
        // Example: bytes 0x0A, 0xFF give "0aff".
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format(Locale.US, "%02x", b & 0xFF));
        }
        return sb.toString();
    }
}
