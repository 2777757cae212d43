/*
 * Loads all of the member's reservations once through ConciergeManager, then builds the visible
 * rows locally for whichever tab is chosen, so switching tabs makes no request. The rows list is
 * shared with the RecyclerView adapter and rebuilt in place by showTab, with extra
 * ConciergeReservation objects flagged as sections serving as day headers. Tab, cancel and row
 * clicks all arrive at onClick. Details are fetched according to the activity type, and a cancel
 * passes through a confirm dialog and an optional rule warning before a full reload.
 */
package com.normevo.ccreakta.fragments.reservations;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.concierge.ConciergeManager;
import com.normevo.ccreakta.dao.dining.DiningManager;
import com.normevo.ccreakta.dao.dining.model.DiningReservation;
import com.normevo.ccreakta.dao.spa.SpaManager;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.fragments.spa.SpaReservationFragment;
import com.normevo.ccreakta.model.PopupMessage;
import com.normevo.ccreakta.model.concierge.ConciergeReservation;
import com.normevo.ccreakta.viewbinders.recyclerviews.MyReservationsBinderNewDesign;

import java.util.ArrayList;

/**
 * The member's reservations of every module, one section a day, with a second tab for tee time
 * lottery requests. A row opens its details (dining and spa in their own screens, others as a
 * message); its bin cancels it after the member confirms.
 */
public class MyReservationsFragment extends BaseFragment implements View.OnClickListener {

    private static final int TAB_RESERVATIONS = 0;
    private static final int TAB_LOTTERY = 1;

    @BindView(R.id.listMyReservations)
    RecyclerView listMyReservations;
    @BindView(R.id.txtEmptyView)
    TextView txtEmptyView;
    @BindView(R.id.txtMyReservations)
    TextView txtMyReservations;
    @BindView(R.id.txtMyLotteryRequests)
    TextView txtMyLotteryRequests;
    @BindView(R.id.linTabRoot)
    LinearLayout linTabRoot;
    @BindView(R.id.wholeView)
    LinearLayout wholeView;

    View view;
    private ConciergeManager conciergeManager;
    /**
     * Every reservation from the last successful load, lottery requests and others together;
     * showTab filters it for the chosen tab.
     */
    private ArrayList<ConciergeReservation> reservations = new ArrayList<>();
    /**
     * Final because the adapter holds this same list; showTab clears and refills it rather than
     * replacing it.
     */
    private final ArrayList<ConciergeReservation> rows = new ArrayList<>();
    private MyReservationsBinderNewDesign adapter;
    /**
     * Kept across reloads, so a refresh after a cancel redraws the tab the member was on.
     */
    private int selectedTab = TAB_RESERVATIONS;

    public static BaseFragment newInstance() {
        return new MyReservationsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        conciergeManager = new ConciergeManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_reservations, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setEventListeners();
        listMyReservations.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is given the shared rows list and this fragment, whose onClick handles the
        // tab, cancel and row views.
        adapter = new MyReservationsBinderNewDesign(getActivity(), rows, this);
        listMyReservations.setAdapter(adapter);
        loadReservations();
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideRightIcon();
        customTopBar.setTitle("My Reservations");
    }

    @Override
    protected void applyFragmentTheme() {
    }

    @Override
    protected void setEventListeners() {
        txtMyReservations.setOnClickListener(this);
        txtMyLotteryRequests.setOnClickListener(this);
    }

