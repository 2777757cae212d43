/*
 * Tracks one region for one messenger. update keeps the scan's beacons that match nearableId, and
 * isRecent turns a non-empty match into a sighting time. isActive and isTimedOut compare that time
 * with a cutoff, while enter and exit flip the inside flag so an entry is reported once until exit
 * resets it. update must run before isRecent, since isRecent looks only at what the last update
 * kept.
 */
package com.estimote.sdk.service.scan;

import android.os.Messenger;

import com.estimote.sdk.BeaconIdentifier;
import com.estimote.sdk.NearableId;
import com.estimote.sdk.RangingEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Monitors one region for one client: remembers when a beacon of the region was last seen and
 * whether the client was told it is inside. BeaconService reports an entry on the first sighting
 * and an exit once BeaconCache finds the tracker timed out.
 *
 * Identity rests only on nearableId, so a set holds at most one tracker per region.
 */
public class NearableTracker {

    public final NearableId nearableId;
    public final Messenger messenger;

    private final List<BeaconIdentifier> beacons = new ArrayList<>();
    /** Time of the last sighting, on the caller's clock; -1 before the first. */
    private long lastSeen = -1;
    private boolean inside;

    public NearableTracker(NearableId nearableId, Messenger messenger) {
        this.nearableId = nearableId;
        this.messenger = messenger;
    }

    /**
     * Keeps the beacons of the collection that belong to the region, dropping those of the last
     * update.
     */
    public void update(Collection<BeaconIdentifier> beaconIdentifiers) {
        // Clearing first means a region whose beacons all vanished ends up empty, so the next
        // isRecent answers false instead of reusing stale matches.
        beacons.clear();
        for (BeaconIdentifier beacon : beaconIdentifiers) {
            if (RangingEvent.matchesFilter(beacon, nearableId)) {
                beacons.add(beacon);
            }
        }
    }

    /**
     * True when the last update found a beacon of the region; that sighting is then recorded as seen
     * at timestamp.
     */
    public boolean isRecent(long timestamp) {
        if (beacons.isEmpty()) {
            return false;
        }
        // lastSeen moves only here, so it holds the timestamp of the last isRecent call that found
        // beacons.
        lastSeen = timestamp;
        return true;
    }

    /** Seen within cutoff milliseconds before timestamp. */
    public boolean isActive(long timestamp, long cutoff) {
        // Example: lastSeen 1000, timestamp 4000 and cutoff 3000 give 3000 <= 3000, still active,
        // but at timestamp 4001 it is not; the lastSeen >= 0 test keeps a never-seen tracker
        // inactive.
        return lastSeen >= 0 && timestamp - lastSeen <= cutoff;
    }

    /** Inside, but not seen for more than cutoff milliseconds. */
    public boolean isTimedOut(long timestamp, long cutoff) {
        // Unlike isActive this needs the inside flag, not a sighting; with lastSeen 1000 and
        // cutoff 3000, timestamp 4001 is the first timed-out moment.
        return inside && timestamp - lastSeen > cutoff;
    }

    /** Marks the region entered; true only when it was not entered already. */
    public boolean enter() {
        if (inside) {
            return false;
        }
        inside = true;
        return true;
    }

    public void exit() {
        inside = false;
        // The matched beacons go with the exit, so getBeacons stays empty until the next update.
        beacons.clear();
    }

    public boolean isInside() {
        return inside;
    }

    public List<BeaconIdentifier> getBeacons() {
        // A new list each call, so callers cannot change the tracker's own list through it.
        return new ArrayList<>(beacons);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The messenger and the inside and lastSeen state are ignored, so trackers of two clients
        // for the same region compare equal.
        return nearableId.equals(((NearableTracker) o).nearableId);
    }

    @Override
    public int hashCode() {
        return nearableId.hashCode();
    }
}
