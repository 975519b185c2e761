/*
 * Stand-in for Google Maps (com.google.android.gms:play-services-maps) model class: there are no
 * Google Play services here.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {}

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(hue);
    }
}
