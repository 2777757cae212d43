/*
 * Binds the view fields of a single tee-time row holder to child views of its item layout and
 * clears them on unbind. The constructor resolves each field from the source view by id. Unbind
 * drops the holder reference first, so only one unbind per binding succeeds.
 */
package com.normevo.ccreakta.viewbinders.recyclerviews;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;

public class TeeSheetBinderRecycler$SingleTeeHolder_ViewBinding implements Unbinder {
  private TeeSheetBinderRecycler.SingleTeeHolder target;

  public TeeSheetBinderRecycler$SingleTeeHolder_ViewBinding(
          TeeSheetBinderRecycler.SingleTeeHolder target, View source) {
    this.target = target;

    target.linGreenPart = Utils.findRequiredViewAsType(source, R.id.linGreenPart, "field 'linGreenPart'", LinearLayout.class);
    target.relAllViews = Utils.findRequiredViewAsType(source, R.id.relAllViews, "field 'relAllViews'", RelativeLayout.class);
    target.linParentBlocked = Utils.findRequiredViewAsType(source, R.id.linParentBlocked, "field 'linParentBlocked'", LinearLayout.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    target.txtTimeUnit = Utils.findRequiredViewAsType(source, R.id.txtTimeUnit, "field 'txtTimeUnit'", TextView.class);
    // The field name and the id differ here: layoutReservationStatus is looked up under
    // R.id.viewGeneric, so renaming either side needs care.
    target.layoutReservationStatus = Utils.findRequiredViewAsType(source, R.id.viewGeneric, "field 'layoutReservationStatus'", LinearLayout.class);
    // viewBlock is taken as a plain View without a type check, so any view type with this id is
    // accepted.
    target.viewBlock = Utils.findRequiredView(source, R.id.viewBlock, "field 'viewBlock'");
  }

  @Override
  public void unbind() {
    TeeSheetBinderRecycler.SingleTeeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linGreenPart = null;
    target.relAllViews = null;
    target.linParentBlocked = null;
    target.txtTime = null;
    target.txtTimeUnit = null;
    target.layoutReservationStatus = null;
    target.viewBlock = null;
  }
}
