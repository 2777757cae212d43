/*
 * Second link of the splash start-up chain: it ignores the clicked object and requests app
 * configurations again, handing ConfigAppliedCallback the next step.
 */
package com.normevo.ccreakta.activities;

import com.normevo.ccreakta.callbacks.OnItemClickCallback;

class AppConfigLoadedCallback implements OnItemClickCallback {
    final AppInfoLoadedCallback infoCallback;

    AppConfigLoadedCallback(AppInfoLoadedCallback callback) {
        infoCallback = callback;
    }

    @Override
    public void onItemClicked(Object object) {
        infoCallback.receiver.splashActivity.getAppConfigurations(new ConfigAppliedCallback(this));
    }
}
