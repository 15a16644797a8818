/*
 * Holds one energy consumption record, which Gson builds from a JSON object by filling each field
 * from the key named in its @SerializedName; LokoListService.getEnerjiTuketimi delivers a list of
 * these records. The class has no behavior: values stay as the JSON carries them, apart from
 * Gson's type conversion, and @Expose only matters when the parsing Gson instance filters on it.
 */
package com.beltanex.tcdd.takip.lokowebservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Enerji tüketim bilgilerini (lokomotif ID, başlangıç zaman damgası, yakıt miktarı, vb) barındıran model sınıfıdır.
 */
public class Enerji {
    /**
     * Gson builds the object through the implicit no-argument constructor, so a key missing from
     * the JSON leaves its field at the Java default: 0 for the int and double fields, null for
     * strings and dates.
     */
    @SerializedName("Id") @Expose
    public int id;
    @SerializedName("LokomotifId") @Expose
    public int lokomotifId;
    @SerializedName("LokomotifPlakaNo") @Expose
    public String lokomotifPlakaNo;
    @SerializedName("Bolge") @Expose
    public String bolge;
    @SerializedName("TrenNo") @Expose
    public String trenNo;
    @SerializedName("TrenTipi") @Expose
    public String trenTipi;
    @SerializedName("HamTon") @Expose
    public double hamTon;
    @SerializedName("LTHamtonMesafe") @Expose
    public double lTHamtonMesafe;
    @SerializedName("Mesafe") @Expose
    public double mesafe;
    /**
     * Durations such as this one, orerSuresi and farkTarihSaat are kept as strings, so nothing
     * here parses or compares them.
     */
    @SerializedName("GercekSeyirSure") @Expose
    public String gercekSeyirSure;
    @SerializedName("OrerSuresi") @Expose
    public String orerSuresi;
    @SerializedName("CikisIstasyon") @Expose
    public String cikisIstasyon;
    /**
     * Date fields are parsed with whatever date format the Gson instance is set to, and a mismatch
     * fails the whole parse.
     */
    @SerializedName("CikisIstasyonTarihSaat") @Expose
    public Date cikisIstasyonTarihSaat;
    @SerializedName("CikisTankLitre") @Expose
    public double cikisTankLitre;
    @SerializedName("CikisTankLogId") @Expose
    public String cikisTankLogId;
    @SerializedName("VarisIstasyon") @Expose
    public String varisIstasyon;
    @SerializedName("VarisIstasyonTarihSaat") @Expose
    public Date varisIstasyonTarihSaat;
    @SerializedName("FarkTarihSaat") @Expose
    public String farkTarihSaat;
    @SerializedName("VarisTankLitre") @Expose
    public double varisTankLitre;
    @SerializedName("VarisTankLogId") @Expose
    public String varisTankLogId;
    @SerializedName("OlusTarihSaat") @Expose
    public Date olusTarihSaat;
    @SerializedName("Tuketim") @Expose
    public double tuketim;
    @SerializedName("HataNo") @Expose
    public double hataNo;
    @SerializedName("HataMesaj") @Expose
    public String hataMesaj;
    @SerializedName("UniqueId") @Expose
    public String uniqueId;
    @SerializedName("SuankiTarihSaat") @Expose
    public Date suankiTarihSaat;

}
