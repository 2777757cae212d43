/*
 * Keeps the registered clients and nearable trackers and runs each scan result through them.
 * Adding or removing either kind, or setting a listener, reports the full list of region ids to
 * the Listener. On each scan, buildSnapshot updates the clients with the primary identifiers under
 * the default UUID. It then updates the trackers with the primary and secondary identifiers, and
 * returns a Snapshot of the trackers that have timed out together with a copy of the clients.
 * timeoutMs and scanWindow set the cutoffs for hasActive and for the timeout check, and both are
 * read at call time.
 */
package com.estimote.sdk.service.scan;

import com.estimote.sdk.BeaconIdentifier;
import com.estimote.sdk.NearableId;
import com.estimote.sdk.RangingEvent;
import com.estimote.sdk.connection.internal.EstimoteUuids;
import com.estimote.sdk.service.scanner.RangingWindow;
import com.estimote.sdk.service.scanner.ScanResultCache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class BeaconCache {

    /**
     * Result of buildSnapshot: the trackers timed out at the snapshot timestamp and a copy of the
     * client list; both lists are kept as passed in.
     */
    public static class Snapshot {
        public final List<NearableTracker> nearables;
        public final List<MessengerClient> clients;

        public Snapshot(List<NearableTracker> nearables,
                        List<MessengerClient> clients) {
            this.nearables = nearables;
            this.clients = clients;
        }
    }

    /**
     * Receives the tracker ids first, then the client ids, each in hash-set order; an id shared by
     * a tracker and a client appears twice.
     */
    public interface Listener {
        void onChanged(List<NearableId> regions);
    }

    /**
     * Default is 20 seconds; the default window scans for as long, then waits 30 seconds.
     */
    private static final long DEFAULT_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(20);

    private long timeoutMs = DEFAULT_TIMEOUT_MS;
    private Listener listener;
    /**
     * Built in the constructor from the timeout at that moment, so a later setTimeout changes
     * timeoutMs but not this window; only setScanWindow replaces it.
     */
    private RangingWindow scanWindow;

    public BeaconCache() {
        scanWindow = new RangingWindow(timeoutMs, TimeUnit.SECONDS.toMillis(30));
    }

    /**
     * Hash sets: a MessengerClient equal to one already present (same nearableId) is not added
     * again, though listeners are still notified.
     */
    private final Set<MessengerClient> clients = new HashSet<>();
    private final Set<NearableTracker> nearables = new HashSet<>();

    public void addNearable(NearableTracker tracker) {
        nearables.add(tracker);
        notifyListener();
    }

    public void addClient(MessengerClient client) {
        clients.add(client);
        notifyListener();
    }

    /**
     * True as soon as any tracker is active within the longer of the timeout and the window's scan
     * period; for example a 20000 ms timeout and a 10000 ms scan period give a 20000 ms cutoff.
     * Clients are not considered.
     */
    public boolean hasActive(long timestamp) {
        long cutoff = Math.max(timeoutMs, scanWindow.scanPeriodMillis);

        for (NearableTracker nearableTracker : nearables) {
            if (nearableTracker.isActive(timestamp, cutoff)) {
                return true;
            }
        }
        return false;
    }

    public boolean hasAny() {
        return !clients.isEmpty() || !nearables.isEmpty();
    }

    public boolean hasClients() {
        return !clients.isEmpty();
    }

    public Snapshot buildSnapshot(ScanResultCache.ScanResults results, long timestamp) {
        // update client beacons
        List<BeaconIdentifier> beaconIdentifiers = results
                .primaryOf(EstimoteUuids.ESTIMOTE_DEFAULT);
        List<BeaconIdentifier> nearableIdentifiers = results
                .secondaryOf(EstimoteUuids.ESTIMOTE_DEFAULT);
        for (MessengerClient client : clients) {
            client.update(beaconIdentifiers);
        }

        // update trackers
        collectMatches(beaconIdentifiers, nearableIdentifiers, timestamp);

        // Clients are copied so a later addClient or removeClient does not change the snapshot's
        // list.
        return new Snapshot(collectTimedOut(timestamp), new ArrayList<>(clients));
    }

    /**
     * Single-scan variant: each non-null identifier becomes a one-element collection and a null
     * one an empty collection, so passing both null returns an empty list without touching any
     * tracker.
     */
    public List<NearableTracker> collectFor(BeaconIdentifier identifier, BeaconIdentifier nearableIdentifier, long timestamp) {
        Collection<BeaconIdentifier> beaconIdentifiers;
        if (identifier != null) {
            beaconIdentifiers = Collections.singleton(identifier);
        } else {
            beaconIdentifiers = Collections.emptyList();
        }
        Collection<BeaconIdentifier> nearableIdentifiers;
        if (nearableIdentifier != null) {
            nearableIdentifiers = Collections.singleton(nearableIdentifier);
        } else {
            nearableIdentifiers = Collections.emptyList();
        }
        return collectMatches(beaconIdentifiers, nearableIdentifiers, timestamp);
    }

    /**
     * Removes every tracker whose id string equals uniqueId and notifies even if none matched; a
     * null uniqueId throws NullPointerException.
     */
    public void removeNearable(String uniqueId) {
        Iterator<NearableTracker> iterator = nearables.iterator();
        while (iterator.hasNext()) {
            String iNearableId = iterator.next().nearableId.getIdentifier();
            if (uniqueId.equals(iNearableId)) {
                iterator.remove();
            }
        }
        notifyListener();
    }

    /**
     * Same rule as removeNearable, applied to clients by their region's identifier.
     */
    public void removeClient(String identifier) {
        Iterator<MessengerClient> iterator = clients.iterator();
        while (iterator.hasNext()) {
            String iNearableId = iterator.next().nearableId.getIdentifier();
            if (identifier.equals(iNearableId)) {
                iterator.remove();
            }
        }
        notifyListener();
    }

    /**
     * The new listener is told the current ids at once; a null listener turns notification off.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
        notifyListener();
    }

    public void setTimeout(long timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    public void setScanWindow(RangingWindow window) {
        scanWindow = window;
    }

    /**
     * Primary identifiers are processed before secondary ones. Each tracker matched by an
     * identifier is updated with the whole collection that identifier came from and is returned if
     * recent at the timestamp; a tracker matched by several identifiers is updated again and can
     * be listed once per match.
     */
    private List<NearableTracker> collectMatches(Collection<BeaconIdentifier> beaconIdentifiers,
                                                 Collection<BeaconIdentifier> nearableIdentifiers, long timestamp) {
        List<NearableTracker> currentMatches = new ArrayList<>();
        for (BeaconIdentifier iter : beaconIdentifiers) {
            for (NearableTracker nearableTracker : findNearablesFor(iter, false)) {
                nearableTracker.update(beaconIdentifiers);
                if (nearableTracker.isRecent(timestamp)) {
                    currentMatches.add(nearableTracker);
                }
            }
        }
        for (BeaconIdentifier iter : nearableIdentifiers) {
            for (NearableTracker nearableTracker : findNearablesFor(iter, true)) {
                nearableTracker.update(nearableIdentifiers);
                if (nearableTracker.isRecent(timestamp)) {
                    currentMatches.add(nearableTracker);
                }
            }
        }
        return currentMatches;
    }

    /**
     * Returns the timed-out trackers without removing them from the cache; for example a 15000 ms
     * scan period and a 20000 ms timeout give a cutoff of max(30000, 20000) = 30000 ms.
     */
    private List<NearableTracker> collectTimedOut(long timestamp) {
        ArrayList<NearableTracker> timedOut = new ArrayList<>();
        // Twice the window or the timeout, whichever is longer; the default 20-second window gives
        // 40 seconds.
        long cutoff = Math.max(scanWindow.scanPeriodMillis * 2, timeoutMs);
        for (NearableTracker nearableTracker : nearables) {
            if (nearableTracker.isTimedOut(timestamp, cutoff)) {
                timedOut.add(nearableTracker);
            }
        }
        return timedOut;
    }

    /**
     * Linear scan of all trackers, keeping each one whose region passes RangingEvent.matchesFilter
     * for the identifier.
     */
    private List<NearableTracker> findNearablesFor(BeaconIdentifier beaconIdentifier, boolean isNearableScan) {
        List<NearableTracker> trackers = new ArrayList<>();

        for (NearableTracker tracker : nearables) {
            if (RangingEvent.matchesFilter(beaconIdentifier, tracker.nearableId)) {
                trackers.add(tracker);
            }
        }

        return trackers;
    }

    private void notifyListener() {
        if (listener != null) {
            List<NearableId> nearableIds = new ArrayList<>();
            for (NearableTracker tracker : nearables) {
                nearableIds.add(tracker.nearableId);
            }
            for (MessengerClient client : clients) {
                nearableIds.add(client.nearableId);
            }
            listener.onChanged(nearableIds);
        }
    }
}
