package converter.gson;

import d.d.e.b0;
import d.d.e.k_2;
import d.d.e.g0.c_2;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import l.v;

import m.f_2;

import o.e_2;

public final class GsonRequestBodyConverter<T> implements e_2 {
    public static final v MEDIA_TYPE = v.b("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final k_2 gson;
    public final b0<T> adapter;

    public GsonRequestBodyConverter(k_2 gson, b0<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object a(Object value) throws IOException {
        f_2 buffer = new f_2();
        // The writer encodes as UTF-8 to match the charset declared in MEDIA_TYPE.
        Writer writer = new OutputStreamWriter(new m.e_2(buffer), UTF_8);
        c_2 jsonWriter = gson.a(writer);
        adapter.a(jsonWriter, (T) value);
        // Close before reading the buffer so characters still held by the writer reach it.
        jsonWriter.close();

        return new l.b0(MEDIA_TYPE, buffer.j());
    }
}
