/*
 * Turns a FilterSpec into the list of Android BLE scan filters for a scan. Each enabled option
 * adds its own filters, and the scanner delivers a result that matches any one filter in the list.
 * A region with no UUID, major or minor ends the region loop and causes an extra
 * name-and-service-data filter to be added last.
 */
package com.estimote.sdk.service.scan;

import android.annotation.TargetApi;
import android.bluetooth.le.ScanFilter;
import android.os.Build;
import android.os.ParcelUuid;

import com.estimote.sdk.NearableId;
import com.estimote.sdk.devices.filters.EstimoteFilters;
import com.estimote.sdk.internal.bluetooth.UuidUtils;
import com.estimote.sdk.service.scan.filter.FilterSpec;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ScanFilters {
    public static List<ScanFilter> buildFilters(FilterSpec config) {
        List<ScanFilter> filters = new ArrayList<>();

        boolean useBareTypeFilter = false;
        // A null region list adds no region filters.
        if (config.regions != null) {

            for (NearableId nearableId : config.regions) {
                filters.add(createBeaconFilter(nearableId));

                // a region without UUID, major and minor already matches every beacon
                if (nearableId.getProximityUUID() == null && nearableId.getMajor() == null &&
                        nearableId.getMinor() == null) {
                    // Regions after the first wildcard get no filter of their own.
                    useBareTypeFilter = true;
                    break;
                }
            }
        }

        if (config.scanNearables) {
            filters.add(NearableParser.manufacturerFilter());
        }

        if (config.scanEstimoteDevices) {
            filters.add(EstimoteFilters.createFilter());
        }

        // Any of the three packet types adds one shared filter on a 16-bit service UUID.
        if (config.scanLocationPackets || config.scanConnectivityPackets || config.scanTelemetryPackets) {
            final ParcelUuid serviceDataUuid = UuidUtils.parseUuidFrom(new byte[]{
                    (byte) 0x9a, (byte) 0xfe
            });
            filters.add(new ScanFilter.Builder().setServiceUuid(serviceDataUuid).build());
        }

        // Device-name filters match whole names, so each spelling needs its own filter.
        if (config.scanByName) {
            filters.add(new ScanFilter.Builder().setDeviceName("EST").build());
            filters.add(new ScanFilter.Builder().setDeviceName("est").build());
            filters.add(new ScanFilter.Builder().setDeviceName("estimote").build());
        }

        if (useBareTypeFilter) {
            filters.add(createNameFilter());
        }

        return filters;
    }

    /**
     * Builds a manufacturer-data prefix for id 0x4C: two fixed bytes, then the UUID as 16
     * big-endian bytes and the major and minor as big-endian shorts. Each part is written only if
     * the one before it was, so the data is 2, 18, 20 or 22 bytes long, and a shorter prefix
     * matches more advertisements.
     */
    private static ScanFilter createBeaconFilter(NearableId id) {
        ScanFilter.Builder scanFilterBuilder = new ScanFilter.Builder();

        byte[] manufacturerData = null;
        ByteArrayOutputStream manufacturerDataBuffer = new ByteArrayOutputStream();
        DataOutputStream manufacturerDataStream = new DataOutputStream(manufacturerDataBuffer);
        try {
            manufacturerDataStream.write(0x02);
            manufacturerDataStream.write(0x15);
            if (id.getProximityUUID() != null) {
                ByteBuffer uuidBytes = ByteBuffer.allocate(16);
                uuidBytes.putLong(id.getProximityUUID().getMostSignificantBits());
                uuidBytes
                        .putLong(id.getProximityUUID().getLeastSignificantBits());
                manufacturerDataStream.write(uuidBytes.array());
                if (id.getMajor() != null) {
                    manufacturerDataStream.writeShort(id.getMajor());
                    if (id.getMinor() != null) {
                        manufacturerDataStream.writeShort(id.getMinor());
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        manufacturerData = manufacturerDataBuffer.toByteArray();
        scanFilterBuilder.setManufacturerData(0x4C, manufacturerData);

        return scanFilterBuilder.build();
    }

    /**
     * The 16-bit 0x180A service written in the Bluetooth base UUID form.
     */
    private static final ParcelUuid NAME_SERVICE_UUID = ParcelUuid
            .fromString("0000180a-0000-1000-8000-00805f9b34fb");

    /**
     * Combines the exact name with a service-data condition on NAME_SERVICE_UUID using seven-byte
     * data and mask arrays.
     */
    private static ScanFilter createNameFilter() {
        ScanFilter.Builder scanFilterBuilder = new ScanFilter.Builder();
        scanFilterBuilder.setDeviceName("estimote");
        scanFilterBuilder.setServiceData(NAME_SERVICE_UUID, new byte[7], new byte[7]);
        return scanFilterBuilder.build();
    }
}
