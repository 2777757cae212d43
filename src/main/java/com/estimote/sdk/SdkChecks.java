/*
 * Keeps the SDK's settings in static fields for the life of the process. The package-private
 * setters are reachable only from classes in com.estimote.sdk such as EstimoteSDK, while the
 * public getters serve the whole SDK. Each setter replaces its value.
 */
package com.estimote.sdk;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * What EstimoteSDK.initialize and its setters stored, read by the rest of the SDK. Before
 * initialize the context and credentials are null.
 */
public class SdkChecks {

  private static Context applicationContext;
  private static String appId;
  private static String appToken;
  private static String googleApiKey;
  private static boolean analyticsEnabled;

  /**
   * All three are written together, so a second initialize replaces the context and credentials
   * even when its arguments are null.
   */
  static void init(Context applicationContext, String appId, String appToken) {
    SdkChecks.applicationContext = applicationContext;
    SdkChecks.appId = appId;
    SdkChecks.appToken = appToken;
  }

  static void setGoogleApiKey(String googleApiKey) {
    SdkChecks.googleApiKey = googleApiKey;
  }

  static void setAnalyticsEnabled(boolean analyticsEnabled) {
    SdkChecks.analyticsEnabled = analyticsEnabled;
  }

  public static Context getApplicationContext() {
    return applicationContext;
  }

  public static String getAppId() {
    return appId;
  }

  public static String getAppToken() {
    return appToken;
  }

  public static String getGoogleApiKey() {
    return googleApiKey;
  }

  public static boolean isAnalyticsEnabled() {
    return analyticsEnabled;
  }

  /**
   * True when the app holds fine or coarse location; false before initialize.
   */
  public static boolean hasLocationPermission() {
    if (applicationContext == null) {
      return false;
    }
    // Either grant is enough: fine location alone or coarse location alone makes this true.
    return applicationContext.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        == PackageManager.PERMISSION_GRANTED
        || applicationContext.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
        == PackageManager.PERMISSION_GRANTED;
  }
}
