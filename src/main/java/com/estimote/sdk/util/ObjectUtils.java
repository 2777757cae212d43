/*
 * Offers one equality check that accepts null on either side.
 */
package com.estimote.sdk.util;

/**
 * Null-safe object helpers.
 */
public class ObjectUtils {

    /**
     * True when both are null or a.equals(b); a boxed Integer equals an int of the same value.
     */
    public static boolean equal(Object a, Object b) {
        // a == b covers two nulls and the same object; otherwise a non-null a decides through its
        // own equals, so a null b gives false.
        return a == b || (a != null && a.equals(b));
    }
}
