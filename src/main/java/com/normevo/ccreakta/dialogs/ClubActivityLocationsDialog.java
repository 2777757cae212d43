/*
 * Shows a pickable list of venues in a titleless dialog, built from a JSON venue list passed in
 * the fragment arguments. onCreate parses that list and expands it through setVenues, which
 * prepends an "All Locations" entry and a venue-0 copy ahead of each module's first venue. It then
 * marks the entry at the stored index as selected. Once the views are bound, onViewCreated themes
 * them, attaches an adapter over the expanded list and installs the click handler. A click marks
 * only the chosen venue, reports it with its list position to the callback and dismisses the
 * dialog, and every pause reports null to the callback.
 */
package com.normevo.ccreakta.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.abstracts.ArrayListAdapter;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.customviews.ScrollListenerListView;
import com.normevo.ccreakta.dao.tracker.model.Venue;
import com.normevo.ccreakta.dialogs.abstracts.BaseDialog;
import com.normevo.ccreakta.viewbinders.ClubActivitesModuleBinder;

import java.lang.reflect.Type;
import java.util.ArrayList;

@Instrumented
public class ClubActivityLocationsDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Argument key whose value is the JSON array of venues parsed in onCreate.
     */
    public static final String KEY_VENUES_LIST = "key_venues_list";
    @BindView(R.id.listPlayers)
    ScrollListenerListView listPlayers;
    @BindView(R.id.linCross)
    LinearLayout linCross;
    View view;
    private OnItemClickCallback callback;
    private ArrayList<Venue> venues;
    /**
     * Position in the expanded venue list whose entry is marked selected when the dialog is
     * created.
     */
    private int selectedIndex = 0;

    private ArrayListAdapter<Venue> adapter;

    private void applyTheme() {
        // Needs the views bound in onCreateView, so it runs from onViewCreated; tints the cross
        // container's shape background with the palette background colour.
        BaseApplication.themeManager.setShapeBackgroundColor(linCross.getBackground(), BaseApplication.theme.getPalette().getBackgroundColor().getColorCode());
        BaseApplication.themeManager.applyListDividerColor(listPlayers);
    }


    private void handleList(Venue v) {
        // Clears every flag first so that only the clicked venue is marked selected before the
        // adapter redraws.
        for (Venue st : getVenues()) {
            st.setSelected(false);
        }
        v.setSelected(true);
        adapter.notifyDataSetChanged();
    }


    private void initViews() {
        // Builds the adapter over the expanded venue list, with the module binder drawing each
        // row.
        adapter = new ArrayListAdapter<Venue>(getActivity(), getVenues(), new ClubActivitesModuleBinder(getActivity(), this));
        listPlayers.setAdapter(adapter);
    }


    private void setEventListeners() {
        listPlayers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                Venue v = adapter.getItem(pos);
                handleList(v);
                if (getCallback() != null) {
                    // The stored index is the position in the expanded list, with the synthetic
                    // entries counted, not the position in the argument list.
                    v.setIndex(pos);
                    getCallback().onItemClicked(v);
                }
                // Dismissal comes after the report, so the listener gets the venue before onPause
                // sends null.
                dismiss();
            }
        });
    }

    public OnItemClickCallback getCallback() {
        return callback;
    }

    public void setCallback(OnItemClickCallback callback) {
        this.callback = callback;
    }

    public ArrayList<Venue> getVenues() {
        return venues;
    }

    public void setVenues(ArrayList<Venue> venues) {

        // A null or empty input leaves the current list unchanged.
        if (venues != null && venues.size() > 0) {
            Gson gson = new Gson();
            ArrayList<Venue> venuesWithNull = new ArrayList<>(venues);

            Venue venue_aLL = new Venue();
            venue_aLL.setVenueType(0);
            venue_aLL.setVenueTypeName("All Locations");
            venue_aLL.setVenueName("All Locations");
            venue_aLL.setName("All Locations");
            venue_aLL.setVenue(0);
            venue_aLL.setVenueId(0);
            venue_aLL.setModuleId(0);
            // The synthetic entry copies the first venue's index, which onCreate later reads as
            // the position to preselect.
            venue_aLL.setIndex(venues.get(0).getIndex());
            venuesWithNull.add(0, venue_aLL);

            // insert a copy with venue 0 before the first venue of each new module
            int prevModule = 0;
            for (int i = 0; i < venuesWithNull.size(); i++) {
                Venue v = venuesWithNull.get(i);
                // Example: [All(module 0), A(module 5), B(module 5), C(module 7)] becomes [All,
                // A', A, B, C', C], where A' and C' are copies with venue 0. After an insert,
                // index i holds the copy and the next pass visits the original, whose module
                // already equals prevModule, so it is not copied again. An entry whose venue is
                // already 0 starts its module without a copy.
                if (prevModule != v.getModuleId() && v.getVenue()!=0) {
                    // Serialising to JSON and back yields a separate Venue object, so setting
                    // venue 0 on it leaves the original untouched.
                    Venue v_ = GsonInstrumentation.fromJson(gson, GsonInstrumentation.toJson(gson,v), Venue.class);
                    v_.setVenue(0);
                    venuesWithNull.add(i,v_);
                }
                prevModule=v.getModuleId();
            }

            this.venues = venuesWithNull;
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    @Override
    public void onClick(View view) {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        String json = bundle.getString(KEY_VENUES_LIST);
        Gson gson = new Gson();
        Type retType = new TypeToken<ArrayList<Venue>>() {
        }.getType();
        ArrayList<Venue> venues = GsonInstrumentation.fromJson(gson, json, retType);
        setVenues(venues);
        // Reads the index from the first entry, the "All Locations" item, and uses it as a list
        // position to preselect.
        int index = getVenues().get(0).getIndex();
        setSelectedIndex(index);
        getVenues().get(getSelectedIndex()).setSelected(true);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCancelable(true);
        // Window features must be requested before content is set, so this comes before inflation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets only the layout's own shapes show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        view = inflater.inflate(R.layout.dialog_club_activities, container, false);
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
        // Views are already bound here, and initViews must create the adapter before the click
        // handler can read items from it.
        applyTheme();
        initViews();
        setEventListeners();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sends null on every pause, including the one caused by dismissal, so listeners must
        // accept null.
        if (getCallback() != null) {
            getCallback().onItemClicked(null);
        }
    }

}
