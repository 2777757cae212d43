// Stand-in for Google Play services location (com.google.android.gms:play-services-location). The
// real package talks to the Google Play services app, which this host (Robolectric) has not, so it
// would never deliver a fix. This one plugs into the real GoogleApiClient (play-services-base) as an
// Api whose client is connected at once and is backed by the platform LocationManager (Robolectric's
// location shadow feeds it). Only the members the app calls: API and FusedLocationApi.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class LocationServices {

    private static final Api.ClientKey<LocationClient> CLIENT_KEY = new Api.ClientKey<>();

    private static final Api.AbstractClientBuilder<LocationClient, Api.ApiOptions.NoOptions> CLIENT_BUILDER =
            new Api.AbstractClientBuilder<LocationClient, Api.ApiOptions.NoOptions>() {
                @Override
                public LocationClient buildClient(Context context, Looper looper, ClientSettings settings,
                                                  Api.ApiOptions.NoOptions options,
                                                  GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                                                  GoogleApiClient.OnConnectionFailedListener failedListener) {
                    return new LocationClient(context, looper, connectionCallbacks);
                }
            };

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API", CLIENT_BUILDER, CLIENT_KEY);

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi() {
        @Override
        public Location getLastLocation(GoogleApiClient client) {
            return clientOf(client).lastLocation();
        }

        @Override
        public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
            clientOf(client).requestUpdates(request, listener);
            // Always an already completed success here, since the request was handed to the
            // platform LocationManager on the line above.
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }

        @Override
        public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            clientOf(client).removeUpdates(listener);
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }
    };

    private LocationServices() {
    }

    private static LocationClient clientOf(GoogleApiClient client) {
        LocationClient locationClient = client.getClient(CLIENT_KEY);
        if (!locationClient.isConnected()) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
        return locationClient;
    }

    /** The Api's client: connected as soon as asked, fixes from the platform LocationManager. */
    private static final class LocationClient implements Api.Client {
        private final Context context;
        private final Handler handler;
        private final GoogleApiClient.ConnectionCallbacks connectionCallbacks;
        private final Map<LocationListener, android.location.LocationListener> listeners = new HashMap<>();
        private boolean connected;

        LocationClient(Context context, Looper looper, GoogleApiClient.ConnectionCallbacks connectionCallbacks) {
            this.context = context;
            this.handler = new Handler(looper);
            this.connectionCallbacks = connectionCallbacks;
        }

        private LocationManager locationManager() {
            return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }

        Location lastLocation() {
            LocationManager manager = locationManager();
            Location best = null;
            // Unlike the fused provider, which blends its sources, this returns the newest
            // last-known GPS, network or passive fix by time, or null when no provider has one.
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            return best;
        }

        void requestUpdates(LocationRequest request, final LocationListener listener) {
            removeUpdates(listener);
            android.location.LocationListener platformListener = new android.location.LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    listener.onLocationChanged(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            listeners.put(listener, platformListener);
            // The real fused provider chooses its own sources. Here only PRIORITY_HIGH_ACCURACY
            // listens to GPS and every other priority to the network provider, so a fix pushed for
            // the other provider never reaches the listener.
            String provider = request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY
                    ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
            // The request's fastest interval becomes the platform's minimum time and its interval
            // is ignored. A distance of 0 means no fix is held back for being too close to the
            // last one.
            locationManager().requestLocationUpdates(provider, request.getFastestInterval(), 0f, platformListener, handler.getLooper());
        }

        void removeUpdates(LocationListener listener) {
            android.location.LocationListener platformListener = listeners.remove(listener);
            if (platformListener != null) {
                locationManager().removeUpdates(platformListener);
            }
        }

        @Override
        public void connect(final BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
            // Reported on the client's looper, as the real client does once its service is bound.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Connecting never fails here and needs no Google Play services app, so the
                    // connection-failed listener given to buildClient is never called.
                    connected = true;
                    callbacks.onReportServiceBinding(ConnectionResult.RESULT_SUCCESS);
                    connectionCallbacks.onConnected(null);
                }
            });
        }

        @Override
        public void disconnect() {
            for (LocationListener listener : listeners.keySet().toArray(new LocationListener[0])) {
                removeUpdates(listener);
            }
            connected = false;
        }

        @Override
        public boolean isConnected() {
            return connected;
        }

        @Override
        public boolean isConnecting() {
            // Always false, even between connect and the posted success, unlike the real client,
            // which reports connecting while it binds to its service.
            return false;
        }

        @Override
        public void getRemoteService(IAccountAccessor accountAccessor, Set<Scope> scopes) {
        }

        @Override
        public boolean requiresSignIn() {
            return false;
        }

        @Override
        public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) {
        }

        @Override
        public boolean requiresAccount() {
            return false;
        }

        @Override
        public boolean requiresGooglePlayServices() {
            return false;
        }

        @Override
        public boolean providesSignIn() {
            return false;
        }

        @Override
        public android.content.Intent getSignInIntent() {
            return null;
        }

        @Override
        public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        }

        @Override
        public IBinder getServiceBrokerBinder() {
            return null;
        }

        @Override
        public Feature[] getRequiredFeatures() {
            return new Feature[0];
        }

        @Override
        public String getEndpointPackageName() {
            return context.getPackageName();
        }

        @Override
        public int getMinApkVersion() {
            return 0;
        }

        @Override
        public Feature[] getAvailableFeatures() {
            return new Feature[0];
        }
    }
}
