/*
 * Holds a set of address strings and orders location results from a scan cache by signal strength,
 * strongest first.
 */
package com.estimote.sdk.location.filter;

import com.estimote.sdk.location.EstimoteLocation;
import com.estimote.sdk.connection.internal.EstimoteUuids;
import com.estimote.sdk.service.scanner.ScanResultCache;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LocationFilter {

    private static final Comparator<EstimoteLocation> RSSI_ORDER = new Comparator<EstimoteLocation>() {
        @Override
        public int compare(EstimoteLocation lhs, EstimoteLocation rhs) {
            // Sorts in descending rssi, so a reading of -50 comes before one of -70; equal
            // readings compare as 0.
            return rhs.rssi < lhs.rssi ? -1 : (rhs.rssi == lhs.rssi ? 0 : 1);
        }
    };

    /**
     * A HashSet, so adding an address twice stores it once and removing an absent one changes
     * nothing.
     */
    private final Set<String> addresses = new HashSet<String>();

    public boolean hasAddresses() {
        return !addresses.isEmpty();
    }

    public boolean hasAnyAddress() {
        return !addresses.isEmpty();
    }

    public List<EstimoteLocation> sortByRssi(ScanResultCache.ScanResults allResults) {
        List<EstimoteLocation> locations = allResults.primaryOf(EstimoteUuids.LOCATION);
        // Collections.sort reorders this list in place, and the same list object is returned.
        Collections.sort(locations, RSSI_ORDER);
        return locations;
    }

    public void addAddress(String address) {
        addresses.add(address);
    }

    public void removeAddress(String address) {
        addresses.remove(address);
    }
}
