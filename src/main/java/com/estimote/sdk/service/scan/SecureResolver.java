/*
 * Resolves scanned beacon identifiers to the device registered in the cloud and returns an
 * identifier carrying that device's UUID, major and minor. Lookups go through a ResourceCache
 * whose loader queries CloudClient by UUID, major and minor. resolve is asynchronous and calls
 * back only when a device was found. Rejected beacons, missing credentials, not-found results and
 * errors all end without a callback.
 */
package com.estimote.sdk.service.scan;

import com.estimote.sdk.BeaconIdentifier;
import com.estimote.sdk.cloud.CloudCallback;
import com.estimote.sdk.cloud.adapter.CloudClient;
import com.estimote.sdk.nearable.OwnedDevice;
import com.estimote.sdk.util.Constants;
import com.estimote.sdk.util.Logger;
import com.estimote.sdk.util.ResourceCache;
import com.estimote.sdk.exception.CloudException;

public class SecureResolver {

    private final ResourceCache<BeaconIdentifier, OwnedDevice> cache =
            new ResourceCache<>(new ResourceCache.ResourceLoader<BeaconIdentifier, OwnedDevice>() {
                @Override
                public void load(final BeaconIdentifier key,
                                 final ResourceCache.LoadCallback<OwnedDevice> callback) {
                    // A 404 becomes a successful load with a null device, so not found is kept
                    // apart from other cloud errors, which report failure.
                    cloud().fetchBeaconByUuidMajorMinor(key.getProximityUUID(), key.getMajor(), key.getMinor(), new CloudCallback<OwnedDevice>() {
                        @Override
                        public void onSuccess(OwnedDevice result) {
                            callback.onSuccess(result);
                        }

                        @Override
                        public void onFailure(CloudException e) {
                            if (e.statusCode == 404) {
                                callback.onSuccess(null);
                            } else {
                                callback.onFailure();
                            }
                        }
                    });
                }
            });

    /**
     * Protected, so a subclass can supply another client or credential check.
     */
    protected CloudClient cloud() {
        return CloudClient.getInstance();
    }

    protected boolean hasCredentials() {
        return CloudClient.isAuthenticated();
    }

    /**
     * Returns at once, with no callback, for identifiers Constants.isKnownBeacon rejects, and logs
     * a warning and returns when CloudClient is not authenticated.
     */
    public void resolve(final BeaconIdentifier clientIdentifier,
                        final ResolveCallback callback) {
        if (!Constants.isKnownBeacon(clientIdentifier)) {
            return;
        }
        if (!hasCredentials()) {
            Logger.warning("SecureRegion used without AppID and AppToken being set. " +
                    "See EstimoteSDK#initialize in order to resolve Secure UUID beacons");
            return;
        }
        cache.getAsync(clientIdentifier, new ResourceCache.LoadCallback<OwnedDevice>() {
            @Override
            public void onSuccess(OwnedDevice result) {
                if (result != null) {
                    // The new identifier keeps the scanned MAC address, measured power and RSSI
                    // and takes the UUID, major and minor from the cloud record.
                    BeaconIdentifier webIdentifier =
                            new BeaconIdentifier(result.proximityUUID, clientIdentifier.getMacAddress(),
                                    result.major, result.minor, clientIdentifier.getMeasuredPower(), clientIdentifier.getRssi());
                    callback.onResolved(webIdentifier);
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    public interface ResolveCallback {
        void onResolved(BeaconIdentifier resolvedIdentifier);
    }
}
