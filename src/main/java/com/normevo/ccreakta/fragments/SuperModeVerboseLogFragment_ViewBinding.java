/*
 * Binds the verbose-log fragment's list, empty-state image, text, scroll view and pause button to
 * views in an inflated layout. unbind nulls the same five fields. It also drops the target, so it
 * can succeed only once.
 */
package com.normevo.ccreakta.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.ScrollListenerListView;

public class SuperModeVerboseLogFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; null after unbind, which is what the guard in unbind tests.
   */
  private SuperModeVerboseLogFragment target;

  public SuperModeVerboseLogFragment_ViewBinding(SuperModeVerboseLogFragment target, View source) {
    this.target = target;

    // Fails with an exception if the layout lacks this id or the view is not a
    // ScrollListenerListView.
    target.listVerbose = Utils.findRequiredViewAsType(source, R.id.listVerbose, "field 'listVerbose'", ScrollListenerListView.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.imgEmpty, "field 'imgEmpty'", ImageView.class);
    target.txtData = Utils.findRequiredViewAsType(source, R.id.txtData, "field 'txtData'", AnyTextView.class);
    target.scrollFull = Utils.findRequiredViewAsType(source, R.id.scrollFull, "field 'scrollFull'", ScrollView.class);
    target.btnPause = Utils.findRequiredViewAsType(source, R.id.btnPause, "field 'btnPause'", Button.class);
  }

  @Override
  public void unbind() {
    SuperModeVerboseLogFragment target = this.target;
    // Calling unbind twice throws rather than clearing an already-cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listVerbose = null;
    target.imgEmpty = null;
    target.txtData = null;
    target.scrollFull = null;
    target.btnPause = null;
  }
}
