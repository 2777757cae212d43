/*
 * Inflates the reservation details layout and binds its views onto the fields below through
 * ButterKnife, with no behaviour of its own. Creation goes through newInstance, and the view tree
 * is built only in onCreateView.
 */
package com.normevo.ccreakta.fragments.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomNumberPicker;
import com.normevo.ccreakta.customviews.SwitchPlus;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;

/**
 * The activity reservation details screen under its earlier name: the views its
 * ActivitiesInfoDetailsFragment_ViewBinding binds, on the details layout. The screen the sheets open
 * is activitiesdecoupled.ActivitiesDetailsFragmentExtendedView, on the same layout.
 */
public class ActivitiesInfoDetailsFragment extends BaseFragment {

    /**
     * These fields hold no values until ButterKnife.bind runs in onCreateView, so nothing may read
     * them before the view exists.
     */
    AnyTextView txtReservationDetails;
    AnyTextView lblStartTime;
    AnyTextView txtStartTimeValue;
    AnyTextView lblLocation;
    AnyTextView txtLocationValue;
    LinearLayout linContent;
    LinearLayout linOneH1;
    AnyTextView lblType;
    AnyTextView txtTypeValue;
    AnyTextView lblDuration;
    AnyTextView txtDurationValue;
    AnyTextView lblLookingForPartner;
    SwitchPlus switchLookingForPartner;
    LinearLayout linTrainers;
    LinearLayout linOne1Content;
    AnyTextView lblTrainers;
    AnyTextView lblTrainerName;
    AnyTextView txtTrainerNameValue;
    AnyTextView lblTrainerFrom;
    AnyTextView txtTrainerFromValue;
    AnyTextView lblTrainerDuration;
    AnyTextView txtTrainerDurationValue;
    LinearLayout linContent3;
    AnyTextView lblAddGuestDetails;
    ImageView imgBtnAddGuests;
    LinearLayout linGuestFields;
    LinearLayout linTwoH1;
    AnyTextView lblComments;
    AnyEditTextView edtComments;
    LinearLayout linThreeH1;
    AnyButtonView btnConfirm;
    ScrollView scrollParent;
    CustomNumberPicker pickerGeneric;
    LinearLayout genericSinglePicker;
    LinearLayout linResourcePicker;
    AnyTextView lblDate;
    AnyTextView txtDateValue;
    LinearLayout linLookingForPartner;
    AnyTextView txtWaiverContent;
    LinearLayout linReservationType;
    CheckBox checkBoxAgree;

    /**
     * Takes no arguments and puts nothing in a Bundle, so every instance starts the same way.
     */
    public static BaseFragment newInstance() {
        return new ActivitiesInfoDetailsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stores the root in the view field inherited from BaseFragment. It passes false for
        // attachToRoot because the fragment manager adds the returned view to the container
        // itself, and attaching it here would add it twice.
        view = inflater.inflate(R.layout.fragment_activities_info_details, container, false);
        // Binding must come after inflation, since ButterKnife looks the views up inside the
        // inflated root.
        ButterKnife.bind(this, view);
        return view;
    }
}
