package com.normevo.ccreakta.dialogs.abstracts;

import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialogs: a DialogFragment whose window spans the screen's width, so the dialog
 * layouts (drawn on a transparent window) keep their own margins.
 */
public abstract class BaseDialog extends DialogFragment {

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
