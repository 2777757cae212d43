/*
 * Turns a calendar day into its day-of-month number text by passing the day's Date to one
 * SimpleDateFormat that lasts as long as the formatter.
 */
package com.prolificinteractive.materialcalendarview.c0;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Creates locale aware number based day labels.
 */
public class DateFormatDayFormatter implements com.prolificinteractive.materialcalendarview.format.DayFormatter {

    /**
     * Pattern "d" gives the day of month without padding, for example 5 rather than 05. The locale
     * is fixed when the formatter is created.
     */
    private final DateFormat dateFormat = new SimpleDateFormat("d", Locale.getDefault());

    @Override
    public String format(com.prolificinteractive.materialcalendarview.CalendarDay day) {
        // SimpleDateFormat keeps state while it formats, so one instance should not be used from
        // several threads at the same time.
        return dateFormat.format(day.getDate());
    }
}
