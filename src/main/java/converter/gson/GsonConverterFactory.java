package converter.gson;

import d.d.e.b0;
import d.d.e.k_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import l.e0;
import l.h0;

import o.e_2;
import o.o_2;

/**
 * Supplies JSON converters for response and request bodies, all built from the one instance passed
 * at creation.
 */
public final class GsonConverterFactory extends e_2.a {

    public final k_2 gson;

    public static GsonConverterFactory create(k_2 gson) {
        // create rejects null here; the public constructor does no such check.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new GsonConverterFactory(gson);
    }

    public GsonConverterFactory(k_2 gson) {
        this.gson = gson;
    }

    @Override
    public e_2<h0, ?> a(Type type, Annotation[] annotations, o_2 retrofit) {
        // A new adapter lookup and converter are made on every call, keyed by the requested type.
        b0<?> adapter = gson.a(new d.d.e.f0.a(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public e_2<?, e0> a(Type type, Annotation[] annotations, Annotation[] methodAnnotations, o_2 retrofit) {
        b0<?> adapter = gson.a(new d.d.e.f0.a(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }
}
