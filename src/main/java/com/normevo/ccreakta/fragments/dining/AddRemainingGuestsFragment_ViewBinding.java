/*
 * Binding class for AddRemainingGuestsFragment: the constructor looks up three views in the
 * inflated layout by id and stores them in the fragment's fields, and unbind sets those fields
 * back to null.
 */
package com.normevo.ccreakta.fragments.dining;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyTextView;

public class AddRemainingGuestsFragment_ViewBinding implements Unbinder {
  private AddRemainingGuestsFragment target;

  /**
   * Each lookup throws if the id is absent from source or the view is not of the given class; the
   * quoted text names the field in that error.
   */
  public AddRemainingGuestsFragment_ViewBinding(AddRemainingGuestsFragment target, View source) {
    this.target = target;

    target.linAddGuestsRoot = Utils.findRequiredViewAsType(source, R.id.linAddGuestsRoot, "field 'linAddGuestsRoot'", LinearLayout.class);
    target.txtLoadReservationDetails = Utils.findRequiredViewAsType(source, R.id.txtLoadReservationDetails, "field 'txtLoadReservationDetails'", AnyTextView.class);
    target.linRoot = Utils.findRequiredViewAsType(source, R.id.linRoot, "field 'linRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddRemainingGuestsFragment target = this.target;
    // unbind may run only once per binding; a second call throws because target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linAddGuestsRoot = null;
    target.txtLoadReservationDetails = null;
    target.linRoot = null;
  }
}
