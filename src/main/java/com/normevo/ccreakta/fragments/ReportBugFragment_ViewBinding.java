/*
 * Finds ReportBugFragment's two text fields and submit button by id, and routes submit clicks
 * through a DebouncingOnClickListener to the fragment's no-argument onClick(). The button view is
 * kept so that unbind can detach the listener; unbind nulls the fragment's fields and throws if it
 * is called twice.
 */
package com.normevo.ccreakta.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.AnyEditTextView;

public class ReportBugFragment_ViewBinding implements Unbinder {
    private ReportBugFragment target;

    private View view7f0a0098;

    public ReportBugFragment_ViewBinding(final ReportBugFragment target, View source) {
        this.target = target;

        View view;
        target.edtBugSubject = Utils.findRequiredViewAsType(source, R.id.edtBugSubject, "field 'edtBugSubject'", AnyEditTextView.class);
        target.edtBugDescription = Utils.findRequiredViewAsType(source, R.id.edtBugDescription, "field 'edtBugDescription'", AnyEditTextView.class);
        // One lookup serves both the btnSubmit field and the click listener.
        view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", AnyButtonView.class);
        view7f0a0098 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        ReportBugFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtBugSubject = null;
        target.edtBugDescription = null;
        target.btnSubmit = null;

        // Removing the listener drops the anonymous class's reference to the fragment.
        view7f0a0098.setOnClickListener(null);
        view7f0a0098 = null;
    }
}
