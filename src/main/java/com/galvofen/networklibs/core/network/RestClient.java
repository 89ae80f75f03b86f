package com.galvofen.networklibs.core.network;

import android.graphics.Bitmap;

import com.galvofen.networklibs.core.ApiService;
import com.galvofen.networklibs.core.network.serialize.BitmapSerializer;
import com.galvofen.networklibs.core.network.serialize.BooleanSerializer;
import com.galvofen.networklibs.core.network.serialize.ResponseDeserializer;

import app.config.ApiConfig;

import d.d.e.d_2;
import d.d.e.k_2;
import d.d.e.l_2;

import java.util.List;
import java.util.concurrent.TimeUnit;

import l.k0.c_2;
import l.x;

import o.e_2;
import o.o_2;
import o.q;

public class RestClient<T> {

    public static RestClient mSelf;

    public static RestClient mSelfCustom;

    public ApiService mDefaultService;

    public T mApiService;

    private void init() {
        o_2.b builder = new o_2.b();
        builder.a(ApiConfig.baseUrl);
        // Add the Gson converter factory
        o.r.a.a converterFactory = o.r.a.a.a(getGsonConfig());
        List<e_2.a> converterFactories = builder.d_5;
        q.a(converterFactory, "factory == null");
        converterFactories.add(converterFactory);
        builder.a(getHttpConfig());
        mDefaultService = builder.a().a(ApiService.class);
    }

    public void initWithService(Class<T> cls) {
        o_2.b builder = new o_2.b();
        builder.a(ApiConfig.baseUrl);
        // Add the Gson converter factory
        o.r.a.a converterFactory = o.r.a.a.a(getGsonConfig());
        List<e_2.a> converterFactories = builder.d_5;
        q.a(converterFactory, "factory == null");
        converterFactories.add(converterFactory);
        builder.a(getHttpConfig());
        mApiService = builder.a().a(cls);
    }

    private k_2 getGsonConfig() {
        BooleanSerializer serializer = new BooleanSerializer();
        l_2 gsonBuilder = new l_2();
        gsonBuilder.o = true;
        gsonBuilder.c = d_2.LOWER_CASE_WITH_UNDERSCORES;
        gsonBuilder.a(NetResponse.class, new ResponseDeserializer());
        gsonBuilder.a(Boolean.class, serializer);
        gsonBuilder.a(Boolean.TYPE, serializer);
        gsonBuilder.a(Bitmap.class, new BitmapSerializer());
        return gsonBuilder.a();
    }

    private x getHttpConfig() {
        x.b clientBuilder = new x.b();
        clientBuilder.z = c_2.a("timeout", 60L, TimeUnit.SECONDS);
        clientBuilder.y = c_2.a("timeout", 60L, TimeUnit.SECONDS);
        if (ApiConfig.enabled) {
            l.l0.a loggingInterceptor = new l.l0.a();
            l.l0.a.a_2 level = l.l0.a.a_2.BODY;
            if (level == null) {
                throw new NullPointerException("level == null. Use Level.NONE instead.");
            }
            loggingInterceptor.b_3 = level;
            clientBuilder.a(loggingInterceptor);
        }
        return new x(clientBuilder);
    }

    public static RestClient getInstance() {
        if (mSelf == null) {
            mSelf = new RestClient();
            mSelf.init();
        }
        return mSelf;
    }

    public static <T> RestClient getInstance(Class<T> cls) {
        if (mSelfCustom == null) {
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
