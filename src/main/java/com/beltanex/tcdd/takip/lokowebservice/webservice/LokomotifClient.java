/*
 * Retrofit interface declaring the HTTP calls behind locomotive tracking: the locomotive list, a
 * GPS log, a movement log, energy consumption and latest status. Each method returns an unexecuted
 * Call, and the caller decides when and how to run it. The date-ranged calls send their bounds as
 * strings in form-encoded POST fields, except the movement log, which uses numeric query values.
 */
package com.beltanex.tcdd.takip.lokowebservice.webservice;

import com.beltanex.tcdd.takip.lokowebservice.model.Enerji;
import com.beltanex.tcdd.takip.lokowebservice.model.GpsLogResponse;
import com.beltanex.tcdd.takip.lokowebservice.model.HareketResponse;
import com.beltanex.tcdd.takip.lokowebservice.model.InstantInfo;
import com.beltanex.tcdd.takip.lokowebservice.model.Lokomotif;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LokomotifClient {
    @POST("LokoList/ListeGetir")
    Call<List<Lokomotif>> getLokoList();

    @FormUrlEncoded
    @POST("LokoList/LokoMapServices")
    Call<GpsLogResponse> getGPSLog(@Field("id") int lokoid,
                                   @Field("BasTarih") String bastarih,
                                   @Field("BitTarih") String bittarih);

    /**
     * Unlike the other date-ranged calls, this takes start and end as numeric query parameters sts
     * and ets in a GET request.
     */
    @GET("Grafik/Home/Query")
    Call<HareketResponse> getHareketLog(@Query("lid") int lokoid, @Query("sts") long sts, @Query("ets") long ets);

    @FormUrlEncoded
    @POST("LokoTuketim/ListeGetir")
    Call<List<Enerji>> getEnerjiTuketimi(@Field("LokoId") int lokoid,
                                         @Field("BasTarih") String bastarih,
                                         @Field("BitTarih") String bittarih
    );

    /**
     * Returns a list even though a single locomotive code is queried, while the repository exposes
     * the result as one InstantInfo.
     */
    @GET("Wservice/LokoSonDurum.aspx")
    Call<List<InstantInfo>> getInstantInfo(@Query("LokomotifKod") String lokomotifkod);
}
