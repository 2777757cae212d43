/*
 * Colors the numbers of a fixed set of days: shouldDecorate tests membership in a copy of the
 * dates, and decorate adds one foreground span.
 */
package com.normevo.ccreakta.customviews.calendar;

import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Collection;
import java.util.HashSet;

/**
 * Writes the given days' numbers in one color.
 */
public class TextColorDecorator implements DayViewDecorator {

    private int color;
    private HashSet<CalendarDay> dates;

    public TextColorDecorator(int color, Collection<CalendarDay> dates) {
        this.color = color;
        // Copied, so later changes to the caller's collection have no effect; lookups use
        // CalendarDay equality, and a null collection throws here.
        this.dates = new HashSet<>(dates);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(color));
    }
}
