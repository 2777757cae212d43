/*
 * Resolves the list, header and title views of a TeeTimeLastReservationsDialog from an inflated
 * layout into its fields, and unbind resets those fields to null.
 */
package com.normevo.ccreakta.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.ScrollListenerListView;

public class TeeTimeLastReservationsDialog_ViewBinding implements Unbinder {
  private TeeTimeLastReservationsDialog target;

  public TeeTimeLastReservationsDialog_ViewBinding(TeeTimeLastReservationsDialog target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes findRequiredViewAsType throw, with the field
    // name in the message.
    target.listPlayers = Utils.findRequiredViewAsType(source, R.id.listPlayers, "field 'listPlayers'", ScrollListenerListView.class);
    target.linH2Bg = Utils.findRequiredViewAsType(source, R.id.linH2Bg, "field 'linH2Bg'", LinearLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TeeTimeLastReservationsDialog target = this.target;
    // Clearing target first means each binding can be released once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listPlayers = null;
    target.linH2Bg = null;
    target.txtTitle = null;
  }
}
