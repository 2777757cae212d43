/*
 * Assigns the web view and progress bar fields of a ViewPdfDialog from an inflated layout, and
 * unbind resets both fields to null.
 */
package com.normevo.ccreakta.dialogs;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;

public class ViewPdfDialog_ViewBinding implements Unbinder {
  private ViewPdfDialog target;

  public ViewPdfDialog_ViewBinding(ViewPdfDialog target, View source) {
    this.target = target;

    // Throws if either id is missing or its view has a different class, naming the field in the
    // message.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.prgbar = Utils.findRequiredViewAsType(source, R.id.prgbar, "field 'prgbar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ViewPdfDialog target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.prgbar = null;
  }
}
