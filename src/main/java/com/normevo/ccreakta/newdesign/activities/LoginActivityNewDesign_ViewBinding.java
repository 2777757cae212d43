/*
 * Binds the login screen's views to fields of a LoginActivityNewDesign and clears them again. The
 * one-argument constructor looks the views up in the activity window's decor view, the
 * two-argument one in any given root view. Each lookup uses Butter Knife's findRequiredViewAsType,
 * which fails if the id is absent or the view is not of the requested type. unbind() nulls the
 * same fields and may run only once, after which the binding no longer refers to the activity.
 */
package com.normevo.ccreakta.newdesign.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;

public class LoginActivityNewDesign_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); it is null afterwards, which is how a second unbind
   * call is detected.
   */
  private LoginActivityNewDesign target;

  public LoginActivityNewDesign_ViewBinding(LoginActivityNewDesign target) {
    // The views must already be inside the window's decor view, so this constructor works only
    // after the activity's layout has been inflated.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivityNewDesign_ViewBinding(LoginActivityNewDesign target, View source) {
    // The target is stored before the lookups so that unbind() can later clear the fields of the
    // same object.
    this.target = target;

    // The quoted text names the field in the error raised when the view is missing; the target
    // fields are assigned directly from this class, so they must be reachable from its package.
    target.imgClubLogo = Utils.findRequiredViewAsType(source, R.id.imgClubLogo, "field 'imgClubLogo'", ImageView.class);
    target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edtUserName, "field 'edtUserName'", AnyEditTextView.class);
    target.edtFirstName = Utils.findRequiredViewAsType(source, R.id.edtFirstName, "field 'edtFirstName'", AnyEditTextView.class);
    target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edtLastName, "field 'edtLastName'", AnyEditTextView.class);
    target.edtEmailAddress = Utils.findRequiredViewAsType(source, R.id.edtEmailAddress, "field 'edtEmailAddress'", AnyEditTextView.class);
    target.edtPhoneNo = Utils.findRequiredViewAsType(source, R.id.edtPhoneNo, "field 'edtPhoneNo'", AnyEditTextView.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", AnyEditTextView.class);
    target.txtForgotPassword = Utils.findRequiredViewAsType(source, R.id.txtForgotPassword, "field 'txtForgotPassword'", AnyTextView.class);
    // The field viewLayout is bound to the view with id linFieldsBox and is typed only as
    // ViewGroup, so any layout container with that id fits.
    target.viewLayout = Utils.findRequiredViewAsType(source, R.id.linFieldsBox, "field 'viewLayout'", ViewGroup.class);
    target.btnSignIn = Utils.findRequiredViewAsType(source, R.id.btnSignIn, "field 'btnSignIn'", Button.class);
    target.btnSignUp = Utils.findRequiredViewAsType(source, R.id.btnSignUp, "field 'btnSignUp'", Button.class);
    target.imgEye = Utils.findRequiredViewAsType(source, R.id.imgEye, "field 'imgEye'", ImageView.class);
    // linBackground is typed as RelativeLayout, so the layout must give that id to a
    // RelativeLayout or a subclass, or the lookup fails.
    target.linBackground = Utils.findRequiredViewAsType(source, R.id.linBackground, "field 'linBackground'", RelativeLayout.class);
    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.imgBackground, "field 'imgBackground'", ImageView.class);
    target.imgSettings = Utils.findRequiredViewAsType(source, R.id.imgSettings, "field 'imgSettings'", ImageView.class);
    target.btnLink1 = Utils.findRequiredViewAsType(source, R.id.btnLink1, "field 'btnLink1'", Button.class);
    target.btnLink2 = Utils.findRequiredViewAsType(source, R.id.btnLink2, "field 'btnLink2'", Button.class);
    target.btnLink3 = Utils.findRequiredViewAsType(source, R.id.btnLink3, "field 'btnLink3'", Button.class);
    target.linGuestLinks = Utils.findRequiredViewAsType(source, R.id.linGuestLinks, "field 'linGuestLinks'", LinearLayout.class);
    target.linLoginInstructions = Utils.findRequiredViewAsType(source, R.id.linLoginInstructions, "field 'linLoginInstructions'", LinearLayout.class);
    target.imgInfo = Utils.findRequiredViewAsType(source, R.id.imgInfo, "field 'imgInfo'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginActivityNewDesign target = this.target;
    // A second unbind call throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity no longer holds
    // references to the views once it is unbound.
    target.imgClubLogo = null;
    target.edtUserName = null;
    target.edtFirstName = null;
    target.edtLastName = null;
    target.edtEmailAddress = null;
    target.edtPhoneNo = null;
    target.edtPassword = null;
    target.txtForgotPassword = null;
    target.viewLayout = null;
    target.btnSignIn = null;
    target.btnSignUp = null;
    target.imgEye = null;
    target.linBackground = null;
    target.imgBackground = null;
    target.imgSettings = null;
    target.btnLink1 = null;
    target.btnLink2 = null;
    target.btnLink3 = null;
    target.linGuestLinks = null;
    target.linLoginInstructions = null;
    target.imgInfo = null;
  }
}
