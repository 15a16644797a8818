/*
 * Fetches locomotive data from the web service through a Retrofit client and hands each answer
 * back as LiveData. Every public method creates an empty MutableLiveData, enqueues an asynchronous
 * call and returns at once. Later the callback sets one ApiResult, built from the body on success,
 * or from the HTTP code and reason or the exception's message on failure. Callers must observe the
 * returned LiveData, since it holds no value until the reply comes. Energy and GPS ranges go out
 * as yyyy-MM-dd strings, while the movement log sends its bounds as raw longs.
 */
package com.beltanex.tcdd.takip.lokowebservice.service;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.beltanex.tcdd.takip.lokowebservice.model.ApiResult;
import com.beltanex.tcdd.takip.lokowebservice.model.Enerji;
import com.beltanex.tcdd.takip.lokowebservice.model.GpsCoord;
import com.beltanex.tcdd.takip.lokowebservice.model.GpsLogResponse;
import com.beltanex.tcdd.takip.lokowebservice.model.Hareket;
import com.beltanex.tcdd.takip.lokowebservice.model.HareketResponse;
import com.beltanex.tcdd.takip.lokowebservice.model.InstantInfo;
import com.beltanex.tcdd.takip.lokowebservice.model.Lokomotif;
import com.beltanex.tcdd.takip.lokowebservice.webservice.LokomotifClient;
import com.beltanex.tcdd.takip.lokowebservice.webservice.ServiceGenerator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Bu servis lokomotif listesini, hareket loglarını, GPS logunu, enerji tüketimi ve anlık verileri çektiğiniz servis sınıfıdır.
 *
 */
public class LokoListService {
    private static final String TAG = "tcdd.lokowebservice.LokoListService";
    /**
     * One client per service instance, built by ServiceGenerator and shared by all methods of that
     * instance.
     */
    LokomotifClient apiLokomotif = ServiceGenerator.createService(LokomotifClient.class);

    /**
     * Requests the full locomotive list; the returned LiveData stays empty until the reply, then
     * holds either the list with a record-count message or null data with an error message.
     */
    public MutableLiveData<ApiResult<List<Lokomotif>>> getLokoList() {
        final MutableLiveData<ApiResult<List<Lokomotif>>> result =
                new MutableLiveData<>();

        apiLokomotif.getLokoList().enqueue(new Callback<List<Lokomotif>>() {
            // The callback keeps its result in a field, but each callback method assigns it before
            // publishing, so no value carries over between calls.
            ApiResult<List<Lokomotif>> listApiResult;
            @Override
            public void onResponse(Call<List<Lokomotif>> call,
                                   Response<List<Lokomotif>> response) {
                String message;
                if (response.isSuccessful()) {
                    List<Lokomotif> responseData = response.body();
                    // The message carries the record count; a body of 12 locomotives gives Gelen
                    // Kayıt: 12.
                    message = "Gelen Kayıt: " + responseData.size();
                    Log.i(TAG, "onResponse: " + message);
                    // Hatali comes out false here only because the list is not null; ApiResult
                    // forces it to true whenever data is null.
                    listApiResult = new ApiResult<>(responseData, message, false);
                } else {
                    // For a non-2xx HTTP reply the message joins code and reason phrase with a
                    // dash, for example 404-Not Found.
                    message = response.code() + "-" + response.message();
                    Log.e(TAG,"Loko listesi çekilemedi: " + message);
                    listApiResult = new ApiResult<>(null, message, true);
                }
                // setValue is only allowed on the main thread, which is where Retrofit on Android
                // runs its callbacks by default.
                result.setValue(listApiResult);
            }

            @Override
            public void onFailure(Call<List<Lokomotif>> call, Throwable t) {
                // A network or conversion failure has no HTTP answer to read, so the throwable's
                // message, which may be null, becomes the result message while the full throwable
                // goes to the log.
                Log.e(TAG, "Loko listesi çekilirken hata: " + t.getMessage(), t);
                listApiResult = new ApiResult<>(null, t.getMessage(), true);
                result.setValue(listApiResult);
            }
        });
        return result;
    }

