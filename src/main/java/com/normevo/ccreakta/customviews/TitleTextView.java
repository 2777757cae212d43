/*
 * A title TextView that, when inflated from XML with both theme objects available and outside the
 * layout editor, takes its font from the layout attribute, then applies the bold primary font and
 * turns its text white. Created from code with only a context, it gets none of this styling.
 */
package com.normevo.ccreakta.customviews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.utils.Utilities;

public class TitleTextView  extends TextView {

    public TitleTextView(Context context) {
        super(context);
    }

    public TitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // isInEditMode keeps the layout preview from reaching the application-wide theme objects.
        if (BaseApplication.theme != null && BaseApplication.themeManager != null && !isInEditMode()) {
            Util.setTypeface(attrs, this);
            BaseApplication.themeManager.applyPrimaryFontWithBold(this);
            setTextColor();
        }
    }

    public TitleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (BaseApplication.theme != null && BaseApplication.themeManager != null && !isInEditMode()) {
            Util.setTypeface(attrs, this);
            BaseApplication.themeManager.applyPrimaryFontWithBold(this);
            setTextColor();
        }
    }

    /**
     * No-argument overload beside TextView's setTextColor(int); a parse failure is logged instead
     * of thrown.
     */
    public void setTextColor() {
        try {
            String color = "#ffffff";
            int hotelColor = Color.parseColor(color);
            setTextColor(hotelColor);
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }
}
