/*
 * Shows the dependants of the member held by the parent profile fragment in a list, and lets the
 * user open, email, call or delete a dependant. In onCreate it takes the member, roster flag,
 * member manager and profile properties from the parent, which must be a ProfileAbstractFragment.
 * Once the view exists it builds the list adapter, wires listeners, creates the presenter and asks
 * it to load dependants. The presenter reports back through the view-operation methods here:
 * showDependants fills the list and removeMember drops a deleted row. A local broadcast receiver,
 * registered in onViewCreated and unregistered in onPause, reapplies the top bar on each refresh
 * intent.
 */
package com.normevo.ccreakta.fragments.user.profile.dependants;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.abstracts.ArrayListAdapter;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.customviews.ScrollListenerListView;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.member.MemberManager;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.fragments.user.profile.ProfileAbstractFragment;
import com.normevo.ccreakta.fragments.user.profile.memberprofile.MemberProfileFragment;
import com.normevo.ccreakta.model.MemberProfileProperties;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.ccreakta.viewbinders.MyProfileFamilyBinder;

import java.util.ArrayList;

@Instrumented
public class DependantsFragment extends BaseFragment implements DependantsVOperations, View.OnClickListener, View.OnTouchListener {
    /**
     * Root view inflated in onCreateView; setEventListeners attaches the keyboard-hiding touch
     * listener to it.
     */
    View view;
    /**
     * Starts empty; showDependants appends loaded dependants and removeMember drops single rows.
     */
    private ArrayListAdapter<Member> adapterDependants;
    @BindView(R.id.listMembers)
    ScrollListenerListView listMembers;
    /**
     * Holds the last list passed to showDependants; removeMember changes only the adapter, not
     * this list.
     */
    private ArrayList<Member> members;
    @BindView(R.id.linRoot)
    LinearLayout linRoot;
    public static final String KEY_MEMBER = "member";
    private boolean fromRoster;
    private Member member;
    private boolean editMode;
    /**
     * The parent's properties, passed unchanged to a dependant's profile screen when a row is
     * opened.
     */
    MemberProfileProperties profileProperties;
    /**
     * Copy given to the row binder, with dependant editing switched off in onCreate.
     */
    MemberProfileProperties profilePropertiesLocal;
    DependantsPImpl presenter;
    MemberManager memberManager;

    public static BaseFragment newInstance() {
        return new DependantsFragment();
    }

