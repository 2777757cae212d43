/*
 * A BroadcastReceiver whose onReceive returns without reading the context or intent it receives.
 */
package com.normevo.ccreakta.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {

    }

}
