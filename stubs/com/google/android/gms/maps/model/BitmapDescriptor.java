// Stand-in for Google Maps (com.google.android.gms:play-services-maps): see SupportMapFragment.
// A marker's look: a bitmap, or the default pin in a hue.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final Bitmap bitmap;
    final float hue;

    BitmapDescriptor(Bitmap bitmap, float hue) {
        this.bitmap = bitmap;
        this.hue = hue;
    }
}