    /**
     * Lokomotifin belirli zaman aralığındaki logu dönülür.
     * @param lokomotifId id'si
     * @param baslangic zaman aralığının başlangıç değeri.
     * @param bitis zaman aralığının bitiş değeri.
     * @return basit hareket kaydının listesi ve bir mesaj döner.
     */
    public MutableLiveData<ApiResult<List<Hareket>>> getHareketLog(int lokomotifId, long baslangic, long bitis) {
        // baslangic and bitis reach the client unchanged as longs, unlike the energy and GPS
        // queries, which format their bounds into day strings first.
        final MutableLiveData<ApiResult<List<Hareket>>> result = new MutableLiveData<>();
        apiLokomotif.getHareketLog(lokomotifId, baslangic, bitis).enqueue(new Callback<HareketResponse>() {
            ApiResult<List<Hareket>> listApiResult;
            @Override
            public void onResponse(Call<HareketResponse> call, Response<HareketResponse> response) {
                String message;
                if (response.isSuccessful()) {
                    // The records are taken from the data field of the wrapper object, not from
                    // the body itself.
                    List<Hareket> responseData = response.body().data;
                    message = "Gelen Kayıt: " + responseData.size();
                    listApiResult = new ApiResult<>(responseData, message, false);
                } else {
                    message = response.code() + "-" + response.message();
                    Log.e(TAG,message);
                    listApiResult = new ApiResult<>(null, message, true);
                }
                result.setValue(listApiResult);
            }

            @Override
            public void onFailure(Call<HareketResponse> call, Throwable t) {
                // The whole throwable is logged for its stack trace, and only its message is kept
                // in the result.
                Log.e(TAG, "HATA ALINDI:" + t.getMessage(),t);
                listApiResult = new ApiResult<>(null, t.getMessage(), true);
                result.setValue(listApiResult);
            }
        });
        return result;
    }

    /**
     * Lokomotifin bir zaman aralığındaki enerji tüketimi logunu döner.
     * @param lokomotifId lokomotifin Id'si
     * @param baslangic zaman aralığının başlangıç değeri.
     * @param bitis zaman aralığının bitiş değeri.
     * @return Lokomotifin belirli zaman aralığındaki enerji tüketim loglarını bir liste olarak ve mesaj döner.
     */
    public LiveData<ApiResult<List<Enerji>>> getEnerjiTuketimi(int lokomotifId, Date baslangic, Date bitis) {
        final MutableLiveData<ApiResult<List<Enerji>>> result = new MutableLiveData<>();
        // Only the calendar day is sent, so hours and minutes of both bounds are dropped;
        // formatting uses the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String baslangicStr = sdf.format(baslangic);
        String bitisStr = sdf.format(bitis);

        apiLokomotif.getEnerjiTuketimi(lokomotifId, baslangicStr, bitisStr).enqueue(new Callback<List<Enerji>>() {
            ApiResult<List<Enerji>> listApiResult;
            @Override
            public void onResponse(Call<List<Enerji>> call, Response<List<Enerji>> response) {
                String message;
                if (response.isSuccessful()) {
                    List<Enerji> responseData = response.body();
                    // Same count message as the other lists; an empty list still counts as success
                    // because it is not null.
                    message = "Gelen kayıt sayısı: " + responseData.size();
                    listApiResult = new ApiResult<>(responseData, message, false);
                } else {
                    message = response.code() + "-" + response.message();
                    // Error replies produce a code-dash-reason message that is logged and stored
                    // with null data.
                    Log.e(TAG, "onResponse: Enerji listesi çekilirken response" + message);
                    listApiResult = new ApiResult<>(null, message, true);
                }
                result.setValue(listApiResult);
            }

            @Override
            public void onFailure(Call<List<Enerji>> call, Throwable t) {
                String message = t.getMessage();
                Log.e(TAG, "onFailure: hata geldi: " + message, t);
                listApiResult = new ApiResult<>(null, message, true);
                result.setValue(listApiResult);
            }
        });
        return result;
    }

