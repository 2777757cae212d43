/*
 * Answers whether the app is showing UI by scanning the process list that ActivityManager reports.
 */
package com.estimote.sdk;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Facts about the app's process that the SDK reports alongside its events.
 */
public class DeviceUtils {

  /**
   * True when this app's process runs with foreground importance, i.e. one of its screens is shown.
   */
  public static boolean isAppInForeground(Context context) {
    ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    // Both this lookup and the process list can come back null, and either case counts as not in
    // the foreground.
    if (activityManager == null) {
      return false;
    }
    List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
    if (processes == null) {
      return false;
    }
    String packageName = context.getPackageName();
    for (ActivityManager.RunningAppProcessInfo process : processes) {
      // Matches by process name, so only the process named after the package counts. A second
      // process of the app with another name never does.
      if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
          && packageName.equals(process.processName)) {
        return true;
      }
    }
    return false;
  }
}
