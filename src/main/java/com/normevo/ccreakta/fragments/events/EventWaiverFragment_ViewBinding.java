/*
 * Butter Knife binding for EventWaiverFragment. The constructor finds six views by id and assigns
 * them to the fragment's fields, checking types for all of them except the divider. unbind nulls
 * the same six fields, and a second call throws. A missing id or a type mismatch throws during
 * binding, so the layout must provide every one of these ids.
 */
package com.normevo.ccreakta.fragments.events;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyTextView;

public class EventWaiverFragment_ViewBinding implements Unbinder {

    private EventWaiverFragment target;

    public EventWaiverFragment_ViewBinding(EventWaiverFragment target, View source) {
        this.target = target;

        target.txtHtmlContent = Utils.findRequiredViewAsType(source, R.id.txtHtmlContent, "field 'txtHtmlContent'", WebView.class);
        target.txtPageNumber = Utils.findRequiredViewAsType(source, R.id.txtPageNumber, "field 'txtPageNumber'", AnyTextView.class);
        target.btnPrevious = Utils.findRequiredViewAsType(source, R.id.btnPrevious, "field 'btnPrevious'", AnyTextView.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", AnyTextView.class);
        // viewDivider is a plain View field, so it is found without a type check.
        target.viewDivider = Utils.findRequiredView(source, R.id.viewDivider, "field 'viewDivider'");
        target.linBackground = Utils.findRequiredViewAsType(source, R.id.linBackground, "field 'linBackground'", LinearLayout.class);
    }

    @Override
    public void unbind() {

        EventWaiverFragment target = this.target;
        // Guards against a second unbind after target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtHtmlContent = null;
        target.txtPageNumber = null;
        target.btnPrevious = null;
        target.btnNext = null;
        target.viewDivider = null;
        target.linBackground = null;
    }
}
