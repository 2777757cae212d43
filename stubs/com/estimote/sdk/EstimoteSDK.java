// Stand-in for the Estimote beacon SDK's entry class (com.estimote.sdk.EstimoteSDK, not in the tree and not
// served): keeps the app id, token and debug flag that the app passes at start; no Bluetooth is touched.
package com.estimote.sdk;

import android.content.Context;

public class EstimoteSDK {
    private static Context applicationContext;
    private static String appId;
    private static String appToken;
    private static boolean debugLogging;

    public static void initialize(Context context, String appId, String appToken) {
        EstimoteSDK.applicationContext = context.getApplicationContext();
        EstimoteSDK.appId = appId;
        EstimoteSDK.appToken = appToken;
    }

    public static void enableDebugLogging(boolean enable) {
        debugLogging = enable;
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

    public static boolean isDebugLogging() {
        return debugLogging;
    }
}
