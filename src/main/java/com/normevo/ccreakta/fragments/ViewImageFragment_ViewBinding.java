/*
 * Connects a ViewImageFragment to the views of an inflated layout. The constructor finds four
 * views by id under source and stores them in the fragment's fields. unbind sets those fields back
 * to null, and it works only once per instance.
 */
package com.normevo.ccreakta.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.AnyTextView;

public class ViewImageFragment_ViewBinding implements Unbinder {
    private ViewImageFragment target;

    /**
     * Each lookup throws an exception naming the field when the id is missing under source or the
     * view has another type, so any layout bound here must contain all four ids with these view
     * classes.
     */
    public ViewImageFragment_ViewBinding(ViewImageFragment target, View source) {
        this.target = target;

        target.imageFull = Utils.findRequiredViewAsType(source, R.id.imageFull, "field 'imageFull'", PhotoView.class);
        target.txtImageDescription = Utils.findRequiredViewAsType(source, R.id.txtImageDescription, "field 'txtImageDescription'", AnyTextView.class);
        target.linViewImageRoot = Utils.findRequiredViewAsType(source, R.id.linViewImageRoot, "field 'linViewImageRoot'", RelativeLayout.class);
        target.btnReset = Utils.findRequiredViewAsType(source, R.id.btnReset, "field 'btnReset'", AnyButtonView.class);
    }

    @Override
    public void unbind() {
        ViewImageFragment target = this.target;
        // Clearing target before the fields makes a second unbind throw instead of silently
        // repeating. After unbind the fragment's view fields are null, so fragment code that reads
        // them later gets a NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageFull = null;
        target.txtImageDescription = null;
        target.linViewImageRoot = null;
        target.btnReset = null;
    }
}
