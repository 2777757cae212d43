/*
 * Runs a scanner through repeating scan and wait phases, timed by a delayed runnable on the worker
 * thread in foreground mode or by a system broadcast alarm otherwise. start() starts the scanner
 * and schedules the first tick. Each tick from onAlarm is posted to the worker thread and, under
 * this object's lock, switches SCANNING to WAITING (ending a batch) or WAITING to SCANNING, then
 * schedules the next tick. In foreground mode a system alarm is also set at a slower, capped rate,
 * but onAlarm ignores its ticks. stop() and reset() return to INITIALIZED, which turns any pending
 * tick into a no-op.
 */
package com.estimote.sdk.service.scanner;

import android.content.Context;
import android.os.SystemClock;

import com.estimote.sdk.util.Preconditions;
import com.estimote.sdk.service.BeaconService;
import com.estimote.sdk.service.scan.WorkerThread;
import com.estimote.sdk.util.Logger;

public class DefaultScanScheduler implements ScanController {

  private final WorkerThread handler;
  private final Context context;
  private final Scanner scanner;
  private final ScanListener callback;
  /**
   * INITIALIZED means stopped: ticks that arrive in this state do nothing.
   */
  private ScanState state;
  private RangingWindow scanPeriodData;
  /**
   * Together with nextAlarmDelay, this limits how often foreground mode re-arms the system alarm.
   */
  private long lastAlarmTime = -1;
  private long nextAlarmDelay = 0;
  /**
   * Holds the most recently posted handler tick so that cancelAlarm can remove it.
   */
  private Runnable alarmRunnable;
  private final boolean backgroundSkipEnabled;
  private long lastScanStartTime;
  /**
   * Stays null until configure runs, so before then neither FOREGROUND branch is taken and ticks
   * come from the system alarm.
   */
  private ScanMode scanMode;

  public DefaultScanScheduler(Context context, WorkerThread handler, RangingWindow scanPeriodData,
      Scanner scanner, boolean backgroundSkipEnabled, ScanListener callback) {
    Preconditions.checkNotNull(handler, "handler == null");
    this.handler = handler;
    Preconditions.checkNotNull(context, "context == null");
    this.context = context;
    Preconditions.checkNotNull(scanPeriodData, "scanPeriods == null");
    this.scanPeriodData = scanPeriodData;
    Preconditions.checkNotNull(callback, "callback != null");
    this.callback = callback;
    this.scanner = scanner;
    this.backgroundSkipEnabled = backgroundSkipEnabled;
    setState(ScanState.INITIALIZED);
  }

  /**
   * In foreground mode only the handler tick is removed. Otherwise the condition evaluates as
   * (period changed and SCANNING) or INITIALIZED, so stop and reset always cancel the system
   * alarm.
   */
  private void cancelAlarm(Context context, RangingWindow newScanPeriodData) {
    if (scanMode == ScanMode.FOREGROUND) {
      handler.cancel(alarmRunnable);
    } else if (scanPeriodData.scanPeriodMillis != newScanPeriodData.scanPeriodMillis
        && state == ScanState.SCANNING || state == ScanState.INITIALIZED) {
      BeaconService.ScanAlarmBroadcastReceiver.cancelAlarm(context);
    }
  }

  private enum ScanState {
    INITIALIZED,
    SCANNING,
    WAITING
  }

  private void setState(ScanState state) {
    this.state = state;
  }

  /**
   * Schedules an alarm for this scheduler.
   *
   * @param context   context
   * @param delayTime time in millies for how long to delay the alarm from now
   */
  private void scheduleAlarm(final Context context, long delayTime) {
    if (scanMode == ScanMode.FOREGROUND) {
      alarmRunnable = new Runnable() {
        @Override
        public void run() {
          onAlarm(ScanController.AlarmType.HANDLER_ALARM);
        }
      };
      handler.postDelayed(alarmRunnable, delayTime);

      // The system alarm is rescheduled only after the previous delay has elapsed,
      // and its delay is capped at 10 seconds.
      if (lastAlarmTime == 0
          || SystemClock.elapsedRealtime() - nextAlarmDelay > lastAlarmTime) {
        lastAlarmTime = SystemClock.elapsedRealtime();
        nextAlarmDelay = Math.min(
            (scanPeriodData.scanPeriodMillis + scanPeriodData.waitTimeMillis) * 4, 10_000L);
        // The handler tick keeps the short delay, and only the system alarm gets the longer one.
        delayTime = nextAlarmDelay;
      } else {
        return;
      }
    }
    BeaconService.ScanAlarmBroadcastReceiver.scheduleAlarm(context, delayTime);
  }

