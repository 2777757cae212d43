/*
 * Binds the eight view fields of a TeeSheetListView.HeaderHolder to child views of a row and later
 * clears them. The constructor looks up each child in source by its resource id and stores it on
 * the holder. unbind nulls the same fields and drops its reference to the holder, so it can run
 * only once per binding.
 */
package com.normevo.ccreakta.adapters.newteesheet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;

public class TeeSheetListView$HeaderHolder_ViewBinding implements Unbinder {
  private TeeSheetListView.HeaderHolder target;

  public TeeSheetListView$HeaderHolder_ViewBinding(TeeSheetListView.HeaderHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from source or the view is not of the given
    // class. The quoted field name is only used to describe which field failed.
    target.linHeader = Utils.findRequiredViewAsType(source, R.id.linHeader, "field 'linHeader'", LinearLayout.class);
    target.txtTimeSlotTeeTime = Utils.findRequiredViewAsType(source, R.id.txtTimeSlotTeeTime, "field 'txtTimeSlotTeeTime'", TextView.class);
    target.relAllViews = Utils.findRequiredViewAsType(source, R.id.relAllViews, "field 'relAllViews'", RelativeLayout.class);
    target.linRoot = Utils.findRequiredViewAsType(source, R.id.linRoot, "field 'linRoot'", LinearLayout.class);
    // These two are kept as plain View, so no class check is made for them.
    target.viewBlockSlot = Utils.findRequiredView(source, R.id.viewBlockSlot, "field 'viewBlockSlot'");
    target.viewBlockTime = Utils.findRequiredView(source, R.id.viewBlockTime, "field 'viewBlockTime'");
    target.cardViewParent = Utils.findRequiredViewAsType(source, R.id.cardViewParent, "field 'cardViewParent'", CardView.class);
    target.relRoot = Utils.findRequiredViewAsType(source, R.id.relRoot, "field 'relRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TeeSheetListView.HeaderHolder target = this.target;
    // A second unbind, or one after the bindings are cleared, fails here rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the check above catches any later
    // call.
    this.target = null;

    target.linHeader = null;
    target.txtTimeSlotTeeTime = null;
    target.relAllViews = null;
    target.linRoot = null;
    target.viewBlockSlot = null;
    target.viewBlockTime = null;
    target.cardViewParent = null;
    target.relRoot = null;
  }
}
