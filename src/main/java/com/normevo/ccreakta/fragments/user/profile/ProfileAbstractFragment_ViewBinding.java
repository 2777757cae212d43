package com.normevo.ccreakta.fragments.user.profile;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.c.c_2;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyTextView;

/**
 * Binds the profile fragment's fields to views found under one root view, and clears them again in
 * unbind. Field names must match the fragment's fields exactly, spelling included.
 */
public class ProfileAbstractFragment_ViewBinding implements Unbinder {
    private ProfileAbstractFragment target;

    /**
     * Every field is assigned from the same source view, so it must be the root that holds all
     * these ids. The quoted "field ..." text is passed along with each id to name the field being
     * bound.
     */
    public ProfileAbstractFragment_ViewBinding(ProfileAbstractFragment target, View source) {
        this.target = target;

        // Calls to c also take a class and bind to that typed view, while calls to b bind a plain
        // View; changing a field's declared type means changing which call and class are used
        // here.
        target.txtPersonal = c_2.c(source, R.id.txtPersonal, "field 'txtPersonal'", AnyTextView.class);
        target.imgProfile = c_2.c(source, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
        target.viewPerosonalTab = c_2.b(source, R.id.viewPerosonalTab, "field 'viewPerosonalTab'");
        target.relPersonalTab = c_2.c(source, R.id.relPersonalTab, "field 'relPersonalTab'", RelativeLayout.class);
        target.imgDependants = c_2.c(source, R.id.imgDependants, "field 'imgDependants'", ImageView.class);
        target.viewDependantsTab = c_2.b(source, R.id.viewDependantsTab, "field 'viewDependantsTab'");
        target.relDependantsTab = c_2.c(source, R.id.relDependantsTab, "field 'relDependantsTab'", RelativeLayout.class);
        target.viewTab = c_2.b(source, R.id.viewTab, "field 'viewTab'");
        target.txtAddress = c_2.c(source, R.id.txtAddress, "field 'txtAddress'", AnyTextView.class);
        target.imgAddress = c_2.c(source, R.id.imgAddress, "field 'imgAddress'", ImageView.class);
        target.viewAddressTab = c_2.b(source, R.id.viewAddressTab, "field 'viewAddressTab'");
        target.relAddresses = c_2.c(source, R.id.relAddresses, "field 'relAddresses'", RelativeLayout.class);
        target.viewDividerCommittees = c_2.b(source, R.id.viewDividerCommittees, "field 'viewDividerCommittees'");
        target.txtCommettees = c_2.c(source, R.id.txtCommettees, "field 'txtCommettees'", AnyTextView.class);
        target.imgCommittees = c_2.c(source, R.id.imgCommittees, "field 'imgCommittees'", ImageView.class);
        target.viewCommittees = c_2.b(source, R.id.viewCommittees, "field 'viewCommittees'");
        target.relCommittees = c_2.c(source, R.id.relCommittees, "field 'relCommittees'", RelativeLayout.class);
        target.viewDividerEducation = c_2.b(source, R.id.viewDividerEducation, "field 'viewDividerEducation'");
        target.txtEducation = c_2.c(source, R.id.txtEducation, "field 'txtEducation'", AnyTextView.class);
        target.imgEducation = c_2.c(source, R.id.imgEducation, "field 'imgEducation'", ImageView.class);
        target.viewEducations = c_2.b(source, R.id.viewEducations, "field 'viewEducations'");
        target.relEducation = c_2.c(source, R.id.relEducation, "field 'relEducation'", RelativeLayout.class);
        target.linH1Bg = c_2.c(source, R.id.linH1Bg, "field 'linH1Bg'", LinearLayout.class);
        target.viewScroll = c_2.c(source, R.id.viewScroll, "field 'viewScroll'", ImageView.class);
        target.txtDependants = c_2.c(source, R.id.txtDependants, "field 'txtDependants'", AnyTextView.class);
        target.viewProfile = c_2.b(source, R.id.viewProfile, "field 'viewProfile'");
        target.txtTabDescription = c_2.c(source, R.id.txtTabDescription, "field 'txtTabDescription'", AnyTextView.class);
        // The field name and the resource id differ here: the layout id is frame_child_content.
        target.frameChildContent = c_2.c(source, R.id.frame_child_content, "field 'frameChildContent'", FrameLayout.class);
        target.pickerGeneral = c_2.c(source, R.id.pickerGeneral, "field 'pickerGeneral'", LinearLayout.class);
    }

    /**
     * Can run only once per binding, because target is set to null before the fields are cleared.
     */
    @Override
    public void unbind() {
        ProfileAbstractFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first means the binding itself no longer holds the fragment.
        this.target = null;

        // Clearing every field lets the views be released while the fragment lives on; any field
        // added to the constructor needs a matching line here.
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
