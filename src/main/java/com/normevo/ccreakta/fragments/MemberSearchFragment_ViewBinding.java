/*
 * Connects a MemberSearchFragment's view fields to the views in its layout, and clears them again
 * on unbind. The constructor resolves each id in the source view and assigns the result; unbind
 * drops the fragment reference and nulls every bound field. Several fields have names that differ
 * from their layout ids, so the pairing written here, not the name, decides which view a field
 * gets. A binding is built once per source view and may be unbound only once.
 */
package com.normevo.ccreakta.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.SwitchPlus;

public class MemberSearchFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are gone.
   */
  private MemberSearchFragment target;

  /**
   * The lookups run in order, so the first missing or mistyped view throws and leaves every field
   * after it unassigned; no listeners are attached in this class, it only assigns fields.
   */
  public MemberSearchFragment_ViewBinding(MemberSearchFragment target, View source) {
    this.target = target;

    // Field names recyclerView1 and recyclerView2 map to the underscored ids recycler_view1 and
    // recycler_view2.
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_view2, "field 'recyclerView2'", RecyclerView.class);
    // linNoOfMembers takes the view with id linTotalMembers, and txtNoOfMembers below takes
    // txtTotalMembers, so renaming the field or the id alone breaks this pairing.
    target.linNoOfMembers = Utils.findRequiredViewAsType(source, R.id.linTotalMembers, "field 'linNoOfMembers'", LinearLayout.class);
    target.edtTxtMemberSearch = Utils.findRequiredViewAsType(source, R.id.edtTxtMemberSearch, "field 'edtTxtMemberSearch'", AnyEditTextView.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.imgSearch, "field 'imgSearch'", ImageView.class);
    // txtNoOfMembers is requested as a plain TextView, unlike the AnyTextView fields around it.
    target.txtNoOfMembers = Utils.findRequiredViewAsType(source, R.id.txtTotalMembers, "field 'txtNoOfMembers'", TextView.class);
    target.relAddExtGuest = Utils.findRequiredViewAsType(source, R.id.relAddExtGuest, "field 'relAddExtGuest'", RelativeLayout.class);
    target.imgContacts = Utils.findRequiredViewAsType(source, R.id.imgContacts, "field 'imgContacts'", ImageView.class);
    // The two checkboxes are bound separately; nothing here links their checked states.
    target.checkBoxAdult = Utils.findRequiredViewAsType(source, R.id.checkBoxAdult, "field 'checkBoxAdult'", CheckBox.class);
    target.checkBoxChild = Utils.findRequiredViewAsType(source, R.id.checkBoxChild, "field 'checkBoxChild'", CheckBox.class);
    target.btnAddGuest = Utils.findRequiredViewAsType(source, R.id.btnAddGuest, "field 'btnAddGuest'", Button.class);
    target.edtTextGuestName = Utils.findRequiredViewAsType(source, R.id.edtTextGuestName, "field 'edtTextGuestName'", AnyEditTextView.class);
    target.edtTextGuestEmail = Utils.findRequiredViewAsType(source, R.id.edtTextGuestEmail, "field 'edtTextGuestEmail'", AnyEditTextView.class);
    target.linAdultChild = Utils.findRequiredViewAsType(source, R.id.linAdultChild, "field 'linAdultChild'", LinearLayout.class);
    // linSearch and the other Utils.findRequiredView lines pass no class argument, unlike the Utils.findRequiredViewAsType lines, which
    // state the expected widget type.
    target.linSearch = Utils.findRequiredView(source, R.id.linSearch, "field 'linSearch'");
    target.txtViewAddExtGuest = Utils.findRequiredViewAsType(source, R.id.txtViewAddExtGuest, "field 'txtViewAddExtGuest'", AnyTextView.class);
    target.linAdditionalGuests = Utils.findRequiredViewAsType(source, R.id.linAdditionalGuests, "field 'linAdditionalGuests'", LinearLayout.class);
    // linRootElement is bound like any other child; the source view passed in is not itself
    // assigned to a field.
    target.linRootElement = Utils.findRequiredViewAsType(source, R.id.linRootElement, "field 'linRootElement'", LinearLayout.class);
    target.txtMembersTab = Utils.findRequiredViewAsType(source, R.id.txtMembersTab, "field 'txtMembersTab'", AnyTextView.class);
    // viewMembersTab, dividerCenter, viewBuddies, viewGuests and dividerCenterSecond are the other
    // untyped lookups, so the layout may use any view class for these ids.
    target.viewMembersTab = Utils.findRequiredView(source, R.id.viewMembersTab, "field 'viewMembersTab'");
    target.relMembers = Utils.findRequiredViewAsType(source, R.id.relMembers, "field 'relMembers'", RelativeLayout.class);
    target.dividerCenter = Utils.findRequiredView(source, R.id.dividerCenter, "field 'dividerCenter'");
    target.txtBuddies = Utils.findRequiredViewAsType(source, R.id.txtBuddies, "field 'txtBuddies'", AnyTextView.class);
    target.viewBuddies = Utils.findRequiredView(source, R.id.viewBuddies, "field 'viewBuddies'");
    target.relBuddies = Utils.findRequiredViewAsType(source, R.id.relBuddies, "field 'relBuddies'", RelativeLayout.class);
    target.linSegments = Utils.findRequiredViewAsType(source, R.id.linSegments, "field 'linSegments'", LinearLayout.class);
    target.txtGuests = Utils.findRequiredViewAsType(source, R.id.txtGuests, "field 'txtGuests'", AnyTextView.class);
    target.viewGuests = Utils.findRequiredView(source, R.id.viewGuests, "field 'viewGuests'");
    target.relGuests = Utils.findRequiredViewAsType(source, R.id.relGuests, "field 'relGuests'", RelativeLayout.class);
    target.dividerCenterSecond = Utils.findRequiredView(source, R.id.dividerCenterSecond, "field 'dividerCenterSecond'");
    target.linGuests = Utils.findRequiredViewAsType(source, R.id.linGuests, "field 'linGuests'", LinearLayout.class);
    target.edtPhoneNo = Utils.findRequiredViewAsType(source, R.id.edtPhoneNo, "field 'edtPhoneNo'", AnyEditTextView.class);
    // btnAddGuestNew and btnAddBuddy are bound as AnyButtonView, while btnAddGuest above is a
    // plain Button.
    target.btnAddGuestNew = Utils.findRequiredViewAsType(source, R.id.btnAddGuestNew, "field 'btnAddGuestNew'", AnyButtonView.class);
    target.btnAddBuddy = Utils.findRequiredViewAsType(source, R.id.btnAddBuddy, "field 'btnAddBuddy'", AnyButtonView.class);
    target.checkBoxSelectAll = Utils.findRequiredViewAsType(source, R.id.checkBoxSelectAll, "field 'checkBoxSelectAll'", CheckBox.class);
    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.txtLabel, "field 'txtLabel'", AnyTextView.class);
    target.relAddBuddy = Utils.findRequiredViewAsType(source, R.id.relAddBuddy, "field 'relAddBuddy'", RelativeLayout.class);
    target.relSearch = Utils.findRequiredViewAsType(source, R.id.relSearch, "field 'relSearch'", RelativeLayout.class);
    target.txtMemberType = Utils.findRequiredViewAsType(source, R.id.txtMemberType, "field 'txtMemberType'", AnyTextView.class);
    target.txtImage = Utils.findRequiredViewAsType(source, R.id.txtImage, "field 'txtImage'", AnyTextView.class);
    // imgSaveForFuture is bound as a SwitchPlus, so the layout view with this id must be of that
    // class.
    target.imgSaveForFuture = Utils.findRequiredViewAsType(source, R.id.imgSaveForFuture, "field 'imgSaveForFuture'", SwitchPlus.class);
    target.pickerGeneral = Utils.findRequiredViewAsType(source, R.id.pickerGeneral, "field 'pickerGeneral'", LinearLayout.class);
    target.linForFutureUsage = Utils.findRequiredViewAsType(source, R.id.linForFutureUsage, "field 'linForFutureUsage'", LinearLayout.class);
  }

  /**
   * Calling unbind twice throws IllegalStateException; the fragment's fields stay null afterwards
   * until a new binding is made.
   */
  @Override
  public void unbind() {
    MemberSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first and the fragment is kept only in the local, so the check
    // above catches any repeat call.
    this.target = null;

    // Every field assigned in the constructor is nulled here in the same order; a field added to
    // one list must be added to the other.
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.linNoOfMembers = null;
    target.edtTxtMemberSearch = null;
    target.imgSearch = null;
    target.txtNoOfMembers = null;
    target.relAddExtGuest = null;
    target.imgContacts = null;
    target.checkBoxAdult = null;
    target.checkBoxChild = null;
    target.btnAddGuest = null;
    target.edtTextGuestName = null;
    target.edtTextGuestEmail = null;
    target.linAdultChild = null;
    target.linSearch = null;
    target.txtViewAddExtGuest = null;
    target.linAdditionalGuests = null;
    target.linRootElement = null;
    target.txtMembersTab = null;
    target.viewMembersTab = null;
    target.relMembers = null;
    target.dividerCenter = null;
    target.txtBuddies = null;
    target.viewBuddies = null;
    target.relBuddies = null;
    target.linSegments = null;
    target.txtGuests = null;
    target.viewGuests = null;
    target.relGuests = null;
    target.dividerCenterSecond = null;
    target.linGuests = null;
    target.edtPhoneNo = null;
    target.btnAddGuestNew = null;
    target.btnAddBuddy = null;
    target.checkBoxSelectAll = null;
    target.txtLabel = null;
    target.relAddBuddy = null;
    target.relSearch = null;
    target.txtMemberType = null;
    target.txtImage = null;
    target.imgSaveForFuture = null;
    target.pickerGeneral = null;
    target.linForFutureUsage = null;
  }
}
