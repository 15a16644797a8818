// Stand-in for Google Maps' Marker, which needs Play services: a placed marker's position and title.
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng position;
    private final String title;

    // Public only so the stand-in GoogleMap, in another package, can create markers.
    public Marker(MarkerOptions options) {
        position = options.getPosition();
        title = options.getTitle();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
