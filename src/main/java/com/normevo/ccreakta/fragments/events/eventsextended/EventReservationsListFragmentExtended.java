/*
 * Shows an event's reservations as a flat list and hands a tapped reservation back to the fragment
 * that opened this one. onCreate parses the JSON array passed under "key_event_reservations" into
 * Reservation objects and stores it. onViewCreated then builds the adapter and flattens that list
 * into rows: one header row per reservation, followed by one row per detail of each of its
 * sub-reservations. onClick forwards a tapped header's reservation to the target fragment's
 * OnItemClickCallback and then closes the screen.
 */
package com.normevo.ccreakta.fragments.events.eventsextended;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.abstracts.ArrayListAdapter;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.customviews.ScrollListenerListView;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.model.event.EventReservationListUIExtended;
import com.normevo.ccreakta.model.event.Reservation;
import com.normevo.ccreakta.model.event.ReservationDetail;
import com.normevo.ccreakta.model.event.SubReservation;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.ccreakta.viewbinders.AlreadyReservedUsersBinderExtended;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

@Instrumented
public class EventReservationsListFragmentExtended extends BaseFragment implements View.OnClickListener {

    /**
     * These six fields are filled by ButterKnife.bind in onCreateView, so they are usable only
     * from onViewCreated onward.
     */
    @BindView(R.id.txtLblWelcome)
    AnyTextView txtLblWelcome;

    @BindView(R.id.txtLblDate)
    AnyTextView txtLblDate;

    @BindView(R.id.txtLblname)
    AnyTextView txtLblname;

    @BindView(R.id.txtLblStatus)
    AnyTextView txtLblStatus;

    @BindView(R.id.listResrvations)
    ScrollListenerListView listResrvations;

    @BindView(R.id.linHeader)
    LinearLayout linHeader;

    /**
     * Set in onCreate and read in onViewCreated; onCreate comes first in the fragment lifecycle,
     * so the list is ready when the rows are built. It stays null if the argument string was
     * missing, because Gson returns null for null input.
     */
    private ArrayList<Reservation> memberEventReservations;
    /**
     * Created empty in initViews; handleReservationsList only appends to it, so it must exist
     * before that call.
     */
    private ArrayListAdapter<EventReservationListUIExtended> adapterEventReservations;
    /**
     * The target fragment cast to OnItemClickCallback; when it is null, header taps do nothing.
     */
    private OnItemClickCallback callback;
    View view;

    @Override
    protected void applyFragmentTheme() {
        // The four column labels share one font colour and are themed as a group; the header
        // container and the list divider are styled separately.
        ArrayList<Object> lstobs = new ArrayList<>();
        lstobs.add(txtLblWelcome);
        lstobs.add(txtLblDate);
        lstobs.add(txtLblStatus);
        lstobs.add(txtLblname);
        themeManager.applyGroupPrimaryFontColor(lstobs);
        themeManager.applyH2ViewStyle(linHeader);
        themeManager.applyListDividerColor(listResrvations);
    }

    public static BaseFragment newInstance() {
        EventReservationsListFragmentExtended fragment = new EventReservationsListFragmentExtended();
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        handleBottomMenu(EventReservationsListFragmentExtended.class.getSimpleName());
    }

