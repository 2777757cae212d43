/*
 * Binds the seven view fields of WPageNotificationDetailFragment to views found by id under its
 * inflated layout. unbind sets those same seven fields back to null. The fragment reads these
 * fields from onViewCreated onward, so binding has to happen before that point.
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

public class WPageNotificationDetailFragment_ViewBinding implements Unbinder {
    private WPageNotificationDetailFragment target;

    /**
     * Each required lookup throws an exception naming the field when the id is missing or the view
     * has a different class. A layout that lacks any of the seven ids therefore fails when it is
     * bound rather than later.
     */
    public WPageNotificationDetailFragment_ViewBinding(WPageNotificationDetailFragment target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        // viewDivider is typed as a plain View, so findRequiredView checks only that the id
        // exists, not the view's class.
        target.viewDivider = Utils.findRequiredView(source, R.id.viewDivider, "field 'viewDivider'");
        target.navigateBack = Utils.findRequiredViewAsType(source, R.id.navigateBack, "field 'navigateBack'", ImageView.class);
        target.navigateForward = Utils.findRequiredViewAsType(source, R.id.navigateForward, "field 'navigateForward'", ImageView.class);
        target.relWpNavigation = Utils.findRequiredViewAsType(source, R.id.relWpNavigation, "field 'relWpNavigation'", RelativeLayout.class);
        target.relBackground = Utils.findRequiredViewAsType(source, R.id.relBackground, "field 'relBackground'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        WPageNotificationDetailFragment target = this.target;
        // Clearing target first means a second unbind throws instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.progressBar = null;
        target.viewDivider = null;
        target.navigateBack = null;
        target.navigateForward = null;
        target.relWpNavigation = null;
        target.relBackground = null;
    }
}
