/*
 * Inflates the tee time booking form layout and binds its views to the fields below with
 * ButterKnife. The class only puts the form on screen: it sets no listeners and fills no data.
 */
package com.normevo.ccreakta.fragments.teetime;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomNumberPicker;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;

/**
 * The single-slot tee time booking form of the earlier design: golfers, holes, players and
 * comments of one slot. Its fields are bound by BookTeeTimeFragment_ViewBinding; booking itself
 * now runs on the multi-reservation screen (RTeeTimeFragment), so this form only shows its views.
 */
public class BookTeeTimeFragment extends BaseFragment {

    /**
     * View fields filled by ButterKnife.bind in onCreateView. They stay null until then, and
     * nothing in this class reads them.
     */
    LinearLayout linGolfers;
    AnyTextView txtPlayer7;
    AnyTextView txtPlayer8;
    AnyButtonView btnInviteBuddies;
    LinearLayout linInviteBuddies;
    AnyButtonView btnTbd;
    LinearLayout linBtnLastPlay;
    AnyTextView txtLbGolfCourse;
    AnyTextView txtCourseTimingInfo;
    AnyTextView txtLableSelectGolfers;
    AnyTextView txtPlayer1;
    AnyTextView txtPlayer2;
    AnyTextView txtPlayer3;
    AnyTextView txtPlayer4;
    AnyTextView txtLableSelectHoles;
    AnyTextView txtHole1;
    AnyTextView txtHole2;
    AnyTextView txtHole9;
    AnyTextView txtHole18;
    AnyTextView txtSelectPlayers;
    AnyButtonView txtSelectPlayerPop;
    LinearLayout linH2Members;
    AnyTextView txtAddMembers;
    ImageView imgAddGuests;
    LinearLayout linAddMembersName;
    AnyEditTextView txtComments;
    AnyButtonView txtBookNow;
    AnyTextView txtPlayer5;
    AnyTextView txtPlayer6;
    AnyTextView txtLblComments;
    LinearLayout linComments;
    AnyTextView txtLottery;
    LinearLayout linLottery;
    AnyTextView txtHoles1To9;
    AnyTextView txtHoles1To18;
    LinearLayout linCrossOver;
    LinearLayout linH2Golfers;
    AnyTextView txtCrossOverDetails;
    AnyTextView txtLblHoles1To9;
    AnyTextView txtLblHoles1To18;
    LinearLayout linH2SelectHoles;
    LinearLayout linH2SelectLastPlay;
    CustomNumberPicker pickerGeneric;
    LinearLayout genericSinglePicker;
    ScrollView scrollView;
    LinearLayout pickerGeneral;

    /**
     * Factory used in place of the constructor; the new fragment is given no arguments.
     */
    public static BaseFragment newInstance() {
        return new BookTeeTimeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept in the inherited view field and is not attached to the container,
        // because the fragment manager attaches the returned root itself.
        view = inflater.inflate(R.layout.fragment_book_tee_time, container, false);
        // Binding has to come after inflation, since it looks up the fields' views inside this
        // view.
        ButterKnife.bind(this, view);
        // Returned as the fragment's root. Each call inflates a new view; none is kept for reuse.
        return view;
    }
}
