/*
 * Shows a chat group's details: the participant count, the creation information, a participant
 * list and an exit option. onViewCreated fixes the order of setup. getArgumentsData turns the JSON
 * string under KEY_GROUP into a BuddyGroup, and initPresenters builds BuddyGroupInfoPImpl with
 * this fragment as its view. initViews then fills the list from the group's participants and asks
 * the presenter for the group info, and setEventListeners attaches the exit click. The
 * BuddyGroupInfoVOperations methods, such as showGroupCount, showGroupInfo, showExitLabel and
 * showParticipants, are what the presenter is handed to update the screen.
 */
package com.normevo.ccreakta.fragments.buddy.buddygroup;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.BuddyGroupParticipantsAdapter;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.coredata.MemberBuddy;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.buddy.BuddyGroup;
import com.normevo.ccreakta.dao.buddy.Participant;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.fragments.buddy.buddygroup.groupinfo.BuddyGroupInfoPImpl;

import java.util.ArrayList;

public class BuddyGroupInfoFragment extends BaseFragment implements BuddyGroupInfoVOperations, View.OnClickListener {

    @BindView(R.id.txtParticipantsCount)
    AnyTextView                   txtParticipantsCount;
    @BindView(R.id.linParticipantsCount)
    LinearLayout                  linParticipantsCount;
    @BindView(R.id.recyclerViewBuddies)
    RecyclerView                  recyclerViewBuddies;
    /**
     * Stays null until participants are available: initViews creates it when the group arrived
     * with participants, and otherwise showParticipants creates it the first time it gets a
     * non-empty list.
     */
    private BuddyGroupParticipantsAdapter adapter;
    @BindView(R.id.txtExit)
    AnyTextView                   txtExit;
    @BindView(R.id.txtCreationDate)
    AnyTextView                   txtCreationDate;
    @BindView(R.id.linExit)
    LinearLayout                  linExit;
    @BindView(R.id.rootView)
    RelativeLayout                rootView;
    View view;
    private BuddyGroup                   buddyGroup;
    private ArrayList<Participant> participants = new ArrayList<>();

    private BuddyGroupInfoPImpl presenter;

    /**
     * Creates the fragment with no arguments bundle. The caller must attach arguments holding a
     * KEY_GROUP JSON string before the view is created, because getArgumentsData reads them in
     * onViewCreated.
     */
    public static BaseFragment newInstance() {

        BaseFragment fragment = new BuddyGroupInfoFragment();
        return fragment;
    }

    @Override
    protected void applyFragmentTheme() {

        themeManager.applyPrimaryColor(txtParticipantsCount);
        themeManager.applyPrimaryFontColor(txtParticipantsCount);
        themeManager.applyAccentColor(txtExit);
        themeManager.applyAccentFontColor(txtExit);
    }

    @Override
    public void getArgumentsData() {

        // getArguments() must be non-null and hold this key, and the parsed group must be
        // non-null, because initViews dereferences it.
        String buddy = getArguments().getString("KEY_GROUP");
        Gson gson = new Gson();
        // This local shadows the buddyGroup field, so the setter call below is what actually
        // stores the parsed group.
        BuddyGroup buddyGroup = gson.fromJson(buddy, BuddyGroup.class);

        setBuddyGroup(buddyGroup);
    }

    public BuddyGroup getBuddyGroup() {

        return buddyGroup;
    }

    public void setBuddyGroup(BuddyGroup buddyGroup) {

        this.buddyGroup = buddyGroup;
    }

    public ArrayList<Participant> getParticipants() {

        return participants;
    }

    public void setParticipants(ArrayList<Participant> participants) {

        this.participants = participants;
    }

    @Override
    public void hideLoaders() {

        hideLoader();

    }

    @Override
    public void initPresenters() {

        presenter = new BuddyGroupInfoPImpl(getActivity(), this);
    }

    @Override
    public void initViews() {

        // A null or empty participant list skips the list setup here, and the adapter is then
        // created later in showParticipants.
        if (buddyGroup.getParticipants() != null && !buddyGroup.getParticipants().isEmpty()) {

            LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            recyclerViewBuddies.setLayoutManager(llm);
            adapter = new BuddyGroupParticipantsAdapter(getActivity(), buddyGroup.getParticipants(), this);
            recyclerViewBuddies.setAdapter(adapter);
            // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size,
            // so it can skip re-measuring on updates.
            recyclerViewBuddies.setHasFixedSize(true);
        }

        // Needs initPresenters to have run first, which onViewCreated makes sure of by calling it
        // before initViews.
        presenter.getGroupInfo(getBuddyGroup());

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onClick(View v) {

        // setEventListeners registers this listener only on txtExit, so clicks with any other id
        // fall through with no action.
        if (v.getId() == R.id.txtExit) {
            // The first callback handles Okay and navigates back with onBackPressed; the second
            // handles Cancel and does nothing.
            showInfoDialog("", "Do you want to leave this group?", "Okay", "Cancel", new OnItemClickCallback() {
                @Override
                public void onItemClicked(Object object) {

                    onBackPressed();
                }
            }, new OnItemClickCallback() {
                @Override
                public void onItemClicked(Object object) {


                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.buddy_group_info_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // The order matters: initViews reads the buddyGroup stored by getArgumentsData and calls
        // the presenter made by initPresenters, so reordering these calls would dereference null.
        getArgumentsData();
        initPresenters();
        initViews();
        setEventListeners();

    }

    @Override
    public void removeBuddy() {

    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {

        super.setCustomTopBar(customTopBar);
        customTopBar.hideRightIcons();
        customTopBar.setTitle("Group Info");
        customTopBar.hideRightIcons();
    }

    @Override
    protected void setEventListeners() {

        txtExit.setOnClickListener(this);
    }

    @Override
    public void showExitLabel(boolean va) {

        // GONE, unlike INVISIBLE, takes the exit label out of the layout so that it uses no space
        // while hidden.
        txtExit.setVisibility(va ? View.VISIBLE : View.GONE);

    }

    @Override
    public void showGroupCount(String count) {

        txtParticipantsCount.setText(count);
    }

    @Override
    public void showGroupInfo(String info) {

        // The Html.fromHtml overload with a flags argument exists from API 24 (N), so older
        // devices use the single-argument form. Either way, info is parsed as HTML, and any tags
        // in it are rendered rather than shown as text.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            txtCreationDate.setText(Html.fromHtml(info, Html.FROM_HTML_MODE_LEGACY));
        } else {
            txtCreationDate.setText(Html.fromHtml(info));
        }

    }

    @Override
    public void showLoaders() {

        showLoader();
    }

    @Override
    public void showMessage(String message) {

        showInfoDialog(message);

    }

    @Override
    public void showParticipants(ArrayList<MemberBuddy> participants) {

        // Null or empty input leaves the current list as it is.
        if (participants != null && !participants.isEmpty()) {
            // adapter is null if the group arrived with no participants, so it is created here.
            if (adapter == null) {
                recyclerViewBuddies.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                adapter = new BuddyGroupParticipantsAdapter(getActivity(), new ArrayList<MemberBuddy>(), this);
                recyclerViewBuddies.setAdapter(adapter);
            }
            adapter.addAll(participants);
        }

    }
}
