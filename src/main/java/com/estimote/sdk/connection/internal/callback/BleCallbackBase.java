package com.estimote.sdk.connection.internal.callback;

import android.annotation.TargetApi;
import android.os.Build;

/**
 * Common base class for callback classes.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public abstract class BleCallbackBase {
  /**
   * Runs the callback's action; each subclass supplies what it does.
   */
  public abstract void execute();
}
