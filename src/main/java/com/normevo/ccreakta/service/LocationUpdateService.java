/*
 * Runs as a sticky background service that connects to the fused location provider and, on each
 * fix, uploads the position for a stored shuttle and checks the member against each stored
 * parking. onCreate reads the member, parkings and shuttle from preferences, and only when a
 * member and parkings exist does it set up per-parking distance buffers and build and connect the
 * Google API client. onConnected starts updates. onLocationChanged then feeds calculateDistance,
 * which smooths the distance and hands it to handleParkingMechanism, whose enter/exit state lives
 * in lastParking and lastParkingState. Entries are reported to the server through
 * updateParkingState.
 */
package com.normevo.ccreakta.service;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.dining.model.RequestHeader;
import com.normevo.ccreakta.dao.parking.Parking;
import com.normevo.ccreakta.dao.parking.ParkingManager;
import com.normevo.ccreakta.dao.parking.ParkingRequest;
import com.normevo.ccreakta.dao.shuttledriver.Shuttle;
import com.normevo.ccreakta.dao.shuttledriver.ShuttleDriverManager;
import com.normevo.ccreakta.dao.shuttledriver.ShuttleLocation;
import com.normevo.ccreakta.dao.shuttledriver.ShuttleLocationRequest;
import com.normevo.ccreakta.utils.BasePreferenceHelper;
import com.normevo.ccreakta.utils.Utilities;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class LocationUpdateService extends Service implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    protected GoogleApiClient mGoogleApiClient;
    protected LocationRequest mLocationRequest;
    protected Location mCurrentLocation;
    protected Boolean mRequestingLocationUpdates = true;
    protected String mLastUpdateTime;
    /**
     * Asks for a fix every 7 seconds, while the fastest interval lets the provider deliver one as
     * often as every 3.5 seconds when fixes come sooner.
     */
    public static final long UPDATE_INTERVAL_IN_MILLISECONDS = 7000;
    public static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = 3500;
    protected static final String REQUESTING_LOCATION_UPDATES_KEY = "requesting-location-updates-key";
    protected static final String LOCATION_KEY = "location-key";
    protected static final String LAST_UPDATED_TIME_STRING_KEY = "last-updated-time-string-key";
    protected static final String TAG = LocationUpdateService.class.getSimpleName();
    ParkingManager parkingManager;
    private BasePreferenceHelper preferenceHelper;
    /**
     * Number of recent distance samples kept per parking for the rolling average.
     */
    private final int NO_OF_AVERAGE_DISTANCE = 5;
    ArrayList<Parking> parkings;
    int currentHead = 0;
    ShuttleLocation shuttleLocation;

    /**
     * Maps each parking's position in the parkings list to its ring buffer of recent distances in
     * metres; zero slots have not been filled yet.
     */
    HashMap<Integer, float[]> mapAverageDistances = new HashMap<>();

    /**
     * Per-parking write position into the matching ring buffer, wrapping from 5 back to 0.
     */
    private int[] indexes;
    private float[] lastDistances = new float[NO_OF_AVERAGE_DISTANCE];
    /**
     * True while the member is treated as inside lastParking; the two fields are changed together.
     */
    private boolean lastParkingState = false;
    private Parking lastParking=null;

    private float[] lastDistancesTemp;

    /**
     * Extra metres beyond a parking's radius before an exit is recognised, so the entry and exit
     * thresholds differ.
     */
    private int PERCISION_EXIT_DISTANCE = 10;

    ShuttleDriverManager shuttleDriverManager;
    Shuttle shuttle;
    ShuttleLocationRequest shuttleLocationRequest;
    RequestHeader requestHeader;


    /**
     * Computes the straight-line distance in metres from the current fix to the parking, stores it
     * in that parking's ring buffer and passes the truncated average of the non-zero samples on.
     * For example, after fixes at 100 m and 80 m the buffer is [100, 80, 0, 0, 0] and the average
     * is 90; the sixth sample overwrites the first slot.
     */
    private void calculateDistance(Parking parking,int index) {

        try {
            Log.i(TAG, "Parking Name: " + parking.getParkingName());

            Location mLocation = new Location("My Location");
            mLocation.setLatitude(mCurrentLocation.getLatitude());
            mLocation.setLongitude(mCurrentLocation.getLongitude());

            Location parkingLocation = new Location("Parking Location");
            parkingLocation.setLatitude(parking.getLatitude());
            parkingLocation.setLongitude(parking.getLongitude());
            float distance = mLocation.distanceTo(parkingLocation);

            Log.i(TAG, "Parking Name: " + parking.getParkingName() + " : " + distance);
            int data = 0;
            float avg = 0;

            // array is the same object held in the map, so the write below updates the stored
            // buffer in place.
            float [] array = mapAverageDistances.get(index);
            lastDistancesTemp=mapAverageDistances.get(index);
            array[indexes[index]] = distance;
            indexes[index]++;

            // Only positive slots are counted, so before the buffer fills, the average covers just
            // the samples seen so far.
            for (float dis : array) {
                if (dis > 0) {
                    avg =avg+dis;
                    data++;
                    Log.i(TAG, "" + dis);
                }
            }

            Log.i(TAG, "Data: " + avg + " : " + data);

            avg = avg / data;

            Log.i(TAG, "Average: " + avg);

            if (indexes[index] == NO_OF_AVERAGE_DISTANCE)
                indexes[index] = 0;

            // The cast truncates toward zero, so an average of 49.9 m becomes 49.
            int intValueDistance = (int) avg;

            handleParkingMechanism(parking, mCurrentLocation, intValueDistance);

        } catch (Exception ex) {
            // A failure here, such as a null current location, is logged and that parking is
            // skipped for this fix.
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }


    /**
     * reset distances
     */

    private void initMap(ArrayList<Parking> parkings){

        // Rebuilds the buffers from scratch, with one zeroed array and one zero index per parking
        // keyed by list position; the parkings list must keep this order when onLocationChanged
        // walks it.
        mapAverageDistances=new HashMap<>();

        indexes=new int[parkings.size()];

        for(int i=0;i<parkings.size();i++){

            mapAverageDistances.put(i,new float[NO_OF_AVERAGE_DISTANCE]);
        }
    }

    /**
     * Applies hysteresis: with a radius of 50, an averaged distance of 49 can mark entry, 61 can
     * mark exit, and 55 changes nothing. Entry is reported only when no parking is currently
     * marked as inside, and exit clears the state locally without a server call.
     */
    private void handleParkingMechanism(Parking showingParking, Location currentLocation, int distance) {

        try {

            // In this case user is suddenly in range of anywhere in
            // the complex
            if ((lastParking == null && distance < showingParking.getRadius()) || (lastParking != showingParking && distance < showingParking.getRadius())) {

                // Check if the last parking state is already "IN" i.e true
                if (lastParkingState != false) {
                    Log.i(TAG,"RETURNING TRUE");
                    return;
                }

                updateParkingState(showingParking, currentLocation, distance, true);

            }
            // For Exit we need 10 precision value

            else if (((distance > showingParking.getRadius() + PERCISION_EXIT_DISTANCE) && (lastParking == showingParking))) {


                // CHECK if last parking state is already "OUT"
                if (lastParkingState != true) {

                    Log.i(TAG,"RETURNING FALSE");

                    return;
                }
//                  changing the state
                lastParkingState = false;
                setLastParking(null);
            }

        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    public Parking getLastParking() {
        return lastParking;
    }


    public boolean isLastParkingState() {
        return lastParkingState;
    }

    /**
     * Records the new in/out state before the request is sent, then posts the member id, parking
     * id and current coordinates to the server. Nothing happens when no member is stored, and the
     * callback only calls isValid on the response without rolling back the local state.
     */
    private void updateParkingState(Parking parking, Location mCurrentLocation, int distance, boolean inRegion) {


        try {
            if (preferenceHelper.getMember() != null) {
                if (inRegion) {
                    setLastParking(parking);
                    lastParkingState = true;
                } else {
                    setLastParking(null);
                    lastParkingState = false;
                }

                ParkingRequest pr = new ParkingRequest();
                pr.setLatitude(mCurrentLocation.getLatitude());
                pr.setLongitude(mCurrentLocation.getLongitude());
                pr.setMemberId(preferenceHelper.getMember().getMemberId());
                pr.setParkingId(parking.getParkingId());

                Log.i(TAG,"SENDING LOCATION:"+parking.getParkingName()+" Radius"+parking.getRadius()+" "+inRegion+" Distance: "+distance);


                parkingManager.memberEneteredParkingRegion(pr, new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        response.isValid();
                    }
                });
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    /**
     * Logs the current fix and time, then posts a notification that passes the provider string as
     * each of its three text arguments.
     */
    private void updateUI(String provider) {

        Utilities.log(TAG, "Lat: " + mCurrentLocation.getLatitude() + "Long: " + mCurrentLocation.getLongitude() + " Time: " + mLastUpdateTime);
        Utilities.postCheckInNotification(this, provider, provider, provider);
    }

    /**
     * Returning null means clients cannot bind, so the service is used only through start
     * requests.
     */
    @Override
    public IBinder onBind(Intent intent) {
        Utilities.log(TAG, "BIND");
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Utilities.log(TAG, "ON CREATE");


        this.preferenceHelper = new BasePreferenceHelper(this);

        // Without a stored member or parkings the service stays idle: no managers, buffers or
        // location client are created, and onDestroy checks for the missing client.
        if (preferenceHelper == null) return;
        if (preferenceHelper.getMember() == null) return;
        if (preferenceHelper.getParkings() == null) return;
        parkings = preferenceHelper.getParkings();

        parkingManager = new ParkingManager(this);

        shuttle=preferenceHelper.getShuttle();

        shuttleDriverManager=new ShuttleDriverManager(this);

        // The request header carrying the member id is built once and reused for every shuttle
        // upload.
        requestHeader=new RequestHeader(preferenceHelper.getMember().getMemberId());

        shuttleLocationRequest=new ShuttleLocationRequest();

        shuttleLocationRequest.setRequestHeader(requestHeader);
        if(parkings!=null) {

            initMap(parkings);
            buildGoogleApiClient();
        }

    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate again and resets all buffers and parking state.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Utilities.log(TAG, "Location update service destroyed");
        // The client is only built when a member with parkings was found in onCreate
        if (mGoogleApiClient == null) return;
        // Updates are removed only while connected, and the client is then disconnected either
        // way.
        if (mGoogleApiClient.isConnected()) {
            stopLocationUpdates();
        }
        mGoogleApiClient.disconnect();
    }

    /**
     * Builds a GoogleApiClient. Uses the {@code #addApi} method to request the
     * LocationServices API.
     */
    protected synchronized void buildGoogleApiClient() {
        Log.i(TAG, "Building GoogleApiClient");
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        // The request must exist before connect, because onConnected may start updates with it.
        createLocationRequest();
        mGoogleApiClient.connect();
    }

    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Runs when a GoogleApiClient object successfully connects.
     */
    @Override
    public void onConnected(Bundle connectionHint) {
        Log.i(TAG, "Connected to GoogleApiClient");
        // The last known location is fetched only once and only when at least one location
        // permission is granted; with neither granted, the method returns before starting updates.
        if (mCurrentLocation == null) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                return;
            }
            // getLastLocation can return null when no fix is cached, so mCurrentLocation may stay
            // null until the first update arrives.
            mCurrentLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());

        }
        if (mRequestingLocationUpdates) {
            startLocationUpdates();
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // The connection to Google Play services was lost for some reason. We call connect() to
        // attempt to re-establish the connection.
        Log.i(TAG, "Connection suspended");
        mGoogleApiClient.connect();
    }

    /**
     * Only the error code is logged; no reconnection is attempted here.
     */
    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // Refer to the javadoc for ConnectionResult to see what error codes might be returned in
        // onConnectionFailed.
        Log.i(TAG, "Connection failed: ConnectionResult.getErrorCode() = " + result.getErrorCode());
    }

    @Override
    public void onLocationChanged(Location location) {


        try {
        // Each fix first uploads the shuttle position, then runs the distance check for every
        // parking in list order; an exception at this level, such as from a null parkings list,
        // ends processing of this fix.
        mCurrentLocation = location;
            mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());


            Log.i(TAG, "Location updated");


            // The shuttle is read from preferences again on each fix rather than taken from the
            // field set in onCreate.
            uploadShuttleLocation(location,preferenceHelper.getShuttle());

            for(int i=0;i<parkings.size();i++){

                calculateDistance(parkings.get(i),i);
            }

    } catch (Exception ex) {
        Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
    }

    }

    public void setLastParking(Parking lastParking) {
        this.lastParking = lastParking;
    }

    public void setLastParkingState(boolean lastParkingState) {
        this.lastParkingState = lastParkingState;
    }

    /**
     * Requests location updates from the FusedLocationApi.
     */
    protected void startLocationUpdates() {
        // Updates are requested only if the fine or the coarse location permission is granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(
                mGoogleApiClient, mLocationRequest, this);
    }

    /**
     * Handles the Start Updates button and requests start of location updates. Does nothing if
     * updates have already been requested.
     */
    public void startUpdatesButtonHandler(View view) {
        // mRequestingLocationUpdates starts as true, so this starts updates only after the flag
        // has been set false.
        if (!mRequestingLocationUpdates) {
            mRequestingLocationUpdates = true;
            startLocationUpdates();
        }
    }

    /**
     * Removes location updates from the FusedLocationApi.
     */
    protected void stopLocationUpdates() {
        LocationServices.FusedLocationApi
                .removeLocationUpdates(mGoogleApiClient, this);

    }

    /**
     * Sends coordinates only when a shuttle is stored, reusing the single request object from
     * onCreate with a fresh ShuttleLocation each time; a valid response body is logged as a
     * string.
     */
    private void uploadShuttleLocation(Location mCurrentLocation, Shuttle shuttle) {

        if (shuttle != null ) {
            if(mCurrentLocation==null) return;
            try {
                shuttleLocation = new ShuttleLocation(shuttle, mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude());
                shuttleLocationRequest.setShuttleLocation(shuttleLocation);

                shuttleDriverManager.updateShuttleLocation(shuttleLocationRequest, new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        if(response.isValid()){
                            try {

                                Log.i(TAG,(String)response.getResponse());

                            }catch (Exception ex){Utilities.log(Constants.KEY_PACKAGE,ex.getMessage());}
                        }
                    }
                });
            } catch (Exception ex) {
                Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
            }
        }

    }



}
