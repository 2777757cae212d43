/*
 * Builds a month title, the month name followed by the year, by formatting the day's Date with a
 * pattern fixed in the constructor.
 */
package com.prolificinteractive.materialcalendarview.c0;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Common title formatter that will display month and year.
 */
public class DateFormatTitleFormatter implements TitleFormatter {

    private final DateFormat dateFormat;

    public DateFormatTitleFormatter() {
        // "LLLL" is the standalone full month name and "yyyy" the four-digit year. The locale is
        // fixed here.
        dateFormat = new SimpleDateFormat("LLLL yyyy", Locale.getDefault());
    }

    @Override
    public CharSequence format(com.prolificinteractive.materialcalendarview.CalendarDay day) {
        // Any day in the month gives the same title, because the pattern has no day field.
        return dateFormat.format(day.getDate());
    }
}
