/*
 * Runs as a sticky background service that scans for Eddystone beacons and reports the member's
 * location to the server when a scanned instance matches one of the member's registered beacons.
 * On creation it fetches the member's beacons and location properties, and only the
 * location-properties reply installs the scan listener and starts scanning. Each scan batch is
 * matched against the beacons' key values. Matches go through putInHoldArea, which lets at most
 * one pass through per 3 s and needs a sighting seen twice before handleSendLocation picks the
 * beacon and updateMemberLocation posts it. A reply carrying a front-desk check-in intent is
 * forwarded to a live activity or shown as a notification. These steps share state in
 * lastTimeSent, hashMapBeaconBuffer and lastEddyStone.
 */
package com.normevo.ccreakta.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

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
import java.util.HashMap;
import java.util.List;

public class EddyStoneBeaconMonitorServiceNew extends Service  {

    private BeaconManager beaconManager;
    private Region region;
    /**
     * Elapsed-realtime milliseconds of the last pass through putInHoldArea's 3 s gate, or of scan
     * start. It is one stamp shared by every beacon, not one per beacon.
     */
    private long lastTimeSent;
    /**
     * Scratch flag that handleSendLocation resets to true for each matched beacon and clears when
     * a beacon pair rules that beacon out.
     */
    private boolean clearToSendLocation = true;
    private ArrayList<Beacon> listMemberBeacons = new ArrayList<>();
    private MemberLocationProperties memberLocationProperties;
    private final int MEMBER_TRACKER_DEVICE_TYPE_BEACON = 1;
    MemberManager memberManager;
    BasePreferenceHelper preferenceHelper;
    private ArrayList<Integer> beaconIdsToSend = new ArrayList<>();
    private Member member;
    private Client client;
    private int lastBeaconId = -1;
    private BaseApplication baseApplication;
    /**
     * The last sighting that led to handleSendLocation. putInHoldArea compares new sightings
     * against it so the same instance is not reported twice in a row.
     */
    private Eddystone lastEddyStone = null;
    private String scanId;
    private MemberLocationProperties loadMemberLocationProperty;
    /**
     * Sightings waiting to be seen again, keyed by the Eddystone object itself, so lookups depend
     * on Eddystone's own equals and hashCode.
     */
    HashMap<Eddystone, TimeInfo> hashMapBeaconBuffer = new HashMap<>();
    private ArrayList<Beacon> beacons;

    NetworkOperations networkOperations;

    /**
     * Sorts the caller's list in place, ascending by rssi, and returns that same list rather than a
     * copy.
     */
    private List<Eddystone> calculateNearestBeacon(List<Eddystone> eddyStones) {
        Collections.sort(eddyStones, (first, second) -> first.rssi - second.rssi);
        return eddyStones;
    }


