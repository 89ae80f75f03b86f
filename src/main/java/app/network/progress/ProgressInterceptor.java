/*
 * OkHttp interceptor that lets the request proceed down the chain unchanged, then swaps the
 * response body for a ProgressResponseBody. Progress is only reported as the caller actually reads
 * the body, not when the response arrives.
 */
package app.network.progress;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ProgressInterceptor implements Interceptor {
    public final ProgressBodies.ProgressListener progressListener;

    public ProgressInterceptor(ProgressBodies progressBodies, ProgressBodies.ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response originalResponse = chain.proceed(request);
        if (originalResponse == null) throw null;
        // newBuilder copies the status and headers, so only the body differs in the response that
        // is returned.
        Response.Builder builder = originalResponse.newBuilder();
        // Wrap the body so that reading it reports download progress
        builder.body(new ProgressBodies.ProgressResponseBody(originalResponse.body(), progressListener));
        return builder.build();
    }
}
