/*
 * Styles the text field of a NumberPicker as the picker adds its children. Each addView overload
 * first lets NumberPicker add the child and then passes it to updateView. updateView styles
 * EditText children only, and only when a global theme is loaded. Errors are logged and never
 * rethrown.
 */
package com.normevo.ccreakta.customviews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.utils.Utilities;

public class CustomNumberPickerTeeTime extends NumberPicker {

    public CustomNumberPickerTeeTime(Context context, AttributeSet                    attrs) {
        super(context, attrs);
    }

    Typeface type;

    /**
     * This overload styles the child without loading the asset font that the other two overloads
     * load.
     */
    public void addView(View child) {
        super.addView(child);
        updateView(child);
    }

    public void addView(View child, int index,
                        android.view.ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // The font is read from assets again on every call to this overload.
        type = Typeface.createFromAsset(getContext().getAssets(), "fonts/Montserrat-Light.otf");
        updateView(child);
    }

    public void addView(View child, android.view.ViewGroup.LayoutParams params) {
        super.addView(child, params);
        // A missing font asset or a styling error is logged here, so the child stays added without
        // styling.
        try {
            type = Typeface.createFromAsset(getContext().getAssets(), "fonts/Montserrat-Light.otf");
            updateView(child);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Styles only EditText children, and only when BaseApplication.theme is set; other child views
     * pass through untouched.
     */
    private void updateView(View view) {
        try {
            if (view instanceof EditText) {
                if (BaseApplication.theme != null) {

                    // The theme background and font colour are applied first, so the black text
                    // colour set next replaces any font colour the theme gave.
                    BaseApplication.themeManager.applyBackgroundFontColor(view);
                    ((EditText) view).setTextColor(Color.parseColor("#000000"));

                }

            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());

        }
    }
}
