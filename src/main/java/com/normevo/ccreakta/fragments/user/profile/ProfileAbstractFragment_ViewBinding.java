/*
 * Connects a ProfileAbstractFragment to the views of its layout and releases them again. The
 * constructor looks up each view under source by its resource id and writes it into the matching
 * fragment field, and unbind sets every one of those fields back to null. Each binding object is
 * used once: construct it after the layout exists, call unbind once when the views go away, and a
 * second unbind throws IllegalStateException.
 */
package com.normevo.ccreakta.fragments.user.profile;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyTextView;

/**
 * Ties one fragment instance to one view tree; it assigns the fragment's fields directly, so those
 * fields must be visible from this package.
 */
public class ProfileAbstractFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment, or null once unbind has run; unbind treats this null as its
     * already-cleared marker.
     */
    private ProfileAbstractFragment target;

    /**
     * Every lookup is required: ButterKnife's Utils throws IllegalStateException when an id is
     * missing under source or the view is not of the requested type, so the layout must contain
     * all of these ids.
     */
    public ProfileAbstractFragment_ViewBinding(ProfileAbstractFragment target, View source) {
        this.target = target;

        // The quoted field text only feeds the error message for a failed lookup; the id, not the
        // field name, decides which view is bound.
        target.txtPersonal = Utils.findRequiredViewAsType(source, R.id.txtPersonal, "field 'txtPersonal'", AnyTextView.class);
        target.imgProfile = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
        // findRequiredView returns a plain View with no type check, so these fields accept any
        // kind of view at that id.
        target.viewPerosonalTab = Utils.findRequiredView(source, R.id.viewPerosonalTab, "field 'viewPerosonalTab'");
        target.relPersonalTab = Utils.findRequiredViewAsType(source, R.id.relPersonalTab, "field 'relPersonalTab'", RelativeLayout.class);
        target.imgDependants = Utils.findRequiredViewAsType(source, R.id.imgDependants, "field 'imgDependants'", ImageView.class);
        target.viewDependantsTab = Utils.findRequiredView(source, R.id.viewDependantsTab, "field 'viewDependantsTab'");
        target.relDependantsTab = Utils.findRequiredViewAsType(source, R.id.relDependantsTab, "field 'relDependantsTab'", RelativeLayout.class);
        target.viewTab = Utils.findRequiredView(source, R.id.viewTab, "field 'viewTab'");
        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", AnyTextView.class);
        target.imgAddress = Utils.findRequiredViewAsType(source, R.id.imgAddress, "field 'imgAddress'", ImageView.class);
        target.viewAddressTab = Utils.findRequiredView(source, R.id.viewAddressTab, "field 'viewAddressTab'");
        target.relAddresses = Utils.findRequiredViewAsType(source, R.id.relAddresses, "field 'relAddresses'", RelativeLayout.class);
        target.viewDividerCommittees = Utils.findRequiredView(source, R.id.viewDividerCommittees, "field 'viewDividerCommittees'");
        target.txtCommettees = Utils.findRequiredViewAsType(source, R.id.txtCommettees, "field 'txtCommettees'", AnyTextView.class);
        target.imgCommittees = Utils.findRequiredViewAsType(source, R.id.imgCommittees, "field 'imgCommittees'", ImageView.class);
        target.viewCommittees = Utils.findRequiredView(source, R.id.viewCommittees, "field 'viewCommittees'");
        target.relCommittees = Utils.findRequiredViewAsType(source, R.id.relCommittees, "field 'relCommittees'", RelativeLayout.class);
        target.viewDividerEducation = Utils.findRequiredView(source, R.id.viewDividerEducation, "field 'viewDividerEducation'");
        target.txtEducation = Utils.findRequiredViewAsType(source, R.id.txtEducation, "field 'txtEducation'", AnyTextView.class);
        target.imgEducation = Utils.findRequiredViewAsType(source, R.id.imgEducation, "field 'imgEducation'", ImageView.class);
        target.viewEducations = Utils.findRequiredView(source, R.id.viewEducations, "field 'viewEducations'");
        target.relEducation = Utils.findRequiredViewAsType(source, R.id.relEducation, "field 'relEducation'", RelativeLayout.class);
        target.linH1Bg = Utils.findRequiredViewAsType(source, R.id.linH1Bg, "field 'linH1Bg'", LinearLayout.class);
        // viewScroll is looked up as an ImageView, so the view at R.id.viewScroll must be an
        // ImageView or the cast fails.
        target.viewScroll = Utils.findRequiredViewAsType(source, R.id.viewScroll, "field 'viewScroll'", ImageView.class);
        target.txtDependants = Utils.findRequiredViewAsType(source, R.id.txtDependants, "field 'txtDependants'", AnyTextView.class);
        target.viewProfile = Utils.findRequiredView(source, R.id.viewProfile, "field 'viewProfile'");
        target.txtTabDescription = Utils.findRequiredViewAsType(source, R.id.txtTabDescription, "field 'txtTabDescription'", AnyTextView.class);
        // The id name frame_child_content differs from the field name; binding follows the id.
        target.frameChildContent = Utils.findRequiredViewAsType(source, R.id.frame_child_content, "field 'frameChildContent'", FrameLayout.class);
        target.pickerGeneral = Utils.findRequiredViewAsType(source, R.id.pickerGeneral, "field 'pickerGeneral'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copying to a local and clearing this.target before nulling the fields means a repeat
        // call hits the null check and throws instead of running twice.
        ProfileAbstractFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment holds no references into the old view tree, so later code
        // touching these fields sees null.
        target.txtPersonal = null;
        target.imgProfile = null;
        target.viewPerosonalTab = null;
        target.relPersonalTab = null;
        target.imgDependants = null;
        target.viewDependantsTab = null;
        target.relDependantsTab = null;
        target.viewTab = null;
        target.txtAddress = null;
        target.imgAddress = null;
        target.viewAddressTab = null;
        target.relAddresses = null;
        target.viewDividerCommittees = null;
        target.txtCommettees = null;
        target.imgCommittees = null;
        target.viewCommittees = null;
        target.relCommittees = null;
        target.viewDividerEducation = null;
        target.txtEducation = null;
        target.imgEducation = null;
        target.viewEducations = null;
        target.relEducation = null;
        target.linH1Bg = null;
        target.viewScroll = null;
        target.txtDependants = null;
        target.viewProfile = null;
        target.txtTabDescription = null;
        target.frameChildContent = null;
        target.pickerGeneral = null;
    }
}
