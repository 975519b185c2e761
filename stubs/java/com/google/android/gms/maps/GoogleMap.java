/*
 * Stand-in for Google Maps (com.google.android.gms:play-services-maps): there are no Google Play
 * services here. Plain map that keeps the markers and camera the app sets and lists the markers.
 */
package com.google.android.gms.maps;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's map, this one draws nothing: it lists the camera and markers as text rows.
 */
public class GoogleMap {

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    private final List<Marker> markers = new ArrayList<>();
    private LatLng cameraTarget;
    private LatLngBounds cameraBounds;
    private float cameraZoom;
    private OnInfoWindowClickListener infoWindowClickListener;
    private LinearLayout view;

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        refresh();
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            cameraTarget = update.target;
            cameraBounds = null;
        }
        // The old zoom is kept here, while the library picks the zoom that fits the bounds.
        if (update.bounds != null) {
            cameraBounds = update.bounds;
            cameraTarget = update.bounds.getCenter();
        }
        if (update.zoom != null) {
            cameraZoom = update.zoom;
        }
        refresh();
    }

    /**
     * Moves at once with no animation, unlike the library.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public List<Marker> getMarkers() {
        return markers;
    }

    public LatLng getCameraTarget() {
        return cameraTarget;
    }

    public float getCameraZoom() {
        return cameraZoom;
    }

    void attach(LinearLayout view) {
        this.view = view;
        refresh();
    }

    /** Called by Marker when it changes or is removed. */
    public void refresh() {
        if (view == null) return;
        view.removeAllViews();
        TextView camera = new TextView(view.getContext());
        camera.setText("Camera: " + (cameraTarget == null ? "-" : cameraTarget) + " zoom " + cameraZoom);
        view.addView(camera);
        for (Marker marker : markers) {
            TextView row = new TextView(view.getContext());
            row.setText(marker.getTitle() + (marker.getSnippet() == null ? "" : " - " + marker.getSnippet())
                    + " " + marker.getPosition());
            row.setPadding(0, 16, 0, 16);
            // Tapping a row fires the listener at once, while the library first shows an info
            // window after a marker tap.
            row.setOnClickListener(v -> {
                if (infoWindowClickListener != null) infoWindowClickListener.onInfoWindowClick(marker);
            });
            view.addView(row);
        }
    }

    /** Called by Marker.remove. */
    public void removeMarker(Marker marker) {
        markers.remove(marker);
        refresh();
    }
}
