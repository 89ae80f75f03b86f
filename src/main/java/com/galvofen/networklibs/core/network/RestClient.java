/*
 * Builds Retrofit services that share one setup: the base URL from ApiConfig.baseUrl, a Gson
 * converter with custom Boolean, Bitmap and NetResponse adapters, and an OkHttp client with
 * 60-second timeouts. Body logging is added when ApiConfig.enabled is set. getInstance() lazily
 * keeps one default ApiService client, and getInstance(Class) keeps one client for a
 * caller-supplied interface. Both read ApiConfig only when a client is first created, so ApiConfig
 * must be configured before the first call.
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

public class RestClient<T> {

    /**
     * Cached client for ApiService. It is created once and never rebuilt, so later changes to
     * ApiConfig do not reach it.
     */
    public static RestClient mSelf;

    /**
     * Cached client for the most recently requested custom interface; only one is held at a time.
     */
    public static RestClient mSelfCustom;

    public ApiService mDefaultService;

    public T mApiService;

    private void init() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(ApiConfig.baseUrl);
        // Add the Gson converter factory
        builder.addConverterFactory(GsonConverterFactory.create(getGsonConfig()));
        builder.client(getHttpConfig());
        mDefaultService = builder.build().create(ApiService.class);
    }

    public void initWithService(Class<T> cls) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(ApiConfig.baseUrl);
        // Add the Gson converter factory
        builder.addConverterFactory(GsonConverterFactory.create(getGsonConfig()));
        builder.client(getHttpConfig());
        mApiService = builder.build().create(cls);
    }

    private Gson getGsonConfig() {
        BooleanSerializer serializer = new BooleanSerializer();
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        // Maps Java field names such as userName to JSON keys such as user_name.
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        // NetResponse bodies go through ResponseDeserializer, which fills the generic data field
        // separately from meta.
        gsonBuilder.registerTypeAdapter(NetResponse.class, new ResponseDeserializer());
        gsonBuilder.registerTypeAdapter(Boolean.class, serializer);
        gsonBuilder.registerTypeAdapter(Boolean.TYPE, serializer);
        gsonBuilder.registerTypeAdapter(Bitmap.class, new BitmapSerializer());
        return gsonBuilder.create();
    }

    private OkHttpClient getHttpConfig() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.readTimeout(60L, TimeUnit.SECONDS);
        clientBuilder.connectTimeout(60L, TimeUnit.SECONDS);
        if (ApiConfig.enabled) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            clientBuilder.addInterceptor(loggingInterceptor);
        }
        return clientBuilder.build();
    }

    public static RestClient getInstance() {
        if (mSelf == null) {
            mSelf = new RestClient();
            mSelf.init();
        }
        return mSelf;
    }

    public static <T> RestClient getInstance(Class<T> cls) {
        // A request for a different interface replaces the cached client. Alternating between two
        // interfaces therefore builds a new Retrofit each time.
        if (mSelfCustom == null || !cls.isInstance(mSelfCustom.mApiService)) {
            mSelfCustom = new RestClient<T>();
            mSelfCustom.initWithService(cls);
        }
        return mSelfCustom;
    }


    public T getCustomService() {
        return mApiService;
    }

    public ApiService getService() {
        return mDefaultService;
    }
}
