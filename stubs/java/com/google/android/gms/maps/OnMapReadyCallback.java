// Stand-in for Google Maps' OnMapReadyCallback, which needs Play services: receives the map once it is ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
