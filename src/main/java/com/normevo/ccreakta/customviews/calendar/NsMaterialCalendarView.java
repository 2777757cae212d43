/*
 * After every layout by the library, walks the whole view tree depth first and hands each week-day
 * label found to the callback, so labels on newly laid-out pages are caught too. Setting the
 * callback requests a layout, so labels already shown are handed over without waiting.
 */
package com.normevo.ccreakta.customviews.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * The calendar widget of view_custom_calendar: the library's MaterialCalendarView with the
 * setCallBack hook CalendarView calls, which hands each week-day label (S M T W T F S) of every
 * month page to a WeekCallBack once the page is laid out, so the app can colour the labels.
 */
public class NsMaterialCalendarView extends MaterialCalendarView {

    public interface WeekCallBack {
        void onWeekCreated(TextView weekView);
    }

    private WeekCallBack callBack;

    public NsMaterialCalendarView(Context context) {
        super(context);
    }

    public NsMaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallBack(WeekCallBack callBack) {
        this.callBack = callBack;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Without a callback the tree is not walked.
        if (callBack != null) {
            passWeekDayViews(this);
        }
    }

    private void passWeekDayViews(View view) {
        // The library's week-day labels are TextViews of its package-private WeekDayView class.
        if (view instanceof TextView && "WeekDayView".equals(view.getClass().getSimpleName())) {
            // Runs on every layout, so the same label can arrive many times; the callback should
            // only set what is harmless to repeat.
            callBack.onWeekCreated((TextView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                passWeekDayViews(group.getChildAt(i));
            }
        }
    }
}