    /**
     * On each "com.ccreakta.refresh" local broadcast, runs setCustomTopBar again so the bar is
     * reset and its right icons hidden; any error is only logged.
     */
    private BroadcastReceiver refreshBroadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                setCustomTopBar(getCustomTopBar());
            } catch (Exception e) {
                Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            }
        }
    };

    private void registerBroadCastReceiver() {
        try {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshBroadCastReceiver, new IntentFilter("com.ccreakta.refresh"));
        } catch (Exception ex) {

        }
    }

    /**
     * Only the "Yes" choice calls the presenter to delete; "No" closes the dialog and does
     * nothing. A null member shows a generic error instead of asking.
     */
    private void showWarningForDeletion(final Member member) {
        try {
            if (member != null) {
                showInfoDialog("Alert!", "Are you sure to delete?", "Yes", "No", new OnItemClickCallback() {
                    @Override
                    public void onItemClicked(Object object) {
                        presenter.deleteDependant(member);
                    }
                }, new OnItemClickCallback() {
                    @Override
                    public void onItemClicked(Object object) {

                    }
                });
            } else {
                showInfoDialog("Something went wrong");
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
            showInfoDialog("Something went wrong");

        }
    }

    /**
     * Errors while unregistering are logged and not rethrown, so onPause carries on.
     */
    private void unRegisterBroadCastReceiver() {
        try {
            if (refreshBroadCastReceiver != null) {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshBroadCastReceiver);
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }


    @Override
    protected void applyFragmentTheme() {

    }

    @Override
    public void getArgumentsData() {

    }

    @Override
    public Member getMember() {
        return member;
    }

    public ArrayList<Member> getMembers() {
        return members;
    }

    @Override
    public void hideDependants() {

    }

    @Override
    public void hideLoaders() {

    }

    /**
     * Requires member to be set already, which onCreate does from the parent; a null member would
     * throw here. The presenter reuses the parent's member manager, and loading starts at once,
     * with results arriving through showDependants, hideDependants or showMessage.
     */
    @Override
    public void initPresenters() {
        presenter = new DependantsPImpl(getActivity(), this, ((ProfileAbstractFragment) getParentFragment()).memberManager);
        presenter.getMemberDependants(member.getMemberId(), isFromRoster());
    }

    public boolean isEditMode() {
        return editMode;
    }

    public boolean isFromRoster() {
        return fromRoster;
    }

    /**
     * Each tappable row view carries its Member in the view tag; email taps open the mail app with
     * that member's address, and delete taps go through the confirmation dialog first.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtFamilyMemberEmail:
                Member member = (Member) view.getTag();
                if (member != null) {
                    openEmailApp(member.getEmail());
                }
                break;
            case R.id.imgDeleteDependant:
                showWarningForDeletion((Member) view.getTag());
                break;
            case R.id.txtPhone:
                // The row's phone field shows the dependant's home, cell or business phone, as
                // the dependant's properties choose; the number shown is dialled.
                dialPhone(((TextView) view).getText().toString());
                break;
            case R.id.txtCellPhone:
                // Reads the cell phone of the tapped dependant row.
                member = (Member) view.getTag();
                // Dials only when a non-empty cell phone is set, trimming surrounding spaces
                // first.
                if (member.getCellPhone() != null && !member.getCellPhone().isEmpty()) {
                    dialPhone(member.getCellPhone().trim());
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each of these casts requires the parent fragment to be a ProfileAbstractFragment, or a
        // ClassCastException is thrown.
        memberManager = ((ProfileAbstractFragment) getParentFragment()).memberManager;
        profileProperties = ((ProfileAbstractFragment) getParentFragment()).getProperties();
        // Local copy of the parent's properties with dependant editing turned off
        profilePropertiesLocal = gson.fromJson(gson.toJson(profileProperties), MemberProfileProperties.class);
        // Turning the flag off only on the copy keeps profileProperties as the parent had it, and
        // that object is what is handed on when a dependant is opened.
        profilePropertiesLocal.setEditDependents(false);
        member = ((ProfileAbstractFragment) getParentFragment()).getMember();
        fromRoster = ((ProfileAbstractFragment) getParentFragment()).isFromRoaster();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_dependants, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            unRegisterBroadCastReceiver();
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        try {
            Utilities.hideKeyboard(getActivity());
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is built and attached before initPresenters starts loading, so
        // showDependants has an adapter to fill when results come back.
        adapterDependants = new ArrayListAdapter<>(getActivity(), new ArrayList<Member>(), new MyProfileFamilyBinder(getActivity(), this, true, profilePropertiesLocal));
        listMembers.setAdapter(adapterDependants);
        setEventListeners();
        initPresenters();
        registerBroadCastReceiver();
    }

    @Override
    public void removeMember(Member member) {
        try {
            adapterDependants.removeItem(member);
            adapterDependants.notifyDataSetChanged();
        } catch (Exception ex) {

        }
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
        customTopBar.hideRightIcons();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    protected void setEventListeners() {
        view.setOnTouchListener(this);
        listMembers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        listMembers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores a tap that comes too soon after the last one, then records this tap's
                // time for the next check.
                if (clickedAgain()) return;
                setmLastClickTime(getSystemClockTime());
                // Opening a dependant happens only outside the roster; from the roster, taps on
                // rows do nothing. The member and full profile properties travel to
                // MemberProfileFragment as JSON strings in its arguments.
                if (fromRoster == false) {
                    Member member = adapterDependants.getItem(position);
                    MemberProfileFragment fragment = new MemberProfileFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_MEMBER", gson.toJson(member));
                    bundle.putBoolean("KEY_FROM_ROASTER", fromRoster);
                    bundle.putString("key_member_profile_propertie", gson.toJson(profileProperties));
                    fragment.setArguments(bundle);
                    replaceFragment(fragment);

                }
            }
        });
    }

    public void setFromRoster(boolean fromRoster) {
        this.fromRoster = fromRoster;
    }

    @Override
    public void setMember(Member member) {
        this.member = member;
    }

    public void setMembers(ArrayList<Member> members) {
        this.members = members;
    }

    @Override
    public void showDependants(ArrayList<Member> members) {
        try {
            this.members = members;
            adapterDependants.addAll(members);
            adapterDependants.notifyDataSetChanged();
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    @Override
    public void showLoaders() {

    }

    @Override
    public void showMessage(String message) {
        if (message != null) {
            showInfoDialog(message);
        }
    }
}
