/*
 * Stand-in for the HorizontalCalendar library's listener (not served by the registry).
 */
package devs.mulham.horizontalcalendar.utils;

import java.util.Calendar;

/**
 * This stub declares only onDateSelected, while the library's listener also has overridable
 * onCalendarScroll and onDateLongClicked callbacks.
 */
public abstract class HorizontalCalendarListener {

    public abstract void onDateSelected(Calendar date, int position);
}
