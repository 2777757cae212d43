/*
 * Shows a month calendar, a paged list of the member's events and reservations grouped under date
 * headers, and panels for search, location and type filters. onCreate builds the managers, the row
 * list and one shared PublishableSearchCriteria, and onViewCreated adds the CalendarView and wires
 * the list. It then calls loadPublishableTypes, which fills the side view and asks for the dates
 * in the current month that have entries; addEventsInCalendar marks those dates and starts the
 * first page of the list through loadEventsWithCurrentDate. Scrolling to the end loads further
 * pages, picking a date reloads the list for that day, and tapping a row opens a detail screen
 * chosen by the row's module id. The calendar, search and side panels are tracked by three flags,
 * and opening one closes the others. Every load method writes into the same criteria object, so a
 * value set for one request stays in place for the next request unless that request overwrites it.
 */
package com.normevo.ccreakta.fragments.calendar;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.CalendarEventsAdapter;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomNumberPicker;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.customviews.calendar.CalendarCallBack;
import com.normevo.ccreakta.customviews.calendar.CalendarSideView;
import com.normevo.ccreakta.customviews.calendar.CalendarView;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.activities.ActivitiesManager;
import com.normevo.ccreakta.dao.activities.Activity;
import com.normevo.ccreakta.dao.activities.ActivityArea;
import com.normevo.ccreakta.dao.activities.ActivityAreaView;
import com.normevo.ccreakta.dao.activities.ActivityProperties;
import com.normevo.ccreakta.dao.calendar.CalendarManager;
import com.normevo.ccreakta.dao.calendar.CalendarPublishable;
import com.normevo.ccreakta.dao.calendar.CalendarPublishableWrapper;
import com.normevo.ccreakta.dao.calendar.Publishable;
import com.normevo.ccreakta.dao.calendar.PublishableSearchCriteria;
import com.normevo.ccreakta.dao.calendar.PublishableSearchCriteriaRequest;
import com.normevo.ccreakta.dao.calendar.PublishableType;
import com.normevo.ccreakta.dao.calendar.SectionCarrier;
import com.normevo.ccreakta.dao.dining.DiningManager;
import com.normevo.ccreakta.dao.dining.model.DiningReservation;
import com.normevo.ccreakta.dao.dining.model.RequestHeader;
import com.normevo.ccreakta.dao.events.EventManagerExtended;
import com.normevo.ccreakta.dao.locations.LocationsManager;
import com.normevo.ccreakta.dao.sidemenuitem.SideMenuItemManager;
import com.normevo.ccreakta.dao.spa.SpaManager;
import com.normevo.ccreakta.dao.teetime.PlayerSlot;
import com.normevo.ccreakta.dao.teetime.ReservationTeeTime;
import com.normevo.ccreakta.fragments.OfflineContentWebPageFragment;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.fragments.events.eventsextended.eventdetailsone.EventDetailsFragmentExtended;
import com.normevo.ccreakta.fragments.reservations.ReservationDetailsFragment;
import com.normevo.ccreakta.fragments.spa.SpaReservationFragment;
import com.normevo.ccreakta.model.Location;
import com.normevo.ccreakta.model.calendar.CalendarProperties;
import com.normevo.ccreakta.model.concierge.ConciergeReservation;
import com.normevo.ccreakta.model.event.EventExtended;
import com.normevo.ccreakta.model.notifications.GeneralDetails;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.ccreakta.utils.VerticalSpaceItemDecoration;

import java.util.ArrayList;
import java.util.Date;

public class CalendarFragment extends BaseFragment implements View.OnClickListener, CalendarCallBack, Animation.AnimationListener, OnItemClickCallback {

    private static final String LOCATION = "";
    /**
     * Static, so it is shared by every instance of this fragment. loadEventsWithSelectedDate sets
     * it to false and reaching the end of the list sets it back to true; loadSectionInfo updates
     * the section label only while it is true.
     */
    static boolean flag = true;
    @BindView(R.id.imgMenu)
    ImageView imgMenu;
    @BindView(R.id.btnSearch)
    AnyButtonView btnSearch;
    @BindView(R.id.txtSection)
    AnyTextView txtSection;
    @BindView(R.id.linSectionDate)
    LinearLayout linSectionDate;

    @BindView(R.id.pickerGeneric)
    CustomNumberPicker pickerGeneric;

    @BindView(R.id.edtSearch)
    AnyEditTextView edtSearch;

    @BindView(R.id.genericSinglePicker)
    LinearLayout genericSinglePicker;

    @BindView(R.id.txtSite)
    AnyEditTextView txtSite;

    @BindView(R.id.btnRemoveFilter)
    AnyButtonView btnRemoveFilter;


    /**
     * Root view inflated in onCreateView and bound by ButterKnife.
     */
    View view;

    @BindView(R.id.linToolBar)
    RelativeLayout linToolBar;

    @BindView(R.id.imgSearch)
    ImageView imgSearch;

    @BindView(R.id.linSideView)
    LinearLayout linSideView;

    @BindView(R.id.calendarSideView)
    CalendarSideView calendarSideView;

    @BindView(R.id.txtMonthInfo)
    AnyTextView txtMonthInfo;


    @BindView(R.id.linRoot)
    RelativeLayout linRoot;


    @BindView(R.id.viewDivider)
    View viewDivider;


    @BindView(R.id.linRecycler)
    LinearLayout linRecycler;

    @BindView(R.id.listRecyclerEvents)
    RecyclerView listRecyclerEvents;

    @BindView(R.id.linSearchContainer)
    LinearLayout linSearchContainer;