    @Override
    public void onClick(View view) {
        // Only header rows (R.id.linTopH1) handle clicks, and their tag must be the Reservation set
        // by the binder. Header rows get a reservation in getPopulatedEventReservationListUI.
        if (view.getId() == R.id.linTopH1) {
            Reservation uiObject = (Reservation) view.getTag();
            if (callback != null && uiObject != null) {
                // The callback runs before onBackPressed, so the target gets the chosen
                // reservation before this screen is left.
                callback.onItemClicked(uiObject);
                onBackPressed();
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If a target fragment is set but does not implement OnItemClickCallback, this cast throws
        // ClassCastException.
        callback = (OnItemClickCallback) getTargetFragment();
        // getArguments() must be non-null here. A missing key gives null, which ends as an empty
        // list.
        String jsonEventRes = getArguments().getString("key_event_reservations");
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // Reservation objects rather than untyped maps.
        Type listType = new TypeToken<ArrayList<Reservation>>() {
        }.getType();
        ArrayList<Reservation> eventReservations = gson.fromJson(jsonEventRes, listType);
        setMemberEventReservations(eventReservations);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_events_reservations, container, false);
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
        // initViews must run first: it creates the adapter that handleReservationsList adds to,
        // and the adapter is null until then.
        initViews();
        handleReservationsList(getMemberEventReservations());
    }

    public ArrayList<Reservation> getMemberEventReservations() {
        return memberEventReservations;
    }

    public void setMemberEventReservations(ArrayList<Reservation> memberEventReservations) {
        this.memberEventReservations = memberEventReservations;
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideRightIcon();
        customTopBar.setTitle("Event Reservation List");
    }

    @Override
    protected void setEventListeners() {

    }

    /**
     * Builds a header row from the member id, name, status and the date shortened from MM/dd/yyyy
     * to MM/dd, which drops the year. The row carries the Reservation itself only when isSection
     * is true, and that is the object onClick reads back. sectionCount is the reservation's
     * 1-based position in the source list.
     */
    private EventReservationListUIExtended getPopulatedEventReservationListUI(Reservation uiObject,
                                                                              boolean isSection, boolean isSubSection, boolean isSubReservationAtZeroIndex, int sectionCount) {
        EventReservationListUIExtended eventReservationListUIWrapper = new EventReservationListUIExtended();
        eventReservationListUIWrapper.setMemberId(uiObject.getMemberId());
        eventReservationListUIWrapper.setName(uiObject.getMemberName());
        String date = Utilities.getFormattedDate(uiObject.getDate(), "MM/dd/yyyy", "MM/dd");
        eventReservationListUIWrapper.setDate(date);
        eventReservationListUIWrapper.setStatus(uiObject.getStatus());
        if (isSection) {
            eventReservationListUIWrapper.setMemberEventReservation(uiObject);
        }
        eventReservationListUIWrapper.setSection(isSection);
        eventReservationListUIWrapper.setSectionCount(sectionCount);
        eventReservationListUIWrapper.setSubSection(isSubSection);
        eventReservationListUIWrapper.setSubSectionIndexZero(isSubReservationAtZeroIndex);

        return eventReservationListUIWrapper;
    }

    /**
     * Builds a detail row with only name and status; no member id, date or Reservation is
     * attached.
     */
    private EventReservationListUIExtended getPopulatedEventReservationListUI(ReservationDetail uiObject, boolean isSubSectionRow) {
        EventReservationListUIExtended eventReservationListUIWrapper = new EventReservationListUIExtended();
        eventReservationListUIWrapper.setName(uiObject.getName());
        eventReservationListUIWrapper.setStatus(uiObject.getStatus());
        eventReservationListUIWrapper.setSubSectionRow(isSubSectionRow);
        return eventReservationListUIWrapper;
    }

    /**
     * Copies only the flags and count; nothing is taken from the SubReservation itself.
     */
    private EventReservationListUIExtended getPopulatedEventReservationListUI(SubReservation uiObject,
                                                                              boolean isSection, boolean isSubSection, boolean isSubReservationAtZeroIndex, int sectionCount) {
        EventReservationListUIExtended eventReservationListUIWrapper = new EventReservationListUIExtended();
        eventReservationListUIWrapper.setSection(isSection);
        eventReservationListUIWrapper.setSectionCount(sectionCount);
        eventReservationListUIWrapper.setSubSection(isSubSection);
        eventReservationListUIWrapper.setSubSectionIndexZero(isSubReservationAtZeroIndex);
        return eventReservationListUIWrapper;
    }

    /**
     * Flattens reservations into rows in display order: each header, then one row per
     * ReservationDetail across all of its sub-reservations; sub-reservations get no row of their
     * own. For example, reservation A with one sub-reservation of two details, followed by
     * reservation B with none, yields four rows: A (count 1), detail, detail, B (count 2). A null
     * or empty list adds nothing.
     */
    private void handleReservationsList(ArrayList<Reservation> reservationlist) {
        ArrayList<EventReservationListUIExtended> reservations = new ArrayList<>();
        if (reservationlist != null && reservationlist.size() > 0) {
            int sectionCount = 0;
            for (Reservation uiObject : reservationlist) {
                sectionCount++;
                reservations.add(getPopulatedEventReservationListUI(uiObject, true, false, false, sectionCount));
                if (uiObject.getSubReservations() != null && uiObject.getSubReservations().size() > 0) {
                    Iterator<SubReservation> it = uiObject.getSubReservations().iterator();
                    while (it.hasNext()) {
                        SubReservation subSection = it.next();
                        for (ReservationDetail detailObject : subSection.getDetails()) {
                            reservations.add(getPopulatedEventReservationListUI(detailObject, true));
                        }
                    }
                }
            }
            adapterEventReservations.addAll(reservations);
        }
    }

    private void initViews() {
        // The binder receives this fragment, which implements View.OnClickListener.
        adapterEventReservations = new ArrayListAdapter<>(getActivity(), new ArrayList<EventReservationListUIExtended>()
                , new AlreadyReservedUsersBinderExtended(getActivity(), this, prefHelper));

        listResrvations.setAdapter(adapterEventReservations);
    }
}
