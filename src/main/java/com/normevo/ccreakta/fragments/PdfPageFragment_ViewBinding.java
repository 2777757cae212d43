/*
 * Looks up PdfPageFragment's WebView and PDF view by id in the inflated layout and assigns them to
 * the fragment's fields, failing if either is missing; unbind clears them again.
 */
package com.normevo.ccreakta.fragments;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.normevo.ccreakta.R;

public class PdfPageFragment_ViewBinding implements Unbinder {
    private PdfPageFragment target;

    public PdfPageFragment_ViewBinding(PdfPageFragment target, View source) {
        this.target = target;

        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    }

    @Override
    public void unbind() {
        PdfPageFragment target = this.target;
        // A second unbind call fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webview = null;
        target.pdfView = null;
    }
}
