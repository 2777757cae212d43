/*
 * Result of loadCalendarEventsWith in CalendarOperationNorthStarJson: a list of per-date
 * CalendarPublishable groups plus a Page with the paging detail of the query.
 */
package com.normevo.ccreakta.dao.calendar;

import java.util.ArrayList;

public class CalendarPublishableWrapper {

    private ArrayList<CalendarPublishable> calendarEvents;
    private Page pagingDetail;

    public ArrayList<CalendarPublishable> getCalendarEvents() {
        return calendarEvents;
    }

    public Page getPagingDetail() {
        return pagingDetail;
    }

    public void setCalendarEvents(ArrayList<CalendarPublishable> calendarEvents) {
        this.calendarEvents = calendarEvents;
    }

    public void setPagingDetail(Page pagingDetail) {
        this.pagingDetail = pagingDetail;
    }
}
