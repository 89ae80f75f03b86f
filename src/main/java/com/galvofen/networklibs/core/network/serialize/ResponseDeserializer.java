package com.galvofen.networklibs.core.network.serialize;

import com.galvofen.networklibs.core.network.NetResponse;

import d.d.e.d_2;
import d.d.e.k_2;
import d.d.e.l_2;
import d.d.e.n_2;
import d.d.e.o_2;
import d.d.e.p;
import d.d.e.q;
import d.d.e.t;
import d.d.e.u;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

public class ResponseDeserializer implements p<NetResponse> {

    public k_2 mGson;

    public ResponseDeserializer() {
        BooleanSerializer serializer = new BooleanSerializer();
        l_2 gsonBuilder = new l_2();
        gsonBuilder.c = d_2.LOWER_CASE_WITH_UNDERSCORES;
        gsonBuilder.a(Boolean.class, serializer);
        gsonBuilder.a(Boolean.TYPE, serializer);
        gsonBuilder.a(BitmapSerializer.class, new BitmapSerializer());
        gsonBuilder.o = true;
        mGson = gsonBuilder.a();
    }

    @Override
    public NetResponse deserialize(q json, Type typeOfT, o_2 context) throws u {
        NetResponse response = mGson.a(json, typeOfT);
        Type genericType = getTypeArguments(typeOfT)[0];
        return setBodyResponse(response, json, genericType);
    }

    private NetResponse setBodyResponse(NetResponse response, q json, Type genericType) {
        for (Map.Entry<String, q> entry : json.d().j()) {
            if (entry.getKey().equals("meta")) continue;
            q data = entry.getValue();
            if (data instanceof n_2) {
                // Wrap the value in an object keyed by its name
                t wrapper = new t();
                data = wrapper;
                wrapper.a(entry.getKey(), entry.getValue());
            }
            response.setData(mGson.a(data, genericType));
            break;
        }
        return response;
    }

    private Type[] getTypeArguments(Type genericType) {
        if (genericType instanceof ParameterizedType) {
            return ((ParameterizedType) genericType).getActualTypeArguments();
        }
        return null;
    }
}