    /**
     * Section carriers that onItemClicked collects from the adapter; loadSectionInfo reads them
     * and then empties the list.
     */
    ArrayList<SectionCarrier> datesList = new ArrayList<>();
    ActivityAreaView activityAreaView = new ActivityAreaView();
    CalendarView calendarView;
    private Animation animSlideInBottom;
    private Animation animSlideOutBottom;
    private Animation animEnter;
    private Animation animExit;
    private Animation animSlideUp, animSlideDown;
    private Drawable drawableUpArrow;
    private Drawable drawableDownArrow;
    private Drawable drawableTick;
    private Drawable drawableLeftArrow;
    private Drawable drawableMenu;
    /**
     * Every page of date groups that handleEventsList receives is appended here; nothing in this
     * fragment removes entries.
     */
    private ArrayList<CalendarPublishable> calendarPublishables;
    /**
     * Backing list of the adapter, created once in onCreate and passed to the adapter in
     * initViews. It holds one header row per date, followed by that date's items. It has to be
     * changed in place with clear and add, because the adapter keeps this exact reference.
     */
    private ArrayList<Publishable> publishableEvents;
    private ArrayList<CalendarPublishable> calendarListTemp;
    private ArrayList<PublishableType> publishabletypes;
    /**
     * Last page reply from the server. Null means no page is loaded yet, so getPageNo returns 1
     * and loadRequest allows a request.
     */
    private CalendarPublishableWrapper calendarPublishableWrapper;
    private CalendarEventsAdapter adapterCalendarEvents;
    /**
     * One criteria object reused by all three load methods. Fields written by one request stay for
     * the next, for example the page size of 0 set by loadEventsWithSelectedDate.
     */
    private PublishableSearchCriteria publishableSearchCriteria;
    private LocationsManager locationManager;
    CalendarManager calendarManager;
    /**
     * Start and end of the range for loadEventsWithCurrentDate. When null, that method leaves the
     * criteria's start date unchanged and, from page 2 on, replaces the end date with an empty
     * string.
     */
    private Date startDate;
    private Date endDate;
    /**
     * First month reported by onMonthChanged. Later months that come before it only change the
     * month label.
     */
    private Date thisMonth;
    /**
     * Month the calendar shows, set in onMonthChanged. loadEventsWithDates needs it to be
     * non-null.
     */
    private Date currentMonth;
    private Date selectedDate;
    private ArrayList<String> eventsDates;
    /**
     * Adapter positions of the first and last fully visible rows, saved each time scrolling stops.
     */
    private int firstVisible;
    private int lastVisible;
    ActivityProperties activityProperties;
    ArrayList<Integer> slotDurations;
    SectionCarrier sectionCarrier;
    SectionCarrier date;
    /**
     * Open state of the search, calendar and side panels. The calendar starts as open.
     */
    private boolean showingSearch = false;
    private boolean showingCalendar = true;
    private boolean showingSideView = false;
    private boolean scrollUp = false;
    private boolean locationPicker = false;
    /**
     * True while a paged request from loadEventsWithCurrentDate is in flight, so the scroll
     * listener does not start a second one.
     */
    private boolean loadingPage = false;
    private ArrayList<Location> locations;
    /**
     * Location filter. It stays null until the user picks or types a location, or after
     * resetFilter runs; clearing the text field stores an empty string instead.
     */
    private String locationSelected;
    private int locationIndexSelected;

    private String TEXT_SUBSCRIBE_CALENDAR="Subscribe/Unsubscribe to the calendar?";

    private CalendarProperties calendarProperties;

    public CalendarFragment() {

    }

    public static BaseFragment newInstance() {
        return new CalendarFragment();
    }

    /**
     * The reply carries the list of date strings that have entries. A non-empty list replaces the
     * calendar markers and then loads the first page of rows. An empty or null list removes the
     * markers and shows a message, and no rows are requested.
     */
    private void addEventsInCalendar(Response response) {
        eventsDates = (ArrayList<String>) response.getResponse();
        if (eventsDates != null && !eventsDates.isEmpty()) {
            calendarView.removeAllEvents();
            calendarView.addEvents(eventsDates);
            loadEventsWithCurrentDate();
        } else {
            calendarView.removeAllEvents();
            showInfoDialog("No Events or Reservations available to show in this month.Try searching next month");
        }
    }

    /**
     * Casts the clicked object to a section carrier. onItemClicked checks the type before calling
     * this. A non-null carrier is stored for loadSectionInfo and its date is shown in the section
     * label.
     */
    private void addSectionedList(Object event) {

        date = (SectionCarrier) event;

        if (date != null) {
            datesList.add(date);
            txtSection.setText(date.getDate());
        }
    }

    /**
     * Removes the rows and drops the page reply, so the next loadEventsWithCurrentDate asks for
     * page 1 and loadRequest passes. The adapter must already exist, which initViews ensures.
     */
    private void clearList() {
        publishableEvents.clear();
        calendarPublishableWrapper = null;
        adapterCalendarEvents.notifyDataSetChanged();
    }

