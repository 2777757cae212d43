package com.prolificinteractive.materialcalendarview.c0;

/**
 * Controls how a title for the selected month is formatted
 */
public interface g_2 {

    /**
     * Provide the title for the given day.
     *
     * @param day - Any day within the month that should have a title
     * @return text to display in the title element
     */
    CharSequence a(com.prolificinteractive.materialcalendarview.CalendarDay day);

}
