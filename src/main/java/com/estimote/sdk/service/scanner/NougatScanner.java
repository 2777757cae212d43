/*
 * Nougat scanner that skips re-applying unchanged settings. updateSettings calls the parent only
 * when the inherited scanPeriods is null or differs, or when either flag differs from the previous
 * call. It then stores both flags for the next comparison.
 */
package com.estimote.sdk.service.scanner;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.N)
public class NougatScanner extends LollipopScanner {

  protected boolean cachedLegacyFlag;
  protected boolean cachedOffloadFlag;

  public NougatScanner(Context context, RangingWindow scanPeriodData,
      ScanController.ScanListener listener) {
    super(context, scanPeriodData, listener);
  }

  @Override
  public void updateSettings(RangingWindow newScanPeriodData, boolean legacy, boolean offload) {
    if (scanPeriods == null || !scanPeriods.equals(newScanPeriodData)
        || cachedLegacyFlag != legacy || cachedOffloadFlag != offload) {
      super.updateSettings(newScanPeriodData, legacy, offload);
    }
    cachedLegacyFlag = legacy;
    cachedOffloadFlag = offload;
  }
}
