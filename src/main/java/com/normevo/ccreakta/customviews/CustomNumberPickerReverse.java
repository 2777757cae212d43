/*
 * NumberPicker that styles each EditText child as it is added: first a Montserrat Light typeface
 * from assets, then, when a theme is loaded, the B1 theme font and the secondary font color. It
 * differs from CustomNumberPicker only in that color choice.
 */
package com.normevo.ccreakta.customviews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.normevo.ccreakta.BaseApplication;

public class CustomNumberPickerReverse extends NumberPicker {
	/**
	 * Null until an addView overload that takes layout params loads the font.
	 */
	Typeface type;
	public CustomNumberPickerReverse(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void updateView(View view) {
		if(view instanceof EditText){
			((EditText) view).setTypeface(type);
			if (BaseApplication.theme != null) {
				BaseApplication.themeManager.applyFont(view,BaseApplication.theme.getTypography().getFontStyle().getB1().getFontName());
				// The secondary font color is used here, where CustomNumberPicker applies the
				// background font color instead.
				BaseApplication.themeManager.applySecondaryFontColor(view);
			}
		}
	}

	@Override
	public void addView(View child) {
		super.addView(child);
		// Uses whatever typeface is already loaded, which is null if no params overload has run
		// yet.
		updateView(child);
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		super.addView(child, index, params);
		// A new Typeface is created from the asset on each call with params, before the child is
		// styled.
		type = Typeface.createFromAsset(getContext().getAssets(), "fonts/Montserrat-Light.otf");

		updateView(child);
	}
	@Override
	public void addView(View child, ViewGroup.LayoutParams params) {
		super.addView(child, params);
		type = Typeface.createFromAsset(getContext().getAssets(), "fonts/Montserrat-Light.otf");

		updateView(child);
	}

}
