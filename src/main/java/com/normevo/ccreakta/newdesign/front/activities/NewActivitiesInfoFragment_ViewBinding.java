/*
 * Connects a NewActivitiesInfoFragment to the views of its inflated layout and later disconnects
 * it. The constructor looks up each view by resource id inside the given source view and writes it
 * straight into the fragment's package-visible fields. unbind clears those same fields so the
 * fragment no longer holds the view tree. The constructor must run after the layout is inflated,
 * and unbind may succeed at most once per instance.
 */
package com.normevo.ccreakta.newdesign.front.activities;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomNumberPicker;
import com.normevo.ccreakta.customviews.ScrollListenerListView;

public class NewActivitiesInfoFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. The constructor sets it and unbind sets it to null, which is how a
     * second unbind call is detected.
     */
    private NewActivitiesInfoFragment target;

    /**
     * Each lookup throws an IllegalStateException naming the quoted field if the id is absent from
     * source or the view is not of the requested class. A layout missing any of these ids
     * therefore fails here rather than later with a null field.
     */
    public NewActivitiesInfoFragment_ViewBinding(NewActivitiesInfoFragment target, View source) {
        this.target = target;

        target.txtActivity = Utils.findRequiredViewAsType(source, R.id.txtActivity, "field 'txtActivity'", AnyTextView.class);
        target.linActivityView = Utils.findRequiredViewAsType(source, R.id.linActivityView, "field 'linActivityView'", LinearLayout.class);
        target.txtMorning = Utils.findRequiredViewAsType(source, R.id.txtMorning, "field 'txtMorning'", AnyTextView.class);
        target.txtMidday = Utils.findRequiredViewAsType(source, R.id.txtMidday, "field 'txtMidday'", AnyTextView.class);
        target.txtEvening = Utils.findRequiredViewAsType(source, R.id.txtEvening, "field 'txtEvening'", AnyTextView.class);
        target.linCourseTimeSlots = Utils.findRequiredViewAsType(source, R.id.linCourseTimeSlots, "field 'linCourseTimeSlots'", LinearLayout.class);
        target.listData = Utils.findRequiredViewAsType(source, R.id.listData, "field 'listData'", ScrollListenerListView.class);
        target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
        // The field is recyclerView but the layout id is recycler_view, and the quoted name in the
        // error message follows the field, not the id.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
        target.pickerGeneric = Utils.findRequiredViewAsType(source, R.id.picker_generic, "field 'pickerGeneric'", CustomNumberPicker.class);
        target.genericSinglePicker = Utils.findRequiredViewAsType(source, R.id.genericSinglePicker, "field 'genericSinglePicker'", LinearLayout.class);
        target.txtAll = Utils.findRequiredViewAsType(source, R.id.txtAll, "field 'txtAll'", AnyTextView.class);
        target.txtSection = Utils.findRequiredViewAsType(source, R.id.txtSection, "field 'txtSection'", AnyTextView.class);
        target.linSectionInfo = Utils.findRequiredViewAsType(source, R.id.linSectionInfo, "field 'linSectionInfo'", LinearLayout.class);
        target.linMemberRule = Utils.findRequiredViewAsType(source, R.id.linMemberRule, "field 'linMemberRule'", LinearLayout.class);
        target.listHorizontalLocations = Utils.findRequiredViewAsType(source, R.id.listHorizontalLocations, "field 'listHorizontalLocations'", RecyclerView.class);
        target.linHorizontalLocations = Utils.findRequiredViewAsType(source, R.id.linHorizontalLocations, "field 'linHorizontalLocations'", LinearLayout.class);
        target.linSearchCriteriaView = Utils.findRequiredViewAsType(source, R.id.linSearchCriteriaView, "field 'linSearchCriteriaView'", LinearLayout.class);
        // The two dividers are taken as plain View, so any view type with these ids is accepted
        // without a type check.
        target.linDividerView1 = Utils.findRequiredView(source, R.id.linDividerView1, "field 'linDividerView1'");
        target.linDividerView2 = Utils.findRequiredView(source, R.id.linDividerView2, "field 'linDividerView2'");
        target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txtLocation, "field 'txtLocation'", AnyTextView.class);
        target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", AnyTextView.class);
        target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", AnyTextView.class);
        target.pickerGeneral = Utils.findRequiredViewAsType(source, R.id.pickerGeneral, "field 'pickerGeneral'", LinearLayout.class);
        target.pickerAreaOrTrainer = Utils.findRequiredViewAsType(source, R.id.pickerAreaOrTrainer, "field 'pickerAreaOrTrainer'", LinearLayout.class);
        target.pickerDates = Utils.findRequiredViewAsType(source, R.id.pickerDates, "field 'pickerDates'", LinearLayout.class);
        target.pickerTimes = Utils.findRequiredViewAsType(source, R.id.pickerTimes, "field 'pickerTimes'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the member is nulled before any field is cleared, so
        // a repeated call throws instead of working on an already released fragment.
        NewActivitiesInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is reset here. A field added to one list must be
        // added to the other, or the fragment keeps a reference to the old view after unbind.
        target.txtActivity = null;
        target.linActivityView = null;
        target.txtMorning = null;
        target.txtMidday = null;
        target.txtEvening = null;
        target.linCourseTimeSlots = null;
        target.listData = null;
        target.expandableListView = null;
        target.recyclerView = null;
        target.swipeToRefresh = null;
        target.pickerGeneric = null;
        target.genericSinglePicker = null;
        target.txtAll = null;
        target.txtSection = null;
        target.linSectionInfo = null;
        target.linMemberRule = null;
        target.listHorizontalLocations = null;
        target.linHorizontalLocations = null;
        target.linSearchCriteriaView = null;
        target.linDividerView1 = null;
        target.linDividerView2 = null;
        target.txtLocation = null;
        target.txtDate = null;
        target.txtTime = null;
        target.pickerGeneral = null;
        target.pickerAreaOrTrainer = null;
        target.pickerDates = null;
        target.pickerTimes = null;
    }
}
