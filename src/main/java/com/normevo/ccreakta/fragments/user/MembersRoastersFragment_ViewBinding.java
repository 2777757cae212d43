/*
 * Binds the fragment's nine view fields to views found by id in its inflated layout and clears
 * them again. The constructor looks up and casts each view, failing when one is missing or of the
 * wrong type. unbind nulls every field and the target reference, so binding and unbinding are
 * strictly paired.
 */
package com.normevo.ccreakta.fragments.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.ScrollListenerListView;

public class MembersRoastersFragment_ViewBinding implements Unbinder {
  private MembersRoastersFragment target;

  public MembersRoastersFragment_ViewBinding(MembersRoastersFragment target, View source) {
    this.target = target;

    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", AnyEditTextView.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.imgSearch, "field 'imgSearch'", ImageView.class);
    // The layout id listMenu is bound to the listMembers field.
    target.listMembers = Utils.findRequiredViewAsType(source, R.id.listMenu, "field 'listMembers'", ScrollListenerListView.class);
    target.viewScroll = Utils.findRequiredViewAsType(source, R.id.viewScroll, "field 'viewScroll'", ImageView.class);
    target.linSearch = Utils.findRequiredViewAsType(source, R.id.linSearch, "field 'linSearch'", LinearLayout.class);
    target.linAlphabets = Utils.findRequiredViewAsType(source, R.id.linAlphabets, "field 'linAlphabets'", LinearLayout.class);
    target.txtSearchedAlphabet = Utils.findRequiredViewAsType(source, R.id.txtSearchedAlphabet, "field 'txtSearchedAlphabet'", AnyTextView.class);
    target.linSearchedAlphabet = Utils.findRequiredViewAsType(source, R.id.linSearchedAlphabet, "field 'linSearchedAlphabet'", LinearLayout.class);
    target.imgResetSearch = Utils.findRequiredViewAsType(source, R.id.imgResetSearch, "field 'imgResetSearch'", ImageView.class);
  }

  @Override
  public void unbind() {
    MembersRoastersFragment target = this.target;
    // A second call fails with IllegalStateException, because the target reference is cleared on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.imgSearch = null;
    target.listMembers = null;
    target.viewScroll = null;
    target.linSearch = null;
    target.linAlphabets = null;
    target.txtSearchedAlphabet = null;
    target.linSearchedAlphabet = null;
    target.imgResetSearch = null;
  }
}
