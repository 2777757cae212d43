/*
 * Connects a SpaSlotSearchFragmentOld instance to the views of an inflated layout and later lets
 * them go. The constructor looks up each view under source by its resource id and writes it
 * straight into a field of the fragment, so those fields must be reachable from this package and
 * the layout must contain every id listed. unbind reverses this by nulling the stored target and
 * then the same fields. It works only once per binding, and the fragment must not read those
 * fields after it runs.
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
 * Implementing butterknife's Unbinder lets a caller keep this binding through that interface and
 * release it without knowing the fragment type.
 */
public class SpaSlotSearchFragmentOld_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled in unbind, where null marks a binding that has already
     * been cleared.
     */
    private SpaSlotSearchFragmentOld target;

    /**
     * Each lookup is required: Utils.findRequiredViewAsType throws IllegalStateException if the id
     * is missing under source or the view is not of the given class, and the quoted field text
     * goes into that message. A layout lacking any of these 24 ids therefore fails here rather
     * than later with a null field.
     */
    public SpaSlotSearchFragmentOld_ViewBinding(SpaSlotSearchFragmentOld target, View source) {
        this.target = target;
        target.txtSelectProvider = Utils.findRequiredViewAsType(source, R.id.txtSelectProvider, "field 'txtSelectProvider'", AnyTextView.class);
        target.linSelectProvider = Utils.findRequiredViewAsType(source, R.id.linSelectProvider, "field 'linSelectProvider'", LinearLayout.class);
        // Snake-case ids such as picker_provider feed camelCase fields; only the id decides which
        // view is found, so renaming the field alone changes nothing in the layout.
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
        // The views with these two ids must be a ScrollListenerListView and a RecyclerView, or
        // subclasses of them, or the type check in the lookup fails.
        target.listSpaTimeSlots = Utils.findRequiredViewAsType(source, R.id.listSpaTimeSlots, "field 'listSpaTimeSlots'", ScrollListenerListView.class);
        target.recyclerSpaSites = Utils.findRequiredViewAsType(source, R.id.recyclerSpaSites, "field 'recyclerSpaSites'", RecyclerView.class);
        target.linHorizontalSpaSite = Utils.findRequiredViewAsType(source, R.id.linHorizontalSpaSite, "field 'linHorizontalSpaSite'", LinearLayout.class);
        target.txtSelectSpaType = Utils.findRequiredViewAsType(source, R.id.txtSelectSpaType, "field 'txtSelectSpaType'", AnyTextView.class);
        target.linSpaTypes = Utils.findRequiredViewAsType(source, R.id.linSpaTypes, "field 'linSpaTypes'", LinearLayout.class);
        target.pickerSpaTypes = Utils.findRequiredViewAsType(source, R.id.picker_spa_types, "field 'pickerSpaTypes'", CustomNumberPicker.class);
        target.linSpaTypesPicker = Utils.findRequiredViewAsType(source, R.id.linSpaTypesPicker, "field 'linSpaTypesPicker'", LinearLayout.class);
        target.linRootSpaTypes = Utils.findRequiredViewAsType(source, R.id.linRootSpaTypes, "field 'linRootSpaTypes'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // The local copy lets this.target be cleared before the fields are, so the check below
        // catches any later call.
        SpaSlotSearchFragmentOld target = this.target;
        if (target == null) {
            // A second unbind on the same binding stops here with an exception instead of quietly
            // doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Clears the same 24 fields the constructor set, in the same order, so the fragment keeps
        // no reference to the old view tree once this returns.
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
    }
}
