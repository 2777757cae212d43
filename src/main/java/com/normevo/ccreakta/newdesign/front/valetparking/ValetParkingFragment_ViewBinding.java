/*
 * Connects each annotated field of ValetParkingFragment to its view in the inflated layout, and
 * clears them again on unbind. The constructor looks up every view by id against the given root.
 * unbind drops its fragment reference before nulling the fields, so the binding can be cleared
 * only once.
 */
package com.normevo.ccreakta.newdesign.front.valetparking;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;

public class ValetParkingFragment_ViewBinding implements Unbinder {
  private ValetParkingFragment target;

  public ValetParkingFragment_ViewBinding(ValetParkingFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, naming the
    // field in the message. The divider and the overlay are fetched as plain View.
    target.lblCarInfo = Utils.findRequiredViewAsType(source, R.id.lblCarInfo, "field 'lblCarInfo'", AnyTextView.class);
    target.edtSearchMenu = Utils.findRequiredViewAsType(source, R.id.edtSearchMenu, "field 'edtSearchMenu'", AnyEditTextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", AnyButtonView.class);
    target.viewDivider1 = Utils.findRequiredView(source, R.id.viewDivider1, "field 'viewDivider1'");
    target.lblRateYourExperience = Utils.findRequiredViewAsType(source, R.id.lblRateYourExperience, "field 'lblRateYourExperience'", AnyTextView.class);
    target.imgSad = Utils.findRequiredViewAsType(source, R.id.imgSad, "field 'imgSad'", ImageView.class);
    target.imgHappy = Utils.findRequiredViewAsType(source, R.id.imgHappy, "field 'imgHappy'", ImageView.class);
    target.edtComments = Utils.findRequiredViewAsType(source, R.id.edtComments, "field 'edtComments'", AnyEditTextView.class);
    target.btnSubmitComments = Utils.findRequiredViewAsType(source, R.id.btnSubmitComments, "field 'btnSubmitComments'", AnyButtonView.class);
    target.viewBlock = Utils.findRequiredView(source, R.id.viewBlock, "field 'viewBlock'");
    target.linRoot = Utils.findRequiredViewAsType(source, R.id.linRoot, "field 'linRoot'", LinearLayout.class);
    target.imgScan = Utils.findRequiredViewAsType(source, R.id.imgScan, "field 'imgScan'", ImageView.class);
  }

  @Override
  public void unbind() {
    ValetParkingFragment target = this.target;
    // A second unbind call fails here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views; fragment code that touches them after this sees null.
    target.lblCarInfo = null;
    target.edtSearchMenu = null;
    target.btnConfirm = null;
    target.viewDivider1 = null;
    target.lblRateYourExperience = null;
    target.imgSad = null;
    target.imgHappy = null;
    target.edtComments = null;
    target.btnSubmitComments = null;
    target.viewBlock = null;
    target.linRoot = null;
    target.imgScan = null;
  }
}
