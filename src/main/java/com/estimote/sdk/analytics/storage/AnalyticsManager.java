/*
 * Records beacon proximity changes as analytics events and uploads them to the cloud in batches.
 * trackEvent drops events while the owned-beacon list is being fetched. It starts that fetch when
 * the list has never loaded, and it ignores beacons that are not in the list or that carry the
 * excluded proximity UUID. Otherwise it builds an event and saves it in the EventStore. Once no
 * upload is pending and the store holds at least maxBatchSize events, sendBatch uploads a batch,
 * and a successful upload deletes stored events up to the batch's last timestamp.
 */
package com.estimote.sdk.analytics.storage;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import com.estimote.sdk.BeaconIdentifier;
import com.estimote.sdk.DeviceUtils;
import com.estimote.sdk.RangingEvent;
import com.estimote.sdk.SdkChecks;
import com.estimote.sdk.cloud.CloudCallback;
import com.estimote.sdk.cloud.adapter.CloudClient;
import com.estimote.sdk.nearable.OwnedDevice;
import com.estimote.sdk.nearable.event.AnalyticsEvent;
import com.estimote.sdk.nearable.event.EventType;
import com.estimote.sdk.exception.CloudException;
import com.estimote.sdk.util.Preconditions;
import com.estimote.sdk.util.Clock;
import com.estimote.sdk.util.Constants;
import com.estimote.sdk.util.Logger;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class AnalyticsManager {

  private static AnalyticsManager instance;

  private final LocationManager locationManager;
  private final Criteria criteria;
  /**
   * Counts uploads in flight: sendBatch increments it, either callback decrements it, and
   * trackEvent starts a batch only while it is zero.
   */
  private AtomicInteger pendingRequests;
  /**
   * Set while a listBeacons call is outstanding; it stops a second fetch and makes trackEvent drop
   * events until the call returns.
   */
  private boolean fetchingDevices;

  private final CloudClient cloudClient;
  private final Clock clock;
  private Context context;
  private final String androidId;

  /**
   * Timestamp of the last event in the latest batch; onSendSucceeded deletes every stored event at
   * or before it.
   */
  long lastBatchTimestamp;
  /**
   * Serves both as the stored-event count that triggers an upload and as the number of events
   * loaded per batch.
   */
  private int maxBatchSize = 100;

  private EventStore eventStore;

  /**
   * Identifiers built from the beacons returned by listBeacons; null until the first successful
   * fetch, then replaced by a new set on each later one.
   */
  private Set<BeaconIdentifier> ownedDevices;

  AnalyticsManager(Context context, CloudClient cloudClient, EventStore eventStore, Clock clock) {
    this.context = context;
    // The secure Android ID is read once and copied into every event as its deviceId.
    this.androidId = Settings.Secure.getString(this.context.getContentResolver(), "android_id");
    this.pendingRequests = new AtomicInteger(0);

    this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    this.criteria = new Criteria();
    this.criteria.setAccuracy(Criteria.ACCURACY_COARSE);

    this.eventStore = eventStore;
    this.cloudClient = cloudClient;
    this.clock = clock;
  }

  /**
   * The region joins UUID, major and minor with colons, so UUID U, major 1 and minor 2 give
   * "U:1:2"; the location may be null.
   */
  private AnalyticsEvent buildEvent(BeaconIdentifier identifier, EventType eventType) {
    AnalyticsEvent event = new AnalyticsEvent();
    event.timestamp = clock.currentTimeMillis();
    event.foreground = isTrackingEnabled(context);
    event.region =
        identifier.getProximityUUID()
            + ":"
            + identifier.getMajor()
            + ":"
            + identifier.getMinor();
    event.gpsLocation = getLocation();
    event.deviceId = androidId;
    event.event = eventType;

    return event;
  }

  private EventBatch loadBatch() {
    return new EventBatch(eventStore.loadEvents(getBatchSize()));
  }

  public static AnalyticsManager getInstance(Context context) {
    if (instance == null) {
      synchronized (AnalyticsManager.class) {
        instance =
            new AnalyticsManager(
                context.getApplicationContext(),
                CloudClient.getInstance(),
                new SqliteEventStore(context.getApplicationContext()),
                new Clock());
      }
    }

    return instance;
  }

  private int getBatchSize() {
    return maxBatchSize;
  }

  /**
   * Uses the cached fix of the best enabled provider for the coarse criteria and requests no new
   * one. It returns null when any link in that chain is missing.
   */
  private AnalyticsEvent.Coordinates getLocation() {
    if (SdkChecks.hasLocationPermission()) {
      if (locationManager != null) {
        String provider = locationManager.getBestProvider(criteria, true);
        if (provider != null) {
          Location location = locationManager.getLastKnownLocation(provider);
          if (location != null) {
            return new AnalyticsEvent.Coordinates(location.getLatitude(), location.getLongitude());
          }
        }
      }
    }

    return null;
  }

  private boolean isTrackingEnabled(Context context) {
    return DeviceUtils.isAppInForeground(context);
  }

  /**
   * The counter rises before the upload starts, and lastBatchTimestamp is set before any callback
   * can run because onSendSucceeded deletes by it.
   */
  private void sendBatch() {
    pendingRequests.incrementAndGet();

    final EventBatch batch = loadBatch();
    lastBatchTimestamp = batch.getLastTimestamp();

    cloudClient.uploadSamples(
        batch.getEvents(),
        new CloudCallback<Void>() {
          @Override
          public void onFailure(CloudException exception) {
            onSendFailed();
          }

          @Override
          public void onSuccess(Void response) {
            onSendSucceeded(batch.getEvents());
          }
        });
  }

  public EventType toEventType(RangingEvent.Proximity proximity) {
    switch (proximity) {
      case IMMEDIATE:
        return EventType.IMMEDIATE;
      case NEAR:
        return EventType.NEAR;
      case FAR:
        return EventType.FAR;
      default:
        return EventType.UNKNOWN;
    }
  }

  public void refreshOwnedDevices() {
    fetchOwnedDevices(null);
  }

  public void fetchOwnedDevices(final CloudCallback<Void> callback) {
    // Returns without invoking the callback when analytics is disabled, the client is not
    // authenticated, or a fetch is already running.
    if (!SdkChecks.isAnalyticsEnabled() || !CloudClient.isAuthenticated()) {
      return;
    }

    if (fetchingDevices) return;
    fetchingDevices = true;

    cloudClient.listBeacons(
        new CloudCallback<List<OwnedDevice>>() {
          @Override
          public void onFailure(CloudException exception) {
            // ownedDevices keeps its previous value, so if it was never loaded the next trackEvent
            // starts another fetch.
            fetchingDevices = false;
            Logger.error("Unable to obtain owned devices for Analytics", exception);
            if (callback != null) {
              callback.onFailure(exception);
            }
          }

          @Override
          public void onSuccess(List<OwnedDevice> ownedDevices) {
            // A fresh set replaces the old one, so beacons missing from the new list stop being
            // tracked.
            AnalyticsManager.this.ownedDevices = Collections.synchronizedSet(new HashSet<BeaconIdentifier>());
            for (OwnedDevice device : ownedDevices) {
              AnalyticsManager.this.ownedDevices.add(
                  new BeaconIdentifier(
                      device.proximityUUID, device.macAddress, device.major, device.minor, 0, 0));
            }

            fetchingDevices = false;
            if (callback != null) {
              callback.onSuccess(null);
            }
          }
        });
  }

  public void onProximityChanged(BeaconIdentifier identifier, RangingEvent.Proximity proximity) {
    trackEvent(identifier, toEventType(proximity));
  }

  public void trackEvent(BeaconIdentifier identifier, EventType eventType) {
    Preconditions.checkNotNull(identifier);
    Preconditions.checkNotNull(eventType);

    if (fetchingDevices) {
      return;
    }

    // The event that triggers the first fetch is itself dropped, not queued.
    if (ownedDevices == null) {
      refreshOwnedDevices();
      return;
    } else if (!ownedDevices.contains(identifier)) {
      return;
    }

    if (identifier.getProximityUUID().equals(Constants.EXCLUDED_PROXIMITY_UUID)) {
      return;
    }

    eventStore.saveEvent(buildEvent(identifier, eventType));

    // don't try to send another request if there's one in progress
    if (pendingRequests.get() == 0) {
      // With a batch size of 100, the 99th stored event sends nothing and the 100th starts an
      // upload.
      if (eventStore.size() >= getBatchSize()) {
        sendBatch();
      }
    }
  }

  public void trackEvents(Collection<BeaconIdentifier> identifiers, EventType eventType) {
    Preconditions.checkNotNull(identifiers);

    for (BeaconIdentifier identifier : identifiers) {
      trackEvent(identifier, eventType);
    }
  }

  /**
   * Only the counter changes, so the unsent events stay in the store and are loaded again by the
   * next batch.
   */
  void onSendFailed() {
    pendingRequests.decrementAndGet();
  }

  void onSendSucceeded(List<AnalyticsEvent> events) {
    eventStore.deleteEventsBefore(lastBatchTimestamp);
    Logger.debug("Sent " + events.size() + " events for analytics.");
    pendingRequests.decrementAndGet();
  }
}
