/*
 * Final link of the splash start-up chain: it reaches the splash activity through the earlier
 * callbacks, gives it a new MemberManager, saves the carried client, then requests the app theme.
 */
package com.normevo.ccreakta.activities;

import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.dao.member.MemberManager;

class ConfigAppliedCallback implements OnItemClickCallback {
    final AppConfigLoadedCallback appConfigCallback;

    ConfigAppliedCallback(AppConfigLoadedCallback callback) {
        appConfigCallback = callback;
    }

    @Override
    public void onItemClicked(Object object) {
        appConfigCallback.infoCallback.receiver.splashActivity.memberManager = new MemberManager(appConfigCallback.infoCallback.receiver.splashActivity);
        // The save result is discarded, since ClientSaveCallback does nothing with the response.
        appConfigCallback.infoCallback.receiver.splashActivity.clientManager.saveClient(appConfigCallback.infoCallback.client, new ClientSaveCallback(this));
        appConfigCallback.infoCallback.receiver.splashActivity.getAppTheme(true);
    }
}
