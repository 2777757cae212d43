/*
 * ButterKnife binding for BuddyInvitationsFragment. The constructor looks up the required
 * RecyclerView in the inflated layout and assigns it to the fragment's field, and unbind() sets
 * that field back to null.
 */
package com.normevo.ccreakta.fragments.buddy.buddyinvitations;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;

public class BuddyInvitationsFragment_ViewBinding implements Unbinder {
  private BuddyInvitationsFragment target;

  public BuddyInvitationsFragment_ViewBinding(BuddyInvitationsFragment target, View source) {
    this.target = target;

    target.recyclerBuddiesInviatations = Utils.findRequiredViewAsType(source, R.id.recyclerBuddiesInviatations, "field 'recyclerBuddiesInviatations'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BuddyInvitationsFragment target = this.target;
    // target is nulled before the field, so a second unbind() reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerBuddiesInviatations = null;
  }
}
