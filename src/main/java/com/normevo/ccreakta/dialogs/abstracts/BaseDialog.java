/*
 * Base for dialogs: it hands subclasses the club theme and a trimmed-text helper, and on every
 * start widens the window to the full screen width while the height follows the content.
 */
package com.normevo.ccreakta.dialogs.abstracts;

import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.theme.Theme;
import com.normevo.ccreakta.theme.ThemeManager;

/**
 * Base of the app's dialogs: a DialogFragment whose window spans the screen's width, so the dialog
 * layouts (drawn on a transparent window) keep their own margins.
 */
public abstract class BaseDialog extends DialogFragment {

    /** The club theme, for dialogs that colour their views. */
    protected ThemeManager themeManager = BaseApplication.themeManager;
    /**
     * Both fields copy what BaseApplication holds when the dialog object is made; if
     * BaseApplication later points to another theme object, an existing dialog keeps the old one.
     */
    protected Theme theme = BaseApplication.theme;

    /** The text shown on the view, trimmed; "" when none. */
    public String getText(TextView textView) {
        return textView != null && textView.getText() != null ? textView.getText().toString().trim() : "";
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // Set after super.onStart, where the dialog is shown, so this width replaces the
                // window's default.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
