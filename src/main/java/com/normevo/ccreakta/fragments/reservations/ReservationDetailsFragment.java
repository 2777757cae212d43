/*
 * Restores a DiningReservation from its JSON argument in onCreate and draws it in showReservation,
 * where the reservation id decides the mode. An id of 0 allows editing, picking people and
 * sending; any other id is read-only. Chosen members travel out to DiningMemberSearchFragment as
 * JSON and come back through onReceived under REQUEST_MEMBERS. reserve turns the member and the
 * chosen people into detail rows, derives the guest count from the party size and sends everything
 * through DiningManager.
 */
package com.normevo.ccreakta.fragments.reservations;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.callbacks.OnReceivedCallBack;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.dining.DiningManager;
import com.normevo.ccreakta.dao.dining.model.DiningReservation;
import com.normevo.ccreakta.dao.dining.model.DiningReservationDetail;
import com.normevo.ccreakta.fragments.MemberSearchFragment;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.fragments.dining.DiningMemberSearchFragment;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

/**
 * A dining reservation (argument "KEY_DINING_RESERVATION", as JSON): location, party, date and
 * time, the members and guests with the member, and comments. A new reservation (id 0) can take
 * members and guests up to the party size, from the dining member search, and is sent with
 * "Reserve"; a booked one is shown as it is.
 */
public class ReservationDetailsFragment extends BaseFragment implements View.OnClickListener, OnReceivedCallBack {

    /**
     * Request code set with the target fragment; onReceived checks it so that only the member
     * search result is accepted.
     */
    private static final int REQUEST_MEMBERS = 1;

    @BindView(R.id.txtReservationDetails)
    AnyTextView txtReservationDetails;
    @BindView(R.id.lblLocation)
    AnyTextView lblLocation;
    @BindView(R.id.txtAreaValue)
    AnyTextView txtLocationValue;
    @BindView(R.id.lblPartyOf)
    AnyTextView lblPartyOf;
    @BindView(R.id.txtPartyOf)
    AnyTextView txtPartyOf;
    @BindView(R.id.lblDate)
    AnyTextView lblDate;
    @BindView(R.id.txtDate)
    AnyTextView txtDate;
    @BindView(R.id.lblTime)
    AnyTextView lblTime;
    @BindView(R.id.txtTime)
    AnyTextView txtTime;
    @BindView(R.id.lblAddGuestDetails)
    AnyTextView lblAddGuestDetails;
    @BindView(R.id.imgBtnAddGuests)
    ImageView imgBtnAddGuests;
    @BindView(R.id.linGuestFields)
    LinearLayout linGuestFields;
    @BindView(R.id.edtComments)
    AnyEditTextView edtComments;
    @BindView(R.id.btnConfirm)
    AnyButtonView btnConfirm;
    @BindView(R.id.scrollParent)
    ScrollView scrollParent;
    @BindView(R.id.lblComments)
    AnyTextView lblComments;
    @BindView(R.id.linOneH1)
    LinearLayout linOneH1;
    @BindView(R.id.linTwoH1)
    LinearLayout linTwoH1;
    @BindView(R.id.linThreeH1)
    LinearLayout linThreeH1;
    @BindView(R.id.linContent)
    LinearLayout linContent;
    @BindView(R.id.pickerGeneral)
    LinearLayout pickerGeneral;

    View view;
    private DiningReservation diningReservation;
    private DiningManager diningManager;
    /**
     * Members and guests chosen so far (the member making the reservation is not among them).
     */
    private ArrayList<Member> chosenMembers = new ArrayList<>();
    /**
     * Site JSON taken as it is from the "dining_ste" argument and only passed on to the member
     * search.
     */
    private String siteJson;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        diningManager = new DiningManager(getActivity());
        // Without arguments, or when the JSON yields nothing, a blank DiningReservation is used so
        // later reads never meet null.
        if (getArguments() != null) {
            diningReservation = gson.fromJson(getArguments().getString("KEY_DINING_RESERVATION"), DiningReservation.class);
            siteJson = getArguments().getString("dining_ste");
        }
        if (diningReservation == null) {
            diningReservation = new DiningReservation();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_reservation_details, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setEventListeners();
        showReservation();
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideRightIcon();
        customTopBar.setTitle(isNew() ? "Dining Reservation" : "Reservation Details");
    }

    @Override
    protected void applyFragmentTheme() {
    }

    @Override
    protected void setEventListeners() {
        btnConfirm.setOnClickListener(this);
        imgBtnAddGuests.setOnClickListener(this);
    }

    private boolean isNew() {
        return diningReservation.getReservationId() == 0;
    }

    private int getPartySize() {
        // A reservation with no party size counts as a party of 1, which also hides the add-guests
        // button.
        return diningReservation.getPartySize() != null ? diningReservation.getPartySize() : 1;
    }

