/*
 * Receives the splash screen's client lookup response and turns it into either an error dialog or
 * the next start step. On success the client gets its UK from its id and is stored in
 * Configuration. The app-info step then starts with a callback that holds this handler and the
 * client, which carries the chain on.
 */
package com.normevo.ccreakta.activities;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Client;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.api.retrofit.CallbackAdapter;

/**
 * Handles the client fetch on the splash screen. A valid client starts the chain that loads app
 * info, then configurations, then saves the client.
 */
class ClientFetchedCallback implements OnFetchData {
    final SplashActivityCC splashActivity;

    ClientFetchedCallback(SplashActivityCC activity) {
        splashActivity = activity;
    }

    @Override
    public void receivedData(Response response) {
        // The loader is hidden first, so every branch below, error or success, leaves no spinner
        // behind.
        splashActivity.hideLoader();
        if (response.isValid()) {
            // The cast expects a valid response to carry a Client or null; any other payload type
            // would throw ClassCastException here.
            final Client client = (Client) response.getResponse();
            // A valid response can still carry no client. That case is shown as an invalid club id
            // rather than as the server message.
            if (client == null) {
                splashActivity.showDialog(CallbackAdapter.INVALID_CLUB_ID);
            } else {
                // The client UK is set from the client id before the client is stored globally, so
                // every later reader of Configuration sees the value already set.
                client.setClientUK(client.getClientId());
                Configuration.getInstance().setClient(client);
                splashActivity.getAppInfo(new AppInfoLoadedCallback(this, client));
            }
        } else {
            // An invalid response shows the server's own message instead of the club id error.
            splashActivity.showDialog(response.getResponseMessage());
        }
    }
}
