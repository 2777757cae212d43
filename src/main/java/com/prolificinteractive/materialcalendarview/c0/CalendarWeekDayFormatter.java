/*
 * Names a weekday in short form by moving one held Calendar to the requested day and asking it for
 * that day's display name in the current default locale.
 */
package com.prolificinteractive.materialcalendarview.c0;

import java.util.Calendar;
import java.util.Locale;

/**
 * Default formatter. Powered by {@link java.util.Calendar#getDisplayName(int, int, java.util.Locale)}
 */
public class CalendarWeekDayFormatter implements WeekDayFormatter {

    /**
     * Shared calendar that every call moves to the requested weekday.
     */
    private final Calendar calendar;

    /**
     * The calendar passed in is held directly, not copied, so changes made by the caller and
     * changes made by format reach the same object.
     */
    public CalendarWeekDayFormatter(Calendar calendar) {
        // reading a field makes the calendar compute its fields
        calendar.get(Calendar.DAY_OF_WEEK);
        this.calendar = calendar;
    }

    /**
     * Every call rewrites DAY_OF_WEEK on the shared calendar, so the calendar's date moves as
     * labels are produced.
     */
    @Override
    public CharSequence format(int dayOfWeek) {
        // Changes the stored calendar's state, so overlapping calls on one instance would
        // interfere.
        calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        // The default locale is read on each call, not fixed at construction.
        return calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
    }
}
