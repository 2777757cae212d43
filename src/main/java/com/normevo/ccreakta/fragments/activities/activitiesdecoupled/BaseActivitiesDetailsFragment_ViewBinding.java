package com.normevo.ccreakta.fragments.activities.activitiesdecoupled;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.c.c_2;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomNumberPicker;
import com.normevo.ccreakta.customviews.SwitchPlus;

/**
 * Binds the layout's views to the fields of BaseActivitiesDetailsFragment and releases them on
 * unbind.
 */
public class BaseActivitiesDetailsFragment_ViewBinding implements Unbinder {
  private BaseActivitiesDetailsFragment target;

  /**
   * Each lookup passes the field description so that a failure names the field. source must be the
   * inflated layout that contains every id listed here.
   */
  public BaseActivitiesDetailsFragment_ViewBinding(BaseActivitiesDetailsFragment target,
      View source) {
    this.target = target;

    target.txtReservationDetails = c_2.c(
            source, R.id.txtReservationDetails, "field 'txtReservationDetails'", AnyTextView.class);
    target.lblLocation = c_2.c(source, R.id.lblLocation, "field 'lblLocation'", AnyTextView.class);
    // The field name differs from the id: txtArea is bound to txtAreaValue.
    target.txtArea = c_2.c(source, R.id.txtAreaValue, "field 'txtArea'", AnyTextView.class);
    target.lblDate = c_2.c(source, R.id.lblDate, "field 'lblDate'", AnyTextView.class);
    target.txtDateValue = c_2.c(source, R.id.txtDateValue, "field 'txtDateValue'", AnyTextView.class);
    target.lblStartTime = c_2.c(source, R.id.lblStartTime, "field 'lblStartTime'", AnyTextView.class);
    target.txtStartTimeValue = c_2.c(source, R.id.txtStartTimeValue, "field 'txtStartTimeValue'", AnyTextView.class);
    target.linContent = c_2.c(source, R.id.linContent, "field 'linContent'", LinearLayout.class);
    target.linOneH1 = c_2.c(source, R.id.linOneH1, "field 'linOneH1'", LinearLayout.class);
    target.lblDuration = c_2.c(source, R.id.lblDuration, "field 'lblDuration'", AnyTextView.class);
    target.txtDurationValue = c_2.c(source, R.id.txtDurationValue, "field 'txtDurationValue'", AnyTextView.class);
    target.lblType = c_2.c(source, R.id.lblType, "field 'lblType'", AnyTextView.class);
    target.txtTypeValue = c_2.c(source, R.id.txtTypeValue, "field 'txtTypeValue'", AnyTextView.class);
    target.linReservationType = c_2.c(source, R.id.linReservationType, "field 'linReservationType'", LinearLayout.class);
    target.lblLookingForPartner = c_2.c(source, R.id.lblLookingForPartner, "field 'lblLookingForPartner'", AnyTextView.class);
    target.switchLookingForPartner = c_2.c(source, R.id.switchLookingForPartner, "field 'switchLookingForPartner'", SwitchPlus.class);
    target.linLookingForPartner = c_2.c(source, R.id.linLookingForPartner, "field 'linLookingForPartner'", LinearLayout.class);
    target.linContent3 = c_2.c(source, R.id.linContent3, "field 'linContent3'", LinearLayout.class);
    target.lblTrainers = c_2.c(source, R.id.lblTrainers, "field 'lblTrainers'", AnyTextView.class);
    target.lblTrainerName = c_2.c(source, R.id.lblTrainerName, "field 'lblTrainerName'", AnyTextView.class);
    target.txtTrainerNameValue = c_2.c(source, R.id.txtTrainerNameValue, "field 'txtTrainerNameValue'", AnyTextView.class);
    target.lblTrainerFrom = c_2.c(source, R.id.lblTrainerFrom, "field 'lblTrainerFrom'", AnyTextView.class);
    target.txtTrainerFromValue = c_2.c(source, R.id.txtTrainerFromValue, "field 'txtTrainerFromValue'", AnyTextView.class);
    target.lblTrainerDuration = c_2.c(source, R.id.lblTrainerDuration, "field 'lblTrainerDuration'", AnyTextView.class);
    target.txtTrainerDurationValue = c_2.c(source, R.id.txtTrainerDurationValue, "field 'txtTrainerDurationValue'", AnyTextView.class);
    target.linOne1Content = c_2.c(source, R.id.linOne1Content, "field 'linOne1Content'", LinearLayout.class);
    target.linOne1H1 = c_2.c(source, R.id.linOne1H1, "field 'linOne1H1'", LinearLayout.class);
    target.lblAddGuestDetails = c_2.c(source, R.id.lblAddGuestDetails, "field 'lblAddGuestDetails'", AnyTextView.class);
    target.imgBtnAddGuests = c_2.c(source, R.id.imgBtnAddGuests, "field 'imgBtnAddGuests'", ImageView.class);
    target.linGuestFields = c_2.c(source, R.id.linGuestFields, "field 'linGuestFields'", LinearLayout.class);
    target.linTwoH1 = c_2.c(source, R.id.linTwoH1, "field 'linTwoH1'", LinearLayout.class);
    target.lblComments = c_2.c(source, R.id.lblComments, "field 'lblComments'", AnyTextView.class);
    target.edtComments = c_2.c(source, R.id.edtComments, "field 'edtComments'", AnyEditTextView.class);
    target.linThreeH1 = c_2.c(source, R.id.linThreeH1, "field 'linThreeH1'", LinearLayout.class);
    target.checkBoxAgree = c_2.c(source, R.id.checkBoxAgree, "field 'checkBoxAgree'", CheckBox.class);
    target.txtWaiverContent = c_2.c(source, R.id.txtWaiverContent, "field 'txtWaiverContent'", AnyTextView.class);
    target.btnConfirm = c_2.c(source, R.id.btnConfirm, "field 'btnConfirm'", AnyButtonView.class);
    target.scrollParent = c_2.c(source, R.id.scrollParent, "field 'scrollParent'", ScrollView.class);
    target.linResourcePicker = c_2.c(source, R.id.linResourcePicker, "field 'linResourcePicker'", LinearLayout.class);
    // The field names differ from the ids here as well: pickerGeneric is bound to picker_generic,
    // and further down pickerRoot is bound to pickerGeneral.
    target.pickerGeneric = c_2.c(source, R.id.picker_generic, "field 'pickerGeneric'", CustomNumberPicker.class);
    target.genericSinglePicker = c_2.c(source, R.id.genericSinglePicker, "field 'genericSinglePicker'", LinearLayout.class);
    target.pickerRoot = c_2.c(source, R.id.pickerGeneral, "field 'pickerRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaseActivitiesDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view reference so that the fragment no longer holds onto the destroyed view
    // hierarchy.
    target.txtReservationDetails = null;
    target.lblLocation = null;
    target.txtArea = null;
    target.lblDate = null;
    target.txtDateValue = null;
    target.lblStartTime = null;
    target.txtStartTimeValue = null;
    target.linContent = null;
    target.linOneH1 = null;
    target.lblDuration = null;
    target.txtDurationValue = null;
    target.lblType = null;
    target.txtTypeValue = null;
    target.linReservationType = null;
    target.lblLookingForPartner = null;
    target.switchLookingForPartner = null;
    target.linLookingForPartner = null;
    target.linContent3 = null;
    target.lblTrainers = null;
    target.lblTrainerName = null;
    target.txtTrainerNameValue = null;
    target.lblTrainerFrom = null;
    target.txtTrainerFromValue = null;
    target.lblTrainerDuration = null;
    target.txtTrainerDurationValue = null;
    target.linOne1Content = null;
    target.linOne1H1 = null;
    target.lblAddGuestDetails = null;
    target.imgBtnAddGuests = null;
    target.linGuestFields = null;
    target.linTwoH1 = null;
    target.lblComments = null;
    target.edtComments = null;
    target.linThreeH1 = null;
    target.checkBoxAgree = null;
    target.txtWaiverContent = null;
    target.btnConfirm = null;
    target.scrollParent = null;
    target.linResourcePicker = null;
    target.pickerGeneric = null;
    target.genericSinglePicker = null;
    target.pickerRoot = null;
  }
}
