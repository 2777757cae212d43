/*
 * Looks up WebViewActivity's four annotated views by id and assigns them to its fields, then
 * clears them all in unbind. A missing or wrongly typed view makes the lookup throw.
 */
package com.normevo.ccreakta.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyTextView;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Binding from an activity searches its whole window decor view, so setContentView must have
    // run first.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.relBackground = Utils.findRequiredViewAsType(source, R.id.relBackground, "field 'relBackground'", RelativeLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", AnyTextView.class);
    target.imgCross = Utils.findRequiredViewAsType(source, R.id.imgCross, "field 'imgCross'", ImageView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.relBackground = null;
    target.txtTitle = null;
    target.imgCross = null;
  }
}
