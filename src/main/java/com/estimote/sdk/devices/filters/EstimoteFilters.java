/*
 * Builds Android scan filters, available from Lollipop on, so that the hardware passes only
 * advertisements with Estimote service data. The UUID is expanded from its 16-bit form into the
 * Bluetooth base UUID.
 */
package com.estimote.sdk.devices.filters;

import android.annotation.TargetApi;
import android.bluetooth.le.ScanFilter;
import android.os.Build;
import android.os.ParcelUuid;

/**
 * Hardware scan filters for Estimote devices.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class EstimoteFilters {

    /** Estimote's 16-bit service UUID 0xFE9A, carried by the packets of configurable devices. */
    private static final ParcelUuid ESTIMOTE_SERVICE_UUID =
            ParcelUuid.fromString("0000fe9a-0000-1000-8000-00805f9b34fb");

    /**
     * Matches any advertisement carrying service data under the Estimote service UUID.
     */
    public static ScanFilter createFilter() {
        // An empty data pattern gives the filter nothing to compare, so only the UUID has to
        // match.
        return new ScanFilter.Builder().setServiceData(ESTIMOTE_SERVICE_UUID, new byte[0]).build();
    }
}
