/*
 * Builds the quick-booking dining list. When the view is created it loads all locations, then
 * starts one slot search per location for today and a party of DEFAULT_PARTY. Each answer with at
 * least one free slot becomes a row holding up to three start times. Answers can arrive in any
 * order, so each row is inserted by its location's index. Tapping a time sets selectedRow and
 * selectedTime, which book reads to send the reservation.
 */
package com.normevo.ccreakta.fragments.dining;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.abstracts.ArrayListAdapter;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.customviews.ScrollListenerListView;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.dining.DiningManager;
import com.normevo.ccreakta.dao.dining.model.DiningLocation;
import com.normevo.ccreakta.dao.dining.model.DiningReservation;
import com.normevo.ccreakta.dao.dining.model.DiningSlot;
import com.normevo.ccreakta.dao.dining.model.UnReservedDiningLocal;
import com.normevo.ccreakta.dao.dining.model.UnreservedDiningSlotSearchCriteria;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.ccreakta.viewbinders.ReservationsBinder;

import java.util.ArrayList;
import java.util.Date;

/**
 * Tonight's tables at a glance: every dining location with its first three free times for a
 * party of two today. The member taps a time, may add a comment, and "Book Now" sends the
 * reservation; the full search with guests is the "Search" screen (DiningOldDesignFragment).
 */
