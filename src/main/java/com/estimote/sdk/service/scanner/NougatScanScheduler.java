package com.estimote.sdk.service.scanner;

import android.content.Context;
import android.os.SystemClock;

import com.estimote.sdk.util.Preconditions;
import com.estimote.sdk.service.BeaconService;
import com.estimote.sdk.service.scan.WorkerThread;
import com.estimote.sdk.util.Logger;

/**
 * Same cycle as DefaultScanScheduler, adapted to Nougat's limit on scan starts and stops.
 * Background periods are clamped, and short cycles keep the scanner running instead of toggling
 * it.
 */
public class NougatScanScheduler implements ScanController {

  private final WorkerThread handler;
  private final Context context;
  private final Scanner scanner;
  private final ScanListener callback;
  private ScanState state;
  private RangingWindow scanPeriodData;
  private long lastAlarmTime = -1;
  private long nextAlarmDelay = 0;
  private Runnable alarmRunnable;
  private final boolean backgroundSkipEnabled;
  private long lastScanStartTime;
  private ScanMode scanMode;

  public NougatScanScheduler(Context context, WorkerThread handler, RangingWindow scanPeriodData,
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
   * Nougat allows at most 5 scan starts/stops per 30 seconds, so the scan and wait periods
   * together must exceed 6000 ms.
   *
   * @param scanPeriods scan and wait periods
   * @return true, if valid
   */
  private boolean isValidPeriod(RangingWindow scanPeriods) {
    long samplingIntervalMillis = scanPeriods.scanPeriodMillis + scanPeriods.waitTimeMillis;
    // The sum must be strictly above 6000. For example, 5000 + 1000 is invalid and 5000 + 1001 is
    // valid.
    return !(samplingIntervalMillis <= 6000L);
  }

  private RangingWindow clampScanPeriod(RangingWindow scanPeriods) {
    if (isValidPeriod(scanPeriods)) {
      return scanPeriods;
    }
    Logger.warning("Scan period is too short for Android Nougat. Changed scan time to 6000 ms, and "
        + "wait time to " + scanPeriods.waitTimeMillis + " ms. Nougat allows only max 5 possible "
        + "scan start/stops per 30s.");
    // Only the scan time is raised and the wait time is kept. For example, (1000, 2000) becomes
    // (6000, 2000), 8000 ms in total. With a wait of 0 the sum stays at 6000.
    return new RangingWindow(6000L, scanPeriods.waitTimeMillis);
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
    if (state == ScanState.INITIALIZED) {
      return;
    }

    if (type == AlarmType.SYSTEM_ALARM && scanMode == ScanMode.FOREGROUND) {
      // System alarm ticks are ignored in foreground mode.
      return;
    }

    Logger.debug("Scheduler received alarm tick. Type = " + type);

    handler.post(new Runnable() {
      @Override
      public void run() {
        synchronized (NougatScanScheduler.this) {
          // A stop or reset may have run since this tick was posted.
          if (state == ScanState.INITIALIZED) {
            return;
          }
          // Unlike the default scheduler, the skip applies in both modes.
          if (backgroundSkipEnabled) {
            if (state == ScanState.SCANNING && lastScanStartTime != -1 && SystemClock
                .elapsedRealtime() - lastScanStartTime
                > scanPeriodData.scanPeriodMillis + scanPeriodData.waitTimeMillis + 7_000) {
              // Flush is used instead of stop and start, so a long-running scan costs no extra
              // start/stop.
              scanner.flush();
              lastScanStartTime = SystemClock.elapsedRealtime();
              callback.onBatchEnd();
            }
            scheduleAlarm(context, scanPeriodData.scanPeriodMillis);
          } else if (state == ScanState.SCANNING) {
            callback.onBatchEnd();
            if (scanPeriodData.waitTimeMillis != 0) {
              // For a too-short cycle, the scanner stays running through the wait, but the state
              // still alternates so batches end on schedule.
              if (isValidPeriod(scanPeriodData)) {
                Logger.warning("Scheduler stopping scan");
                scanner.stop();
              }
              setState(ScanState.WAITING);
              scheduleAlarm(context, scanPeriodData.waitTimeMillis);
            } else {
              scheduleAlarm(context, scanPeriodData.scanPeriodMillis);
            }
          } else if (state == ScanState.WAITING) {
            // The scanner is only started here if it was stopped at the matching SCANNING tick,
            // which happens only for a valid period.
            if (isValidPeriod(scanPeriodData)) {
              Logger.warning("Scheduler starting scan");
              scanner.start();
            }
            setState(ScanState.SCANNING);
            scheduleAlarm(context, scanPeriodData.scanPeriodMillis);
          }
        }
      }
    });
  }

  /**
   * Sets new scan periods and scan mode, rescheduling the alarm if scanning. In background mode,
   * periods too short for Nougat are extended to a 6000 ms scan time.
   *
   * @param scanPeriods scan periods
   */
  @Override
  public void configure(RangingWindow scanPeriods, ScanMode scanMode) {
    if (scanPeriods.equals(this.scanPeriodData) && scanMode == this.scanMode) {
      return;
    }

    Logger.debug("Setting scan periods: " + scanPeriods.toString() + " new scan type = " + scanMode);

    // Only background periods are clamped. Foreground keeps the given periods, and onAlarm avoids
    // toggling the scanner for short ones.
    if (scanMode == ScanMode.BACKGROUND) {
      scanPeriods = clampScanPeriod(scanPeriods);
    }

    if (state == ScanState.SCANNING || state == ScanState.WAITING) {
      cancelAlarm(context, scanPeriods);
      this.scanMode = scanMode;
      scheduleAlarm(context, scanPeriods.scanPeriodMillis);
    } else {
      this.scanMode = scanMode;
    }

    // The clamped value is what gets stored and later compared against.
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
    setState(ScanState.INITIALIZED);
    cancelAlarm(context, scanPeriodData);
    scanner.stop();
  }
}
