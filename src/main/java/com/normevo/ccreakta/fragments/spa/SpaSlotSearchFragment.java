/*
 * Drives a cascading choice for spa bookings: site, then spa type, then service, then provider and
 * day, where each level reloads the levels below it and the chain ends in a slot search. Sites,
 * and spa types when the parent has them, come from the parent SpaDetailsFragment; otherwise spa
 * types and providers are fetched through SpaManager, and slots always through the parent's
 * getTimeSlots. Most async replies are dropped unless the fragment is still added and the choice
 * they were made for is still current. The selected* fields are the shared state that subclasses
 * read, and showSlots and onPickerChanged are their override points.
 */
package com.normevo.ccreakta.fragments.spa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.abstracts.ArrayListAdapter;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomNumberPicker;
import com.normevo.ccreakta.customviews.ScrollListenerListView;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.spa.Provider;
import com.normevo.ccreakta.dao.spa.ProviderServiceSearchCriteria;
import com.normevo.ccreakta.dao.spa.Service;
import com.normevo.ccreakta.dao.spa.Site;
import com.normevo.ccreakta.dao.spa.SlotSearchCriteria;
import com.normevo.ccreakta.dao.spa.SpaListWrapper;
import com.normevo.ccreakta.dao.spa.SpaManager;
import com.normevo.ccreakta.dao.spa.SpaReservation;
import com.normevo.ccreakta.dao.spa.SpaTimeSlot;
import com.normevo.ccreakta.dao.spa.SpaType;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.ccreakta.viewbinders.SpaTimeSlotsBinder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * The provider tab of the spa screen (a child of SpaDetailsFragment): the member picks a site,
 * a spa type, a service, a provider ("Any" first) and a day; each change searches the free time
 * slots through the parent's delayed search, and the slots show four to a row. A tapped slot
 * opens the reservation screen, or, when the parent edits a reservation, goes back to it.
 */
