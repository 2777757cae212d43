/*
 * Runs a foreground Android service that scans for Eddystone beacons with the Estimote SDK and
 * reports the member's location to the API when one of the member's beacons is seen. onCreate only
 * continues when a member is stored in preferences. It then runs a chain of network callbacks
 * (handleBeacons, loadProperties, starManagingBeacons) that caches the member beacons and location
 * properties in BasePreferenceHelper, then connects the BeaconManager and starts scanning. Each
 * scan result is matched against the member beacons, held back by a 3-second time gate and a
 * per-eddystone buffer in putInHoldArea, then sent through handleSendLocation and
 * updateMemberLocation, whose response may raise a front desk check-in. A local broadcast, or an
 * empty or failed beacon load, stops the service.
 */
package com.normevo.ccreakta.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.estimote.sdk.BeaconManager;
import com.estimote.sdk.Region;
import com.estimote.sdk.eddystone.Eddystone;
import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Client;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.NetworkOperations;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.member.MemberManager;
import com.normevo.ccreakta.dao.member.model.Beacon;
import com.normevo.ccreakta.dao.member.model.BeaconPair;
import com.normevo.ccreakta.dao.member.model.Intend;
import com.normevo.ccreakta.dao.member.model.MemberIntend;
import com.normevo.ccreakta.dao.member.model.MemberLocationProperties;
import com.normevo.ccreakta.utils.BasePreferenceHelper;
import com.normevo.ccreakta.utils.NorthstarJSON;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Beacons Scanning Service is the background service. Handles all the beacon scanning.
 * the Location updation to the API and sending the intends when entering the designated
 * area, etc.
 */

public class EddyStoneBeaconMonitorService extends Service {


    /**
     * Beacon manager of the Estimote SDK
     */
    private BeaconManager beaconManager;
    /**
     * Region to scan for beacons
     */
    private Region region;

    /**
     * Region built from an identifier only; the UUID, major and minor are all left null.
     */
    public static final Region ALL_ESTIMOTE_BEACONS_REGION = new Region("regionId", null, null, null);


    /**
     * Member stored in the preferences
     *
     * @see Member
     */
    private Member member;
    /**
     * Client of the member
     *
     * @see Client
     */
    private Client client;

    /**
     * Key,Value pair of all the properties assigned to member
     *
     * @see MemberLocationProperties
     */
    private MemberLocationProperties memberLocationProperties;

    /**
     * Whether the location may be sent to the API for the found beacon
     **/
    private boolean clearToSendLocation = true;

    /**
     * Member beacons as read back from preferences after each load. Only entries with device type
     * 2 take part in matching, through their key-value maps.
     */
    private ArrayList<Beacon> listMemberBeacons = new ArrayList<>();
    /**
     * Raw beacon list from the last valid network response, before it is written to preferences.
     */
    private ArrayList<Beacon> beacons;

    /**
     * Location properties from the last valid network response. starManagingBeacons then copies
     * the cached value into memberLocationProperties, which handleSendLocation reads.
     */
    private MemberLocationProperties loadMemberLocationProperty;
    private ArrayList<Integer> beaconIdsToSend = new ArrayList<>();
    /**
     * Device id of the last beacon whose location was sent; reset to -1 when the service is
     * created or destroyed.
     */
    private int lastBeaconId = -1;
    /**
     * Last eddystone that reached a send in putInHoldArea. It survives restarts because onCreate
     * reads it back from preferences, and handleSendLocation stores it there.
     */
    private Eddystone lastEddyStone = null;

    /**
     * Class to perform the base Network  Operations
     *
     * @see NetworkOperations
     */
    NetworkOperations networkOperations;
    /**
     * Used to hold the application instance
     *
     * @see BaseApplication
     */
    private BaseApplication baseApplication;

    /**
     * Stored preferences of the member
     *
     * @see BasePreferenceHelper
     */

    BasePreferenceHelper preferenceHelper;

