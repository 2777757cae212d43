package com.estimote.sdk.util;

/**
 * Bit/byte manipulation utilities.
 */
public class BitUtils {

    /**
     * Sign-extends a value stored on given bit count.
     * Note: Works for up to 31 bits.
     *
     * @param value    value that should get sign extended (the part beyond bitCount should contain only zeroes)
     * @param bitCount the bit count that value is stored on
     * @return sign-extended value
     */
    public static int signExtend(int value, int bitCount) {
        // Worked example: value 0b110 with bitCount 3 gives baseValue 4, negative, extendedValue 4
        // - 2 = 2, and a result of -2.
        final int baseValue = 1 << (bitCount - 1);
        final boolean isNegative = (value & baseValue) != 0;
        final int extendedValue = baseValue - (value & (baseValue - 1));
        return isNegative ? extendedValue * -1 : value;
    }
}
