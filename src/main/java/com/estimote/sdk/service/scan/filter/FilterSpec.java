/*
 * Carries scan filter choices as plain mutable fields, the regions list and one flag per packet
 * kind, with no checks or derived values. toString prints every field for logging.
 */
package com.estimote.sdk.service.scan.filter;

import com.estimote.sdk.NearableId;

import java.util.ArrayList;
import java.util.List;

/**
 * What the scanner should let through when the radio filters in hardware: the regions being
 * ranged or monitored and the kinds of packets asked for. ScanFilters turns it into platform
 * filters; a spec asking for nothing gives no filters, so every packet passes.
 */
public class FilterSpec {

    /**
     * The field is final, but the list itself can be filled or cleared, so every holder of this
     * spec sees the same list.
     */
    public final List<NearableId> regions = new ArrayList<>();
    public boolean scanNearables;
    public boolean scanEstimoteDevices;
    public boolean scanLocationPackets;
    public boolean scanConnectivityPackets;
    public boolean scanTelemetryPackets;
    public boolean scanByName;

    @Override
    public String toString() {
        return "FilterSpec{" +
                "regions=" + regions +
                ", scanNearables=" + scanNearables +
                ", scanEstimoteDevices=" + scanEstimoteDevices +
                ", scanLocationPackets=" + scanLocationPackets +
                ", scanConnectivityPackets=" + scanConnectivityPackets +
                ", scanTelemetryPackets=" + scanTelemetryPackets +
                ", scanByName=" + scanByName +
                '}';
    }
}
