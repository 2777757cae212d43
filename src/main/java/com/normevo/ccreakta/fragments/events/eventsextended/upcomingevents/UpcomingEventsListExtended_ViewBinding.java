/*
 * Wires an UpcomingEventsListExtended fragment to its layout. The constructor looks up 24 views in
 * the source view by resource id and stores each one in a field of the target. unbind sets those
 * same 24 fields back to null. Each instance serves a single target, so the constructor runs first
 * and unbind may run only once, since a second call throws. Both methods assign the target's
 * fields directly, so the field names and view types here must match the declarations in
 * UpcomingEventsListExtended.
 */
package com.normevo.ccreakta.fragments.events.eventsextended.upcomingevents;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;

public class UpcomingEventsListExtended_ViewBinding implements Unbinder {
  /**
   * Holds the bound target from construction until unbind. It is null afterwards, which is how
   * unbind detects a repeated call.
   */
  private UpcomingEventsListExtended target;

  public UpcomingEventsListExtended_ViewBinding(UpcomingEventsListExtended target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException quoting the field description if the id is
    // missing from source or the view is of another class. A layout change that drops or retypes
    // one of these views therefore fails here, not later through a null field.
    target.txtEventTitle = Utils.findRequiredViewAsType(source, R.id.txtEventTitle, "field 'txtEventTitle'", AnyEditTextView.class);
    target.txtEventLocation = Utils.findRequiredViewAsType(source, R.id.txtEventLocation, "field 'txtEventLocation'", AnyTextView.class);
    target.txtFrom = Utils.findRequiredViewAsType(source, R.id.txtFrom, "field 'txtFrom'", AnyTextView.class);
    target.txtTo = Utils.findRequiredViewAsType(source, R.id.txtTo, "field 'txtTo'", AnyTextView.class);
    target.txtSearch = Utils.findRequiredViewAsType(source, R.id.txtSearch, "field 'txtSearch'", AnyButtonView.class);
    target.txtSearchQuery = Utils.findRequiredViewAsType(source, R.id.txtSearchQuery, "field 'txtSearchQuery'", AnyTextView.class);
    target.linUpComingEventsSearch = Utils.findRequiredViewAsType(source, R.id.linUpComingEventsSearch, "field 'linUpComingEventsSearch'", LinearLayout.class);
    target.linSeach = Utils.findRequiredViewAsType(source, R.id.linSeach, "field 'linSeach'", LinearLayout.class);
    target.imgCrossLocation = Utils.findRequiredViewAsType(source, R.id.imgCrossLocation, "field 'imgCrossLocation'", ImageView.class);
    target.imgCrossFrom = Utils.findRequiredViewAsType(source, R.id.imgCrossFrom, "field 'imgCrossFrom'", ImageView.class);
    target.imgCrossTo = Utils.findRequiredViewAsType(source, R.id.imgCrossTo, "field 'imgCrossTo'", ImageView.class);
    target.linEventLocations = Utils.findRequiredViewAsType(source, R.id.linEventLocations, "field 'linEventLocations'", RelativeLayout.class);
    target.linFrom = Utils.findRequiredViewAsType(source, R.id.linFrom, "field 'linFrom'", RelativeLayout.class);
    target.linTo = Utils.findRequiredViewAsType(source, R.id.linTo, "field 'linTo'", RelativeLayout.class);
    target.linH2Dialog = Utils.findRequiredViewAsType(source, R.id.linH2Dialog, "field 'linH2Dialog'", LinearLayout.class);
    target.txtEventType = Utils.findRequiredViewAsType(source, R.id.txtEventType, "field 'txtEventType'", AnyTextView.class);
    target.linEventType = Utils.findRequiredViewAsType(source, R.id.linEventType, "field 'linEventType'", RelativeLayout.class);
    target.imgCrossType = Utils.findRequiredViewAsType(source, R.id.imgCrossType, "field 'imgCrossType'", ImageView.class);
    target.btnRemoveFilter = Utils.findRequiredViewAsType(source, R.id.btnRemoveFilter, "field 'btnRemoveFilter'", AnyButtonView.class);
    target.imgHideSearchBar = Utils.findRequiredViewAsType(source, R.id.imgHideSearchBar, "field 'imgHideSearchBar'", ImageView.class);
    target.relativeRoot = Utils.findRequiredViewAsType(source, R.id.relativeRoot, "field 'relativeRoot'", RelativeLayout.class);
    // The list is requested as an androidx RecyclerView, so the layout element with this id must
    // be that class or a subclass.
    target.listUpComingEvents = Utils.findRequiredViewAsType(source, R.id.listUpComingEvents, "field 'listUpComingEvents'", RecyclerView.class);
    target.relRoot = Utils.findRequiredViewAsType(source, R.id.relRoot, "field 'relRoot'", RelativeLayout.class);
    target.pickerGeneral = Utils.findRequiredViewAsType(source, R.id.pickerGeneral, "field 'pickerGeneral'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UpcomingEventsListExtended target = this.target;
    // Guards against a second unbind: the first call clears target, so calling again throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder drops its own reference before clearing the fields, working through the local
    // copy, so it no longer keeps the fragment reachable.
    this.target = null;

    // Nulling every bound field lets the views be reclaimed even while the fragment object itself
    // stays alive. Any code that reads these fields after unbind sees null.
    target.txtEventTitle = null;
    target.txtEventLocation = null;
    target.txtFrom = null;
    target.txtTo = null;
    target.txtSearch = null;
    target.txtSearchQuery = null;
    target.linUpComingEventsSearch = null;
    target.linSeach = null;
    target.imgCrossLocation = null;
    target.imgCrossFrom = null;
    target.imgCrossTo = null;
    target.linEventLocations = null;
    target.linFrom = null;
    target.linTo = null;
    target.linH2Dialog = null;
    target.txtEventType = null;
    target.linEventType = null;
    target.imgCrossType = null;
    target.btnRemoveFilter = null;
    target.imgHideSearchBar = null;
    target.relativeRoot = null;
    target.listUpComingEvents = null;
    target.relRoot = null;
    target.pickerGeneral = null;
  }
}
