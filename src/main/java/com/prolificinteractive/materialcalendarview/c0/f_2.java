package com.prolificinteractive.materialcalendarview.c0;

import android.text.SpannableStringBuilder;

/**
 * Formats the month title from a provided list
 */
public class f_2 implements g_2 {
    private final CharSequence[] a;

    /**
     * @param monthLabels Month labels. Must be at least 12 in length.
     */
    public f_2(CharSequence[] monthLabels) {
        if (monthLabels == null) {
            throw new IllegalArgumentException("Label array cannot be null");
        }
        // Longer arrays are accepted. Only the entries that day.getMonth() reaches are used.
        if (monthLabels.length < 12) {
            throw new IllegalArgumentException("Label array is too short");
        }
        this.a = monthLabels;
    }

    @Override
    public CharSequence a(com.prolificinteractive.materialcalendarview.CalendarDay day) {
        // The value of day.getMonth() indexes the array directly, so it must fall within the array.
        // Result is the label, a space, then day.getYear().
        return new SpannableStringBuilder()
            .append(a[day.getMonth()])
            .append(" ")
            .append(String.valueOf(day.getYear()));
    }
}
