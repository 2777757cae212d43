// Stand-in for Google Maps (com.google.android.gms:play-services-maps). The real package only
// holds the API: the map itself is drawn by the Google Play services app, which this host
// (Robolectric) has not, so a real SupportMapFragment never becomes ready and never shows a
// marker. This plain stand-in map has no tiles: it places the markers the app adds by latitude
// and longitude inside the camera's bounds, shows each marker's title, opens a marker's info
// window (the app's InfoWindowAdapter view, or the title and snippet) when the marker is tapped
// or the app asks, and passes a tap on the info window to the app's listener. Only the members
// the app calls (fragments/parking/ParkingInfoMapFragment).
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private GoogleMap map;

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        map = new GoogleMap(inflater.getContext());
        return map.view();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        deliver();
    }

    @Override
    public void onDestroyView() {
        map = null;
        super.onDestroyView();
    }

    /** The callback gets the map on the main thread once the map's view exists. */
    public void getMapAsync(OnMapReadyCallback callback) {
        // No thread check here; the real getMapAsync throws IllegalStateException when called off
        // the main thread.
        waiting.add(callback);
        if (map != null) {
            deliver();
        }
    }

    private void deliver() {
        main.post(new Runnable() {
            @Override
            public void run() {
                while (map != null && !waiting.isEmpty()) {
                    waiting.remove(0).onMapReady(map);
                }
            }
        });
    }
}
