package com.estimote.sdk.cloud.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

/**
 * Generates a custom, human-readable User Agent header.
 *
 * The User Agent contains:
 * - App name, or the package name if the label is not ASCII
 * - Device model & manufacturer name, eg. "Samsung Galaxy 3"
 * - Android version, eg. "Android 5.0.1"
 *
 * In addition, it appends the Estimote SDK identifiers.
 *
 */
public class UserAgentProvider {

  private static final CharsetEncoder asciiEncoder = Charset.forName("ASCII").newEncoder();

  /**
   * @param context Application Context
   * @return User Agent in a human-readable format.
   */
  public static String buildUserAgent(Context context) {

    // Gives text like "MyApp (Maker Model; Android 5.0.1) EstimoteAndroidSDK/0.16.0 like
    // EstimoteSDK/4.12.0".
    return String.format("%s (%s; Android %s) EstimoteAndroidSDK/%s like EstimoteSDK/4.12.0",

        getAppLabel(context),

        getDeviceModel(),
        Build.VERSION.RELEASE,

        "0.16.0");
  }

  /**
   * A labelRes of 0 means there is no label resource; a label that is not ASCII also falls back to
   * the package name, so the header stays ASCII.
   */
  private static String getAppLabel(Context context) {
    if (context.getApplicationInfo().labelRes != 0) {
      String appLabel = context.getString(context.getApplicationInfo().labelRes);
      if (isAsciiEncodable(appLabel)) {
        return appLabel;
      }
    }
    return context.getPackageName();
  }

  private static String getDeviceModel() {
    // Keeps the manufacturer from appearing twice when the model name already begins with it.
    if (Build.MODEL.startsWith(Build.MANUFACTURER)) {
      return Build.MODEL;
    } else {
      return Build.MANUFACTURER + " " + Build.MODEL;
    }
  }

  public static SharedPreferences getPreferences(Context context) {
    return context.getSharedPreferences("estimote", Context.MODE_PRIVATE);
  }

  protected static boolean isAsciiEncodable(String text) {
    return asciiEncoder.canEncode(text);
  }
}
