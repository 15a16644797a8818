package com.beltanex.tcdd.takip.lokowebservice.webservice;

import android.os.Handler;
import android.os.Looper;

import com.beltanex.tcdd.takip.NoInternetConnection;
import com.beltanex.tcdd.takip.lokowebservice.util.DateTimeUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.Date;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the web service clients over the server's address (NoInternetConnection.url).
 */
public class ServiceGenerator {
    /**
     * The service sends dates in the .NET form "/Date(1552000000000)/".
     */
    private static final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                // Reads dates only. Dates written back out keep Gson's default form.
                @Override
                public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                    // For example, "/Date(1552000000000)/" becomes a Date whose getTime() is
                    // 1552000000000.
                    return DateTimeUtil.JsonDateToDate(json.getAsString());
                }
            })
            .create();

    /**
     * Each call builds a new Retrofit, so NoInternetConnection.url is read again every time a
     * service is made.
     */
    public static <S> S createService(Class<S> serviceClass) {
        // Callbacks are posted to the main thread, where the LiveData results are set.
        Handler mainThread = new Handler(Looper.getMainLooper());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NoInternetConnection.url)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .callbackExecutor(mainThread::post)
                .build();
        return retrofit.create(serviceClass);
    }
}