    /**
     * Member manager which handles the operations related to member service
     *
     * @see MemberManager
     */
    MemberManager memberManager;

    private final int MEMBER_TRACKER_DEVICE_TYPE_BEACON = 1;
    /**
     * Scan handle returned once the BeaconManager connects; stays null if the service is destroyed
     * before the connection is ready.
     */
    private String scanId;
    /**
     * Used as the notification channel id by startNotification.
     */
    private String CHANNEL_NAME = "com.normevo.Location.Channel";


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Life cycle callback when beacons scanning service is created
     */
    @Override
    public void onCreate() {
        // Preferences must be available before anything else, because both the member check and
        // the network client depend on them.
        preferenceHelper = new BasePreferenceHelper(this);
        // Without a stored member there is no id to load beacons for, so the service stops itself
        // right away.
        if (preferenceHelper != null && preferenceHelper.getMember() != null) {
            lastBeaconId = -1;
            beaconManager = new BeaconManager(this);
            networkOperations = new NetworkOperations(preferenceHelper.getClient());
            // Starts the asynchronous load chain; scanning only begins once both the beacons and
            // the location properties have arrived.
            handleBeacons();
            // From Android O on, a foreground service needs a notification on a registered
            // channel, so startServiceWithNotification creates one. Older versions accept a bare
            // Notification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startServiceWithNotification();
            } else {
                startForeground(1, new Notification());
            }
            // Restores the last sent eddystone from the preferences.
            lastEddyStone = preferenceHelper.getLastBeacon();
        } else {
            // Also reached when preferences hold no member, so none of the scan fields are set for
            // this instance.
            stopForegroundService();
        }
    }


    @Override
    public void onDestroy() {
        // All cleanup steps share one try block, so an exception in an earlier step skips the
        // later ones. For example, a null beaconManager (after onCreate stopped early) throws at
        // stopEddystoneScanning and leaves the receiver registered.
        super.onDestroy();
        try {
            lastBeaconId = -1;
            Utilities.log("Beacon service", "onDestroy");
            beaconManager.stopEddystoneScanning(scanId);
            beaconManager.disconnect();
            unRegisterBroadCastReceiver();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // Registered on every start command rather than in onCreate, so the stop broadcast is
            // only heard once the service has been started.
            registerBroadCastReceiver();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate and the whole load chain again.
        return START_STICKY;
    }


    public ArrayList<Integer> getBeaconIdsToSend() {
        return beaconIdsToSend;
    }

    public void setBeaconIdsToSend(ArrayList<Integer> beaconIdsToSend) {
        this.beaconIdsToSend = beaconIdsToSend;
    }

    public boolean isClearToSendLocation() {
        return clearToSendLocation;
    }

    public void setClearToSendLocation(boolean clearToSendLocation) {
        this.clearToSendLocation = clearToSendLocation;
    }

    public Client getClient() {
        return client;
    }

    public void setClient(Client client) {
        this.client = client;
    }

    public ArrayList<Beacon> getListMemberBeacons() {
        return listMemberBeacons;
    }

    public void setListMemberBeacons(ArrayList<Beacon> listMemberBeacons) {
        this.listMemberBeacons = listMemberBeacons;
    }

    public Member getMember() {
        return member;
    }

    public void setMember(Member member) {
        this.member = member;
    }

    public MemberLocationProperties getMemberLocationProperties() {
        return memberLocationProperties;
    }

    public void setMemberLocationProperties(MemberLocationProperties memberLocationProperties) {
        this.memberLocationProperties = memberLocationProperties;
    }

    /**
     * Sorts the eddystones ascending by their signal value
     */
    private List<Eddystone> calculateNearestBeacon(List<Eddystone> eddystones) {
        // Orders the list by the difference of rssi, lowest first. The list passed in is sorted
        // in place and also returned.
        Collections.sort(eddystones, new Comparator<Eddystone>() {
            @Override
            public int compare(Eddystone first, Eddystone second) {
                // Plain subtraction is enough because RSSI values are small ints. Example: -80 and
                // -60 give -20, so the -80 (weaker) eddystone comes first.
                return first.rssi - second.rssi;
            }
        });
        return eddystones;
    }

    private void initRangeMonitor() {
        beaconManager.setEddystoneListener(new BeaconManager.EddystoneListener() {
            // Both loops are nested under each type-2 member beacon and each of its maps, so one
            // eddystone can be passed to putInHoldArea more than once per callback.
            @Override
            public void onEddystonesFound(List<Eddystone> eddystones) {
                // Every eddystone in the list is compared with the member beacons. Every entry is
                // logged.
                if (eddystones != null && !eddystones.isEmpty()) {
                    for (Eddystone eddyStone : eddystones) {
                        Utilities.log(EddyStoneBeaconMonitorService.class.getSimpleName(), eddyStone.instance + "\n");
                    }
                    for (Beacon beacon : getListMemberBeacons()) {
                        // Only member beacons of device type 2 carry key-value maps whose "value"
                        // entry is compared with the eddystone's instance.
                        if (beacon.getDeviceType() == 2) {
                            for (HashMap<String, String> map : beacon.getKeyValues()) {
                                for (Eddystone found : eddystones) {
                                    // Matching ignores case, so instance ids that differ only in
                                    // letter case are treated as the same beacon.
                                    if (map.get("value").equalsIgnoreCase(found.instance)) {
                                        Utilities.log(EddyStoneBeaconMonitorService.class.getSimpleName(), " Send: " + found.instance);
                                        // Only the first call in a callback can pass the 3-second
                                        // gate in putInHoldArea, because that call moves
                                        // lastTimeSent to now. Later matches in the same batch are
                                        // dropped.
                                        putInHoldArea(found);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Buffers the found eddystone and sends the location once it is seen again after the hold time
     */
    private void putInHoldArea(Eddystone eddyStone) {
        // Global gate on elapsed time since lastTimeSent, in milliseconds. Example: lastTimeSent
        // 6000, now 10000 gives 4000 > 3000, so processing goes on. At now 8000 the difference is
        // 2000 and the sighting is ignored.
        if ((getSystemClockTime() - getLastTimeSent() > 3000)) {
            Utilities.log(EddyStoneBeaconMonitorService.class.getSimpleName(), "Time out Check ");
            // The gate timestamp moves on every pass, whether or not a location is sent later in
            // this call.
            setmLastClickTime(getSystemClockTime());
            if (lastEddyStone != null && lastEddyStone.equals(eddyStone)) {

            }
            // The first sighting only records the time, with an expiry 3000 ms later. Entries are
            // keyed by the Eddystone object, so a repeat sighting is found only when its equals
            // and hashCode match.
            if (!hashMapBeaconBuffer.containsKey(eddyStone)) {
                hashMapBeaconBuffer.put(eddyStone, new TimeInfo(getSystemClockTime(), getSystemClockTime() + 3000));
            } else {
                // A repeat sighting must come through the gate more than 3000 ms after the one
                // that created the entry. Example: entry made at 10000 expires at 13000, and the
                // next pass at 13500 or later finds it expired and sends.
                if ((hashMapBeaconBuffer.get(eddyStone).getExpiryTime() < getSystemClockTime())) {

                    // Every expired sighting leads to a send. A different eddystone replaces the
                    // last known one.
                    if (lastEddyStone == null) {
                        lastEddyStone = eddyStone;
                        Utilities.log(EddyStoneBeaconMonitorService.class.getSimpleName(), "Update Location here First Time");
                    } else if (lastEddyStone.instance.equalsIgnoreCase(eddyStone.instance)) {
                        lastEddyStone = eddyStone;
                        Utilities.log(EddyStoneBeaconMonitorService.class.getSimpleName(), "Update Location here for " + eddyStone.instance);
                    } else {
                        lastEddyStone = eddyStone;
                    }
                    // Every branch above ends with lastEddyStone set to this eddystone, so the
                    // send always follows an update of the last known beacon.
                    handleSendLocation(eddyStone);
                }
                // The entry is removed after this second sighting whether or not it sent, so the
                // next sighting starts a new 3-second hold.
                hashMapBeaconBuffer.remove(eddyStone);
            }
        }
    }

    public long getLastTimeSent() {
        return lastTimeSent;
    }

    public void setLastTimeSent(long lastTimeSent) {
        this.lastTimeSent = lastTimeSent;
    }

    private void setmLastClickTime(long systemClockTime) {
        lastTimeSent = systemClockTime;
    }

    /**
     * Elapsed-realtime milliseconds of the last gate pass in putInHoldArea, or of the start of
     * scanning.
     */
    private long lastTimeSent;

    public long getSystemClockTime() {
        // elapsedRealtime counts from boot, including deep sleep, and does not move when the wall
        // clock is changed, so the 3000 ms gaps stay reliable.
        return SystemClock.elapsedRealtime();

    }

    private void handleSendLocation(Eddystone eddyStone) {
        try {
            // Checked again here because a send can arrive after preferences lose the member while
            // scanning is still running.
            if (preferenceHelper != null && preferenceHelper.getMember() != null && eddyStone != null) {
                for (Beacon beacon : getListMemberBeacons()) {
                    if (beacon.getDeviceType() == 2) {

                        for (HashMap<String, String> map : beacon.getKeyValues()) {
                            if (map.get("value").equalsIgnoreCase(eddyStone.instance)) {

                                setClearToSendLocation(true);
                                // Stored before the beacon pair check, so the last beacon in
                                // preferences changes even when no location is sent.
                                preferenceHelper.putLastBeacon(eddyStone);

                                // The flag stays true only if this beacon's id is the front or the
                                // rear beacon of every pair. Example: pairs (5,6) and (7,8) with
                                // beacon 5 pass the first pair but fail the second, so nothing is
                                // sent. With no pairs the flag stays true.
                                for (BeaconPair beaconPair : memberLocationProperties.getBeaconPairs()) {
                                    if (beacon.getDeviceId() != beaconPair.getFrontBeacon().getBeaconId() && beacon.getDeviceId() != beaconPair.getRearBeacon().getBeaconId()) {
                                        Utilities.log("Check In Beacon Found: ", beacon.getDeviceName());
                                        setClearToSendLocation(false);
                                    }
                                }
                                if (isClearToSendLocation()) {

                                    Utilities.log("SDK Found --> : ", beacon.getDeviceName());

                                    lastBeaconId = beacon.getDeviceId();
                                    updateMemberLocation(beacon.getDeviceId(), preferenceHelper.getMember().getMemberId());
                                    // The break ends only the loop over this beacon's maps; the
                                    // outer loop goes on, so another type-2 beacon matching the
                                    // same instance would send again.
                                    break;
                                }
                            }
                        }


                    }
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    HashMap<Eddystone, TimeInfo> hashMapBeaconBuffer = new HashMap<Eddystone, TimeInfo>();

    /**
     * Any exception thrown while starting the request falls back to the beacons cached by an
     * earlier run. Errors inside the asynchronous callback are not handled by this catch.
     */
    private void handleBeacons() {
        try {
            memberManager = new MemberManager(this);
            if (memberManager != null && preferenceHelper != null) {
                if (memberManager != null) {
                    memberManager.loadMemberBeaconsNew(preferenceHelper.getMember().getMemberId(), new OnFetchData() {
                        @Override
                        public void receivedData(Response response) {
                            if (response.isValid()) {
                                beacons = (ArrayList<Beacon>) response.getResponse();
                                // With no beacons there is nothing to match, so the service stops
                                // rather than scan.
                                if (beacons == null || beacons.isEmpty()) {
                                    stopForegroundService();
                                } else {
                                    preferenceHelper.putMemberBeaconsNew(EddyStoneBeaconMonitorService.this.beacons);
                                    // The list is read back from preferences instead of using the
                                    // response directly, so later code always works on the cached
                                    // form.
                                    setListMemberBeacons(preferenceHelper.getMemberBeaconsNew());
                                    loadProperties();
                                }
                            } else {
                                stopForegroundService();
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            Utilities.log(EddyStoneBeaconMonitorService.class.getSimpleName(), "Beacons not found");
            if (preferenceHelper.getMemberBeaconsNew() != null) {
                setListMemberBeacons(preferenceHelper.getMemberBeaconsNew());
                loadProperties();
            } else {
                stopForegroundService();
            }
        }
    }

    /**
     * Second step of the load chain. It runs only after beacons are cached, because
     * starManagingBeacons and handleSendLocation need both.
     */
    private void loadProperties() {
        try {
            if (memberManager != null && preferenceHelper != null && preferenceHelper.getMember() != null) {
                memberManager.loadMemberLocationProperty(preferenceHelper.getMember().getMemberId(), new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        if (response.isValid()) {
                            loadMemberLocationProperty = (MemberLocationProperties) response.getResponse();
                            // An invalid or null response neither stops the service nor starts
                            // scanning; it leaves the service idle with only its notification.
                            if (loadMemberLocationProperty != null) {
                                preferenceHelper.putMemberLocationProperties(loadMemberLocationProperty);
                                setListMemberBeacons(preferenceHelper.getMemberBeaconsNew());
                                EddyStoneBeaconMonitorService.this.starManagingBeacons();
                            }
                        }

                    }
                });
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Final step of the load chain. It copies the cached member, client and properties into fields
     * before scanning, because handleSendLocation reads memberLocationProperties directly.
     */
    private void starManagingBeacons() {
        try {
            // The listener is set before connecting so that the first scan results already reach
            // it.
            initRangeMonitor();
            setMemberLocationProperties(preferenceHelper.getMemberLocationProperties());
            setClient(preferenceHelper.getClient());
            setMember(preferenceHelper.getMember());
            baseApplication = (BaseApplication) getApplication();
            startRangeMonitoring();
            // Starts the 3-second gate from now, so no sighting is processed in the first 3
            // seconds of scanning.
            setmLastClickTime(getSystemClockTime());
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            Utilities.log(EddyStoneBeaconMonitorService.class.getSimpleName(), "Crashing");
        }
    }

    /**
     * Posts a separate ongoing notification with id 11 that the user cannot clear; it is not tied
     * to the foreground state.
     */
    public void showNotificationIcon() {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);
        mBuilder.setSmallIcon(R.drawable.ic_notification);
        mBuilder.setContentTitle("Beacon Scanning");
        Notification notification = mBuilder.build();
        notification.flags |= Notification.FLAG_NO_CLEAR
                | Notification.FLAG_ONGOING_EVENT;
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(11, notification);
    }

    public void startRangeMonitoring() {
        // Scanning can only start once the SDK service is bound, so startEddystoneScanning runs in
        // the ready callback and its handle is kept for onDestroy.
        beaconManager.connect(new BeaconManager.ServiceReadyCallback() {
            @Override
            public void onServiceReady() {
                scanId = beaconManager.startEddystoneScanning();
            }
        });
    }

    private void updateMemberLocation(final Integer beaconId, int memberId) {
        try {
            OnFetchData fetchCallback = new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    // The raw response body is converted to MemberIntend with Gson and written
                    // back into the response, replacing the untyped payload.
                    MemberIntend memberIntend = (MemberIntend) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), MemberIntend.class);
                    response.setResponse(memberIntend);

                    if (memberIntend != null && memberIntend.getIntends() != null && !memberIntend.getIntends().isEmpty()) {
                        List<Intend> arrIntents = memberIntend.getIntends();
                        for (Intend intend : arrIntents) {
                            // Only front desk check-in intends are acted on. The beacon id is
                            // cached so the check-in can refer to it later.
                            if (intend.getIntendId() == Intend.INTEND_FRONT_DESK_CHECK_IN) {
                                preferenceHelper.putBeaconId(beaconId);
                                // A live activity gets the intend through the observable right
                                // away. Otherwise a flag is saved and a system notification is
                                // posted for the user to tap.
                                if (baseApplication.isActivityLive()) {
                                    baseApplication.getIndentObservable().notifyOthers(intend);
                                } else {
                                    preferenceHelper.putCheckInNotification();
                                    Utilities.postCheckInNotification(EddyStoneBeaconMonitorService.this, "By tapping you will be able to check-in", EddyStoneBeaconMonitorService.this.getResources().getString(R.string.app_name), "");
                                }
                            }
                        }
                    }
                }
            };
            // The request is built for this callback and sent asynchronously; the member and
            // beacon ids are passed as strings.
            networkOperations.get(fetchCallback).updateMemberLocation(String.valueOf(memberId), String.valueOf(beaconId)).enqueue(networkOperations.getCallBack(fetchCallback));
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            Utilities.log(EddyStoneBeaconMonitorService.class.getSimpleName(), "Crashiing 1");
        }
    }

    /**
     * Stops the service when the local broadcast action com.ccreakta.finishService is sent from
     * inside the app.
     */
    private BroadcastReceiver stopService = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                Utilities.log(EddyStoneBeaconMonitorService.class.getSimpleName(), "BroadCast Received");
                stopForegroundService();
            } catch (Exception e) {
                Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            }
        }
    };

    private void registerBroadCastReceiver() {
        try {
            LocalBroadcastManager.getInstance(this).registerReceiver(stopService, new IntentFilter("com.ccreakta.finishService"));
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    private void unRegisterBroadCastReceiver() {
        try {
            if (stopService != null) {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(stopService);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * stopForeground(true) also removes the notification, and stopSelf leads to onDestroy, which
     * ends scanning and unregisters the receiver.
     */
    private void stopForegroundService() {
        try {
            Log.d(EddyStoneBeaconMonitorService.class.getSimpleName(), "Stop foreground service.");
            stopForeground(true);
            stopSelf();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    private void startServiceWithNotification() {
        try {
            // The package name serves as the channel id, so there is one channel per installed
            // app.
            String NOTIFICATION_CHANNEL_ID = getPackageName();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelName = "Beacons scanning service";
                // IMPORTANCE_NONE keeps the channel from alerting, while it still satisfies the
                // foreground requirement on Android O and later.
                NotificationChannel chan = new
                        NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_NONE);
                chan.setLightColor(Color.BLUE);
                chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
                NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                manager.createNotificationChannel(chan);

                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
                notificationBuilder.setOngoing(true);
                notificationBuilder.setSmallIcon(R.drawable.ic_notification);
                notificationBuilder.setContentTitle("Beacons scanning");
                notificationBuilder.setPriority(1);
                notificationBuilder.setCategory("service");
                Notification notification = notificationBuilder.build();

                // Uses notification id 2; the pre-O path in onCreate uses id 1.
                startForeground(2, notification);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * On Android O and later it promotes the service to the foreground with id 11 on the
     * CHANNEL_NAME channel. Below O with a member it does nothing, and without a member it stops
     * the service.
     */
    private void startNotification() {
        try {
            if (preferenceHelper != null && preferenceHelper.getMember() != null) {
                String channelId = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Context context = this;
                    channelId = CHANNEL_NAME;
                    final Notification.Builder notificationBuilder;
                    notificationBuilder = new Notification.Builder(context, channelId)
                            .setContentTitle(getString(R.string.app_name))
                            .setContentText("Beacons Scanning")
                            .setSmallIcon(R.drawable.ic_notification)
                            .setAutoCancel(true);
                    Notification notification = notificationBuilder.build();
                    startForeground(11, notification);

                }
            } else {
                stopForegroundService();
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

}
