package com.normevo.ccreakta.customviews.calendar;

import com.prolificinteractive.materialcalendarview.b_2;
import com.prolificinteractive.materialcalendarview.k_2;
import com.prolificinteractive.materialcalendarview.l_2;

/**
 * Disables every day before the given day.
 */
public class DisableDayViewDecorator implements k_2 {

    b_2 currentDay;

    public DisableDayViewDecorator(b_2 currentDay) {
        this.currentDay = currentDay;
    }

    @Override
    public void decorate(l_2 view) {
        view.j(true);
    }

    @Override
    public boolean shouldDecorate(b_2 day) {
        // Compares full Date values, time of day included, so a day built from an earlier instant
        // than currentDay is disabled.
        return day == null ? false : (day.f().compareTo((currentDay.f())) < 0);
    }

}
