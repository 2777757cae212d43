/*
 * Profile tab that hosts a CommitteeView for the member held by the parent profile fragment. The
 * member is read from the parent in onCreate. The empty layout is inflated and linRoot bound, and
 * onViewCreated fills linRoot with the committee view. On each resume the tab takes the top bar
 * and hides its right icons.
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
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.fragments.user.committeemvp.CommitteeView;

public class CommitteeFragment extends BaseFragment implements View.OnClickListener {


    View view;
    @BindView(R.id.linRoot)
    LinearLayout linRoot;

    Member member;
    private CommitteeView committeeView;

    /**
     * Takes no arguments, since the member comes from the parent fragment.
     */
    public static BaseFragment newInstance( ) {
        CommitteeFragment committeeFragment = new CommitteeFragment();
        return committeeFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent must be a ProfileAbstractFragment, or the cast throws. The member read here
        // must be non-null by onViewCreated.
        member = ((ProfileAbstractFragment)getParentFragment()).getMember();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_empty, container, false);
        // Fills linRoot through CommitteeFragment_ViewBinding.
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
    public void onViewCreated( View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        committeeView = new CommitteeView(getActivity(),this,member.getMemberId(),themeManager);
        // Existing children are cleared, so the committee view is the only child of linRoot.
        linRoot.removeAllViews();
        linRoot.addView(committeeView);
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
