/*
 * Shows the member's upcoming events in a RecyclerView, with a slide-in search panel that filters
 * them by title, location, type and a from/to date range. onCreate seeds the shared `criteria`
 * with the member id and builds the managers and animations, and onViewCreated adds the
 * NextGenPicker before creating UpcomingEventsPImpl with this fragment as its view and asking it
 * for the list properties. loadUpcomingEventsProperties then asks for locations and types, builds
 * the adapter, and asks for the events, which showUpcomingEvents swaps into the adapter. Picker
 * choices, date dialogs and title typing write both to the visible labels and to `criteria`, and
 * the Search button hands that object to the presenter's filterEvents. Text watchers on the labels
 * hide each clear icon and drop the matching criteria field whenever a label becomes empty.
 */
package com.normevo.ccreakta.fragments.events.eventsextended.upcomingevents;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.UpcomingEventsRecyclerAdapter;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.customviews.nextgenpicker.CallbackNextGenPicker;
import com.normevo.ccreakta.customviews.nextgenpicker.NextGenPicker;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.events.EventManagerExtended;
import com.normevo.ccreakta.dao.events.MemberEventReservation;
import com.normevo.ccreakta.dao.events.UpcomingEventCriteria;
import com.normevo.ccreakta.dao.locations.LocationsManager;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.fragments.events.eventsextended.UpcomingEventsPImpl;
import com.normevo.ccreakta.fragments.events.eventsextended.UpcomingEventsPOps;
import com.normevo.ccreakta.fragments.events.eventsextended.UpcomingEventsVOps;
import com.normevo.ccreakta.fragments.events.eventsextended.eventdetailsone.EventDetailsFragmentExtended;
import com.normevo.ccreakta.model.Location;
import com.normevo.ccreakta.model.event.EventType;
import com.normevo.ccreakta.model.event.UpComingEventsProperties;
import com.normevo.ccreakta.model.event.UpcomingEvent;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.ccreakta.viewbinders.UpComingEventsBinderExtended;

import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;

/**
 * Use the {@link UpcomingEventsListExtended#newInstance}
 * factory method to create an instance of this fragment.
 * Events Fragment.
 */
