/*
 * Shows a member's concierge requests in a vertical list and lets the top bar open a form for a
 * new request. onCreate builds the request manager, onCreateView inflates the layout and binds the
 * RecyclerView, then onViewCreated sets the list's layout and starts the fetch. The Android
 * lifecycle runs these in that order, so the manager and the bound view exist before getRequests
 * uses them. The fetch callback hides the loader and installs a new adapter only for a valid
 * response holding a non-empty list.
 */
package com.normevo.ccreakta.fragments.myrequests;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.ConciergeRequestsAdapter;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.conciergerequests.ConciergeRequest;
import com.normevo.ccreakta.dao.conciergerequests.ConciergeRequestManager;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.utils.VerticalSpaceItemDecoration;

import java.util.ArrayList;

public class MyRequestsFragment extends BaseFragment implements View.OnClickListener {

    View view;

    @BindView(R.id.listRecyclerRequests)
    RecyclerView listRecyclerRequests;

    private ConciergeRequestsAdapter adapterConciergeRequests;
    ConciergeRequestManager conciergeRequestManager;


    /**
     * Builds a query carrying only the member id from getMemberId and shows the loader before
     * asking the manager. The callback hides the loader whether or not the response is valid, so
     * an invalid response leaves the list as it was.
     */
    private void getRequests() {
        ConciergeRequest conciergeRequest=  new ConciergeRequest();
        conciergeRequest.setMemberId(getMemberId());
        showLoader();
        conciergeRequestManager.getRequests(conciergeRequest, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if(response.isValid()) {
                     // The cast assumes a valid response carries an ArrayList of ConciergeRequest;
                     // any other type throws ClassCastException here.
                     loadData((ArrayList<ConciergeRequest>) response.getResponse());
                }
            }
        });
    }

    /**
     * Each non-empty result replaces the adapter outright rather than updating the old one. A null
     * or empty list skips this, so any rows shown earlier stay on screen.
     */
    private void loadData(ArrayList<ConciergeRequest> requests) {
        if(requests!=null && !requests.isEmpty()) {
            // The fragment itself is handed to the adapter as the click listener.
            adapterConciergeRequests = new ConciergeRequestsAdapter(getActivity(), requests,this);
            listRecyclerRequests.setAdapter(adapterConciergeRequests);
            adapterConciergeRequests.notifyDataSetChanged();
        }
    }

    /**
     * Runs before getRequests so the RecyclerView already has a layout manager when an adapter is
     * set; without one it lays out no rows.
     */
    private void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listRecyclerRequests.setLayoutManager(linearLayoutManager);
        listRecyclerRequests.addItemDecoration(new VerticalSpaceItemDecoration(1));
    }

    public static BaseFragment newInstance() {
        return new MyRequestsFragment();
    }

    @Override
    protected void setEventListeners() {

    }

    @Override
    protected void applyFragmentTheme() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here because getRequests, called later from onViewCreated, dereferences it.
        conciergeRequestManager = new ConciergeRequestManager(getActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_requests, container, false);
        // Fills listRecyclerRequests through the generated binding class; the field stays null
        // until this line runs.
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
        initViews();
        getRequests();
    }

    @Override
    public void setCustomTopBar(CustomTopBar topBar) {
        super.setCustomTopBar(topBar);
        // The plus icon on the right of the top bar swaps this screen for the new-request form.
        topBar.setRightMenuClickListener(R.drawable.ic_add_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replaceFragment(CreateNewRequestFragment.newInstance());
            }
        });
        // When the main activity has no title text, the top bar keeps whatever title it already
        // shows.
        if (getMainActivity().getTitleText() != null) {
            topBar.setTitle(getMainActivity().getTitleText());
        }

    }

}
