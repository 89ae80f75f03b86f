package converter.gson;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/** Reads a response body as JSON with the given type adapter. */
public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody body) throws IOException {
        // charStream() falls back to UTF-8 when the body has no content type.
        JsonReader jsonReader = gson.newJsonReader(body.charStream());
        try {
            T t = this.adapter.read(jsonReader);
            // Anything left after the first JSON value is an error, not silently ignored.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return t;
        } finally {
            // The body is closed on every path, including a failed or incomplete parse.
            body.close();
        }
    }
}
