/*
 * Connects SpaDetailsFragment's annotated fields to views found by id in the inflated layout, and
 * clears those fields again on unbind.
 */
package com.normevo.ccreakta.fragments.spa;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyTextView;

public class SpaDetailsFragment_ViewBinding implements Unbinder {
  private SpaDetailsFragment target;

  /**
   * Each lookup fails with an exception if its id is missing from source, so the layout must
   * contain all six views.
   */
  public SpaDetailsFragment_ViewBinding(SpaDetailsFragment target, View source) {
    this.target = target;

    target.txtServiceTab = Utils.findRequiredViewAsType(source, R.id.txtServiceTab, "field 'txtServiceTab'", AnyTextView.class);
    target.viewServiceTab = Utils.findRequiredView(source, R.id.viewServiceTab, "field 'viewServiceTab'");
    target.txtProviderTab = Utils.findRequiredViewAsType(source, R.id.txtProviderTab, "field 'txtProviderTab'", AnyTextView.class);
    target.viewProviderTab = Utils.findRequiredView(source, R.id.viewProviderTab, "field 'viewProviderTab'");
    target.linH1Bg = Utils.findRequiredViewAsType(source, R.id.linH1Bg, "field 'linH1Bg'", LinearLayout.class);
    target.frameChildContent = Utils.findRequiredViewAsType(source, R.id.frame_child_content, "field 'frameChildContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SpaDetailsFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtServiceTab = null;
    target.viewServiceTab = null;
    target.txtProviderTab = null;
    target.viewProviderTab = null;
    target.linH1Bg = null;
    target.frameChildContent = null;
  }
}
