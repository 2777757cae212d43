package com.normevo.ccreakta.activities;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.dao.Response;

/**
 * Last step of the splash start-up chain. Its result is ignored, and nothing reads the callback it
 * holds.
 */
class ClientSaveCallback implements OnFetchData {
    final ConfigAppliedCallback configAppliedCallback;

    ClientSaveCallback(ConfigAppliedCallback callback) {
        configAppliedCallback = callback;
    }

    @Override
    public void receivedData(Response response) {
        // Nothing to do once the client has been saved.
    }
}
