package com.normevo.ccreakta.fragments.buddy.recentchats;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.c.c_2;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;

/**
 * Binds each view field of RecentChatsFragment from the inflated layout. Every id listed here must
 * exist in that layout.
 */
public class RecentChatsFragment_ViewBinding implements Unbinder {
  private RecentChatsFragment target;

  public RecentChatsFragment_ViewBinding(RecentChatsFragment target, View source) {
    this.target = target;

    // The c_2.c lookups take a class and cast the view to it. The c_2.b lookups return a plain
    // View, which is why the dividers have no class.
    target.edtSearch = c_2.c(source, R.id.edtSearch, "field 'edtSearch'", AnyEditTextView.class);
    target.imgSearch = c_2.c(source, R.id.imgSearch, "field 'imgSearch'", ImageView.class);
    target.linSearch = c_2.c(source, R.id.linSearch, "field 'linSearch'", LinearLayout.class);
    target.listRecentChat = c_2.c(source, R.id.listRecentChat, "field 'listRecentChat'", RecyclerView.class);
    target.txtSectionHeading = c_2.c(source, R.id.txtSectionHeading, "field 'txtSectionHeading'", AnyTextView.class);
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
    target.txtDeleteGroup = c_2.c(source, R.id.txtDeleteGroup, "field 'txtDeleteGroup'", AnyTextView.class);
    target.divider6 = c_2.b(source, R.id.divider6, "field 'divider6'");
    target.linContainerSection = c_2.c(source, R.id.linContainerSection, "field 'linContainerSection'", LinearLayout.class);
    target.linContainerContactInfo = c_2.c(source, R.id.linContainerContactInfo, "field 'linContainerContactInfo'", LinearLayout.class);
    target.linContainerMute = c_2.c(source, R.id.linContainerMute, "field 'linContainerMute'", LinearLayout.class);
    target.linContainerUnFriend = c_2.c(source, R.id.linContainerUnFriend, "field 'linContainerUnFriend'", LinearLayout.class);
    target.linContainerBlock = c_2.c(source, R.id.linContainerBlock, "field 'linContainerBlock'", LinearLayout.class);
    target.linContainerDeleteGroup = c_2.c(source, R.id.linContainerDeleteGroup, "field 'linContainerDeleteGroup'", LinearLayout.class);
    target.linContainerDeleteChat = c_2.c(source, R.id.linContainerDeleteChat, "field 'linContainerDeleteChat'", LinearLayout.class);
    target.relRoot = c_2.c(source, R.id.relRoot, "field 'relRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields are nulled, so a second unbind throws instead of
    // running again.
    RecentChatsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to its views, so the view hierarchy is
    // not kept alive after the view is destroyed.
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
    target.txtDeleteGroup = null;
    target.divider6 = null;
    target.linContainerSection = null;
    target.linContainerContactInfo = null;
    target.linContainerMute = null;
    target.linContainerUnFriend = null;
    target.linContainerBlock = null;
    target.linContainerDeleteGroup = null;
    target.linContainerDeleteChat = null;
    target.relRoot = null;
  }
}
