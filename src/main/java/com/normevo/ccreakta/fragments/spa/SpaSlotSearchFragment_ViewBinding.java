/*
 * Connects a SpaSlotSearchFragment instance to the views of an inflated layout and later lets them
 * go. It binds 32 views: the same 24 ids used for SpaSlotSearchFragmentOld, plus a label text view
 * and a "Child" linear layout for each of the date, spa type, service and provider sections. The
 * constructor copies each found view into a fragment field. unbind nulls the stored target and
 * then every one of those fields, and it may run only once. Both methods must list the same
 * fields, or a view stays referenced after unbind.
 */
package com.normevo.ccreakta.fragments.spa;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomNumberPicker;
import com.normevo.ccreakta.customviews.ScrollListenerListView;

/**
 * Implements butterknife's Unbinder, so code that releases bindings can treat this class like any
 * other binding.
 */
public class SpaSlotSearchFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment from construction until unbind; null afterwards serves as the
     * already-cleared flag.
     */
    private SpaSlotSearchFragment target;

    /**
     * source must be the root containing all 32 ids. Utils.findRequiredViewAsType throws
     * IllegalStateException when an id is absent or the view has the wrong class, naming the field
     * from the quoted text, so a mismatched layout fails here.
     */
    public SpaSlotSearchFragment_ViewBinding(SpaSlotSearchFragment target, View source) {
        this.target = target;
        target.txtSelectProvider = Utils.findRequiredViewAsType(source, R.id.txtSelectProvider, "field 'txtSelectProvider'", AnyTextView.class);
        target.linSelectProvider = Utils.findRequiredViewAsType(source, R.id.linSelectProvider, "field 'linSelectProvider'", LinearLayout.class);
        // The picker ids are snake case while the fields are camelCase; each field is tied to its
        // view only by the id named on its line.
        target.pickerProvider = Utils.findRequiredViewAsType(source, R.id.picker_provider, "field 'pickerProvider'", CustomNumberPicker.class);
        target.linProviderPicker = Utils.findRequiredViewAsType(source, R.id.linProviderPicker, "field 'linProviderPicker'", LinearLayout.class);
        target.txtSelectService = Utils.findRequiredViewAsType(source, R.id.txtSelectService, "field 'txtSelectService'", AnyTextView.class);
        target.linServices = Utils.findRequiredViewAsType(source, R.id.linServices, "field 'linServices'", LinearLayout.class);
        target.pickerService = Utils.findRequiredViewAsType(source, R.id.picker_service, "field 'pickerService'", CustomNumberPicker.class);
        target.linServicePicker = Utils.findRequiredViewAsType(source, R.id.linServicePicker, "field 'linServicePicker'", LinearLayout.class);
        target.txtSelectDateTime = Utils.findRequiredViewAsType(source, R.id.txtSelectDateTime, "field 'txtSelectDateTime'", AnyTextView.class);
        target.linDateTime = Utils.findRequiredViewAsType(source, R.id.linDateTime, "field 'linDateTime'", LinearLayout.class);
        target.pickerDate = Utils.findRequiredViewAsType(source, R.id.picker_date, "field 'pickerDate'", CustomNumberPicker.class);
        target.linDatePicker = Utils.findRequiredViewAsType(source, R.id.linDatePicker, "field 'linDatePicker'", LinearLayout.class);
        target.pickerTime = Utils.findRequiredViewAsType(source, R.id.picker_time, "field 'pickerTime'", CustomNumberPicker.class);
        target.linRootProvider = Utils.findRequiredViewAsType(source, R.id.linRootProvider, "field 'linRootProvider'", LinearLayout.class);
        target.linRootService = Utils.findRequiredViewAsType(source, R.id.linRootService, "field 'linRootService'", LinearLayout.class);
        target.linRootDateTime = Utils.findRequiredViewAsType(source, R.id.linRootDateTime, "field 'linRootDateTime'", LinearLayout.class);
        // The slot list and the sites list must be a ScrollListenerListView and a RecyclerView in
        // the layout, or the class check in the lookup throws.
        target.listSpaTimeSlots = Utils.findRequiredViewAsType(source, R.id.listSpaTimeSlots, "field 'listSpaTimeSlots'", ScrollListenerListView.class);
        target.recyclerSpaSites = Utils.findRequiredViewAsType(source, R.id.recyclerSpaSites, "field 'recyclerSpaSites'", RecyclerView.class);
        target.linHorizontalSpaSite = Utils.findRequiredViewAsType(source, R.id.linHorizontalSpaSite, "field 'linHorizontalSpaSite'", LinearLayout.class);
        target.txtSelectSpaType = Utils.findRequiredViewAsType(source, R.id.txtSelectSpaType, "field 'txtSelectSpaType'", AnyTextView.class);
        target.linSpaTypes = Utils.findRequiredViewAsType(source, R.id.linSpaTypes, "field 'linSpaTypes'", LinearLayout.class);
        target.pickerSpaTypes = Utils.findRequiredViewAsType(source, R.id.picker_spa_types, "field 'pickerSpaTypes'", CustomNumberPicker.class);
        target.linSpaTypesPicker = Utils.findRequiredViewAsType(source, R.id.linSpaTypesPicker, "field 'linSpaTypesPicker'", LinearLayout.class);
        target.linRootSpaTypes = Utils.findRequiredViewAsType(source, R.id.linRootSpaTypes, "field 'linRootSpaTypes'", LinearLayout.class);
        // These eight lookups are the views this fragment binds beyond the older one; each pairs a
        // label with a "Child" layout, and every id must exist in the layout this fragment
        // inflates.
        target.txtLblSelectDateTime = Utils.findRequiredViewAsType(source, R.id.txtLblSelectDateTime, "field 'txtLblSelectDateTime'", AnyTextView.class);
        target.linDatePickerChild = Utils.findRequiredViewAsType(source, R.id.linDatePickerChild, "field 'linDatePickerChild'", LinearLayout.class);
        target.txtLblSelectSpaType = Utils.findRequiredViewAsType(source, R.id.txtLblSelectSpaType, "field 'txtLblSelectSpaType'", AnyTextView.class);
        target.linSpaTypesPickerChild = Utils.findRequiredViewAsType(source, R.id.linSpaTypesPickerChild, "field 'linSpaTypesPickerChild'", LinearLayout.class);
        target.txtLblServices = Utils.findRequiredViewAsType(source, R.id.txtLblServices, "field 'txtLblServices'", AnyTextView.class);
        target.linServicePickerChild = Utils.findRequiredViewAsType(source, R.id.linServicePickerChild, "field 'linServicePickerChild'", LinearLayout.class);
        target.txtLblProvider = Utils.findRequiredViewAsType(source, R.id.txtLblProvider, "field 'txtLblProvider'", AnyTextView.class);
        target.linProviderPickerChild = Utils.findRequiredViewAsType(source, R.id.linProviderPickerChild, "field 'linProviderPickerChild'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // Reading into a local first lets this.target be nulled before the fields, so a repeated
        // call meets the check below.
        SpaSlotSearchFragment target = this.target;
        if (target == null) {
            // Calling unbind a second time ends here with an exception rather than passing
            // silently.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that even a call that fails partway marks the binding as used.
        this.target = null;
        // Nulls the 24 fields shared with the older fragment, in the order the constructor set
        // them.
        target.txtSelectProvider = null;
        target.linSelectProvider = null;
        target.pickerProvider = null;
        target.linProviderPicker = null;
        target.txtSelectService = null;
        target.linServices = null;
        target.pickerService = null;
        target.linServicePicker = null;
        target.txtSelectDateTime = null;
        target.linDateTime = null;
        target.pickerDate = null;
        target.linDatePicker = null;
        target.pickerTime = null;
        target.linRootProvider = null;
        target.linRootService = null;
        target.linRootDateTime = null;
        target.listSpaTimeSlots = null;
        target.recyclerSpaSites = null;
        target.linHorizontalSpaSite = null;
        target.txtSelectSpaType = null;
        target.linSpaTypes = null;
        target.pickerSpaTypes = null;
        target.linSpaTypesPicker = null;
        target.linRootSpaTypes = null;
        // Nulls the eight label and child-layout fields too, so none of the 32 views stays
        // referenced after unbind.
        target.txtLblSelectDateTime = null;
        target.linDatePickerChild = null;
        target.txtLblSelectSpaType = null;
        target.linSpaTypesPickerChild = null;
        target.txtLblServices = null;
        target.linServicePickerChild = null;
        target.txtLblProvider = null;
        target.linProviderPickerChild = null;
    }
}
