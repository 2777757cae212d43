/*
 * Scans for BLE devices with the BluetoothLeScanner API. It uses hardware batching and hardware
 * filters when the adapter, feature flags and ScanSupport allow them. updateSettings rebuilds the
 * ScanSettings and setFilters replaces the filter list; both restart a running scan so the change
 * takes effect. Results arrive one by one through onScanResult or in batches through
 * onBatchScanResults, and each non-empty batch ends with onBatchEnd. When a scan fails for lack of
 * hardware resources, hardware filters are turned off for the life of this object and the scan
 * starts again without them.
 */
package com.estimote.sdk.service.scanner;

import static com.estimote.sdk.util.Preconditions.checkNotNull;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;

import com.estimote.sdk.service.scan.ScanFilters;
import com.estimote.sdk.service.scan.ScanSupport;
import com.estimote.sdk.service.scan.filter.FilterSpec;
import com.estimote.sdk.util.FeatureFlag;
import com.estimote.sdk.util.ObjectUtils;
import com.estimote.sdk.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class LollipopScanner implements Scanner {
    /**
     * Last window passed to updateSettings; when batching is used, its scan period becomes the
     * report delay.
     */
    protected RangingWindow scanPeriods;
    private final ScanController.ScanListener listener;
    private final ScanSettings.Builder settingsBuilder;
    private final ScanCallback scanCallback;
    private final List<ScanFilter> filters = new ArrayList<>();
    private final Context context;
    /**
     * Not final, because it may be null at construction and is fetched again in start().
     */
    private BluetoothLeScanner scanner;
    private final BluetoothAdapter adapter;
    private long lastBatchTime;
    /**
     * Code of the latest scan failure; repeated failures with the same code are ignored until the
     * next start() clears it.
     */
    private Integer lastErrorCode;
    private boolean scanning;
    private boolean batchSupported;
    /**
     * Set once hardware resources run out and never cleared, so from then on setFilters returns
     * before touching the list.
     */
    private boolean hardwareFiltersDisabled;

    public LollipopScanner(Context context, RangingWindow scanPeriods, ScanController.ScanListener scanListener) {
        checkNotNull(context, "context == null");
        this.context = context;
        checkNotNull(scanListener, "callback == null");
        this.listener = scanListener;

        // Without BLE, every final Bluetooth field is null and updateSettings is skipped, so
        // start() returns false at the adapter check.
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Logger.info("No Bluetooth LE on this device.");
            adapter = null;
            scanner = null;
            scanCallback = null;
            settingsBuilder = null;
            return;
        }
        BluetoothManager btManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = btManager.getAdapter();
        if (adapter != null) {
            try {
                // Batching needs three things: the adapter must offload it, the
                // DISABLE_BATCH_SCANNING flag must be off, and ScanSupport must allow it.
                batchSupported = adapter.isOffloadedScanBatchingSupported()
                        && !FeatureFlag.DISABLE_BATCH_SCANNING.isEnabled(context)
                        && ScanSupport.isBatchSupported();
            } catch (NullPointerException e) { // treat a failing check as no batching support
                batchSupported = false;
            }

            scanner = adapter.getBluetoothLeScanner();
        } else {
            batchSupported = false;
        }

        settingsBuilder = new ScanSettings.Builder();
        // Runs before scanCallback is created; this does no harm because scanning is still false,
        // so restartScan does nothing.
        updateSettings(scanPeriods, true, false);

        scanCallback = createScanCallback();
    }

    private ScanCallback createScanCallback() {
        return new ScanCallback() {
            @Override
            public void onBatchScanResults(List<ScanResult> scanResults) {
                // Records when the latest batch arrived, whether or not it held any results.
                lastBatchTime = SystemClock.elapsedRealtime();
                for (ScanResult result : scanResults) {
                    // Result timestamps are converted from nanoseconds to milliseconds before
                    // being handed to the listener.
                    listener.onDeviceFound(result.getDevice(),
                            result.getRssi(),
                            toScanRecordBytes(result.getScanRecord()),
                            TimeUnit.NANOSECONDS.toMillis(result.getTimestampNanos()));
                }
                // An empty batch produces no onBatchEnd.
                if (!scanResults.isEmpty()) listener.onBatchEnd();
            }

            @Override
            public void onScanFailed(int errorCode) {
                // A failed scan is no longer running, which also lets the retry below pass
                // start()'s guard.
                scanning = false;
                if (ObjectUtils.equal(lastErrorCode, errorCode)) return;
                lastErrorCode = errorCode;
                Logger.error(String.format("Unable to start BLE scanning. Error code %d", errorCode));
                if (errorCode == SCAN_FAILED_OUT_OF_HARDWARE_RESOURCES) {
                    Logger.debug("Detected hardware filters problem (too many filters). Switching hardware filters off.");
                    hardwareFiltersDisabled = true;
                    // Emptying the list lets the retry scan without filters; setFilters will not
                    // refill it from now on.
                    filters.clear();
                    start();
                } else {
                    // All other failures reach the listener as -1, not as the original code.
                    listener.onError(-1);
                }
            }

            @Override
            public void onScanResult(int callbackType, ScanResult scanResult) {
                listener.onDeviceFound(scanResult.getDevice(),
                        scanResult.getRssi(),
                        toScanRecordBytes(scanResult.getScanRecord()),
                        TimeUnit.NANOSECONDS.toMillis(scanResult.getTimestampNanos()));
            }
        };
    }

    private boolean isBluetoothOff() {
        try {
            // Off means no adapter, adapter disabled, or state not STATE_ON; if the query throws,
            // the method returns false and Bluetooth is treated as on.
            return !(adapter != null && adapter.isEnabled() && adapter.getState() == BluetoothAdapter.STATE_ON);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Only a running scan is restarted; a stopped scanner picks up new settings or filters at its
     * next start().
     */
    private void restartScan() {
        if (scanning) {
            Logger.debug("Restarting scan");
            stop();
            start();
        }
    }

    private com.estimote.sdk.ble.packet.ScanRecord toScanRecordBytes(ScanRecord record) {
        return com.estimote.sdk.ble.packet.ScanRecord.fromBytes(record.getBytes());
    }

    @Override
    public void reset() {
        stop();
    }

    /**
     * Flushes the batch scanning results of given scan callback.
     */
    @Override
    public void flush() {
        // Results are held back only when batching is on, so otherwise there is nothing pending to
        // flush.
        if (batchSupported && scanCallback != null) {
            Logger.debug("Flushing pending batch scan.");
            scanner.flushPendingScanResults(scanCallback);
        }
    }

    /**
     * Configures filters of BLE hardware for scanning.
     */
    @Override
    public void setFilters(FilterSpec filterSpecList) {
        // The current filter list is kept unchanged when any check fails: no adapter, Bluetooth
        // off, no offloaded filtering, the DISABLE_HARDWARE_FILTERING flag on, filters disabled
        // after a resource error, or ScanSupport refusing filtering.
        if (adapter == null ||
                isBluetoothOff() ||
                !adapter.isOffloadedFilteringSupported() ||
                FeatureFlag.DISABLE_HARDWARE_FILTERING.isEnabled(context) ||
                hardwareFiltersDisabled ||
                !ScanSupport.isFilteringSupported()) return;

        filters.clear();
        filters.addAll(ScanFilters.buildFilters(filterSpecList));

        Logger.verbose("Filters updated: " + filters.size() + " filters");

        // Filters are passed only to startScan, so a running scan must restart to use them.
        restartScan();
    }

    /**
     * Updates the settings of scanner
     */
    @Override
    public void updateSettings(RangingWindow scanPeriods, boolean callBackAvailable, boolean isInAnyRegion) {
        Logger.debug("Updating scan settings: " + scanPeriods.toString() + " bg mode = " + callBackAvailable + " isInAnyRegion = " + isInAnyRegion);

        // Stored even when BLE is missing, before the early return below.
        this.scanPeriods = scanPeriods;

        if (settingsBuilder == null) return;

        // While inside any region, results are reported at once; otherwise, with batching, they
        // are held for one scan period, so a 10000 ms period gives a 10000 ms report delay.
        if (batchSupported && !isInAnyRegion) {
            settingsBuilder.setReportDelay(scanPeriods.scanPeriodMillis);
        } else {
            settingsBuilder.setReportDelay(0);
        }

        // setCallbackType is called only on API 23 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            settingsBuilder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
        }

        // callBackAvailable selects balanced power; otherwise low latency is used.
        settingsBuilder.setScanMode(callBackAvailable
                ? ScanSettings.SCAN_MODE_BALANCED
                : ScanSettings.SCAN_MODE_LOW_LATENCY
        );

        restartScan();
    }

    public boolean isBatchSupported() {
        return batchSupported;
    }

    @Override
    public synchronized boolean start() {
        // As in the legacy scanner, calling start while already scanning returns false.
        if (scanning) return false;
        if (adapter == null) {
            Logger.debug("No bluetooth adapter on this device, not starting scanning.");
            return false;
        }
        if (isBluetoothOff()) {
            Logger.debug("Bluetooth is off, not starting scanning");
            return false;
        }
        // The LE scanner can be null at construction, so it is requested again here.
        if (scanner == null) {
            scanner = adapter.getBluetoothLeScanner();
        }
        if (scanner == null) {
            Logger.debug("Bluetooth is disabled, not starting scanning");
            return false;
        }

        try {
            lastErrorCode = null;
            // Each start uses the current filter list and a freshly built settings object.
            scanner.startScan(filters, settingsBuilder.build(), scanCallback);

            Logger.debug("STARTED SCAN");
        } catch (Exception e) {
            Logger.error("Bluetooth is off, not starting scanning", e);
            // A startScan that throws is reported to the listener as -1.
            listener.onError(-1);
            return false;
        }

        scanning = true;
        return true;
    }

    @Override
    public synchronized void stop() {
        try {
            // stopScan is called only when a scan is running and Bluetooth is on; otherwise only
            // the flag is cleared.
            if (scanning && scanner != null && adapter != null
                    && !isBluetoothOff() && adapter.getState() == BluetoothAdapter.STATE_ON) {
                // Pending batched results are delivered before the scan stops, so they are not
                // dropped with it.
                flush();

                scanner.stopScan(scanCallback);
                Logger.debug("STOPPED SCAN");
            }
        } catch (Exception e) {
            Logger.wtf("BluetoothAdapter throws unexpected exception", e);
        }

        // Cleared even when stopScan was skipped or threw.
        scanning = false;
    }
}
