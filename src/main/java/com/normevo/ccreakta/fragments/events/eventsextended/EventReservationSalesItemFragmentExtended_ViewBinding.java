/*
 * Binds the fragment's @BindView fields for ButterKnife. The constructor looks up each view id in
 * the inflated layout and assigns it to the matching field, failing if a view is missing or has
 * the wrong type. unbind nulls the same fields and may run only once.
 */
package com.normevo.ccreakta.fragments.events.eventsextended;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.ScrollListenerListView;

public class EventReservationSalesItemFragmentExtended_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while bound; set to null by unbind, which marks the bindings as cleared.
   */
  private EventReservationSalesItemFragmentExtended target;

  /**
   * Called with the layout root, so every id below must exist in the fragment's layout.
   */
  public EventReservationSalesItemFragmentExtended_ViewBinding(EventReservationSalesItemFragmentExtended target,
      View source) {
    this.target = target;

    // The layout id listMenu fills the listHeadCount field, matching the @BindView on that field.
    target.listHeadCount = Utils.findRequiredViewAsType(source, R.id.listMenu, "field 'listHeadCount'", ScrollListenerListView.class);
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.linBottom, "field 'linBottom'", LinearLayout.class);
    target.linParent = Utils.findRequiredViewAsType(source, R.id.linParent, "field 'linParent'", LinearLayout.class);
    target.listOptionalItems = Utils.findRequiredViewAsType(source, R.id.listOptionalItems, "field 'listOptionalItems'", ScrollListenerListView.class);
    target.txtGuestType = Utils.findRequiredViewAsType(source, R.id.txtGuestType, "field 'txtGuestType'", TextView.class);
    target.txtTotalCharges = Utils.findRequiredViewAsType(source, R.id.txtTotalCharges, "field 'txtTotalCharges'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.txtTotalChargesAmount = Utils.findRequiredViewAsType(source, R.id.txtTotalChargesAmount, "field 'txtTotalChargesAmount'", TextView.class);
    target.edtFieldComments = Utils.findRequiredViewAsType(source, R.id.edtFieldComments, "field 'edtFieldComments'", AnyEditTextView.class);
    target.linHeadCountH2 = Utils.findRequiredViewAsType(source, R.id.linHeadCountH2, "field 'linHeadCountH2'", LinearLayout.class);
    target.linOptionalItems = Utils.findRequiredViewAsType(source, R.id.linOptionalItems, "field 'linOptionalItems'", LinearLayout.class);
    target.linPanelBottom = Utils.findRequiredViewAsType(source, R.id.linPanelBottom, "field 'linPanelBottom'", LinearLayout.class);
    target.txtLblComments = Utils.findRequiredViewAsType(source, R.id.txtLblComments, "field 'txtLblComments'", AnyTextView.class);
    target.linSearchBottom = Utils.findRequiredViewAsType(source, R.id.linSearchBottom, "field 'linSearchBottom'", LinearLayout.class);
    target.txtHeadCounts = Utils.findRequiredViewAsType(source, R.id.txtHeadCounts, "field 'txtHeadCounts'", AnyTextView.class);
    target.linHeadCount = Utils.findRequiredViewAsType(source, R.id.linHeadCount, "field 'linHeadCount'", LinearLayout.class);
    target.txtLblOptionalItems = Utils.findRequiredViewAsType(source, R.id.txtLblOptionalItems, "field 'txtLblOptionalItems'", AnyTextView.class);
  }

  @Override
  public void unbind() {
    EventReservationSalesItemFragmentExtended target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the target cannot be unbound again.
    this.target = null;

    target.listHeadCount = null;
    target.linBottom = null;
    target.linParent = null;
    target.listOptionalItems = null;
    target.txtGuestType = null;
    target.txtTotalCharges = null;
    target.scrollView = null;
    target.txtTotalChargesAmount = null;
    target.edtFieldComments = null;
    target.linHeadCountH2 = null;
    target.linOptionalItems = null;
    target.linPanelBottom = null;
    target.txtLblComments = null;
    target.linSearchBottom = null;
    target.txtHeadCounts = null;
    target.linHeadCount = null;
    target.txtLblOptionalItems = null;
  }
}
