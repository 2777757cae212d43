package com.normevo.ccreakta.customviews.calendar;

import com.prolificinteractive.materialcalendarview.b_2;
import com.prolificinteractive.materialcalendarview.d0.a_2;
import com.prolificinteractive.materialcalendarview.k_2;
import com.prolificinteractive.materialcalendarview.l_2;

import java.util.Collection;
import java.util.HashSet;

/**
 * Marks the given days with a dot in one color.
 */
public class EventDecorator implements k_2 {

    private int color;
    private HashSet<b_2> dates;

    public EventDecorator(int color, Collection<b_2> dates) {
        this.color = color;
        // Copied into a HashSet for fast lookups; later changes to the caller's collection have no
        // effect.
        this.dates = new HashSet<>(dates);
    }

    @Override
    public boolean shouldDecorate(b_2 day) {
        return dates.contains(day);
    }

    @Override
    public void decorate(l_2 view) {
        // 5 is the dot radius.
        view.a(new a_2(5, color));
    }
}
