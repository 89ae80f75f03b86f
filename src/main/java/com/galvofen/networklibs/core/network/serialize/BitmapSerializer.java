package com.galvofen.networklibs.core.network.serialize;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import d.d.e.o_2;
import d.d.e.p;
import d.d.e.q;
import d.d.e.u;
import d.d.e.v;
import d.d.e.w;
import d.d.e.x;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Type;

public class BitmapSerializer implements x<Bitmap>, p<Bitmap> {

    private String encodeToBase64(Bitmap bitmap) {
        if (bitmap == null) return "";
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
        // Get the byte array
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    @Override
    public q serialize(Bitmap src, Type typeOfSrc, w context) {
        return new v(encodeToBase64(src));
    }

    @Override
    public Bitmap deserialize(q json, Type typeOfT, o_2 context) throws u {
        return decodeBase64(json.h());
    }

    public static Bitmap decodeBase64(String encodedImage) {
        byte[] decodedBytes = Base64.decode(encodedImage, 0);
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }
}
