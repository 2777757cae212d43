/*
 * Text view styled from the app theme at inflation: typeface from the XML attributes, primary font
 * color, accent-colored background, then the B1 text style. setBackgroundColor recolors the
 * existing background in place rather than replacing it.
 */
package com.normevo.ccreakta.customviews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.utils.Utilities;

public class AnyTextView extends AppCompatTextView {
    public AnyTextView(Context context) {
        super(context);
    }

    public AnyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Theming runs only when both the theme and its manager exist and the view is not in the
        // layout editor; otherwise the view keeps its XML look.
        if (BaseApplication.theme != null && BaseApplication.themeManager != null&&!isInEditMode()) {
            Util.setTypeface(attrs, this);
            this.setTextColor(Color.parseColor(BaseApplication.theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode()));
            // Tints only a background already set in XML; without one this step does nothing.
            setBackgroundColor();
            // Applied last, after the primary color set above, so any color the B1 style applies
            // takes effect over it.
            BaseApplication.themeManager.applyB1TextStyle(this);
        }
    }

    public AnyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (BaseApplication.theme != null && BaseApplication.themeManager != null&&!isInEditMode()) {
            Util.setTypeface(attrs, this);
            this.setTextColor(Color.parseColor(BaseApplication.theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode()));
            setBackgroundColor();
            BaseApplication.themeManager.applyB1TextStyle(this);
        }
    }


    /**
     * Only ShapeDrawable and GradientDrawable backgrounds are recolored; a plain ColorDrawable
     * background, which the edit text variant also handles, is left as it is here.
     */
    public void setBackgroundColor() {
        try {


            Drawable unwrappedDrawable = AnyTextView.this.getBackground();
            if (unwrappedDrawable instanceof ShapeDrawable) {
                ShapeDrawable shapeDrawable = (ShapeDrawable) unwrappedDrawable;
                shapeDrawable.getPaint()
                        .setColor(Color.parseColor(BaseApplication.theme.getPalette().getAccentColor().getColorCode()));


            } else if (unwrappedDrawable instanceof GradientDrawable) {
                GradientDrawable gradientDrawable = (GradientDrawable) unwrappedDrawable;
                gradientDrawable
                        .setColor(Color.parseColor(BaseApplication.theme.getPalette().getAccentColor().getColorCode()));


            }
        } catch (Exception e) {
            // Any failure, for example an accent code that Color.parseColor rejects, is logged and
            // the background keeps its old color.
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }
}
