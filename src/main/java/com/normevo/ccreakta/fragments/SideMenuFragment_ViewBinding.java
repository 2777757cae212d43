/*
 * Binds the side-menu fragment's view fields to views inside an inflated layout and later clears
 * them. The constructor looks up each view by id and expected type and stores it in the matching
 * field of the target fragment. unbind nulls those same eight fields and drops the target, so each
 * binding can be unbound only once.
 */
package com.normevo.ccreakta.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.ScrollListenerListView;

public class SideMenuFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment from construction until unbind; null means the bindings are already
   * cleared.
   */
  private SideMenuFragment target;

  public SideMenuFragment_ViewBinding(SideMenuFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type. The quoted text names the field in that error message.
    target.profilePicture = Utils.findRequiredViewAsType(source, R.id.profilePicture, "field 'profilePicture'", RoundedImageView.class);
    target.txtLblWelcome = Utils.findRequiredViewAsType(source, R.id.txtLblWelcome, "field 'txtLblWelcome'", AnyTextView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", AnyTextView.class);
    target.listMenu = Utils.findRequiredViewAsType(source, R.id.listMenu, "field 'listMenu'", ScrollListenerListView.class);
    target.viewScroll = Utils.findRequiredViewAsType(source, R.id.viewScroll, "field 'viewScroll'", ImageView.class);
    target.relSideMenu = Utils.findRequiredViewAsType(source, R.id.relSideMenu, "field 'relSideMenu'", RelativeLayout.class);
    target.imgMemberCard = Utils.findRequiredViewAsType(source, R.id.imgMemberCard, "field 'imgMemberCard'", ImageView.class);
    target.linHeader = Utils.findRequiredViewAsType(source, R.id.linHeader, "field 'linHeader'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SideMenuFragment target = this.target;
    // A second unbind call fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind call takes the throwing
    // branch above.
    this.target = null;

    target.profilePicture = null;
    target.txtLblWelcome = null;
    target.txtUserName = null;
    target.listMenu = null;
    target.viewScroll = null;
    target.relSideMenu = null;
    target.imgMemberCard = null;
    target.linHeader = null;
  }
}
