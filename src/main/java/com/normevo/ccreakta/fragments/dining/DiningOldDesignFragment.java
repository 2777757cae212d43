/*
 * Drives a chain of server calls that fills the pickers in order. onViewCreated builds the 30 day
 * labels, then the dining properties load, which fill the time picker and start the site load; the
 * first site loads its locations, and the first location sets the party range and runs the slot
 * search. Every later picker change re-enters the chain at its own step: a site change reloads
 * locations, while a party, day or time change only re-runs the search. The selected site and
 * location, the days and times lists and the picker values together form the search criteria, and
 * the slot adapter is refilled on each result.
 */
package com.normevo.ccreakta.fragments.dining;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.abstracts.ArrayListAdapter;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.customviews.ScrollListenerListView;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.dining.DiningManager;
import com.normevo.ccreakta.dao.dining.model.DiningLocation;
import com.normevo.ccreakta.dao.dining.model.DiningProperties;
import com.normevo.ccreakta.dao.dining.model.DiningReservation;
import com.normevo.ccreakta.dao.dining.model.DiningSlot;
import com.normevo.ccreakta.dao.dining.model.UnreservedDiningSlotSearchCriteria;
import com.normevo.ccreakta.dao.spa.Site;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.fragments.reservations.ReservationDetailsFragment;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.ccreakta.viewbinders.DiningUnReservationsOldBinder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Dining slot search: the member picks a site, a dining location, the party size, a day and a
 * time; each change loads the free slots of that location around that time. A slot's "Request"
 * (enabled when the party fits the slot) opens the reservation details with the reservation made
 * from the search, where guests are added and the reservation is sent.
 */
