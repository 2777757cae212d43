/*
 * Assigns MemberInterestsFragment's four view fields from the views with matching ids inside
 * source, each one required and of the stated type, and clears them again on unbind.
 */
package com.normevo.ccreakta.fragments.user.memberinterestsmvp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;

public class MemberInterestsFragment_ViewBinding implements Unbinder {
  private MemberInterestsFragment target;

  public MemberInterestsFragment_ViewBinding(MemberInterestsFragment target, View source) {
    this.target = target;

    // A view with a missing id or the wrong type makes the ButterKnife lookup throw, so the layout
    // must contain all four views.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.pickerGeneral = Utils.findRequiredViewAsType(source, R.id.pickerGeneral, "field 'pickerGeneral'", LinearLayout.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MemberInterestsFragment target = this.target;
    // The target is cleared first, so a second unbind finds it null and throws; each binding can
    // be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.scrollView = null;
    target.pickerGeneral = null;
    target.parentView = null;
  }
}
