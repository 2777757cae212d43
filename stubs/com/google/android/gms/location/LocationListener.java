// Stand-in for Google Play services location (com.google.android.gms:play-services-location): its
// classes reach fixes only through the Google Play services app, which this host has not. See
// LocationServices. Receives the fixes of FusedLocationProviderApi.requestLocationUpdates.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
