/*
 * Holds the latest readings of one device, as Gson builds it from one element of the JSON array
 * that LokoListService.getInstantInfo fetches, where only the first element is kept. GPS and GPRS
 * times and the working time and counter stay as strings, while position, speed, fuel and
 * temperature become doubles, so a missing numeric key reads as 0.
 */
package com.beltanex.tcdd.takip.lokowebservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InstantInfo {
    @SerializedName("CihazId")
    @Expose
    public long cihazId;

    @SerializedName("ServisDurumAd")
    @Expose
    public String servisDurumAd;

    @SerializedName("GpsZaman")
    @Expose
    public String gpsZaman;

    @SerializedName("GprsZaman")
    @Expose
    public String gprsZaman;

    @SerializedName("Enlem")
    @Expose
    public double enlem;

    @SerializedName("Boylam")
    @Expose
    public double boylam;

    @SerializedName("Hiz")
    @Expose
    public double hiz;

    @SerializedName("DolumOncesiLt")
    @Expose
    public double dolumOncesiLt;

    @SerializedName("DolumSonrasiLt")
    @Expose
    public double dolumSonrasiLt;

    @SerializedName("DolumLitre")
    @Expose
    public double dolumLitre;

    @SerializedName("YakitLitre")
    @Expose
    public double yakitLitre;

    @SerializedName("YakitYuzde")
    @Expose
    public double yakitYuzde;

    @SerializedName("Kapasite")
    @Expose
    public double kapasite;

    @SerializedName("OnOff")
    @Expose
    public long onOff;

    @SerializedName("Sicaklik")
    @Expose
    public double sicaklik;

    /**
     * A missing MotorDurum key leaves false, which looks the same as a reported false.
     */
    @SerializedName("MotorDurum")
    @Expose
    public boolean motorDurum;

    @SerializedName("CalismaZaman")
    @Expose
    public String calismaZaman;

    @SerializedName("CalismaSayacSure")
    @Expose
    public String calismaSayacSure;
}
