package com.normevo.ccreakta.fragments.reservations;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.c.c_2;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;

/**
 * Binds the same reservation details layout that ParkingLotDetailsFragment also uses, plus the
 * pickerGeneral container.
 */
public class ReservationDetailsFragment_ViewBinding implements Unbinder {
  private ReservationDetailsFragment target;

  public ReservationDetailsFragment_ViewBinding(ReservationDetailsFragment target, View source) {
    this.target = target;

    // Field names here match the layout ids, except txtLocationValue, which is bound to
    // txtAreaValue.
    target.txtReservationDetails = c_2.c(source, R.id.txtReservationDetails, "field 'txtReservationDetails'", AnyTextView.class);
    target.lblLocation = c_2.c(source, R.id.lblLocation, "field 'lblLocation'", AnyTextView.class);
    target.txtLocationValue = c_2.c(source, R.id.txtAreaValue, "field 'txtLocationValue'", AnyTextView.class);
    target.lblPartyOf = c_2.c(source, R.id.lblPartyOf, "field 'lblPartyOf'", AnyTextView.class);
    target.txtPartyOf = c_2.c(source, R.id.txtPartyOf, "field 'txtPartyOf'", AnyTextView.class);
    target.lblDate = c_2.c(source, R.id.lblDate, "field 'lblDate'", AnyTextView.class);
    target.txtDate = c_2.c(source, R.id.txtDate, "field 'txtDate'", AnyTextView.class);
    target.lblTime = c_2.c(source, R.id.lblTime, "field 'lblTime'", AnyTextView.class);
    target.txtTime = c_2.c(source, R.id.txtTime, "field 'txtTime'", AnyTextView.class);
    target.lblAddGuestDetails = c_2.c(source, R.id.lblAddGuestDetails, "field 'lblAddGuestDetails'", AnyTextView.class);
    target.imgBtnAddGuests = c_2.c(source, R.id.imgBtnAddGuests, "field 'imgBtnAddGuests'", ImageView.class);
    target.linGuestFields = c_2.c(source, R.id.linGuestFields, "field 'linGuestFields'", LinearLayout.class);
    target.edtComments = c_2.c(source, R.id.edtComments, "field 'edtComments'", AnyEditTextView.class);
    target.btnConfirm = c_2.c(source, R.id.btnConfirm, "field 'btnConfirm'", AnyButtonView.class);
    target.scrollParent = c_2.c(source, R.id.scrollParent, "field 'scrollParent'", ScrollView.class);
    target.lblComments = c_2.c(source, R.id.lblComments, "field 'lblComments'", AnyTextView.class);
    target.linOneH1 = c_2.c(source, R.id.linOneH1, "field 'linOneH1'", LinearLayout.class);
    target.linTwoH1 = c_2.c(source, R.id.linTwoH1, "field 'linTwoH1'", LinearLayout.class);
    target.linThreeH1 = c_2.c(source, R.id.linThreeH1, "field 'linThreeH1'", LinearLayout.class);
    target.linContent = c_2.c(source, R.id.linContent, "field 'linContent'", LinearLayout.class);
    // pickerGeneral is only bound for this fragment; the parking binding does not look it up.
    target.pickerGeneral = c_2.c(source, R.id.pickerGeneral, "field 'pickerGeneral'", LinearLayout.class);
  }

  /**
   * Allowed once per binding; a second call throws because target has already been cleared.
   */
  @Override
  public void unbind() {
    ReservationDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeat unbind fail at the check instead of running
    // again.
    this.target = null;

    // Each view bound in the constructor is cleared here, so adding a binding needs a matching
    // line.
    target.txtReservationDetails = null;
    target.lblLocation = null;
    target.txtLocationValue = null;
    target.lblPartyOf = null;
    target.txtPartyOf = null;
    target.lblDate = null;
    target.txtDate = null;
    target.lblTime = null;
    target.txtTime = null;
    target.lblAddGuestDetails = null;
    target.imgBtnAddGuests = null;
    target.linGuestFields = null;
    target.edtComments = null;
    target.btnConfirm = null;
    target.scrollParent = null;
    target.lblComments = null;
    target.linOneH1 = null;
    target.linTwoH1 = null;
    target.linThreeH1 = null;
    target.linContent = null;
    target.pickerGeneral = null;
  }
}
