/*
 * Maps Calendar weekday numbers to caller-supplied labels by direct array lookup, after the
 * constructor checks that exactly seven labels were given.
 */
package com.prolificinteractive.materialcalendarview.c0;

/**
 * An array-based week day formatter
 */
public class ArrayWeekDayFormatter implements WeekDayFormatter {

    /**
     * The array is kept as passed, not copied, so later changes to the caller's array change the
     * labels.
     */
    private final CharSequence[] weekDayLabels;

    /**
     * @param weekDayLabels must have 7 labels. Starting with Sunday first and ending with
     *                      Saturday.
     */
    public ArrayWeekDayFormatter(CharSequence[] weekDayLabels) {
        // The null check must come first, because reading length on null would throw
        // NullPointerException instead of this message.
        if (weekDayLabels == null) {
            throw new IllegalArgumentException("Cannot be null");
        }
        // Both 6 and 8 labels are rejected. The entries themselves are not checked.
        if (weekDayLabels.length != 7) {
            throw new IllegalArgumentException("Array must contain exactly 7 elements");
        }
        // A null entry is accepted here, and format then returns that null as is.
        this.weekDayLabels = weekDayLabels;
    }

    /**
     * Assumes {@link java.util.Calendar#SUNDAY} is first
     */
    @Override
    public CharSequence format(int dayOfWeek) {
        // Calendar.SUNDAY is 1, so SUNDAY maps to index 0 and SATURDAY (7) maps to index 6; values
        // outside 1 to 7 throw.
        return weekDayLabels[dayOfWeek - 1];
    }
}
