/*
 * Each flag is a boolean preference keyed by the constant's name. It is read fresh on every call,
 * so a change to the preference counts at the next check.
 */
package com.estimote.sdk.util;

import android.content.Context;

/**
 * Switches that turn off scanner features a device handles badly. A flag is on when the SDK's
 * preferences ("estimote", the file UserAgentProvider also uses) hold true under the flag's name;
 * all are off by default.
 */
public enum FeatureFlag {
    DISABLE_BATCH_SCANNING,
    DISABLE_HARDWARE_FILTERING;

    public boolean isEnabled(Context context) {
        // name() is the key, so renaming a constant would stop its stored value from being found.
        return context.getSharedPreferences("estimote", Context.MODE_PRIVATE).getBoolean(name(), false);
    }
}
