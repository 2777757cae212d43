package com.normevo.ccreakta.fragments.buddy.chat;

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
 * Binds the chat fragment's views by id, and unbind clears them all.
 */
public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  public ChatFragment_ViewBinding(ChatFragment target, View source) {
    this.target = target;

    // Each c_2.c call is given the field name and expected type, used to report a missing or
    // mistyped view.
    target.recyclerMessages = c_2.c(source, R.id.recyclerMessages, "field 'recyclerMessages'", RecyclerView.class);
    target.edtChatBox = c_2.c(source, R.id.edtChatBox, "field 'edtChatBox'", AnyEditTextView.class);
    target.btnSendChat = c_2.c(source, R.id.btnSendChat, "field 'btnSendChat'", ImageView.class);
    target.linInner = c_2.c(source, R.id.linInner, "field 'linInner'", LinearLayout.class);
    target.layoutChatbox = c_2.c(source, R.id.layout_chatbox, "field 'layoutChatbox'", LinearLayout.class);
    target.txtTyping = c_2.c(source, R.id.txtTyping, "field 'txtTyping'", AnyTextView.class);
    target.relBackground = c_2.c(source, R.id.relBackground, "field 'relBackground'", RelativeLayout.class);
    target.picImage = c_2.c(source, R.id.picImage, "field 'picImage'", ImageView.class);
    target.txtSectionHeading = c_2.c(source, R.id.txtSectionHeading, "field 'txtSectionHeading'", AnyTextView.class);
    // Dividers are bound through c_2.b as plain View objects, so no type is checked for them.
    target.divider1 = c_2.b(source, R.id.divider1, "field 'divider1'");
    target.linContainerSection = c_2.c(source, R.id.linContainerSection, "field 'linContainerSection'", LinearLayout.class);
    // The field names here do not match the ids they bind: txtCamera and linCamera take the
    // contact info views.
    target.txtCamera = c_2.c(source, R.id.txtContactInfo, "field 'txtCamera'", AnyTextView.class);
    target.divider2 = c_2.b(source, R.id.divider2, "field 'divider2'");
    target.linCamera = c_2.c(source, R.id.linContainerContactInfo, "field 'linCamera'", LinearLayout.class);
    // photo gallery fields take the mute views, record video takes unfriend, import video takes
    // block, and document takes delete group.
    target.txtPhotoGallery = c_2.c(source, R.id.txtMute, "field 'txtPhotoGallery'", AnyTextView.class);
    // When renaming any of these, keep the field and the id paired exactly as written, or the
    // wrong view gets bound.
    target.divider3 = c_2.b(source, R.id.divider3, "field 'divider3'");
    target.linPhotoGallery = c_2.c(source, R.id.linContainerMute, "field 'linPhotoGallery'", LinearLayout.class);
    target.txtRecordVideo = c_2.c(source, R.id.txtUnfriend, "field 'txtRecordVideo'", AnyTextView.class);
    target.divider4 = c_2.b(source, R.id.divider4, "field 'divider4'");
    target.linRecordVideo = c_2.c(source, R.id.linContainerUnFriend, "field 'linRecordVideo'", LinearLayout.class);
    target.txtImportVideo = c_2.c(source, R.id.txtBlock, "field 'txtImportVideo'", AnyTextView.class);
    target.divider5 = c_2.b(source, R.id.divider5, "field 'divider5'");
    target.linImportVideo = c_2.c(source, R.id.linContainerBlock, "field 'linImportVideo'", LinearLayout.class);
    target.txtDocument = c_2.c(source, R.id.txtDeleteGroup, "field 'txtDocument'", AnyTextView.class);
    target.divider6 = c_2.b(source, R.id.divider6, "field 'divider6'");
    target.linDocument = c_2.c(source, R.id.linContainerDeleteGroup, "field 'linDocument'", LinearLayout.class);
    target.txtDeleteChat = c_2.c(source, R.id.txtDeleteChat, "field 'txtDeleteChat'", AnyTextView.class);
    target.linContainerDeleteChat = c_2.c(source, R.id.linContainerDeleteChat, "field 'linContainerDeleteChat'", LinearLayout.class);
    target.txtCancel = c_2.c(source, R.id.txtCancel, "field 'txtCancel'", AnyTextView.class);
    target.linRoot = c_2.c(source, R.id.linRoot, "field 'linRoot'", LinearLayout.class);
    target.viewGeneric = c_2.c(source, R.id.viewGeneric, "field 'viewGeneric'", LinearLayout.class);
    target.txtNothingToType = c_2.c(source, R.id.txtNothingToType, "field 'txtNothingToType'", AnyTextView.class);
    target.linSecondRoot = c_2.c(source, R.id.linSecondRoot, "field 'linSecondRoot'", LinearLayout.class);
    target.disabledView = c_2.b(source, R.id.disabledView, "field 'disabledView'");
    target.divider7 = c_2.b(source, R.id.divider7, "field 'divider7'");
  }

  @Override
  public void unbind() {
    ChatFragment target = this.target;
    // Clearing the bindings twice is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind call is caught by the check above.
    this.target = null;

    // Every bound field is set to null so the fragment holds no views after its view is destroyed;
    // add new bindings to both lists.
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
