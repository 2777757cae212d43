/*
 * Binding class for DiningFragment: the constructor fills nine view fields from the inflated
 * layout by id, and unbind nulls the same nine fields. Every lookup is required, so the layout
 * must contain each id with a matching view class, or construction throws.
 */
package com.normevo.ccreakta.fragments.dining;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.ScrollListenerListView;

public class DiningFragment_ViewBinding implements Unbinder {
  private DiningFragment target;

  /**
   * Binds in a fixed order; if one lookup throws, the fields before it are already set and the
   * rest stay unset.
   */
  public DiningFragment_ViewBinding(DiningFragment target, View source) {
    this.target = target;

    target.linParent = Utils.findRequiredViewAsType(source, R.id.linParent, "field 'linParent'", LinearLayout.class);
    target.linGuests = Utils.findRequiredViewAsType(source, R.id.linGuests, "field 'linGuests'", LinearLayout.class);
    // The reservations list is typed as the custom ScrollListenerListView, so the layout element
    // with this id must be that class.
    target.listReservations = Utils.findRequiredViewAsType(source, R.id.listReservations, "field 'listReservations'", ScrollListenerListView.class);
    target.viewScroll = Utils.findRequiredViewAsType(source, R.id.viewScroll, "field 'viewScroll'", ImageView.class);
    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.txtInfo, "field 'txtInfo'", AnyTextView.class);
    target.txtBookNow = Utils.findRequiredViewAsType(source, R.id.txtBookNow, "field 'txtBookNow'", AnyTextView.class);
    target.imgAddGuests = Utils.findRequiredViewAsType(source, R.id.imgAddGuests, "field 'imgAddGuests'", ImageView.class);
    // txtComments is an editable field (AnyEditTextView), unlike the read-only AnyTextView fields
    // around it.
    target.txtComments = Utils.findRequiredViewAsType(source, R.id.txtComments, "field 'txtComments'", AnyEditTextView.class);
    target.linDatesPicker = Utils.findRequiredViewAsType(source, R.id.linDatesPicker, "field 'linDatesPicker'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DiningFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the fragment keeps no references to the destroyed
    // views.
    target.linParent = null;
    target.linGuests = null;
    target.listReservations = null;
    target.viewScroll = null;
    target.txtInfo = null;
    target.txtBookNow = null;
    target.imgAddGuests = null;
    target.txtComments = null;
    target.linDatesPicker = null;
  }
}
