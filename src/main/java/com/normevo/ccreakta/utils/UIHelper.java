/*
 * Passes date rewriting through to Utilities, so screens that use UIHelper get the same results
 * and the same fallback to the input text.
 */
package com.normevo.ccreakta.utils;

/**
 * Helpers for what screens show; dates are rewritten the same way as Utilities.getFormattedDate.
 */
public class UIHelper {

    /**
     * Rewrites a date from one pattern into another, e.g. "03/05/1990", "MM/dd/yyyy", "yyyy" gives
     * "1990"; text that doesn't parse is returned as it is.
     */
    public static String getFormattedDate(String date, String fromFormat, String toFormat) {
        return Utilities.getFormattedDate(date, fromFormat, toFormat);
    }
}
