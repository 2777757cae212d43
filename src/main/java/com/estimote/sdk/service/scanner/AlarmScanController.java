/*
 * Runs BLE scanning as a repeating cycle. start() begins scanning and schedules an alarm for the
 * scan period. Each alarm that reaches onAlarm switches between SCANNING and WAITING on the worker
 * thread. When a scan period ends, the scanner stops, the listener gets onBatchEnd, and an alarm
 * for the wait time is scheduled; when the wait ends, start() runs again. For example, with a 1000
 * ms scan period and a 5000 ms wait, scanning runs 1000 ms, pauses 5000 ms and repeats.
 * INITIALIZED means the cycle is off, and alarms are ignored until start() is called.
 */
package com.estimote.sdk.service.scanner;

import static com.estimote.sdk.util.Preconditions.checkNotNull;

import android.content.Context;

import com.estimote.sdk.service.BeaconService;
import com.estimote.sdk.service.scan.WorkerThread;
import com.estimote.sdk.util.Logger;

/**
 * Turns BLE scanning on and off at regular intervals driven by alarms.
 */
public class AlarmScanController implements ScanController {

    private final Context context;
    private final WorkerThread handler;
    private final Scanner scanner;
    private final ScanController.ScanListener callback;

    private RangingWindow scanPeriods;
    /**
     * INITIALIZED, SCANNING or WAITING; onAlarm reads it once on the calling thread and again
     * inside the posted task.
     */
    private ControllerState state;

    public AlarmScanController(Context context, WorkerThread handler, RangingWindow scanRange, Scanner scanner,
                               ScanController.ScanListener callback) {
        checkNotNull(handler, "handler == null");
        this.handler = handler;
        checkNotNull(context, "context == null");
        this.context = context;
        checkNotNull(scanRange, "scanPeriods == null");
        this.scanPeriods = scanRange;
        checkNotNull(callback, "callback != null");
        this.callback = callback;

        this.scanner = scanner;

        state = ControllerState.INITIALIZED;
    }

    @Override
    public void reset() {
        // Cancels the alarm every time, unlike stop(), which does nothing when the state is
        // already INITIALIZED.
        BeaconService.ScanAlarmBroadcastReceiver.cancelAlarm(context);
        state = ControllerState.INITIALIZED;
        scanner.reset();
    }

    @Override
    public void onAlarm(final AlarmType alarmType) {
        // Alarms that arrive while the cycle is off are dropped before anything is posted.
        if (state == ControllerState.INITIALIZED) return;

        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state == ControllerState.SCANNING) {
                    // stop() sets the state to INITIALIZED, so the WAITING assignment below must
                    // come after it.
                    stop();
                    callback.onBatchEnd();

                    state = ControllerState.WAITING;
                    long waitTime = scanPeriods.waitTimeMillis;
                    // A zero wait goes straight back into onAlarm, which posts another task; that
                    // task sees WAITING and restarts scanning.
                    if (waitTime == 0) onAlarm(alarmType);
                    else BeaconService.ScanAlarmBroadcastReceiver.scheduleAlarm(context, scanPeriods.waitTimeMillis);
                } else if (state == ControllerState.WAITING) {
                    start();
                }
            }
        });
    }

    @Override
    public void configure(RangingWindow scanPeriods, ScanMode state) {
        RangingWindow old = this.scanPeriods;

        // The pending alarm is rescheduled only when both the scan period and the wait time differ
        // from the old values; in every case the new window is stored and used from the next
        // scheduled alarm.
        if (old.scanPeriodMillis != scanPeriods.scanPeriodMillis && old.waitTimeMillis != scanPeriods.waitTimeMillis) {
            BeaconService.ScanAlarmBroadcastReceiver.cancelAlarm(context);

            if (this.state == ControllerState.SCANNING) {
                BeaconService.ScanAlarmBroadcastReceiver.scheduleAlarm(context, scanPeriods.scanPeriodMillis);
            } else if (this.state == ControllerState.WAITING) {
                BeaconService.ScanAlarmBroadcastReceiver.scheduleAlarm(context, scanPeriods.waitTimeMillis);
            }
        }
        this.scanPeriods = scanPeriods;
    }

    @Override
    public boolean start() {
        // Already scanning counts as success, so repeated calls do not reschedule the alarm.
        if (state == ControllerState.SCANNING) return true;

        // The end-of-scan alarm is scheduled before the scanner starts; if the scanner refuses,
        // the state stays as it was and false is returned.
        BeaconService.ScanAlarmBroadcastReceiver.scheduleAlarm(context, scanPeriods.scanPeriodMillis);
        if (!scanner.start()) {
            Logger.debug("Could not start Bluetooth scanning");
            return false;
        }
        state = ControllerState.SCANNING;
        return true;
    }

    @Override
    public void stop() {
        if (state == ControllerState.INITIALIZED) return;

        BeaconService.ScanAlarmBroadcastReceiver.cancelAlarm(context);
        state = ControllerState.INITIALIZED;

        scanner.stop();
    }

    private enum ControllerState {
        INITIALIZED, SCANNING, WAITING
    }

}
