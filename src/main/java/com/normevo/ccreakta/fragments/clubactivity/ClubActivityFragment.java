/*
 * Shows a filterable list of member locations, backed by a venue list and a scrolling time picker.
 * onCreate builds the MemberManager and the slide animations before any view exists, and
 * onViewCreated then sets up the adapter and listeners, fetches venues and fills the picker. A
 * successful, non-empty venue fetch triggers the first member-location load; later loads come from
 * swipe-to-refresh or the search button. Filter state lives in fields shared by onClick, the
 * picker listener and the locations-dialog callback: venue ids, which label the picker writes to,
 * selected indices, and the search-bar and dialog flags. Tapping a row sends that location as JSON
 * to a detail fragment.
 */
package com.normevo.ccreakta.fragments.clubactivity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.abstracts.ArrayListAdapter;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomNumberPicker;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.customviews.ScrollListenerListView;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.member.MemberManager;
import com.normevo.ccreakta.dao.member.model.MemberLocation;
import com.normevo.ccreakta.dao.member.model.MemberTrackerCriteria;
import com.normevo.ccreakta.dao.tracker.model.Venue;
import com.normevo.ccreakta.dialogs.ClubActivityLocationsDialog;
import com.normevo.ccreakta.dialogs.ConfirmationDialog;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.ccreakta.viewbinders.ClubActivityBinder;

import java.util.ArrayList;
import java.util.Timer;