    private void handleBeacons() {
        // This local MemberManager shadows the field. The two requests are issued back to back and
        // nothing orders their replies, so both callbacks reload the beacon list from preferences
        // to keep it current whichever reply comes first.
        MemberManager memberManager = new MemberManager(this);
        memberManager.loadMemberBeaconsNew(preferenceHelper.getMember().getMemberId(),  new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                if(response.isValid()){
                    beacons = (ArrayList<Beacon>) response.getResponse();
                    preferenceHelper.putMemberBeaconsNew(beacons);
                    setListMemberBeacons(preferenceHelper.getMemberBeaconsNew());
                }
            }
        });

        memberManager.loadMemberLocationProperty(preferenceHelper.getMember().getMemberId(),  new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                if(response.isValid()){
                    loadMemberLocationProperty= (MemberLocationProperties) response.getResponse();
                    preferenceHelper.putMemberLocationProperties(loadMemberLocationProperty);
                    setListMemberBeacons(preferenceHelper.getMemberBeaconsNew());
                    // Scanning starts only from this callback, so without a valid
                    // location-properties reply the service never scans. The listener is set
                    // before startRangeMonitoring connects, and baseApplication is assigned here
                    // because updateMemberLocation's callback reads it.
                    initRangeMonitor();
                    setMemberLocationProperties(preferenceHelper.getMemberLocationProperties());
                    setClient(preferenceHelper.getClient());
                    setMember(preferenceHelper.getMember());
                    baseApplication = (BaseApplication) getApplication();
                    startRangeMonitoring();
                    // Stamping the clock here makes putInHoldArea drop every sighting during the
                    // first 3 s after scanning starts.
                    setmLastClickTime(getSystemClockTime());
                }
            }
        });

    }

    /**
     * A null sighting does nothing. Only member beacons with device type 2 whose "value" entry
     * matches the instance (ignoring case) are considered.
     */
    private void handleSendLocation(Eddystone eddyStoneReceived) {
        if (eddyStoneReceived != null) {
            for (Beacon beacon : getListMemberBeacons()) {
                if (beacon.getDeviceType() == 2) {
                    List<java.util.HashMap<java.lang.String, java.lang.String>> keyValues = beacon.getKeyValues();
                    for (HashMap<String, String> mapLive : keyValues) {
                        String value = mapLive.get("value");
                        if (value.equalsIgnoreCase(eddyStoneReceived.instance)) {
                            setClearToSendLocation(true);
                            // The flag survives only if the beacon is the front or rear of every
                            // pair. With pairs (5,6) and (7,8), beacon 5 fails the second pair and
                            // nothing is sent. With no pairs at all, the flag stays true.
                            for (BeaconPair beaconPair : memberLocationProperties.getBeaconPairs()) {
                                if (beacon.getDeviceId() != beaconPair.getFrontBeacon().getBeaconId().intValue() && beacon.getDeviceId() != beaconPair.getRearBeacon().getBeaconId().intValue()) {
                                    Utilities.log("Check In Beacon Found --> : ", beacon.getDeviceName());
                                    setClearToSendLocation(false);
                                }
                            }
                            if (isClearToSendLocation()) {
                                Utilities.log("SDK Found --> : ", beacon.getDeviceName());
                                lastBeaconId = beacon.getDeviceId();
                                updateMemberLocation(beacon.getDeviceId(), preferenceHelper.getMember().getMemberId());
                                // This break leaves only the key-value loop, so later member
                                // beacons are still checked and may also send for the same
                                // sighting.
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    private void initRangeMonitor() {
        beaconManager.setEddystoneListener(new BeaconManager.EddystoneListener() {
            @Override
            public void onEddystonesFound(final List<Eddystone> eddyStones) {
                // A null or empty batch is ignored.
                if (eddyStones != null && !eddyStones.isEmpty()) {
                    for (Eddystone eddyStone : eddyStones) {
                        Utilities.log(EddyStoneBeaconMonitorServiceNew.class.getSimpleName(), eddyStone.instance + "\n");
                    }
                    for (Beacon beacon : getListMemberBeacons()) {
                        if (beacon.getDeviceType() == 2) {
                            List<java.util.HashMap<java.lang.String, java.lang.String>> keyValues = beacon.getKeyValues();
                            for (HashMap<String, String> mapLive : keyValues) {
                                String value = mapLive.get("value");
                                // Every element of the scan result is matched. A match is
                                // buffered once for every matching key-value entry, not only once
                                // per scan.
                                for (Eddystone eddyStone : eddyStones) {
                                    if (value.equalsIgnoreCase(eddyStone.instance)) {
                                        Utilities.log(EddyStoneBeaconMonitorServiceNew.class.getSimpleName(), " Send: " + eddyStone.instance);
                                        putInHoldArea(eddyStone);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    // Buffers a sighting and only sends the location once it is seen again after its expiry time.
    private void putInHoldArea(Eddystone lastEddyStone) {
        // Gate shared by all beacons. With lastTimeSent at 10000, a match at 12000 is dropped,
        // while one at 13500 passes and moves lastTimeSent to 13500, so further matches in the
        // same batch are dropped as well.
        if (getSystemClockTime() - getLastTimeSent() > 3000) {
            Utilities.log(EddyStoneBeaconMonitorServiceNew.class.getSimpleName(), "Time out Check ");
            setmLastClickTime(getSystemClockTime());
            // The parameter shadows the field here. this.lastEddyStone is the last reported
            // sighting, and a sighting equal to it is ignored entirely.
            if (this.lastEddyStone == null || !this.lastEddyStone.equals(lastEddyStone)) {
                if (!hashMapBeaconBuffer.containsKey(lastEddyStone)) {
                    // First sighting: it is buffered with an expiry 3 s ahead and nothing is sent
                    // yet.
                    hashMapBeaconBuffer.put(lastEddyStone, new TimeInfo(getSystemClockTime(), getSystemClockTime() + 3000));
                } else {
                    // Because the gate already needs more than 3 s since the entry was buffered,
                    // the entry has normally expired by now. For example, an entry buffered at
                    // 10000 (expiry 13000) and seen again at 13500 triggers a send.
                    if (hashMapBeaconBuffer.get(lastEddyStone).getExpiryTime() < getSystemClockTime()) {
                        if (this.lastEddyStone == null) {
                            this.lastEddyStone=lastEddyStone;
                            Utilities.log(EddyStoneBeaconMonitorServiceNew.class.getSimpleName(), "Update Location here First Time");
                            handleSendLocation(lastEddyStone);
                        } else if(!this.lastEddyStone.instance.equalsIgnoreCase(lastEddyStone.instance)){
                            this.lastEddyStone=lastEddyStone;
                            Utilities.log(EddyStoneBeaconMonitorServiceNew.class.getSimpleName(), "Update Location here for "+lastEddyStone.instance);
                            handleSendLocation(lastEddyStone);
                        } else {
                            // Returning here keeps the buffer entry when the instance equals the
                            // last sent one.
                            return;
                        }
                    }
                    // The entry is dropped after a send and also when it had not expired, so an
                    // unexpired repeat starts the cycle over.
                    hashMapBeaconBuffer.remove(lastEddyStone);
                }
            }
        }
    }

    @Override
    public void onCreate() {
        lastBeaconId = -1;
        // Created before handleBeacons, whose callbacks use it to set the listener and connect.
        beaconManager = new BeaconManager(this);
        preferenceHelper = new BasePreferenceHelper(this);
        // The client is read from preferences once here, so requests use the client stored when
        // the service was created.
        this.networkOperations=new NetworkOperations(preferenceHelper.getClient());
        handleBeacons();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Sticky: if the system kills the service it recreates it, which runs onCreate again and
        // reloads beacons and properties.
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the connection opened by startRangeMonitoring.
        beaconManager.disconnect();
        lastBeaconId = -1;
        Utilities.log("Beacon service", "onDestroy");
    }

    public void startRangeMonitoring() {
        // Scanning can only begin once the SDK reports the service ready, so
        // startEddystoneScanning waits for this callback.
        beaconManager.connect(new BeaconManager.ServiceReadyCallback() {
            @Override
            public void onServiceReady() {
                beaconManager.startEddystoneScanning();
            }
        });
    }


    public MemberLocationProperties getMemberLocationProperties() {
        return memberLocationProperties;
    }

    public void setMemberLocationProperties(MemberLocationProperties memberLocationProperties) {
        this.memberLocationProperties = memberLocationProperties;
    }

    public long getLastTimeSent() {
        return lastTimeSent;
    }

    public void setLastTimeSent(long lastTimeSent) {
        this.lastTimeSent = lastTimeSent;
    }

    public boolean isClearToSendLocation() {
        return clearToSendLocation;
    }

    public void setClearToSendLocation(boolean clearToSendLocation) {
        this.clearToSendLocation = clearToSendLocation;
    }

    public ArrayList<Beacon> getListMemberBeacons() {
        return listMemberBeacons;
    }

    public void setListMemberBeacons(ArrayList<Beacon> listMemberBeacons) {
        this.listMemberBeacons = listMemberBeacons;
    }

    public ArrayList<Integer> getBeaconIdsToSend() {
        return beaconIdsToSend;
    }

    public void setBeaconIdsToSend(ArrayList<Integer> beaconIdsToSend) {
        this.beaconIdsToSend = beaconIdsToSend;
    }

    public Member getMember() {
        return member;
    }

    public void setMember(Member member) {
        this.member = member;
    }

    public Client getClient() {
        return client;
    }

    public void setClient(Client client) {
        this.client = client;
    }

    /**
     * Writes the same field as setLastTimeSent and serves as the throttle stamp.
     */
    private void setmLastClickTime(long systemClockTime) {
        this.lastTimeSent = systemClockTime;
    }

    public long getSystemClockTime() {
        // Time since boot keeps counting during sleep and ignores wall-clock changes, so the 3 s
        // comparisons stay consistent.
        return SystemClock.elapsedRealtime();
    }

    private void updateMemberLocation(Integer beaconId, int memberId) {
        try {
            OnFetchData onFetchData = new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    // The raw payload is decoded into MemberIntend and written back into the
                    // response. A null result or an empty intent list leaves nothing to do.
                    MemberIntend memberIntend = (MemberIntend) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), MemberIntend.class);
                    response.setResponse(memberIntend);
                    if (memberIntend != null && memberIntend.getIntends() != null && !memberIntend.getIntends().isEmpty()) {
                        for (Intend intend : memberIntend.getIntends()) {
                            if (intend.getIntendId() == Intend.INTEND_FRONT_DESK_CHECK_IN) {
                                // Only front-desk check-in intents act. The beacon id is stored
                                // first; then the intent goes to observers if an activity is live,
                                // otherwise a pending check-in flag is saved and a notification
                                // posted.
                                preferenceHelper.putBeaconId(beaconId);
                                if (baseApplication.isActivityLive()) {
                                    baseApplication.getIndentObservable().notifyOthers(intend);
                                } else {
                                    preferenceHelper.putCheckInNotification();
                                    Utilities.postCheckInNotification(EddyStoneBeaconMonitorServiceNew.this,
                                            "By tapping you will be able to check-in",
                                            getResources().getString(R.string.app_name), "");
                                }
                            }
                        }
                    }
                }
            };
            // Member and beacon ids are sent as strings. The same onFetchData is passed both to
            // build the request and to wrap its callback.
            networkOperations.get(onFetchData).updateMemberLocation(Integer.toString(memberId), Integer.toString(beaconId)).enqueue(networkOperations.getCallBack(onFetchData));
        } catch (Exception e) {
            // Exceptions raised while this method builds and queues the request are logged and not
            // rethrown.
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service; it can only be started.
        return null;
    }
}
