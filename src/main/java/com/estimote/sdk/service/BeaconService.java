/*
 * Runs the SDK's scanning as a bound Service. Requests reach IncomingHandler on the main thread,
 * are copied and posted to the worker, and handleRequest records them in per-kind client maps and
 * BeaconCache before updateFilters and updateScanning adjust the scanner. Scanner callbacks are
 * posted to the same worker: handleDevice runs every parser on each packet and fills
 * ScanResultCache, and onBatchEnd triggers deliverResults, which snapshots the caches and replies
 * to each client through its Messenger. onCreate has to finish before onBind, because it builds
 * the Messenger; ScanAlarmBroadcastReceiver reaches the live instance through the static running
 * field.
 */
package com.estimote.sdk.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.Process;
import android.os.RemoteException;
import android.os.SystemClock;

import com.estimote.sdk.BeaconIdentifier;
import com.estimote.sdk.MacAddress;
import com.estimote.sdk.NearableId;
import com.estimote.sdk.RangingEvent;
import com.estimote.sdk.SdkChecks;
import com.estimote.sdk.analytics.storage.AnalyticsManager;
import com.estimote.sdk.ble.packet.ScanRecord;
import com.estimote.sdk.connection.internal.EstimoteUuids;
import com.estimote.sdk.eddystone.Eddystone;
import com.estimote.sdk.eddystone.EddystoneParser;
import com.estimote.sdk.location.EstimoteLocation;
import com.estimote.sdk.location.filter.EstimoteFrameParser;
import com.estimote.sdk.location.filter.LocationFilter;
import com.estimote.sdk.nearable.NearableInfo;
import com.estimote.sdk.nearable.event.EventType;
import com.estimote.sdk.service.scan.BeaconCache;
import com.estimote.sdk.service.scan.MessengerClient;
import com.estimote.sdk.service.scan.NearableParser;
import com.estimote.sdk.service.scan.NearableTracker;
import com.estimote.sdk.service.scan.SecureResolver;
import com.estimote.sdk.service.scan.WorkerThread;
import com.estimote.sdk.service.scan.filter.FilterSpec;
import com.estimote.sdk.service.scanner.AlarmScanController;
import com.estimote.sdk.service.scanner.DefaultScanScheduler;
import com.estimote.sdk.service.scanner.LegacyBleScanner;
import com.estimote.sdk.service.scanner.LollipopScanner;
import com.estimote.sdk.service.scanner.NougatScanScheduler;
import com.estimote.sdk.service.scanner.NougatScanner;
import com.estimote.sdk.service.scanner.RangingWindow;
import com.estimote.sdk.service.scanner.ScanController;
import com.estimote.sdk.service.scanner.ScanResultCache;
import com.estimote.sdk.service.scanner.Scanner;
import com.estimote.sdk.util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK's scanning service, bound by BeaconManager. It runs in the app's process, so messages
 * carry their payloads as plain objects in Message.obj.
 *
 * Requests arrive on the bound Messenger with the client's Messenger in replyTo: ranging and
 * monitoring of regions (BeaconCache's clients and trackers), and Eddystone, nearable and location
 * scans. While any request is active the scanner runs in scan periods set by
 * MSG_SET_FOREGROUND_SCAN_PERIOD (default 1 s scanning, no wait); each packet found is parsed and
 * kept in a ScanResultCache, and at the end of every scan period each client gets what is in range.
 * A monitored region is entered on the first sighting of one of its beacons and left once none has
 * been seen for the tracker timeout (BeaconCache). All state lives on one worker thread.
 */
public class BeaconService extends Service {

  /**
   * Request codes go in Message.what, and each start/stop pair has a response code the client
   * listens for. Start ranging and start monitoring carry a NearableId in obj, their stop requests
   * carry that region's identifier String, and the Eddystone, nearable and location requests carry
   * a String key in both start and stop.
   */
  public static final int MSG_START_RANGING = 1;
  public static final int MSG_STOP_RANGING = 2;
  public static final int MSG_RANGING_RESPONSE = 3;
  public static final int MSG_START_MONITORING = 4;
  public static final int MSG_STOP_MONITORING = 5;
  public static final int MSG_MONITORING_RESPONSE = 6;
  public static final int MSG_SET_FOREGROUND_SCAN_PERIOD = 10;
  public static final int MSG_START_EDDYSTONE_SCANNING = 20;
  public static final int MSG_STOP_EDDYSTONE_SCANNING = 21;
  public static final int MSG_EDDYSTONE_RESPONSE = 22;
  public static final int MSG_START_NEARABLE_DISCOVERY = 30;
  public static final int MSG_STOP_NEARABLE_DISCOVERY = 31;
  public static final int MSG_NEARABLE_RESPONSE = 32;
  public static final int MSG_START_LOCATION_DISCOVERY = 40;
  public static final int MSG_STOP_LOCATION_DISCOVERY = 41;
  public static final int MSG_LOCATION_RESPONSE = 42;
  public static final int MSG_UNREGISTER_CLIENT = 50;
  /**
   * Sent once to every distinct registered client, with the scanner's error code in arg1 and no
   * obj.
   */
  public static final int MSG_ERROR_RESPONSE = 60;

  /** arg1 of MSG_MONITORING_RESPONSE. */
  public static final int REGION_EXITED = 0;
  public static final int REGION_ENTERED = 1;

  /** Default foreground scan period: scan for 1 s, then scan again without a pause. */
  static final RangingWindow DEFAULT_FOREGROUND_PERIODS = new RangingWindow(1000L, 0L);

  /** The service instance running in this process, for the alarm receiver; null when none. */
  private static volatile BeaconService running;

  /** Payload of MSG_RANGING_RESPONSE and MSG_MONITORING_RESPONSE. */
  public static final class RegionResult {
    /**
     * For ranging replies beacons is a new list on every send; monitoring replies carry whatever
     * tracker.getBeacons returns.
     */
    public final NearableId region;
    public final List<BeaconIdentifier> beacons;

    public RegionResult(NearableId region, List<BeaconIdentifier> beacons) {
      this.region = region;
      this.beacons = beacons;
    }
  }

  /**
   * All set in onCreate; handleRequest, handleDevice and deliverResults, which read and write
   * these fields, all run as runnables posted to worker.
   */
  private WorkerThread worker;
  private Messenger messenger;
  private ScanResultCache scanResultCache;
  private BeaconCache beaconCache;
  private SecureResolver secureResolver;
  private LocationFilter locationFilter;
  private Scanner scanner;
  private ScanController controller;
  /**
   * Starts as DEFAULT_FOREGROUND_PERIODS, which the scanner and controller also receive in
   * onCreate; MSG_SET_FOREGROUND_SCAN_PERIOD replaces it and passes the new window on to each of
   * them.
   */
  private RangingWindow foregroundPeriods = DEFAULT_FOREGROUND_PERIODS;
  /**
   * True only after controller.start() reported success; when start fails it stays false, so the
   * next request tries again.
   */
  private boolean scanning;

  /**
   * Keyed by the String sent in obj; a second start with the same key replaces the earlier
   * Messenger, and stop removes the key no matter which client registered it.
   */
  private final Map<String, Messenger> eddystoneScans = new HashMap<>();
  private final Map<String, Messenger> nearableScans = new HashMap<>();
  private final Map<String, Messenger> locationScans = new HashMap<>();
  /** Who asked to range or monitor each region, by region identifier. */
  private final Map<String, Messenger> rangingClients = new HashMap<>();
  /**
   * The two region maps mirror BeaconCache's entries, so unregister can find a client's regions
   * and sendToAll can reach ranging and monitoring clients.
   */
  private final Map<String, Messenger> monitoringClients = new HashMap<>();

  @Override
  public void onCreate() {
    super.onCreate();
    // One background-priority thread runs requests, packets and batch ends in turn.
    worker = new WorkerThread("BeaconServiceThread", Process.THREAD_PRIORITY_BACKGROUND);
    scanResultCache = new ScanResultCache();
    beaconCache = new BeaconCache();
    secureResolver = new SecureResolver();
    locationFilter = new LocationFilter();
    // BeaconCache reports its regions through this listener; if it calls back while onCreate is
    // still running, scanner is null and updateFilters only stores the list.
    beaconCache.setListener(new BeaconCache.Listener() {
      @Override
      public void onChanged(List<NearableId> regions) {
        updateFilters(regions);
      }
    });

    // Every scanner callback re-posts its work to worker instead of acting on the thread it was
    // called on, so the caches and maps are changed from the worker.
    ScanController.ScanListener listener = new ScanController.ScanListener() {
      @Override
      public void onBatchEnd() {
        worker.post(new Runnable() {
          @Override
          public void run() {
            deliverResults();
          }
        });
      }

      @Override
      public void onDeviceFound(final BluetoothDevice device, final int rssi, final ScanRecord scanRecord,
                                final long elapsedTime) {
        worker.post(new Runnable() {
          @Override
          public void run() {
            handleDevice(device, rssi, scanRecord, elapsedTime);
          }
        });
      }

      @Override
      public void onError(final int errorCode) {
        worker.post(new Runnable() {
          @Override
          public void run() {
            sendToAll(MSG_ERROR_RESPONSE, errorCode);
          }
        });
      }
    };

    // N and later pair NougatScanner with NougatScanScheduler, Lollipop up to N pairs
    // LollipopScanner with DefaultScanScheduler, and older versions use LegacyBleScanner driven by
    // AlarmScanController.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      scanner = new NougatScanner(this, foregroundPeriods, listener);
      controller = new NougatScanScheduler(this, worker, foregroundPeriods, scanner, false, listener);
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      scanner = new LollipopScanner(this, foregroundPeriods, listener);
      controller = new DefaultScanScheduler(this, worker, foregroundPeriods, scanner, false, listener);
    } else {
      scanner = new LegacyBleScanner(this, listener);
      controller = new AlarmScanController(this, worker, foregroundPeriods, scanner, listener);
    }
    // Puts the controller into foreground mode with the current window before any start request
    // can arrive.
    controller.configure(foregroundPeriods, ScanController.ScanMode.FOREGROUND);

    // The handler runs on the main looper, so incoming requests are received on the main thread
    // and only forwarded from there.
    messenger = new Messenger(new IncomingHandler(Looper.getMainLooper()));
    // Set last, so the alarm receiver never reaches an instance whose controller has not been
    // built yet.
    running = this;
    Logger.debug("Beacon service created");
  }

  @Override
  public IBinder onBind(Intent intent) {
    return messenger.getBinder();
  }

  @Override
  public void onDestroy() {
    // Cleared first, so an alarm that arrives during teardown finds no service.
    running = null;
    worker.post(new Runnable() {
      @Override
      public void run() {
        // The controller is stopped from the worker, the same thread that starts it in
        // updateScanning.
        controller.stop();
        scanning = false;
      }
    });
    worker.stop();
    Logger.debug("Beacon service destroyed");
    super.onDestroy();
  }

  /** Handles requests on the main thread by moving them to the worker thread. */
  private class IncomingHandler extends Handler {
    IncomingHandler(Looper looper) {
      super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
      // what, obj and replyTo are copied out before posting, because the Looper recycles msg once
      // handleMessage returns and the runnable runs later.
      final int what = msg.what;
      final Object payload = msg.obj;
      final Messenger replyTo = msg.replyTo;
      worker.post(new Runnable() {
        @Override
        public void run() {
          handleRequest(what, payload, replyTo);
        }
      });
    }
  }

  /**
   * Every known request ends at updateScanning, so the scanner starts or stops as the set of
   * requests changes; an obj of the wrong type for its code throws ClassCastException on the
   * worker.
   */
  private void handleRequest(int what, Object payload, Messenger replyTo) {
    switch (what) {
      case MSG_START_RANGING:
        // Stored under getIdentifier(), the same String that MSG_STOP_RANGING sends, so start and
        // stop find the same entry.
        rangingClients.put(((NearableId) payload).getIdentifier(), replyTo);
        beaconCache.addClient(new MessengerClient((NearableId) payload, replyTo));
        break;
      case MSG_STOP_RANGING:
        rangingClients.remove(payload);
        beaconCache.removeClient((String) payload);
        break;
      case MSG_START_MONITORING:
        monitoringClients.put(((NearableId) payload).getIdentifier(), replyTo);
        beaconCache.addNearable(new NearableTracker((NearableId) payload, replyTo));
        break;
      case MSG_STOP_MONITORING:
        monitoringClients.remove(payload);
        beaconCache.removeNearable((String) payload);
        break;
      case MSG_SET_FOREGROUND_SCAN_PERIOD:
        // The new window goes to BeaconCache, ScanResultCache, the controller and the scanner in
        // turn; the scanner also gets beaconCache.hasActive checked at the current elapsed time.
        foregroundPeriods = (RangingWindow) payload;
        beaconCache.setScanWindow(foregroundPeriods);
        scanResultCache.setScanPeriods(foregroundPeriods);
        controller.configure(foregroundPeriods, ScanController.ScanMode.FOREGROUND);
        scanner.updateSettings(foregroundPeriods, false, beaconCache.hasActive(SystemClock.elapsedRealtime()));
        break;
      case MSG_START_EDDYSTONE_SCANNING:
        eddystoneScans.put((String) payload, replyTo);
        // Passing null keeps the regions BeaconCache last reported and only recomputes the packet
        // flags.
        updateFilters(null);
        break;
      case MSG_STOP_EDDYSTONE_SCANNING:
        eddystoneScans.remove(payload);
        updateFilters(null);
        break;
      case MSG_START_NEARABLE_DISCOVERY:
        nearableScans.put((String) payload, replyTo);
        updateFilters(null);
        break;
      case MSG_STOP_NEARABLE_DISCOVERY:
        nearableScans.remove(payload);
        updateFilters(null);
        break;
      case MSG_START_LOCATION_DISCOVERY:
        locationScans.put((String) payload, replyTo);
        updateFilters(null);
        break;
      case MSG_STOP_LOCATION_DISCOVERY:
        locationScans.remove(payload);
        updateFilters(null);
        break;
      case MSG_UNREGISTER_CLIENT:
        unregister(replyTo);
        break;
      default:
        Logger.warning("Unknown request " + what);
        // Returns before updateScanning, since no request changed.
        return;
    }
    updateScanning();
  }

  /** Drops every request the client made, as when its BeaconManager disconnects. */
  private void unregister(Messenger client) {
    // Removing through values() deletes every entry whose Messenger equals the client, whatever
    // its key.
    eddystoneScans.values().removeAll(Collections.singleton(client));
    nearableScans.values().removeAll(Collections.singleton(client));
    locationScans.values().removeAll(Collections.singleton(client));
    // Loops over a copy of the keys because entries are removed inside the loop; removing while
    // iterating keySet directly would throw ConcurrentModificationException.
    for (String regionId : new ArrayList<>(rangingClients.keySet())) {
      if (client.equals(rangingClients.get(regionId))) {
        rangingClients.remove(regionId);
        beaconCache.removeClient(regionId);
      }
    }
    for (String regionId : new ArrayList<>(monitoringClients.keySet())) {
      if (client.equals(monitoringClients.get(regionId))) {
        monitoringClients.remove(regionId);
        beaconCache.removeNearable(regionId);
      }
    }
  }

  private boolean hasRequests() {
    // Ranging and monitoring are counted through BeaconCache.hasAny, the other three kinds through
    // their maps.
    return beaconCache.hasAny() || !eddystoneScans.isEmpty() || !nearableScans.isEmpty() || !locationScans.isEmpty();
  }

  /** Starts the scanner when the first request arrives and stops it after the last one ends. */
  private void updateScanning() {
    if (hasRequests() && !scanning) {
      scanning = controller.start();
      Logger.debug(scanning ? "Scanning started" : "Scanning could not start");
    } else if (!hasRequests() && scanning) {
      controller.stop();
      // The cache is cleared on stop, so a later start does not deliver sightings from the
      // previous session.
      scanResultCache.clear();
      scanning = false;
      Logger.debug("Scanning stopped");
    }
  }

  /**
   * Hardware filters let through the monitored and ranged regions and the packets asked for.
   * There is no filter for Eddystone frames, so while an Eddystone scan runs nothing is filtered.
   */
  private List<NearableId> filterRegions = new ArrayList<>();

  /**
   * regions is null when a packet request changed, which keeps filterRegions; a list from
   * BeaconCache is copied, so later changes to the caller's list leave the filter unchanged.
   */
  private void updateFilters(List<NearableId> regions) {
    if (regions != null) {
      filterRegions = new ArrayList<>(regions);
    }
    // scanner is null only while onCreate is still building it; the regions are kept and applied
    // on the next call.
    if (scanner == null) {
      return;
    }
    FilterSpec spec = new FilterSpec();
    // Example: with two monitored regions, one nearable scan and no Eddystone scan, the spec holds
    // both regions with scanNearables true; adding any Eddystone scan leaves the spec empty.
    if (eddystoneScans.isEmpty()) {
      spec.regions.addAll(filterRegions);
      spec.scanNearables = !nearableScans.isEmpty();
      spec.scanLocationPackets = !locationScans.isEmpty();
    }
    scanner.setFilters(spec);
  }

  /**
   * Every packet goes through all four parsers; each one that recognises it adds its own cache
   * entry, so one advertisement can show up under several kinds.
   */
  private void handleDevice(BluetoothDevice device, int rssi, ScanRecord scanRecord, final long elapsedTime) {
    // A packet without a record is dropped before any parser runs.
    if (scanRecord == null) {
      return;
    }
    BeaconIdentifier beacon = RangingEvent.parseBeacon(device, rssi, scanRecord);
    if (beacon != null) {
      scanResultCache.putEstimote(beacon, elapsedTime);
      // collectFor returns the trackers this sighting belongs to; only a tracker whose enter()
      // returns true sends REGION_ENTERED.
      for (NearableTracker tracker : beaconCache.collectFor(beacon, null, elapsedTime)) {
        if (tracker.enter()) {
          send(tracker.messenger, MSG_MONITORING_RESPONSE, REGION_ENTERED,
              new RegionResult(tracker.nearableId, tracker.getBeacons()));
          if (SdkChecks.isAnalyticsEnabled()) {
            AnalyticsManager.getInstance(this).trackEvent(beacon, EventType.ENTER);
          }
        }
      }
      // The resolver answers through a callback that posts back to worker, so the cache is written
      // there whatever thread the callback comes on; the entry keeps the time of the original
      // sighting.
      secureResolver.resolve(beacon, new SecureResolver.ResolveCallback() {
        @Override
        public void onResolved(final BeaconIdentifier resolvedIdentifier) {
          worker.post(new Runnable() {
            @Override
            public void run() {
              scanResultCache.putSecondaryEstimote(resolvedIdentifier, elapsedTime);
            }
          });
        }
      });
    }

    NearableInfo nearable = NearableParser.parse(scanRecord, rssi);
    if (nearable != null) {
      scanResultCache.putNearable(nearable, elapsedTime);
    }

    // The MAC string is parsed for every packet, Eddystone or not.
    Eddystone eddystone = EddystoneParser.parse(MacAddress.fromString(device.getAddress()), rssi, scanRecord);
    if (eddystone != null) {
      scanResultCache.putEddystone(eddystone, elapsedTime);
    }

    EstimoteLocation location = EstimoteFrameParser.parse(scanRecord, rssi);
    if (location != null) {
      scanResultCache.putLocation(location, elapsedTime);
    }
  }

  /** End of a scan period: every client gets what is in range, and timed-out regions are left. */
  private void deliverResults() {
    // Both snapshots use the same timestamp, so cache expiry and region timeouts are judged at the
    // same moment.
    long now = SystemClock.elapsedRealtime();
    ScanResultCache.ScanResults results = scanResultCache.snapshot(now);
    BeaconCache.Snapshot snapshot = beaconCache.buildSnapshot(results, now);

    for (MessengerClient client : snapshot.clients) {
      // Each client gets its own new list, so no two messages share a list.
      send(client.messenger, MSG_RANGING_RESPONSE, 0,
          new RegionResult(client.nearableId, new ArrayList<>(client.getBeacons())));
    }
    for (NearableTracker tracker : snapshot.nearables) {
      // The beacons are read before exit(), so the REGION_EXITED message carries the list as it
      // stood before the tracker left.
      List<BeaconIdentifier> lastBeacons = tracker.getBeacons();
      tracker.exit();
      send(tracker.messenger, MSG_MONITORING_RESPONSE, REGION_EXITED,
          new RegionResult(tracker.nearableId, lastBeacons));
      if (SdkChecks.isAnalyticsEnabled()) {
        AnalyticsManager.getInstance(this).trackEvents(lastBeacons, EventType.EXIT);
      }
    }

    // One list from the cache is copied once for each Eddystone client.
    List<Eddystone> eddystones = results.primaryOf(EstimoteUuids.EDDYSTONE_UID);
    for (Messenger client : eddystoneScans.values()) {
      send(client, MSG_EDDYSTONE_RESPONSE, 0, new ArrayList<>(eddystones));
    }
    List<NearableInfo> nearables = results.primaryOf(EstimoteUuids.NEARABLE);
    for (Messenger client : nearableScans.values()) {
      send(client, MSG_NEARABLE_RESPONSE, 0, new ArrayList<>(nearables));
    }
    // Locations are sorted only when at least one location client exists.
    if (!locationScans.isEmpty()) {
      List<EstimoteLocation> locations = locationFilter.sortByRssi(results);
      for (Messenger client : locationScans.values()) {
        send(client, MSG_LOCATION_RESPONSE, 0, new ArrayList<>(locations));
      }
    }
  }

  /**
   * Gathers the Messengers of every request kind; the HashSet sends one message to each distinct
   * client even when it holds several requests, since Messenger equality follows its binder.
   */
  private void sendToAll(int what, int arg1) {
    List<Messenger> clients = new ArrayList<>();
    clients.addAll(eddystoneScans.values());
    clients.addAll(nearableScans.values());
    clients.addAll(locationScans.values());
    clients.addAll(rangingClients.values());
    clients.addAll(monitoringClients.values());
    for (Messenger client : new java.util.HashSet<>(clients)) {
      send(client, what, arg1, null);
    }
  }

  /**
   * A null client is skipped; a RemoteException, as when the client's side is gone, is logged and
   * the client stays registered.
   */
  private static void send(Messenger client, int what, int arg1, Object payload) {
    if (client == null) {
      return;
    }
    Message message = Message.obtain(null, what, arg1, 0, payload);
    try {
      client.send(message);
    } catch (RemoteException e) {
      Logger.error("Could not deliver scan results", e);
    }
  }

  /**
   * Called from the alarm receiver, on the thread the broadcast arrives on; it passes the alarm
   * straight to the controller.
   */
  void onSystemAlarm() {
    controller.onAlarm(ScanController.AlarmType.SYSTEM_ALARM);
  }

  /**
   * Wakes the scan schedulers through AlarmManager when the worker thread's own timer may not run
   * (background scanning, a sleeping device). At most one alarm is pending.
   */
  public static class ScanAlarmBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
      // running is read once into a local, so onDestroy clearing it between the check and the call
      // cannot cause a NullPointerException.
      BeaconService service = running;
      if (service != null) {
        service.onSystemAlarm();
      }
    }

    /**
     * The same Intent and request code 0 are used every time, so each call yields an equal
     * PendingIntent: scheduleAlarm replaces any pending alarm and cancelAlarm finds it.
     */
    private static PendingIntent alarmIntent(Context context) {
      Intent intent = new Intent(context, ScanAlarmBroadcastReceiver.class);
      return PendingIntent.getBroadcast(context, 0, intent,
          PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static void scheduleAlarm(Context context, long delayMillis) {
      AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
      if (alarmManager != null) {
        // ELAPSED_REALTIME_WAKEUP counts from boot, including sleep, and wakes the device; with
        // delayMillis 5000 the broadcast is due 5 s from now, and set() lets the system deliver it
        // somewhat later.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delayMillis,
            alarmIntent(context));
      }
    }

    public static void cancelAlarm(Context context) {
      AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
      // Without an AlarmManager the call does nothing.
      if (alarmManager != null) {
        alarmManager.cancel(alarmIntent(context));
      }
    }
  }
}
