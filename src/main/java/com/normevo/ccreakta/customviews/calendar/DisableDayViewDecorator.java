/*
 * Marks each calendar day strictly earlier than a given day as disabled, so it cannot be picked.
 */
package com.normevo.ccreakta.customviews.calendar;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public class DisableDayViewDecorator implements DayViewDecorator {

    CalendarDay currentDay;

    public DisableDayViewDecorator(CalendarDay currentDay) {
        this.currentDay = currentDay;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setDaysDisabled(true);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Compares dates, so the given day itself stays enabled and a null day is never disabled;
        // currentDay must not be null.
        return day == null ? false : (day.getDate().compareTo((currentDay.getDate())) < 0);
    }

}
