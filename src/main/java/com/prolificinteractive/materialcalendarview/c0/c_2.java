package com.prolificinteractive.materialcalendarview.c0;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Creates locale aware number based day labels.
 */
public class c_2 implements e_2 {

    /**
     * Pattern "d" gives the day of month without padding, for example 5 rather than 05. The locale
     * is fixed when the formatter is created.
     */
    private final DateFormat b = new SimpleDateFormat("d", Locale.getDefault());

    @Override
    public String a(com.prolificinteractive.materialcalendarview.b_2 day) {
        return b.format(day.f());
    }
}
