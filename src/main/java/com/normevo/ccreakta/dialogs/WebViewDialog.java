/*
 * Shows a fixed web page in a WebView inside a dialog, with a progress bar that is hidden when
 * loading ends. onCreateView inflates and binds the layout. onViewCreated then sets up the WebView
 * and attaches a client that keeps navigation inside the view, hides the bar when a page finishes
 * and closes the dialog on main-page errors. Loading starts only after that client is attached.
 */
package com.normevo.ccreakta.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.dialogs.abstracts.BaseDialog;

@Deprecated
public class WebViewDialog extends BaseDialog {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.prgBar)
    ProgressBar prgBar;
    View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCancelable(true);
        // The no-title feature is requested before the layout is added, because window features
        // cannot be requested once content exists.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        view = inflater.inflate(R.layout.dialog_web_view, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The settings are applied before any load, so the first page already uses them.
        WebSettings mWebSettings = webView.getSettings();

//general settings
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setLoadsImagesAutomatically(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in this same view and returning true keeps navigation inside
                // the dialog rather than passing the link elsewhere.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Nothing here shows the bar again, so later navigations load without it.
                prgBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // An error loading the main page hides the progress bar and
                // closes the whole dialog.
                super.onReceivedError(view, request, error);
                // Errors for subresources such as images or scripts leave the dialog open.
                if (request.isForMainFrame()) {
                    prgBar.setVisibility(View.GONE);
                    dismiss();
                }
            }
        });
        // The client is attached before this load, so callbacks for the first page reach it.
        webView.loadUrl("http://www.google.com");
    }
}
