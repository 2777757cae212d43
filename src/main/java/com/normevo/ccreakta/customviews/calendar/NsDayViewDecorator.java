/*
 * Calendar decorator that applies a tinted copy of one drawable as the background of the days it
 * decorates.
 */
package com.normevo.ccreakta.customviews.calendar;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.utils.Utilities;

/**
 * Decorates every day with a background drawable tinted in the given color
 */
public class NsDayViewDecorator implements DayViewDecorator {

    private String color;
    /**
     * Loaded once in the constructor and tinted again on each decorate call.
     */
    private Drawable drawable;

    public NsDayViewDecorator(Context context, String color) {
        this.color = color;
        drawable = Utilities.getDrawableForViews(context, R.drawable.day_decorator);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Matches every day, so all visible days get the background.
        return true;
    }

    @Override
    public void decorate(DayViewFacade view) {
        // The color stays a color code string and goes to the theme manager, which must be set
        // whenever days are drawn.
        view.setBackgroundDrawable( BaseApplication.themeManager.getColoredDrawable(drawable,color));
    }
}
