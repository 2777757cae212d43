package com.normevo.ccreakta.fragments.buddy.buddies;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.c.c_2;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;

/**
 * Binds the buddies screen's views into fragment fields; each field is nulled again in unbind so
 * no view outlives the layout.
 */
public class BuddiesFragment_ViewBinding implements Unbinder {
  private BuddiesFragment target;

  /**
   * The layout passed as source must hold every id listed here, including all seven dividers and
   * the option containers.
   */
  public BuddiesFragment_ViewBinding(BuddiesFragment target, View source) {
    this.target = target;

    target.edtSearch = c_2.c(source, R.id.edtSearch, "field 'edtSearch'", AnyEditTextView.class);
    target.imgSearch = c_2.c(source, R.id.imgSearch, "field 'imgSearch'", ImageView.class);
    target.linSearch = c_2.c(source, R.id.linSearch, "field 'linSearch'", LinearLayout.class);
    target.listRecentChat = c_2.c(source, R.id.listRecentChat, "field 'listRecentChat'", RecyclerView.class);
    target.txtSectionHeading = c_2.c(source, R.id.txtSectionHeading, "field 'txtSectionHeading'", AnyTextView.class);
    // The dividers are fetched with b and no view class, unlike the typed c lookups, so they stay
    // plain View references.
    target.divider1 = c_2.b(source, R.id.divider1, "field 'divider1'");
    target.txtContactInfo = c_2.c(source, R.id.txtContactInfo, "field 'txtContactInfo'", AnyTextView.class);
    target.divider2 = c_2.b(source, R.id.divider2, "field 'divider2'");
    target.txtMute = c_2.c(source, R.id.txtMute, "field 'txtMute'", AnyTextView.class);
    target.divider3 = c_2.b(source, R.id.divider3, "field 'divider3'");
    target.txtUnfriend = c_2.c(source, R.id.txtUnfriend, "field 'txtUnfriend'", AnyTextView.class);
    target.divider4 = c_2.b(source, R.id.divider4, "field 'divider4'");
    target.txtBlock = c_2.c(source, R.id.txtBlock, "field 'txtBlock'", AnyTextView.class);
    target.divider5 = c_2.b(source, R.id.divider5, "field 'divider5'");
    target.txtDeleteChat = c_2.c(source, R.id.txtDeleteChat, "field 'txtDeleteChat'", AnyTextView.class);
    target.txtCancel = c_2.c(source, R.id.txtCancel, "field 'txtCancel'", AnyTextView.class);
    target.linRoot = c_2.c(source, R.id.linRoot, "field 'linRoot'", LinearLayout.class);
    target.viewGeneric = c_2.c(source, R.id.viewGeneric, "field 'viewGeneric'", LinearLayout.class);
    // These three tab-like entries are bound as AnyButtonView, so the layout must declare that
    // type for these ids, not AnyTextView.
    target.txtBuddy = c_2.c(source, R.id.txtBuddy, "field 'txtBuddy'", AnyButtonView.class);
    target.txtInvitations = c_2.c(source, R.id.txtInvitations, "field 'txtInvitations'", AnyButtonView.class);
    target.txtBlocked = c_2.c(source, R.id.txtBlocked, "field 'txtBlocked'", AnyButtonView.class);
    target.linBuddiesOptions = c_2.c(source, R.id.linBuddiesOptions, "field 'linBuddiesOptions'", LinearLayout.class);
    target.linContainerSection = c_2.c(source, R.id.linContainerSection, "field 'linContainerSection'", LinearLayout.class);
    target.linContainerContactInfo = c_2.c(source, R.id.linContainerContactInfo, "field 'linContainerContactInfo'", LinearLayout.class);
    target.linContainerMute = c_2.c(source, R.id.linContainerMute, "field 'linContainerMute'", LinearLayout.class);
    target.linContainerUnFriend = c_2.c(source, R.id.linContainerUnFriend, "field 'linContainerUnFriend'", LinearLayout.class);
    target.linContainerBlock = c_2.c(source, R.id.linContainerBlock, "field 'linContainerBlock'", LinearLayout.class);
    target.txtDeleteGroup = c_2.c(source, R.id.txtDeleteGroup, "field 'txtDeleteGroup'", AnyTextView.class);
    target.divider6 = c_2.b(source, R.id.divider6, "field 'divider6'");
    target.linContainerDeleteGroup = c_2.c(source, R.id.linContainerDeleteGroup, "field 'linContainerDeleteGroup'", LinearLayout.class);
    target.linContainerDeleteChat = c_2.c(source, R.id.linContainerDeleteChat, "field 'linContainerDeleteChat'", LinearLayout.class);
    target.relRoot = c_2.c(source, R.id.relRoot, "field 'relRoot'", RelativeLayout.class);
    // The field and id names are spelled "Inviation"; the field, the id and this string must all
    // match.
    target.txtTopInviationsCount = c_2.c(source, R.id.txtTopInviationsCount, "field 'txtTopInviationsCount'", AnyTextView.class);
    target.divider7 = c_2.b(source, R.id.divider7, "field 'divider7'");
    target.relInvitations = c_2.c(source, R.id.relInvitations, "field 'relInvitations'", RelativeLayout.class);
  }

  /**
   * Any field added to the constructor needs a matching null assignment here, or that view is held
   * after unbind.
   */
  @Override
  public void unbind() {
    BuddiesFragment target = this.target;
    // Calling unbind twice throws, so teardown code must call it once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first means a later unbind hits the check above rather than
    // touching the fragment again.
    this.target = null;

    target.edtSearch = null;
    target.imgSearch = null;
    target.linSearch = null;
    target.listRecentChat = null;
    target.txtSectionHeading = null;
    target.divider1 = null;
    target.txtContactInfo = null;
    target.divider2 = null;
    target.txtMute = null;
    target.divider3 = null;
    target.txtUnfriend = null;
    target.divider4 = null;
    target.txtBlock = null;
    target.divider5 = null;
    target.txtDeleteChat = null;
    target.txtCancel = null;
    target.linRoot = null;
    target.viewGeneric = null;
    target.txtBuddy = null;
    target.txtInvitations = null;
    target.txtBlocked = null;
    target.linBuddiesOptions = null;
    target.linContainerSection = null;
    target.linContainerContactInfo = null;
    target.linContainerMute = null;
    target.linContainerUnFriend = null;
    target.linContainerBlock = null;
    target.txtDeleteGroup = null;
    target.divider6 = null;
    target.linContainerDeleteGroup = null;
    target.linContainerDeleteChat = null;
    target.relRoot = null;
    target.txtTopInviationsCount = null;
    target.divider7 = null;
    target.relInvitations = null;
  }
}
