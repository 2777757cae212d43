/*
 * Static entry calls for app setup. Each one forwards its arguments to SdkChecks or Logger, where
 * the rest of the SDK reads them.
 */
package com.estimote.sdk;

import android.content.Context;

import com.estimote.sdk.util.Logger;
import com.estimote.sdk.util.Preconditions;

/**
 * Entry point of the SDK. Call initialize once from Application.onCreate: it keeps the application
 * context, and the app id and token that authorize cloud requests (CloudClient sends them as HTTP
 * Basic credentials).
 */
public class EstimoteSDK {

  public static void initialize(Context applicationContext, String appId, String appToken) {
    Preconditions.checkNotNull(applicationContext, "applicationContext == null");
    // getApplicationContext stores the process-wide context even when an Activity is passed, so
    // the SDK does not keep that Activity alive. appId and appToken are stored without checks.
    SdkChecks.init(applicationContext.getApplicationContext(), appId, appToken);
    Logger.debug("SDK initialized for app " + appId);
  }

  /**
   * Turns the SDK's debug and verbose log lines on or off; warnings and errors are always logged.
   */
  public static void enableDebugLogging(boolean enableDebugLogging) {
    Logger.setDebugEnabled(enableDebugLogging);
  }

  /**
   * Key for Google's Proximity Beacon API, which BeaconCloudClient uses to resolve Eddystone EIDs.
   */
  public static void setGoogleApiKey(String googleApiKey) {
    // Held apart from the credentials, so it may be set before or after initialize.
    SdkChecks.setGoogleApiKey(googleApiKey);
  }

  /**
   * When on, region entries and exits of beacons owned by the account are sent to the cloud in
   * batches (AnalyticsManager). Off by default.
   */
  public static void enableAnalytics(boolean enableAnalytics) {
    SdkChecks.setAnalyticsEnabled(enableAnalytics);
  }
}
