/*
 * Binds the ten view fields of the general tee-sheet row holder to child views of its item layout
 * and clears them on unbind. The constructor looks up each field by id in the source view and
 * assigns it to the holder. Unbind detaches the holder first and then nulls the same ten fields,
 * so a second call throws.
 */
package com.normevo.ccreakta.viewbinders.recyclerviews;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;

public class TeeSheetBinderRecycler$ViewHolder_ViewBinding implements Unbinder {
  private TeeSheetBinderRecycler.ViewHolder target;

  public TeeSheetBinderRecycler$ViewHolder_ViewBinding(TeeSheetBinderRecycler.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required and typed: a missing id or a view of another class fails binding,
    // with the quoted field name in the error text.
    target.linParentSingleTeeTime = Utils.findRequiredViewAsType(source, R.id.linParentSingleTeeTime, "field 'linParentSingleTeeTime'", LinearLayout.class);
    target.txtTimeSlotTeeTime = Utils.findRequiredViewAsType(source, R.id.txtTimeSlotTeeTime, "field 'txtTimeSlotTeeTime'", TextView.class);
    target.txtTeeType = Utils.findRequiredViewAsType(source, R.id.txtTeeType, "field 'txtTeeType'", TextView.class);
    target.relAllViews = Utils.findRequiredViewAsType(source, R.id.relAllViews, "field 'relAllViews'", RelativeLayout.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    target.linParentShotGun = Utils.findRequiredViewAsType(source, R.id.linParentShotGun, "field 'linParentShotGun'", LinearLayout.class);
    target.linParentBlocked = Utils.findRequiredViewAsType(source, R.id.linParentBlocked, "field 'linParentBlocked'", LinearLayout.class);
    // viewBlockTime and viewBlock are bound as plain View, so their layout type can change without
    // editing this class.
    target.viewBlockTime = Utils.findRequiredView(source, R.id.viewBlockTime, "field 'viewBlockTime'");
    target.txtTimeUnit = Utils.findRequiredViewAsType(source, R.id.txtTimeUnit, "field 'txtTimeUnit'", TextView.class);
    target.viewBlock = Utils.findRequiredView(source, R.id.viewBlock, "field 'viewBlock'");
  }

  @Override
  public void unbind() {
    TeeSheetBinderRecycler.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Keep this list matched to the constructor's assignments so that no bound view stays
    // referenced after unbind.
    target.linParentSingleTeeTime = null;
    target.txtTimeSlotTeeTime = null;
    target.txtTeeType = null;
    target.relAllViews = null;
    target.txtTime = null;
    target.linParentShotGun = null;
    target.linParentBlocked = null;
    target.viewBlockTime = null;
    target.txtTimeUnit = null;
    target.viewBlock = null;
  }
}
