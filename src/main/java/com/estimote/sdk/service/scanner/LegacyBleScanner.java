/*
 * Scans for BLE devices through BluetoothAdapter.startLeScan and forwards each advertisement to
 * the ScanListener, parsed into a ScanRecord and stamped with SystemClock.elapsedRealtime(). The
 * constructor resolves the adapter and callback once; on devices without BLE support both stay
 * null, and start() then always returns false. Filters, settings updates and flush do nothing
 * here, so only start, stop and reset change behaviour.
 */
package com.estimote.sdk.service.scanner;

import static com.estimote.sdk.util.Preconditions.checkNotNull;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;

import com.estimote.sdk.ble.packet.ScanRecord;
import com.estimote.sdk.service.scan.filter.FilterSpec;
import com.estimote.sdk.util.Logger;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class LegacyBleScanner implements Scanner {

    // Adapter for Bluetooth
    private final BluetoothAdapter adapter;
    private final ScanController.ScanListener listener;
    private final BluetoothAdapter.LeScanCallback leCallback;
    /**
     * Set only after startLeScan succeeds and cleared by stop(); it keeps a second scan from being
     * started.
     */
    private boolean scanning;

    public LegacyBleScanner(Context context, ScanController.ScanListener callback) {
        checkNotNull(context, "context == null");
        checkNotNull(callback, "callback == null");

        this.listener = callback;

        // adapter and leCallback are assigned together on every path, so either both are set or
        // both are null.
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager != null) {
                this.adapter = bluetoothManager.getAdapter();
                leCallback = new LeScanListener();
                return;
            }
        }
        this.adapter = null;
        leCallback = null;
    }

    @Override
    public void reset() {
        stop();
    }

    @Override
    public void flush() {
    }

    @Override
    public void setFilters(FilterSpec filters) {
        // No hw filters on Android 4.3
    }

    @Override
    public void updateSettings(RangingWindow scanPeriods, boolean callBackAvailable, boolean isInAnyRegion) {
    }

    @Override
    public boolean start() {
        // Calling start while already scanning returns false, not true.
        if (scanning) return false;
        if (adapter == null) {
            Logger.debug("No bluetooth adapter on this device, not starting scanning.");
            return false;
        }
        // The adapter state and isEnabled() must both pass before a scan is attempted.
        if (adapter.getState() != BluetoothAdapter.STATE_ON) {
            Logger.debug("Bluetooth is off, not starting scanning");
            return false;
        }
        if (!adapter.isEnabled()) {
            Logger.debug("Bluetooth is disabled, not starting scanning");
            return false;
        }
        // Only a refused startLeScan is reported to the listener, as code -1; the earlier checks
        // only log.
        if (!adapter.startLeScan(leCallback)) {
            Logger.wtf("Bluetooth adapter did not start le scan");
            listener.onError(-1);
            return false;
        }

        scanning = true;
        return true;
    }

    @Override
    public void stop() {
        try {
            // The flag is cleared before stopLeScan, so the scanner counts as stopped even if that
            // call throws.
            scanning = false;
            if (adapter != null) {
                adapter.stopLeScan(leCallback);
            }
        } catch (Exception e) {
            Logger.wtf("BluetoothAdapter throws unexpected exception", e);
        }
    }

    private class LeScanListener implements BluetoothAdapter.LeScanCallback {

        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            // Each result is forwarded at once with no batching, so this class never calls
            // onBatchEnd.
            listener.onDeviceFound(device, rssi, ScanRecord.fromBytes(scanRecord), SystemClock.elapsedRealtime());
        }
    }
}
