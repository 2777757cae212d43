/*
 * Connects the fragment's six view fields to views in its inflated layout, and later clears them.
 * The constructor looks up each view by id in the source view and casts it to the field's type; it
 * fails if a view is missing or of a different type. unbind nulls the same six fields and can
 * succeed only once.
 */
package com.normevo.ccreakta.fragments.events.eventsextended;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.ScrollListenerListView;

public class EventReservationsListFragmentExtended_ViewBinding implements Unbinder {
  private EventReservationsListFragmentExtended target;

  public EventReservationsListFragmentExtended_ViewBinding(EventReservationsListFragmentExtended target, View source) {
    this.target = target;

    target.txtLblWelcome = Utils.findRequiredViewAsType(source, R.id.txtLblWelcome, "field 'txtLblWelcome'", AnyTextView.class);
    target.txtLblDate = Utils.findRequiredViewAsType(source, R.id.txtLblDate, "field 'txtLblDate'", AnyTextView.class);
    target.txtLblname = Utils.findRequiredViewAsType(source, R.id.txtLblname, "field 'txtLblname'", AnyTextView.class);
    target.txtLblStatus = Utils.findRequiredViewAsType(source, R.id.txtLblStatus, "field 'txtLblStatus'", AnyTextView.class);
    target.listResrvations = Utils.findRequiredViewAsType(source, R.id.listResrvations, "field 'listResrvations'", ScrollListenerListView.class);
    target.linHeader = Utils.findRequiredViewAsType(source, R.id.linHeader, "field 'linHeader'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EventReservationsListFragmentExtended target = this.target;
    // A second unbind finds target already null and throws, so the fields are cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLblWelcome = null;
    target.txtLblDate = null;
    target.txtLblname = null;
    target.txtLblStatus = null;
    target.listResrvations = null;
    target.linHeader = null;
  }
}
