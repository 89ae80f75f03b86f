/*
 * Gson adapter that turns a Bitmap into a Base64 JSON string of its JPEG bytes and back again. The
 * REST clients register it for Bitmap fields.
 */
package com.galvofen.networklibs.core.network.serialize;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Type;

public class BitmapSerializer implements JsonSerializer<Bitmap>, JsonDeserializer<Bitmap> {

    private String encodeToBase64(Bitmap bitmap) {
        // A null bitmap produces an empty JSON string rather than JSON null.
        if (bitmap == null) return "";
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // JPEG at quality 80 is lossy and drops transparency, so a decoded bitmap is not
        // pixel-identical to the one that was sent.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
        // Get the byte array
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    @Override
    public JsonElement serialize(Bitmap src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(encodeToBase64(src));
    }

    @Override
    public Bitmap deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return decodeBase64(json.getAsString());
    }

    public static Bitmap decodeBase64(String encodedImage) {
        // Flag 0 is Base64.DEFAULT. BitmapFactory returns null when the bytes are not a decodable
        // image.
        byte[] decodedBytes = Base64.decode(encodedImage, 0);
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }
}
