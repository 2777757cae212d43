// Stand-in for Google Maps (com.google.android.gms:play-services-maps): see SupportMapFragment.
// The map: its markers, camera, info window and listeners, drawn by a plain view.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GoogleMap implements Marker.Host {

    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final Context context;
    private final MapView view;
    private final Map<Marker, View> markers = new LinkedHashMap<>();
    private InfoWindowAdapter infoWindowAdapter;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnMyLocationButtonClickListener myLocationButtonClickListener;
    private boolean myLocationEnabled;
    private Marker shownMarker;
    private View shownWindow;
    private LatLngBounds camera;
    private int cameraPadding;

    GoogleMap(Context context) {
        this.context = context;
        this.view = new MapView(context);
    }

    View view() {
        return view;
    }

    // ------------------------------------------------------------------ the app's calls

    public Marker addMarker(MarkerOptions options) {
        final Marker marker = new Marker(this, options);
        // Unlike the real map, which shows a title only in the info window, each marker here is a
        // label showing its title beside a pin.
        TextView label = new TextView(context);
        label.setText(options.getTitle() == null ? "" : options.getTitle());
        label.setTextSize(12);
        label.setTextColor(0xFF212121);
        label.setCompoundDrawablePadding(dp(3));
        label.setCompoundDrawables(pin(marker), null, null, null);
        label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // as the real map does by default: a tapped marker opens its info window
                showInfoWindow(marker);
            }
        });
        markers.put(marker, label);
        view.addView(label, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        // Stored without checks: the real map throws IllegalStateException for newLatLngBounds
        // with padding when its view has not been laid out yet.
        camera = update.bounds;
        cameraPadding = update.padding;
        view.requestLayout();
        view.invalidate();
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        this.infoWindowClickListener = listener;
    }

    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
        this.myLocationButtonClickListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    // ------------------------------------------------------------------ markers

    @Override
    public void removeMarker(Marker marker) {
        View label = markers.remove(marker);
        if (label != null) {
            view.removeView(label);
        }
        if (marker == shownMarker) {
            hideInfoWindow(marker);
        }
    }

    /**
     * Opens the marker's window (one at a time). The window is drawn on the map's next turn, as
     * the real map renders it: the adapter's view, else the adapter's contents or the title and
     * snippet in a box.
     */
    @Override
    public void showInfoWindow(final Marker marker) {
        if (!markers.containsKey(marker)) {
            return;
        }
        if (shownMarker != null) {
            hideInfoWindow(shownMarker);
        }
        shownMarker = marker;
        view.post(new Runnable() {
            @Override
            public void run() {
                if (shownMarker == marker && shownWindow == null && markers.containsKey(marker)) {
                    renderInfoWindow(marker);
                }
            }
        });
    }

    private void renderInfoWindow(final Marker marker) {
        View window = infoWindowAdapter != null ? infoWindowAdapter.getInfoWindow(marker) : null;
        if (window == null) {
            View contents = infoWindowAdapter != null ? infoWindowAdapter.getInfoContents(marker) : null;
            if (contents == null) {
                if (marker.getTitle() == null) {
                    shownMarker = null;
                    return;
                }
                contents = defaultContents(marker);
            }
            window = contents;
            window.setBackground(box());
        }
        if (window.getParent() instanceof ViewGroup) {
            ((ViewGroup) window.getParent()).removeView(window);
        }
        FrameLayout frame = new FrameLayout(context);
        frame.setClickable(true);
        frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infoWindowClickListener != null) {
                    infoWindowClickListener.onInfoWindowClick(marker);
                }
            }
        });
        // The adapter's view is added as a live view, while the real map draws it once as an
        // image. Here later changes to the view show up, and its own clickable children take taps
        // that the real map gives only to the whole window.
        frame.addView(window);
        shownWindow = frame;
        view.addView(frame, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void hideInfoWindow(Marker marker) {
        if (marker == shownMarker) {
            if (shownWindow != null) {
                ((ViewGroup) shownWindow).removeAllViews();
                view.removeView(shownWindow);
            }
            shownWindow = null;
            shownMarker = null;
        }
    }

    @Override
    public boolean isInfoWindowShown(Marker marker) {
        return marker == shownMarker;
    }

    private View defaultContents(Marker marker) {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(dp(8), dp(6), dp(8), dp(6));
        TextView title = new TextView(context);
        title.setText(marker.getTitle());
        title.setTextColor(0xFF212121);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        box.addView(title);
        if (marker.getSnippet() != null && !marker.getSnippet().isEmpty()) {
            TextView snippet = new TextView(context);
            snippet.setText(marker.getSnippet());
            snippet.setTextColor(0xFF616161);
            box.addView(snippet);
        }
        return box;
    }

    private Drawable box() {
        GradientDrawable box = new GradientDrawable();
        box.setColor(Color.WHITE);
        box.setStroke(dp(1), 0xFF9E9E9E);
        box.setCornerRadius(dp(4));
        return box;
    }

    private Drawable pin(Marker marker) {
        int size = dp(16);
        if (marker.getIconBitmap() != null) {
            BitmapDrawable icon = new BitmapDrawable(context.getResources(), marker.getIconBitmap());
            icon.setBounds(0, 0, dp(24), dp(24));
            return icon;
        }
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.HSVToColor(new float[]{marker.getHue(), 0.85f, 0.9f}));
        dot.setStroke(dp(2), Color.WHITE);
        dot.setBounds(0, 0, size, size);
        return dot;
    }

    private int dp(int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    // ------------------------------------------------------------------ projection

    /** The part of the world the view shows: the camera's bounds, else all markers. */
    private double[] viewport() {
        double south, north, west, east;
        if (camera != null) {
            south = camera.southwest.latitude;
            west = camera.southwest.longitude;
            north = camera.northeast.latitude;
            east = camera.northeast.longitude;
        } else if (!markers.isEmpty()) {
            LatLngBounds.Builder all = new LatLngBounds.Builder();
            for (Marker marker : markers.keySet()) {
                all.include(marker.getPosition());
            }
            LatLngBounds bounds = all.build();
            south = bounds.southwest.latitude;
            west = bounds.southwest.longitude;
            north = bounds.northeast.latitude;
            east = bounds.northeast.longitude;
        } else {
            return null;
        }
        double minSpan = 0.002;
        if (north - south < minSpan) {
            double mid = (north + south) / 2;
            south = mid - minSpan / 2;
            north = mid + minSpan / 2;
        }
        if (east - west < minSpan) {
            double mid = (east + west) / 2;
            west = mid - minSpan / 2;
            east = mid + minSpan / 2;
        }
        return new double[]{south, north, west, east};
    }

    private int[] toScreen(LatLng point, double[] port, int width, int height) {
        // A flat linear projection, not the real map's Mercator. Without a camera the padding is
        // 48 dp, and it is capped at a quarter of the view's width or height, whichever is
        // smaller.
        int pad = Math.min(camera != null ? cameraPadding : dp(48), Math.min(width / 4, height / 4));
        double x = pad + (point.longitude - port[2]) / (port[3] - port[2]) * (width - 2 * pad);
        double y = pad + (port[1] - point.latitude) / (port[1] - port[0]) * (height - 2 * pad);
        return new int[]{(int) Math.round(x), (int) Math.round(y)};
    }

    /** The plain map: a tinted ground with a grid, the markers and the shown info window. */
    private final class MapView extends FrameLayout {
        private final Paint grid = new Paint();
        private final Paint caption = new Paint(Paint.ANTI_ALIAS_FLAG);

        MapView(Context context) {
            super(context);
            setWillNotDraw(false);
            setBackgroundColor(0xFFE8EEE0);
            grid.setColor(0xFFD0D8C8);
            grid.setStrokeWidth(1);
            caption.setColor(0xFF8A9480);
            caption.setTextSize(dp(10));
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            int width = right - left;
            int height = bottom - top;
            double[] port = viewport();
            List<View> placed = new ArrayList<>();
            for (Map.Entry<Marker, View> entry : markers.entrySet()) {
                View label = entry.getValue();
                int[] at = port == null ? new int[]{width / 2, height / 2} : toScreen(entry.getKey().getPosition(), port, width, height);
                Drawable icon = ((TextView) label).getCompoundDrawables()[0];
                int half = icon == null ? 0 : icon.getBounds().width() / 2;
                int x = at[0] - half - label.getPaddingLeft();
                int y = at[1] - label.getMeasuredHeight() / 2;
                label.layout(x, y, x + label.getMeasuredWidth(), y + label.getMeasuredHeight());
                placed.add(label);
            }
            if (shownWindow != null && shownMarker != null) {
                int[] at = port == null ? new int[]{width / 2, height / 2} : toScreen(shownMarker.getPosition(), port, width, height);
                int w = shownWindow.getMeasuredWidth();
                int h = shownWindow.getMeasuredHeight();
                int x = Math.max(0, Math.min(width - w, at[0] - w / 2));
                int y = Math.max(0, Math.min(height - h, at[1] - dp(12) - h));
                shownWindow.layout(x, y, x + w, y + h);
            }
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != shownWindow && !placed.contains(child)) {
                    child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
                }
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int step = dp(40);
            for (int x = step; x < getWidth(); x += step) {
                canvas.drawLine(x, 0, x, getHeight(), grid);
            }
            for (int y = step; y < getHeight(); y += step) {
                canvas.drawLine(0, y, getWidth(), y, grid);
            }
            canvas.drawText("Map stand-in (no map tiles)", dp(6), getHeight() - dp(6), caption);
        }
    }
}
