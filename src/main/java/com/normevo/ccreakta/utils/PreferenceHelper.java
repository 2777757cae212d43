/*
 * Stores and reads single values in a named shared preferences file opened in private mode, with
 * one put and get pair per type. Every call opens the file by the name it is given, so the same
 * key under two names is two separate values. Writes go through apply, so they take effect in
 * memory at once and reach disk later, and nothing reports a failed write.
 */
package com.normevo.ccreakta.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed reads and writes of one named, private shared preferences file. BasePreferenceHelper builds its
 * object accessors on these.
 */
public class PreferenceHelper {

    protected void putStringPreference(Context context, String prefsName, String key, String value) {
        getPreferences(context, prefsName).edit().putString(key, value).apply();
    }

    protected String getStringPreference(Context context, String prefsName, String key) {
        return getPreferences(context, prefsName).getString(key, "");
    }

    protected void putBooleanPreference(Context context, String prefsName, String key, boolean value) {
        getPreferences(context, prefsName).edit().putBoolean(key, value).apply();
    }

    protected boolean getBooleanPreference(Context context, String prefsName, String key) {
        return getPreferences(context, prefsName).getBoolean(key, false);
    }

    protected void putIntegerPreference(Context context, String prefsName, String key, int value) {
        getPreferences(context, prefsName).edit().putInt(key, value).apply();
    }

    protected int getIntegerPreference(Context context, String prefsName, String key) {
        // A missing key reads as -1, the same as a stored -1.
        return getPreferences(context, prefsName).getInt(key, -1);
    }

    protected void putLongPreference(Context context, String prefsName, String key, long value) {
        getPreferences(context, prefsName).edit().putLong(key, value).apply();
    }

    protected long getLongPreference(Context context, String prefsName, String key) {
        // A missing key reads as Integer.MIN_VALUE widened to long, not as Long.MIN_VALUE.
        return getPreferences(context, prefsName).getLong(key, Integer.MIN_VALUE);
    }

    protected void removePreference(Context context, String prefsName, String key) {
        getPreferences(context, prefsName).edit().remove(key).apply();
    }

    private SharedPreferences getPreferences(Context context, String prefsName) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }
}