public class UpcomingEventsListExtended extends BaseFragment
        implements View.OnClickListener, View.OnTouchListener, UpcomingEventsVOps, CallbackNextGenPicker, TextWatcher {
    /**
     * Written into txtSearchQuery when showInfo builds an empty summary and when resetSearchFilter
     * clears the panel.
     */
    private static final String DEFAULT_SEARCH_TEXT = "Search Upcoming Events";
    /**
     * Picker type codes given to NextGenPicker.setType and received back in onClickListener,
     * onValueChangedListener, onShowPicker and onHidePicker; they choose which label, index and
     * criteria field a picker event updates.
     */
    public static final int PICKER_EVENT_LOCATIONS = 2;
    public static final int PICKER_EVENT_TYPES = 1;
    public static final int PICKER_NONE = 0;

    /**
     * Root layout whose touch listener is this fragment, so a touch-down anywhere on it closes the
     * search panel.
     */
    @BindView(R.id.relRoot)
    RelativeLayout relRoot;

    /**
     * One-line summary of the active filters built by showInfo; clicking it asks the presenter to
     * show the search panel.
     */
    @BindView(R.id.txtSearchQuery)
    AnyTextView txtSearchQuery;

    /**
     * Title field; its typed text reaches `criteria` through the watcher added in showNameSearch,
     * not through the fragment's own watcher.
     */
    @BindView(R.id.txtEventTitle)
    AnyEditTextView txtEventTitle;

    @BindView(R.id.linH2Dialog)
    LinearLayout linH2Dialog;

    @BindView(R.id.imgHideSearchBar)
    ImageView imgHideSearchBar;

    @BindView(R.id.txtEventLocation)
    AnyTextView txtEventLocation;

    @BindView(R.id.imgCrossLocation)
    ImageView imgCrossLocation;

    /**
     * Event list; hidden by hideUpComingEvents and resetUpComingScreen and made visible again by
     * showUpcomingEvents.
     */
    @BindView(R.id.listUpComingEvents)
    RecyclerView listUpComingEvents;

    @BindView(R.id.txtEventType)
    AnyTextView txtEventType;

    /**
     * Container clicked to open the event type picker.
     */
    @BindView(R.id.linEventType)
    RelativeLayout linEventType;

    /**
     * Location container, shown once locations load and hidden together with clearing the location
     * filter.
     */
    @BindView(R.id.linEventLocations)
    RelativeLayout linEventLocations;

    @BindView(R.id.txtFrom)
    AnyTextView txtFrom;

    @BindView(R.id.txtTo)
    AnyTextView txtTo;

    /**
     * Holds the single NextGenPicker created in onViewCreated.
     */
    @BindView(R.id.pickerGeneral)
    LinearLayout pickerGeneral;

    @BindView(R.id.txtSearch)
    AnyButtonView txtSearch;

    @BindView(R.id.linUpComingEventsSearch)
    LinearLayout linUpComingEventsSearch;

    @BindView(R.id.linTo)
    RelativeLayout linTo;

    @BindView(R.id.linFrom)
    RelativeLayout linFrom;

    /**
     * The search panel itself; every show and hide of the panel goes through this view's
     * visibility and the slide animations.
     */
    @BindView(R.id.relativeRoot)
    RelativeLayout relativeRoot;

    @BindView(R.id.linSeach)
    LinearLayout linSeach;

    /**
     * Clear icons next to each filter label; shown only while the matching label is non-empty.
     */
    @BindView(R.id.imgCrossFrom)
    ImageView imgCrossFrom;

    @BindView(R.id.imgCrossTo)
    ImageView imgCrossTo;

    @BindView(R.id.imgCrossType)
    ImageView imgCrossType;

    /**
     * Clears the search and resets the filter through the presenter.
     */
    @BindView(R.id.btnRemoveFilter)
    AnyButtonView btnRemoveFilter;

    View view;


    /**
     * Placeholder texts the labels show when nothing is chosen; filterEvents and
     * setSearchBarColors compare against them to tell a placeholder from a real choice.
     */
    private final String EVENT_LOCATION = "Event Location";
    private final String EVENT_TYPE = "Event Type";
    private final String DATE_FROM = "From";
    private final String DATE_TO = "To";
    private final String EVENT_TITLE = "Event Title";


    /**
     * Loaded once in onCreate; animSlideIn and animSlideOut drive the search panel, and the bottom
     * pair is loaded alongside them.
     */
    private Animation animSlideIn;
    private Animation animSlideInBottom;
    private Animation animSlideOutBottom;
    private Animation animSlideOut;

    /**
     * Shared by the location and type pickers; its type is set before each showPicker so its
     * callbacks report which list was open.
     */
    private NextGenPicker nextGenPicker;
    private NumberPicker pickerLocation;
    private UpComingEventsProperties properties;
    private UpcomingEventsRecyclerAdapter adapter;
    /**
     * Latest event list stored by setEvents; the adapter gets its own copy, so replacing this list
     * does not change what is on screen.
     */
    private ArrayList<UpcomingEvent> events = new ArrayList<>();

    /**
     * Holds only the from-date dialog so hideDatesPanel can dismiss it; showToDates keeps its
     * dialog in a local variable.
     */
    Utilities.DatePickerFragment dialog;
    EventManagerExtended eventManager;
    LocationsManager locationsManager;
    UpComingEventsBinderExtended upComingEventsBinder;
    /**
     * Cleared before each list update in loadUpComingEvents and handed to upComingEventsBinder in
     * updateEventsList.
     */
    Hashtable<Integer, ArrayList<MemberEventReservation>> eventsReservations = new Hashtable<>();

    private UpcomingEventsPOps presenter;
    private ArrayList<Location> locations;
    /**
     * Mirrors whether relativeRoot is showing; every method that shows or hides the panel updates
     * it so showHideSearchBar can toggle correctly.
     */
    private boolean searchBarVisible = false;
    private ArrayList<EventType> eventTypes;

    private long eventId;
    private String eventTypeSelected;
    private ArrayList<UpcomingEvent> eventsSearch;
    private boolean locationPopUpShown = false;
    private boolean datePickerVisible = false;
    private boolean locationPicker = false;
    private boolean typePicker = false;
    private boolean isFrom = false;
    private String monthsSelected = null;
    private String daySelected = null;
    private String yearSelected = null;
    /**
     * Last dates picked in the dialogs, passed back to reopen them on the same day; cleared by the
     * clear icons and by the watchers when a label empties.
     */
    private Date fromDate;
    private Date toDate;

    /**
     * Read by loadUpComingEvents to scroll back after a reload; 0 means no scroll.
     */
    private int lastSelectedIndex = 0;
    /**
     * Index into `locations` used by getEventLocation when a location label is set.
     */
    public int locationIndexSelected = -1;
    /**
     * Type position used by the local filterEvents; -1 means no type filter.
     */
    private int selectedTypeIndex = -1;
    /**
     * Positions of the current location and type picks; 0 makes the next picker open without a
     * preselected row, and clearing a filter puts them back to 0.
     */
    private int locationIndex = 0;
    private int typeIndex = 0;
    /**
     * Filter state shared across the screen: picker, date and title callbacks write into it,
     * clearing paths null its fields, and the Search button passes it to the presenter.
     */
    private UpcomingEventCriteria criteria = new UpcomingEventCriteria();
    /**
     * Same tag for both date dialogs when they are shown on the main activity's fragment manager.
     */
    private String DATE_PICKER_TAG = "datePicker";


    public UpcomingEventsListExtended() {
        // Required empty public constructor
    }

    /**
     * Builds a fresh local criteria from the label texts, not from the `criteria` field, and
     * queries eventManager directly. If every label is still empty or a placeholder and no type
     * index is set, it only refreshes the local copy of the events. Note that the title counts as
     * empty only when its text is "", while the other labels count as empty when they show their
     * placeholder.
     */
    private void filterEvents() {
        String eventTitle = null;
        String location = "";
        String from = null;
        String to = null;


        if (getText(txtEventTitle).equalsIgnoreCase("") &&
                getText(txtEventLocation).equalsIgnoreCase(EVENT_LOCATION) &&
                getText(txtFrom).equalsIgnoreCase(DATE_FROM) &&
                getText(txtTo).equalsIgnoreCase(DATE_TO) &&
                selectedTypeIndex == -1
                ) {
            refreshUiList();
        } else {
            // The empty branches leave the matching local value at null, or at "" for location, so
            // that filter stays off.
            if (getText(txtEventTitle).equalsIgnoreCase("")) {

            } else {
                eventTitle = getText(txtEventTitle);
            }
            if (getText(txtEventLocation).equalsIgnoreCase(EVENT_LOCATION)) {

            } else {
                location = getText(txtEventLocation);
            }
            if (getText(txtFrom).equalsIgnoreCase(DATE_FROM)) {

            } else {
                from = getText(txtFrom);
            }
            if (getText(txtTo).equalsIgnoreCase(DATE_TO)) {

            } else {
                to = getText(txtTo);
            }
            // This local variable hides the `criteria` field, so nothing filled in here changes
            // the shared filter state.
            UpcomingEventCriteria criteria = new UpcomingEventCriteria();
            criteria.setMemberId(getMemberId());
            // A "" location turns into a null location id; any other label text is replaced by the
            // id at locationIndexSelected.
            criteria.setEventLocationId(getEventLocation(location));
            criteria.setEventTitle(eventTitle);

            if (from != null) {
                // Labels show dates as MMM dd yyyy, and the request needs MM/dd/yyyy, so both
                // dates are converted before being set.
                criteria.setFromDate(Utilities.getFormattedDate(from, "MMM dd yyyy", "MM/dd/yyyy"));
            }
            if (to != null) {
                criteria.setToDate(Utilities.getFormattedDate(to, "MMM dd yyyy", "MM/dd/yyyy"));
            }
            if (selectedTypeIndex != -1) {
                // selectedTypeIndex is a position in eventTypes, so that list has to be loaded
                // before a type filter can apply.
                criteria.setEventType(eventTypes.get(selectedTypeIndex).getEventTypeId());
            }

            // The loader is hidden as soon as the callback runs, whether or not the response is
            // valid; only a valid response replaces the list.
            showLoader();
            eventManager.getUpComingEventsByFilter(criteria, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    hideLoader();
                    if (response.isValid()) {
                        loadUpComingEvents(response);
                    }
                }
            });
        }
    }

    /**
     * The label text only decides between null and an id; the id itself always comes from the
     * `locations` entry at locationIndexSelected.
     */
    private Integer getEventLocation(String location) {
        if (location == null || location.isEmpty()) {
            return null;
        } else {
            Location selectedLocation = locations.get(locationIndexSelected);
            return selectedLocation.getLocationId();
        }
    }

    /**
     * Sets the title field's keyboard action to Done; pressing it toggles the search panel, runs
     * the local filterEvents and hides the keyboard, in that order.
     */
    private void initUpComingEvents() {
        txtEventTitle.setImeOptions(EditorInfo.IME_ACTION_DONE);
        setEditDoneListener(txtEventTitle, new OnItemClickCallback() {
            @Override
            public void onItemClicked(Object object) {
                showHideSearchBar();
                filterEvents();
                hideKeyboard();
            }
        });
    }


    /**
     * Adds one watcher per label that reacts only to the label becoming empty: it hides the clear
     * icon, nulls the matching criteria field, and resets the stored index or date. Any non-empty
     * text, placeholders included, shows the icon, so after a clear-icon click writes the
     * placeholder the icon stays visible.
     */
    private void initViews() {
        try {
            txtEventLocation.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable editable) {
                    if (editable.toString().length() == 0) {
                        imgCrossLocation.setVisibility(View.GONE);
                        // getCriteria can return null after setCriteria(null), so each watcher
                        // checks it before writing.
                        if (getCriteria() != null) {
                            getCriteria().setEventLocationId(null);
                            setLocationIndex(0);
                        }
                    } else {
                        imgCrossLocation.setVisibility(View.VISIBLE);
                    }
                }

                public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                }
            });
            txtEventType.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable editable) {
                    if (editable.toString().length() == 0) {
                        imgCrossType.setVisibility(View.GONE);
                        if (getCriteria() != null) {
                            getCriteria().setEventType(null);
                            setTypeIndex(0);
                        }
                    } else {
                        imgCrossType.setVisibility(View.VISIBLE);
                    }
                }

                public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                }
            });
            txtFrom.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable editable) {
                    if (editable.toString().length() == 0) {
                        imgCrossFrom.setVisibility(View.GONE);
                        if (getCriteria() != null) {
                            getCriteria().setFromDate(null);
                            setFromDate(null);
                        }
                    } else {
                        imgCrossFrom.setVisibility(View.VISIBLE);
                    }
                }

                public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                }
            });
            txtTo.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable editable) {
                    if (editable.toString().length() == 0) {
                        imgCrossTo.setVisibility(View.GONE);
                        if (getCriteria() != null) {
                            getCriteria().setToDate(null);
                            setToDate(null);
                        }
                    } else {
                        imgCrossTo.setVisibility(View.VISIBLE);
                    }
                }

                public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                }
            });
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    /**
     * The response payload is cast to a list of events; a null or empty list leaves the current
     * events untouched. With a non-empty list it clears reservations, stores the list, and scrolls
     * back to lastSelectedIndex only when the list holds more than that index plus one items, e.g.
     * index 3 scrolls only when there are at least 5 events.
     */
    private void loadUpComingEvents(Response response) {
        ArrayList<UpcomingEvent> upcomingEvents = (ArrayList<UpcomingEvent>) response.getResponse();
        if (upcomingEvents != null) {
            if (upcomingEvents.size() > 0) {
                eventsReservations.clear();
                updateEventsList(upcomingEvents);
                if (getLastSelectedIndex() == 0) {

                } else {

                    if (upcomingEvents.size() > getLastSelectedIndex() + 1) {
                        listUpComingEvents.smoothScrollToPosition(getLastSelectedIndex());
                    }
                }

            }
        }
    }

    /**
     * @return A new instance of fragment
     */
    public static BaseFragment newInstance() {
        // Takes no arguments, which is why getArgumentsData has nothing to read.
        UpcomingEventsListExtended fragment = new UpcomingEventsListExtended();

        return fragment;
    }

    /**
     * Makes a new eventsSearch list holding the same event objects as `events`, so later adds or
     * removals on `events` do not change it.
     */
    private void refreshUiList() {
        eventsSearch = new ArrayList<>();
        eventsSearch.addAll(getEvents());
    }

    /**
     * Gives each label the disabled font color while it shows its placeholder and the normal
     * background font color once it holds a choice. The title is checked against EVENT_TITLE, not
     * against "".
     */
    private void setSearchBarColors() {
        try {
            if (getText(txtEventTitle).equalsIgnoreCase(EVENT_TITLE)) {
                themeManager.applyFontDisbledColor(txtEventTitle);
            } else {
                themeManager.applyBackgroundFontColor(txtEventTitle);
            }
            if (getText(txtEventLocation).equalsIgnoreCase(EVENT_LOCATION)) {
                themeManager.applyFontDisbledColor(txtEventLocation);
            } else {
                themeManager.applyBackgroundFontColor(txtEventLocation);
            }

            if (getText(txtEventType).equalsIgnoreCase(EVENT_TYPE)) {
                themeManager.applyFontDisbledColor(txtEventType);
            } else {
                themeManager.applyBackgroundFontColor(txtEventType);
            }

            if (getText(txtTo).equalsIgnoreCase(DATE_TO)) {
                themeManager.applyFontDisbledColor(txtTo);
            } else {
                themeManager.applyBackgroundFontColor(txtTo);
            }
            if (getText(txtFrom).equalsIgnoreCase(DATE_FROM)) {
                themeManager.applyFontDisbledColor(txtFrom);
            } else {
                themeManager.applyBackgroundFontColor(txtFrom);
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
    }


    /**
     * Tints the down arrow with the theme's font background color and passes it in the third of
     * the four drawable slots, with null for the other three.
     */
    private void showDownArrow(AnyTextView view) {
        Drawable downArrow = getDrawable(R.drawable.ic_down_arrow_white);
        themeManager.getColoredDrawable(downArrow, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        setViewDrawablesLTRB(view, null, null, downArrow, null);
    }

    /**
     * Maps a picker type to its label; any other type changes nothing, and each case logs its own
     * failure.
     */
    private void showDownArrows(int pickerType) {
        switch (pickerType) {
            case PICKER_EVENT_TYPES:
                try {
                    showDownArrow(txtEventType);
                } catch (Exception e) {
                    Utilities.log(e);
                }
                break;
            case PICKER_EVENT_LOCATIONS:
                try {
                    showDownArrow(txtEventLocation);
                } catch (Exception e) {
                    Utilities.log(e);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Toggles the panel. When showing, it sets VISIBLE before animating so the slide-in can be
     * seen; when hiding, it starts the slide-out and then sets GONE. The flag flips only after the
     * view changes.
     */
    private void showHideSearchBar() {
        if (!isSearchBarVisible()) {
            relativeRoot.setVisibility(View.VISIBLE);
            relativeRoot.startAnimation(animSlideIn);
        } else {
            relativeRoot.startAnimation(animSlideOut);
            relativeRoot.setVisibility(View.GONE);
        }
        setSearchBarVisible(!isSearchBarVisible());

    }

    /**
     * Joins every non-empty label with ", ", so placeholders count as text. For example, title
     * "Gala" with every other label at its placeholder gives "Gala, Event Location, Event Type,
     * From, To". The To value is added without a separator, so the summary ends in ", " when To is
     * empty.
     */
    private void showInfo() {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            if (!getText(txtEventTitle).equalsIgnoreCase("")) {
                stringBuilder.append(getText(txtEventTitle) + ", ");
            }
            if (!getText(txtEventLocation).equalsIgnoreCase("")) {
                stringBuilder.append(getText(txtEventLocation) + ", ");
            }
            if (!getText(txtEventType).equalsIgnoreCase("")) {
                stringBuilder.append(getText(txtEventType) + ", ");
            }
            if (!getText(txtFrom).equalsIgnoreCase("")) {
                stringBuilder.append(getText(txtFrom) + ", ");
            }
            if (!getText(txtTo).equalsIgnoreCase("")) {
                stringBuilder.append(getText(txtTo));
            }
            if (!stringBuilder.toString().equalsIgnoreCase("")) {
                txtSearchQuery.setText(stringBuilder.toString());
            } else {
                txtSearchQuery.setText(DEFAULT_SEARCH_TEXT);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Same mapping as showDownArrows, but swaps in the up arrow while a picker is open.
     */
    private void showUpArrow(int pickerType) {
        switch (pickerType) {
            case PICKER_EVENT_TYPES:
                try {
                    showUpArrow(txtEventType);
                } catch (Exception e) {
                    Utilities.log(e);
                }
                break;
            case PICKER_EVENT_LOCATIONS:
                try {
                    showUpArrow(txtEventLocation);
                } catch (Exception e) {
                    Utilities.log(e);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Same tinting and drawable slot as showDownArrow, using the up-arrow drawable.
     */
    private void showUpArrow(AnyTextView view) {
        Drawable upArrow = getDrawable(R.drawable.ic_up_arrow_white);
        themeManager.getColoredDrawable(upArrow, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        setViewDrawablesLTRB(view, null, null, upArrow, null);
    }

    /**
     * Hands the reservations to the binder first, then stores the events and refreshes the search
     * copy from them.
     */
    private void updateEventsList(ArrayList<UpcomingEvent> upcomingEvents) {
        upComingEventsBinder.setEventReservations(eventsReservations);
        setEvents(upcomingEvents);
        refreshUiList();
    }

    /**
     * This method will be called when the text is changed.
     *
     * @param s
     */
    @Override
    public void afterTextChanged(Editable s) {
        // The fragment is registered as a watcher on the type, location, to and from labels, so
        // any change to one of them recolors all of them.
        setSearchBarColors();
    }

    @Override
    protected void applyFragmentTheme() {

        // Every label starts with a down arrow; the picker callbacks swap it for an up arrow while
        // a picker is open.
        showDownArrow(txtFrom);
        showDownArrow(txtTo);
        showDownArrow(txtEventLocation);
        showDownArrow(txtEventType);
        themeManager.applyBackgroundColor(linH2Dialog);
        themeManager.setShapeBackgroundColor(txtSearchQuery.getBackground(), theme.getPalette().getBackgroundColor().getColorCode());
        themeManager.setShapeBackgroundColor(relativeRoot.getBackground(), theme.getPalette().getBackgroundColor().getColorCode());
        themeManager.setShapeBackgroundColorEditText(relativeRoot.getBackground(), theme.getAccentColor());
        themeManager.applyNumberPickerBackground(linEventType);
        getDrawable(R.drawable.ic_under_line_field);
        themeManager.setShapeBackgroundColorEditText(txtSearchQuery.getBackground(), theme.getAccentColor());
        Drawable search = getDrawable(R.drawable.ic_search_white_24dp);
        themeManager.getColoredDrawable(search, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        themeManager.setShapeBackgroundColorEditText(txtSearchQuery.getBackground(), theme.getAccentColor());
        themeManager.applyEditTextBackground(txtEventTitle);
        themeManager.applyEditTextBackground(txtFrom);
        themeManager.applyEditTextBackground(txtTo);
        themeManager.applyEditTextBackground(txtEventLocation);
        themeManager.applyEditTextBackground(txtEventType);
        themeManager.applyIconsColorFilter(imgHideSearchBar, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        // Runs last so the placeholder and normal colors are applied on top of the theme colors
        // set above.
        setSearchBarColors();
    }

    /**
     * This method will be called before the text is changed.
     *
     * @param s
     * @param start
     * @param count
     * @param after
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Nothing to read, since newInstance passes no arguments.
     */
    @Override
    public void getArgumentsData() {

    }

    /**
     * Returns the live object, so callers change the shared filter in place.
     */
    public UpcomingEventCriteria getCriteria() {
        return criteria;
    }

    public String getEventTypeSelected() {
        return eventTypeSelected;
    }

    public ArrayList<EventType> getEventTypes() {
        return eventTypes;
    }

    public ArrayList<UpcomingEvent> getEvents() {
        return events;
    }

    public Date getFromDate() {
        return fromDate;
    }

    public int getLastSelectedIndex() {
        return lastSelectedIndex;
    }

    public int getLocationIndex() {
        return locationIndex;
    }

    public ArrayList<Location> getLocations() {
        return locations;
    }

    public UpcomingEventsPOps getPresenter() {
        return presenter;
    }

    public UpComingEventsProperties getProperties() {
        return properties;
    }

    public Date getToDate() {
        return toDate;
    }

    public int getTypeIndex() {
        return typeIndex;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Tells the bottom menu which screen is active, using this class's simple name.
        handleBottomMenu(UpcomingEventsListExtended.class.getSimpleName());
    }

    @Override
    public void hideAllFrontViews() {

    }

    /**
     * Dismisses only the dialog kept in the `dialog` field, which is the last from-date dialog.
     */
    @Override
    public void hideDatesPanel() {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    /**
     * Hiding the location controls also drops any location filter, so a filter that can't be seen
     * never reaches a search.
     */
    @Override
    public void hideEventLocations() {
        try {
            linEventLocations.setVisibility(View.GONE);
            if (criteria != null) {
                criteria.setEventLocationId(null);
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    /**
     * Same as hideEventLocations, but for the event type filter.
     */
    @Override
    public void hideEventTypes() {
        try {
            linEventType.setVisibility(View.GONE);
            if (criteria != null) {
                criteria.setEventType(null);
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    @Override
    public void hideLoaders() {
        hideLoader();
    }

    /**
     * Hides the keyboard and the from-date dialog; the NextGenPicker is not touched here.
     */
    @Override
    public void hidePickers() {
        try {
            hideKeyboard();
            hideDatesPanel();
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    /**
     * Acts only while the panel is VISIBLE, so repeated touch-downs on the root don't replay the
     * slide-out. Here GONE is set before the animation starts, the reverse of the order in
     * showHideSearchBar.
     */
    @Override
    public void hideSearchBar() {
        try {
            if (relativeRoot != null) {
                if (relativeRoot.getVisibility() == View.VISIBLE) {
                    relativeRoot.setVisibility(View.GONE);
                    relativeRoot.startAnimation(animSlideOut);
                    setSearchBarVisible(false);
                    hideKeyboard();
                }
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    @Override
    public void hideUpComingEvents() {
        try {
            listUpComingEvents.setVisibility(View.GONE);
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    /**
     * Passes this fragment as the view, then starts loading at once by asking for the list
     * properties; loadUpcomingEventsProperties continues the startup sequence.
     */
    @Override
    public void initPresenters() {
        try {
            presenter = new UpcomingEventsPImpl(getActivity(), this, eventManager, locationsManager, prefHelper);
            presenter.getUpcomingEventsProperties();
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    /**
     * The adapter gets a new list copied from `events`, so later content changes arrive only
     * through showUpcomingEvents calling clear and addAll. The list uses a vertical layout with a
     * divider between rows.
     */
    @Override
    public void initRecyclerView() {
        try {
            adapter = new UpcomingEventsRecyclerAdapter(getActivity(), new ArrayList<>(getEvents()), this, getProperties());
            LinearLayoutManager layoutManager
                    = new LinearLayoutManager(getActivity());
            listUpComingEvents.setLayoutManager(layoutManager);
            DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
            listUpComingEvents.setItemAnimator(itemAnimator);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
            listUpComingEvents.addItemDecoration(dividerItemDecoration);

            listUpComingEvents.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    public boolean isSearchBarVisible() {
        return searchBarVisible;
    }

    public boolean isTypePicker() {
        return typePicker;
    }

    /**
     * Stores the list so showPickerInfo can map a picked index to a location id.
     */
    @Override
    public void loadEventLocations(ArrayList<Location> locations) {
        try {
            setLocations(locations);
            linEventLocations.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    /**
     * Stores the list so showPickerInfo can map a picked index to a type id.
     */
    @Override
    public void loadEventTypes(ArrayList<EventType> eventTypes) {
        try {
            setEventTypes(eventTypes);
            txtEventType.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    /**
     * Only stores the list; the screen changes only through showUpcomingEvents.
     */
    @Override
    public void loadEvents(ArrayList<UpcomingEvent> upComingEvents) {
        setEvents(upComingEvents);
    }

    /**
     * Stores the properties before anything else so the adapter built here receives them. It then
     * asks for locations and types, builds the RecyclerView only when there is no adapter (for
     * example after onDestroyView), and asks for events only when properties are present.
     */
    @Override
    public void loadUpcomingEventsProperties(UpComingEventsProperties properties) {
        try {
            setProperties(properties);
            presenter.getEventLocations();
            presenter.getEventTypes(getMemberId());
            if (adapter == null) {
                initRecyclerView();
            }
            if (getProperties() != null) {
                presenter.getUpcomingEvents(getMemberId());
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    /**
     * Asks the main activity to handle the event first; only when checkForEventWebview returns
     * false does it open EventDetailsFragmentExtended with the event id.
     */
    @Override
    public void navigateToDetails(UpcomingEvent event) {
        try {
            if (event != null) {
                if (!getMainActivity().checkForEventWebview(event.getEventId())) {
                    replaceFragment(EventDetailsFragmentExtended.newInstance(event.getEventId(), 2, 0));
                }
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Clears the search first, then resets the filter, both through the presenter.
            case R.id.btnRemoveFilter:
                try {
                    if (presenter != null) {
                        presenter.clearSearch();
                        presenter.resetFilter();
                    }
                } catch (Exception e) {
                    Utilities.log(e);
                }
                break;
            case R.id.imgCrossFrom:
                // Each clear icon writes the placeholder rather than "", so the emptiness watcher
                // from initViews does not clear anything; the criteria field and the stored index
                // or date are therefore reset here directly.
                txtFrom.setText(DATE_FROM);
                if (criteria != null) {
                    criteria.setFromDate(null);
                }
                setFromDate(null);
                break;
            case R.id.imgCrossLocation:
                txtEventLocation.setText(EVENT_LOCATION);
                if (criteria != null) {
                    criteria.setEventLocationId(null);
                }
                setLocationIndex(0);
                break;
            case R.id.imgCrossTo:
                txtTo.setText(DATE_TO);
                if (criteria != null) {
                    criteria.setToDate(null);
                }
                setToDate(null);
                break;
            case R.id.imgCrossType:
                txtEventType.setText(EVENT_TYPE);
                if (criteria != null) {
                    criteria.setEventType(null);
                }
                setTypeIndex(0);
                break;

            case R.id.linEventType:
                try {
                    if (presenter != null) {

                        presenter.getEventTypesArray();

                    }
                } catch (Exception e) {
                    Utilities.log(e);
                }
                break;
            // linRoot is not bound in this fragment; the clicked view's tag is expected to hold an
            // UpcomingEvent, and a failed cast is caught and logged.
            case R.id.linRoot:
                try {
                    UpcomingEvent event = (UpcomingEvent) view.getTag();
                    if (event != null) {
                        navigateToDetails(event);
                    }
                } catch (Exception e) {
                    Utilities.log(e);
                }
                break;
            case R.id.txtEventLocation:
                try {
                    if (presenter != null) {

                        presenter.getEventLocationsArray();

                    }
                } catch (Exception e) {
                    Utilities.log(e);
                }
                break;

            // Passes the last chosen date so the dialog opens on it; to-dates work the same way
            // below.
            case R.id.txtFrom:
                if (presenter != null) {

                    presenter.getFromDates(getFromDate());

                }
                break;

            case R.id.txtSearch:
                try {
                    // Updates the summary before asking the presenter to filter with the shared
                    // `criteria`; the local filterEvents is not used on this path.
                    showInfo();
                    if (presenter != null) {

                        presenter.filterEvents(getCriteria());

                    }
                } catch (Exception e) {
                    Utilities.log(e);
                }
                break;

            case R.id.txtSearchQuery:
                try {
                    if (presenter != null) {

                        presenter.showSearchBar();

                    }
                } catch (Exception e) {
                    Utilities.log(e);
                }
                break;
            case R.id.txtTo:
                if (presenter != null) {

                    presenter.getToDates(getToDate());

                }
                break;


            default:
                break;
        }
    }

    /**
     * Both a tap on a picker row and a scroll to a new value go to showPickerInfo, so the label
     * and criteria follow either gesture.
     */
    @Override
    public void onClickListener(int index, String value, int pickerType) {
        showPickerInfo(index, value, pickerType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Puts the member id into the shared criteria before any filter can be sent.
        criteria.setMemberId(getMemberId());
        events = new ArrayList<>();
        locations = new ArrayList<>();
        // Managers and animations need the activity and are built once here, before onViewCreated
        // hands the managers to the presenter.
        locationsManager = new LocationsManager(getActivity());
        eventManager = new EventManagerExtended(getActivity());
        animSlideIn = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_top);
        animSlideInBottom = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_bottom);
        animSlideOutBottom = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
        animSlideOut = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_top);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_up_coming_events_extended, container, false);
        //Butterknife let you find views and onclick methods in the "View" env
        ButterKnife.bind(UpcomingEventsListExtended.this, view);
        // ButterKnife has bound the fields by now, so onViewCreated can use them.
        return view;
    }

    /**
     * loadUpcomingEventsProperties rebuilds the RecyclerView only when the adapter is null, which
     * is why it is dropped here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // the list of a view made again (coming back to this screen) needs its adapter made again
        adapter = null;
    }

    @Override
    public void onHidePicker(int pickerType) {
        // Restores the down arrow on the label whose picker closed.
        showDownArrows(pickerType);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onShowPicker(int pickerType) {
        // Shows the up arrow on the label whose picker opened.
        showUpArrow(pickerType);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Called when a touch event is dispatched to a view. This allows listeners to
     * get a chance to respond before the target view.
     *
     * @param v     The view the touch event has been dispatched to.
     * @param event The MotionEvent object containing full information about
     *              the event.
     * @return True if the listener has consumed the event, false otherwise.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Reacts only to the first touch-down and returns false, so the touch still reaches the
        // touched views.
        try {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                hideSearchBar();
                hideKeyboard();
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
        return false;
    }

    @Override
    public void onValueChangedListener(int index, String value, int pickerType) {
        showPickerInfo(index, value, pickerType);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The picker is created and added to its container before the presenter is set up, so it
        // exists before any presenter call could lead to showEventLocations or showEventTypes.
        nextGenPicker = new NextGenPicker(getActivity(), this, pickerGeneral);
        pickerGeneral.addView(nextGenPicker);
        // The presenter starts loading first; then initViews adds the emptiness watchers, and
        // setEventListeners adds the click listeners and the fragment's own recoloring watcher.
        initPresenters();
        initViews();
        setEventListeners();
    }

    @Override
    public void resetSearchFilter() {
        try {
            // Writing "" into the labels also triggers the initViews watchers, which clear the
            // criteria fields and the stored indices and dates. The explicit resets below make the
            // result hold even when those watchers are not attached.
            imgCrossType.setVisibility(View.GONE);
            imgCrossFrom.setVisibility(View.GONE);
            imgCrossTo.setVisibility(View.GONE);
            imgCrossLocation.setVisibility(View.GONE);
            txtEventTitle.setText("");
            txtFrom.setText("");
            txtTo.setText("");
            txtEventLocation.setText("");
            txtEventType.setText("");
            txtSearchQuery.setText(DEFAULT_SEARCH_TEXT);
            // Index 0 makes the next location or type picker open without a preselected row.
            setTypeIndex(0);
            setLocationIndex(0);
            criteria.setEventTitle(null);
            criteria.setEventLocationId(null);
            criteria.setEventType(null);
            criteria.setFromDate(null);
            criteria.setToDate(null);
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    @Override
    public void resetUpComingScreen() {
        try {
            // Hides the list and closes the search panel; showUpcomingEvents makes the list
            // visible again.
            listUpComingEvents.setVisibility(View.GONE);
            hideSearchBar();
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    public void setCriteria(UpcomingEventCriteria criteria) {
        // Replaces the shared filter object; with null, the guarded callbacks skip their criteria
        // updates.
        this.criteria = criteria;
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        // Hides the right icon and takes the title from the main activity when it has one. A GONE
        // bar is made visible; a visible bar under 10 pixels tall counts as collapsed and is
        // expanded.
        customTopBar.hideRightIcon();
        try {
            if (getMainActivity().getTitleText() != null) {
                customTopBar.setTitle(getMainActivity().getTitleText());
            }
            if (customTopBar.getVisibility() == View.GONE) {
                customTopBar.setVisibility(View.VISIBLE);
            } else {
                if (customTopBar.getHeight() < 10) {
                    expand(customTopBar);
                }
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    @Override
    protected void setEventListeners() {
        try {
            // The fragment handles clicks for every listed control; the hide icon gets its own
            // listener that only closes the panel.
            txtSearch.setOnClickListener(this);
            txtSearchQuery.setOnClickListener(this);
            imgCrossFrom.setOnClickListener(this);
            imgCrossLocation.setOnClickListener(this);
            imgCrossTo.setOnClickListener(this);
            txtEventLocation.setOnClickListener(this);
            txtFrom.setOnClickListener(this);
            linEventType.setOnClickListener(this);
            imgCrossType.setOnClickListener(this);
            txtTo.setOnClickListener(this);
            btnRemoveFilter.setOnClickListener(this);
            relRoot.setOnTouchListener(this);
            imgHideSearchBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideSearchBar();
                }
            });
            // The title field is left out here; its text reaches `criteria` through
            // showNameSearch.
            txtEventType.addTextChangedListener(this);
            txtEventLocation.addTextChangedListener(this);
            txtTo.addTextChangedListener(this);
            txtFrom.addTextChangedListener(this);
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    public void setEventTypeSelected(String eventTypeSelected) {
        this.eventTypeSelected = eventTypeSelected;
    }

    public void setEventTypes(ArrayList<EventType> eventTypes) {
        this.eventTypes = eventTypes;
    }

    public void setEvents(ArrayList<UpcomingEvent> events) {
        this.events = events;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public void setLastSelectedIndex(int lastSelectedIndex) {
        this.lastSelectedIndex = lastSelectedIndex;
    }

    public void setLocationIndex(int locationIndex) {
        this.locationIndex = locationIndex;
    }

    public void setLocations(ArrayList<Location> locations) {
        this.locations = locations;
    }

    public void setPresenter(UpcomingEventsPOps presenter) {
        this.presenter = presenter;
    }

    public void setProperties(UpComingEventsProperties properties) {
        this.properties = properties;
    }

    public void setSearchBarVisible(boolean searchBarVisible) {
        this.searchBarVisible = searchBarVisible;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }

    public void setTypeIndex(int typeIndex) {
        this.typeIndex = typeIndex;
    }

    public void setTypePicker(boolean typePicker) {
        this.typePicker = typePicker;
    }

    @Override
    public void showDatesSearchPanel() {
        // Shows the panel without checking whether it is already visible, unlike showSearchBar, so
        // the slide-in can replay.
        try {
            relativeRoot.setVisibility(View.VISIBLE);
            relativeRoot.startAnimation(animSlideIn);
            setSearchBarVisible(true);
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    @Override
    public void showEventLocations(String[] locations) {
        // Sets the type first so callbacks from the picker report PICKER_EVENT_LOCATIONS. A stored
        // index of 0 shows the list with no preselection; otherwise the picker opens on that row,
        // e.g. index 3 calls setValuesWithIndex(locations, 3). On failure the location filter is
        // cleared so it does not stay on a stale value.
        if (locations != null) {
            try {
                nextGenPicker.setType(PICKER_EVENT_LOCATIONS);
                if (getLocationIndex() == 0) {
                    nextGenPicker.setValues(locations);
                } else {
                    nextGenPicker.setValuesWithIndex(locations, getLocationIndex());
                }
                nextGenPicker.showPicker();
            } catch (Exception e) {
                Utilities.log(e);
                criteria.setEventLocationId(null);
            }
        }

    }

    @Override
    public void showEventTypes(String[] eventTypes) {
        // Same as showEventLocations, but for event types, using the stored type index and
        // clearing the type filter on failure.
        if (eventTypes != null) {
            try {
                nextGenPicker.setType(PICKER_EVENT_TYPES);
                if (getTypeIndex() == 0) {
                    nextGenPicker.setValues(eventTypes);
                } else {
                    nextGenPicker.setValuesWithIndex(eventTypes, getTypeIndex());
                }
                nextGenPicker.showPicker();
            } catch (Exception e) {
                Utilities.log(e);
                criteria.setEventType(null);
            }
        }

    }

    @Override
    public void showFromDates(Date fromDate) {
        // A stored date is passed in MM/dd/yyyy to preselect the day. The chosen Date is kept for
        // the next opening, shown in MMM dd yyyy on the label, and stored in MM/dd/yyyy in
        // `criteria`. The dialog goes into the `dialog` field so hideDatesPanel can dismiss it.
        try {
            if (fromDate != null) {
                dialog = Utilities.DatePickerFragment.newInstance(Utilities.getFormattedDate(fromDate, "MM/dd/yyyy"));
            } else {
                dialog = new Utilities.DatePickerFragment();
            }
            dialog.setCallback(new OnItemClickCallback() {
                @Override
                public void onItemClicked(Object object) {
                    if (object != null) {
                        try {
                            setFromDate((Date) object);
                            txtFrom.setText(Utilities.getFormattedDate((Date) object, "MMM dd yyyy"));
                            if (getCriteria() != null) {
                                getCriteria().setFromDate(Utilities.getFormattedDate((Date) object, "MM/dd/yyyy"));
                            }
                        } catch (Exception e) {
                            Utilities.log(e);
                        }
                    }
                }
            });
            dialog.show(getMainActivity().getSupportFragmentManager(), DATE_PICKER_TAG);
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    @Override
    public void showLoaders() {
        showLoader();
    }

    @Override
    public void showMessage(String message) {
        try {
            showInfoDialog(message);
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    @Override
    public void showNameSearch() {
        try {
            // Each call adds another watcher; since every watcher writes the same value, repeated
            // calls only repeat the work. Empty text sets the title to null, so an empty field
            // never sends a blank title filter.
            if (txtEventTitle != null) {
                txtEventTitle.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        try {
                            if (s.length() > 0) {
                                criteria.setEventTitle(s.toString());
                            } else {
                                criteria.setEventTitle(null);
                            }
                        } catch (Exception e) {
                            Utilities.log(e);
                        }
                    }
                });
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    @Override
    public void showPickerInfo(int index, String value, int pickerType) {
        // The picked index is used directly to look up getLocations() or getEventTypes(), so the
        // strings shown in the picker must be in the same order as those lists. A null value is
        // ignored, and an index outside the list is caught and logged.
        switch (pickerType) {
            case PICKER_EVENT_LOCATIONS:
                try {
                    if (value != null) {
                        txtEventLocation.setText(value);
                        setLocationIndex(index);
                        if (getCriteria() != null) {
                            if (getLocations() != null) {
                                getCriteria().setEventLocationId(getLocations().get(getLocationIndex()).getLocationId());

                            }
                        }
                    }
                } catch (Exception e) {
                    Utilities.log(e);
                }
                break;
            case PICKER_EVENT_TYPES:
                try {
                    if (value != null) {
                        txtEventType.setText(value);
                        setTypeIndex(index);
                        if (getCriteria() != null) {
                            if (getEventTypes() != null) {
                                getCriteria().setEventType(getEventTypes().get(getTypeIndex()).getEventTypeId());
                            }
                        }
                    }
                } catch (Exception e) {
                    Utilities.log(e);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showSearchBar() {
        // Acts only from GONE, so asking again while the panel is open does not replay the
        // slide-in.
        try {
            if (relativeRoot != null) {
                if (relativeRoot.getVisibility() == View.GONE) {
                    relativeRoot.setVisibility(View.VISIBLE);
                    relativeRoot.startAnimation(animSlideIn);
                    setSearchBarVisible(true);
                }
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    @Override
    public void showToDates(Date toDate) {
        // Works like showFromDates but keeps the dialog in a local variable, so hideDatesPanel
        // cannot dismiss this one.
        try {
            Utilities.DatePickerFragment fragment;
            if (toDate != null) {
                fragment = Utilities.DatePickerFragment.newInstance(Utilities.getFormattedDate(toDate, "MM/dd/yyyy"));
            } else {
                fragment = new Utilities.DatePickerFragment();
            }
            fragment.setCallback(new OnItemClickCallback() {
                @Override
                public void onItemClicked(Object object) {
                    if (object != null) {
                        try {
                            setToDate((Date) object);
                            txtTo.setText(Utilities.getFormattedDate((Date) object, "MMM dd yyyy"));
                            if (getCriteria() != null) {
                                getCriteria().setToDate(Utilities.getFormattedDate((Date) object, "MM/dd/yyyy"));
                            }
                        } catch (Exception e) {
                            Utilities.log(e);
                        }
                    }
                }
            });
            fragment.show(getMainActivity().getSupportFragmentManager(), DATE_PICKER_TAG);
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    @Override
    public void showUpcomingEvents(ArrayList<UpcomingEvent> upComingEvents) {
        try {
            if (listUpComingEvents != null) {
                if (listUpComingEvents.getVisibility() == View.GONE) {
                    listUpComingEvents.setVisibility(View.VISIBLE);
                }
            }
            if (adapter != null) {
                if (upComingEvents != null) {
                    adapter.clear();
                    adapter.addAll(upComingEvents);
                }
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
    }
}
