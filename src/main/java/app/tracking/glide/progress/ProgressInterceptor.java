/*
 * Lets the request proceed unchanged, then rebuilds the response with its body replaced by a
 * ProgressResponseBody. That body is built from the request URL, the original body and key. Status
 * and headers pass through as they were.
 */
package app.tracking.glide.progress;

import com.draromex.photoeditor.photocollage.ui.widget.Glide.OkHttpProgressGlideModule;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Glide's OkHttp interceptor: hands each response on with its body wrapped, so that reading it
 * reports progress for the request's URL.
 */
public class ProgressInterceptor implements Interceptor {
    /**
     * Passed unchanged into every wrapped body.
     */
    public final OkHttpProgressGlideModule.ProgressKey key;

    public ProgressInterceptor(OkHttpProgressGlideModule.ProgressKey key) {
        this.key = key;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        return response.newBuilder()
                .body(new OkHttpProgressGlideModule.ProgressResponseBody(request.url(), response.body(), key))
                .build();
    }
}
