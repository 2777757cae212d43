/*
 * NumberPicker whose EditText children take a Montserrat Light typeface from the app assets and,
 * when a theme is loaded, the theme's B1 font and background font color. It styles each child as
 * it is added, so the picker's own inner field is styled during inflation without any call from
 * outside.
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

public class CustomNumberPicker extends NumberPicker {
	/**
	 * Assigned in the addView overloads that take layout params; until one of them runs it stays
	 * null.
	 */
	Typeface type;
	public CustomNumberPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void updateView(View view) {
		if(view instanceof EditText){
			((EditText) view).setTypeface(type);
			if (BaseApplication.theme != null) {
				BaseApplication.themeManager.applyFont(view, BaseApplication.theme.getTypography().getFontStyle().getB1().getFontName());
				BaseApplication.themeManager.applyBackgroundFontColor(view);
			}
		}
	}

	@Override
	public void addView(View child) {
		super.addView(child);
		// This overload does not load the typeface, so a child added before any params overload
		// runs is given a null typeface, which Android treats as the default.
		updateView(child);
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		super.addView(child, index, params);
		// The font file is read from assets again on every call with params.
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
