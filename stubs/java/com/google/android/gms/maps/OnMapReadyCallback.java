/*
 * Stand-in for Google Maps (com.google.android.gms:play-services-maps): there are no Google Play
 * services here. Plain map that keeps the markers and camera the app sets and lists the markers.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
