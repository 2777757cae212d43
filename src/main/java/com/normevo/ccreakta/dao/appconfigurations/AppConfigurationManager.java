/*
 * Thin front for statement-property lookups: the constructor gets the app-configuration operations
 * object from Operations, and getStatementProperties passes the member id and callback straight to
 * it, with results coming back only through that callback.
 */
package com.normevo.ccreakta.dao.appconfigurations;

import android.content.Context;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.dao.Operations;

public class AppConfigurationManager {
    private final Context context;
    AppConfigurationsNorthstarJSON appConfigurationsOperations;

    public AppConfigurationManager(final Context context) {
        this.context = context;
        appConfigurationsOperations = Operations.getAppConfigurationOperations();

    }

    public void getStatementProperties(final Integer memberId, final OnFetchData  onFetchData) {
        appConfigurationsOperations.getStatementProperties(memberId, onFetchData);
    }

}