    private void showReservation() {
        txtReservationDetails.setText(isNew() ? "Reserve a table" : "Reservation #" + diningReservation.getReservationId());
        txtLocationValue.setText(diningReservation.getLocationName());
        txtPartyOf.setText(String.valueOf(getPartySize()));
        // The stored date is parsed as "MM/dd/yyyy", the form DiningOldDesignFragment writes, and
        // shown with the weekday and year.
        txtDate.setText(Utilities.getFormattedDate(diningReservation.getDate(), "MM/dd/yyyy", "EEE, MMM dd yyyy"));
        txtTime.setText(diningReservation.getStartTime());
        edtComments.setText(diningReservation.getMemberComments());
        if (isNew()) {
            btnConfirm.setText("Reserve");
            btnConfirm.setVisibility(View.VISIBLE);
            // Adding people is offered only when the party has a seat beyond the member's own.
            imgBtnAddGuests.setVisibility(getPartySize() > 1 ? View.VISIBLE : View.GONE);
            edtComments.setEnabled(true);
        } else {
            btnConfirm.setVisibility(View.GONE);
            imgBtnAddGuests.setVisibility(View.GONE);
            edtComments.setEnabled(false);
        }
        showGuests();
    }

    /**
     * One line for each person at the table: booked details, or the members chosen for a new one.
     */
    private void showGuests() {
        linGuestFields.removeAllViews();
        ArrayList<String> names = new ArrayList<>();
        if (isNew()) {
            // The member making the reservation is listed first, followed by chosenMembers in the
            // order the search returned them.
            names.add(getMember().getFullName());
            for (Member member : chosenMembers) {
                names.add(member.getFullName());
            }
        } else if (diningReservation.getDiningReservationDetails() != null) {
            for (DiningReservationDetail detail : diningReservation.getDiningReservationDetails()) {
                // A booked detail shows its name, or its first and last name joined by a space
                // when the name is empty.
                names.add(Utilities.notNullOrEmpty(detail.getName()) ? detail.getName() : detail.getFirstName() + " " + detail.getLastName());
            }
        }
        // For a new reservation the heading counts the member too, so a party of 4 with 2 chosen
        // reads "3 of 4".
        lblAddGuestDetails.setText(isNew() ? "Members and guests (" + names.size() + " of " + getPartySize() + ")" : "Members and guests");
        for (String name : names) {
            TextView row = new TextView(getActivity());
            row.setText(name);
            row.setPadding(16, 8, 16, 8);
            linGuestFields.addView(row);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBtnAddGuests:
                openMemberSearch();
                break;
            case R.id.btnConfirm:
                reserve();
                break;
        }
    }

    private void openMemberSearch() {
        DiningMemberSearchFragment fragment = new DiningMemberSearchFragment();
        Bundle bundle = new Bundle();
        // The search may pick at most the party size minus one, leaving the member's seat; the
        // current choices are sent so the search starts from them.
        bundle.putInt(MemberSearchFragment.KEY_NO_OF_MEMBERS, getPartySize() - 1);
        bundle.putString(MemberSearchFragment.KEY_MEMBER, gson.toJson(chosenMembers));
        if (siteJson != null) {
            bundle.putString("dining_ste", siteJson);
        }
        fragment.setArguments(bundle);
        // The target fragment and request code let the search hand its list back through
        // onReceived.
        fragment.setTargetFragment(this, REQUEST_MEMBERS);
        replaceFragment(fragment);
    }

    @Override
    public void onReceived(Object object, int requestCode) {
        if (requestCode == REQUEST_MEMBERS && object instanceof ArrayList) {
            // The list is serialized and read back as ArrayList<Member>, so its elements become
            // Member objects whatever type they arrived as.
            String json = gson.toJson(object);
            ArrayList<Member> members = gson.fromJson(json, new TypeToken<ArrayList<Member>>() {
            }.getType());
            // Only the field changes here; the names are redrawn the next time showReservation
            // runs from onViewCreated.
            chosenMembers = members != null ? members : new ArrayList<Member>();
        }
    }

    private void reserve() {
        // Applies the same party-minus-one limit as the search; more chosen people stop the send
        // with a message.
        if (chosenMembers.size() > getPartySize() - 1) {
            showInfoDialog("The party is " + getPartySize() + ": remove some members or guests.");
            return;
        }
        ArrayList<DiningReservationDetail> details = new ArrayList<>();
        // The member becomes the owner detail and comes first, and each chosen member or guest
        // follows as a non-owner.
        details.add(detailOf(getMember(), true));
        for (Member member : chosenMembers) {
            details.add(detailOf(member, false));
        }
        diningReservation.setDiningReservationDetails(details);
        // Seats not filled by named people count as guests: a party of 4 with 1 chosen gives 2
        // details and a guest count of 2.
        diningReservation.setGuestCount(getPartySize() - details.size());
        diningReservation.setMemberComments(getText(edtComments));
        diningReservation.setMemberId(getMemberId());
        showLoader();
        diningManager.reserveDiningLocations(diningReservation, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid()) {
                    showInfoDialog(response.getResponseMessage(), new OnItemClickCallback() {
                        @Override
                        public void onItemClicked(Object object) {
                            if (getMainActivity() != null) {
                                // Once the member dismisses the success message, the main activity
                                // pops its back stack to entry 1, if the activity is still there.
                                getMainActivity().popBackStackTillEntry(1);
                            }
                        }
                    });
                } else {
                    showInfoDialog(response.getResponseMessage());
                }
            }
        });
    }

    private DiningReservationDetail detailOf(Member member, boolean owner) {
        DiningReservationDetail detail = new DiningReservationDetail();
        // A person without a member id is sent with id 0.
        detail.setMemberId(member.getMemberId() != null ? member.getMemberId() : 0);
        detail.setFirstName(member.getFirstName());
        detail.setLastName(member.getLastName());
        detail.setName(member.getFullName());
        detail.setEmail(member.getEmail());
        detail.setReservationOwner(owner);
        return detail;
    }
}
