/*
 * Text view themed at inflation like the B1 variant, but it finishes with the B2 style. It sets
 * the typeface from the XML attributes, the primary font color, and the accent color on an
 * existing shape or gradient background. Nothing is themed when the theme or its manager is
 * missing or the view is shown in the layout editor.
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

public class AnyTextViewB2 extends AppCompatTextView {
    public AnyTextViewB2(Context context) {
        super(context);
    }

    public AnyTextViewB2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both static theme references are checked before use, so an early inflation before the
        // theme loads leaves the XML appearance as is.
        if (BaseApplication.theme != null && BaseApplication.themeManager != null&&!isInEditMode()) {
            Util.setTypeface(attrs, this);
            this.setTextColor(Color.parseColor(BaseApplication.theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode()));
            // Runs before the B2 style, so anything that style sets on the background is applied
            // on top of the accent tint.
            setBackgroundColor();
            BaseApplication.themeManager.applyB2Style(this);
        }
    }

    public AnyTextViewB2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (BaseApplication.theme != null && BaseApplication.themeManager != null&&!isInEditMode()) {
            Util.setTypeface(attrs, this);
            this.setTextColor(Color.parseColor(BaseApplication.theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode()));
            setBackgroundColor();
            BaseApplication.themeManager.applyB2Style(this);
        }
    }


    /**
     * Recolors the existing background in place by type: a ShapeDrawable through its Paint, a
     * GradientDrawable through setColor. Other types and a null background match neither branch
     * and stay unchanged.
     */
    public void setBackgroundColor() {
        try {


            Drawable unwrappedDrawable = AnyTextViewB2.this.getBackground();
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
           // Only the exception message is logged; the view stays usable with whatever background
           // it had.
           Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }
}
