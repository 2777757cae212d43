/*
 * Fills the view fields of a BuddiesRosterFragment from an inflated root and later releases them,
 * in the Butterknife Unbinder pattern. The constructor looks up fifteen required views by resource
 * id and casts each one to its field's type. unbind nulls those same fields and forgets the
 * fragment. The held target doubles as the "still bound" marker, so construction comes first and
 * unbind can succeed only once per instance.
 */
package com.normevo.ccreakta.fragments.user.buddiesroaster;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.ScrollListenerListView;

public class BuddiesRosterFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; non-null from construction until unbind, and its being null
   * is what makes a second unbind throw.
   */
  private BuddiesRosterFragment target;

  /**
   * source is the root the ids are searched in; a view that is absent or of another type makes the
   * lookup throw an IllegalStateException naming the quoted field, so one bad id aborts the whole
   * binding.
   */
  public BuddiesRosterFragment_ViewBinding(BuddiesRosterFragment target, View source) {
    this.target = target;

    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", AnyEditTextView.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.imgSearch, "field 'imgSearch'", ImageView.class);
    target.listSearch = Utils.findRequiredViewAsType(source, R.id.listSearch, "field 'listSearch'", ScrollListenerListView.class);
    // The listMembers field is filled from the view whose id is listMenu; the quoted text only
    // names the field in error messages and plays no part in the lookup.
    target.listMembers = Utils.findRequiredViewAsType(source, R.id.listMenu, "field 'listMembers'", ScrollListenerListView.class);
    target.viewScroll = Utils.findRequiredViewAsType(source, R.id.viewScroll, "field 'viewScroll'", ImageView.class);
    target.linSearch = Utils.findRequiredViewAsType(source, R.id.linSearch, "field 'linSearch'", LinearLayout.class);
    target.recyclerMembers = Utils.findRequiredViewAsType(source, R.id.recyclerMembers, "field 'recyclerMembers'", RecyclerView.class);
    target.linHorizontal = Utils.findRequiredViewAsType(source, R.id.linHorizontal, "field 'linHorizontal'", LinearLayout.class);
    target.btnAddFriends = Utils.findRequiredViewAsType(source, R.id.btnAddFriends, "field 'btnAddFriends'", AnyButtonView.class);
    target.btnCreateGroup = Utils.findRequiredViewAsType(source, R.id.btnCreateGroup, "field 'btnCreateGroup'", AnyButtonView.class);
    target.viewScroll2 = Utils.findRequiredViewAsType(source, R.id.viewScroll2, "field 'viewScroll2'", ImageView.class);
    target.innerLinearRoot = Utils.findRequiredViewAsType(source, R.id.innerLinearRoot, "field 'innerLinearRoot'", LinearLayout.class);
    target.linScrollhorizontal = Utils.findRequiredViewAsType(source, R.id.linScrollhorizontal, "field 'linScrollhorizontal'", HorizontalScrollView.class);
    target.txtLblContactInformation = Utils.findRequiredViewAsType(source, R.id.txtLblContactInformation, "field 'txtLblContactInformation'", AnyTextView.class);
    target.linTags = Utils.findRequiredViewAsType(source, R.id.linTags, "field 'linTags'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BuddiesRosterFragment target = this.target;
    // Copying to a local and clearing this.target before touching the fields means a repeated call
    // stops here without reaching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fragment's references are dropped; the views themselves are left as they are.
    target.edtSearch = null;
    target.imgSearch = null;
    target.listSearch = null;
    target.listMembers = null;
    target.viewScroll = null;
    target.linSearch = null;
    target.recyclerMembers = null;
    target.linHorizontal = null;
    target.btnAddFriends = null;
    target.btnCreateGroup = null;
    target.viewScroll2 = null;
    target.innerLinearRoot = null;
    target.linScrollhorizontal = null;
    target.txtLblContactInformation = null;
    target.linTags = null;
  }
}
