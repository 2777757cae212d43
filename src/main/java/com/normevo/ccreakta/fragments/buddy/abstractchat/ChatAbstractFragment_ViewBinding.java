/*
 * Connects the view fields of a ChatAbstractFragment to views found by id inside a given root
 * view, and clears those fields again in unbind. The constructor must run after the layout exists,
 * because each lookup fails when its id is missing. After that, unbind may run only once.
 */
package com.normevo.ccreakta.fragments.buddy.abstractchat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyTextView;

public class ChatAbstractFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set to null by unbind, which is how a second
   * unbind is detected.
   */
  private ChatAbstractFragment target;

  public ChatAbstractFragment_ViewBinding(ChatAbstractFragment target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. It throws with
    // the quoted field name when the view is absent or of another class, so a layout change fails
    // here at once instead of leaving a null field.
    target.frameChildContent = Utils.findRequiredViewAsType(source, R.id.frame_child_content, "field 'frameChildContent'", FrameLayout.class);
    target.imgRecentChats = Utils.findRequiredViewAsType(source, R.id.imgRecentChats, "field 'imgRecentChats'", ImageView.class);
    target.imgBuddies = Utils.findRequiredViewAsType(source, R.id.imgBuddies, "field 'imgBuddies'", ImageView.class);
    target.imgGroups = Utils.findRequiredViewAsType(source, R.id.imgGroups, "field 'imgGroups'", ImageView.class);
    target.imgSettings = Utils.findRequiredViewAsType(source, R.id.imgSettings, "field 'imgSettings'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.linBottomView = Utils.findRequiredViewAsType(source, R.id.linBottomView, "field 'linBottomView'", LinearLayout.class);
    target.txtUnReadCountRecent = Utils.findRequiredViewAsType(source, R.id.txtUnReadCountRecent, "field 'txtUnReadCountRecent'", AnyTextView.class);
    target.txtUnReadCount = Utils.findRequiredViewAsType(source, R.id.txtUnReadCount, "field 'txtUnReadCount'", AnyTextView.class);
    target.txtGroupInvitationsCount = Utils.findRequiredViewAsType(source, R.id.txtGroupInvitationsCount, "field 'txtGroupInvitationsCount'", AnyTextView.class);
  }

  @Override
  public void unbind() {
    ChatAbstractFragment target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the fragment no longer holds these views. A field
    // added to the constructor needs a matching line here.
    target.frameChildContent = null;
    target.imgRecentChats = null;
    target.imgBuddies = null;
    target.imgGroups = null;
    target.imgSettings = null;
    target.container = null;
    target.linBottomView = null;
    target.txtUnReadCountRecent = null;
    target.txtUnReadCount = null;
    target.txtGroupInvitationsCount = null;
  }
}
