package com.normevo.ccreakta.fragments.buddy.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.c.c_2;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.AnyTextView;

/**
 * Binder that resolves each ChatProfileFragment view by id when created and sets every bound field
 * to null on unbind.
 */
public class ChatProfileFragment_ViewBinding implements Unbinder {
  private ChatProfileFragment target;

  /**
   * Every id must exist in the inflated layout with the listed type, since each lookup is required
   * and has no optional fallback.
   */
  public ChatProfileFragment_ViewBinding(ChatProfileFragment target, View source) {
    this.target = target;

    // The string argument names the field so that a lookup failure can point to the view that is
    // missing or of the wrong type.
    target.txtLblContactInformation = c_2.c(source, R.id.txtLblContactInformation, "field 'txtLblContactInformation'", AnyTextView.class);
    target.profilePicture = c_2.c(source, R.id.profilePicture, "field 'profilePicture'", ImageView.class);
    target.txtName = c_2.c(source, R.id.txtName, "field 'txtName'", AnyTextView.class);
    target.txtEmail = c_2.c(source, R.id.txtEmail, "field 'txtEmail'", AnyTextView.class);
    target.txtPhoneNo = c_2.c(source, R.id.txtPhoneNo, "field 'txtPhoneNo'", AnyTextView.class);
    target.linContactInformation = c_2.c(source, R.id.linContactInformation, "field 'linContactInformation'", LinearLayout.class);
    target.linTags = c_2.c(source, R.id.linTags, "field 'linTags'", LinearLayout.class);
    target.linSharedGroups = c_2.c(source, R.id.linSharedGroups, "field 'linSharedGroups'", LinearLayout.class);
    target.linRoot = c_2.c(source, R.id.linRoot, "field 'linRoot'", LinearLayout.class);
    target.txtLblTags = c_2.c(source, R.id.txtLblTags, "field 'txtLblTags'", AnyTextView.class);
    target.recyclerGridTags = c_2.c(source, R.id.recyclerGridTags, "field 'recyclerGridTags'", RecyclerView.class);
    target.txtLblSharedGroups = c_2.c(source, R.id.txtLblSharedGroups, "field 'txtLblSharedGroups'", AnyTextView.class);
    target.recyclerSharedGroups = c_2.c(source, R.id.recyclerSharedGroups, "field 'recyclerSharedGroups'", RecyclerView.class);
    target.nestedScroll = c_2.c(source, R.id.nestedScroll, "field 'nestedScroll'", NestedScrollView.class);
    target.relRoot = c_2.c(source, R.id.relRoot, "field 'relRoot'", RelativeLayout.class);
    target.btnOne = c_2.c(source, R.id.btnOne, "field 'btnOne'", AnyButtonView.class);
    target.btnTwo = c_2.c(source, R.id.btnTwo, "field 'btnTwo'", AnyButtonView.class);
    target.linBottom = c_2.c(source, R.id.linBottom, "field 'linBottom'", LinearLayout.class);
    target.txtLblGroups = c_2.c(source, R.id.txtLblGroups, "field 'txtLblGroups'", AnyTextView.class);
    target.recyclerGroupMembers = c_2.c(source, R.id.recyclerGroupMembers, "field 'recyclerGroupMembers'", RecyclerView.class);
    target.linGroupsInfo = c_2.c(source, R.id.linGroupsInfo, "field 'linGroupsInfo'", LinearLayout.class);
    target.btnChange = c_2.c(source, R.id.btnChange, "field 'btnChange'", AnyButtonView.class);
    target.lblAdminGroup = c_2.c(source, R.id.lblAdminGroup, "field 'lblAdminGroup'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatProfileFragment target = this.target;
    // Repeating unbind throws, so the owner must call it exactly once per binding, usually when
    // the view is destroyed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled after unbind so the fragment drops its references to views from a
    // destroyed layout; views are unusable after this point.
    target.txtLblContactInformation = null;
    target.profilePicture = null;
    target.txtName = null;
    target.txtEmail = null;
    target.txtPhoneNo = null;
    target.linContactInformation = null;
    target.linTags = null;
    target.linSharedGroups = null;
    target.linRoot = null;
    target.txtLblTags = null;
    target.recyclerGridTags = null;
    target.txtLblSharedGroups = null;
    target.recyclerSharedGroups = null;
    target.nestedScroll = null;
    target.relRoot = null;
    target.btnOne = null;
    target.btnTwo = null;
    target.linBottom = null;
    target.txtLblGroups = null;
    target.recyclerGroupMembers = null;
    target.linGroupsInfo = null;
    target.btnChange = null;
    target.lblAdminGroup = null;
  }
}
