/*
 * Stand-in for Google Maps (com.google.android.gms:play-services-maps) model class: there are no
 * Google Play services here.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}