    /**
     * Returns a locomotive's GPS track as Google Maps LatLng points, in the order the server sends
     * them, ready for drawing on a map.
     */
    public LiveData<ApiResult<List<LatLng>>> getGPSLog(int lokomotifId, long baslangic, long bitis) {
        final MutableLiveData<ApiResult<List<LatLng>>> result = new MutableLiveData<>();

        // The long bounds are accepted because DateFormat.format takes a Number and reads it as
        // milliseconds since the epoch; as in the energy query, only the day part survives.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String baslangicStr = sdf.format(baslangic);
        String bitisStr = sdf.format(bitis);

        apiLokomotif.getGPSLog(lokomotifId, baslangicStr, bitisStr).enqueue(new Callback<GpsLogResponse>() {
            ApiResult<List<LatLng>> listApiResult;

            // Maps each GpsCoord through toLatLng into a new list; an empty data list gives an
            // empty list, which ApiResult still treats as success since it is not null.
            List<LatLng> ResponseToList(GpsLogResponse data) {
                Log.d(TAG, "onResponse: gelen boyut" + data.data.size());
                List<LatLng> latLngList = new ArrayList<>();
                for (GpsCoord coord : data.data) {
                    latLngList.add(coord.toLatLng());
                }
                return latLngList;
            }
            @Override
            public void onResponse(Call<GpsLogResponse> call, Response<GpsLogResponse> response) {
                String message;
                if (response.isSuccessful()) {
                    GpsLogResponse coords = response.body();
                    List<LatLng> latLngList = ResponseToList(coords);
                    // The count is taken after conversion, so it equals the number of coordinates
                    // the server sent.
                    message = "Gelen kayıt sayısı: " + latLngList.size();
                    listApiResult = new ApiResult<>(latLngList, message, false);
                } else {
                    // Unlike the other methods, this HTTP error is stored without being logged.
                    message = response.code() + "-" + response.message();
                    listApiResult = new ApiResult<>(null, message, true);
                }
                result.setValue(listApiResult);
            }

            @Override
            public void onFailure(Call<GpsLogResponse> call, Throwable t) {
                String message = t.getMessage();
                // Only the message is logged here, without the stack trace.
                Log.e(TAG, "onFailure: GPS Log sonuçları çekilirken hata fırlatıldı: " + message);
                listApiResult = new ApiResult<>(null, message, true);
                result.setValue(listApiResult);
            }
        });
        return result;
    }

    /**
     * Belirli bir cihazın son alınmış verilerini döner
     * @param lokomotifKod lokomotifin kodu (plakası)
     * @return InstantInfo nesnesi ve uyarı mesajı döner
     */
    public LiveData<ApiResult<InstantInfo>> getInstantInfo(String lokomotifKod) {
        // The returned LiveData holds a single InstantInfo rather than a list, since one device's
        // latest state is wanted.
        final MutableLiveData<ApiResult<InstantInfo>> result = new MutableLiveData<>();
        apiLokomotif.getInstantInfo(lokomotifKod).enqueue(new Callback<List<InstantInfo>>() {
            ApiResult<InstantInfo> apiResult;
            @Override
            public void onResponse(Call<List<InstantInfo>> call, Response<List<InstantInfo>> response) {
                String message;
                if (response.isSuccessful()) {
                    // Only the first element is used; a device with no data gives an empty list,
                    // and that is an error result with no data.
                    if (response.body().isEmpty()) {
                        apiResult = new ApiResult<>(null, "Gelen Kayıt: 0", true);
                    } else {
                        InstantInfo gelenVeri = response.body().get(0);
                        apiResult = new ApiResult<>(gelenVeri, "Başarıyla veri çekildi", false);
                    }
                } else {
                    // The separator here has spaces, giving for example 500 - Internal Server
                    // Error, while the other methods join code and reason with a bare dash.
                    message = response.code() + " - " + response.message();
                    Log.e(TAG, "onResponse: " +message);
                    apiResult = new ApiResult<>(null, message, true);
                }
                result.setValue(apiResult);
            }

            @Override
            public void onFailure(Call<List<InstantInfo>> call, Throwable t) {
                // As in the other failure paths, the full throwable is logged and only its
                // message, possibly null, goes into the result.
                Log.e(TAG, "onFailure: Anlık veri çekilirken hata oldu: " + t.getMessage(), t);
                apiResult = new ApiResult<>(null, t.getMessage(), true);
                result.setValue(apiResult);
            }
        });
        return result;
    }
}
