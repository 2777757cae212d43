/*
 * Fragment that lists buddy invitations in a vertical RecyclerView and is marked @Deprecated.
 * After its layout is inflated and bound, it sets up the list and then creates its presenter. The
 * presenter immediately requests invitations for the current member and calls back into this
 * fragment through BuddyInvitationsVOperations. Message and loader calls are passed on to
 * BaseFragment's dialog and loader.
 */
package com.normevo.ccreakta.fragments.buddy.buddyinvitations;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.BuddiesInvitationsAdapter;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.buddy.Buddy;
import com.normevo.ccreakta.dao.buddy.Invitation;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.model.chat.InvitationResponse;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class BuddyInvitationsFragment extends BaseFragment implements BuddyInvitationsVOperations, View.OnClickListener {
    View view;
    @BindView(R.id.recyclerBuddiesInviatations)
    RecyclerView recyclerBuddiesInviatations;
    private BuddiesInvitationsAdapter buddiesAdapter;

    /**
     * This list is set and read only through the accessors below.
     */
    private ArrayList<Buddy> buddies;


    public ArrayList<Buddy> getBuddies() {
        return buddies;
    }

    public void setBuddies(ArrayList<Buddy> buddies) {
        this.buddies = buddies;
    }
   BuddyInvitationsPImpl presenter;
    SwipeRefreshLayout swipeToRefresh;
    private ArrayList<InvitationResponse> invitations=new ArrayList<>();

    /**
     * This factory is used instead of calling the constructor. It takes no arguments, so the
     * fragment starts with an empty invitation list and no buddies.
     */
    public static BaseFragment newInstance() {
        return new BuddyInvitationsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.buddy_invitations_fragment, container, false);
        // Binds the @BindView fields through BuddyInvitationsFragment_ViewBinding; the
        // RecyclerView field stays null until this runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: the list must be configured before initPresenters, because the
        // request made there calls showLoaders and showAllInvitations before it returns.
        iniViews();
        initPresenters();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void initPresenters() {

        // getActivity() supplies the Context; the presenter's constructor throws if it is null.
        presenter = new BuddyInvitationsPImpl(getActivity(),this);
        // getMemberId() comes from BaseFragment, and the presenter reports its results through
        // this fragment's view methods.
        presenter.getAllInvitations(getMemberId());
    }

    private void iniViews() {
        // The layout is vertical and not reversed, so the first item sits at the top.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false);
        recyclerBuddiesInviatations.setLayoutManager(linearLayoutManager);
        recyclerBuddiesInviatations.setAdapter(buddiesAdapter);
        // Tells RecyclerView that adapter changes never alter its own size, so it can skip a full
        // relayout when items change.
        recyclerBuddiesInviatations.setHasFixedSize(true);
    }

    @Override
    protected void setEventListeners() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void applyFragmentTheme() {

    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideRightIcons();
        // The title is fixed text, and the shared top bar's right-hand icons are hidden for this
        // screen.
        customTopBar.setTitle("Buddy Invitations");
        customTopBar.hideRightIcons();
    }

    @Override
    public void feedNotFound() {

    }


    @Override
    public void showAllInvitations(List<Invitation> invitations) {
    }

    @Override
    public void removeInvitation(Buddy buddy) {

    }



    @Override
    public void getArgumentsData() {

    }

    @Override
    public void showMessage(String message) {
        showInfoDialog(message);
    }

    @Override
    public void showLoaders() {
        showLoader();
    }

    @Override
    public void hideLoaders() {
        hideLoader();
    }
}
