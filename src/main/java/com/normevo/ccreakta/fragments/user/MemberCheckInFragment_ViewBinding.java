/*
 * Wires fifteen views from an inflated layout into fields of a MemberCheckInFragment and later
 * clears them, following the ButterKnife Unbinder contract. The constructor resolves every view by
 * id from the source view, and unbind releases them. The fragment must keep this object and call
 * unbind exactly once, typically when its view is destroyed.
 */
package com.normevo.ccreakta.fragments.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyTextView;

public class MemberCheckInFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind runs. Null afterwards marks the bindings as cleared.
   */
  private MemberCheckInFragment target;

  /**
   * Source must be the root view containing every id below. A missing id or a view of the wrong
   * class makes findRequiredViewAsType throw, with the quoted field name in the message, so the
   * fragment is never left partly bound.
   */
  public MemberCheckInFragment_ViewBinding(MemberCheckInFragment target, View source) {
    this.target = target;

    target.txtCheckInInfo = Utils.findRequiredViewAsType(source, R.id.txtCheckInInfo, "field 'txtCheckInInfo'", AnyTextView.class);
    target.imgCross = Utils.findRequiredViewAsType(source, R.id.imgCross, "field 'imgCross'", ImageView.class);
    target.profilePicture = Utils.findRequiredViewAsType(source, R.id.profilePicture, "field 'profilePicture'", RoundedImageView.class);
    target.imgEdit = Utils.findRequiredViewAsType(source, R.id.imgEdit, "field 'imgEdit'", ImageView.class);
    target.prgImage = Utils.findRequiredViewAsType(source, R.id.prgImage, "field 'prgImage'", ProgressBar.class);
    target.txtLblWelcome = Utils.findRequiredViewAsType(source, R.id.txtLblWelcome, "field 'txtLblWelcome'", AnyTextView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", AnyTextView.class);
    target.txtLine1 = Utils.findRequiredViewAsType(source, R.id.txtLine1, "field 'txtLine1'", AnyTextView.class);
    target.txtLine2 = Utils.findRequiredViewAsType(source, R.id.txtLine2, "field 'txtLine2'", AnyTextView.class);
    target.txtLine3 = Utils.findRequiredViewAsType(source, R.id.txtLine3, "field 'txtLine3'", AnyTextView.class);
    target.txtLine4 = Utils.findRequiredViewAsType(source, R.id.txtLine4, "field 'txtLine4'", AnyTextView.class);
    target.linTop = Utils.findRequiredViewAsType(source, R.id.linTop, "field 'linTop'", LinearLayout.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.linContent, "field 'linContent'", LinearLayout.class);
    target.txtCheckIn = Utils.findRequiredViewAsType(source, R.id.txtCheckIn, "field 'txtCheckIn'", AnyTextView.class);
    target.txtCLubInfo = Utils.findRequiredViewAsType(source, R.id.txtCLubInfo, "field 'txtCLubInfo'", AnyTextView.class);
  }

  @Override
  public void unbind() {
    MemberCheckInFragment target = this.target;
    // A second unbind call fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binder no longer holds the fragment.
    this.target = null;

    // Nulling each field drops the fragment's references to the old view tree, letting it be
    // garbage collected.
    target.txtCheckInInfo = null;
    target.imgCross = null;
    target.profilePicture = null;
    target.imgEdit = null;
    target.prgImage = null;
    target.txtLblWelcome = null;
    target.txtUserName = null;
    target.txtLine1 = null;
    target.txtLine2 = null;
    target.txtLine3 = null;
    target.txtLine4 = null;
    target.linTop = null;
    target.linContent = null;
    target.txtCheckIn = null;
    target.txtCLubInfo = null;
  }
}
