/*
 * Binds EducationFragment's linRoot to the view with id linRoot, and throws if it is missing or
 * not a LinearLayout. unbind nulls the field once; a second call throws IllegalStateException.
 */
package com.normevo.ccreakta.fragments.user.profile;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;

public class EducationFragment_ViewBinding implements Unbinder {
  private EducationFragment target;

  public EducationFragment_ViewBinding(EducationFragment target, View source) {
    this.target = target;

    target.linRoot = Utils.findRequiredViewAsType(source, R.id.linRoot, "field 'linRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EducationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linRoot = null;
  }
}
