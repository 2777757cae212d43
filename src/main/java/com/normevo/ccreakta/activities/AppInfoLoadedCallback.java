package com.normevo.ccreakta.activities;

import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.coredata.Client;

/**
 * Carries the client loaded by ClientFetchedCallback down the chain so that ConfigAppliedCallback
 * can save it. The clicked object is ignored.
 */
class AppInfoLoadedCallback implements OnItemClickCallback {
    final Client client;
    final ClientFetchedCallback receiver;

    AppInfoLoadedCallback(ClientFetchedCallback receiver, Client client) {
        this.receiver = receiver;
        this.client = client;
    }

    @Override
    public void onItemClicked(Object object) {
        receiver.splashActivity.getAppConfigurations(new AppConfigLoadedCallback(this));
    }
}
