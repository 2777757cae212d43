/*
 * Links the fragment's two @BindView fields to views in the inflated layout, and clears them again
 * on unbind.
 */
package com.normevo.ccreakta.fragments.statements;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;

public class SurchargeDetailsFragment_ViewBinding implements Unbinder {
  private SurchargeDetailsFragment target;

  public SurchargeDetailsFragment_ViewBinding(SurchargeDetailsFragment target, View source) {
    this.target = target;

    // Fails with an error naming the field if the id is absent or the view has the wrong type.
    target.linTransactionDetailsRoot = Utils.findRequiredViewAsType(source, R.id.linTransactionDetailsRoot, "field 'linTransactionDetailsRoot'", LinearLayout.class);
    target.scrollRoot = Utils.findRequiredViewAsType(source, R.id.scrollRoot, "field 'scrollRoot'", ScrollView.class);
  }

  @Override
  public void unbind() {
    SurchargeDetailsFragment target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linTransactionDetailsRoot = null;
    target.scrollRoot = null;
  }
}
