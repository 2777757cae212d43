/*
 * Connects the dialog's list and cross-container fields to views looked up by id in the inflated
 * layout, and clears them again on unbind.
 */
package com.normevo.ccreakta.dialogs;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.ScrollListenerListView;

public class ClubActivityLocationsDialog_ViewBinding implements Unbinder {
  private ClubActivityLocationsDialog target;

  public ClubActivityLocationsDialog_ViewBinding(ClubActivityLocationsDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.listPlayers = Utils.findRequiredViewAsType(source, R.id.listPlayers, "field 'listPlayers'", ScrollListenerListView.class);
    target.linCross = Utils.findRequiredViewAsType(source, R.id.linCross, "field 'linCross'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClubActivityLocationsDialog target = this.target;
    // A second unbind throws, since the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listPlayers = null;
    target.linCross = null;
  }
}
