/*
 * Supplies wall-clock time through an overridable instance method rather than a static call.
 */
package com.estimote.sdk.util;

public class Clock {

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
