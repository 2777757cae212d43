/*
 * Converts between Date and epoch-millisecond Long in both directions, mapping null to null so an
 * absent value stays absent.
 */
package com.normevo.ccreakta.dao.chat;

import java.util.Date;

class DateConverter {
    public static Date toDate(Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }

    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
