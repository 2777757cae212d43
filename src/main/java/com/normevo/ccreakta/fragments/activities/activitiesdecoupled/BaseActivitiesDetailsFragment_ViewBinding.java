/*
 * Connects each view field of a BaseActivitiesDetailsFragment to a view found by id under a given
 * root view, and clears those fields again on unbind. The constructor needs a source whose
 * hierarchy already contains every listed id. unbind may be called only once; after it, every
 * bound field reads null. The fields are assigned directly from this class in the same package, so
 * they cannot be private in the fragment.
 */
package com.normevo.ccreakta.fragments.activities.activitiesdecoupled;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomNumberPicker;
import com.normevo.ccreakta.customviews.SwitchPlus;

public class BaseActivitiesDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, where null marks the bindings as cleared.
   */
  private BaseActivitiesDetailsFragment target;

  /**
   * Every lookup is required: a missing id or a view of an incompatible type throws
   * IllegalStateException, and fields later in the list are left unbound.
   */
  public BaseActivitiesDetailsFragment_ViewBinding(BaseActivitiesDetailsFragment target,
      View source) {
    // Kept so that unbind can clear the same fields this constructor sets.
    this.target = target;

    // The quoted string only names the field in the exception message, for example "field
    // 'txtReservationDetails'" when that id is missing.
    target.txtReservationDetails = Utils.findRequiredViewAsType(
            source, R.id.txtReservationDetails, "field 'txtReservationDetails'", AnyTextView.class);
    target.lblLocation = Utils.findRequiredViewAsType(source, R.id.lblLocation, "field 'lblLocation'", AnyTextView.class);
    // The field and id names differ here: txtArea is bound to R.id.txtAreaValue, so renaming that
    // id means updating this line.
    target.txtArea = Utils.findRequiredViewAsType(source, R.id.txtAreaValue, "field 'txtArea'", AnyTextView.class);
    target.lblDate = Utils.findRequiredViewAsType(source, R.id.lblDate, "field 'lblDate'", AnyTextView.class);
    target.txtDateValue = Utils.findRequiredViewAsType(source, R.id.txtDateValue, "field 'txtDateValue'", AnyTextView.class);
    target.lblStartTime = Utils.findRequiredViewAsType(source, R.id.lblStartTime, "field 'lblStartTime'", AnyTextView.class);
    target.txtStartTimeValue = Utils.findRequiredViewAsType(source, R.id.txtStartTimeValue, "field 'txtStartTimeValue'", AnyTextView.class);
    // Container views are cast to LinearLayout, so the layout elements at these ids must be
    // LinearLayout or a subclass of it.
    target.linContent = Utils.findRequiredViewAsType(source, R.id.linContent, "field 'linContent'", LinearLayout.class);
    target.linOneH1 = Utils.findRequiredViewAsType(source, R.id.linOneH1, "field 'linOneH1'", LinearLayout.class);
    target.lblDuration = Utils.findRequiredViewAsType(source, R.id.lblDuration, "field 'lblDuration'", AnyTextView.class);
    target.txtDurationValue = Utils.findRequiredViewAsType(source, R.id.txtDurationValue, "field 'txtDurationValue'", AnyTextView.class);
    target.lblType = Utils.findRequiredViewAsType(source, R.id.lblType, "field 'lblType'", AnyTextView.class);
    target.txtTypeValue = Utils.findRequiredViewAsType(source, R.id.txtTypeValue, "field 'txtTypeValue'", AnyTextView.class);
    target.linReservationType = Utils.findRequiredViewAsType(source, R.id.linReservationType, "field 'linReservationType'", LinearLayout.class);
    target.lblLookingForPartner = Utils.findRequiredViewAsType(source, R.id.lblLookingForPartner, "field 'lblLookingForPartner'", AnyTextView.class);
    // SwitchPlus, AnyTextView, AnyEditTextView, AnyButtonView and CustomNumberPicker are app
    // views, so the layout must declare those classes or subclasses at the matching ids.
    target.switchLookingForPartner = Utils.findRequiredViewAsType(source, R.id.switchLookingForPartner, "field 'switchLookingForPartner'", SwitchPlus.class);
    target.linLookingForPartner = Utils.findRequiredViewAsType(source, R.id.linLookingForPartner, "field 'linLookingForPartner'", LinearLayout.class);
    target.linContent3 = Utils.findRequiredViewAsType(source, R.id.linContent3, "field 'linContent3'", LinearLayout.class);
    target.lblTrainers = Utils.findRequiredViewAsType(source, R.id.lblTrainers, "field 'lblTrainers'", AnyTextView.class);
    target.lblTrainerName = Utils.findRequiredViewAsType(source, R.id.lblTrainerName, "field 'lblTrainerName'", AnyTextView.class);
    target.txtTrainerNameValue = Utils.findRequiredViewAsType(source, R.id.txtTrainerNameValue, "field 'txtTrainerNameValue'", AnyTextView.class);
    target.lblTrainerFrom = Utils.findRequiredViewAsType(source, R.id.lblTrainerFrom, "field 'lblTrainerFrom'", AnyTextView.class);
    target.txtTrainerFromValue = Utils.findRequiredViewAsType(source, R.id.txtTrainerFromValue, "field 'txtTrainerFromValue'", AnyTextView.class);
    target.lblTrainerDuration = Utils.findRequiredViewAsType(source, R.id.lblTrainerDuration, "field 'lblTrainerDuration'", AnyTextView.class);
    target.txtTrainerDurationValue = Utils.findRequiredViewAsType(source, R.id.txtTrainerDurationValue, "field 'txtTrainerDurationValue'", AnyTextView.class);
    target.linOne1Content = Utils.findRequiredViewAsType(source, R.id.linOne1Content, "field 'linOne1Content'", LinearLayout.class);
    target.linOne1H1 = Utils.findRequiredViewAsType(source, R.id.linOne1H1, "field 'linOne1H1'", LinearLayout.class);
    target.lblAddGuestDetails = Utils.findRequiredViewAsType(source, R.id.lblAddGuestDetails, "field 'lblAddGuestDetails'", AnyTextView.class);
    target.imgBtnAddGuests = Utils.findRequiredViewAsType(source, R.id.imgBtnAddGuests, "field 'imgBtnAddGuests'", ImageView.class);
    target.linGuestFields = Utils.findRequiredViewAsType(source, R.id.linGuestFields, "field 'linGuestFields'", LinearLayout.class);
    target.linTwoH1 = Utils.findRequiredViewAsType(source, R.id.linTwoH1, "field 'linTwoH1'", LinearLayout.class);
    target.lblComments = Utils.findRequiredViewAsType(source, R.id.lblComments, "field 'lblComments'", AnyTextView.class);
    target.edtComments = Utils.findRequiredViewAsType(source, R.id.edtComments, "field 'edtComments'", AnyEditTextView.class);
    target.linThreeH1 = Utils.findRequiredViewAsType(source, R.id.linThreeH1, "field 'linThreeH1'", LinearLayout.class);
    // Bound as the platform CheckBox, so any CheckBox subclass in the layout also works.
    target.checkBoxAgree = Utils.findRequiredViewAsType(source, R.id.checkBoxAgree, "field 'checkBoxAgree'", CheckBox.class);
    target.txtWaiverContent = Utils.findRequiredViewAsType(source, R.id.txtWaiverContent, "field 'txtWaiverContent'", AnyTextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", AnyButtonView.class);
    target.scrollParent = Utils.findRequiredViewAsType(source, R.id.scrollParent, "field 'scrollParent'", ScrollView.class);
    target.linResourcePicker = Utils.findRequiredViewAsType(source, R.id.linResourcePicker, "field 'linResourcePicker'", LinearLayout.class);
    // Another name mismatch: pickerGeneric comes from R.id.picker_generic.
    target.pickerGeneric = Utils.findRequiredViewAsType(source, R.id.picker_generic, "field 'pickerGeneric'", CustomNumberPicker.class);
    target.genericSinglePicker = Utils.findRequiredViewAsType(source, R.id.genericSinglePicker, "field 'genericSinglePicker'", LinearLayout.class);
    // pickerRoot is looked up by R.id.pickerGeneral, not by an id named after the field.
    target.pickerRoot = Utils.findRequiredViewAsType(source, R.id.pickerGeneral, "field 'pickerRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local so the fields can still be cleared after this.target is set to
    // null.
    BaseActivitiesDetailsFragment target = this.target;
    // A second unbind fails at once instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind sees the cleared state even if clearing is
    // interrupted.
    this.target = null;

    // Nulls each field bound in the constructor, in the same order, so the fragment keeps no view
    // references; any field added to the constructor needs a matching line here.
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
