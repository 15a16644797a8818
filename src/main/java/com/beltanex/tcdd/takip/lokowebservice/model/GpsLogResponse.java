/*
 * Gson target for the GPS log reply, whose coordinates come under the JSON key data.
 */
package com.beltanex.tcdd.takip.lokowebservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GpsLogResponse {
    @SerializedName("data") @Expose
    public List<GpsCoord> data;
}
