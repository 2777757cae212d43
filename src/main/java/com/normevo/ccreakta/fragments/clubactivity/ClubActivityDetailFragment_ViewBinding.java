/*
 * Links ClubActivityDetailFragment's eight annotated view fields to views in an inflated layout
 * and later clears them. The constructor resolves each id inside source and casts it to the
 * field's type. unbind sets the same fields to null, and it can run only once per instance.
 */
package com.normevo.ccreakta.fragments.clubactivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.ScrollListenerListView;

public class ClubActivityDetailFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null means the bindings were already cleared.
   */
  private ClubActivityDetailFragment target;

  public ClubActivityDetailFragment_ViewBinding(ClubActivityDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, and the error
    // message names the field.
    target.profilePicture = Utils.findRequiredViewAsType(source, R.id.profilePicture, "field 'profilePicture'", RoundedImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtMemberType = Utils.findRequiredViewAsType(source, R.id.txtMemberType, "field 'txtMemberType'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txtPhone, "field 'txtPhone'", TextView.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", TextView.class);
    target.linParent = Utils.findRequiredViewAsType(source, R.id.linParent, "field 'linParent'", LinearLayout.class);
    target.lblFamilyMembers = Utils.findRequiredViewAsType(source, R.id.lblFamilyMembers, "field 'lblFamilyMembers'", AnyTextView.class);
    target.listReservations = Utils.findRequiredViewAsType(source, R.id.listReservations, "field 'listReservations'", ScrollListenerListView.class);
  }

  @Override
  public void unbind() {
    ClubActivityDetailFragment target = this.target;
    // A second unbind call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profilePicture = null;
    target.txtUserName = null;
    target.txtMemberType = null;
    target.txtPhone = null;
    target.txtEmail = null;
    target.linParent = null;
    target.lblFamilyMembers = null;
    target.listReservations = null;
  }
}
