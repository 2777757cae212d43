package com.prolificinteractive.materialcalendarview.c0;

/**
 * Controls how a title for the selected month is formatted
 */
public interface TitleFormatter {

    /**
     * Provide the title for the given day.
     *
     * @param day - Any day within the month that should have a title
     * @return text to display in the title element
     */
    CharSequence format(com.prolificinteractive.materialcalendarview.CalendarDay day);

}