public class SpaSlotSearchFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Days offered in the date picker, today first.
     */
    private static final int DAYS_AHEAD = 30;

    /**
     * Views bound by ButterKnife.bind in onCreateView; the helpers below still check each one for
     * null before use.
     */
    @BindView(R.id.txtSelectProvider)
    AnyTextView txtSelectProvider;
    @BindView(R.id.linSelectProvider)
    LinearLayout linSelectProvider;
    @BindView(R.id.picker_provider)
    CustomNumberPicker pickerProvider;
    @BindView(R.id.linProviderPicker)
    LinearLayout linProviderPicker;
    @BindView(R.id.txtSelectService)
    AnyTextView txtSelectService;
    @BindView(R.id.linServices)
    LinearLayout linServices;
    @BindView(R.id.picker_service)
    CustomNumberPicker pickerService;
    @BindView(R.id.linServicePicker)
    LinearLayout linServicePicker;
    @BindView(R.id.txtSelectDateTime)
    AnyTextView txtSelectDateTime;
    @BindView(R.id.linDateTime)
    LinearLayout linDateTime;
    @BindView(R.id.picker_date)
    CustomNumberPicker pickerDate;
    @BindView(R.id.linDatePicker)
    LinearLayout linDatePicker;
    @BindView(R.id.picker_time)
    CustomNumberPicker pickerTime;
    @BindView(R.id.linRootProvider)
    LinearLayout linRootProvider;
    @BindView(R.id.linRootService)
    LinearLayout linRootService;
    @BindView(R.id.linRootDateTime)
    LinearLayout linRootDateTime;
    @BindView(R.id.listSpaTimeSlots)
    ScrollListenerListView listSpaTimeSlots;
    @BindView(R.id.recyclerSpaSites)
    RecyclerView recyclerSpaSites;
    @BindView(R.id.linHorizontalSpaSite)
    LinearLayout linHorizontalSpaSite;
    @BindView(R.id.txtSelectSpaType)
    AnyTextView txtSelectSpaType;
    @BindView(R.id.linSpaTypes)
    LinearLayout linSpaTypes;
    @BindView(R.id.picker_spa_types)
    CustomNumberPicker pickerSpaTypes;
    @BindView(R.id.linSpaTypesPicker)
    LinearLayout linSpaTypesPicker;
    @BindView(R.id.linRootSpaTypes)
    LinearLayout linRootSpaTypes;
    @BindView(R.id.txtLblSelectDateTime)
    AnyTextView txtLblSelectDateTime;
    @BindView(R.id.linDatePickerChild)
    LinearLayout linDatePickerChild;
    @BindView(R.id.txtLblSelectSpaType)
    AnyTextView txtLblSelectSpaType;
    @BindView(R.id.linSpaTypesPickerChild)
    LinearLayout linSpaTypesPickerChild;
    @BindView(R.id.txtLblServices)
    AnyTextView txtLblServices;
    @BindView(R.id.linServicePickerChild)
    LinearLayout linServicePickerChild;
    @BindView(R.id.txtLblProvider)
    AnyTextView txtLblProvider;
    @BindView(R.id.linProviderPickerChild)
    LinearLayout linProviderPickerChild;

    /**
     * Root view inflated from getLayoutId().
     */
    View view;
    /**
     * Created in onCreate, before onViewCreated starts any fetch that uses it.
     */
    SpaManager spaManager;
    /**
     * Lists behind the pickers: a picker's value is an index into its matching list, so each list
     * must be replaced together with that picker's labels.
     */
    protected ArrayList<Site> sites = new ArrayList<>();
    protected ArrayList<SpaType> siteSpaTypes = new ArrayList<>();
    protected ArrayList<Service> services = new ArrayList<>();
    protected ArrayList<Provider> providers = new ArrayList<>();
    protected ArrayList<Date> dates = new ArrayList<>();
    /**
     * The last slot list passed to showSlots; subclasses read it to book a slot.
     */
    protected ArrayList<SpaTimeSlot> timeSlots = new ArrayList<>();
    /**
     * Current choices; the provider and spa-type replies compare against these to drop answers for
     * a choice the member has since changed.
     */
    protected Site selectedSite;
    protected SpaType selectedSpaType;
    protected Service selectedService;
    protected Provider selectedProvider;
    protected Date selectedDate;
    /**
     * Stays null when listSpaTimeSlots is null, and showSlots then only stores the slots.
     */
    private ArrayListAdapter<SpaListWrapper> adapter;
    /**
     * Created in loadSites only when there is at least one site.
     */
    private SitesAdapter sitesAdapter;

    public static BaseFragment newInstance() {
        return new SpaSlotSearchFragment();
    }

    /**
     * Layout inflated in onCreateView; subclasses override it to reuse all of this behaviour with
     * a different layout.
     */
    protected int getLayoutId() {
        return R.layout.fragment_spa_slot_search;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spaManager = new SpaManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(getLayoutId(), container, false);
        // Binding must come before any use of the annotated views in the lifecycle methods that
        // follow.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setEventListeners();
        if (listSpaTimeSlots != null) {
            // The binder receives this fragment as its click listener; onClick treats any view
            // tagged with a SpaTimeSlot as a slot tap.
            adapter = new ArrayListAdapter<SpaListWrapper>(getActivity(), new SpaTimeSlotsBinder(getActivity(), this));
            listSpaTimeSlots.setAdapter(adapter);
        }
        // Dates load before sites so selectedDate is already set when the site cascade calls
        // showSelection and getCriteria, which both format it.
        loadDates();
        loadSites();
    }

    /**
     * The parent spa screen, which holds the sites and spa types and runs the delayed search.
     */
    protected SpaDetailsFragment getSpaDetails() {
        // Returns null when hosted by any other fragment; callers then fall back to empty data or
        // skip the search.
        return getParentFragment() instanceof SpaDetailsFragment ? (SpaDetailsFragment) getParentFragment() : null;
    }

    /**
     * Left empty so this child never changes the top bar.
     */
    @Override
    public void setCustomTopBar(com.normevo.ccreakta.customviews.CustomTopBar customTopBar) {
        // the parent spa screen owns the top bar
    }

    @Override
    protected void applyFragmentTheme() {
    }

    @Override
    protected void setEventListeners() {
        // Tapping a header only shows or hides its picker; a value change in any picker is routed
        // to onPickerChanged.
        setClick(linSpaTypes);
        setClick(linServices);
        setClick(linSelectProvider);
        setClick(linDateTime);
        setPickerListener(pickerSpaTypes);
        setPickerListener(pickerService);
        setPickerListener(pickerProvider);
        setPickerListener(pickerDate);
        setPickerListener(pickerTime);
    }

    private void setClick(View v) {
        if (v != null) {
            v.setOnClickListener(this);
        }
    }

    private void setPickerListener(final NumberPicker picker) {
        if (picker == null) {
            return;
        }
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                // Only the new value is passed on; it is the index into the list behind that
                // picker.
                onPickerChanged(numberPicker, newVal);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Slot taps are checked before the id switch, because slot views are recognised by their
        // tag rather than by an id.
        if (v.getTag() instanceof SpaTimeSlot) {
            openReservation((SpaTimeSlot) v.getTag());
            return;
        }
        switch (v.getId()) {
            case R.id.linSpaTypes:
                togglePicker(linSpaTypesPicker);
                break;
            case R.id.linServices:
                togglePicker(linServicePicker);
                break;
            case R.id.linSelectProvider:
                togglePicker(linProviderPicker);
                break;
            case R.id.linDateTime:
                togglePicker(linDatePicker);
                break;
        }
    }

    private void togglePicker(View picker) {
        if (picker != null) {
            // Any state other than VISIBLE, INVISIBLE included, becomes VISIBLE.
            picker.setVisibility(picker.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Spa type and service changes cascade down through selectSpaType and selectService, while
     * provider and day changes only rerun the search. The index is in range because
     * setPickerValues sets the maximum to the list size minus one; an empty list leaves a single
     * value that cannot change.
     */
    protected void onPickerChanged(NumberPicker picker, int index) {
        if (picker == pickerSpaTypes) {
            selectSpaType(siteSpaTypes.get(index));
        } else if (picker == pickerService) {
            selectService(services.get(index));
        } else if (picker == pickerProvider) {
            // Index 0 is the "Any" entry that selectService puts first.
            selectedProvider = providers.get(index);
            showSelection();
            searchSlots();
        } else if (picker == pickerDate) {
            selectedDate = dates.get(index);
            showSelection();
            searchSlots();
        }
    }

    // ------------------------------------------------------------------ loading

    private void loadDates() {
        // Cleared so that a second view creation on the same instance does not append another 30
        // days.
        dates.clear();
        Calendar calendar = Calendar.getInstance();
        String[] labels = new String[DAYS_AHEAD];
        // The first entry is the current moment, not midnight, and each later entry adds one day:
        // 30 entries, from today through 29 days ahead.
        for (int i = 0; i < DAYS_AHEAD; i++) {
            dates.add(calendar.getTime());
            labels[i] = Utilities.getFormattedDate(calendar.getTime(), "EEE, MMM dd");
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Today is selected by default, matching the picker's value 0.
        selectedDate = dates.get(0);
        setPickerValues(pickerDate, labels);
    }

    private void loadSites() {
        SpaDetailsFragment parent = getSpaDetails();
        // Without a parent or its sites, the empty list ends loading here, leaving no spa types,
        // services or slots.
        sites = parent != null && parent.getSites() != null ? parent.getSites() : new ArrayList<Site>();
        if (sites.isEmpty()) {
            return;
        }
        if (recyclerSpaSites != null) {
            recyclerSpaSites.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            sitesAdapter = new SitesAdapter();
            recyclerSpaSites.setAdapter(sitesAdapter);
        }
        if (linHorizontalSpaSite != null) {
            // The site strip shows only when there is a choice to make, that is, more than one
            // site.
            linHorizontalSpaSite.setVisibility(sites.size() > 1 ? View.VISIBLE : View.GONE);
        }
        // Selecting the first site starts the whole cascade down to the first slot search.
        selectSite(sites.get(0));
    }

    /**
     * Marks only this site as selected, comparing by identity, redraws the site buttons, and then
     * loads the site's spa types from the parent's list if it has one, or else from the server.
     */
    protected void selectSite(final Site site) {
        selectedSite = site;
        for (Site s : sites) {
            s.setSelected(s == site);
        }
        if (sitesAdapter != null) {
            sitesAdapter.notifyDataSetChanged();
        }
        SpaDetailsFragment parent = getSpaDetails();
        if (parent != null && parent.getSpaTypes() != null) {
            showSpaTypes(site, parent.getSpaTypes());
            return;
        }
        // The spa screen loads sites only; the spa types of a site come with the site.
        spaManager.getSpaTypeBySiteId(getMemberId(), site.getSiteId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // The reply is ignored if the member picked another site meanwhile or the fragment
                // is no longer added.
                if (isAdded() && selectedSite == site) {
                    // A failed or empty reply counts as no spa types, which clears everything
                    // below it.
                    showSpaTypes(site, response.isValid() && response.getResponse() != null ? (ArrayList<SpaType>) response.getResponse() : new ArrayList<SpaType>());
                }
            }
        });
    }

    private void showSpaTypes(Site site, ArrayList<SpaType> spaTypes) {
        siteSpaTypes.clear();
        for (SpaType spaType : spaTypes) {
            // Spa types without a site id are kept for every site; the others only when their site
            // id matches.
            if (spaType.getSiteId() == null || spaType.getSiteId() == site.getSiteId()) {
                siteSpaTypes.add(spaType);
            }
        }
        String[] labels = new String[siteSpaTypes.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = siteSpaTypes.get(i).getSpaActivityName();
        }
        setPickerValues(pickerSpaTypes, labels);
        // With no types, the downstream choice is cleared and an empty slot list is shown, which
        // also raises the "no time slots" dialog.
        if (siteSpaTypes.isEmpty()) {
            selectedSpaType = null;
            showSelection();
            showSlots(new ArrayList<SpaTimeSlot>());
            return;
        }
        // The first type is chosen by default, since setValue(0) on the picker fires no change
        // event.
        selectSpaType(siteSpaTypes.get(0));
    }

    protected void selectSpaType(SpaType spaType) {
        selectedSpaType = spaType;
        // Services come from the spa type itself with no fetch; a null list counts as empty.
        services = spaType.getServiceList() != null ? spaType.getServiceList() : new ArrayList<Service>();
        String[] labels = new String[services.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = services.get(i).getServiceName();
        }
        setPickerValues(pickerService, labels);
        if (services.isEmpty()) {
            selectedService = null;
            showSelection();
            showSlots(new ArrayList<SpaTimeSlot>());
            return;
        }
        selectService(services.get(0));
    }

    protected void selectService(final Service service) {
        selectedService = service;
        // The provider is reset so that the previous service's provider is never shown or searched
        // with this service; showSelection shows "Any" until the list arrives.
        selectedProvider = null;
        showSelection();
        ProviderServiceSearchCriteria criteria = new ProviderServiceSearchCriteria();
        criteria.setMemberId(getMemberId());
        // selectedSpaType is set here because selectService is only reached after a spa type has
        // been chosen.
        criteria.setSpaActivityId(selectedSpaType.getSpaActivityId());
        criteria.setServiceId(service.getServiceId());
        criteria.setSearchBy(ProviderServiceSearchCriteria.SEARCH_BY_SERVICE);
        spaManager.getAllProvidersBySearchCritera(criteria, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // A reply for a service that is no longer selected, compared by identity, is
                // dropped.
                if (!isAdded() || selectedService != service) {
                    return;
                }
                ArrayList<Provider> list = response.isValid() && response.getResponse() != null ? (ArrayList<Provider>) response.getResponse() : new ArrayList<Provider>();
                Provider any = new Provider();
                any.setProviderId(0);
                any.setFirstName("Any");
                any.setLastName("Any");
                list.add(0, any);
                providers = list;
                String[] labels = new String[providers.size()];
                for (int i = 0; i < labels.length; i++) {
                    // The picker shows first names only.
                    labels[i] = providers.get(i).getFirstName();
                }
                setPickerValues(pickerProvider, labels);
                // "Any" is chosen by default, so the first search covers all providers.
                selectedProvider = providers.get(0);
                showSelection();
                searchSlots();
            }
        });
    }

    /**
     * Displayed values are cleared before the range changes and set only afterwards, because
     * NumberPicker rejects a displayed-values array shorter than its range. An empty list leaves a
     * single value, 0, with no labels.
     */
    protected void setPickerValues(NumberPicker picker, String[] labels) {
        if (picker == null) {
            return;
        }
        picker.setDisplayedValues(null);
        if (labels.length == 0) {
            picker.setMinValue(0);
            picker.setMaxValue(0);
            return;
        }
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        // setValue does not fire the change listener, so every caller selects the first item
        // itself.
        picker.setValue(0);
        // Wrapping is off, so scrolling stops at the first and last entries.
        picker.setWrapSelectorWheel(false);
    }

    /**
     * Writes the current choices into the header labels, with placeholder text for a missing spa
     * type or service and "Any" for no provider.
     */
    protected void showSelection() {
        setText(txtSelectSpaType, selectedSpaType != null ? selectedSpaType.getSpaActivityName() : "No spa type");
        setText(txtSelectService, selectedService != null ? selectedService.getServiceName() : "No service");
        setText(txtSelectProvider, selectedProvider != null ? selectedProvider.getFirstName() : "Any");
        setText(txtSelectDateTime, Utilities.getFormattedDate(selectedDate, "EEE, MMM dd"));
    }

    private void setText(TextView textView, String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    // ------------------------------------------------------------------ slots

    protected SlotSearchCriteria getCriteria() {
        // Needs selectedSpaType and selectedService to be non-null, which searchSlots checks
        // first. A missing provider is sent as id 0, the same as "Any", and the day is sent in the
        // MM/dd/yyyy pattern.
        SlotSearchCriteria criteria = new SlotSearchCriteria();
        criteria.setMemberId(getMemberId());
        criteria.setSpaActivityId(selectedSpaType.getSpaActivityId());
        criteria.setServiceId(selectedService.getServiceId());
        criteria.setProviderId(selectedProvider != null ? selectedProvider.getProviderId() : 0);
        criteria.setScheduleDate(Utilities.getFormattedDate(selectedDate, "MM/dd/yyyy"));
        return criteria;
    }

    protected void searchSlots() {
        SpaDetailsFragment parent = getSpaDetails();
        // Guards against the null choices that getCriteria would dereference; with no parent there
        // is no search at all.
        if (parent == null || selectedSpaType == null || selectedService == null) {
            return;
        }
        // The parent runs the search and replies through OnItemClickCallback with the slot list; a
        // null reply becomes an empty list.
        parent.getTimeSlots(getCriteria(), new OnItemClickCallback() {
            @Override
            public void onItemClicked(Object object) {
                if (isAdded()) {
                    showSlots(object != null ? (ArrayList<SpaTimeSlot>) object : new ArrayList<SpaTimeSlot>());
                }
            }
        });
    }

    /**
     * Stores the slots even when there is no list adapter, so subclasses and booking can still use
     * them.
     */
    protected void showSlots(ArrayList<SpaTimeSlot> slots) {
        timeSlots = slots;
        if (adapter == null) {
            return;
        }
        ArrayList<SpaListWrapper> rows = new ArrayList<>();
        // Slots are grouped four to a row: 10 slots give rows starting at 0, 4 and 8, and the last
        // row holds slots 8 and 9 with time3 and time4 set to null.
        for (int i = 0; i < slots.size(); i += 4) {
            SpaListWrapper row = new SpaListWrapper();
            row.setTime1(slots.get(i));
            row.setTime2(i + 1 < slots.size() ? slots.get(i + 1) : null);
            row.setTime3(i + 2 < slots.size() ? slots.get(i + 2) : null);
            row.setTime4(i + 3 < slots.size() ? slots.get(i + 3) : null);
            rows.add(row);
        }
        // The adapter's old rows are replaced, not appended to.
        adapter.clearList();
        adapter.addAll(rows);
        adapter.notifyDataSetChanged();
        if (slots.isEmpty()) {
            showInfoDialog("No time slots are available for the selected day.");
        }
    }

    /**
     * The chosen slot with the chosen type, service and day become the reservation; a slot taken
     * for "Any" provider is given the slot's provider.
     */
    protected void openReservation(SpaTimeSlot slot) {
        SpaDetailsFragment parent = getSpaDetails();
        // When the parent already has a reservation, as when editing one, that object is filled in
        // place; otherwise a new one is built.
        SpaReservation reservation = parent != null && parent.getSpaReservation() != null ? parent.getSpaReservation() : new SpaReservation();
        reservation.setSpaType(selectedSpaType);
        reservation.setSpaActivityId(selectedSpaType.getSpaActivityId());
        reservation.setServiceId(selectedService.getServiceId());
        reservation.setServiceName(selectedService.getServiceName());
        reservation.setDuration(selectedService.getDuration());
        reservation.setReservationDate(Utilities.getFormattedDate(selectedDate, "MM/dd/yyyy"));
        // Start and end times are reformatted from the HH:mm pattern to hh:mm a.
        reservation.setReservationStartTime(Utilities.getFormattedDate(slot.getStartTime(), "HH:mm", "hh:mm a"));
        reservation.setReservationEndTime(Utilities.getFormattedDate(slot.getEndTime(), "HH:mm", "hh:mm a"));
        Provider provider = selectedProvider;
        // For "Any" (id 0) or no provider, the reservation takes the provider who actually holds
        // the slot, taken from the slot's own id and name.
        if (provider == null || provider.getProviderId() == 0) {
            provider = new Provider();
            provider.setProviderId(slot.getProviderId());
            provider.setFirstName(slot.getProviderName());
            provider.setLastName("");
            provider.setGender("Any");
        }
        reservation.setProvider(provider);
        com.normevo.ccreakta.dao.spa.SpaReservee reservee = new com.normevo.ccreakta.dao.spa.SpaReservee();
        reservee.setReferenceId(getMemberId());
        reservee.setDisplayName(getMember().getFullName());
        reservation.setSpaReservee(reservee);
        // In edit mode the reservation is handed back to the parent's callback and this screen is
        // closed, instead of opening a new reservation screen.
        if (parent != null && parent.getCallBackEditReservation() != null) {
            parent.getCallBackEditReservation().onItemClicked(reservation);
            onBackPressed();
            return;
        }
        SpaReservationFragment fragment = new SpaReservationFragment();
        Bundle bundle = new Bundle();
        // The reservation travels to the next screen as JSON under SPA_RESERVATION.
        bundle.putString("SPA_RESERVATION", gson.toJson(reservation));
        bundle.putInt("KEY_FROM", 2);
        fragment.setArguments(bundle);
        replaceFragment(fragment);
    }

    /**
     * The site buttons above the search, shown when the club has more than one spa site.
     */
    class SitesAdapter extends RecyclerView.Adapter<SitesAdapter.Holder> {

        /**
         * Holds the single button text of a site item.
         */
        class Holder extends RecyclerView.ViewHolder {
            TextView txtListitem;

            Holder(View itemView) {
                super(itemView);
                txtListitem = itemView.findViewById(R.id.txtListitem);
            }
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_button, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // Reads the outer sites list, so the highlighted state comes from the Site.setSelected
            // calls in selectSite.
            final Site site = sites.get(position);
            holder.txtListitem.setText(site.getSiteName());
            holder.txtListitem.setSelected(site.isSelected());
            holder.txtListitem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the site that is already selected does nothing, which avoids
                    // reloading its spa types.
                    if (!site.isSelected()) {
                        selectSite(site);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return sites.size();
        }
    }
}
