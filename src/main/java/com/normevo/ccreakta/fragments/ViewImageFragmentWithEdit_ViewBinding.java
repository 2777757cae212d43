/*
 * Binds the editable image viewer's image, description, root layout and reset button to views in
 * an inflated layout, and clears them again. The constructor fills the four fields by id and type;
 * unbind nulls them and drops the target, and a second unbind throws.
 */
package com.normevo.ccreakta.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.AnyTextView;

public class ViewImageFragmentWithEdit_ViewBinding implements Unbinder {
  /**
   * The bound fragment; null after unbind.
   */
  private ViewImageFragmentWithEdit target;

  public ViewImageFragmentWithEdit_ViewBinding(ViewImageFragmentWithEdit target, View source) {
    this.target = target;

    // Bound as a plain ImageView; findRequiredViewAsType throws if the id is missing or the view
    // has another type.
    target.imageFull = Utils.findRequiredViewAsType(source, R.id.imageFull, "field 'imageFull'", ImageView.class);
    target.txtImageDescription = Utils.findRequiredViewAsType(source, R.id.txtImageDescription, "field 'txtImageDescription'", AnyTextView.class);
    target.linViewImageRoot = Utils.findRequiredViewAsType(source, R.id.linViewImageRoot, "field 'linViewImageRoot'", RelativeLayout.class);
    target.btnReset = Utils.findRequiredViewAsType(source, R.id.btnReset, "field 'btnReset'", AnyButtonView.class);
  }

  @Override
  public void unbind() {
    ViewImageFragmentWithEdit target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageFull = null;
    target.txtImageDescription = null;
    target.linViewImageRoot = null;
    target.btnReset = null;
  }
}