public class DiningOldDesignFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Module id of dining, as in the side menu.
     */
    private static final int MODULE_DINING = 32;
    /**
     * Number of days offered in the day picker, starting with today; the day picker's value is an
     * index into days.
     */
    private static final int DAYS_AHEAD = 30;
    /**
     * Party size used while the party picker has no range yet; it is still clamped to the first
     * location's capacity.
     */
    private static final int DEFAULT_PARTY = 2;

    @BindView(R.id.listReservations)
    ScrollListenerListView listReservations;
    @BindView(R.id.viewScroll)
    ImageView viewScroll;
    @BindView(R.id.picker_persons)
    NumberPicker pickerPersons;
    @BindView(R.id.picker_day)
    NumberPicker pickerDay;
    @BindView(R.id.picker_time)
    NumberPicker pickerTime;
    @BindView(R.id.txtInfo)
    AnyTextView txtInfo;
    @BindView(R.id.linDateTime)
    LinearLayout linDateTime;
    @BindView(R.id.txtLblLocation)
    AnyTextView txtLblLocation;
    @BindView(R.id.txtLblTime)
    AnyTextView txtLblTime;
    @BindView(R.id.txtSiteName)
    AnyTextView txtSiteName;
    @BindView(R.id.linModuleTypes)
    LinearLayout linModuleTypes;
    @BindView(R.id.picker_sites_types)
    NumberPicker pickerSitesTypes;
    @BindView(R.id.linSitesTypesPicker)
    LinearLayout linSitesTypesPicker;
    @BindView(R.id.linRootSites)
    LinearLayout linRootSites;
    @BindView(R.id.linLocationTypes)
    LinearLayout linLocationTypes;
    @BindView(R.id.txtLocationName)
    AnyTextView txtLocationName;
    @BindView(R.id.picker_location_types)
    NumberPicker pickerLocationTypes;
    @BindView(R.id.linLocationsTypesPicker)
    LinearLayout linLocationsTypesPicker;
    @BindView(R.id.txtSection)
    AnyTextView txtSection;
    @BindView(R.id.linSectionInfo)
    LinearLayout linSectionInfo;
    @BindView(R.id.innerLL)
    LinearLayout innerLL;
    @BindView(R.id.txtAdditionalDetail)
    AnyTextView txtAdditionalDetail;
    @BindView(R.id.linAdditionalDetail)
    LinearLayout linAdditionalDetail;
    @BindView(R.id.linDatesPicker)
    LinearLayout linDatesPicker;

    View view;
    private DiningManager diningManager;
    /**
     * Starts as an empty object so loadTimes and the visibility checks have something to read even
     * when the properties request fails.
     */
    private DiningProperties diningProperties = new DiningProperties();
    private ArrayList<Site> sites = new ArrayList<>();
    private ArrayList<DiningLocation> locations = new ArrayList<>();
    /**
     * Filled once by loadDays; the day picker's value indexes it, and getDay reads it.
     */
    private final ArrayList<Date> days = new ArrayList<>();
    /**
     * Time labels in "h:mm a" form; the time picker's value indexes this list, and the label
     * itself is sent as the search time.
     */
    private final ArrayList<String> times = new ArrayList<>();
    /**
     * selectedSite and selectedLocation are null until the first site and location arrive, and
     * searchSlots does nothing while either is null.
     */
    private Site selectedSite;
    private DiningLocation selectedLocation;
    private ArrayListAdapter<DiningSlot> adapter;
    /**
     * Kept so each search result can give the binder the current party size before the rows are
     * rebound.
     */
    private DiningUnReservationsOldBinder binder;

    public static BaseFragment newInstance() {
        return new DiningOldDesignFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        diningManager = new DiningManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_dining_old_design, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setEventListeners();
        // The binder is given this fragment, and onClick treats any view tagged with a DiningSlot
        // as a slot request.
        binder = new DiningUnReservationsOldBinder(getActivity(), this, "Request");
        adapter = new ArrayListAdapter<DiningSlot>(getActivity(), binder);
        listReservations.setAdapter(adapter);
        // Days are loaded before the properties request, so getDay has entries by the time the
        // first search builds its summary and criteria.
        loadDays();
        getDiningProperties();
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideRightIcon();
        // Uses the main activity's title when it has one, otherwise "Dining".
        customTopBar.setTitle(getMainActivity().getTitleText() != null ? getMainActivity().getTitleText() : "Dining");
    }

    @Override
    protected void applyFragmentTheme() {
    }

    @Override
    protected void setEventListeners() {
        linDateTime.setOnClickListener(this);
        linModuleTypes.setOnClickListener(this);
        linLocationTypes.setOnClickListener(this);
        // One listener serves all five pickers and tells them apart by identity. The site and
        // location lists are indexed by newVal, which holds because setValues gives those pickers
        // a 0-based range of the same length as the lists.
        NumberPicker.OnValueChangeListener changeListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (picker == pickerSitesTypes) {
                    selectSite(sites.get(newVal));
                } else if (picker == pickerLocationTypes) {
                    selectLocation(locations.get(newVal));
                } else {
                    showSelection();
                    searchSlots();
                }
            }
        };
        pickerSitesTypes.setOnValueChangedListener(changeListener);
        pickerLocationTypes.setOnValueChangedListener(changeListener);
        pickerPersons.setOnValueChangedListener(changeListener);
        pickerDay.setOnValueChangedListener(changeListener);
        pickerTime.setOnValueChangedListener(changeListener);
    }

    @Override
    public void onClick(View v) {
        // Slot rows are recognised by their tag before the id switch that handles the three header
        // rows.
        if (v.getTag() instanceof DiningSlot) {
            openReservation((DiningSlot) v.getTag());
            return;
        }
        switch (v.getId()) {
            case R.id.linDateTime:
                // Each header shows or hides only its own picker panel, so several panels can be
                // open at once.
                toggle(linDatesPicker);
                break;
            case R.id.linModuleTypes:
                toggle(linSitesTypesPicker);
                break;
            case R.id.linLocationTypes:
                toggle(linLocationsTypesPicker);
                break;
        }
    }

    private void toggle(View picker) {
        picker.setVisibility(picker.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    // ------------------------------------------------------------------ loading

    private void loadDays() {
        // Day 0 is today at the current clock time; only the date part is used later, since getDay
        // is formatted as "MM/dd/yyyy" for the search.
        Calendar calendar = Calendar.getInstance();
        String[] labels = new String[DAYS_AHEAD];
        for (int i = 0; i < DAYS_AHEAD; i++) {
            days.add(calendar.getTime());
            labels[i] = Utilities.getFormattedDate(calendar.getTime(), "EEE, MMM dd");
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        setValues(pickerDay, labels, 0);
    }

    /**
     * Times every half hour from 7:00 AM to 10:00 PM; the club's default time is chosen first.
     */
    private void loadTimes() {
        times.clear();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 7);
        calendar.set(Calendar.MINUTE, 0);
        int selected = 0;
        // Runs while the hour is below 22 or the time is exactly 22:00, so 10:00 PM is the last
        // entry. From 7:00 AM to 9:30 PM there are 30 half hours, plus 10:00 PM, for 31 labels.
        while (calendar.get(Calendar.HOUR_OF_DAY) < 22 || (calendar.get(Calendar.HOUR_OF_DAY) == 22 && calendar.get(Calendar.MINUTE) == 0)) {
            String time = Utilities.getFormattedDate(calendar.getTime(), "h:mm a");
            // The club default is matched as text in the same "h:mm a" form, ignoring case. A
            // default of "7:30 PM" (19:30) lands at index 12 × 2 + 1 = 25; with no match the
            // picker starts at 7:00 AM.
            if (time.equalsIgnoreCase(diningProperties.getDefaultSelectedTime())) {
                selected = times.size();
            }
            times.add(time);
            calendar.add(Calendar.MINUTE, 30);
        }
        setValues(pickerTime, times.toArray(new String[0]), selected);
        // Only the time label follows the show-time flag; the picker is filled either way.
        txtLblTime.setVisibility(diningProperties.isShowTime() ? View.VISIBLE : View.GONE);
    }

    private void setValues(NumberPicker picker, String[] labels, int value) {
        // NumberPicker requires its displayed values to cover the whole min-to-max range, so the
        // old labels are cleared before the range changes. Without this, moving to a range longer
        // than the old array can fail.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        // An empty list gives a 0..0 range with no labels and leaves the value unchanged; getSites
        // and selectSite stop before indexing an empty list.
        picker.setMaxValue(Math.max(labels.length - 1, 0));
        if (labels.length > 0) {
            picker.setDisplayedValues(labels);
            picker.setValue(value);
        }
        picker.setWrapSelectorWheel(false);
    }

    private void getDiningProperties() {
        // The loader shown here is hidden in getSites' callback, because this request always
        // chains into getSites.
        showLoader();
        diningManager.getDiningProperties(new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // On a failed or empty answer the default DiningProperties is kept, and the chain
                // still goes on to the times and sites.
                if (response.isValid() && response.getResponse() != null) {
                    diningProperties = (DiningProperties) response.getResponse();
                }
                loadTimes();
                getSites();
            }
        });
    }

    private void getSites() {
        diningManager.getSitesByModuleId(MODULE_DINING, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                // If the fragment was detached while the request ran, the views are left alone.
                if (!isAdded()) {
                    return;
                }
                sites = response.isValid() && response.getResponse() != null ? (ArrayList<Site>) response.getResponse() : new ArrayList<Site>();
                if (sites.isEmpty()) {
                    showInfoDialog("Dining sites not found");
                    return;
                }
                String[] labels = new String[sites.size()];
                for (int i = 0; i < labels.length; i++) {
                    labels[i] = sites.get(i).getSiteName();
                }
                setValues(pickerSitesTypes, labels, 0);
                // The site row appears only when the properties allow it and there is more than
                // one site to choose from; the first site is loaded either way.
                linRootSites.setVisibility(diningProperties.isShowSites() && sites.size() > 1 ? View.VISIBLE : View.GONE);
                selectSite(sites.get(0));
            }
        });
    }

    private void selectSite(Site site) {
        selectedSite = site;
        txtSiteName.setText(site.getSiteName());
        // Until this request answers, selectedSite is already the new site while selectedLocation
        // still holds the old one.
        showLoader();
        diningManager.getDiningLocationsBySiteId(site.getSiteId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (!isAdded()) {
                    return;
                }
                locations = response.isValid() && response.getResponse() != null ? (ArrayList<DiningLocation>) response.getResponse() : new ArrayList<DiningLocation>();
                String[] labels = new String[locations.size()];
                for (int i = 0; i < labels.length; i++) {
                    labels[i] = locations.get(i).getLocationName();
                }
                setValues(pickerLocationTypes, labels, 0);
                // With no locations the previous location is dropped, so searchSlots stops early,
                // and the slot list is emptied rather than keeping the old site's slots.
                if (locations.isEmpty()) {
                    selectedLocation = null;
                    txtLocationName.setText("");
                    adapter.clearList();
                    adapter.notifyDataSetChanged();
                    txtInfo.setText("No dining locations at this site.");
                    txtInfo.setVisibility(View.VISIBLE);
                    return;
                }
                selectLocation(locations.get(0));
            }
        });
    }

    /**
     * The party picker runs from the location's smallest to its largest party.
     */
    private void selectLocation(DiningLocation location) {
        selectedLocation = location;
        txtLocationName.setText(location.getLocationName());
        // The minimum is at least 1 and the maximum never falls below it, so a location reporting
        // 0..0 becomes 1..1.
        int min = Math.max(1, location.getMinCapacity());
        int max = Math.max(min, location.getMaxCapacity());
        // A NumberPicker's max stays 0 until a range is set, so the first location starts from
        // DEFAULT_PARTY and later ones keep the member's choice. Either value is clamped: a party
        // of 6 moving to a 2..4 location becomes 4.
        int current = pickerPersons.getMaxValue() > 0 ? getPartySize() : DEFAULT_PARTY;
        // Displayed values are cleared so the picker shows the plain numbers of the new range.
        pickerPersons.setDisplayedValues(null);
        pickerPersons.setMinValue(min);
        pickerPersons.setMaxValue(max);
        pickerPersons.setValue(Math.min(max, Math.max(min, current)));
        pickerPersons.setWrapSelectorWheel(false);
        showSelection();
        searchSlots();
    }

    private int getPartySize() {
        return pickerPersons.getValue();
    }

    private Date getDay() {
        return days.get(pickerDay.getValue());
    }

    private String getTime() {
        // times is empty only before loadTimes has run, and the club's default time is used then.
        return times.isEmpty() ? diningProperties.getDefaultSelectedTime() : times.get(pickerTime.getValue());
    }

    private void showSelection() {
        txtLblLocation.setText("Party of " + getPartySize() + ", " + Utilities.getFormattedDate(getDay(), "EEE, MMM dd") + " at " + getTime());
    }

    private void searchSlots() {
        // This is called from several places before the site and location have loaded; it returns
        // quietly until both are known.
        if (selectedLocation == null || selectedSite == null) {
            return;
        }
        // The criteria are the location id, the party size, the day as "MM/dd/yyyy", the time
        // label, the site id and an empty int array.
        UnreservedDiningSlotSearchCriteria criteria = new UnreservedDiningSlotSearchCriteria(selectedLocation.getLocationId(), getPartySize(),
                Utilities.getFormattedDate(getDay(), "MM/dd/yyyy"), getTime(), selectedSite.getSiteId(), new int[0]);
        showLoader();
        diningManager.loadUnreservedDiningSlot(criteria, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (!isAdded()) {
                    return;
                }
                ArrayList<DiningSlot> slots = response.isValid() && response.getResponse() != null ? (ArrayList<DiningSlot>) response.getResponse() : new ArrayList<DiningSlot>();
                // The binder gets the party size before the rows are rebound, so each slot row is
                // drawn against the party that was searched for.
                binder.setCurrentSelectedAttendees(getPartySize());
                adapter.clearList();
                adapter.addAll(slots);
                adapter.notifyDataSetChanged();
                if (slots.isEmpty()) {
                    // A valid but empty answer gets the fixed hint; a failed one shows the
                    // server's message.
                    txtInfo.setText(response.isValid() ? "No tables are free around this time. Try another time or day." : response.getResponseMessage());
                    txtInfo.setVisibility(View.VISIBLE);
                } else {
                    txtInfo.setVisibility(View.GONE);
                }
            }
        });
    }

    private void openReservation(DiningSlot slot) {
        // No reservation id is set here; ReservationDetailsFragment treats an id of 0 as a new
        // reservation it can send.
        DiningReservation reservation = new DiningReservation();
        reservation.setSiteId(selectedSite.getSiteId());
        reservation.setLocationId(selectedLocation.getLocationId());
        // The slot's own location name is used, falling back to the selected location's name when
        // the slot has none.
        reservation.setLocationName(slot.getLocationName() != null ? slot.getLocationName() : selectedLocation.getLocationName());
        reservation.setDiningLocation(selectedLocation);
        reservation.setDuration(selectedLocation.getReservationSlotDuration());
        // The date uses "MM/dd/yyyy", the form ReservationDetailsFragment parses when it shows the
        // date.
        reservation.setDate(Utilities.getFormattedDate(getDay(), "MM/dd/yyyy"));
        reservation.setStartTime(slot.getStartTime());
        reservation.setPartySize(getPartySize());
        reservation.setMemberId(getMemberId());
        reservation.setMemberName(getMember().getFullName());
        reservation.setEditable(true);
        ReservationDetailsFragment fragment = new ReservationDetailsFragment();
        Bundle bundle = new Bundle();
        // "KEY_DINING_RESERVATION" and "dining_ste" are the keys ReservationDetailsFragment reads,
        // and it passes the site JSON on to its member search.
        bundle.putString("KEY_DINING_RESERVATION", gson.toJson(reservation));
        bundle.putString("dining_ste", gson.toJson(selectedSite));
        fragment.setArguments(bundle);
        replaceFragment(fragment);
    }
}
