/*
 * Binding class for DiningOldDesignFragment: the constructor assigns twenty-four view fields from
 * the inflated layout by resource id, and unbind sets all twenty-four back to null. Lookups are
 * required: a missing id or a view of another class throws during construction, naming the field
 * in the message. The fields cover the reservation list, the persons, day and time pickers, and
 * the site, location and section pickers with their labels and containers.
 */
package com.normevo.ccreakta.fragments.dining;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.ScrollListenerListView;

public class DiningOldDesignFragment_ViewBinding implements Unbinder {
  private DiningOldDesignFragment target;

  /**
   * Lookups run in this order, so if one throws, the fields above it are already set and the rest
   * stay null.
   */
  public DiningOldDesignFragment_ViewBinding(DiningOldDesignFragment target, View source) {
    this.target = target;

    target.listReservations = Utils.findRequiredViewAsType(source, R.id.listReservations, "field 'listReservations'", ScrollListenerListView.class);
    target.viewScroll = Utils.findRequiredViewAsType(source, R.id.viewScroll, "field 'viewScroll'", ImageView.class);
    // The three NumberPicker fields here use underscored resource ids (picker_persons, picker_day,
    // picker_time), while the field names are camel case; the quoted string always names the
    // field.
    target.pickerPersons = Utils.findRequiredViewAsType(source, R.id.picker_persons, "field 'pickerPersons'", NumberPicker.class);
    target.pickerDay = Utils.findRequiredViewAsType(source, R.id.picker_day, "field 'pickerDay'", NumberPicker.class);
    target.pickerTime = Utils.findRequiredViewAsType(source, R.id.picker_time, "field 'pickerTime'", NumberPicker.class);
    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.txtInfo, "field 'txtInfo'", AnyTextView.class);
    target.linDateTime = Utils.findRequiredViewAsType(source, R.id.linDateTime, "field 'linDateTime'", LinearLayout.class);
    target.txtLblLocation = Utils.findRequiredViewAsType(source, R.id.txtLblLocation, "field 'txtLblLocation'", AnyTextView.class);
    target.txtLblTime = Utils.findRequiredViewAsType(source, R.id.txtLblTime, "field 'txtLblTime'", AnyTextView.class);
    target.txtSiteName = Utils.findRequiredViewAsType(source, R.id.txtSiteName, "field 'txtSiteName'", AnyTextView.class);
    target.linModuleTypes = Utils.findRequiredViewAsType(source, R.id.linModuleTypes, "field 'linModuleTypes'", LinearLayout.class);
    // Site-type picker and its container rows; the picker id picker_sites_types maps to the
    // camel-case field pickerSitesTypes.
    target.pickerSitesTypes = Utils.findRequiredViewAsType(source, R.id.picker_sites_types, "field 'pickerSitesTypes'", NumberPicker.class);
    target.linSitesTypesPicker = Utils.findRequiredViewAsType(source, R.id.linSitesTypesPicker, "field 'linSitesTypesPicker'", LinearLayout.class);
    target.linRootSites = Utils.findRequiredViewAsType(source, R.id.linRootSites, "field 'linRootSites'", LinearLayout.class);
    target.linLocationTypes = Utils.findRequiredViewAsType(source, R.id.linLocationTypes, "field 'linLocationTypes'", LinearLayout.class);
    target.txtLocationName = Utils.findRequiredViewAsType(source, R.id.txtLocationName, "field 'txtLocationName'", AnyTextView.class);
    // Location-type picker paired with txtLocationName and linLocationsTypesPicker; its id is also
    // underscored, unlike the linear layout ids.
    target.pickerLocationTypes = Utils.findRequiredViewAsType(source, R.id.picker_location_types, "field 'pickerLocationTypes'", NumberPicker.class);
    target.linLocationsTypesPicker = Utils.findRequiredViewAsType(source, R.id.linLocationsTypesPicker, "field 'linLocationsTypesPicker'", LinearLayout.class);
    target.txtSection = Utils.findRequiredViewAsType(source, R.id.txtSection, "field 'txtSection'", AnyTextView.class);
    target.linSectionInfo = Utils.findRequiredViewAsType(source, R.id.linSectionInfo, "field 'linSectionInfo'", LinearLayout.class);
    // innerLL is bound like the rest, so the layout must contain a LinearLayout with this id.
    target.innerLL = Utils.findRequiredViewAsType(source, R.id.innerLL, "field 'innerLL'", LinearLayout.class);
    target.txtAdditionalDetail = Utils.findRequiredViewAsType(source, R.id.txtAdditionalDetail, "field 'txtAdditionalDetail'", AnyTextView.class);
    target.linAdditionalDetail = Utils.findRequiredViewAsType(source, R.id.linAdditionalDetail, "field 'linAdditionalDetail'", LinearLayout.class);
    // linDatesPicker is the last lookup, so it is set only if all twenty-three lookups above
    // succeed.
    target.linDatesPicker = Utils.findRequiredViewAsType(source, R.id.linDatesPicker, "field 'linDatesPicker'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DiningOldDesignFragment target = this.target;
    // Guards against a second unbind, which throws once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same twenty-four fields the constructor set, so the fragment keeps no references
    // to destroyed views.
    target.listReservations = null;
    target.viewScroll = null;
    target.pickerPersons = null;
    target.pickerDay = null;
    target.pickerTime = null;
    target.txtInfo = null;
    target.linDateTime = null;
    target.txtLblLocation = null;
    target.txtLblTime = null;
    target.txtSiteName = null;
    target.linModuleTypes = null;
    target.pickerSitesTypes = null;
    target.linSitesTypesPicker = null;
    target.linRootSites = null;
    target.linLocationTypes = null;
    target.txtLocationName = null;
    target.pickerLocationTypes = null;
    target.linLocationsTypesPicker = null;
    target.txtSection = null;
    target.linSectionInfo = null;
    target.innerLL = null;
    target.txtAdditionalDetail = null;
    target.linAdditionalDetail = null;
    target.linDatesPicker = null;
  }
}
