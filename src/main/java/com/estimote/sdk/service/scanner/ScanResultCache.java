/*
 * Keeps the latest sighting of each beacon packet in a primary map and a secondary map, keyed by
 * packet type and identifier. Each entry is stamped with the elapsed time the caller passes in.
 * The put methods insert or overwrite entries. snapshot first removes entries past their timeout,
 * then groups the remaining values by EstimoteUuids type into ScanResults lists.
 * EDDYSTONE_TELEMETRY entries expire after 100 s; all other entries expire after the larger of
 * twice the scan period and the configurable timeout. Puts and snapshot must use the same clock
 * for staleness to be meaningful.
 */
package com.estimote.sdk.service.scanner;

import static com.estimote.sdk.util.Preconditions.checkNotNull;

import com.estimote.sdk.BeaconIdentifier;
import com.estimote.sdk.nearable.NearableInfo;
import com.estimote.sdk.connection.internal.EstimoteUuids;
import com.estimote.sdk.eddystone.Eddystone;
import com.estimote.sdk.location.EstimoteLocation;
import com.estimote.sdk.telemetry.EstimoteTelemetry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * Cache for scan results.
 * <p/>
 * Not a cache in the typical sense. No LRU eviction. Rows are removed only due to staleness timeout or when the cache is cleared.
 */
public class ScanResultCache {

    // if cache hasn't been updated longer than timeout, the entry is considered lost
    private static final long DEFAULT_TIMEOUT = TimeUnit.SECONDS.toMillis(20);
    // timeout for Eddystone telemetry entries
    private static final long TELEMETRY_TIMEOUT = TimeUnit.SECONDS.toMillis(100);

    /**
     * Lower bound on the staleness limit for entries other than EDDYSTONE_TELEMETRY; see isStale.
     */
    private long timeout = DEFAULT_TIMEOUT;
    // how long is scan session active 
    private RangingWindow scanPeriods = new RangingWindow(timeout, 30000L);

    private final ConcurrentHashMap<String, CacheEntry> primaryEntries = new ConcurrentHashMap<>();
    /**
     * Holds only entries written by putSecondaryEstimote and is evicted by the same rules as the
     * primary map.
     */
    private final ConcurrentHashMap<String, CacheEntry> secondaryEntries = new ConcurrentHashMap<>();

    /**
     * A repeated key updates the existing entry in place, replacing its value, type and timestamp,
     * so each key holds exactly one entry.
     */
    private CacheEntry putEntry(Map<String, CacheEntry> entryMap, String key, Object value, EstimoteUuids type, long elapsedTime) {
        CacheEntry entry = entryMap.get(key);
        if (entry == null) {
            entry = new CacheEntry(type, value, elapsedTime);
            entryMap.put(key, entry);
        } else {
            entry.update(value, type, elapsedTime);
        }
        return entry;
    }

    private boolean isStale(long elapsedTime, CacheEntry entry) {
        long staleness = elapsedTime - entry.getTimestamp();
        // The limit is max(2 × scan period, timeout). With a 15000 ms scan period and the 20000 ms
        // default timeout, the limit is 30000 ms, so an entry last seen 25000 ms ago is kept.
        return staleness > Math.max(scanPeriods.scanPeriodMillis * 2, timeout);
    }

    private boolean isTelemetryStale(long elapsedTime, CacheEntry entry) {
        long staleness = elapsedTime - entry.getTimestamp();
        // A fixed limit that depends neither on the scan periods nor on setTimeout.
        return staleness > TELEMETRY_TIMEOUT;
    }

    private String estimoteKey(BeaconIdentifier beacon) {
        return EstimoteUuids.ESTIMOTE_DEFAULT.name() + "-" + beacon.getMacAddress().asString();
    }

    private String nearableKey(NearableInfo nearable) {
        return EstimoteUuids.NEARABLE.name() + "-" + nearable.identifier;
    }

    private String eddystoneKey(Eddystone eddystone) {
        // The prefix depends on whether the packet carries telemetry, so UID packets and telemetry
        // packets from one MAC address get separate entries.
        return eddystone.telemetry == null
                ? EstimoteUuids.EDDYSTONE_UID.name() + "-" + eddystone.macAddress.asString()
                : EstimoteUuids.EDDYSTONE_TELEMETRY.name() + "-" + eddystone.macAddress.asString();
    }

    private String locationKey(EstimoteLocation location) {
        // Location and telemetry keys carry no type prefix, unlike the other keys.
        return location.beaconId.asString();
    }

    private String telemetryKey(EstimoteTelemetry telemetry) {
        return telemetry.identifier.asString();
    }

    private void evictStale(Map<String, CacheEntry> cache, long elapsedTime) {
        for (Iterator<Map.Entry<String, CacheEntry>> iter = cache.entrySet().iterator(); iter.hasNext(); ) {
            Map.Entry<String, CacheEntry> nextEntry = iter.next();
            CacheEntry cacheEntry = nextEntry.getValue();
            // Only EDDYSTONE_TELEMETRY entries use the 100 s limit; TELEMETRY entries from
            // putTelemetry use the general limit.
            if ((cacheEntry.isTelemetry() && isTelemetryStale(elapsedTime, cacheEntry)) ||
                    (!cacheEntry.isTelemetry() && isStale(elapsedTime, cacheEntry))
                    ) {
                // Removing through the iterator of a ConcurrentHashMap is allowed while other
                // threads are writing to it.
                iter.remove();
            }
        }
    }

