/*
 * Shows parking sites on a map, with a horizontal list of sites, coloured markers for the lots of
 * the selected site, and shuttle positions that a timer refreshes. The site list is first read
 * from prefHelper in onCreate. The map arrives later through initMap and onMapReady, which draws
 * the first site, applies a site id passed in the runtime parameters, fetches shuttles and starts
 * the timer. Each timer tick, and the top-bar refresh button, calls getShuttleLocations and
 * getParkingsFromServer; the second keeps the current selection, caches the reply and redraws
 * through loadParkings and loadMarkers. The selected flag on each Parking is shared state that the
 * list, the map and the refresh all read and write.
 */
package com.normevo.ccreakta.fragments.parking;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.activities.DockActivity;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.callbacks.OnPermissionsCallBack;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.parking.Parking;
import com.normevo.ccreakta.dao.parking.ParkingLot;
import com.normevo.ccreakta.dao.parking.ParkingManager;
import com.normevo.ccreakta.dao.shuttledriver.ShuttleDriverManager;
import com.normevo.ccreakta.dao.shuttledriver.ShuttleLocation;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ParkingInfoMapFragment extends BaseFragment implements View.OnClickListener, GoogleMap.OnMyLocationButtonClickListener, OnMapReadyCallback, GoogleMap.OnInfoWindowClickListener, androidx.core.app.ActivityCompat.OnRequestPermissionsResultCallback, OnPermissionsCallBack {
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1;
    private final String TAG = "PARKING_INFO_MAP_FRAGMENT";
    /**
     * Key looked up in the runtime parameters; its value is a parking id as a string, which
     * setSelectedParking later parses.
     */
    private final String SITE_ID = "parkingId";
    @BindView(R.id.recyclerParkingSites)
    RecyclerView recyclerParkingSites;
    @BindView(R.id.linHorizontalSpaSite)
    LinearLayout linHorizontalSpaSite;
    ShuttleDriverManager shuttleDriverManager;
    public Parking selectedParking;
    View view;
    private Timer timer;
    public static final double RADIUS_OF_EARTH_METERS = 6371009;
    /**
     * Refresh period of the timer in milliseconds, so one minute.
     */
    private static final long WAIT_TIME = 60000;
    private ParkingManager parkingManager;
    private GoogleMap mMap;
    private boolean mPermissionDenied = false;
    /**
     * Current site list used by the list, the map and the refresh; each valid server reply
     * replaces it through setParkings.
     */
    private ArrayList<Parking> parkings;
    /**
     * Most recent non-null server reply, kept so it can be cached and passed to loadParkings.
     */
    private ArrayList<Parking> listParkings;
    ParkingSitesAdapter parkingSitesAdapter;
    /**
     * Shuttle markers, kept apart from lot markers so that each redraw removes only its own kind.
     */
    ArrayList<Marker> markers;
    ArrayList<Marker> markersParking;
    private TimerTask timerTask;
    /**
     * Only initViews reads this; it stays 0 unless the setter is called before the view is built.
     */
    private int selectedSiteIndex = 0;
    /**
     * Site id from the runtime parameters; it is read in onCreate and applied only once the map is
     * ready.
     */
    private String parkingReferenceId = null;

    public int getSelectedSiteIndex() {
        return selectedSiteIndex;
    }

    public void setSelectedSiteIndex(int selectedSiteIndex) {
        this.selectedSiteIndex = selectedSiteIndex;
    }

    public static BaseFragment newInstance() {
        return new ParkingInfoMapFragment();
    }

    /**
     * Replaces the whole info window for lot markers with one view that is reused for every
     * marker. For other markers both methods return null, so the map falls back to its default
     * window showing the title and snippet.
     */
    class CustomInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
        private final View mWindow;
        ParkingLot parkingLot;

        CustomInfoWindowAdapter() {
            // Inflated once, so each call to render overwrites the same view instead of creating a
            // new one.
            mWindow = getMainActivity().getLayoutInflater().inflate(R.layout.custom_marker_layout, null);
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }

        @Override
        public View getInfoWindow(Marker marker) {
            if (marker.getTag() instanceof ParkingLot) {
                render(marker, mWindow);
                return mWindow;
            } else {
                return null;
            }
        }

        /**
         * Fills the shared window view from the ParkingLot tag: name, occupancy bar and status
         * text.
         */
        private void render(Marker marker, View view) {
            try {
                if (marker.getTag() instanceof ParkingLot) {
                    parkingLot = (ParkingLot) marker.getTag();
                    String title = ((ParkingLot) marker.getTag()).getParkingLotName();
                    AnyTextView txtParkingLotName = view.findViewById(R.id.txtParkingLotName);
                    AnyTextView txtParkingPercentages = view.findViewById(R.id.txtParkingPercentages);
                    txtParkingLotName.setText(title);
                    SeekBar seekBarPercentage = view.findViewById(R.id.seekBarPercentage);
                    seekBarPercentage.setPadding(0, 0, 0, 0);
                    // progress shows the occupied share of the lot
                    seekBarPercentage.setProgress(100 - ((ParkingLot) marker.getTag()).getAvailablePercentage());
                    // The lot's colour string tints the bar by multiply; a colour that cannot be
                    // parsed throws, and the catch below leaves the view only partly filled.
                    seekBarPercentage.getProgressDrawable().setColorFilter(Color.parseColor(parkingLot.getColor()), PorterDuff.Mode.MULTIPLY);
                    // A null status becomes an empty string, so the reused view does not keep the
                    // previous lot's status.
                    txtParkingPercentages.setText(parkingLot.getParkingStatus() != null ? parkingLot.getParkingStatus() : "");
                    themeManager.applyH1TextStyle(txtParkingLotName);
                    themeManager.applyBackgroundFontColor(txtParkingLotName);
                    themeManager.applyBoldStyle(txtParkingLotName);
                    themeManager.applyBoldStyle(txtParkingLotName);
                }
            } catch (Exception e) {
                // Errors are only logged, and getInfoWindow still returns the view.
                Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The managers are created before any view exists because the map and timer callbacks use
        // them.
        parkingManager = new ParkingManager(getActivity());
        shuttleDriverManager = new ShuttleDriverManager(getActivity());
        markers = new ArrayList<Marker>();
        markersParking = new ArrayList<Marker>();
        if (getRunTimeParameters() != null) {
            parkingReferenceId=(String) getRunTimeParameters().get(SITE_ID);
        }
        // The cached list lets the site list and the first markers appear before any server reply;
        // it may be null.
        setParkings(prefHelper.getParkings());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_parking_map, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the shared selected flags, so the next view starts with only what initViews and
        // onMapReady select.
        unSelectAllParkings();
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        Utilities.log(TAG, marker.getTitle());
        if (marker.getTag() instanceof ParkingLot) {
            // Only lot markers open directions; taps on shuttle info windows are logged and
            // ignored.
            loadDefaultLocation((ParkingLot) marker.getTag());
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            mMap = googleMap;
            mMap.setOnMyLocationButtonClickListener(this);
            enableMyLocation();
            // The first site is shown only when the list has entries; otherwise markers come with
            // the first server reply.
            if (getParkings() != null && !getParkings().isEmpty()) {
                loadMarkers(getParkings().get(0));
                addCircle(getParkings().get(0));
            }
            mMap.setInfoWindowAdapter(new ParkingInfoMapFragment.CustomInfoWindowAdapter());
            mMap.setOnInfoWindowClickListener(this);
            // Selecting the passed site replaces the markers of the first site drawn just above.
            if (parkingReferenceId != null) {
                setSelectedParking(parkingReferenceId);
            }
            // Shuttles are fetched now rather than waiting for the first timer tick.
            getShuttleLocations(getMemberId());
            // Started only once the map is ready, because the timer's task draws onto mMap; onResume
            // may already have started it again.
            if (timer == null) {
                startTimer();
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    @Override
    public boolean onMyLocationButtonClick() {
        // Returning false lets the map run its default behaviour of moving to the user's location.
        return false;
    }

    @Override
    protected void setEventListeners() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Timer stopped when the fragment pauses; onResume starts it again once the map is ready.
        stopTimerTask();
    }

    @Override
    public void onPermissionsGranted(boolean allGranted, String groupName) {
        // Either fine or coarse location is enough to enable the layer here, although
        // enableMyLocation checks only fine location.
        if (!allGranted) {
            showInfoDialog("Permission not granted for maps");
        } else if (androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // mMap is set by now, because this result follows the request made from
            // enableMyLocation inside onMapReady.
            mMap.setMyLocationEnabled(true);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        getMainActivity().handleGpsMechanism();
        // Before the first onMapReady there is nothing to draw on, so onMapReady starts the timer
        // instead.
        if (mMap != null && timer == null) {
            startTimer();
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after ButterKnife has bound the views in onCreateView, so the list and site bar
        // fields are usable.
        initViews();
    }

    @Override
    protected void applyFragmentTheme() {

    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBarNew) {
        super.setCustomTopBar(customTopBarNew);
        customTopBarNew.hideRightIcon();
        // Refresh does the same two fetches as a timer tick, on demand.
        customTopBarNew.setRightMenuClickListener(R.drawable.ic_refresh_white_24dp, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getShuttleLocations(getMember().getMemberId());
                getParkingsFromServer();
            }
        });
        // The title is set only when the activity supplies one.
        if (getMainActivity().getTitleText() != null) {
            customTopBarNew.setTitle(getMainActivity().getTitleText());
        }
    }

    /**
     * A new task is built on each start because a TimerTask that has been scheduled once cannot be
     * scheduled again.
     */
    public void initializeTimerTask() {
        timerTask = new TimerTask() {
            public void run() {
                // run() executes on the Timer's own thread, not the main thread.
                getShuttleLocations(getMemberId());
                getParkingsFromServer();
            }
        };
    }

    private void enableMyLocation() {
        if (androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Asks for the location permission group with request code 25; the result arrives in
            // onPermissionsGranted.
            getMainActivity().requestPermission(25, DockActivity.PERMISSIONS_LOCATIONS, this);
        } else if (mMap != null) {
            mMap.setMyLocationEnabled(true);
        }
    }

    /**
     * Renders the drawable at its intrinsic size into an ARGB bitmap for use as a marker icon.
     */
    private BitmapDescriptor getMarkerIconFromDrawable(Drawable drawable) {
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Only the hue of the lot's colour is kept, because defaultMarker accepts just a hue; for
     * example, any shade of red gives hue 0. A colour that cannot be parsed falls back to a fixed
     * colour.
     */
    private BitmapDescriptor getColor(ParkingLot parkingLot, int index) {
        float color[] = new float[3];
        try {
            Color.colorToHSV(Color.parseColor(parkingLot.getColor()), color);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            Color.colorToHSV(Color.parseColor("#237F40"), color);
        }
        return BitmapDescriptorFactory.defaultMarker(color[0]);
    }

    /**
     * Removes the previous lot markers, then adds one marker for each lot of the site whose id
     * matches. Each marker is tagged with its ParkingLot so the info window adapter and the click
     * handler can recognise it. The info window of the first lot is opened, and the camera fits
     * all lots with 200 px padding.
     */
    private void loadMarkers(Parking site) {
        try {
            if (mMap != null) {
                if (!markersParking.isEmpty()) {
                    for (Marker marker : markersParking) {
                        marker.remove();
                    }
                }
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                Marker m;
                if (getParkings() != null && !getParkings().isEmpty()) {
                    for (Parking parking : getParkings()) {
                        if (parking.getParkingId() == site.getParkingId()) {
                            int index = 0;
                            for (ParkingLot parkingLot : site.getParkingLots()) {
                                m = mMap.addMarker(new MarkerOptions()
                                        .position(new LatLng(parkingLot.getLatitude(), parkingLot.getLongitude()))
                                        .title(parkingLot.getParkingLotName())
                                        .snippet("")
                                        .icon(getColor(parkingLot, index))
                                        .flat(true)
                                        .rotation(0));
                                builder.include(m.getPosition());
                                m.setTag(parkingLot);
                                markersParking.add(m);
                                if (index == 0) {
                                    m.showInfoWindow();
                                }
                                index++;
                            }
                        }
                    }
                }
                // build throws when nothing was included, for example for a site with no lots; the
                // catch then logs it and the camera stays where it was.
                LatLngBounds bounds = builder.build();
                CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, 200);
                mMap.moveCamera(cu);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

    }

    /**
     * Replaces the shuttle markers only when the reply has entries, so a null or empty reply
     * leaves the old shuttles on the map. The icon is tinted once with the theme's primary colour
     * and converted into a bitmap for each marker.
     */
    private void loadShuttles(ArrayList<ShuttleLocation> shuttleLocations) {
        try {
            if (shuttleLocations != null && !shuttleLocations.isEmpty() && mMap != null) {
                for (Marker marker : markers) {
                    marker.remove();
                }
                Drawable shuttleDrawable = getDrawable(R.drawable.ic_menu_shuttle);
                shuttleDrawable = themeManager.getColoredDrawable(shuttleDrawable, theme.getPalette().getPrimaryColor().getColorCode());
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                Marker m;
                if (shuttleLocations != null && !shuttleLocations.isEmpty()) {
                    for (ShuttleLocation shuttleLocation : shuttleLocations) {
                        m = mMap.addMarker(new MarkerOptions()
                                .position(new LatLng(shuttleLocation.getLatitude(), shuttleLocation.getLongitude()))
                                .title(shuttleLocation.getShuttle().getShuttleName())
                                .snippet(shuttleLocation.getShuttle().getStatus())
                                .icon(getMarkerIconFromDrawable(shuttleDrawable))
                                .flat(true)
                                .rotation(0));
                        builder.include(m.getPosition());
                        // The ShuttleLocation tag makes the info window adapter return null, so
                        // these markers show the default window with the shuttle name and status.
                        m.setTag(shuttleLocation);
                        markers.add(m);
                    }
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    private void addCircle(Parking parking) {
    }

    private void initViews() {
        // The map is always set up; the list is set up only when sites exist and the first site
        // index is selected, and in all other cases the site bar is hidden.
        initMap();
        if (getParkings() != null && !getParkings().isEmpty() && getSelectedSiteIndex() == 0) {
            // Marks the first site so that the adapter highlights it on the first bind.
            getParkings().get(0).setSelected(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            recyclerParkingSites.setLayoutManager(linearLayoutManager);
            parkingSitesAdapter = new ParkingSitesAdapter(getParkings());
            recyclerParkingSites.setAdapter(parkingSitesAdapter);
            // With several sites the bar stays visible. With exactly one site the adapter is set
            // but the bar is hidden, and with a null or empty list it is hidden as well; for
            // example, 3 sites returns here and 1 site falls through to GONE.
            if (getParkings().size() != 1) {
                return;
            }
        }
        linHorizontalSpaSite.setVisibility(View.GONE);
    }

    /**
     * Replaces the site list with the reply, then marks and draws the site whose id matches the
     * previous selection. If nothing matches, no site is marked and the markers are left
     * unchanged. A null selection, or any exception, selects and draws the first site instead.
     */
    private void loadParkings(ArrayList<Parking> parkingresponse, Parking selectedParking) {
        setParkings(parkingresponse);
        try {
            if (selectedParking != null) {
                // The reply holds new objects, so the selection is carried over by comparing ids,
                // not references.
                for (Parking parking : parkingresponse) {
                    if (parking.getParkingId() == selectedParking.getParkingId()) {
                        parking.setSelected(true);
                        loadMarkers(parking);
                        return;
                    }
                }
            } else {
                parkingresponse.get(0).setSelected(true);
                loadMarkers(parkingresponse.get(0));
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            parkingresponse.get(0).setSelected(true);
            loadMarkers(parkingresponse.get(0));
        }
    }

    /**
     * Shows one button for each site. Items are read from the fragment's parkings field, so
     * replacing that list changes what the next notify shows.
     */
    public class ParkingSitesAdapter extends RecyclerView.Adapter<ParkingSitesAdapter.MyViewHolder> {

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView txtListitem;
            public View viewDivider;


            public MyViewHolder(View view) {
                super(view);
                txtListitem = view.findViewById(R.id.txtListitem);
                viewDivider = view.findViewById(R.id.view);
            }
        }

        public ParkingSitesAdapter(List<Parking> moviesList) {
        }

        public void addParkings(ArrayList<Parking> parkings) {
            if (parkings != null) {
                parkings.clear();
                notifyDataSetChanged();
            }
        }

        public void clearList() {
            if (parkings != null) {
                parkings.clear();
                notifyDataSetChanged();
            }
        }

        @Override
        public ParkingSitesAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_button, parent, false);
            return new ParkingSitesAdapter.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ParkingSitesAdapter.MyViewHolder holder, final int position) {
            holder.txtListitem.setText(parkings.get(position).getParkingName());
            if (parkings.get(position).isSelected()) {
                // A selected site gets the accent background and primary font colour; the others
                // get a transparent fill with the font background colour.
                themeManager.setShapeBackgroundColor(holder.txtListitem.getBackground(), theme.getPalette().getAccentColor().getColorCode());
                themeManager.applyPrimaryFontColor(holder.txtListitem);
            } else {
                themeManager.setShapeBackgroundColor(holder.txtListitem.getBackground(), "#00000000");
                themeManager.setShapeBackgroundColorEditText(holder.txtListitem.getBackground(), theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
                themeManager.applyBackgroundFontColor(holder.txtListitem);
            }
            themeManager.applyDividerColor(holder.viewDivider);
            holder.txtListitem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped site is marked here, and showSiteBasedMarkers then clears all the
                    // others, refreshes the list and redraws the markers.
                    parkings.get(position).setSelected(true);
                    showSiteBasedMarkers(parkings, position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return parkings.size();
        }
    }

    /**
     * Opens a directions URL with api=1 and the lot as destination, given as latitude and
     * longitude joined by a comma; for example, a lot at 40.1, -3.5 gives destination 40.1,-3.5.
     */
    private void loadDefaultLocation(ParkingLot location) {
        if (location != null) {
            try {
                Uri gmmIntentUri;
                gmmIntentUri = new Uri.Builder().scheme("https")
                        .authority("www.google.com")
                        .appendPath("maps")
                        .appendPath("dir")
                        .appendPath("")
                        .appendQueryParameter("api", "1")
                        .appendQueryParameter("destination", location.getLatitude() + "," + location.getLongitude())
                        .build();
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                // If no app can handle the intent, the exception is caught and a "direction not
                // found" dialog is shown.
                startActivity(mapIntent);
            } catch (Exception e) {
                Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                showInfoDialog(getString(R.string.txt_direction_not_found));
            }
        }
    }

    /**
     * Invalid replies are ignored; a valid reply is cast to a list of shuttle positions and drawn.
     */
    private void getShuttleLocations(int memberId) {
        shuttleDriverManager.getShuttleLocations(memberId, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                if (response.isValid()) {
                    loadShuttles((ArrayList<ShuttleLocation>) response.getResponse());

                }
            }
        });
    }

    /**
     * The first run is after 1 s and later runs follow every 60 s. Callers check for a null timer
     * first, so only one timer runs at a time.
     */
    public void startTimer() {
        timer = new Timer();
        initializeTimerTask();
        timer.schedule(timerTask, 1000, WAIT_TIME);
    }

    /**
     * Setting timer to null after cancelling is what lets onResume or onMapReady start a new one.
     */
    public void stopTimerTask() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Before the list is replaced, the currently marked site is remembered so the selection
     * survives the refresh. If no site is marked, selectedParking keeps its earlier value.
     */
    public void getParkingsFromServer() {
        parkingManager.getParkingsForFencing(Configuration.getInstance().getMember().getMemberId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                if (response.isValid()) {
                    if (getParkings() != null) {
                        for (Parking parking : getParkings()) {
                            if (parking.isSelected()) {
                                selectedParking = parking;
                                break;
                            }
                        }
                    }
                    listParkings = (ArrayList<Parking>) response.getResponse();
                    // An empty or null reply leaves the list, the cache and the markers unchanged.
                    if (listParkings != null && !listParkings.isEmpty()) {
                        // The reply is cached so that the next onCreate starts from it.
                        prefHelper.putParkings(listParkings);
                        loadParkings(listParkings, selectedParking);
                    }
                }
            }
        });
    }

    public ArrayList<Parking> getParkings() {
        return parkings;
    }

    public void setParkings(ArrayList<Parking> parkings) {
        this.parkings = parkings;
    }

    /**
     * The map is a child fragment with id map; getMapAsync calls onMapReady later.
     */
    private void initMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    /**
     * Clears the flag of every other site and leaves the flag at position as the caller set it.
     * For example, with 3 sites and position 1, sites 0 and 2 become unselected. Then the list is
     * refreshed and the markers are redrawn.
     */
    private void showSiteBasedMarkers(List<Parking> parkings, int position) {
        for (int i = 0; i < parkings.size(); i++) {
            if (i != position) {
                parkings.get(i).setSelected(false);
            }
        }
        parkingSitesAdapter.notifyDataSetChanged();
        loadMarkers(parkings.get(position));
    }

    private void unSelectAllParkings() {
        if (getParkings() == null) {
            return;
        }
        for (Parking parking : getParkings()) {
            parking.setSelected(false);
        }
    }

    /**
     * Parses the id and selects the matching site as if it had been tapped; for example, "7"
     * matching the third site selects index 2. A non-numeric id throws, and onMapReady catches it.
     * An unknown id changes nothing.
     */
    private void setSelectedParking(String siteId) {
        if (getParkings() != null && !getParkings().isEmpty()) {
            int indexSelected=0;
            for (Parking parking : getParkings()) {
                if (parking.getParkingId() == Integer.parseInt(siteId)) {
                    getParkings().get(indexSelected).setSelected(true);
                    showSiteBasedMarkers(parkings, indexSelected);
                    return;
                }
                indexSelected++;
            }
        }
    }

}
