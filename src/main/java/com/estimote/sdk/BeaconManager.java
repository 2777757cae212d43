/*
 * Client side of the scanning service. Connect binds BeaconService and wraps its binder in a
 * Messenger. Every start, stop or setting call becomes a Message that send posts to it. Replies
 * come back to the incoming Messenger, whose handler passes each one to the listener set for its
 * message type. The service field is the connection state that send, startScan and isConnected
 * test; it is set by onServiceConnected and cleared on disconnect or when the service dies.
 * Listeners may be set before or after connect, and a reply that arrives while its listener is
 * null is dropped.
 */
package com.estimote.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.estimote.sdk.eddystone.Eddystone;
import com.estimote.sdk.location.EstimoteLocation;
import com.estimote.sdk.nearable.NearableInfo;
import com.estimote.sdk.service.BeaconService;
import com.estimote.sdk.service.scanner.RangingWindow;
import com.estimote.sdk.util.Logger;
import com.estimote.sdk.util.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The app's handle on beacon scanning. connect binds BeaconService; once onServiceReady is called,
 * ranging, monitoring and the Eddystone, nearable and location scans can be started. Results arrive
 * on the main thread through the listeners set here, once per scan period. disconnect stops
 * everything this manager started and unbinds.
 *
 * Requests made while not connected are dropped with a warning in the log.
 */
public class BeaconManager {

  public interface ServiceReadyCallback {
    void onServiceReady();
  }

  public interface RangingListener {
    void onBeaconsDiscovered(Region region, List<BeaconIdentifier> beacons);
  }

  public interface MonitoringListener {
    void onEnteredRegion(Region region, List<BeaconIdentifier> beacons);

    void onExitedRegion(Region region);
  }

  public interface EddystoneListener {
    void onEddystonesFound(List<Eddystone> eddystones);
  }

  public interface NearableListener {
    void onNearablesDiscovered(List<NearableInfo> nearables);
  }

  public interface LocationListener {
    void onLocationsFound(List<EstimoteLocation> locations);
  }

  public interface ErrorListener {
    void onError(Integer errorId);
  }

  private final Context context;
  /**
   * Reply address stamped on every outgoing message as replyTo. One instance serves the manager
   * for its whole life, across reconnects.
   */
  private final Messenger incoming;
  private Messenger service;
  /**
   * Kept apart from service because bindService succeeds before onServiceConnected runs. It stops
   * a repeated connect from binding twice and lets disconnect unbind only a binding that exists.
   */
  private boolean bound;
  private ServiceReadyCallback serviceReadyCallback;

  private RangingListener rangingListener;
  private MonitoringListener monitoringListener;
  private EddystoneListener eddystoneListener;
  private NearableListener nearableListener;
  private LocationListener locationListener;
  private ErrorListener errorListener;

