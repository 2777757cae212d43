/*
 * Button whose typeface, primary text color and background come from the app-wide theme when the
 * view is inflated from a layout. The two inflation constructors run the same steps; the code-only
 * constructor leaves the platform defaults untouched.
 */
package com.normevo.ccreakta.customviews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;

import com.normevo.ccreakta.BaseApplication;

public class AnyButtonView extends Button 
{
	public AnyButtonView(Context context, AttributeSet attrs) 
	{
        super(context, attrs);
        // Styling is skipped in the layout editor preview and whenever no theme has been loaded
        // yet, so the button then keeps its XML or default look.
        if (BaseApplication.theme != null&&!isInEditMode()) {
            Util.setTypefaceButton(attrs, this);
            // Color.parseColor throws IllegalArgumentException for a code it cannot read, and
            // nothing here catches it, so the constructor itself would fail.
            this.setTextColor(Color.parseColor(BaseApplication.theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode()));
            BaseApplication.themeManager.setButtonBackground(this);
        }
    }
	/**
	 * No attributes and no theming, so a button created in code keeps the default typeface, color
	 * and background.
	 */
	public AnyButtonView(Context context) 
	{
		super(context);		
	}
	public AnyButtonView(Context context, AttributeSet attrs, int defStyle) 
	{
        super(context, attrs, defStyle);
        if (BaseApplication.theme != null&&!isInEditMode()) {
            Util.setTypefaceButton(attrs, this);
            this.setTextColor(Color.parseColor(BaseApplication.theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode()));
            BaseApplication.themeManager.setButtonBackground(this);
        }
    }

}
