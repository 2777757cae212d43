package com.normevo.ccreakta.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.c.c_2;

import com.google.android.material.textfield.TextInputLayout;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;

/**
 * Binds every view field of RegistrationActivity from its layout by resource id, and releases them
 * all again in unbind. It keeps the activity only between construction and unbind.
 */
public class RegistrationActivity_ViewBinding implements Unbinder {
  private RegistrationActivity target;

  /**
   * Uses the window's decor view as the root, so every id is looked up across the activity's whole
   * view tree. The content view must already be set before this runs, or the lookups find nothing.
   */
  public RegistrationActivity_ViewBinding(RegistrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is given the field name and the expected view class. A lookup names its field so
   * that a missing or wrongly typed view can be traced to the field that needs it.
   */
  public RegistrationActivity_ViewBinding(RegistrationActivity target, View source) {
    this.target = target;

    // Every assignment overwrites a field on the activity directly, so those fields must not be
    // private. Adding a field here means adding the matching id to the layout and a matching null
    // line in unbind.
    target.customTopBar = c_2.c(source, R.id.customTopBar, "field 'customTopBar'", CustomTopBar.class);
    target.linActionBar = c_2.c(source, R.id.linActionBar, "field 'linActionBar'", LinearLayout.class);
    target.contentFrame = c_2.c(source, R.id.content_frame, "field 'contentFrame'", FrameLayout.class);
    target.relativeMain = c_2.c(source, R.id.relativeMain, "field 'relativeMain'", RelativeLayout.class);
    target.drawerFrame = c_2.c(source, R.id.drawerFrame, "field 'drawerFrame'", FrameLayout.class);
    target.drawerLeft = c_2.c(source, R.id.drawer_left, "field 'drawerLeft'", LinearLayout.class);
    target.drawerLayout = c_2.c(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.edtFirstName = c_2.c(source, R.id.edtFirstName, "field 'edtFirstName'", AnyEditTextView.class);
    target.edtLastName = c_2.c(source, R.id.edtLastName, "field 'edtLastName'", AnyEditTextView.class);
    target.linUserNames = c_2.c(source, R.id.linUserNames, "field 'linUserNames'", LinearLayout.class);
    target.edtEmail = c_2.c(source, R.id.edtEmail, "field 'edtEmail'", AnyEditTextView.class);
    target.edtPassword = c_2.c(source, R.id.edtPassword, "field 'edtPassword'", AnyEditTextView.class);
    target.edtConfirmPassword = c_2.c(source, R.id.edtConfirmPassword, "field 'edtConfirmPassword'", AnyEditTextView.class);
    target.edtPhone = c_2.c(source, R.id.edtPhone, "field 'edtPhone'", AnyEditTextView.class);
    target.txtMemberType = c_2.c(source, R.id.txtMemberType, "field 'txtMemberType'", AnyTextView.class);
    // Bound as AnyTextView, not AnyEditTextView like the other edt fields, so the layout view for
    // this id must be of that text view type.
    target.edtDateOfBirth = c_2.c(source, R.id.edtDateOfBirth, "field 'edtDateOfBirth'", AnyTextView.class);
    target.txtGender = c_2.c(source, R.id.txtGender, "field 'txtGender'", AnyTextView.class);
    target.linContainer5 = c_2.c(source, R.id.linContainer5, "field 'linContainer5'", LinearLayout.class);
    target.txAddressHeader = c_2.c(source, R.id.txAddressHeader, "field 'txAddressHeader'", AnyTextView.class);
    target.linContainer6 = c_2.c(source, R.id.linContainer6, "field 'linContainer6'", LinearLayout.class);
    target.edtAddress1 = c_2.c(source, R.id.edtAddress1, "field 'edtAddress1'", AnyEditTextView.class);
    target.edtAddress2 = c_2.c(source, R.id.edtAddress2, "field 'edtAddress2'", AnyEditTextView.class);
    target.linContainerAddress = c_2.c(source, R.id.linContainerAddress, "field 'linContainerAddress'", LinearLayout.class);
    target.txtAddresType = c_2.c(source, R.id.txtAddresType, "field 'txtAddresType'", AnyTextView.class);
    target.txtCountry = c_2.c(source, R.id.txtCountry, "field 'txtCountry'", AnyTextView.class);
    target.linContainer8 = c_2.c(source, R.id.linContainer8, "field 'linContainer8'", LinearLayout.class);
    target.edtCity = c_2.c(source, R.id.edtCity, "field 'edtCity'", AnyEditTextView.class);
    target.edtState = c_2.c(source, R.id.edtState, "field 'edtState'", AnyEditTextView.class);
    target.edtZipCode = c_2.c(source, R.id.edtZipCode, "field 'edtZipCode'", AnyEditTextView.class);
    target.linState = c_2.c(source, R.id.linState, "field 'linState'", LinearLayout.class);
    target.linRoot = c_2.c(source, R.id.linRoot, "field 'linRoot'", LinearLayout.class);
    target.scrollRoot = c_2.c(source, R.id.scrollRoot, "field 'scrollRoot'", ScrollView.class);
    target.pickerGeneral = c_2.c(source, R.id.pickerGeneral, "field 'pickerGeneral'", LinearLayout.class);
    // This is the only Material TextInputLayout bound here; the state fields also use linState,
    // txtState and linContainerStateInner.
    target.textInputState = c_2.c(source, R.id.textInputState, "field 'textInputState'", TextInputLayout.class);
    target.edtEmailConfirm = c_2.c(source, R.id.edtEmailConfirm, "field 'edtEmailConfirm'", AnyEditTextView.class);
    target.txtState = c_2.c(source, R.id.txtState, "field 'txtState'", AnyTextView.class);
    target.imgClearMemberType = c_2.c(source, R.id.imgClearMemberType, "field 'imgClearMemberType'", ImageView.class);
    target.linContainerMemberType = c_2.c(source, R.id.linContainerMemberType, "field 'linContainerMemberType'", LinearLayout.class);
    target.imgClearGender = c_2.c(source, R.id.imgClearGender, "field 'imgClearGender'", ImageView.class);
    target.linContainerGender = c_2.c(source, R.id.linContainerGender, "field 'linContainerGender'", LinearLayout.class);
    target.imgClearAddressType = c_2.c(source, R.id.imgClearAddressType, "field 'imgClearAddressType'", ImageView.class);
    target.linContainerAddressType = c_2.c(source, R.id.linContainerAddressType, "field 'linContainerAddressType'", LinearLayout.class);
    target.imgClearCountry = c_2.c(source, R.id.imgClearCountry, "field 'imgClearCountry'", ImageView.class);
    target.linContainerCountry = c_2.c(source, R.id.linContainerCountry, "field 'linContainerCountry'", LinearLayout.class);
    target.imgClearState = c_2.c(source, R.id.imgClearState, "field 'imgClearState'", ImageView.class);
    target.linContainerState = c_2.c(source, R.id.linContainerState, "field 'linContainerState'", LinearLayout.class);
    target.txtLblMemberType = c_2.c(source, R.id.txtLblMemberType, "field 'txtLblMemberType'", AnyTextView.class);
    target.linContainerInner = c_2.c(source, R.id.linContainerInner, "field 'linContainerInner'", LinearLayout.class);
    target.linContainerMemberType1 = c_2.c(source, R.id.linContainerMemberType1, "field 'linContainerMemberType1'", LinearLayout.class);
    target.txtLblDateOfBirth = c_2.c(source, R.id.txtLblDateOfBirth, "field 'txtLblDateOfBirth'", AnyTextView.class);
    target.txtLblGender = c_2.c(source, R.id.txtLblGender, "field 'txtLblGender'", AnyTextView.class);
    target.linContainerInnerLblGender = c_2.c(source, R.id.linContainerInnerLblGender, "field 'linContainerInnerLblGender'", LinearLayout.class);
    target.txtLblCountry = c_2.c(source, R.id.txtLblCountry, "field 'txtLblCountry'", AnyTextView.class);
    target.linContainerCountryLbl = c_2.c(source, R.id.linContainerCountryLbl, "field 'linContainerCountryLbl'", LinearLayout.class);
    target.txtLblState = c_2.c(source, R.id.txtLblState, "field 'txtLblState'", AnyTextView.class);
    target.linContainerStateInner = c_2.c(source, R.id.linContainerStateInner, "field 'linContainerStateInner'", LinearLayout.class);
    target.lblFirstName = c_2.c(source, R.id.lblFirstName, "field 'lblFirstName'", AnyTextView.class);
    target.lblLastName = c_2.c(source, R.id.lblLastName, "field 'lblLastName'", AnyTextView.class);
    target.lblEmail = c_2.c(source, R.id.lblEmail, "field 'lblEmail'", AnyTextView.class);
    target.lblConfirmEmail = c_2.c(source, R.id.lblConfirmEmail, "field 'lblConfirmEmail'", AnyTextView.class);
    target.lblAddress1 = c_2.c(source, R.id.lblAddress1, "field 'lblAddress1'", AnyTextView.class);
    target.lblAddress2 = c_2.c(source, R.id.lblAddress2, "field 'lblAddress2'", AnyTextView.class);
    target.lblCity = c_2.c(source, R.id.lblCity, "field 'lblCity'", AnyTextView.class);
    target.lblZipCode = c_2.c(source, R.id.lblZipCode, "field 'lblZipCode'", AnyTextView.class);
    target.lblPhone = c_2.c(source, R.id.lblPhone, "field 'lblPhone'", AnyTextView.class);
    target.txtLblAddressType = c_2.c(source, R.id.txtLblAddressType, "field 'txtLblAddressType'", AnyTextView.class);
    // Both the C and B address type containers are bound. Their ids are separate, so renaming
    // either in the layout breaks only its own lookup.
    target.linContainerAddressTypeC = c_2.c(source, R.id.linContainerAddressTypeC, "field 'linContainerAddressTypeC'", LinearLayout.class);
    target.linContainerAddressTypeB = c_2.c(source, R.id.linContainerAddressTypeB, "field 'linContainerAddressTypeB'", LinearLayout.class);
    target.imgClearDob = c_2.c(source, R.id.imgClearDob, "field 'imgClearDob'", ImageView.class);
    target.linAddressFields = c_2.c(source, R.id.linAddressFields, "field 'linAddressFields'", LinearLayout.class);
  }

  /**
   * Can be called only once: a second call throws because target was cleared on the first call.
   */
  @Override
  public void unbind() {
    RegistrationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated unbind fails at the check above even if
    // the nulling below were interrupted.
    this.target = null;

    // Nulls every field bound in the constructor, in the same order, so the activity holds no view
    // references after unbinding. A field bound above but left out here keeps its view alive.
    target.customTopBar = null;
    target.linActionBar = null;
    target.contentFrame = null;
    target.relativeMain = null;
    target.drawerFrame = null;
    target.drawerLeft = null;
    target.drawerLayout = null;
    target.edtFirstName = null;
    target.edtLastName = null;
    target.linUserNames = null;
    target.edtEmail = null;
    target.edtPassword = null;
    target.edtConfirmPassword = null;
    target.edtPhone = null;
    target.txtMemberType = null;
    target.edtDateOfBirth = null;
    target.txtGender = null;
    target.linContainer5 = null;
    target.txAddressHeader = null;
    target.linContainer6 = null;
    target.edtAddress1 = null;
    target.edtAddress2 = null;
    target.linContainerAddress = null;
    target.txtAddresType = null;
    target.txtCountry = null;
    target.linContainer8 = null;
    target.edtCity = null;
    target.edtState = null;
    target.edtZipCode = null;
    target.linState = null;
    target.linRoot = null;
    target.scrollRoot = null;
    target.pickerGeneral = null;
    target.textInputState = null;
    target.edtEmailConfirm = null;
    target.txtState = null;
    target.imgClearMemberType = null;
    target.linContainerMemberType = null;
    target.imgClearGender = null;
    target.linContainerGender = null;
    target.imgClearAddressType = null;
    target.linContainerAddressType = null;
    target.imgClearCountry = null;
    target.linContainerCountry = null;
    target.imgClearState = null;
    target.linContainerState = null;
    target.txtLblMemberType = null;
    target.linContainerInner = null;
    target.linContainerMemberType1 = null;
    target.txtLblDateOfBirth = null;
    target.txtLblGender = null;
    target.linContainerInnerLblGender = null;
    target.txtLblCountry = null;
    target.linContainerCountryLbl = null;
    target.txtLblState = null;
    target.linContainerStateInner = null;
    target.lblFirstName = null;
    target.lblLastName = null;
    target.lblEmail = null;
    target.lblConfirmEmail = null;
    target.lblAddress1 = null;
    target.lblAddress2 = null;
    target.lblCity = null;
    target.lblZipCode = null;
    target.lblPhone = null;
    target.txtLblAddressType = null;
    target.linContainerAddressTypeC = null;
    target.linContainerAddressTypeB = null;
    target.imgClearDob = null;
    target.linAddressFields = null;
  }
}
