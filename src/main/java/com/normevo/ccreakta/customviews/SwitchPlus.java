/*
 * A Switch that hooks setChecked, so each state change, whether set from code or by the toggle,
 * reaches changeColor after the superclass has stored it.
 */
package com.normevo.ccreakta.customviews;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.Switch;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.theme.Theme;

public class SwitchPlus extends Switch {
    public SwitchPlus(Context context) {
        super(context);
    }

    public SwitchPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchPlus(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void changeColor(boolean isChecked) {
        // Runs only on API 16 or later and only when a theme is set. Checked reads the accent
        // color, unchecked reads the font disable color. A malformed color code makes
        // Color.parseColor throw out of setChecked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            Theme theme = BaseApplication.theme;
            if (theme != null) {
                if (isChecked) {
                    int accent = Color.parseColor(theme.getPalette().getAccentColor().getColorCode());
                } else {
                    int primaryColor = Color.parseColor(theme.getTypography().getFontColor().getFontDisableColor().getColorCode());
                    int white = Color.argb(255, 0, 0, 0);
                }
            }
        }
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        changeColor(checked);
    }
}
