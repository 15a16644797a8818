// Stand-in for Google Maps' Polyline, which needs Play services: keeps its points, colour, width and z-index.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final float width;
    private final int color;
    private List<LatLng> points = new ArrayList<>();
    private float zIndex;

    // Public only so the stand-in GoogleMap, in another package, can create polylines.
    public Polyline(PolylineOptions options) {
        // Drops caps and joint type, which Google Maps keeps.
        width = options.width;
        color = options.color;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public float getZIndex() {
        return zIndex;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }
}