    private void loadReservations() {
        showLoader();
        conciergeManager.loadMemberReservations(getMemberId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (!isAdded()) {
                    return;
                }
                // On failure the old reservations and rows stay on screen, and only the message is
                // shown.
                if (response.isValid()) {
                    reservations = response.getResponse() != null ? (ArrayList<ConciergeReservation>) response.getResponse() : new ArrayList<ConciergeReservation>();
                    showTab(selectedTab);
                } else {
                    showInfoDialog(response.getResponseMessage());
                }
            }
        });
    }

    /**
     * Rows of the tab, with a section row before the first reservation of each day.
     */
    private void showTab(int tab) {
        selectedTab = tab;
        txtMyReservations.setSelected(tab == TAB_RESERVATIONS);
        txtMyLotteryRequests.setSelected(tab == TAB_LOTTERY);
        rows.clear();
        String day = null;
        for (ConciergeReservation reservation : reservations) {
            // The lottery tab keeps only lottery requests, and the reservations tab keeps
            // everything else.
            if (reservation.isLotteryRequest() != (tab == TAB_LOTTERY)) {
                continue;
            }
            // A section row is added whenever the date differs from the last one seen: dates A, A,
            // B give section A, two rows, then section B and one row. A day that is split apart in
            // the list gets a second section. A reservation with no date gets no section and
            // leaves the current day unchanged.
            if (reservation.getDate() != null && !reservation.getDate().equals(day)) {
                day = reservation.getDate();
                ConciergeReservation section = new ConciergeReservation();
                section.setSection(true);
                section.setSectionName(day);
                rows.add(section);
            }
            rows.add(reservation);
        }
        adapter.notifyDataSetChanged();
        txtEmptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        // The empty view is shown only when the tab has no rows at all, and its text follows the
        // tab.
        txtEmptyView.setText(tab == TAB_LOTTERY ? "You have no lottery requests." : "You have no reservations.");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtMyReservations:
                showTab(TAB_RESERVATIONS);
                return;
            case R.id.txtMyLotteryRequests:
                showTab(TAB_LOTTERY);
                return;
            // Both cancel controls carry their reservation as the tag, and confirmCancel ignores a
            // null tag.
            case R.id.imgCancelReservation:
            case R.id.imgDeleteSwipe:
                confirmCancel((ConciergeReservation) v.getTag());
                return;
        }
        // Any other view tagged with a reservation is treated as a row tap.
        if (v.getTag() instanceof ConciergeReservation) {
            openDetails((ConciergeReservation) v.getTag());
        }
    }

    private void openDetails(final ConciergeReservation reservation) {
        // The 32 and 29 branches fetch the full reservation by member and reservation id before
        // opening their screens. 21 goes to the tee time form, and any other type shows the row's
        // display message.
        switch (reservation.getActivityType()) {
            case 32:
                showLoader();
                new DiningManager(getActivity()).getDiningReservation(getMemberId(), reservation.getReservationId(), new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        hideLoader();
                        if (response.isValid() && response.getResponse() != null) {
                            ReservationDetailsFragment fragment = new ReservationDetailsFragment();
                            Bundle bundle = new Bundle();
                            // No "dining_ste" is passed, so the details screen opens without a
                            // site for its member search.
                            bundle.putString("KEY_DINING_RESERVATION", gson.toJson((DiningReservation) response.getResponse()));
                            fragment.setArguments(bundle);
                            replaceFragment(fragment);
                        } else {
                            showInfoDialog(response.getResponseMessage());
                        }
                    }
                });
                break;
            case 29:
                showLoader();
                new SpaManager(getActivity()).loadReservationById(getMemberId(), reservation.getReservationId(), new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        hideLoader();
                        if (response.isValid() && response.getResponse() != null) {
                            SpaReservationFragment fragment = new SpaReservationFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("SPA_RESERVATION", gson.toJson(response.getResponse()));
                            // KEY_FROM 1 is passed to the spa screen as it stands.
                            bundle.putInt("KEY_FROM", 1);
                            fragment.setArguments(bundle);
                            replaceFragment(fragment);
                        } else {
                            showInfoDialog(response.getResponseMessage());
                        }
                    }
                });
                break;
            case 21:
                // tee times and lottery requests open on the booking form, to change or cancel them
                getDockActivity().handleTeeTimeNavigation(reservation, true);
                break;
            default:
                showInfoDialog(reservation.getDisplayMessage());
                break;
        }
    }

    private void confirmCancel(final ConciergeReservation reservation) {
        if (reservation == null) {
            return;
        }
        // Nothing is sent to the club before the dialog; the cancel is started from the dialog's
        // callback.
        getDockActivity().showDialog("", "Cancel this reservation?\n" + reservation.getDisplayMessage(), "Yes", "No", new OnItemClickCallback() {
            @Override
            public void onItemClicked(Object object) {
                cancel(reservation);
            }
        });
    }

    /**
     * Cancels at the club. A warning of the club's cancellation rule (message type 1, e.g. a late
     * cancel) is asked about and, on a yes, the cancel is sent again with ignoreWarning set.
     */
    private void cancel(final ConciergeReservation reservation) {
        showLoader();
        conciergeManager.cancelReservation(reservation, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (!isAdded()) {
                    return;
                }
                // A valid answer carrying a PopupMessage of type 1 is a warning and is asked about
                // only once. The retry sets ignoreWarning, so its answer fails this check and
                // falls through to the message and reload.
                if (response.isValid() && response.getResponse() instanceof PopupMessage
                        && ((PopupMessage) response.getResponse()).getMessageType() == 1 && !reservation.isIgnoreWarning()) {
                    getDockActivity().showDialog("", response.getResponseMessage(), "Yes", "No", new OnItemClickCallback() {
                        @Override
                        public void onItemClicked(Object object) {
                            reservation.setIgnoreWarning(true);
                            cancel(reservation);
                        }
                    });
                    return;
                }
                // Success and failure messages are both shown; only a valid answer triggers the
                // reload, which rebuilds the current tab.
                showInfoDialog(response.getResponseMessage());
                if (response.isValid()) {
                    loadReservations();
                }
            }
        });
    }
}