    /**
     * Builds the Calendars content URI with CALLER_IS_SYNCADAPTER set to true, plus the account
     * name and account type query parameters that the calendar provider expects with that flag.
     */
    private Uri eventUriAsSyncAdapter() {
        Uri calendarUri = CalendarContract.Calendars.CONTENT_URI;
        Uri calendarUriWithSync = calendarUri.buildUpon()
                .appendQueryParameter(android.provider.CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, "calendar.owner@mail.example")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, "sync.mail.example")
                .build();
        return calendarUriWithSync;
    }

    /**
     * Linear search over the activity's areas by id. Returns null when the activity has no area
     * list or no area id matches; each area must have a non-null id for the equals call.
     */
    final ActivityArea getActivityArea(Activity activity, Integer areaId) {
        if (activity.getActivityAreas() != null) {
            for (ActivityArea area : activity.getActivityAreas()) {
                if (area.getAreaId().equals(areaId)) {
                    return area;
                }
            }
        }
        return null;
    }

    /**
     * Returns null when no types have been loaded, and onMonthChanged uses that null to skip
     * loading. Otherwise it returns only the ticked types, which may be an empty list. For
     * example, types A (ticked) and B (not ticked) give [A].
     */
    private ArrayList<PublishableType> getFilteredTypes() {

        ArrayList<PublishableType> typesSelected = null;
        if (publishabletypes != null && !publishabletypes.isEmpty()) {
            typesSelected = new ArrayList<>();
            for (PublishableType publishableType : publishabletypes) {

                if (publishableType.isSelected()) {

                    typesSelected.add(publishableType);
                }
            }
        }

        return typesSelected;
    }

    /**
     * Fetches the event locations; invalid replies are ignored, and a valid reply refills the
     * location picker.
     */
    private void getLocationSearchingLocations() {
        locationManager.loadEventLocations(new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                if (response.isValid()) {
                    handleLocations(response);
                }
            }
        });
    }

    /**
     * Names are in the same order as locations, so an index from the picker maps straight back to
     * that list. Returns null when there are no locations.
     */
    private String[] getLocationsInArray() {
        String[] locationsArray = null;
        if (locations != null && locations.size() > 0) {
            locationsArray = new String[locations.size()];
            for (int i = 0; i < locations.size(); i++) {
                locationsArray[i] = locations.get(i).getLocationName();
            }

        }
        return locationsArray;
    }

    /**
     * Number of the next page after the last one received. If the reply says current page 2, this
     * returns 3; with no reply it returns 1.
     */
    private int getPageNo() {

        int pageNo = 1;

        if (calendarPublishableWrapper != null) {

            pageNo = calendarPublishableWrapper.getPagingDetail().getCurrentPage() + 1;
        }

        return pageNo;
    }

    /**
     * One empty PlayerSlot for each participant the course allows per slot. A maximum of 4 gives
     * four slots, and 0 gives an empty list.
     */
    private ArrayList<PlayerSlot> getPlayerSlots(ReservationTeeTime reservation) {
        ArrayList<PlayerSlot> playerSlots = new ArrayList<>();
        for (int i = 0; i < reservation.getCourse().getMaxParticipantsPerSlot(); i++) {
            playerSlots.add(new PlayerSlot());
        }
        return playerSlots;
    }

    /**
     * Shows the loader and fetches the reservation. ReservationFetchCallback gets this fragment,
     * the manager and the member id so it can carry on with navigation and hide the loader.
     */
    private void handleActivitiesNavigation(final Publishable publishable) {
        int memberId = getMemberId();
        showLoader();
        final ActivitiesManager activitiesManager = new ActivitiesManager(getActivity());
        activitiesManager.getReservationById(memberId, publishable.getReferenceId(),
                new ReservationFetchCallback(this, activitiesManager, memberId));
    }

    /**
     * Toggles the calendar and turns the month label arrow to match. Opening the calendar closes
     * search and the side view and hides the keyboard. The flag is flipped at the end, so both
     * branches read its old value.
     */
    private void handleCalendar() {
        if (isShowingCalendar()) {
            setViewDrawablesLTRB(txtMonthInfo, null, null, drawableDownArrow, null);
            collapse(calendarView);

        } else {
            setViewDrawablesLTRB(txtMonthInfo, null, null, drawableUpArrow, null);
            expand(calendarView);
            resetSearchView();
            resetSideView();
            Utilities.hideKeyboard(getActivity());
        }

        setShowingCalendar(!isShowingCalendar());
    }

    /**
     * Header rows carry their date as the title, in the same MM/dd/yyyy format (see
     * handleEventsList), so a matching title marks that date's header. Each match starts a scroll,
     * so the last match decides where the list ends up.
     */
    private void handleDateSelection(Date selectedDate) {

        String formattedDate = Utilities.getFormattedDate(selectedDate, "MM/dd/yyyy");
        if (publishableEvents != null && !publishableEvents.isEmpty()) {

            int position = 0;

            for (Publishable publishable : publishableEvents) {

                if (publishable.getTitle() != null) {

                    if (publishable.getTitle().equalsIgnoreCase(formattedDate)) {

                        // When the header position is below the number of child views currently
                        // attached, the scroll target is the row after the header; otherwise it is
                        // the header itself.
                        if (listRecyclerEvents.getChildCount() > position) {
                            listRecyclerEvents.smoothScrollToPosition(position + 1);
                        } else {
                            listRecyclerEvents.smoothScrollToPosition(position);
                        }
                    }
                }

                position++;
            }
        }
    }

    /**
     * Takes the member id from the Configuration singleton, not from getMemberId. A valid reply is
     * serialized to JSON under KEY_DINING_RESERVATION and opens ReservationDetailsFragment; an
     * invalid reply only hides the loader.
     */
    private void handleDiningNavigation(Publishable publishable) {
        int memberId = Configuration.getInstance().getMember().getMemberId();
        final DiningManager diningManager = new DiningManager(getActivity());

        diningManager.getDiningReservation(memberId, publishable.getReferenceId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid()) {
                    Bundle bundle = new Bundle();
                    DiningReservation diningReservation = (DiningReservation) response.getResponse();
                    ReservationDetailsFragment reservationDetailsFragment = new ReservationDetailsFragment();
                    bundle.putString("KEY_DINING_RESERVATION", gson.toJson(diningReservation));
                    reservationDetailsFragment.setArguments(bundle);
                    replaceFragment(reservationDetailsFragment);

                }
            }
        });
    }

    /**
     * Rows whose reference type is a reservation load the event by reservation id before
     * navigating. Any other row treats the reference id as an event id and opens the details
     * screen directly, passing 2 and 0 as the other two arguments.
     */
    private void handleEventNavigation(final Publishable publishable) {

        EventManagerExtended eventManager = new EventManagerExtended(getActivity());

        if (publishable.getReferenceType().equals(Publishable.TYPE_RESERVATION)) {

            // Reservation Id Responsible for event navigation
            showLoader();
            eventManager.loadEventByReservationId(getMemberId(), publishable.getReferenceId(), new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    hideLoader();
                    if (response.isValid()) {
                        EventExtended event = (EventExtended) response.getResponse();
                        showLoader();
                        // navigateToEventDetails runs synchronously, so this loader pair only
                        // covers the fragment replacement.
                        navigateToEventDetails(event, publishable.getReferenceId());
                        hideLoader();
                    } else {
                        showInfoDialog("Unable to View Event Reservation");

                    }

                }
            });

        } else {
            // Event Id Responsible for event navigation
            EventDetailsFragmentExtended eventDetailsFragment = EventDetailsFragmentExtended.newInstance(publishable.getReferenceId().intValue(), 2, 0);
            replaceFragment(eventDetailsFragment);

        }
    }

    /**
     * Flattens the reply into rows and appends them to the rows already shown, so pages add up.
     * For example, groups D1 with 3 items and D2 with 1 item append a D1 header, 3 rows, a D2
     * header and 1 row: six rows in all. The return skips the message at the end. A null reply, or
     * one with no groups, clears the list and shows the message. The reply is stored even when
     * empty, so paging still follows its counts.
     */
    private void handleEventsList(Response response) {
        calendarPublishableWrapper = (CalendarPublishableWrapper) response.getResponse();
        if (calendarPublishableWrapper != null) {

            // The list container may have been collapsed, so it is opened again before rows are
            // added.
            if (linRecycler.getVisibility() == View.GONE)
                expand(linRecycler);

            if (calendarPublishableWrapper.getCalendarEvents() != null && !calendarPublishableWrapper.getCalendarEvents().isEmpty()) {
                calendarListTemp = calendarPublishableWrapper.getCalendarEvents();
                if (calendarListTemp != null) {
                    for (CalendarPublishable calendarPublishable : calendarListTemp) {
                        Publishable publishable = new Publishable();
                        publishable.setSection(true);
                        publishable.setTitle(calendarPublishable.getDate());
                        publishableEvents.add(publishable);
                        publishableEvents.addAll(calendarPublishable.getPublishables());
                        adapterCalendarEvents.notifyDataSetChanged();
                    }
                    calendarPublishables.addAll(calendarListTemp);

                }

                return;

            } else {
                publishableEvents.clear();
                if (adapterCalendarEvents != null) {
                    adapterCalendarEvents.notifyDataSetChanged();
                }
            }

        } else {
            publishableEvents.clear();
            if (adapterCalendarEvents != null) {
                adapterCalendarEvents.notifyDataSetChanged();
            }
        }

        showInfoDialog("No Events or Reservations available to show for selected date.");
    }

    /**
     * Replaces the stored locations with the reply, which may be null. In that case
     * getLocationsInArray returns null and the picker is left as it was.
     */
    private void handleLocations(Response response) {

        ArrayList<Location> locations = (ArrayList<Location>) response.getResponse();
        setLocations(locations);
        populateLocationPicker();

    }

    /**
     * Fetches the description for the row's reference id and shows it, with the row's title, in
     * OfflineContentWebPageFragment. The payload is cast to a String. Null replies, null payloads
     * and invalid replies only hide the loader.
     */
    private void handleNSConnectEvent(final Publishable publishable) {
        showLoader();
        new SideMenuItemManager(getActivity()).getNSConnectEventDescription(publishable.getReferenceId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response != null && response.getResponse() != null) {
                    if (response.isValid()) {
                        replaceFragment(OfflineContentWebPageFragment.newInstance(new GeneralDetails(publishable.getTitle(), (String) response.getResponse())));
                    }
                }
            }
        });
    }

    /**
     * Toggles the search panel. Opening it closes the calendar and the side view; closing it hides
     * the keyboard. The flag flips after the branch, as in handleCalendar.
     */
    private void handleSearch() {

        if (isShowingSearch()) {

            Utilities.hideKeyboard(getActivity());

            collapse(linSearchContainer);

        } else {

            expand(linSearchContainer);
            resetCalendarView();
            resetSideView();
        }

        setShowingSearch(!isShowingSearch());
    }

    /**
     * Opening shows the panel and starts the enter animation, then closes the other panels.
     * Closing starts the exit animation, and onAnimationEnd hides the panel once it finishes.
     * Exceptions are logged and the flag is not flipped in that case.
     */
    private void handleSideView() {

        try {
            if (isShowingSideView()) {
                imgMenu.setImageResource(R.drawable.ic_filter);
                linSideView.startAnimation(animExit);

            } else {
                imgMenu.setImageResource(R.drawable.ic_keyboard_arrow_left_white_24dp);
                linSideView.setVisibility(View.VISIBLE);
                linSideView.startAnimation(animEnter);
                resetCalendarView();
                resetSearchView();
                Utilities.hideKeyboard(getActivity());
            }

            setShowingSideView(!isShowingSideView());

        } catch (Exception e) {

            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * A valid reply is serialized to JSON under SPA_RESERVATION, with KEY_FROM set to 1, and opens
     * SpaReservationFragment.
     */
    private void handleSpaNavigation(Publishable publishable) {
        int memberId = getMemberId();
        showLoader();
        SpaManager spaManager = new SpaManager(getActivity());

        spaManager.loadReservationById(memberId, publishable.getReferenceId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("SPA_RESERVATION", gson.toJson(response.getResponse()));
                    bundle.putInt("KEY_FROM", 1);
                    SpaReservationFragment spaReservationFragment = new SpaReservationFragment();
                    spaReservationFragment.setArguments(bundle);
                    replaceFragment(spaReservationFragment);
                }
            }
        });

    }

    /**
     * The adapter gets this fragment both as the click listener for rows and as the item callback.
     * The scroll listener drives paging, records visible positions and closes open panels.
     */
    private void initViews() {

        // Set Linear Layout Manager with vertical orientation
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        listRecyclerEvents.setLayoutManager(linearLayoutManager);
        listRecyclerEvents.addItemDecoration(new VerticalSpaceItemDecoration(1));
        // The adapter keeps the same publishableEvents list that every load method fills, so
        // notifyDataSetChanged is enough to redraw it.
        adapterCalendarEvents = new CalendarEventsAdapter(getActivity(), publishableEvents, this, this, calendarProperties);
        listRecyclerEvents.setAdapter(adapterCalendarEvents);
        listRecyclerEvents.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // 0 is RecyclerView.SCROLL_STATE_IDLE, so this work runs only once scrolling
                // stops.
                if (newState == 0) {

                    Utilities.log(CalendarFragment.class.getSimpleName(), "Scroll Stopped");

                    if (publishableEvents != null && !publishableEvents.isEmpty()) {

                        int lastCompletelyVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                        int lastItem = publishableEvents.size() - 1;

                        // reached the end of the list, load the next page
                        if (lastCompletelyVisibleItemPosition == lastItem && !loadingPage) {

                            setStartDate(null);
                            setEndDate(null);
                            flag = true;
                            loadEventsWithCurrentDate();

                        }


                        // These lookups index into the list with the layout manager's positions.
                        // They run only when a row is fully visible, so the positions are valid.
                        if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() >= 0) {
                            Utilities.log(CalendarFragment.class.getSimpleName(), "First Visible: " + publishableEvents.get(linearLayoutManager.findFirstCompletelyVisibleItemPosition()).getTitle());
                            Utilities.log(CalendarFragment.class.getSimpleName(), "Last Visible: " + publishableEvents.get(linearLayoutManager.findLastCompletelyVisibleItemPosition()).getTitle());
                        }

                        // The first visible position dropping, for example from 12 to 8, means the
                        // user scrolled up.
                        if (getFirstVisible() > linearLayoutManager.findFirstCompletelyVisibleItemPosition()) {
                            setScrollUp(true);
                        } else {
                            setScrollUp(false);
                        }

                        setFirstVisible(linearLayoutManager.findFirstCompletelyVisibleItemPosition());
                        setLastVisible(linearLayoutManager.findLastCompletelyVisibleItemPosition());


                    }


                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // A positive dy means the list moved toward its end; any open panel is closed to
                // make room.
                if (dy > 0) {

                    if (isShowingCalendar()) {
                        handleCalendar();
                    }

                    if (isShowingSideView()) {
                        handleSideView();
                    }

                    if (isShowingSearch()) {
                        handleSearch();
                    }
                }


            }
        });

        // Mirrors the typed location into locationSelected. An emptied field stores an empty
        // string, not null.
        txtSite.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (editable.length() > 0) {
                    locationSelected = editable.toString();
                } else {
                    locationSelected = "";
                }
            }
        });


    }

    /**
     * Runs only while loadRequest allows another page. It takes the ticked types, location, search
     * text, next page number and any set dates from the current UI state.
     */
    private void loadEventsWithCurrentDate() {

        if (loadRequest()) {

            RequestHeader requestHeader = new RequestHeader(getMemberId());
            PublishableSearchCriteriaRequest publishableSearchCriteriaRequest = new PublishableSearchCriteriaRequest();
            publishableSearchCriteria.setPublishableTypes(getFilteredTypes());
            publishableSearchCriteria.setLocationName(locationSelected);
            publishableSearchCriteria.setTitle(getText(edtSearch));


            publishableSearchCriteria.setPageNumber(getPageNo());
            if (startDate != null)
                publishableSearchCriteria.setStartDate(Utilities.getFormattedDate(startDate, "MM/dd/yyyy"));
            if (endDate != null)
                publishableSearchCriteria.setEndDate(Utilities.getFormattedDate(endDate, "MM/dd/yyyy"));
            else if (endDate == null && getPageNo() > 1)
                publishableSearchCriteria.setEndDate("");

            publishableSearchCriteriaRequest.setPublishableSearchCriteria(publishableSearchCriteria);
            publishableSearchCriteriaRequest.setRequestHeader(requestHeader);


            // Set before the call and cleared in the callback whatever the reply, so a failed page
            // does not block later scroll loads.
            loadingPage = true;
            calendarManager.loadCalendarEventsWith(publishableSearchCriteriaRequest, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    loadingPage = false;

                    if (response.isValid()) {

                        handleEventsList(response);

                    }
                }
            });
        }
    }

    /**
     * Asks for the dates in currentMonth that have entries. The start is the stored start date
     * when the calendar's month number equals today's month (only months are compared) and a start
     * date is set; otherwise it is the first day of the month. The end is the month's last day.
     */
    private void loadEventsWithDates() {

        RequestHeader requestHeader = new RequestHeader(getMemberId());

        PublishableSearchCriteriaRequest publishableSearchCriteriaRequest = new PublishableSearchCriteriaRequest();

        publishableSearchCriteria.setPublishableTypes(getFilteredTypes());

        // currentMonth must have been set by onMonthChanged before this runs.
        if (currentMonth.getMonth() == CalendarDay.today().getMonth() && getStartDate() != null) {
            publishableSearchCriteria.setStartDate(Utilities.getFormattedDate(getStartDate(), "MM/dd/yyyy"));
        } else {

            publishableSearchCriteria.setStartDate(Utilities.getFormattedDate(Utilities.getFirstDayOfCurrentMonth(currentMonth), "MM/dd/yyyy"));
        }

        publishableSearchCriteria.setEndDate(Utilities.getFormattedDate(Utilities.getLastDayOfCurrentMonth(currentMonth), "MM/dd/yyyy"));


        publishableSearchCriteriaRequest.setPublishableSearchCriteria(publishableSearchCriteria);
        publishableSearchCriteriaRequest.setRequestHeader(requestHeader);
        showLoader();
        calendarManager.loadCalendarEventDatesWith(publishableSearchCriteriaRequest, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid()) {

                    addEventsInCalendar(response);

                }
            }
        });

    }

    /**
     * Requests page 1 with page size 0 for the single selected day; the start and end dates both
     * come from the selected date. The selected date is also stored as startDate.
     */
    private void loadEventsWithSelectedDate() {
        RequestHeader requestHeader = new RequestHeader(getMemberId());

        PublishableSearchCriteriaRequest publishableSearchCriteriaRequest = new PublishableSearchCriteriaRequest();

        publishableSearchCriteria.setPageNumber(1);
        publishableSearchCriteria.setPageSize(0);
        setStartDate(getSelectedDate());
        publishableSearchCriteria.setStartDate(Utilities.getFormattedDate(getSelectedDate(), "MM/dd/yyyy"));
        publishableSearchCriteria.setEndDate(Utilities.getFormattedDate(getSelectedDate(), "MM/dd/yyyy"));
        publishableSearchCriteriaRequest.setPublishableSearchCriteria(publishableSearchCriteria);
        publishableSearchCriteriaRequest.setRequestHeader(requestHeader);

        // Clearing the flag stops loadSectionInfo from changing the section label until a scroll
        // reaches the end of the list again.
        flag = false;

        // The rows are cleared before the request, so the reply from handleEventsList fills an
        // empty list.
        if (publishableEvents != null) {
            publishableEvents.clear();
            adapterCalendarEvents.notifyDataSetChanged();
        }

        calendarManager.loadCalendarEventsWith(publishableSearchCriteriaRequest, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                if (response.isValid()) {
                    handleEventsList(response);
                }
            }
        });

    }

    /**
     * On success this fills the side view, asks for the month's event dates and opens the
     * calendar, in that order.
     */
    private void loadPublishableTypes(int memberId) {

        showLoader();

        calendarManager.loadCalendarEventTypes(memberId, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid()) {
                    showPublishableTypes(response);
                    loadEventsWithDates();
                    expand(calendarView);

                }
            }
        });
    }

    /**
     * True when no page has been loaded yet, or when the current page is below the total. For
     * example, page 3 of 3 returns false.
     */
    private boolean loadRequest() {
        if (calendarPublishableWrapper == null) {
            return true;
        }
        return calendarPublishableWrapper.getPagingDetail().getCurrentPage() < calendarPublishableWrapper.getPagingDetail().getTotalPages();
    }

    /**
     * Chooses the detail screen from the row's module id. Module ids not listed here do nothing; a
     * missing row or reference id shows a message instead.
     */
    private void loadReservationToScreen(Publishable publishable) {

        if (publishable != null && publishable.getReferenceId() != null) {

            // route by the module the reservation belongs to
            switch (publishable.getModuleId()) {

                case 21:
                    // The reference id is wrapped in a ConciergeReservation and passed to the main
                    // activity, with false as the second argument.
                    ConciergeReservation conciergeReservation = new ConciergeReservation(publishable.getReferenceId());
                    getMainActivity().handleTeeTimeNavigation(conciergeReservation, false);
                    break;

                case 210:
                    handleActivitiesNavigation(publishable);
                    break;


                case 29:
                    handleSpaNavigation(publishable);
                    break;


                case 32:
                    handleDiningNavigation(publishable);
                    break;

                case 23:
                    handleEventNavigation(publishable);
                    break;

                case 27:
                    handleNSConnectEvent(publishable);

            }


        } else {

            showInfoDialog("Missing Information");
        }


    }

    /**
     * Takes the first stored carrier whose position lies in the visible range. For example, with
     * visible rows 5 to 12 and carriers at positions 3 and 7, the carrier at 7 is used. When the
     * flag is true, its date goes into the label, all carriers are discarded and the label bar is
     * shown. When the flag is false, nothing changes and the carriers are kept.
     */
    private void loadSectionInfo() {

        for (int i = 0; i < datesList.size(); i++) {

            sectionCarrier = datesList.get(i);

            if (sectionCarrier.getPosition() >= getFirstVisible() && sectionCarrier.getPosition() <= getLastVisible()) {

                if (flag) {
                    txtSection.setText(datesList.get(i).getDate());
                    setAnimation();
                    datesList.clear();
                    linSectionDate.setVisibility(View.VISIBLE);
                    break;
                }

            }

        }


    }

    /**
     * Opens the event's details unless the main activity shows the event itself
     * (checkForEventWebview returns true). Exceptions are logged, not rethrown.
     */
    private void navigateToEventDetails(EventExtended eventExtended, int referenceId) {

        try {

            // checkForEventWebview gets the first chance to show the event; the details fragment
            // opens only when it returns false.
            if (eventExtended != null && !getMainActivity().checkForEventWebview(eventExtended.getEventId())) {
                EventDetailsFragmentExtended eventDetailsFragmentOne = new EventDetailsFragmentExtended();
                EventDetailsFragmentExtended eventDetailsFragment = EventDetailsFragmentExtended.newInstance(eventExtended.getEventId(), 1, referenceId);
                replaceFragment(eventDetailsFragment);
            }

        } catch (Exception e) {
            Utilities.log(e);

        }

    }

    /**
     * Loads the location names into the picker and connects its change and click listeners to
     * txtSite. Does nothing when no location names are available.
     */
    private void populateLocationPicker() {


        final String[] location = getLocationsInArray();

        if (location != null && location.length > 0) {

            setNumberPickerDividerColor(pickerGeneric, R.color.colorBlack);
            // The displayed values are cleared before the range changes, because NumberPicker
            // rejects a displayed-values array that is shorter than the value range.
            pickerGeneric.setDisplayedValues(null);
            pickerGeneric.setMinValue(0);
            pickerGeneric.setSaveFromParentEnabled(false);
            pickerGeneric.setSaveEnabled(true);

            pickerGeneric.setMaxValue(location.length - 1);

            pickerGeneric.setDisplayedValues(location);
            pickerGeneric.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            pickerGeneric.setWrapSelectorWheel(false);
            pickerGeneric.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                    // The picker value is an index into the location array, which follows the
                    // order of locations.
                    locationIndexSelected = newVal;
                    locationSelected = location[locationIndexSelected];
                    txtSite.setText(locationSelected);
                }
            });

            pickerGeneric.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Falls back to the first location when none is chosen yet, so a tap on the
                    // picker fills the field.
                    if (locationSelected == null && location.length > 0) {
                        locationSelected = location[0];
                    }

                    txtSite.setText(locationSelected);
                }
            });


            pickerGeneric.setSelected(true);
        }

    }

    /**
     * Clears the four slide animations. onViewCreated reloads only animEnter and animExit.
     */
    private void resetAllAnimations() {
        animEnter = null;
        animExit = null;
        animSlideInBottom = null;
        animSlideOutBottom = null;
    }

    /**
     * Closes the calendar whatever its state and resets the month arrow to point down.
     */
    private void resetCalendarView() {
        collapse(calendarView);
        setShowingCalendar(false);
        setViewDrawablesLTRB(txtMonthInfo, null, null, drawableDownArrow, null);
        Utilities.hideKeyboard(getActivity());
    }

    /**
     * Dropping the page reply restarts paging at page 1. The rows are cleared only once initViews
     * has created the adapter.
     */
    private void resetEvents() {

        if (calendarPublishableWrapper != null) {
            calendarPublishableWrapper = null;
        }

        if (adapterCalendarEvents != null) {
            publishableEvents.clear();
            adapterCalendarEvents.notifyDataSetChanged();
        }

    }

    /**
     * Setting the text fires the txtSite watcher, which stores an empty string. The null
     * assignment comes last so locationSelected ends up null.
     */
    public void resetFilter() {
        edtSearch.setText("");
        txtSite.setText("");
        locationSelected = null;
    }

    private void resetLocationPicker() {

        txtSite.setText("");
    }

    private void resetSearchView() {

        collapse(linSearchContainer);
        setShowingSearch(false);
        Utilities.hideKeyboard(getActivity());
    }

    /**
     * Only acts when the side view is open. It shows the top bar's right button again and starts
     * the exit animation; onAnimationEnd then hides the panel.
     */
    private void resetSideView() {

        if (isShowingSideView()) {

            getCustomTopBar().showRightButton();
            imgMenu.setImageResource(R.drawable.ic_filter);
            linSideView.startAnimation(animExit);
            setShowingSideView(false);
            Utilities.hideKeyboard(getActivity());
        }
    }

    private void setAnimation() {

        boolean scrollUp = isScrollUp();

    }

    /**
     * Formats the month as its full name and year, using the "MMMM yyyy" pattern.
     */
    private void showMonth(Date currentMonth) {

        txtMonthInfo.setText(Utilities.getFormattedDate(currentMonth, "MMMM yyyy"));
    }

    /**
     * A non-empty list of types goes into the side view, with this fragment as its callback. A
     * null or empty list leaves the side view unchanged, and getFilteredTypes returns null while
     * publishabletypes is null or empty.
     */
    private void showPublishableTypes(Response response) {

        publishabletypes = (ArrayList<PublishableType>) response.getResponse();

        if (publishabletypes != null && publishabletypes.size() > 0) {

            calendarSideView.setData(publishabletypes);
            calendarSideView.setCallback(this);

        }
    }

    /**
     * Tints the arrow, tick, menu and back drawables with theme colors. Later calls on the same
     * view replace earlier ones, so linSectionDate ends with the secondary color and txtSection
     * with the secondary font color.
     */
    @Override
    protected void applyFragmentTheme() {
        drawableUpArrow = themeManager.getColoredDrawable(getDrawable(R.drawable.ic_up_arrow), theme.getTypography().getFontColor().getFontSecondaryColor().getColorCode());
        drawableDownArrow = themeManager.getColoredDrawable(getDrawable(R.drawable.ic_down_arrow), theme.getTypography().getFontColor().getFontSecondaryColor().getColorCode());
        drawableTick = themeManager.getColoredDrawable(getDrawable(R.drawable.ic_white_tick), theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        drawableMenu = themeManager.getColoredDrawable(getDrawable(R.drawable.ic_filter), theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        drawableLeftArrow = themeManager.getColoredDrawable(getDrawable(R.drawable.ic_keyboard_arrow_left_white_24dp), theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());


        themeManager.applySecondaryColor(linToolBar);
        themeManager.applyIconsColorFilter(imgMenu, theme.getTypography().getFontColor().getFontSecondaryColor().getColorCode());
        themeManager.applyIconsColorFilter(imgSearch, theme.getTypography().getFontColor().getFontSecondaryColor().getColorCode());
        themeManager.applyPrimaryColor(linSearchContainer);
        themeManager.applyPrimaryColor(linSectionDate);
        themeManager.applyPrimaryFontColor(txtSection);
        themeManager.applySecondaryColor(linSectionDate);
        themeManager.applySecondaryFontColor(txtSection);
        themeManager.applySecondaryFontColor(txtMonthInfo);
        // Sets the month label's arrow from the newly tinted down-arrow drawable.
        setViewDrawablesLTRB(txtMonthInfo, null, null, drawableDownArrow, null);
        themeManager.applyDividerColor(viewDivider);


    }

    public Date getEndDate() {
        return endDate;
    }

    public int getFirstVisible() {
        return firstVisible;
    }

    public int getLastVisible() {
        return lastVisible;
    }

    public ArrayList<Location> getLocations() {
        return locations;
    }

    public Date getSelectedDate() {
        return selectedDate;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getThisMonth() {
        return thisMonth;
    }

    public boolean isLocationPicker() {
        return locationPicker;
    }

    public boolean isScrollUp() {
        return scrollUp;
    }

    public boolean isShowingCalendar() {
        return showingCalendar;
    }

    public boolean isShowingSearch() {
        return showingSearch;
    }

    public boolean isShowingSideView() {
        return showingSideView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The bottom menu state is keyed by this class's simple name.
        handleBottomMenu(CalendarFragment.class.getSimpleName());
    }

    /**
     * The side view is hidden only after the exit animation ends, so the slide-out can be seen.
     */
    @Override
    public void onAnimationEnd(Animation animation) {

        if (animation == animEnter) {

        } else if (animation == animExit) {

            linSideView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * The side view is made visible as soon as the enter animation starts.
     */
    @Override
    public void onAnimationStart(Animation animation) {

        if (animation == animEnter) {

            linSideView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Handles clicks from the toolbar, the filter buttons and the list rows.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.imgSearch:
                handleSearch();
                break;

            case R.id.txtMonthInfo:
                handleCalendar();
                break;

            case R.id.imgMenu:
                handleSideView();
                break;

            case R.id.linEvents:

                // Rows carry their Publishable in the view tag.
                loadReservationToScreen((Publishable) view.getTag());

                break;

            case R.id.btnSearch:

                // The first clear makes the request ask for page 1. The request is asynchronous,
                // so the second clear runs before the reply arrives, and the reply then appends
                // into an empty list.
                clearList();
                loadEventsWithCurrentDate();
                resetSearchView();
                clearList();
                break;

            case R.id.btnRemoveFilter:

                // The filters are reset before the list is cleared and reloaded, so the new
                // request has no title or location filter.
                Utilities.hideKeyboard(getActivity());
                resetLocationPicker();
                resetFilter();
                clearList();
                loadEventsWithCurrentDate();
                break;
        }
    }

    /**
     * Animations and managers are created once per fragment instance. onDestroyView clears the
     * animation fields, and onViewCreated reloads the side view animations for a recreated view.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        animSlideInBottom = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_bottom);
        animSlideOutBottom = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
        animEnter = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_left);
        animExit = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_left);
        animSlideUp = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up);
        animSlideDown = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_down);

        // Only the enter, exit and slide-up animations report to this fragment; onAnimationStart
        // and onAnimationEnd act only on enter and exit.
        animEnter.setAnimationListener(this);
        animExit.setAnimationListener(this);
        animSlideUp.setAnimationListener(this);


        calendarManager = new CalendarManager(getActivity());
        locationManager = new LocationsManager(getActivity());
        // The criteria, row list and location list live as long as the fragment, so they survive a
        // recreated view; initViews hands the same row list to a new adapter.
        publishableSearchCriteria = new PublishableSearchCriteria();
        publishableEvents = new ArrayList<>();
        calendarPublishables = new ArrayList<>();
        locations = new ArrayList<>();
        calendarListTemp = new ArrayList<>();
        // Calendar display settings come from preferences and are passed to the adapter in
        // initViews.
        calendarProperties = prefHelper.getCalendarProperties();


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_calendar, container, false);
        // Binds the @BindView fields, which all later view code uses from onViewCreated on.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDateSelected(Date date) {
        // The date is stored before loadEventsWithSelectedDate and handleDateSelection read it.
        setSelectedDate(date);
        resetCalendarView();
        loadEventsWithSelectedDate();
        handleDateSelection(getSelectedDate());
        Utilities.log(CalendarFragment.class.getSimpleName(), "Date Selected " + date.toString());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the animation references; onViewCreated restores the two side view animations.
        resetAllAnimations();
    }

    @Override
    public void onEventSelected(EventExtended event) {

    }

    @Override
    public void onItemClicked(Object event) {
        // Section carriers go to the section list. Any other object, such as a type toggle from
        // the side view, clears the rows and asks for the month's event dates again with the
        // current type filter.
        if (event instanceof SectionCarrier) {
            addSectionedList(event);
        } else {
            clearList();
            loadEventsWithDates();
        }
    }

    @Override
    public void onMonthChanged(Date selectedMonth) {
        // Once both months are known, months before the first one seen only update the label and
        // load nothing.
        if (currentMonth != null && thisMonth != null) {
            if (selectedMonth.compareTo(thisMonth) < 0) {
                showMonth(selectedMonth);
                return;
            }
        }
        if (thisMonth == null) {
            setThisMonth(selectedMonth);
        }
        currentMonth = selectedMonth;
        // Months other than the current one start on the month value passed in.
        setStartDate(currentMonth);
        Date endDate;
        // Only the month the calendar is currently on gets a start date from CalendarDay.today().getDate() and an
        // end date that can reach into the next month. Every other month runs from its first day
        // to its last day.
        if (currentMonth.getMonth() == CalendarDay.today().getMonth() && currentMonth.getYear() == CalendarDay.today().getDate().getYear()) {
            setStartDate(CalendarDay.today().getDate());
            // When CalendarDay.today().getDay() is 20 or more, the end date moves to the last day of the month
            // after this one, so the range spans two months.
            if (CalendarDay.today().getDay() >= 20) {
                endDate = Utilities.getLastDayOfCurrentMonth(Utilities.getMonthsFromCurrentDate(1));
            } else {
                endDate = Utilities.getLastDayOfCurrentMonth(currentMonth);
            }
        } else {
            endDate = Utilities.getLastDayOfCurrentMonth(currentMonth);
        }
        setEndDate(endDate);
        // Paging restarts for the new month before its event dates are requested.
        resetEvents();
        showMonth(currentMonth);

        // Dates are requested only after the types have loaded. Before that, loadPublishableTypes
        // makes the first request.
        if (getFilteredTypes() != null) {
            loadEventsWithDates();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRangeSelection(ArrayList<Date> days) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The calendar is created in code, added to linRoot and kept hidden until
        // loadPublishableTypes opens it.
        calendarView = new CalendarView(getActivity());
        linRoot.addView(calendarView);
        calendarView.setVisibility(View.GONE);
        calendarView.setCallBack(this);
        // onDestroyView nulls these fields, so a recreated view needs them reloaded with this
        // fragment as listener.
        if (animEnter == null) {
            animEnter = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_left);
            animEnter.setAnimationListener(this);
        }
        if (animExit == null) {
            animExit = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_left);
            animExit.setAnimationListener(this);
        }
        // The list and listeners are set up before the first request, because its callbacks fill
        // the adapter. applyFragmentTheme creates the arrow drawables that the panel toggles use.
        initViews();
        setEventListeners();
        loadPublishableTypes(getMemberId());
        applyFragmentTheme();

    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideRightIcons();
        // The sync icon is added only while the side view is closed.
        if (!isShowingSideView()) {
            if (customTopBar != null) {
                customTopBar.setRightMenuClickListener(R.drawable.ic_sync_calendar, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        try {
                            // Subscribe and Unsubscribe both call downloadFile with true as the
                            // third argument; the fourth argument and the stored sync status
                            // follow the choice. The third callback does nothing.
                            showInfoDialog("", TEXT_SUBSCRIBE_CALENDAR, "Subscribe", "Unsubscribe", new OnItemClickCallback() {
                                @Override
                                public void onItemClicked(Object type) {
                                    getMainActivity().downloadFile(getMemberId(), Configuration.getInstance().getClient().getSiteId(),true,true);
                                    prefHelper.putSyncCalendarStatus();
                                }
                            }, new OnItemClickCallback() {
                                @Override
                                public void onItemClicked(Object type) {
                                    getMainActivity().downloadFile(getMemberId(), Configuration.getInstance().getClient().getSiteId(),true,false);
                                    prefHelper.putSyncCalendarStatusDisabled();
                                }
                            }, new OnItemClickCallback() {
                                @Override
                                public void onItemClicked(Object type) {

                                }
                            });

                        } catch (Exception exception) {
                            Utilities.log(Constants.KEY_PACKAGE, exception.getMessage());
                        }

                    }
                });
            }

        }
        // The main activity's title is used when set, otherwise "Calendar".
        customTopBar.setTitle(getMainActivity().getTitleText() != null ? getMainActivity().getTitleText() : "Calendar");
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    @Override
    protected void setEventListeners() {
        // Each of these views sends its clicks to onClick, which chooses the action by view id.
        imgSearch.setOnClickListener(this);
        txtMonthInfo.setOnClickListener(this);
        txtSite.setOnClickListener(this);
        imgMenu.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        btnRemoveFilter.setOnClickListener(this);

    }

    public void setFirstVisible(int firstVisible) {
        this.firstVisible = firstVisible;
    }

    public void setLastVisible(int lastVisible) {
        this.lastVisible = lastVisible;
    }

    public void setLocationPicker(boolean locationPicker) {
        this.locationPicker = locationPicker;
    }

    public void setLocations(ArrayList<Location> locations) {
        this.locations = locations;
    }

    public void setScrollUp(boolean scrollUp) {
        this.scrollUp = scrollUp;
    }

    public void setSelectedDate(Date selectedDate) {
        this.selectedDate = selectedDate;
    }

    public void setShowingCalendar(boolean showingCalendar) {
        this.showingCalendar = showingCalendar;
    }

    public void setShowingSearch(boolean showingSearch) {
        this.showingSearch = showingSearch;
    }

    public void setShowingSideView(boolean showingSideView) {
        this.showingSideView = showingSideView;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setThisMonth(Date thisMonth) {
        this.thisMonth = thisMonth;
    }

}
