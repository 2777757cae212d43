/*
 * Connects six view fields of MyReservationsFragment to views in its layout by id, and clears them
 * again on unbind. A missing id or wrong view type makes the constructor throw.
 */
package com.normevo.ccreakta.fragments.reservations;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;

public class MyReservationsFragment_ViewBinding implements Unbinder {
  private MyReservationsFragment target;

  /**
   * Each lookup is checked for presence and type; the quoted name is used only in error messages.
   */
  public MyReservationsFragment_ViewBinding(MyReservationsFragment target, View source) {
    this.target = target;

    target.listMyReservations = Utils.findRequiredViewAsType(source, R.id.listMyReservations, "field 'listMyReservations'", RecyclerView.class);
    target.txtEmptyView = Utils.findRequiredViewAsType(source, R.id.txtEmptyView, "field 'txtEmptyView'", TextView.class);
    target.txtMyReservations = Utils.findRequiredViewAsType(source, R.id.txtMyReservations, "field 'txtMyReservations'", TextView.class);
    target.txtMyLotteryRequests = Utils.findRequiredViewAsType(source, R.id.txtMyLotteryRequests, "field 'txtMyLotteryRequests'", TextView.class);
    target.linTabRoot = Utils.findRequiredViewAsType(source, R.id.linTabRoot, "field 'linTabRoot'", LinearLayout.class);
    target.wholeView = Utils.findRequiredViewAsType(source, R.id.wholeView, "field 'wholeView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyReservationsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the six fields the constructor assigned.
    target.listMyReservations = null;
    target.txtEmptyView = null;
    target.txtMyReservations = null;
    target.txtMyLotteryRequests = null;
    target.linTabRoot = null;
    target.wholeView = null;
  }
}
