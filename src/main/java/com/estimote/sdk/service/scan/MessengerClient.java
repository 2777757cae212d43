/*
 * Pairs an Android Messenger with the region it asked for and keeps the beacons from the latest
 * scan that fall inside that region. update replaces the whole list on each call, and getBeacons
 * sorts that same list by calculated distance, nearest first, before returning it. Equality and
 * hashing use only the region id, so a hash set holds at most one client per region.
 */
package com.estimote.sdk.service.scan;

import android.os.Messenger;

import com.estimote.sdk.BeaconIdentifier;
import com.estimote.sdk.NearableId;
import com.estimote.sdk.RangingEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MessengerClient {

    /**
     * Distance is recomputed for both identifiers on every comparison.
     */
    private static final Comparator<BeaconIdentifier> BY_DISTANCE = new Comparator<BeaconIdentifier>() {
        @Override
        public int compare(BeaconIdentifier first,
                           BeaconIdentifier second) {
            return Double.compare(RangingEvent.calculateDistance(first), RangingEvent.calculateDistance(second));
        }
    };

    public final NearableId nearableId;
    public final Messenger messenger;

    private final List<BeaconIdentifier> beacons;

    public MessengerClient(NearableId nearableId, Messenger messenger) {
        this.nearableId = nearableId;
        this.messenger = messenger;

        beacons = new ArrayList<>();
    }

    /**
     * Sorts in place and returns the live internal list, so the caller's view changes on the next
     * update call.
     */
    public final Collection<BeaconIdentifier> getBeacons() {
        Collections.sort(beacons, BY_DISTANCE);
        return beacons;
    }

    /**
     * An empty collection leaves the client with no beacons.
     */
    public final void update(Collection<BeaconIdentifier> beaconIdentifiers) {
        this.beacons.clear();

        for (BeaconIdentifier beacon : beaconIdentifiers) {
            if (RangingEvent.matchesFilter(beacon, nearableId)) {
                this.beacons.add(beacon);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MessengerClient that = (MessengerClient) o;

        return !(nearableId != null ? !nearableId.equals(that.nearableId) : that.nearableId != null);
    }

    @Override
    public int hashCode() {
        return nearableId != null ? nearableId.hashCode() : 0;
    }
}
