/*
 * Builds a month title by indexing a caller-supplied label array with the day's month and
 * appending the year. The result is a SpannableStringBuilder, so styled labels keep their spans.
 */
package com.prolificinteractive.materialcalendarview.c0;

import android.text.SpannableStringBuilder;

/**
 * Formats the month title from a provided list
 */
public class MonthArrayTitleFormatter implements TitleFormatter {
    private final CharSequence[] monthLabels;

    /**
     * @param monthLabels Month labels. Must be at least 12 in length.
     */
    public MonthArrayTitleFormatter(CharSequence[] monthLabels) {
        // Null is rejected before length is read, so the caller gets this message rather than a
        // NullPointerException.
        if (monthLabels == null) {
            throw new IllegalArgumentException("Label array cannot be null");
        }
        // Longer arrays are accepted. Only the entries that day.getMonth() reaches are used.
        if (monthLabels.length < 12) {
            throw new IllegalArgumentException("Label array is too short");
        }
        // The array is kept as passed, not copied, so later changes to the caller's array change
        // the titles. A null entry would only fail when it is appended.
        this.monthLabels = monthLabels;
    }

    /**
     * A month value outside the array's bounds throws ArrayIndexOutOfBoundsException; the
     * constructor only guarantees that indexes 0 to 11 exist.
     */
    @Override
    public CharSequence format(com.prolificinteractive.materialcalendarview.CalendarDay day) {
        // The value of day.getMonth() indexes the array directly, so it must fall within the array.
        // Result is the label, a space, then day.getYear().
        return new SpannableStringBuilder()
            .append(monthLabels[day.getMonth()])
            .append(" ")
            .append(String.valueOf(day.getYear()));
    }
}
