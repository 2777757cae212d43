/*
 * Themed edit text: when inflated outside the layout editor it takes its typeface from the XML
 * attributes, then applies theme colors, a cursor color and the B1 text style. The two inflation
 * constructors differ in one step: the two-argument one applies the hint color, while the
 * three-argument one applies a background tint list instead. setBackgroundColor is a separate
 * public call, not used by the constructors, that recolors the current background with the theme
 * accent.
 */
package com.normevo.ccreakta.customviews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Build;
import android.util.AttributeSet;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.utils.Utilities;

import androidx.appcompat.widget.AppCompatEditText;

public class AnyEditTextView extends AppCompatEditText {

    public AnyEditTextView(Context context) {
        super(context);
    }

    public AnyEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The typeface is applied even when no theme is loaded; only the color and style steps
        // wait for a theme.
        if (!isInEditMode()) {
            Util.setTypeface(attrs, this);
            if (BaseApplication.theme != null) {
                BaseApplication.themeManager.applyHintColor(this);
                // The cursor color is applied only on API 21 and later; on older devices the
                // default cursor stays.
                if(Build.VERSION.SDK_INT>=21){
                    BaseApplication.themeManager.applyCursorColorTextFields(this);
                }
                BaseApplication.themeManager.applyB1TextStyle(this);
            }
        }
    }

    public AnyEditTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            Util.setTypeface(attrs, this);

            if (BaseApplication.theme != null) {
                // This is where the three-argument constructor departs from the two-argument one:
                // a background tint instead of the hint color.
                BaseApplication.themeManager.applyBackgroundTintListEditText(this);
                if(Build.VERSION.SDK_INT>=21){
                    BaseApplication.themeManager.applyCursorColorTextFields(this);
                }
                BaseApplication.themeManager.applyB1TextStyle(this);
            }
        }
    }




    /**
     * Takes no argument, so it is an extra method rather than an override of
     * View.setBackgroundColor(int). It recolors the existing background in place, choosing the
     * call by drawable type. Any other drawable type, or no background at all, matches no branch
     * and is left alone.
     */
    public void setBackgroundColor() {
        try {


            Drawable unwrappedDrawable = AnyEditTextView.this.getBackground();
            if (unwrappedDrawable instanceof ShapeDrawable) {
                ShapeDrawable shapeDrawable = (ShapeDrawable) unwrappedDrawable;
                shapeDrawable.getPaint()
                        .setColor(Color.parseColor(BaseApplication.theme.getPalette().getAccentColor().getColorCode()));


            } else if (unwrappedDrawable instanceof GradientDrawable) {
                GradientDrawable gradientDrawable = (GradientDrawable) unwrappedDrawable;
                gradientDrawable
                        .setColor(Color.parseColor(BaseApplication.theme.getPalette().getAccentColor().getColorCode()));


            } else if (unwrappedDrawable instanceof ColorDrawable) {
                ColorDrawable colorDrawable = (ColorDrawable) unwrappedDrawable;
                colorDrawable.setColor(Color.parseColor(BaseApplication.theme.getPalette().getAccentColor().getColorCode()));

            }
        } catch (Exception e) {
           // Covers failures such as a missing theme or an accent color code that cannot be
           // parsed; only the message is logged and the background stays unchanged.
           Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }
}
