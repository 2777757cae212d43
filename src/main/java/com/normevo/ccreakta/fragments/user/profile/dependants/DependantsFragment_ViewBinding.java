/*
 * Binds the fragment's linRoot and listMembers fields to views in the inflated layout and clears
 * them on unbind.
 */
package com.normevo.ccreakta.fragments.user.profile.dependants;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.ScrollListenerListView;

public class DependantsFragment_ViewBinding implements Unbinder {
  private DependantsFragment target;

  public DependantsFragment_ViewBinding(DependantsFragment target, View source) {
    this.target = target;

    // Throws if either view is missing from the layout or has another type.
    target.linRoot = Utils.findRequiredViewAsType(source, R.id.linRoot, "field 'linRoot'", LinearLayout.class);
    target.listMembers = Utils.findRequiredViewAsType(source, R.id.listMembers, "field 'listMembers'", ScrollListenerListView.class);
  }

  @Override
  public void unbind() {
    DependantsFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linRoot = null;
    target.listMembers = null;
  }
}
