/*
 * Contract through which the calendar view reports to its host a picked day, the displayed month,
 * a range of days and a chosen event.
 */
package com.normevo.ccreakta.customviews.calendar;

import com.normevo.ccreakta.model.event.EventExtended;

import java.util.ArrayList;
import java.util.Date;

public interface CalendarCallBack {
    void onDateSelected(Date date);

    void onMonthChanged(Date date);

    void onRangeSelection(ArrayList<Date> dates);

    void onEventSelected(EventExtended event);
}