    public void clear() {
        primaryEntries.clear();
        secondaryEntries.clear();
    }

    public void putEstimote(BeaconIdentifier beacon, long elapsedTime) {
        putEntry(primaryEntries, estimoteKey(beacon), beacon, EstimoteUuids.ESTIMOTE_DEFAULT, elapsedTime);
    }

    public void putNearable(NearableInfo nearable, long elapsedTime) {
        putEntry(primaryEntries, nearableKey(nearable), nearable, EstimoteUuids.NEARABLE, elapsedTime);
    }

    public void putEddystone(Eddystone eddystone, long elapsedTime) {
        EstimoteUuids type = eddystone.telemetry == null ? EstimoteUuids.EDDYSTONE_UID : EstimoteUuids.EDDYSTONE_TELEMETRY;
        putEntry(primaryEntries, eddystoneKey(eddystone), eddystone, type, elapsedTime);
    }

    public void putLocation(EstimoteLocation location, long elapsedTime) {
        putEntry(primaryEntries, locationKey(location), location, EstimoteUuids.LOCATION, elapsedTime);
    }

    public void putTelemetry(EstimoteTelemetry telemetry, long elapsedTime) {
        putEntry(primaryEntries, telemetryKey(telemetry), telemetry, EstimoteUuids.TELEMETRY, elapsedTime);
    }

    public void putSecondaryEstimote(BeaconIdentifier beacon, long elapsedTime) {
        putEntry(secondaryEntries, estimoteKey(beacon), beacon, EstimoteUuids.ESTIMOTE_DEFAULT, elapsedTime);
    }

    /**
     * Produces snapshot of scan results present in cache, filtering out stale results. Stale results are cleared from internal cache.
     */
    public ScanResults snapshot(long elapsedTime) {
        evictStale(primaryEntries, elapsedTime);
        evictStale(secondaryEntries, elapsedTime);

        // Eviction runs first, so the snapshot never lists an entry that was already stale at
        // elapsedTime.
        return new ScanResults(primaryEntries, secondaryEntries);
    }


    /**
     * Changes the limit only when the new value is larger than twice the current scan period.
     */
    public void setTimeout(long timeoutMillis) {
        this.timeout = timeoutMillis;
    }

    /**
     * A shorter scan period can make entries stale sooner at the next snapshot.
     */
    public void setScanPeriods(RangingWindow scanPeriods) {
        this.scanPeriods = scanPeriods;
    }

    /**
     * Copies values into plain lists at construction, so later writes to the cache do not change
     * them.
     */
    public static class ScanResults {
        public final Map<EstimoteUuids, List> primaryLists = new HashMap<>();
        public final Map<EstimoteUuids, List> secondaryLists = new HashMap<>();

        public ScanResults(ConcurrentHashMap<String, CacheEntry> primaryEntries, ConcurrentHashMap<String, CacheEntry> secondaryEntries) {
            // prep empty lists
            for (EstimoteUuids t : EstimoteUuids.values()) {
                // A list is created for every type, so a lookup by any enum value returns a real
                // list, which may be empty.
                primaryLists.put(t, new ArrayList());
                secondaryLists.put(t, new ArrayList());
            }

            // flatten results
            for (CacheEntry e : primaryEntries.values()) {
                primaryLists.get(e.getType()).add(e.getValue());
            }

            for (CacheEntry e : secondaryEntries.values()) {
                secondaryLists.get(e.getType()).add(e.getValue());
            }
        }

        /**
         * The cast to List<T> is unchecked; the caller must request the element type that matches
         * the values stored under that type.
         */
        public <T> List<T> primaryOf(EstimoteUuids type) {
            return primaryLists.get(type) != null ? primaryLists.get(type) : Collections.<T>emptyList();
        }

        public <T> List<T> secondaryOf(EstimoteUuids type) {
            return secondaryLists.get(type) != null ? secondaryLists.get(type) : Collections.<T>emptyList();
        }
    }

    /**
     * A mutable holder; its timestamp is the elapsed time of the most recent put for its key.
     */
    private static class CacheEntry {
        private EstimoteUuids type;
        private Object value;
        private Long timestamp;

        public CacheEntry(EstimoteUuids type, Object value, Long elapsedTime) {
            // Null values or types are rejected here and in update.
            checkNotNull(value);
            checkNotNull(type);

            this.type = type;
            this.value = value;
            this.timestamp = elapsedTime;
        }

        public Long getTimestamp() {
            return timestamp;
        }

        public Object getValue() {
            return value;
        }

        public EstimoteUuids getType() {
            return type;
        }

        public boolean isTelemetry() {
            return getType() == EstimoteUuids.EDDYSTONE_TELEMETRY;
        }

        void update(Object value, EstimoteUuids type, long elapsedTime) {
            checkNotNull(value);
            checkNotNull(type);

            this.value = value;
            this.type = type;
            this.timestamp = elapsedTime;
        }
    }
}
