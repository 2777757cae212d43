/*
 * Text view themed at inflation with the typeface, the primary font color and the B1 text style,
 * but without touching its background. It suits layouts whose own background must not be replaced
 * by the accent color.
 */
package com.normevo.ccreakta.customviews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.normevo.ccreakta.BaseApplication;

public class AnyTextViewNoBg extends AppCompatTextView {
    public AnyTextViewNoBg(Context context) {
        super(context);
    }

    public AnyTextViewNoBg(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Same guards as the other themed text views: nothing is styled before the theme and its
        // manager exist, or inside the layout editor preview.
        if (BaseApplication.theme != null && BaseApplication.themeManager != null&&!isInEditMode()) {
            Util.setTypeface(attrs, this);
            this.setTextColor(Color.parseColor(BaseApplication.theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode()));
            BaseApplication.themeManager.applyB1TextStyle(this);
        }
    }

    public AnyTextViewNoBg(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (BaseApplication.theme != null && BaseApplication.themeManager != null&&!isInEditMode()) {
            Util.setTypeface(attrs, this);
            this.setTextColor(Color.parseColor(BaseApplication.theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode()));
            BaseApplication.themeManager.applyB1TextStyle(this);
        }
    }



}
