/*
 * Binds the fragment's site list and site bar views by id when it is created, and clears both
 * fields on unbind.
 */
package com.normevo.ccreakta.fragments.parking;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;

public class ParkingInfoMapFragment_ViewBinding implements Unbinder {
  private ParkingInfoMapFragment target;

  public ParkingInfoMapFragment_ViewBinding(ParkingInfoMapFragment target, View source) {
    this.target = target;

    // If either view is missing or has the wrong type, ButterKnife throws an exception naming the
    // field.
    target.recyclerParkingSites = Utils.findRequiredViewAsType(source, R.id.recyclerParkingSites, "field 'recyclerParkingSites'", RecyclerView.class);
    target.linHorizontalSpaSite = Utils.findRequiredViewAsType(source, R.id.linHorizontalSpaSite, "field 'linHorizontalSpaSite'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ParkingInfoMapFragment target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerParkingSites = null;
    target.linHorizontalSpaSite = null;
  }
}