  /**
   * Resets state and the scanner.
   */
  @Override
  public synchronized void reset() {
    setState(ScanState.INITIALIZED);
    cancelAlarm(context, scanPeriodData);
    scanner.reset();
  }

  /**
   * Handles a tick from the system or handler alarm.
   */
  @Override
  public void onAlarm(AlarmType type) {
    // This lock-free check only skips the post. The check is repeated under the lock inside the
    // runnable.
    if (state == ScanState.INITIALIZED) {
      return;
    }

    if (type == AlarmType.SYSTEM_ALARM && scanMode == ScanMode.FOREGROUND) {
      // System alarm ticks are ignored in foreground mode.
      return;
    }

    handler.post(new Runnable() {
      @Override
      public void run() {
        synchronized (DefaultScanScheduler.this) {
          // A stop or reset may have run since this tick was posted.
          if (state == ScanState.INITIALIZED) {
            return;
          }
          // With skipping enabled in background mode, the scanner is not stopped between periods.
          // A tick restarts it from WAITING, or refreshes a scan that has run too long, and then
          // schedules the next tick.
          if (backgroundSkipEnabled && scanMode == ScanMode.BACKGROUND) {
            if (state == ScanState.WAITING) {
              scanner.start();
              lastScanStartTime = SystemClock.elapsedRealtime();
              setState(ScanState.SCANNING);
            } else if (state == ScanState.SCANNING && lastScanStartTime != -1 && SystemClock
                .elapsedRealtime() - lastScanStartTime
                > scanPeriodData.scanPeriodMillis + scanPeriodData.waitTimeMillis + 7_000) {
              scanner.stop();
              scanner.start();
              lastScanStartTime = SystemClock.elapsedRealtime();
              callback.onBatchEnd();
              }
            scheduleAlarm(context, scanPeriodData.scanPeriodMillis);
          } else if (state == ScanState.SCANNING) {
            callback.onBatchEnd();
            // A wait time of 0 keeps the scanner running, and a batch still ends every scan
            // period.
            if (scanPeriodData.waitTimeMillis != 0) {
              scanner.stop();
              setState(ScanState.WAITING);
              scheduleAlarm(context, scanPeriodData.waitTimeMillis);
            } else {
              scheduleAlarm(context, scanPeriodData.scanPeriodMillis);
            }
          } else if (state == ScanState.WAITING) {
            scanner.start();
            setState(ScanState.SCANNING);
            scheduleAlarm(context, scanPeriodData.scanPeriodMillis);
          }
        }
      }
    });
  }

  /**
   * Sets new scan periods and scan mode, rescheduling the alarm if scanning.
   *
   * @param scanPeriods scan periods
   */
  @Override
  public void configure(RangingWindow scanPeriods, ScanMode scanMode) {
    if (scanPeriods.equals(this.scanPeriodData) && scanMode == this.scanMode) {
      return;
    }
    // cancelAlarm runs before scanMode changes, so the old mode decides which timer is removed.
    // scheduleAlarm runs after the change, so the new mode picks the new timer.
    if (state == ScanState.SCANNING || state == ScanState.WAITING) {
      cancelAlarm(context, scanPeriods);
      this.scanMode = scanMode;
      scheduleAlarm(context, scanPeriods.scanPeriodMillis);
    } else {
      this.scanMode = scanMode;
    }

    // This is assigned last, so cancelAlarm and the delay cap in scheduleAlarm still see the
    // previous periods.
    this.scanPeriodData = scanPeriods;
  }

  /**
   * @return true if started successfully or already running, otherwise false
   */
  @Override
  public synchronized boolean start() {
    if (state == ScanState.SCANNING || state == ScanState.WAITING) {
      return true;
    }
    // If the scanner fails, the state stays INITIALIZED and no alarm is set.
    boolean succeeded = scanner.start();
    if (!succeeded) {
      Logger.debug("Could not start Bluetooth scanning");
      return false;
    }
    scheduleAlarm(context, scanPeriodData.scanPeriodMillis);
    lastScanStartTime = SystemClock.elapsedRealtime();
    setState(ScanState.SCANNING);
    return true;
  }

  @Override
  public synchronized void stop() {
    if (state == ScanState.INITIALIZED) {
      // This scheduler has been shut down already, onAlarm shouldn't do anything
      return;
    }
    // The state is set before cancelAlarm, so posted ticks are dropped and the non-foreground
    // branch cancels the system alarm.
    setState(ScanState.INITIALIZED);
    cancelAlarm(context, scanPeriodData);
    scanner.stop();
  }
}
