/*
 * Offers two null checks that return their argument, so a check can wrap an assignment, and throw
 * NullPointerException with or without a message.
 */
package com.estimote.sdk.util;

/**
 * Argument checks used across the SDK. A failed check throws at once, before any state changes.
 */
public class Preconditions {

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * The message is the exception's text, e.g. "context == null".
     */
    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
