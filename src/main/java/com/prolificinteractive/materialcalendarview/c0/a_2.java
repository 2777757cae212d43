package com.prolificinteractive.materialcalendarview.c0;

/**
 * An array-based week day formatter
 */
public class a_2 implements h_2 {

    /**
     * The array is kept as passed, not copied, so later changes to the caller's array change the
     * labels.
     */
    private final CharSequence[] b;

    /**
     * @param weekDayLabels must have 7 labels. Starting with Sunday first and ending with
     *                      Saturday.
     */
    public a_2(CharSequence[] weekDayLabels) {
        if (weekDayLabels == null) {
            throw new IllegalArgumentException("Cannot be null");
        }
        if (weekDayLabels.length != 7) {
            throw new IllegalArgumentException("Array must contain exactly 7 elements");
        }
        this.b = weekDayLabels;
    }

    /**
     * Assumes {@link java.util.Calendar#SUNDAY} is first
     */
    @Override
    public CharSequence a(int dayOfWeek) {
        // Calendar.SUNDAY is 1, so SUNDAY maps to index 0 and SATURDAY (7) maps to index 6; values
        // outside 1 to 7 throw.
        return b[dayOfWeek - 1];
    }
}