  private final ServiceConnection connection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
      service = new Messenger(binder);
      Logger.debug("Connected to beacon service");
      // The callback from the latest connect call is the one run. If connect was called twice
      // before the service came up, only the second callback fires.
      if (serviceReadyCallback != null) {
        serviceReadyCallback.onServiceReady();
      }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
      Logger.warning("Beacon service disconnected");
      // bound stays true, so a later connect does not bind again but waits for this binding to
      // connect.
      service = null;
    }
  };

  public BeaconManager(Context context) {
    Preconditions.checkNotNull(context, "context == null");
    this.context = context;
    this.incoming = new Messenger(new IncomingHandler());
  }

  /**
   * Binds the scanning service; callback runs on the main thread once it is ready.
   */
  public void connect(ServiceReadyCallback callback) {
    Preconditions.checkNotNull(callback, "callback == null");
    this.serviceReadyCallback = callback;
    // Already connected: the callback runs at once, on the caller's thread.
    if (service != null) {
      callback.onServiceReady();
      return;
    }
    if (!bound) {
      bound = context.bindService(new Intent(context, BeaconService.class), connection, Context.BIND_AUTO_CREATE);
      // bound stays false, so the next connect tries to bind again.
      if (!bound) {
        Logger.error("Could not bind the beacon service; is it declared in the manifest?");
      }
    }
  }

  public boolean isConnected() {
    return service != null;
  }

  /**
   * Stops every ranging, monitoring and scan this manager started, then unbinds.
   */
  public void disconnect() {
    // Sent while service is still set, before unbinding. When there is no connection, send returns
    // without a warning for this one message type.
    send(BeaconService.MSG_UNREGISTER_CLIENT, null);
    if (bound) {
      context.unbindService(connection);
      bound = false;
    }
    // Cleared here too, since unbindService does not lead to onServiceDisconnected.
    service = null;
  }

  /**
   * How long each scan lasts and how long to pause before the next; results are delivered at the
   * end of every scan. setForegroundScanPeriod(2000, 1000) scans 2 s, then waits 1 s.
   */
  public void setForegroundScanPeriod(long scanPeriodMillis, long waitTimeMillis) {
    // Both times travel in one RangingWindow and are not checked here.
    send(BeaconService.MSG_SET_FOREGROUND_SCAN_PERIOD, new RangingWindow(scanPeriodMillis, waitTimeMillis));
  }

  public void setRangingListener(RangingListener listener) {
    this.rangingListener = listener;
  }

  public void startRanging(Region region) {
    Preconditions.checkNotNull(region, "region == null");
    send(BeaconService.MSG_START_RANGING, region);
  }

  public void stopRanging(Region region) {
    Preconditions.checkNotNull(region, "region == null");
    // Only the identifier is sent, so the service cannot tell apart two regions that share it.
    send(BeaconService.MSG_STOP_RANGING, region.getIdentifier());
  }

  public void setMonitoringListener(MonitoringListener listener) {
    this.monitoringListener = listener;
  }

  public void startMonitoring(Region region) {
    Preconditions.checkNotNull(region, "region == null");
    send(BeaconService.MSG_START_MONITORING, region);
  }

  public void stopMonitoring(Region region) {
    Preconditions.checkNotNull(region, "region == null");
    send(BeaconService.MSG_STOP_MONITORING, region.getIdentifier());
  }

  public void setEddystoneListener(EddystoneListener listener) {
    this.eddystoneListener = listener;
  }

  /**
   * @return the id of this scan, for stopEddystoneScanning; null when not connected
   */
  public String startEddystoneScanning() {
    return startScan(BeaconService.MSG_START_EDDYSTONE_SCANNING);
  }

  public void stopEddystoneScanning(String scanId) {
    stopScan(BeaconService.MSG_STOP_EDDYSTONE_SCANNING, scanId);
  }

  public void setNearableListener(NearableListener listener) {
    this.nearableListener = listener;
  }

  public String startNearableDiscovery() {
    return startScan(BeaconService.MSG_START_NEARABLE_DISCOVERY);
  }

  public void stopNearableDiscovery(String scanId) {
    stopScan(BeaconService.MSG_STOP_NEARABLE_DISCOVERY, scanId);
  }

  public void setLocationListener(LocationListener listener) {
    this.locationListener = listener;
  }

  public String startLocationDiscovery() {
    return startScan(BeaconService.MSG_START_LOCATION_DISCOVERY);
  }

  public void stopLocationDiscovery(String scanId) {
    stopScan(BeaconService.MSG_STOP_LOCATION_DISCOVERY, scanId);
  }

  public void setErrorListener(ErrorListener listener) {
    this.errorListener = listener;
  }

  private String startScan(int what) {
    if (service == null) {
      Logger.warning("BeaconManager is not connected; call connect and wait for onServiceReady.");
      return null;
    }
    // The id is made on this side, so the caller holds it before any result arrives. A random UUID
    // keeps several scans of one kind apart.
    String scanId = UUID.randomUUID().toString();
    send(what, scanId);
    return scanId;
  }

  private void stopScan(int what, String scanId) {
    // A null id, which startScan returns when not connected, is ignored without a warning.
    if (scanId != null) {
      send(what, scanId);
    }
  }

  private void send(int what, Object payload) {
    if (service == null) {
      if (what != BeaconService.MSG_UNREGISTER_CLIENT) {
        Logger.warning("BeaconManager is not connected; request " + what + " dropped.");
      }
      return;
    }
    // Payloads travel in obj: a Region, a RangingWindow, or a String scan or region id.
    Message message = Message.obtain(null, what, payload);
    message.replyTo = incoming;
    try {
      service.send(message);
    } catch (RemoteException e) {
      // A failed send is only logged. The caller gets no error and service stays set.
      Logger.error("Could not reach the beacon service", e);
    }
  }

  /**
   * A Region passes through unchanged. Any other NearableId is copied into a new Region with the
   * same four parts, so listeners always get a Region.
   */
  private static Region asRegion(NearableId id) {
    return id instanceof Region ? (Region) id
        : new Region(id.getIdentifier(), id.getProximityUUID(), id.getMajor(), id.getMinor());
  }

  /** Results from the service, on the main thread. */
  private class IncomingHandler extends Handler {
    IncomingHandler() {
      super(Looper.getMainLooper());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case BeaconService.MSG_RANGING_RESPONSE: {
          BeaconService.RegionResult result = (BeaconService.RegionResult) msg.obj;
          if (rangingListener != null) {
            rangingListener.onBeaconsDiscovered(asRegion(result.region), result.beacons);
          }
          break;
        }
        case BeaconService.MSG_MONITORING_RESPONSE: {
          BeaconService.RegionResult result = (BeaconService.RegionResult) msg.obj;
          if (monitoringListener != null) {
            // arg1 picks the callback. REGION_ENTERED means entry with the beacons seen; any other
            // value means exit, which carries no beacon list.
            if (msg.arg1 == BeaconService.REGION_ENTERED) {
              monitoringListener.onEnteredRegion(asRegion(result.region), result.beacons);
            } else {
              monitoringListener.onExitedRegion(asRegion(result.region));
            }
          }
          break;
        }
        case BeaconService.MSG_EDDYSTONE_RESPONSE:
          if (eddystoneListener != null) {
            // Each list is copied before delivery, so the listener can keep or change its copy
            // without touching the one in the message.
            eddystoneListener.onEddystonesFound(new ArrayList<>((List<Eddystone>) msg.obj));
          }
          break;
        case BeaconService.MSG_NEARABLE_RESPONSE:
          if (nearableListener != null) {
            nearableListener.onNearablesDiscovered(new ArrayList<>((List<NearableInfo>) msg.obj));
          }
          break;
        case BeaconService.MSG_LOCATION_RESPONSE:
          if (locationListener != null) {
            locationListener.onLocationsFound(new ArrayList<>((List<EstimoteLocation>) msg.obj));
          }
          break;
        case BeaconService.MSG_ERROR_RESPONSE:
          if (errorListener != null) {
            errorListener.onError(msg.arg1);
          }
          break;
        default:
          // Unknown message types fall to Handler's default, which does nothing.
          super.handleMessage(msg);
      }
    }
  }
}
