/*
 * Gson target for the movement log reply, whose records sit under the JSON key data.
 */
package com.beltanex.tcdd.takip.lokowebservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HareketResponse {
    @Expose
    @SerializedName("data")
    public List<Hareket> data;
}
