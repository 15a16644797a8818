// Stand-in for Google Maps' PolylineOptions, which needs Play services: a builder for polylines.
package com.google.android.gms.maps.model;

/**
 * Caps start as null here, unlike Google Maps, where both default to a butt cap.
 */
public final class PolylineOptions {
    float width = 10;
    int color = 0xFF000000;
    Cap startCap;
    Cap endCap;
    int jointType = JointType.DEFAULT;

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions startCap(Cap cap) {
        startCap = cap;
        return this;
    }

    public PolylineOptions endCap(Cap cap) {
        endCap = cap;
        return this;
    }

    public PolylineOptions jointType(int jointType) {
        this.jointType = jointType;
        return this;
    }
}
