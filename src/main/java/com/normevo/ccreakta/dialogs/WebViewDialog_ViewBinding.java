/*
 * Binds the WebView and ProgressBar fields of WebViewDialog from an inflated layout and clears
 * them on unbind. Each view must be present with the given type, or construction throws.
 */
package com.normevo.ccreakta.dialogs;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;

public class WebViewDialog_ViewBinding implements Unbinder {
  private WebViewDialog target;

  public WebViewDialog_ViewBinding(WebViewDialog target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.prgBar = Utils.findRequiredViewAsType(source, R.id.prgBar, "field 'prgBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WebViewDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw IllegalStateException.
    this.target = null;

    target.webView = null;
    target.prgBar = null;
  }
}
