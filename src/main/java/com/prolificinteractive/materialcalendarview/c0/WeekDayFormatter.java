package com.prolificinteractive.materialcalendarview.c0;

/**
 * Controls how week day titles (Su, Mo, Tu) are formatted
 */
public interface WeekDayFormatter {
    /**
     * Created once when the interface is initialised and shared by every caller.
     * CalendarWeekDayFormatter mutates its calendar on each call.
     */
    WeekDayFormatter DEFAULT =
        new CalendarWeekDayFormatter(com.prolificinteractive.materialcalendarview.CalendarUtils.getInstance());

    /**
     * Get name of week day.
     *
     * @param dayOfWeek move between {@link java.util.Calendar#SUNDAY} and
     *                  {@link java.util.Calendar#SATURDAY}
     * @return Name of week day
     */
    CharSequence format(int dayOfWeek);
}
