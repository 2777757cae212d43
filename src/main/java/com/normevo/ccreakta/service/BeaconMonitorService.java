package com.normevo.ccreakta.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.estimote.sdk.BeaconManager;
import com.estimote.sdk.Region;
import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.coredata.Client;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.dao.NetworkOperations;
import com.normevo.ccreakta.dao.member.MemberManager;
import com.normevo.ccreakta.dao.member.model.MemberBeacon;
import com.normevo.ccreakta.dao.member.model.MemberLocationProperties;
import com.normevo.ccreakta.utils.BasePreferenceHelper;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

/**
 * Beacons Scanning Service is the background service. Handles all the beacon scanning.
 */

@Deprecated
public class BeaconMonitorService extends Service {


    /**
     * Beacon manager of the Estimote SDK
     */
    private BeaconManager beaconManager;
    /**
     * Region to scan for beacons
     */
    private Region region;

    /**
     * Member stored in the preferences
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
     * Whether the location may be sent to the API
     **/
    private boolean clearToSendLocation = true;

    private ArrayList<MemberBeacon> listMemberBeacons = new ArrayList<>();
    private ArrayList<Integer> beaconIdsToSend = new ArrayList<>();
    private int lastBeaconId = -1;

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


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Life cycle callback when beacons scanning service is created
     */
    @Override
    public void onCreate() {
        // A new service instance starts with no beacon counted as already reported.
        lastBeaconId = -1;

        beaconManager = new BeaconManager(this);

        preferenceHelper = new BasePreferenceHelper(this);
        // The member beacons are read from preferences before the range settings are applied. The
        // remaining state is loaded afterwards.
        setListMemberBeacons(preferenceHelper.getMemberBeacons());

        initRangeMonitor();

        setMemberLocationProperties(preferenceHelper.getMemberLocationProperties());
        setClient(preferenceHelper.getClient());
        setMember(preferenceHelper.getMember());
        // NetworkOperations is built from the client set on the line above, so setClient must stay
        // before this line.
        networkOperations = new NetworkOperations(getClient());
        baseApplication = (BaseApplication) getApplication();
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the last reported beacon when the service ends, matching the reset done in
        // onCreate.
        lastBeaconId = -1;
        Utilities.log("Beacon service", "onDestroy");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed. onCreate then
        // reloads everything from preferences.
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

    public ArrayList<MemberBeacon> getListMemberBeacons() {
        return listMemberBeacons;
    }

    public void setListMemberBeacons(ArrayList<MemberBeacon> listMemberBeacons) {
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

    private void initRangeMonitor() {
        beaconManager.setForegroundScanPeriod(2000L, 1000L);
    }

}
