/*
 * Shows a remote document inside a WebView by loading it through an online viewer page.
 * newInstance puts the URL into the fragment arguments, so it is still there when the system
 * recreates the dialog. onCreateView inflates and binds the views, and onViewCreated sets up the
 * WebView and starts the load.
 */
package com.normevo.ccreakta.dialogs;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.dialogs.abstracts.BaseDialog;

/**
 * Dialog that shows a document given by its URL (KEY_URL) in the embedded document viewer, with a
 * progress bar until the page is loaded. It can be cancelled.
 */
public class ViewPdfDialog extends BaseDialog {

    public static final String KEY_URL = "pdf_url";
    private static final String VIEWER = "https://docs.google.com/gview?embedded=true&url=";

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.prgbar)
    ProgressBar prgbar;
    View view;

    public static ViewPdfDialog newInstance(String url) {
        ViewPdfDialog dialog = new ViewPdfDialog();
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCancelable(true);
        // The no-title feature has to be requested before the dialog's content is set, which is
        // why it happens here and not later.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        view = inflater.inflate(R.layout.dialog_view_pdf, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        // Giving the WebView its own client keeps loads inside the view and lets onPageFinished
        // hide the progress bar once the viewer page is done.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                prgbar.setVisibility(View.GONE);
            }
        });
        String url = getArguments() != null ? getArguments().getString(KEY_URL) : null;
        if (url != null) {
            prgbar.setVisibility(View.VISIBLE);
            // Uri.encode escapes the document URL so its own characters cannot break the viewer's
            // query; for example "a.pdf?x=1&y=2" goes in as "a.pdf%3Fx%3D1%26y%3D2".
            webview.loadUrl(VIEWER + Uri.encode(url));
        } else {
            prgbar.setVisibility(View.GONE);
        }
    }
}
