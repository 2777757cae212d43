/*
 * ButterKnife binding for ChatFragment. The constructor finds each required view in the inflated
 * layout and stores it in the fragment's matching field. unbind() sets every one of those fields
 * back to null. A view missing from the layout stops binding in the constructor, so each id here
 * must be present in the layout the fragment binds.
 */
package com.normevo.ccreakta.fragments.buddy.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;

public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  /**
   * target is kept so that unbind() can reach the same fragment later.
   */
  public ChatFragment_ViewBinding(ChatFragment target, View source) {
    this.target = target;

    // Each Utils.findRequiredViewAsType call is given the field name and expected type, used to report a missing or
    // mistyped view.
    target.recyclerMessages = Utils.findRequiredViewAsType(source, R.id.recyclerMessages, "field 'recyclerMessages'", RecyclerView.class);
    // The chat box and send button are cast to AnyEditTextView and ImageView, so binding fails if
    // the layout declares other classes for these ids.
    target.edtChatBox = Utils.findRequiredViewAsType(source, R.id.edtChatBox, "field 'edtChatBox'", AnyEditTextView.class);
    target.btnSendChat = Utils.findRequiredViewAsType(source, R.id.btnSendChat, "field 'btnSendChat'", ImageView.class);
    target.linInner = Utils.findRequiredViewAsType(source, R.id.linInner, "field 'linInner'", LinearLayout.class);
    // The field name is camel case, while its id keeps the underscore, layout_chatbox.
    target.layoutChatbox = Utils.findRequiredViewAsType(source, R.id.layout_chatbox, "field 'layoutChatbox'", LinearLayout.class);
    target.txtTyping = Utils.findRequiredViewAsType(source, R.id.txtTyping, "field 'txtTyping'", AnyTextView.class);
    target.relBackground = Utils.findRequiredViewAsType(source, R.id.relBackground, "field 'relBackground'", RelativeLayout.class);
    target.picImage = Utils.findRequiredViewAsType(source, R.id.picImage, "field 'picImage'", ImageView.class);
    target.txtSectionHeading = Utils.findRequiredViewAsType(source, R.id.txtSectionHeading, "field 'txtSectionHeading'", AnyTextView.class);
    // Dividers are bound through Utils.findRequiredView as plain View objects, so no type is checked for them.
    target.divider1 = Utils.findRequiredView(source, R.id.divider1, "field 'divider1'");
    target.linContainerSection = Utils.findRequiredViewAsType(source, R.id.linContainerSection, "field 'linContainerSection'", LinearLayout.class);
    // From here to linDocument, several fields are bound to ids with other names. txtCamera and
    // linCamera take the contact-info views, txtPhotoGallery and linPhotoGallery take the mute
    // views, and txtRecordVideo and linRecordVideo take the unfriend views. txtImportVideo and
    // linImportVideo take the block views, and txtDocument and linDocument take the delete-group
    // views. Renaming a layout id means editing these lines, not the field names.
    target.txtCamera = Utils.findRequiredViewAsType(source, R.id.txtContactInfo, "field 'txtCamera'", AnyTextView.class);
    target.divider2 = Utils.findRequiredView(source, R.id.divider2, "field 'divider2'");
    target.linCamera = Utils.findRequiredViewAsType(source, R.id.linContainerContactInfo, "field 'linCamera'", LinearLayout.class);
    target.txtPhotoGallery = Utils.findRequiredViewAsType(source, R.id.txtMute, "field 'txtPhotoGallery'", AnyTextView.class);
    target.divider3 = Utils.findRequiredView(source, R.id.divider3, "field 'divider3'");
    target.linPhotoGallery = Utils.findRequiredViewAsType(source, R.id.linContainerMute, "field 'linPhotoGallery'", LinearLayout.class);
    target.txtRecordVideo = Utils.findRequiredViewAsType(source, R.id.txtUnfriend, "field 'txtRecordVideo'", AnyTextView.class);
    target.divider4 = Utils.findRequiredView(source, R.id.divider4, "field 'divider4'");
    target.linRecordVideo = Utils.findRequiredViewAsType(source, R.id.linContainerUnFriend, "field 'linRecordVideo'", LinearLayout.class);
    target.txtImportVideo = Utils.findRequiredViewAsType(source, R.id.txtBlock, "field 'txtImportVideo'", AnyTextView.class);
    target.divider5 = Utils.findRequiredView(source, R.id.divider5, "field 'divider5'");
    target.linImportVideo = Utils.findRequiredViewAsType(source, R.id.linContainerBlock, "field 'linImportVideo'", LinearLayout.class);
    target.txtDocument = Utils.findRequiredViewAsType(source, R.id.txtDeleteGroup, "field 'txtDocument'", AnyTextView.class);
    target.divider6 = Utils.findRequiredView(source, R.id.divider6, "field 'divider6'");
    target.linDocument = Utils.findRequiredViewAsType(source, R.id.linContainerDeleteGroup, "field 'linDocument'", LinearLayout.class);
    // The delete-chat and cancel rows keep field names that match their ids.
    target.txtDeleteChat = Utils.findRequiredViewAsType(source, R.id.txtDeleteChat, "field 'txtDeleteChat'", AnyTextView.class);
    target.linContainerDeleteChat = Utils.findRequiredViewAsType(source, R.id.linContainerDeleteChat, "field 'linContainerDeleteChat'", LinearLayout.class);
    target.txtCancel = Utils.findRequiredViewAsType(source, R.id.txtCancel, "field 'txtCancel'", AnyTextView.class);
    target.linRoot = Utils.findRequiredViewAsType(source, R.id.linRoot, "field 'linRoot'", LinearLayout.class);
    // viewGeneric is cast to LinearLayout, so changing its layout element to another type makes
    // binding fail.
    target.viewGeneric = Utils.findRequiredViewAsType(source, R.id.viewGeneric, "field 'viewGeneric'", LinearLayout.class);
    target.txtNothingToType = Utils.findRequiredViewAsType(source, R.id.txtNothingToType, "field 'txtNothingToType'", AnyTextView.class);
    target.linSecondRoot = Utils.findRequiredViewAsType(source, R.id.linSecondRoot, "field 'linSecondRoot'", LinearLayout.class);
    target.disabledView = Utils.findRequiredView(source, R.id.disabledView, "field 'disabledView'");
    target.divider7 = Utils.findRequiredView(source, R.id.divider7, "field 'divider7'");
  }

  /**
   * Takes the target, clears the stored reference and then nulls every bound field, so the
   * fragment holds no views afterward. A second call throws because target is then null.
   */
  @Override
  public void unbind() {
    ChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound, so a field added to the constructor
    // needs a matching line here.
    target.recyclerMessages = null;
    target.edtChatBox = null;
    target.btnSendChat = null;
    target.linInner = null;
    target.layoutChatbox = null;
    target.txtTyping = null;
    target.relBackground = null;
    target.picImage = null;
    target.txtSectionHeading = null;
    target.divider1 = null;
    target.linContainerSection = null;
    target.txtCamera = null;
    target.divider2 = null;
    target.linCamera = null;
    target.txtPhotoGallery = null;
    target.divider3 = null;
    target.linPhotoGallery = null;
    target.txtRecordVideo = null;
    target.divider4 = null;
    target.linRecordVideo = null;
    target.txtImportVideo = null;
    target.divider5 = null;
    target.linImportVideo = null;
    target.txtDocument = null;
    target.divider6 = null;
    target.linDocument = null;
    target.txtDeleteChat = null;
    target.linContainerDeleteChat = null;
    target.txtCancel = null;
    target.linRoot = null;
    target.viewGeneric = null;
    target.txtNothingToType = null;
    target.linSecondRoot = null;
    target.disabledView = null;
    target.divider7 = null;
  }
}
