/*
 * Checks runtime permissions through ContextCompat. A null context always counts as not granted. A
 * request for several permissions passes only when every one is granted, and an empty list gives
 * true because the loop never runs.
 */
package com.normevo.ccreakta.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks.
 */
public class PermissionUtil {

    /**
     * True when the app holds the permission (always before Android 6, where it was granted at
     * install).
     */
    public static boolean hasPermission(Context context, String permission) {
        return context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }
}
