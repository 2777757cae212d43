/*
 * Builds a screen of editable guest rows: one fewer than the party size passed in arguments, plus
 * one more each time the top bar's add icon is tapped. onCreateView inflates the layout and binds
 * the fields. onViewCreated then reads "key_no_of_people", subtracts one and calls loadGuests,
 * which calls addNewGuestInUi once per remaining guest. Each row is inflated into linAddGuestsRoot
 * and given focus. Tapping txtLoadReservationDetails pops the activity's back stack to entry 1.
 */
package com.normevo.ccreakta.fragments.dining;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;

public class AddRemainingGuestsFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.txtLoadReservationDetails)
    AnyTextView txtLoadReservationDetails;

    @BindView(R.id.linRoot)
    LinearLayout linRoot;

    @BindView(R.id.linAddGuestsRoot)
    LinearLayout linAddGuestsRoot;
    View view;
    /**
     * How many rows to prefill, set in onViewCreated; it is only read by loadGuests.
     */
    private int noOfGuests = 0;

    public static BaseFragment newInstance() {
        return new AddRemainingGuestsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_remaining_guests, container, false);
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
        setEventListeners();

        // getArguments() must be non-null or this line throws. A missing key reads as 0, which
        // becomes -1 and adds no rows. Example: 4 people gives noOfGuests 3, so three rows.
        noOfGuests = getArguments().getInt("key_no_of_people");
        --noOfGuests;
        loadGuests();
    }

    @Override
    protected void setEventListeners() {
        txtLoadReservationDetails.setOnClickListener(this);
    }

    @Override
    protected void applyFragmentTheme() {

    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.setTitle("Share with ");
        // Each tap of the right icon appends one more row after any already shown, with no upper
        // limit.
        customTopBar.setRightMenuClickListener(R.drawable.ic_add_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addNewGuestInUi();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        handleBottomMenu(AddRemainingGuestsFragment.class.getSimpleName());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtLoadReservationDetails:
                // Leaves this screen by popping the activity's back stack down to entry 1.
                getMainActivity().popBackStackTillEntry(1);
                break;
        }
    }

    int count = 0;

    private void addNewGuestInUi() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View addView = inflater.inflate(R.layout.list_item_add_new_guest, null);
        linAddGuestsRoot.addView(addView);
        // The new row is the last child, so focus moves to the row just added.
        linAddGuestsRoot.getChildAt(linAddGuestsRoot.getChildCount() - 1).requestFocus();

    }

    /**
     * Appends noOfGuests rows in order; zero or a negative count adds none.
     */
    private void loadGuests() {
        for (int i = 0; i < noOfGuests; i++) {
            addNewGuestInUi();
        }
    }

}
