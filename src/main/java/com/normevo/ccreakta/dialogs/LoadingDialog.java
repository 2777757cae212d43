/*
 * Shows a spinner from the dialog_loading layout in a dialog with no title bar over a transparent
 * window; back presses and outside touches cannot close it. On Android 5.0 and later, when an app
 * theme is loaded, the spinner's indeterminate drawable and progress tint take the palette's
 * accent color. Otherwise the layout's own colors stay.
 */
package com.normevo.ccreakta.dialogs;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.dialogs.abstracts.BaseDialog;

public class LoadingDialog extends BaseDialog {

    private View view;
    ProgressBar progressWheel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCancelable(false);
        // Requested before the content view is created, since the window accepts features only
        // then.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // A transparent window background leaves only the spinner from the layout visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        view = inflater.inflate(R.layout.dialog_loading, container, false);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        progressWheel = (ProgressBar) view.findViewById(R.id.progress_wheel);
        // setProgressTintList needs API 21 (Lollipop), and the color filter is applied inside the
        // same guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (BaseApplication.theme != null) {
                // Color.parseColor throws IllegalArgumentException if the accent color code is not
                // a valid color string.
                progressWheel.getIndeterminateDrawable().setColorFilter(Color.parseColor(BaseApplication.theme.getPalette().getAccentColor().getColorCode()), PorterDuff.Mode.SRC_IN);
                progressWheel.setProgressTintList(ColorStateList.valueOf(Color.parseColor(BaseApplication.theme.getPalette().getAccentColor().getColorCode())));
            }
        }


    }

}
