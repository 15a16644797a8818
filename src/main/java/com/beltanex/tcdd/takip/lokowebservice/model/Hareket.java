package com.beltanex.tcdd.takip.lokowebservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Bu sınıf bir lokomotifin belirli bir anda durumunu ifade eden hareket logunu barındırır
 */
public class Hareket {
    /**
     * Log tag constant; no method in this class uses it.
     */
    final String TAG = "tcdd.HAREKET";

    /**
     * Kaydın zaman damgasını barındırır
     */
    @SerializedName("t") @Expose
    public Date LogDateTime;
    /**
     * Enlem değerini barındırır
     */
    @SerializedName("lat") @Expose
    public double Latitude;
    /**
     * Boylam değerini barındırır
     */
    @SerializedName("lng") @Expose
    public double Longtitude;
    /**
     * Hız bilgisini barındırır
     */
    @SerializedName("s") @Expose
    public int Speed;
    /**
     * Yakıt miktarını barındırır
     */
    @SerializedName("f") @Expose
    public double Fuel;
    /**
     * Yakıt oranını (yüzde) barındırır
     */
    @SerializedName("fp") @Expose
    public double FuelPercentage;


}
