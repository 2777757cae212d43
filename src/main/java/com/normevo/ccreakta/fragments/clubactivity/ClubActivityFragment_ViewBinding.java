/*
 * Binds the fragment's view fields to the inflated layout and clears them again. The constructor
 * looks up each id in the source view and assigns the result to the fragment's matching field; a
 * missing view or a type mismatch fails there. unbind sets all of those fields to null and can
 * succeed only once per binding.
 */
package com.normevo.ccreakta.fragments.clubactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomNumberPicker;
import com.normevo.ccreakta.customviews.ScrollListenerListView;

@SuppressWarnings("unused")
public class ClubActivityFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards, which marks the binding as cleared.
   */
  private ClubActivityFragment target;

  public ClubActivityFragment_ViewBinding(ClubActivityFragment target, View source) {
    this.target = target;

    // The quoted field description appears in the error raised when a required view is missing or
    // has the wrong type.
    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.txtInfo, "field 'txtInfo'", TextView.class);
    // Some field names differ from their ids; listMembers comes from listMenu, and txtLocation
    // below comes from txtEventLocation.
    target.listMembers = Utils.findRequiredViewAsType(source, R.id.listMenu, "field 'listMembers'", ScrollListenerListView.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    target.pickerGeneric = Utils.findRequiredViewAsType(source, R.id.picker_generic, "field 'pickerGeneric'", CustomNumberPicker.class);
    target.genericSinglePicker = Utils.findRequiredViewAsType(source, R.id.genericSinglePicker, "field 'genericSinglePicker'", LinearLayout.class);
    target.txtSearchQuery = Utils.findRequiredViewAsType(source, R.id.txtSearchQuery, "field 'txtSearchQuery'", AnyTextView.class);
    target.linSeach = Utils.findRequiredViewAsType(source, R.id.linSeach, "field 'linSeach'", LinearLayout.class);
    target.btnRemoveFilter = Utils.findRequiredViewAsType(source, R.id.btnRemoveFilter, "field 'btnRemoveFilter'", AnyButtonView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txtEventLocation, "field 'txtLocation'", AnyTextView.class);
    target.imgCrossLocation = Utils.findRequiredViewAsType(source, R.id.imgCrossLocation, "field 'imgCrossLocation'", ImageView.class);
    target.linEventLocations = Utils.findRequiredViewAsType(source, R.id.linEventLocations, "field 'linEventLocations'", RelativeLayout.class);
    target.txtFrom = Utils.findRequiredViewAsType(source, R.id.txtFrom, "field 'txtFrom'", AnyTextView.class);
    target.imgCrossFrom = Utils.findRequiredViewAsType(source, R.id.imgCrossFrom, "field 'imgCrossFrom'", ImageView.class);
    target.linFrom = Utils.findRequiredViewAsType(source, R.id.linFrom, "field 'linFrom'", RelativeLayout.class);
    target.txtTo = Utils.findRequiredViewAsType(source, R.id.txtTo, "field 'txtTo'", AnyTextView.class);
    target.imgCrossTo = Utils.findRequiredViewAsType(source, R.id.imgCrossTo, "field 'imgCrossTo'", ImageView.class);
    target.linTo = Utils.findRequiredViewAsType(source, R.id.linTo, "field 'linTo'", RelativeLayout.class);
    target.txtSearch = Utils.findRequiredViewAsType(source, R.id.txtSearch, "field 'txtSearch'", AnyButtonView.class);
    target.linH2Dialog = Utils.findRequiredViewAsType(source, R.id.linH2Dialog, "field 'linH2Dialog'", LinearLayout.class);
    target.linUpComingEventsSearch = Utils.findRequiredViewAsType(source, R.id.linUpComingEventsSearch, "field 'linUpComingEventsSearch'", LinearLayout.class);
    target.linSearchBar = Utils.findRequiredViewAsType(source, R.id.linSearchBar, "field 'linSearchBar'", LinearLayout.class);
  }

  /**
   * A second call finds target already null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    ClubActivityFragment target = this.target;
    if (target == null)
      {
        throw new IllegalStateException("Bindings already cleared.");
      }
        // The reference is cleared before the fields, so the binding counts as cleared even if a
        // later step fails.
        this.target = null;

    // Dropping each view reference keeps the fragment from holding views after its view hierarchy
    // is gone.
    target.txtInfo = null;
    target.listMembers = null;
    target.swipeToRefresh = null;
    target.pickerGeneric = null;
    target.genericSinglePicker = null;
    target.txtSearchQuery = null;
    target.linSeach = null;
    target.btnRemoveFilter = null;
    target.txtLocation = null;
    target.imgCrossLocation = null;
    target.linEventLocations = null;
    target.txtFrom = null;
    target.imgCrossFrom = null;
    target.linFrom = null;
    target.txtTo = null;
    target.imgCrossTo = null;
    target.linTo = null;
    target.txtSearch = null;
    target.linH2Dialog = null;
    target.linUpComingEventsSearch = null;
    target.linSearchBar = null;
  }
}
