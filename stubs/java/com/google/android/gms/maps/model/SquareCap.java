// Stand-in for Google Maps' SquareCap, which needs Play services: a square line end.
package com.google.android.gms.maps.model;

public final class SquareCap extends Cap {
}
