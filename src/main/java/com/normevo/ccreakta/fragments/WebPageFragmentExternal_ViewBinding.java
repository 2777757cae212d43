/*
 * Binds the five view fields of WebPageFragmentExternal to views found by id under its inflated
 * layout. unbind sets the same five fields back to null. The constructor must run before the
 * fragment uses these fields, and unbind can run only once.
 */
package com.normevo.ccreakta.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;

public class WebPageFragmentExternal_ViewBinding implements Unbinder {
    private WebPageFragmentExternal target;

    /**
     * Each required lookup throws an exception naming the field when its id is missing from source
     * or the view has the wrong class.
     */
    public WebPageFragmentExternal_ViewBinding(WebPageFragmentExternal target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.navigateBack = Utils.findRequiredViewAsType(source, R.id.navigateBack, "field 'navigateBack'", ImageView.class);
        target.navigateForward = Utils.findRequiredViewAsType(source, R.id.navigateForward, "field 'navigateForward'", ImageView.class);
        target.relWpNavigation = Utils.findRequiredViewAsType(source, R.id.relWpNavigation, "field 'relWpNavigation'", RelativeLayout.class);
        // viewDivider is a plain View, so only its presence is checked, with no cast.
        target.viewDivider = Utils.findRequiredView(source, R.id.viewDivider, "field 'viewDivider'");
    }

    @Override
    public void unbind() {
        WebPageFragmentExternal target = this.target;
        // target is cleared before the fields, so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.navigateBack = null;
        target.navigateForward = null;
        target.relWpNavigation = null;
        target.viewDivider = null;
    }
}
