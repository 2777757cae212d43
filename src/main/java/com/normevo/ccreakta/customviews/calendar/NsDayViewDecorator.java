package com.normevo.ccreakta.customviews.calendar;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.prolificinteractive.materialcalendarview.b_2;
import com.prolificinteractive.materialcalendarview.k_2;
import com.prolificinteractive.materialcalendarview.l_2;
import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.utils.Utilities;

/**
 * Decorates every day with a background drawable tinted in the given color
 */
public class NsDayViewDecorator implements k_2 {

    private String color;
    private Drawable drawable;

    public NsDayViewDecorator(Context context, String color) {
        this.color = color;
        drawable = Utilities.getDrawableForViews(context, R.drawable.day_decorator);
    }

    @Override
    public boolean shouldDecorate(b_2 day) {
        // Applies to every day.
        return true;
    }

    @Override
    public void decorate(l_2 view) {
        // The same drawable instance is tinted and shared by every day cell.
        view.k( BaseApplication.themeManager.getColoredDrawable(drawable,color));
    }
}
