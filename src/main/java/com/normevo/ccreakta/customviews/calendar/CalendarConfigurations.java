/*
 * Settings a calendar view accepts from its host: the callback to report to, whether single days
 * or ranges are selectable, and which date to show.
 */
package com.normevo.ccreakta.customviews.calendar;

public interface CalendarConfigurations {
    void setCallBack(CalendarCallBack calendarCallBack);

    void setSingleDay(boolean isSingleDay);

    void setRangeSelection(boolean isRangeSelection);

    void showCurrentDate();

    void showDate(String date);
}
