package converter.gson;

import d.d.e.b0;
import d.d.e.k_2;
import d.d.e.r;

import java.io.IOException;
import java.io.Reader;

import l.h0;
import l.v;

import o.e_2;

/** Reads a response body as JSON with the given type adapter. */
public final class GsonResponseBodyConverter<T> implements e_2 {
    public final k_2 gson;
    public final b0<T> adapter;

    public GsonResponseBodyConverter(k_2 gson, b0<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object a(Object obj) throws IOException {
        h0 body = (h0) obj;
        k_2 gson = this.gson;
        Reader in = body.b;
        if (in == null) {
            // Fall back to UTF-8 when the body has no content type.
            v contentType = body.h();
            in = new h0.a(body.i(), contentType != null ? contentType.a(l.k0.c_2.i) : l.k0.c_2.i);
            // The reader is stored on the body so a later call reuses it instead of building
            // another.
            body.b = in;
        }
        d.d.e.g0.a jsonReader = new d.d.e.g0.a(in);
        jsonReader.c = gson.i;
        try {
            T t = (T) this.adapter.a(jsonReader);
            // Anything left after the first JSON value is an error, not silently ignored.
            if (jsonReader.B() != d.d.e.g0.b.END_DOCUMENT) {
                throw new r("JSON document was not fully consumed.");
            }
            return t;
        } finally {
            // The body is closed on every path, including a failed or incomplete parse.
            body.close();
        }
    }
}
