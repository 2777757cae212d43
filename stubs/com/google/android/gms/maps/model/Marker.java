// Stand-in for Google Maps (com.google.android.gms:play-services-maps): see SupportMapFragment.
// A marker on the stand-in map; the map it is on draws it and its info window.
package com.google.android.gms.maps.model;

public final class Marker {

    /** The map a marker is on (GoogleMap of this stand-in). */
    public interface Host {
        void removeMarker(Marker marker);

        void showInfoWindow(Marker marker);

        void hideInfoWindow(Marker marker);

        boolean isInfoWindowShown(Marker marker);
    }

    private final Host host;
    private final MarkerOptions options;
    private Object tag;

    public Marker(Host host, MarkerOptions options) {
        this.host = host;
        this.options = options;
    }

    public LatLng getPosition() {
        // Read from the options on every call, so changing the MarkerOptions after addMarker moves
        // or renames the marker here, unlike the real map, which copies them.
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public BitmapDescriptor getIcon() {
        return options.getIcon();
    }

    /** The pin's colour: the hue of a default pin, or null for a bitmap icon. */
    public Float getHue() {
        BitmapDescriptor icon = options.getIcon();
        return icon == null ? Float.valueOf(0f) : icon.bitmap == null ? Float.valueOf(icon.hue) : null;
    }

    public android.graphics.Bitmap getIconBitmap() {
        return options.getIcon() == null ? null : options.getIcon().bitmap;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void remove() {
        host.removeMarker(this);
    }

    public void showInfoWindow() {
        host.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        host.hideInfoWindow(this);
    }

    public boolean isInfoWindowShown() {
        return host.isInfoWindowShown(this);
    }
}
