package com.normevo.ccreakta.fragments.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.c.c_2;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomNumberPicker;
import com.normevo.ccreakta.customviews.ScrollListenerListView;

/**
 * Binds the activities list fragment's fields to views in the given layout and clears them on
 * unbind.
 */
public class ActivitiesInfoFragment_ViewBinding implements Unbinder {
    private ActivitiesInfoFragment target;

    public ActivitiesInfoFragment_ViewBinding(ActivitiesInfoFragment target, View source) {
        this.target = target;

        target.linHorizontalDatePicker = c_2.c(source, R.id.linHorizontalDatePicker, "field 'linHorizontalDatePicker'", LinearLayout.class);
        target.centerIndicator = c_2.c(source, R.id.centerIndicator, "field 'centerIndicator'", TextView.class);
        target.linDates = c_2.c(source, R.id.linDates, "field 'linDates'", LinearLayout.class);
        target.txtLocation = c_2.c(source, R.id.txtLocation, "field 'txtLocation'", AnyTextView.class);
        target.linCourseView = c_2.c(source, R.id.linCourseView, "field 'linCourseView'", LinearLayout.class);
        target.txtActivity = c_2.c(source, R.id.txtActivity, "field 'txtActivity'", AnyTextView.class);
        target.linActivityView = c_2.c(source, R.id.linActivityView, "field 'linActivityView'", LinearLayout.class);
        target.txtMorning = c_2.c(source, R.id.txtMorning, "field 'txtMorning'", AnyTextView.class);
        target.txtMidday = c_2.c(source, R.id.txtMidday, "field 'txtMidday'", AnyTextView.class);
        target.txtEvening = c_2.c(source, R.id.txtEvening, "field 'txtEvening'", AnyTextView.class);
        target.linCourseTimeSlots = c_2.c(source, R.id.linCourseTimeSlots, "field 'linCourseTimeSlots'", LinearLayout.class);
        target.listData = c_2.c(source, R.id.listData, "field 'listData'", ScrollListenerListView.class);
        // recyclerView maps to the recycler_view id and pickerGeneric to picker_generic; keep both
        // names in step with the layout.
        target.recyclerView = c_2.c(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeToRefresh = c_2.c(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
        target.pickerGeneric = c_2.c(source, R.id.picker_generic, "field 'pickerGeneric'", CustomNumberPicker.class);
        target.genericSinglePicker = c_2.c(source, R.id.genericSinglePicker, "field 'genericSinglePicker'", LinearLayout.class);
        target.txtAll = c_2.c(source, R.id.txtAll, "field 'txtAll'", AnyTextView.class);
        target.txtSection = c_2.c(source, R.id.txtSection, "field 'txtSection'", AnyTextView.class);
        target.linSectionInfo = c_2.c(source, R.id.linSectionInfo, "field 'linSectionInfo'", LinearLayout.class);
        target.linMemberRule = c_2.c(source, R.id.linMemberRule, "field 'linMemberRule'", LinearLayout.class);
        target.listHorizontalLocations = c_2.c(source, R.id.listHorizontalLocations, "field 'listHorizontalLocations'", RecyclerView.class);
        target.linHorizontalLocations = c_2.c(source, R.id.linHorizontalLocations, "field 'linHorizontalLocations'", LinearLayout.class);
    }

    /**
     * Clears every field so the fragment keeps no references to a destroyed view hierarchy.
     */
    @Override
    public void unbind() {
        ActivitiesInfoFragment target = this.target;
        // Only one unbind is allowed; a repeat call throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linHorizontalDatePicker = null;
        target.centerIndicator = null;
        target.linDates = null;
        target.txtLocation = null;
        target.linCourseView = null;
        target.txtActivity = null;
        target.linActivityView = null;
        target.txtMorning = null;
        target.txtMidday = null;
        target.txtEvening = null;
        target.linCourseTimeSlots = null;
        target.listData = null;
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
    }
}
