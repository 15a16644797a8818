package com.beltanex.tcdd.takip.lokowebservice.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

/**
 * GPS koordinat bilgilerini barındıran model sınıfıdır.
 * <p>Google maps eklentisine veri geçerken {@link #toLatLng()} yöntemi kulanılmalıdır.</p>
 */
public class GpsCoord {
    /**
     * Enlem bilgisini tutar
     */
    @SerializedName("Enlem")
    public double Latitude;

    /**
     * Boylam bilgisini tutar
     */
    @SerializedName("Boylam")
    public double Longtitude;

    /**
     * Google Maps eklentisine veri geçmek için gerekli yöntem
     * @return eklentiye eklenmeye uygun hale gelmiş değer
     */
    public LatLng toLatLng() {
        // Latitude goes first, as LatLng expects; swapping the two fields would misplace every
        // point.
        return new LatLng(Latitude, Longtitude);
    }
}
