/*
 * Profile tab that hosts an EducationView for the member held by the parent profile fragment.
 * Unlike the committee tab, it reads the member in onViewCreated, just before building the view.
 * It also adds the view to linRoot without clearing it first. On each resume the tab takes the top
 * bar and hides its right icons.
 */
package com.normevo.ccreakta.fragments.user.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.coredata.MemberDetails;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.fragments.user.educationmvp.EducationView;

public class EducationFragment extends BaseFragment implements View.OnClickListener {

    View view;

    @BindView(R.id.linRoot)
    LinearLayout linRoot;

    private EducationView educationView;
    private MemberDetails member;

    /**
     * Takes no arguments, since the member comes from the parent fragment.
     */
    public static BaseFragment newInstance() {
        return new EducationFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_empty, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void applyFragmentTheme() {


    }


    @Override
    protected void setEventListeners() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The parent must be a ProfileAbstractFragment, or the cast throws. A null member fails on
        // the next line.
        this.member = ((ProfileAbstractFragment) getParentFragment()).getMember();
        educationView = new EducationView(getActivity(), this, member.getMemberId(), themeManager);
        // Added to whatever the inflated layout already holds in linRoot.
        linRoot.addView(educationView);
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * A tab of the profile sets its own top bar buttons when it shows (the base class hands the
     * bar only to screens of the content frame).
     */
    @Override
    public void onResume() {
        super.onResume();
        setCustomTopBar(getCustomTopBar());
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        // Runs after the base setup, so the tab shows no right-side buttons.
        customTopBar.hideRightIcons();
    }
}
