/*
 * Builds a fresh ApiService client whose read and connect timeouts are chosen per call. It uses
 * the same Gson converter and logging rules as RestClient. Nothing is cached, so each newInstance
 * call creates a new Retrofit and OkHttp client. The timeout has to be set before init because
 * getHttpConfig reads mTimeout while building the client.
 */
package com.galvofen.networklibs.core.network;

import android.graphics.Bitmap;

import com.galvofen.networklibs.core.ApiService;
import com.galvofen.networklibs.core.network.serialize.BitmapSerializer;
import com.galvofen.networklibs.core.network.serialize.BooleanSerializer;
import com.galvofen.networklibs.core.network.serialize.ResponseDeserializer;

import app.config.ApiConfig;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public class RestClientTimeout {

    /**
     * Timeout in seconds, used when the caller passes zero or a negative value.
     */
    public static final int DEFAULT_TIMEOUT = 60;

    public ApiService mDefaultService;
    /**
     * Read only while the HTTP client is built. Changing it afterwards has no effect on an
     * existing service.
     */
    public int mTimeout = DEFAULT_TIMEOUT;

    private void init() {

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(ApiConfig.baseUrl);
        // Add the Gson converter factory
        builder.addConverterFactory(GsonConverterFactory.create(getGsonConfig()));
        builder.client(getHttpConfig());
        mDefaultService = builder.build().create(ApiService.class);
    }

    private OkHttpClient getHttpConfig() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Value is in seconds; for example, newInstance(30) gives 30-second read and connect
        // timeouts.
        clientBuilder.readTimeout(mTimeout, TimeUnit.SECONDS);
        clientBuilder.connectTimeout(mTimeout, TimeUnit.SECONDS);
        if (ApiConfig.enabled) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            clientBuilder.addInterceptor(loggingInterceptor);
        }
        return clientBuilder.build();
    }

    private Gson getGsonConfig() {
        BooleanSerializer serializer = new BooleanSerializer();
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        gsonBuilder.registerTypeAdapter(NetResponse.class, new ResponseDeserializer());
        gsonBuilder.registerTypeAdapter(Boolean.class, serializer);
        gsonBuilder.registerTypeAdapter(Boolean.TYPE, serializer);
        gsonBuilder.registerTypeAdapter(Bitmap.class, new BitmapSerializer());
        return gsonBuilder.create();
    }

    public static RestClientTimeout newInstance(int time) {
        RestClientTimeout client = new RestClientTimeout();
        // Zero or a negative value falls back to the default, so newInstance(-5) uses 60 seconds.
        // setTimeout must run before init, or the client is built with the old value.
        client.setTimeout(time <= 0 ? DEFAULT_TIMEOUT : time);
        client.init();
        return client;
    }

    private void setTimeout(int mTimeout) {
        this.mTimeout = mTimeout;
    }


    public ApiService getService() {
        return mDefaultService;
    }
}
