/*
 * Binds the six view fields of WebPageFragment to views found by id under its inflated layout, and
 * unbind sets those six fields back to null. The constructor has to run before the fragment
 * touches the fields, and a single instance can be unbound only once.
 */
package com.normevo.ccreakta.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;

public class WebPageFragment_ViewBinding implements Unbinder {
    private WebPageFragment target;

    /**
     * Every lookup is required, so a missing id, or a view whose class differs from the declared
     * one, throws an exception naming the field as soon as binding runs.
     */
    public WebPageFragment_ViewBinding(WebPageFragment target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.navigateBack = Utils.findRequiredViewAsType(source, R.id.navigateBack, "field 'navigateBack'", ImageView.class);
        target.navigateForward = Utils.findRequiredViewAsType(source, R.id.navigateForward, "field 'navigateForward'", ImageView.class);
        target.relWpNavigation = Utils.findRequiredViewAsType(source, R.id.relWpNavigation, "field 'relWpNavigation'", RelativeLayout.class);
        // viewDivider is declared as a plain View, so findRequiredView checks only that the id
        // exists.
        target.viewDivider = Utils.findRequiredView(source, R.id.viewDivider, "field 'viewDivider'");
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        WebPageFragment target = this.target;
        // Nulling target first makes a second unbind throw, so the same binding cannot be released
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.navigateBack = null;
        target.navigateForward = null;
        target.relWpNavigation = null;
        target.viewDivider = null;
        target.progressBar = null;
    }
}
