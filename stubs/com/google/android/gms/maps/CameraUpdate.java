// Stand-in for Google Maps (com.google.android.gms:play-services-maps): see SupportMapFragment.
// A camera move: the stand-in map shows the given bounds, inset by the padding.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(LatLngBounds bounds, int padding) {
        this.bounds = bounds;
        this.padding = padding;
    }
}
