package com.prolificinteractive.materialcalendarview.c0;

/**
 * Controls how week day titles (Su, Mo, Tu) are formatted
 */
public interface h_2 {
    /**
     * Created once when the interface is initialised and shared by every caller. b_2 mutates its
     * calendar on each call.
     */
    h_2 a = new b_2(com.prolificinteractive.materialcalendarview.CalendarUtils.getInstance());

    /**
     * Get name of week day.
     *
     * @param dayOfWeek move between {@link java.util.Calendar#SUNDAY} and
     *                  {@link java.util.Calendar#SATURDAY}
     * @return Name of week day
     */
    CharSequence a(int dayOfWeek);
}
