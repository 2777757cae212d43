/*
 * Wires the dialog's list, header container and title fields to views found by id in the inflated
 * layout, and nulls them on unbind.
 */
package com.normevo.ccreakta.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.ScrollListenerListView;

public class ConsectiveSlotsDialog_ViewBinding implements Unbinder {
  private ConsectiveSlotsDialog target;

  public ConsectiveSlotsDialog_ViewBinding(ConsectiveSlotsDialog target, View source) {
    this.target = target;

    // Each required lookup throws when the id is absent or the view is not of the stated type,
    // naming the field in the message.
    target.listPlayers = Utils.findRequiredViewAsType(source, R.id.listPlayers, "field 'listPlayers'", ScrollListenerListView.class);
    target.linH2Bg = Utils.findRequiredViewAsType(source, R.id.linH2Bg, "field 'linH2Bg'", LinearLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ConsectiveSlotsDialog target = this.target;
    // Unbinding twice throws because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listPlayers = null;
    target.linH2Bg = null;
    target.txtTitle = null;
  }
}