public class DiningFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Party size used both in the search and in the booking, so the booked table matches the times
     * that were shown.
     */
    private static final int DEFAULT_PARTY = 2;

    @BindView(R.id.linParent)
    LinearLayout linParent;
    @BindView(R.id.linGuests)
    LinearLayout linGuests;
    @BindView(R.id.listReservations)
    ScrollListenerListView listReservations;
    @BindView(R.id.viewScroll)
    ImageView viewScroll;
    @BindView(R.id.txtInfo)
    AnyTextView txtInfo;
    @BindView(R.id.txtBookNow)
    AnyTextView txtBookNow;
    @BindView(R.id.imgAddGuests)
    ImageView imgAddGuests;
    @BindView(R.id.txtComments)
    AnyEditTextView txtComments;
    @BindView(R.id.linDatesPicker)
    LinearLayout linDatesPicker;

    View view;
    private DiningManager diningManager;
    /**
     * Holds rows only for locations with free slots today. It starts empty and fills as the slot
     * answers arrive.
     */
    private ArrayListAdapter<UnReservedDiningLocal> adapter;
    /**
     * Locations in the order the server returned them. Each one's index becomes its row's temp id,
     * which fixes the row order.
     */
    private final ArrayList<DiningLocation> locations = new ArrayList<>();
    /**
     * Together with selectedTime, this stays null until a time is tapped; book refuses to send
     * until both are set.
     */
    private UnReservedDiningLocal selectedRow;
    private String selectedTime;

    public static BaseFragment newInstance() {
        return new DiningFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        diningManager = new DiningManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_dining, container, false);
        // Binds the views before onViewCreated adds listeners and the adapter to them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setEventListeners();
        // The binder is given this fragment as its click listener. onClick expects each time view
        // to carry its row as the tag.
        adapter = new ArrayListAdapter<UnReservedDiningLocal>(getActivity(), new ReservationsBinder(getActivity(), this));
        listReservations.setAdapter(adapter);
        loadLocations();
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.setTitle("Dining");
    }

    @Override
    protected void applyFragmentTheme() {
    }

    @Override
    protected void setEventListeners() {
        txtBookNow.setOnClickListener(this);
        imgAddGuests.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtBookNow:
                book();
                break;
            case R.id.imgAddGuests:
                replaceFragment(DiningOldDesignFragment.newInstance());
                break;
            case R.id.txtItem0:
            case R.id.txtItem1:
            case R.id.txtItem2:
                // The row comes from the tapped view's tag, and the view id says which of its
                // three times was chosen.
                selectTime((UnReservedDiningLocal) v.getTag(), v.getId());
                break;
        }
    }

    private void selectTime(UnReservedDiningLocal row, int id) {
        // Every row's three flags are cleared first, so only one time in the whole list is ever
        // selected.
        for (UnReservedDiningLocal item : adapter.getList()) {
            item.setTime1Selected(false);
            item.setTime2Selected(false);
            item.setTime3Selected(false);
        }
        selectedRow = row;
        if (id == R.id.txtItem0) {
            row.setTime1Selected(true);
            selectedTime = row.getTime1();
        } else if (id == R.id.txtItem1) {
            row.setTime2Selected(true);
            selectedTime = row.getTime2();
        } else {
            row.setTime3Selected(true);
            selectedTime = row.getTime3();
        }
        adapter.notifyDataSetChanged();
    }

    private void loadLocations() {
        showLoader();
        diningManager.loadDiningLocations(new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                // The answer can come after the fragment has left its activity; in that case no
                // view is touched.
                if (!isAdded()) {
                    return;
                }
                // Cleared before refilling, so a reload does not double the locations.
                locations.clear();
                if (response.isValid() && response.getResponse() instanceof ArrayList) {
                    locations.addAll((ArrayList<DiningLocation>) response.getResponse());
                }
                if (locations.isEmpty()) {
                    txtInfo.setText("No dining locations found.");
                    return;
                }
                txtInfo.setText("Free tables today for a party of " + DEFAULT_PARTY);
                // All requests go out at once, and the index passed with each lets its answer find
                // its place in the list.
                for (int i = 0; i < locations.size(); i++) {
                    loadSlots(i, locations.get(i));
                }
            }
        });
    }

    private void loadSlots(final int index, final DiningLocation location) {
        UnreservedDiningSlotSearchCriteria criteria = new UnreservedDiningSlotSearchCriteria(location.getLocationId(), DEFAULT_PARTY,
                Utilities.getFormattedDate(new Date(), "MM/dd/yyyy"), null, new int[0]);
        diningManager.loadUnreservedDiningSlot(criteria, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // An invalid or empty answer adds no row, so a location without free tables today
                // is left out.
                if (!isAdded() || !response.isValid() || !(response.getResponse() instanceof ArrayList)) {
                    return;
                }
                ArrayList<DiningSlot> slots = (ArrayList<DiningSlot>) response.getResponse();
                if (slots.isEmpty()) {
                    return;
                }
                // the answers come in any order: each row goes to its location's place in the club's list
                int position = 0;
                // Skips past rows with lower indexes. For example, with rows for indexes 0, 3 and
                // 5 and an answer for index 4, the loop stops at the row for 5, and the new row
                // goes in at position 2.
                while (position < adapter.getCount() && adapter.getItem(position).getTempId() < index) {
                    position++;
                }
                // Only the first three slots are used; a missing second or third time is stored as
                // null.
                adapter.getList().add(position, new UnReservedDiningLocal(index, Integer.toString(location.getLocationId()), location.getLocationName(),
                        slots.get(0).getStartTime(), slots.size() > 1 ? slots.get(1).getStartTime() : null, slots.size() > 2 ? slots.get(2).getStartTime() : null));
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void book() {
        if (selectedRow == null || selectedTime == null) {
            showInfoDialog("Please select a time first.");
            return;
        }
        DiningReservation reservation = new DiningReservation();
        // The row keeps the location id as text, so it is parsed back to an int here.
        reservation.setLocationId(Integer.parseInt(selectedRow.getLocationId()));
        reservation.setLocationName(selectedRow.getLocationName());
        // Uses the same MM/dd/yyyy date format as the slot search.
        reservation.setDate(Utilities.getFormattedDate(new Date(), "MM/dd/yyyy"));
        reservation.setStartTime(selectedTime);
        reservation.setPartySize(DEFAULT_PARTY);
        reservation.setMemberId(getMemberId());
        reservation.setMemberName(getMember().getFullName());
        reservation.setMemberComments(getText(txtComments));
        showLoader();
        diningManager.reserveDiningLocations(reservation, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid()) {
                    // On success the dialog's button takes the member back. On failure the screen
                    // stays open, so another time can be tried.
                    showInfoDialog(response.getResponseMessage(), new OnItemClickCallback() {
                        @Override
                        public void onItemClicked(Object object) {
                            onBackPressed();
                        }
                    });
                } else {
                    showInfoDialog(response.getResponseMessage());
                }
            }
        });
    }
}
