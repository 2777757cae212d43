/*
 * A text view that, when inflated from XML with a loaded theme and outside the layout editor,
 * applies the typeface from its attributes, the B1 text style and then a white font colour. The
 * white colour is applied last, so it overrides the style's colour.
 */
package com.normevo.ccreakta.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.normevo.ccreakta.BaseApplication;

public class PrimaryTextView extends AppCompatTextView {

	/**
	 * The programmatic constructor applies no theming.
	 */
	public PrimaryTextView(Context context) {
		super(context);
	}

	public PrimaryTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// In the layout editor, or before the theme and manager exist, the view keeps its default
		// styling.
		if (BaseApplication.theme == null || BaseApplication.themeManager == null||isInEditMode()) {
			return;
		}
		Util.setTypeface(attrs, this);
		BaseApplication.themeManager.applyB1TextStyle(this);
		BaseApplication.themeManager.applyCustomFontColor(this,"#ffffff");
	}

	public PrimaryTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if (BaseApplication.theme == null || BaseApplication.themeManager == null||isInEditMode()) {
			return;
		}
		Util.setTypeface(attrs, this);
		BaseApplication.themeManager.applyB1TextStyle(this);
		BaseApplication.themeManager.applyCustomFontColor(this,"#ffffff");
	}


}
