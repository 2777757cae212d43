package com.estimote.sdk.service.scanner;

import android.bluetooth.BluetoothDevice;

import com.estimote.sdk.ble.packet.ScanRecord;

/**
 * elapsedTime values passed to listeners are milliseconds on the elapsed-realtime clock, the same
 * clock ScanResultCache compares timestamps against.
 */
public interface ScanController {

    public void reset();

    /**
     * Configures scanner
     */
    public void configure(RangingWindow scanPeriods, ScanMode scanMode);

    /**
     * Starts scanning or does nothing if already scanning.
     *
     * @return true if scanning is active, false otherwise
     */
    public boolean start();

    /**
     * Stops scanning or does nothing if not scanning.
     */
    public void stop();

    /**
     * Called when a scheduled alarm fires. AlarmType tells which mechanism delivered it.
     */
    public void onAlarm(AlarmType alarmType);

    interface ScanListener {

        /**
         * Called when scan finishes the batch.
         */
        public void onBatchEnd();

        /**
         * Called when single device is found.
         */
        public void onDeviceFound(BluetoothDevice device, int rssi, ScanRecord scanRecord, long elapsedTime);

        /**
         * Called when scan failed.
         *
         * @param errorCode Error code
         */
        public void onError(int errorCode);
    }

    enum ScanMode {
        BACKGROUND, FOREGROUND
    }

    enum AlarmType {
        SYSTEM_ALARM, HANDLER_ALARM
    }
}
