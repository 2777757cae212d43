/*
 * Connects CreateNewRequestFragment's @BindView fields to the views in its inflated layout, and
 * disconnects them again. ButterKnife.bind builds an instance, and the constructor then looks up
 * each field's view by id in the source view. unbind sets the same fields back to null and may run
 * only once per instance.
 */
package com.normevo.ccreakta.fragments.myrequests;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomNumberPicker;

public class CreateNewRequestFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields are bound; unbind sets it to null to record that the bindings
   * have been cleared.
   */
  private CreateNewRequestFragment target;

  /**
   * Each lookup throws if the id is missing from the source view, and the description string names
   * the affected field in the error message. Views bound by type are also cast to the field's
   * class.
   */
  public CreateNewRequestFragment_ViewBinding(CreateNewRequestFragment target, View source) {
    this.target = target;

    target.linImages = Utils.findRequiredViewAsType(source, R.id.linImages, "field 'linImages'", LinearLayout.class);
    target.txtRequestAreaName = Utils.findRequiredViewAsType(source, R.id.txtRequestAreaName, "field 'txtRequestAreaName'", AnyTextView.class);
    target.linRequestArea = Utils.findRequiredViewAsType(source, R.id.linRequestArea, "field 'linRequestArea'", LinearLayout.class);
    target.pickerRequestArea = Utils.findRequiredViewAsType(source, R.id.picker_request_area, "field 'pickerRequestArea'", CustomNumberPicker.class);
    target.linRequestAreaPicker = Utils.findRequiredViewAsType(source, R.id.linRequestAreaPicker, "field 'linRequestAreaPicker'", LinearLayout.class);
    target.txtRequestTypeName = Utils.findRequiredViewAsType(source, R.id.txtRequestTypeName, "field 'txtRequestTypeName'", AnyTextView.class);
    target.linRequestType = Utils.findRequiredViewAsType(source, R.id.linRequestType, "field 'linRequestType'", LinearLayout.class);
    target.pickerRequestTypePicker = Utils.findRequiredViewAsType(source, R.id.picker_request_type_picker, "field 'pickerRequestTypePicker'", CustomNumberPicker.class);
    target.linRequestTypePicker = Utils.findRequiredViewAsType(source, R.id.linRequestTypePicker, "field 'linRequestTypePicker'", LinearLayout.class);
    target.txtLblComments = Utils.findRequiredViewAsType(source, R.id.txtLblComments, "field 'txtLblComments'", AnyTextView.class);
    target.txtComments = Utils.findRequiredViewAsType(source, R.id.txtComments, "field 'txtComments'", AnyEditTextView.class);
    target.linComments = Utils.findRequiredViewAsType(source, R.id.linComments, "field 'linComments'", LinearLayout.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", AnyButtonView.class);
    target.imgCaptureImage = Utils.findRequiredViewAsType(source, R.id.imgCaptureImage, "field 'imgCaptureImage'", ImageView.class);
    // The divider fields are declared as plain View, so they need no cast.
    target.viewDivider = Utils.findRequiredView(source, R.id.viewDivider, "field 'viewDivider'");
    target.viewCameraDivider = Utils.findRequiredView(source, R.id.viewCameraDivider, "field 'viewCameraDivider'");
    target.scrollHorizontal = Utils.findRequiredViewAsType(source, R.id.scrollHorizontal, "field 'scrollHorizontal'", HorizontalScrollView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.imgDelete, "field 'imgDelete'", ImageView.class);
    target.imgCaptured = Utils.findRequiredViewAsType(source, R.id.imgCaptured, "field 'imgCaptured'", ImageView.class);
  }

  /**
   * Clears the same fields that the constructor set, so that the fragment drops its references to
   * the views.
   */
  @Override
  public void unbind() {
    CreateNewRequestFragment target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linImages = null;
    target.txtRequestAreaName = null;
    target.linRequestArea = null;
    target.pickerRequestArea = null;
    target.linRequestAreaPicker = null;
    target.txtRequestTypeName = null;
    target.linRequestType = null;
    target.pickerRequestTypePicker = null;
    target.linRequestTypePicker = null;
    target.txtLblComments = null;
    target.txtComments = null;
    target.linComments = null;
    target.btnConfirm = null;
    target.imgCaptureImage = null;
    target.viewDivider = null;
    target.viewCameraDivider = null;
    target.scrollHorizontal = null;
    target.imgDelete = null;
    target.imgCaptured = null;
  }
}
