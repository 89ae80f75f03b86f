/*
 * Deserializes NetResponse<X> in two passes. First, its own Gson, which lacks this adapter and so
 * cannot recurse, fills the envelope including meta. Then the first non-meta key of the JSON
 * object is parsed as X and stored with setData. Its Gson copies the REST clients' naming policy
 * and Boolean and Bitmap adapters.
 */
package com.galvofen.networklibs.core.network.serialize;

import android.graphics.Bitmap;

import com.galvofen.networklibs.core.network.NetResponse;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

public class ResponseDeserializer implements JsonDeserializer<NetResponse> {

    public Gson mGson;

    public ResponseDeserializer() {
        BooleanSerializer serializer = new BooleanSerializer();
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        gsonBuilder.registerTypeAdapter(Boolean.class, serializer);
        gsonBuilder.registerTypeAdapter(Boolean.TYPE, serializer);
        gsonBuilder.registerTypeAdapter(Bitmap.class, new BitmapSerializer());
        gsonBuilder.setLenient();
        mGson = gsonBuilder.create();
    }

    @Override
    public NetResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        NetResponse response = mGson.fromJson(json, typeOfT);
        // typeOfT must be parameterized; for example, NetResponse<User> gives User. For a raw
        // type, getTypeArguments returns null and indexing it throws.
        Type genericType = getTypeArguments(typeOfT)[0];
        return setBodyResponse(response, json, genericType);
    }

    private NetResponse setBodyResponse(NetResponse response, JsonElement json, Type genericType) {
        // Only the first key other than meta is used, because the loop breaks after it. For
        // {"meta":..,"user":{..},"extra":..} only user becomes data. When meta is the only key,
        // data is never set.
        for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
            if (entry.getKey().equals("meta")) continue;
            JsonElement data = entry.getValue();
            // An array is nested under its key, so "items":[..] becomes {"items":[..]}. X must
            // then be an object with an items field, not a list type.
            if (data instanceof JsonArray) {
                // Wrap the value in an object keyed by its name
                JsonObject wrapper = new JsonObject();
                data = wrapper;
                wrapper.add(entry.getKey(), entry.getValue());
            }
            response.setData(mGson.fromJson(data, genericType));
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
