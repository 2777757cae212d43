package com.prolificinteractive.materialcalendarview.c0;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Common title formatter that will display month and year.
 */
public class d_2 implements g_2 {

    private final DateFormat a;

    public d_2() {
        // "LLLL" is the standalone full month name and "yyyy" the four-digit year. The locale is
        // fixed here.
        a = new SimpleDateFormat("LLLL yyyy", Locale.getDefault());
    }

    @Override
    public CharSequence a(com.prolificinteractive.materialcalendarview.CalendarDay day) {
        return a.format(day.getDate());
    }
}