@SuppressWarnings("unused")
@Instrumented
public class ClubActivityFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Placeholder label texts: the From and To labels show these until a time is picked, and go
     * back to them on reset.
     */
    private final static String FROM = "From";
    private final static String TO = "To";
    /**
     * Placeholder for the location label, set in initViews and again by resetFilters.
     */
    private final static String ALL_VENUS = "Location";
    /**
     * Cancelled in onDestroyView when it is non-null.
     */
    private Timer timer;

    @BindView(R.id.txtInfo)
    TextView txtInfo;

    @BindView(R.id.listMenu)
    ScrollListenerListView listMembers;

    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;

    @BindView(R.id.picker_generic)
    CustomNumberPicker pickerGeneric;
    /**
     * Time labels from Utilities.getTimeLapses(15); the picker's value is an index into this
     * array.
     */
    private String[] time;

    @BindView(R.id.genericSinglePicker)
    LinearLayout genericSinglePicker;


    @BindView(R.id.txtSearchQuery)
    AnyTextView txtSearchQuery;

    @BindView(R.id.linSeach)
    LinearLayout linSeach;

    @BindView(R.id.btnRemoveFilter)
    AnyButtonView btnRemoveFilter;

    @BindView(R.id.txtEventLocation)
    AnyTextView txtLocation;

    @BindView(R.id.imgCrossLocation)
    ImageView imgCrossLocation;

    @BindView(R.id.linEventLocations)
    RelativeLayout linEventLocations;


    @BindView(R.id.txtFrom)
    AnyTextView txtFrom;

    @BindView(R.id.imgCrossFrom)
    ImageView imgCrossFrom;

    @BindView(R.id.linFrom)
    RelativeLayout linFrom;



    @BindView(R.id.txtTo)
    AnyTextView txtTo;

    @BindView(R.id.imgCrossTo)
    ImageView imgCrossTo;

    @BindView(R.id.linTo)
    RelativeLayout linTo;


    @BindView(R.id.txtSearch)
    AnyButtonView txtSearch;

    @BindView(R.id.linH2Dialog)
    LinearLayout linH2Dialog;

    @BindView(R.id.linUpComingEventsSearch)
    LinearLayout linUpComingEventsSearch;

    @BindView(R.id.linSearchBar)
    LinearLayout linSearchBar;

    /**
     * Last label chosen on the picker, for either the From or the To field.
     */
    private String timeSelected;
    /**
     * Picker indices for each field; the cross buttons and resetFilters set them back to 0.
     */
    private int selectedToTimeIndex,selectedFromTimeIndex;


    private ArrayListAdapter<MemberLocation> adapterMemberLocations;
    private Animation animSlideIn;
    private Animation animSlideOut;
    private Animation animSlideInBottom;
    private Animation animSlideOutBottom;

    /**
     * Mirror of the adapter contents; both are cleared and refilled together in
     * loadMemberLocations.
     */
    private ArrayList<MemberLocation> memberLocations = new ArrayList<>();

    /**
     * Venue last chosen in the locations dialog; it stays set after resetFilters.
     */
    Venue selectedVenue = null;


    private MemberManager memberManager;

    /**
     * The three venue filter ids. A value of 0 is the cleared state that resetFilters restores,
     * and the dialog callback replaces all three from the chosen venue.
     */
    private int moduleId = 0;
    private int venueTypeId = 0;
    private int venueId = 0;
    /**
     * Replaced only by a non-empty fetch result. Element 0 is treated as the "all" entry whose
     * index records the current selection.
     */
    private ArrayList<Venue> venuesList = new ArrayList<>();

    /**
     * Chooses which label the shared picker writes to: true for From, false for To.
     * showHideTypePicker sets it after deciding whether to show or hide.
     */
    private boolean fromPicker =true;




    View view;

    /**
     * Flipped by showHideSearchBar after each toggle, so it tracks whether the search panel is
     * visible.
     */
    private boolean searchBarVisible = false;
    /**
     * Set true when the locations dialog opens and cleared only when its callback delivers null.
     * While it is true, tapping the location label shows the info dialog instead.
     */
    private boolean showingDialog = false;




    private void setFromPicker(boolean fromPicker) {
        this.fromPicker = fromPicker;
    }

    public boolean isFromPicker() {
        return fromPicker;
    }


    public ClubActivityFragment() {
        super();
    }

    /**
     * Creates the fragment with no arguments; it needs none.
     */
    public static BaseFragment newInstance() {
        BaseFragment fragment = new ClubActivityFragment();
        return fragment;
    }

    /**
     * Bundle key under which a row's MemberLocation is passed as JSON to
     * ClubActivityDetailFragment.
     */
    public static final String KEY_MEMBER_LOCATION = "member_location";


    public void setSearchBarVisible(boolean searchBarVisible) {
        this.searchBarVisible = searchBarVisible;
    }

    public boolean isSearchBarVisible() {
        return searchBarVisible;
    }



    public void setShowingDialog(boolean showingDialog) {
        this.showingDialog = showingDialog;
    }

    public boolean isShowingDialog() {
        return showingDialog;
    }


    public void setVenuesList(ArrayList<Venue> venuesList) {
        this.venuesList = venuesList;
    }

    public ArrayList<Venue> getVenuesList() {
        return venuesList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_club_activity, container, false);
        // Binding has to happen before onViewCreated, because every step there touches the bound
        // views.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Stops the timer with the view so that no scheduled task outlives it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews has to run first: it creates the adapter that the venue fetch's follow-up load
        // fills. getVenues starts the chain that leads to the first list load.
        initViews();
        setEventListeners();
        getVenues();
        populateTimePicker();

    }

    /**
     * Shows a ConfirmationDialog tagged with its class's simple name. It needs the fragment to be
     * attached to an activity.
     */
    public void showDialog() {
        ConfirmationDialog cd = new ConfirmationDialog();
        cd.show(getActivity().getSupportFragmentManager(), ConfirmationDialog.class.getSimpleName());
    }


    /**
     * Asks MemberManager for venues asynchronously. Only a valid response is used, and its payload
     * is cast to a Venue list. An invalid response leaves venuesList unchanged and starts no
     * member load.
     */
    private void getVenues() {


        memberManager.loadVenues(new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid()) {
                    final ArrayList<Venue> venuesList = (ArrayList<Venue>) response.getResponse();
                    handleVenuesSettings(venuesList);
                }
            }
        });


    }

    /**
     * A null or empty result keeps the previous list and skips the member load. Otherwise the list
     * is stored and locations are loaded with the current ids, which are all 0 on first launch.
     */
    private void handleVenuesSettings(final ArrayList<Venue> venuesList) {


        if (venuesList != null && !venuesList.isEmpty()) {
            this.venuesList = venuesList;
            getMemberLocations(moduleId,venueTypeId,venueId);

        }

    }

    @Override
    protected void applyFragmentTheme() {

        // Applies theme colors from themeManager to the container, the info label's shape and
        // font, the picker background and the search field's shape.
        themeManager.applyBackgroundColor(linH2Dialog);
        themeManager.setShapeBackgroundColor(txtInfo.getBackground());
        themeManager.applyPrimaryFontColor(txtInfo);


        Drawable drawable = getDrawable(R.drawable.blue_tick);

        String color = theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode();

        Drawable action_drawable = themeManager.getColoredDrawable(drawable, color);

        themeManager.applyBackgroundColor(pickerGeneric);


        themeManager.setShapeBackgroundColor(txtSearchQuery.getBackground(), theme.getPalette().getBackgroundColor().getColorCode());

        themeManager.setShapeBackgroundColorEditText(txtSearchQuery.getBackground(), theme.getTypography().getFontColor().getFontDisableColor().getColorCode());
        Drawable SearchDrawable = getDrawable(R.drawable.ic_search_white_24dp);


        Drawable SearchTintedDrawable = themeManager.getColoredDrawable(SearchDrawable, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());

    }

    @Override
    protected void setEventListeners() {
        // The refresh spinner is stopped at once; getMemberLocations shows its own loader while
        // the request runs.
        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeToRefresh.setRefreshing(false);
                getMemberLocations(moduleId, venueTypeId, venueId);
            }
        });
        swipeToRefresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light);


        // All eight views share this fragment's onClick, which dispatches on the view id.
        txtTo.setOnClickListener(this);
        txtFrom.setOnClickListener(this);
        imgCrossFrom.setOnClickListener(this);
        imgCrossTo.setOnClickListener(this);
        txtLocation.setOnClickListener(this);
        txtSearchQuery.setOnClickListener(this);
        btnRemoveFilter.setOnClickListener(this);
        txtSearch.setOnClickListener(this);

    }

    private void hidePullToRefresh() {
        // The null check guards calls made after the bindings have been cleared.
        if (swipeToRefresh != null) {
            swipeToRefresh.setRefreshing(false);
        }
    }

    private void initViews() {
        // The adapter starts empty, and the binder gets this fragment as well as the activity.
        adapterMemberLocations = new ArrayListAdapter<>(getActivity(), new ArrayList<>(),
                new ClubActivityBinder(getActivity(), this));
        listMembers.setAdapter(adapterMemberLocations);
        listMembers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped item is serialized with the shared gson instance and stored under
                // KEY_MEMBER_LOCATION, then the detail fragment replaces this one.
                MemberLocation memberLocation = adapterMemberLocations.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString(KEY_MEMBER_LOCATION, GsonInstrumentation.toJson(gson, memberLocation));
                BaseFragment fragment = new ClubActivityDetailFragment();
                fragment.setArguments(bundle);
                replaceFragment(fragment);
            }
        });
        txtLocation.setText(ALL_VENUS);

    }

    /**
     * Of the three ids passed in, only venueId goes into the criteria. The times come straight
     * from the label text, so until a time is picked they carry the FROM and TO placeholder words.
     */
    private void getMemberLocations(Integer moduleId, Integer venueTypeId, Integer venueId) {
        MemberTrackerCriteria memberTrackerCriteria = new MemberTrackerCriteria();
        memberTrackerCriteria.setMemberId(getMemberId());
        memberTrackerCriteria.setVenueId(venueId);
        memberTrackerCriteria.setStartingTime(txtFrom.getText().toString());
        memberTrackerCriteria.setEndingTime(txtTo.getText().toString());
        showLoader();

        // The loader is hidden on every response. Only a valid one replaces the list, so a failed
        // request keeps the rows already shown.
        memberManager.loadMemberLocations(memberTrackerCriteria, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();

                if (response.isValid()) {
                    final ArrayList<MemberLocation> memberLocationList = (ArrayList<MemberLocation>) response.getResponse();
                    loadMemberLocations(memberLocationList);

                }
            }
        });

    }

    /**
     * Clears and notifies first so that the list empties before the new rows arrive. It expects a
     * non-null list, because addAll on null throws a NullPointerException.
     */
    private void loadMemberLocations(ArrayList<MemberLocation> memberLocationList) {

        memberLocations.clear();
        adapterMemberLocations.clearList();
        adapterMemberLocations.notifyDataSetChanged();

        memberLocations.addAll(memberLocationList);
        adapterMemberLocations.addAll(memberLocationList);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onViewCreated, so memberManager and the animations already exist when
        // getVenues and the click handlers use them.
        memberManager = new MemberManager(getActivity());
        animSlideIn = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_top);
        animSlideInBottom = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_bottom);
        animSlideOutBottom = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
        animSlideOut = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_top);
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        // Hides the bar's right icon and keeps the default title unless the main activity has
        // title text.
        customTopBar.hideRightIcon();
        if (getMainActivity().getTitleText() != null) {
            customTopBar.setTitle(getMainActivity().getTitleText());
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Tells the bottom menu which screen is active, using this class's simple name.
        handleBottomMenu(ClubActivityFragment.class.getSimpleName());
    }


    private void populateTimePicker() {
        time = Utilities.getTimeLapses(15);


        // When getTimeLapses returns null, the picker is left unconfigured and has no listener.
        if (time != null) {
            // Displayed values are cleared before the range changes and set again afterwards, so
            // the array always matches the range. For example, 4 labels give a range of 0 to 3.
            pickerGeneric.setDisplayedValues(null);
            pickerGeneric.setMinValue(0);
            pickerGeneric.setMaxValue(time.length - 1);

            pickerGeneric.setDisplayedValues(time);

            // Disable Editing of number picker
            pickerGeneric.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

            // setting default 0 value
            pickerGeneric.setValue(0);
            pickerGeneric.setWrapSelectorWheel(false);
            // Fires only when the value actually changes, so the default value of 0 never writes a
            // label. It stores the index for the current mode and shows the matching label, for
            // example index 2 shows time[2].
            pickerGeneric.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                    if (isFromPicker()) {
                        selectedFromTimeIndex = newVal;
                    } else {
                        selectedToTimeIndex = newVal;
                    }

                    timeSelected = time[newVal];
                    updateText(timeSelected, isFromPicker());
                }
            });
            // A scroll listener is installed, but it ignores scroll state.
            pickerGeneric.setOnScrollListener(new NumberPicker.OnScrollListener() {
                @Override
                public void onScrollStateChange(NumberPicker picker, int scrollState) {
                }
            });
        }
    }

    /**
     * Writes the label for the chosen field and shows that field's clear icon.
     */
    private void updateText(String timeSelected, boolean fromPicker) {

        if (fromPicker) {
            txtFrom.setText(timeSelected);
            imgCrossFrom.setVisibility(View.VISIBLE);

        } else {
            txtTo.setText(timeSelected);
            imgCrossTo.setVisibility(View.VISIBLE);


        }
    }


    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.txtEventLocation:
                // The else branch runs both when there are no venues and when showingDialog is
                // still true.
                if (getVenuesList()!=null && getVenuesList().size()>0 && !isShowingDialog()){
                    showLocationsDialog();
                   }
                else {
                    showInfoDialog("Locations not found");
                }
                break;

            // Clearing either time also hides the picker, even if it was open for the other field.
            case R.id.imgCrossFrom:
                txtFrom.setText(FROM);
                selectedFromTimeIndex = 0;
                imgCrossFrom.setVisibility(View.GONE);
                hidePicker(genericSinglePicker, animSlideOutBottom);
                break;

            case R.id.imgCrossTo:
                txtTo.setText(TO);
                selectedToTimeIndex = 0;
                imgCrossTo.setVisibility(View.GONE);
                hidePicker(genericSinglePicker, animSlideOutBottom);
                break;

            case R.id.txtFrom:
                showHideTypePicker (true);
                break;

            case R.id.txtTo:

                showHideTypePicker (false);
                break;

            case R.id.txtSearchQuery:
                showHideSearchBar();

                break;

            case R.id.btnRemoveFilter:
                resetFilters();

                break;

            // Closes an open picker, toggles the search panel and reloads with the current
            // filters.
            case R.id.txtSearch:
                if (genericSinglePicker.getVisibility()==View.VISIBLE){
                    hidePicker(genericSinglePicker, animSlideOutBottom);
                }

                showHideSearchBar();
                getMemberLocations(moduleId, venueTypeId, venueId);
                break;

        }
    }

    /**
     * Element 0 of the venue list, when the list has one, is reset. Element 0 acts as
     * the "all" entry, and its index records the current selection. It does not reload the list;
     * the next search or refresh uses the cleared filters.
     */
    private void resetFilters() {
        // Only element 0's index changes; the other venues are untouched.
        if (getVenuesList() != null && !getVenuesList().isEmpty()) {
            Venue venue = getVenuesList().get(0);
            venue.setIndex(0);
        }

        txtLocation.setText(ALL_VENUS);
        txtFrom.setText(FROM);
        selectedFromTimeIndex = 0;
        imgCrossFrom.setVisibility(View.GONE);
        txtTo.setText(TO);
        selectedToTimeIndex = 0;
        imgCrossTo.setVisibility(View.GONE);
        hidePicker(genericSinglePicker, animSlideOutBottom);
        // Back to the cleared state, so the next load sends venueId 0.
        moduleId = 0;
        venueTypeId = 0;
        venueId = 0;
    }

    private void showHideTypePicker ( final boolean type){

        Utilities.hideKeyboard(getActivity());

        // tapping the field whose picker is already open closes it
        if((type  && genericSinglePicker.getVisibility () == View.VISIBLE && isFromPicker ())
                || (!type && genericSinglePicker.getVisibility () == View.VISIBLE && !isFromPicker ())){


            hidePicker(genericSinglePicker, animSlideOutBottom);
        }
        else {

            // Also runs when the picker is already open for the other field, so switching from
            // From to To plays the slide-in again.
            showPicker(genericSinglePicker, animSlideInBottom);
        }
        // The mode is set after the check because the check compares the tap against the previous
        // mode.
        setFromPicker(type);

    }

    /**
     * Passes the venue list to the dialog as JSON under "key_venues_list". A non-null pick copies
     * its index into element 0, updates the label and replaces all three filter ids. A pick does
     * not clear showingDialog; only a null callback does.
     */
    private void showLocationsDialog() {

        showingDialog = true;
        ClubActivityLocationsDialog clubActivityLocationsDialog = new ClubActivityLocationsDialog();
        Bundle bundle = new Bundle();
        bundle.putString("key_venues_list", GsonInstrumentation.toJson(gson, getVenuesList()));
        clubActivityLocationsDialog.setArguments(bundle);
        clubActivityLocationsDialog.setCallback(new OnItemClickCallback() {
            @Override
            public void onItemClicked(Object object) {
                if (object != null) {
                    selectedVenue = (Venue) object;
                    Venue allVenue = getVenuesList().get(0);
                    allVenue.setIndex(selectedVenue.getIndex());
                    txtLocation.setText(selectedVenue.getName());
                    venueId = selectedVenue.getVenueId();
                    moduleId = selectedVenue.getModuleId();
                    venueTypeId = selectedVenue.getVenueType();
                }
                else {
                    showingDialog = false;
                }

            }
        });
        clubActivityLocationsDialog.show(getActivity().getSupportFragmentManager(), ClubActivityLocationsDialog.class.getSimpleName());
    }

    private void showHideSearchBar (){

        // When showing, the panel is made visible before the slide-in starts so that the animation
        // can be seen. When hiding, the slide-out starts and the panel is set to GONE.
        if (!isSearchBarVisible()){
            linUpComingEventsSearch.setVisibility(View.VISIBLE);
            linUpComingEventsSearch.startAnimation(animSlideIn);
        }
        else {
            linUpComingEventsSearch.startAnimation(animSlideOut);
            linUpComingEventsSearch.setVisibility(View.GONE);
        }
        setSearchBarVisible(!isSearchBarVisible());


    }

}
