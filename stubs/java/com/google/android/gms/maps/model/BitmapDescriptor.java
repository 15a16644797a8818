// Stand-in for Google Maps' BitmapDescriptor, which needs Play services: holds the marker hue instead of a bitmap.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}
