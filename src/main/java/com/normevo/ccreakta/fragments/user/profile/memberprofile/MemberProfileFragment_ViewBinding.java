/*
 * Finds each view the member-profile fragment needs inside a given root view and stores it in that
 * fragment's fields, then clears those fields when unbind is called. The constructor runs through
 * a fixed list of resource ids using ButterKnife's Utils helpers. Those helpers throw
 * IllegalStateException if an id is missing from the hierarchy or if a typed view has the wrong
 * class, so the layout must contain every id listed here. The only state kept is the target
 * reference. Construct once, then call unbind at most once; unbind drops the reference, nulls the
 * fragment's view fields, and throws if called again.
 */
package com.normevo.ccreakta.fragments.user.profile.memberprofile;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;

/**
 * Implements Unbinder so that code holding only this object can release every view binding through
 * the single unbind method, without knowing the fragment type.
 */
public class MemberProfileFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment being filled. It is non-null from a completed constructor until the first
   * unbind, and unbind treats its null value as the sign that bindings were already cleared.
   */
  private MemberProfileFragment target;

  /**
   * Every lookup searches under source, so each id must be inside that view hierarchy. The quoted
   * third argument of each call is only text for the exception message and names the field that
   * could not be bound.
   */
  public MemberProfileFragment_ViewBinding(MemberProfileFragment target, View source) {
    // Set before any lookup. If a lookup throws, the constructor stops on that line: fields
    // assigned above it stay set on the fragment, later fields keep their previous values, and no
    // binding object is returned to unbind them.
    this.target = target;

    // The class argument makes findRequiredViewAsType check and cast the found view. For example,
    // if the layout's linRoot were a FrameLayout, this line would throw with 'linRoot' in the
    // message instead of handing back a view of the wrong type.
    target.linRoot = Utils.findRequiredViewAsType(source, R.id.linRoot, "field 'linRoot'", LinearLayout.class);
    // The description row binds a label AnyTextView, a value AnyTextView, an AnyEditTextView, a
    // LinearLayout container and a plain divider View. The email, business, cell, home and fax
    // rows below repeat that five-view shape, so each of these rows needs all five of its ids in
    // the layout.
    target.txtLblDescription = Utils.findRequiredViewAsType(source, R.id.txtLblDescription, "field 'txtLblDescription'", AnyTextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", AnyTextView.class);
    // The edit field is bound next to the read-only text of the same row, so both views exist at
    // the same time and neither lookup replaces the other.
    target.edtDescription = Utils.findRequiredViewAsType(source, R.id.edtDescription, "field 'edtDescription'", AnyEditTextView.class);
    target.linDescription = Utils.findRequiredViewAsType(source, R.id.linDescription, "field 'linDescription'", LinearLayout.class);
    // The divider-style "view…" fields use Utils.findRequiredView, which takes no class argument, unlike the typed
    // Utils.findRequiredViewAsType lookups around it.
    target.viewDescription = Utils.findRequiredView(source, R.id.viewDescription, "field 'viewDescription'");
    // The email row uses the same five view kinds as the description row. A secondary email group
    // near the end reuses these names with a Secondary suffix.
    target.txtLblEmailAddress = Utils.findRequiredViewAsType(source, R.id.txtLblEmailAddress, "field 'txtLblEmailAddress'", AnyTextView.class);
    target.txtEmailAddress = Utils.findRequiredViewAsType(source, R.id.txtEmailAddress, "field 'txtEmailAddress'", AnyTextView.class);
    target.edtEmailAddress = Utils.findRequiredViewAsType(source, R.id.edtEmailAddress, "field 'edtEmailAddress'", AnyEditTextView.class);
    target.linEmailAddress = Utils.findRequiredViewAsType(source, R.id.linEmailAddress, "field 'linEmailAddress'", LinearLayout.class);
    target.viewEmailAddress = Utils.findRequiredView(source, R.id.viewEmailAddress, "field 'viewEmailAddress'");
    // The business number row's label field is txtLblBusiness, and its container and divider are
    // linBussinessPhoneNo and viewBusineesNo. Each field name must match the R.id written on its
    // own line exactly as spelled.
    target.txtLblBusiness = Utils.findRequiredViewAsType(source, R.id.txtLblBusiness, "field 'txtLblBusiness'", AnyTextView.class);
    target.txtBusinessNo = Utils.findRequiredViewAsType(source, R.id.txtBusinessNo, "field 'txtBusinessNo'", AnyTextView.class);
    target.edtBusinessNo = Utils.findRequiredViewAsType(source, R.id.edtBusinessNo, "field 'edtBusinessNo'", AnyEditTextView.class);
    target.linBussinessPhoneNo = Utils.findRequiredViewAsType(source, R.id.linBussinessPhoneNo, "field 'linBussinessPhoneNo'", LinearLayout.class);
    target.viewBusineesNo = Utils.findRequiredView(source, R.id.viewBusineesNo, "field 'viewBusineesNo'");
    // In the cell phone row the container is linCellPhoneNo and the divider is viewCellPhoneNo,
    // while the label, value and edit fields end in CellPhone.
    target.txtLblCellPhone = Utils.findRequiredViewAsType(source, R.id.txtLblCellPhone, "field 'txtLblCellPhone'", AnyTextView.class);
    target.txtCellPhone = Utils.findRequiredViewAsType(source, R.id.txtCellPhone, "field 'txtCellPhone'", AnyTextView.class);
    target.edtCellPhone = Utils.findRequiredViewAsType(source, R.id.edtCellPhone, "field 'edtCellPhone'", AnyEditTextView.class);
    target.linCellPhoneNo = Utils.findRequiredViewAsType(source, R.id.linCellPhoneNo, "field 'linCellPhoneNo'", LinearLayout.class);
    target.viewCellPhoneNo = Utils.findRequiredView(source, R.id.viewCellPhoneNo, "field 'viewCellPhoneNo'");
    // The home phone row has the same five-view shape, with names ending in HomePhoneNo except the
    // label txtLblHomePhone.
    target.txtLblHomePhone = Utils.findRequiredViewAsType(source, R.id.txtLblHomePhone, "field 'txtLblHomePhone'", AnyTextView.class);
    target.txtHomePhoneNo = Utils.findRequiredViewAsType(source, R.id.txtHomePhoneNo, "field 'txtHomePhoneNo'", AnyTextView.class);
    target.edtHomePhoneNo = Utils.findRequiredViewAsType(source, R.id.edtHomePhoneNo, "field 'edtHomePhoneNo'", AnyEditTextView.class);
    target.linHomePhoneNo = Utils.findRequiredViewAsType(source, R.id.linHomePhoneNo, "field 'linHomePhoneNo'", LinearLayout.class);
    target.viewHomePhoneNo = Utils.findRequiredView(source, R.id.viewHomePhoneNo, "field 'viewHomePhoneNo'");
    // The fax row's divider field is viewFaxPhone, while its value, edit and container fields end
    // in FaxPhoneNo.
    target.txtLblFaxPhone = Utils.findRequiredViewAsType(source, R.id.txtLblFaxPhone, "field 'txtLblFaxPhone'", AnyTextView.class);
    target.txtFaxPhoneNo = Utils.findRequiredViewAsType(source, R.id.txtFaxPhoneNo, "field 'txtFaxPhoneNo'", AnyTextView.class);
    target.edtFaxPhoneNo = Utils.findRequiredViewAsType(source, R.id.edtFaxPhoneNo, "field 'edtFaxPhoneNo'", AnyEditTextView.class);
    target.linFaxPhoneNo = Utils.findRequiredViewAsType(source, R.id.linFaxPhoneNo, "field 'linFaxPhoneNo'", LinearLayout.class);
    target.viewFaxPhone = Utils.findRequiredView(source, R.id.viewFaxPhone, "field 'viewFaxPhone'");
    // The employer row has no edit field. Its value is an AutoCompleteTextView and it adds an
    // ImageView before the container and divider.
    target.txtLblEmployerName = Utils.findRequiredViewAsType(source, R.id.txtLblEmployerName, "field 'txtLblEmployerName'", AnyTextView.class);
    // The class passed here must be assignable to the fragment's declared field type or the line
    // will not compile. So changing the employer value to AnyTextView means changing the field
    // type and the layout view together.
    target.txtEmployerName = Utils.findRequiredViewAsType(source, R.id.txtEmployerName, "field 'txtEmployerName'", AutoCompleteTextView.class);
    target.imgAddNewEmployer = Utils.findRequiredViewAsType(source, R.id.imgAddNewEmployer, "field 'imgAddNewEmployer'", ImageView.class);
    target.linEmployerName = Utils.findRequiredViewAsType(source, R.id.linEmployerName, "field 'linEmployerName'", LinearLayout.class);
    target.viewEmployerName = Utils.findRequiredView(source, R.id.viewEmployerName, "field 'viewEmployerName'");
    // The prefix row binds four views: a label, an AutoCompleteTextView value, a container and a
    // divider. It has no edit field and no image.
    target.txtLblPrefix = Utils.findRequiredViewAsType(source, R.id.txtLblPrefix, "field 'txtLblPrefix'", AnyTextView.class);
    target.txtPrefix = Utils.findRequiredViewAsType(source, R.id.txtPrefix, "field 'txtPrefix'", AutoCompleteTextView.class);
    target.linPrefix = Utils.findRequiredViewAsType(source, R.id.linPrefix, "field 'linPrefix'", LinearLayout.class);
    target.viewPrefix = Utils.findRequiredView(source, R.id.viewPrefix, "field 'viewPrefix'");
    // The suffix row follows the same four-view shape as the prefix row.
    target.txtLblSuffix = Utils.findRequiredViewAsType(source, R.id.txtLblSuffix, "field 'txtLblSuffix'", AnyTextView.class);
    target.txtSuffix = Utils.findRequiredViewAsType(source, R.id.txtSuffix, "field 'txtSuffix'", AutoCompleteTextView.class);
    target.linSuffix = Utils.findRequiredViewAsType(source, R.id.linSuffix, "field 'linSuffix'", LinearLayout.class);
    target.viewSuffix = Utils.findRequiredView(source, R.id.viewSuffix, "field 'viewSuffix'");
    // The member type row binds a label, an AnyTextView value, a container and a divider. It has
    // no edit or auto-complete view, and the status and date-of-birth rows below share this shape.
    target.txtLblMemberType = Utils.findRequiredViewAsType(source, R.id.txtLblMemberType, "field 'txtLblMemberType'", AnyTextView.class);
    target.txtMemberType = Utils.findRequiredViewAsType(source, R.id.txtMemberType, "field 'txtMemberType'", AnyTextView.class);
    target.linMemberType = Utils.findRequiredViewAsType(source, R.id.linMemberType, "field 'linMemberType'", LinearLayout.class);
    target.viewMemberType = Utils.findRequiredView(source, R.id.viewMemberType, "field 'viewMemberType'");
    // The member status row uses the same four views as member type.
    target.txtLblMemberStatus = Utils.findRequiredViewAsType(source, R.id.txtLblMemberStatus, "field 'txtLblMemberStatus'", AnyTextView.class);
    target.txtMemberStatus = Utils.findRequiredViewAsType(source, R.id.txtMemberStatus, "field 'txtMemberStatus'", AnyTextView.class);
    target.linMemberStatus = Utils.findRequiredViewAsType(source, R.id.linMemberStatus, "field 'linMemberStatus'", LinearLayout.class);
    target.viewMemberStatus = Utils.findRequiredView(source, R.id.viewMemberStatus, "field 'viewMemberStatus'");
    // The date of birth value is a plain AnyTextView, not an edit field or an auto-complete view.
    target.txtLblDateOfBirth = Utils.findRequiredViewAsType(source, R.id.txtLblDateOfBirth, "field 'txtLblDateOfBirth'", AnyTextView.class);
    target.txtDateOfBirth = Utils.findRequiredViewAsType(source, R.id.txtDateOfBirth, "field 'txtDateOfBirth'", AnyTextView.class);
    target.linDateOfBirth = Utils.findRequiredViewAsType(source, R.id.linDateOfBirth, "field 'linDateOfBirth'", LinearLayout.class);
    target.viewDateOfBirth = Utils.findRequiredView(source, R.id.viewDateOfBirth, "field 'viewDateOfBirth'");
    // The occupation row matches the employer row: an AutoCompleteTextView value followed by the
    // ImageView imgAddNewOccupation, then a container and a divider.
    target.txtLblOccupation = Utils.findRequiredViewAsType(source, R.id.txtLblOccupation, "field 'txtLblOccupation'", AnyTextView.class);
    target.txtOccupation = Utils.findRequiredViewAsType(source, R.id.txtOccupation, "field 'txtOccupation'", AutoCompleteTextView.class);
    target.imgAddNewOccupation = Utils.findRequiredViewAsType(source, R.id.imgAddNewOccupation, "field 'imgAddNewOccupation'", ImageView.class);
    target.linOccupation = Utils.findRequiredViewAsType(source, R.id.linOccupation, "field 'linOccupation'", LinearLayout.class);
    target.viewOccupation = Utils.findRequiredView(source, R.id.viewOccupation, "field 'viewOccupation'");
    // The gender row uses the prefix shape, an AutoCompleteTextView value with no image.
    target.txtLblGender = Utils.findRequiredViewAsType(source, R.id.txtLblGender, "field 'txtLblGender'", AnyTextView.class);
    target.txtGender = Utils.findRequiredViewAsType(source, R.id.txtGender, "field 'txtGender'", AutoCompleteTextView.class);
    target.linGender = Utils.findRequiredViewAsType(source, R.id.linGender, "field 'linGender'", LinearLayout.class);
    target.viewGender = Utils.findRequiredView(source, R.id.viewGender, "field 'viewGender'");
    // This row mixes spellings across its fields: txtLblMeritalStatus, linMaritalStatus and
    // viewMartitalStatus. Each must match its own R.id entry, so renaming one id means changing
    // only that line and its field.
    target.txtLblMeritalStatus = Utils.findRequiredViewAsType(source, R.id.txtLblMeritalStatus, "field 'txtLblMeritalStatus'", AnyTextView.class);
    target.txtMeritalStatus = Utils.findRequiredViewAsType(source, R.id.txtMeritalStatus, "field 'txtMeritalStatus'", AutoCompleteTextView.class);
    target.linMaritalStatus = Utils.findRequiredViewAsType(source, R.id.linMaritalStatus, "field 'linMaritalStatus'", LinearLayout.class);
    target.viewMartitalStatus = Utils.findRequiredView(source, R.id.viewMartitalStatus, "field 'viewMartitalStatus'");
    // In the since-date row the label and value are AnyTextViews, the container is linDateSince
    // and the divider is viewMemberSince.
    target.txtLblSinceDate = Utils.findRequiredViewAsType(source, R.id.txtLblSinceDate, "field 'txtLblSinceDate'", AnyTextView.class);
    target.txtSinceDate = Utils.findRequiredViewAsType(source, R.id.txtSinceDate, "field 'txtSinceDate'", AnyTextView.class);
    target.linDateSince = Utils.findRequiredViewAsType(source, R.id.linDateSince, "field 'linDateSince'", LinearLayout.class);
    target.viewMemberSince = Utils.findRequiredView(source, R.id.viewMemberSince, "field 'viewMemberSince'");
    // From here the lookups are layout containers and header views, not the five-view row groups.
    // linTextFields is a LinearLayout.
    target.linTextFields = Utils.findRequiredViewAsType(source, R.id.linTextFields, "field 'linTextFields'", LinearLayout.class);
    // scrollPersonal must be a ScrollView and linScrollParent a RelativeLayout. A layout that
    // wraps them differently fails these casts.
    target.scrollPersonal = Utils.findRequiredViewAsType(source, R.id.scrollPersonal, "field 'scrollPersonal'", ScrollView.class);
    target.linScrollParent = Utils.findRequiredViewAsType(source, R.id.linScrollParent, "field 'linScrollParent'", RelativeLayout.class);
    // profilePicture is cast to RoundedImageView from the shapeimageview library. A plain
    // ImageView with this id in the layout would make this line throw.
    target.profilePicture = Utils.findRequiredViewAsType(source, R.id.profilePicture, "field 'profilePicture'", RoundedImageView.class);
    target.imgEdit = Utils.findRequiredViewAsType(source, R.id.imgEdit, "field 'imgEdit'", ImageView.class);
    // prgImage is bound as a ProgressBar, unlike the text and image views around it.
    target.prgImage = Utils.findRequiredViewAsType(source, R.id.prgImage, "field 'prgImage'", ProgressBar.class);
    // Four AnyTextView fields are bound in sequence: user name, member info, member id and type
    // name.
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", AnyTextView.class);
    target.txtMemberInfo = Utils.findRequiredViewAsType(source, R.id.txtMemberInfo, "field 'txtMemberInfo'", AnyTextView.class);
    target.txtMemberId = Utils.findRequiredViewAsType(source, R.id.txtMemberId, "field 'txtMemberId'", AnyTextView.class);
    target.txtTypeName = Utils.findRequiredViewAsType(source, R.id.txtTypeName, "field 'txtTypeName'", AnyTextView.class);
    // linTopH1 and linProfile are LinearLayouts, and relRight is a RelativeLayout.
    target.linTopH1 = Utils.findRequiredViewAsType(source, R.id.linTopH1, "field 'linTopH1'", LinearLayout.class);
    target.relRight = Utils.findRequiredViewAsType(source, R.id.relRight, "field 'relRight'", RelativeLayout.class);
    target.linProfile = Utils.findRequiredViewAsType(source, R.id.linProfile, "field 'linProfile'", LinearLayout.class);
    // viewParentDivider is bound as an untyped View, like the per-row dividers.
    target.viewParentDivider = Utils.findRequiredView(source, R.id.viewParentDivider, "field 'viewParentDivider'");
    // The ...Detail LinearLayouts bound from here are a second container per row, in addition to
    // the lin... containers bound earlier. For every row from business number through since date,
    // the Detail container follows an ImageView; the description and email Detail containers have
    // no image.
    target.linDescriptionDetail = Utils.findRequiredViewAsType(source, R.id.linDescriptionDetail, "field 'linDescriptionDetail'", LinearLayout.class);
    target.linEmailAddressDetail = Utils.findRequiredViewAsType(source, R.id.linEmailAddressDetail, "field 'linEmailAddressDetail'", LinearLayout.class);
    // The image field names do not follow one scheme: imgBusinessNo, imgCellNo, imgHomePhone,
    // imgFaxPhoneNo and imgEmployerName come first, then imglin... names from prefix onward.
    target.imgBusinessNo = Utils.findRequiredViewAsType(source, R.id.imgBusinessNo, "field 'imgBusinessNo'", ImageView.class);
    target.linBussinessPhoneNoDetail = Utils.findRequiredViewAsType(source, R.id.linBussinessPhoneNoDetail, "field 'linBussinessPhoneNoDetail'", LinearLayout.class);
    target.imgCellNo = Utils.findRequiredViewAsType(source, R.id.imgCellNo, "field 'imgCellNo'", ImageView.class);
    target.linCellPhoneNoDetail = Utils.findRequiredViewAsType(source, R.id.linCellPhoneNoDetail, "field 'linCellPhoneNoDetail'", LinearLayout.class);
    target.imgHomePhone = Utils.findRequiredViewAsType(source, R.id.imgHomePhone, "field 'imgHomePhone'", ImageView.class);
    target.linHomePhoneNoDetail = Utils.findRequiredViewAsType(source, R.id.linHomePhoneNoDetail, "field 'linHomePhoneNoDetail'", LinearLayout.class);
    target.imgFaxPhoneNo = Utils.findRequiredViewAsType(source, R.id.imgFaxPhoneNo, "field 'imgFaxPhoneNo'", ImageView.class);
    target.linFaxPhoneNoDetail = Utils.findRequiredViewAsType(source, R.id.linFaxPhoneNoDetail, "field 'linFaxPhoneNoDetail'", LinearLayout.class);
    target.imgEmployerName = Utils.findRequiredViewAsType(source, R.id.imgEmployerName, "field 'imgEmployerName'", ImageView.class);
    target.linEmployerNameDetail = Utils.findRequiredViewAsType(source, R.id.linEmployerNameDetail, "field 'linEmployerNameDetail'", LinearLayout.class);
    // From here the images use the imglin prefix followed by the row name, each paired with that
    // row's Detail container on the next line.
    target.imglinPrefix = Utils.findRequiredViewAsType(source, R.id.imglinPrefix, "field 'imglinPrefix'", ImageView.class);
    target.linPrefixDetail = Utils.findRequiredViewAsType(source, R.id.linPrefixDetail, "field 'linPrefixDetail'", LinearLayout.class);
    target.imglinSuffix = Utils.findRequiredViewAsType(source, R.id.imglinSuffix, "field 'imglinSuffix'", ImageView.class);
    target.linSuffixDetail = Utils.findRequiredViewAsType(source, R.id.linSuffixDetail, "field 'linSuffixDetail'", LinearLayout.class);
    target.imglinMemberType = Utils.findRequiredViewAsType(source, R.id.imglinMemberType, "field 'imglinMemberType'", ImageView.class);
    target.linMemberTypeDetail = Utils.findRequiredViewAsType(source, R.id.linMemberTypeDetail, "field 'linMemberTypeDetail'", LinearLayout.class);
    target.imglinMemberStatus = Utils.findRequiredViewAsType(source, R.id.imglinMemberStatus, "field 'imglinMemberStatus'", ImageView.class);
    target.linMemberStatusDetail = Utils.findRequiredViewAsType(source, R.id.linMemberStatusDetail, "field 'linMemberStatusDetail'", LinearLayout.class);
    target.imglinDateOfBirth = Utils.findRequiredViewAsType(source, R.id.imglinDateOfBirth, "field 'imglinDateOfBirth'", ImageView.class);
    target.linDateOfBirthDetail = Utils.findRequiredViewAsType(source, R.id.linDateOfBirthDetail, "field 'linDateOfBirthDetail'", LinearLayout.class);
    target.imglinOccupation = Utils.findRequiredViewAsType(source, R.id.imglinOccupation, "field 'imglinOccupation'", ImageView.class);
    target.linOccupationDetail = Utils.findRequiredViewAsType(source, R.id.linOccupationDetail, "field 'linOccupationDetail'", LinearLayout.class);
    target.imglinGender = Utils.findRequiredViewAsType(source, R.id.imglinGender, "field 'imglinGender'", ImageView.class);
    target.linGenderDetail = Utils.findRequiredViewAsType(source, R.id.linGenderDetail, "field 'linGenderDetail'", LinearLayout.class);
    target.imglinMaritalStatus = Utils.findRequiredViewAsType(source, R.id.imglinMaritalStatus, "field 'imglinMaritalStatus'", ImageView.class);
    target.linMaritalStatusDetail = Utils.findRequiredViewAsType(source, R.id.linMaritalStatusDetail, "field 'linMaritalStatusDetail'", LinearLayout.class);
    target.imglinDateSince = Utils.findRequiredViewAsType(source, R.id.imglinDateSince, "field 'imglinDateSince'", ImageView.class);
    target.linDateSinceDetail = Utils.findRequiredViewAsType(source, R.id.linDateSinceDetail, "field 'linDateSinceDetail'", LinearLayout.class);
    // The two remove ImageViews are separate fields from the imgAddNewEmployer and
    // imgAddNewOccupation images bound in the employer and occupation rows.
    target.imgRemoveEmployer = Utils.findRequiredViewAsType(source, R.id.imgRemoveEmployer, "field 'imgRemoveEmployer'", ImageView.class);
    target.imgRemoveOccupation = Utils.findRequiredViewAsType(source, R.id.imgRemoveOccupation, "field 'imgRemoveOccupation'", ImageView.class);
    // pickerGeneral is typed only as a LinearLayout, so fragment code can use it through
    // LinearLayout and View methods without a cast.
    target.pickerGeneral = Utils.findRequiredViewAsType(source, R.id.pickerGeneral, "field 'pickerGeneral'", LinearLayout.class);
    // The Ghn group binds seven views in order: image, label, value, edit field, Detail container,
    // plain container and divider. This joins the two shapes used separately for the business
    // number row above.
    target.imgGhnNo = Utils.findRequiredViewAsType(source, R.id.imgGhnNo, "field 'imgGhnNo'", ImageView.class);
    target.txtLblGhn = Utils.findRequiredViewAsType(source, R.id.txtLblGhn, "field 'txtLblGhn'", AnyTextView.class);
    target.txtGhnNo = Utils.findRequiredViewAsType(source, R.id.txtGhnNo, "field 'txtGhnNo'", AnyTextView.class);
    target.edtGhnNo = Utils.findRequiredViewAsType(source, R.id.edtGhnNo, "field 'edtGhnNo'", AnyEditTextView.class);
    target.linGhnNoDetail = Utils.findRequiredViewAsType(source, R.id.linGhnNoDetail, "field 'linGhnNoDetail'", LinearLayout.class);
    target.linGhnNo = Utils.findRequiredViewAsType(source, R.id.linGhnNo, "field 'linGhnNo'", LinearLayout.class);
    target.viewGhnNo = Utils.findRequiredView(source, R.id.viewGhnNo, "field 'viewGhnNo'");
    // relPicture is a RelativeLayout, separate from the profilePicture image bound earlier.
    target.relPicture = Utils.findRequiredViewAsType(source, R.id.relPicture, "field 'relPicture'", RelativeLayout.class);
    // The resource group binds an image, a label, a value and two containers (linResourceDetails
    // and linCustomResource). It has no edit field and no divider.
    target.imgResource = Utils.findRequiredViewAsType(source, R.id.imgResource, "field 'imgResource'", ImageView.class);
    target.txtLblResource = Utils.findRequiredViewAsType(source, R.id.txtLblResource, "field 'txtLblResource'", AnyTextView.class);
    target.txtResource = Utils.findRequiredViewAsType(source, R.id.txtResource, "field 'txtResource'", AnyTextView.class);
    target.linResourceDetails = Utils.findRequiredViewAsType(source, R.id.linResourceDetails, "field 'linResourceDetails'", LinearLayout.class);
    target.linCustomResource = Utils.findRequiredViewAsType(source, R.id.linCustomResource, "field 'linCustomResource'", LinearLayout.class);
    // The business extension group has the seven-view Ghn shape. Its names add Extension to the
    // business number names and keep the BussinessPhoneNo and BusineesNo spellings.
    target.imgBusinessNoExtension = Utils.findRequiredViewAsType(source, R.id.imgBusinessNoExtension, "field 'imgBusinessNoExtension'", ImageView.class);
    target.txtLblBusinessExtension = Utils.findRequiredViewAsType(source, R.id.txtLblBusinessExtension, "field 'txtLblBusinessExtension'", AnyTextView.class);
    target.txtBusinessNoExtension = Utils.findRequiredViewAsType(source, R.id.txtBusinessNoExtension, "field 'txtBusinessNoExtension'", AnyTextView.class);
    target.edtBusinessNoExtension = Utils.findRequiredViewAsType(source, R.id.edtBusinessNoExtension, "field 'edtBusinessNoExtension'", AnyEditTextView.class);
    target.linBussinessPhoneNoDetailExtension = Utils.findRequiredViewAsType(source, R.id.linBussinessPhoneNoDetailExtension, "field 'linBussinessPhoneNoDetailExtension'", LinearLayout.class);
    target.linBussinessPhoneNoExtension = Utils.findRequiredViewAsType(source, R.id.linBussinessPhoneNoExtension, "field 'linBussinessPhoneNoExtension'", LinearLayout.class);
    target.viewBusineesNoExtension = Utils.findRequiredView(source, R.id.viewBusineesNoExtension, "field 'viewBusineesNoExtension'");
    // The secondary email group binds six views with no image: label, value, edit field, Detail
    // container, plain container and divider.
    target.txtLblEmailAddressSecondary = Utils.findRequiredViewAsType(source, R.id.txtLblEmailAddressSecondary, "field 'txtLblEmailAddressSecondary'", AnyTextView.class);
    target.txtEmailAddressSecondary = Utils.findRequiredViewAsType(source, R.id.txtEmailAddressSecondary, "field 'txtEmailAddressSecondary'", AnyTextView.class);
    target.edtEmailAddressSecondary = Utils.findRequiredViewAsType(source, R.id.edtEmailAddressSecondary, "field 'edtEmailAddressSecondary'", AnyEditTextView.class);
    target.linEmailAddressDetailSecondary = Utils.findRequiredViewAsType(source, R.id.linEmailAddressDetailSecondary, "field 'linEmailAddressDetailSecondary'", LinearLayout.class);
    target.linEmailAddressSecondary = Utils.findRequiredViewAsType(source, R.id.linEmailAddressSecondary, "field 'linEmailAddressSecondary'", LinearLayout.class);
    // This is the last lookup. If the constructor gets past it, every listed id was found and each
    // typed view had a matching class.
    target.viewEmailAddressSecondary = Utils.findRequiredView(source, R.id.viewEmailAddressSecondary, "field 'viewEmailAddressSecondary'");
  }

  /**
   * Releases what the constructor bound. It is the only method Unbinder requires.
   */
  @Override
  public void unbind() {
    // Copying the field to a local lets the method clear this.target first and still reach the
    // fragment to null its fields.
    MemberProfileFragment target = this.target;
    // After a completed constructor the first call passes this check. A second call sees the null
    // set on the next line and throws IllegalStateException, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fragment's fields so that the binding itself no longer refers to the
    // fragment. The nulling below goes through the local copy.
    this.target = null;

    // Nulls the view fields in the same order the constructor assigned them. After unbind, reading
    // any of these fields on the fragment gives null rather than a view from the released
    // hierarchy.
    target.linRoot = null;
    target.txtLblDescription = null;
    target.txtDescription = null;
    target.edtDescription = null;
    target.linDescription = null;
    target.viewDescription = null;
    target.txtLblEmailAddress = null;
    target.txtEmailAddress = null;
    target.edtEmailAddress = null;
    target.linEmailAddress = null;
    target.viewEmailAddress = null;
    target.txtLblBusiness = null;
    target.txtBusinessNo = null;
    target.edtBusinessNo = null;
    target.linBussinessPhoneNo = null;
    target.viewBusineesNo = null;
    target.txtLblCellPhone = null;
    target.txtCellPhone = null;
    target.edtCellPhone = null;
    target.linCellPhoneNo = null;
    target.viewCellPhoneNo = null;
    target.txtLblHomePhone = null;
    target.txtHomePhoneNo = null;
    target.edtHomePhoneNo = null;
    target.linHomePhoneNo = null;
    target.viewHomePhoneNo = null;
    target.txtLblFaxPhone = null;
    target.txtFaxPhoneNo = null;
    target.edtFaxPhoneNo = null;
    target.linFaxPhoneNo = null;
    target.viewFaxPhone = null;
    target.txtLblEmployerName = null;
    target.txtEmployerName = null;
    target.imgAddNewEmployer = null;
    target.linEmployerName = null;
    target.viewEmployerName = null;
    target.txtLblPrefix = null;
    target.txtPrefix = null;
    target.linPrefix = null;
    target.viewPrefix = null;
    target.txtLblSuffix = null;
    target.txtSuffix = null;
    target.linSuffix = null;
    target.viewSuffix = null;
    target.txtLblMemberType = null;
    target.txtMemberType = null;
    target.linMemberType = null;
    target.viewMemberType = null;
    target.txtLblMemberStatus = null;
    target.txtMemberStatus = null;
    target.linMemberStatus = null;
    target.viewMemberStatus = null;
    target.txtLblDateOfBirth = null;
    target.txtDateOfBirth = null;
    target.linDateOfBirth = null;
    target.viewDateOfBirth = null;
    target.txtLblOccupation = null;
    target.txtOccupation = null;
    target.imgAddNewOccupation = null;
    target.linOccupation = null;
    target.viewOccupation = null;
    target.txtLblGender = null;
    target.txtGender = null;
    target.linGender = null;
    target.viewGender = null;
    target.txtLblMeritalStatus = null;
    target.txtMeritalStatus = null;
    target.linMaritalStatus = null;
    target.viewMartitalStatus = null;
    target.txtLblSinceDate = null;
    target.txtSinceDate = null;
    target.linDateSince = null;
    target.viewMemberSince = null;
    // The container, header, Detail and extra-group fields follow, in the same order as their
    // lookups.
    target.linTextFields = null;
    target.scrollPersonal = null;
    target.linScrollParent = null;
    target.profilePicture = null;
    target.imgEdit = null;
    target.prgImage = null;
    target.txtUserName = null;
    target.txtMemberInfo = null;
    target.txtMemberId = null;
    target.txtTypeName = null;
    target.linTopH1 = null;
    target.relRight = null;
    target.linProfile = null;
    target.viewParentDivider = null;
    target.linDescriptionDetail = null;
    target.linEmailAddressDetail = null;
    target.imgBusinessNo = null;
    target.linBussinessPhoneNoDetail = null;
    target.imgCellNo = null;
    target.linCellPhoneNoDetail = null;
    target.imgHomePhone = null;
    target.linHomePhoneNoDetail = null;
    target.imgFaxPhoneNo = null;
    target.linFaxPhoneNoDetail = null;
    target.imgEmployerName = null;
    target.linEmployerNameDetail = null;
    target.imglinPrefix = null;
    target.linPrefixDetail = null;
    target.imglinSuffix = null;
    target.linSuffixDetail = null;
    target.imglinMemberType = null;
    target.linMemberTypeDetail = null;
    target.imglinMemberStatus = null;
    target.linMemberStatusDetail = null;
    target.imglinDateOfBirth = null;
    target.linDateOfBirthDetail = null;
    target.imglinOccupation = null;
    target.linOccupationDetail = null;
    target.imglinGender = null;
    target.linGenderDetail = null;
    target.imglinMaritalStatus = null;
    target.linMaritalStatusDetail = null;
    target.imglinDateSince = null;
    target.linDateSinceDetail = null;
    target.imgRemoveEmployer = null;
    target.imgRemoveOccupation = null;
    // pickerGeneral is cleared like the rest, so fragment code that reaches it after unbind gets
    // null.
    target.pickerGeneral = null;
    target.imgGhnNo = null;
    target.txtLblGhn = null;
    target.txtGhnNo = null;
    target.edtGhnNo = null;
    target.linGhnNoDetail = null;
    target.linGhnNo = null;
    target.viewGhnNo = null;
    target.relPicture = null;
    target.imgResource = null;
    target.txtLblResource = null;
    target.txtResource = null;
    target.linResourceDetails = null;
    target.linCustomResource = null;
    target.imgBusinessNoExtension = null;
    target.txtLblBusinessExtension = null;
    target.txtBusinessNoExtension = null;
    target.edtBusinessNoExtension = null;
    target.linBussinessPhoneNoDetailExtension = null;
    target.linBussinessPhoneNoExtension = null;
    target.viewBusineesNoExtension = null;
    target.txtLblEmailAddressSecondary = null;
    target.txtEmailAddressSecondary = null;
    target.edtEmailAddressSecondary = null;
    target.linEmailAddressDetailSecondary = null;
    target.linEmailAddressSecondary = null;
    // This is the last field cleared, matching the constructor's final lookup. Any field added to
    // the constructor needs its own null assignment here, or the fragment keeps that view after
    // unbind.
    target.viewEmailAddressSecondary = null;
  }
}
