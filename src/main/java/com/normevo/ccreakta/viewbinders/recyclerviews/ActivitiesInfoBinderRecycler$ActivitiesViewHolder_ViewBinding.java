/*
 * Wires the views of one activities list row into an ActivitiesViewHolder through ButterKnife, and
 * later detaches them. The constructor looks up each widget in the row view and stores it in the
 * holder's fields. unbind clears the same fields and may run only once per binding.
 */
package com.normevo.ccreakta.viewbinders.recyclerviews;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;

public class ActivitiesInfoBinderRecycler$ActivitiesViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which marks the binding as spent.
   */
  private ActivitiesInfoBinderRecycler.ActivitiesViewHolder target;

  public ActivitiesInfoBinderRecycler$ActivitiesViewHolder_ViewBinding(
      ActivitiesInfoBinderRecycler.ActivitiesViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.linGreenPart = Utils.findRequiredViewAsType(source, R.id.linGreenPart, "field 'linGreenPart'", LinearLayout.class);
    target.relParent = Utils.findRequiredViewAsType(source, R.id.relParent, "field 'relParent'", RelativeLayout.class);
    target.linParentSingleTeeTime = Utils.findRequiredViewAsType(source, R.id.linParentSingleTeeTime, "field 'linParentSingleTeeTime'", LinearLayout.class);
    target.linTextPart = Utils.findRequiredViewAsType(source, R.id.linTextPart, "field 'linTextPart'", LinearLayout.class);
    target.txtTimeFrom = Utils.findRequiredViewAsType(source, R.id.txtTimeFrom, "field 'txtTimeFrom'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    // The button is found under the id txtReserveNow, so the row layout must give that id to a
    // Button.
    target.btnReserveNow = Utils.findRequiredViewAsType(source, R.id.txtReserveNow, "field 'btnReserveNow'", Button.class);
    // Taken as a plain View, so no type check applies here.
    target.viewDisable = Utils.findRequiredView(source, R.id.viewDisable, "field 'viewDisable'");
    target.txtTimeUnit = Utils.findRequiredViewAsType(source, R.id.txtTimeUnit, "field 'txtTimeUnit'", TextView.class);
    target.txtTimeTo = Utils.findRequiredViewAsType(source, R.id.txtTimeTo, "field 'txtTimeTo'", TextView.class);
    // The status layout is looked up under the id viewGeneric.
    target.layoutReservationStatus = Utils.findRequiredViewAsType(source, R.id.viewGeneric, "field 'layoutReservationStatus'", LinearLayout.class);
    target.linNeedsPartner = Utils.findRequiredViewAsType(source, R.id.linNeedsPartner, "field 'linNeedsPartner'", LinearLayout.class);
    target.linResourceInfo = Utils.findRequiredViewAsType(source, R.id.linResourceInfo, "field 'linResourceInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ActivitiesInfoBinderRecycler.ActivitiesViewHolder target = this.target;
    // A second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.linGreenPart = null;
    target.relParent = null;
    target.linParentSingleTeeTime = null;
    target.linTextPart = null;
    target.txtTimeFrom = null;
    target.txtTitle = null;
    target.txtDescription = null;
    target.btnReserveNow = null;
    target.viewDisable = null;
    target.txtTimeUnit = null;
    target.txtTimeTo = null;
    target.layoutReservationStatus = null;
    target.linNeedsPartner = null;
    target.linResourceInfo = null;
  }
}
