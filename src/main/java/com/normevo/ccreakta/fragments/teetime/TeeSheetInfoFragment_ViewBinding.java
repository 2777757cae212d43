/*
 * Binds the views of a TeeSheetInfoFragment layout into the fragment's fields and later releases
 * them. The constructor looks up each id inside the given root view and assigns the view to the
 * matching field of the target, and unbind nulls the same fields again. The two methods must stay
 * in step, so every field set in the constructor is cleared in unbind. Unbind may run only once
 * per binding, after construction.
 */
package com.normevo.ccreakta.fragments.teetime;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.ScrollListenerListView;

public class TeeSheetInfoFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment being bound until unbind runs, and is null afterwards, which is how a
   * repeated unbind is detected.
   */
  private TeeSheetInfoFragment target;

  /**
   * Every lookup here is required: ButterKnife's findRequiredViewAsType throws when the id is
   * absent from source, naming the field through the description string, and it also fails when
   * the found view is not of the given class. The layout inflated into source must therefore
   * contain all of these ids, each with a compatible view type.
   */
  public TeeSheetInfoFragment_ViewBinding(TeeSheetInfoFragment target, View source) {
    this.target = target;

    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txtLocation, "field 'txtLocation'", TextView.class);
    // Field and id differ here: txtAll is filled from R.id.txtTime, so renaming either side means
    // checking the other by hand.
    target.txtAll = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtAll'", TextView.class);
    target.txtMorning = Utils.findRequiredViewAsType(source, R.id.txtMorning, "field 'txtMorning'", TextView.class);
    target.txtAfterNoon = Utils.findRequiredViewAsType(source, R.id.txtAfterNoon, "field 'txtAfterNoon'", TextView.class);
    target.txtAvailable = Utils.findRequiredViewAsType(source, R.id.txtAvailable, "field 'txtAvailable'", TextView.class);
    // The list is bound as the app's ScrollListenerListView, so the layout element for listData
    // has to be that class rather than a plain ListView.
    target.listData = Utils.findRequiredViewAsType(source, R.id.listData, "field 'listData'", ScrollListenerListView.class);
    target.genericSinglePicker = Utils.findRequiredViewAsType(source, R.id.genericSinglePicker, "field 'genericSinglePicker'", LinearLayout.class);
    target.linCourseTimeSlots = Utils.findRequiredViewAsType(source, R.id.linCourseTimeSlots, "field 'linCourseTimeSlots'", LinearLayout.class);
    target.linCourseView = Utils.findRequiredViewAsType(source, R.id.linCourseView, "field 'linCourseView'", LinearLayout.class);
    // pickerGeneric is a NumberPicker, while genericSinglePicker and pickerGeneral are
    // LinearLayout containers, so the bound type follows the id and not the similar names.
    target.pickerGeneric = Utils.findRequiredViewAsType(source, R.id.picker_generic, "field 'pickerGeneric'", NumberPicker.class);
    target.listViewDates = Utils.findRequiredViewAsType(source, R.id.listViewDates, "field 'listViewDates'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    target.linCourse = Utils.findRequiredViewAsType(source, R.id.linCourse, "field 'linCourse'", LinearLayout.class);
    target.txtSection = Utils.findRequiredViewAsType(source, R.id.txtSection, "field 'txtSection'", TextView.class);
    target.linSectionInfo = Utils.findRequiredViewAsType(source, R.id.linSectionInfo, "field 'linSectionInfo'", LinearLayout.class);
    target.linMemberRule = Utils.findRequiredViewAsType(source, R.id.linMemberRule, "field 'linMemberRule'", LinearLayout.class);
    target.linDates = Utils.findRequiredViewAsType(source, R.id.linDates, "field 'linDates'", LinearLayout.class);
    target.txtLabelCourse = Utils.findRequiredViewAsType(source, R.id.txtLabelCourse, "field 'txtLabelCourse'", TextView.class);
    target.txtLabelCourseCondition = Utils.findRequiredViewAsType(source, R.id.txtLabelCourseCondition, "field 'txtLabelCourseCondition'", TextView.class);
    target.txtCourseCondition = Utils.findRequiredViewAsType(source, R.id.txtCourseCondition, "field 'txtCourseCondition'", TextView.class);
    target.linCourseViewRestriction = Utils.findRequiredViewAsType(source, R.id.linCourseViewRestriction, "field 'linCourseViewRestriction'", LinearLayout.class);
    target.txtCourseRestriction = Utils.findRequiredViewAsType(source, R.id.txtCourseRestriction, "field 'txtCourseRestriction'", TextView.class);
    target.linCourseViewCondition = Utils.findRequiredViewAsType(source, R.id.linCourseViewCondition, "field 'linCourseViewCondition'", LinearLayout.class);
    target.linCourseCondition = Utils.findRequiredViewAsType(source, R.id.linCourseCondition, "field 'linCourseCondition'", LinearLayout.class);
    target.linConditionRoot = Utils.findRequiredViewAsType(source, R.id.linConditionRoot, "field 'linConditionRoot'", LinearLayout.class);
    target.linRootCourse = Utils.findRequiredViewAsType(source, R.id.linRootCourse, "field 'linRootCourse'", LinearLayout.class);
    // Three separate RecyclerViews are bound, listViewDates, recyclerView and
    // listHorizontalLocations, each from its own id.
    target.listHorizontalLocations = Utils.findRequiredViewAsType(source, R.id.listHorizontalLocations, "field 'listHorizontalLocations'", RecyclerView.class);
    target.linHorizontalLocations = Utils.findRequiredViewAsType(source, R.id.linHorizontalLocations, "field 'linHorizontalLocations'", LinearLayout.class);
    target.imgCross = Utils.findRequiredViewAsType(source, R.id.imgCross, "field 'imgCross'", ImageView.class);
    target.imgArrowRight = Utils.findRequiredViewAsType(source, R.id.imgArrowRight, "field 'imgArrowRight'", ImageView.class);
    target.btnBookMultipleSlots = Utils.findRequiredViewAsType(source, R.id.btnBookMultipleSlots, "field 'btnBookMultipleSlots'", Button.class);
    target.linMultiSelectionSlots = Utils.findRequiredViewAsType(source, R.id.linMultiSelectionSlots, "field 'linMultiSelectionSlots'", LinearLayout.class);
    target.txtSlotInformation = Utils.findRequiredViewAsType(source, R.id.txtSlotInformation, "field 'txtSlotInformation'", TextView.class);
    target.linTop = Utils.findRequiredViewAsType(source, R.id.linTop, "field 'linTop'", LinearLayout.class);
    target.cardViewMemberSearch = Utils.findRequiredViewAsType(source, R.id.cardViewMemberSearch, "field 'cardViewMemberSearch'", CardView.class);
    // pickerGeneral is the last binding, and any field added to this list needs a matching null
    // assignment in unbind.
    target.pickerGeneral = Utils.findRequiredViewAsType(source, R.id.pickerGeneral, "field 'pickerGeneral'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading the target into a local and clearing this.target before the fields are nulled means
    // a second unbind call finds null and throws, instead of silently nulling the fields again.
    TeeSheetInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to the views, so a fragment that
    // outlives its view hierarchy does not keep those views reachable. Any fragment code that
    // touches these fields after unbind sees null.
    target.txtLocation = null;
    target.txtAll = null;
    target.txtMorning = null;
    target.txtAfterNoon = null;
    target.txtAvailable = null;
    target.listData = null;
    target.genericSinglePicker = null;
    target.linCourseTimeSlots = null;
    target.linCourseView = null;
    target.pickerGeneric = null;
    target.listViewDates = null;
    target.recyclerView = null;
    target.swipeToRefresh = null;
    target.linCourse = null;
    target.txtSection = null;
    target.linSectionInfo = null;
    target.linMemberRule = null;
    target.linDates = null;
    target.txtLabelCourse = null;
    target.txtLabelCourseCondition = null;
    target.txtCourseCondition = null;
    target.linCourseViewRestriction = null;
    target.txtCourseRestriction = null;
    target.linCourseViewCondition = null;
    target.linCourseCondition = null;
    target.linConditionRoot = null;
    target.linRootCourse = null;
    target.listHorizontalLocations = null;
    target.linHorizontalLocations = null;
    target.imgCross = null;
    target.imgArrowRight = null;
    target.btnBookMultipleSlots = null;
    target.linMultiSelectionSlots = null;
    target.txtSlotInformation = null;
    target.linTop = null;
    target.cardViewMemberSearch = null;
    target.pickerGeneral = null;
  }
}
