/*
 * Wraps an OkHttp response body so that reading it goes through a ProgressSource, while the body's
 * length and media type still come from the original. ProgressInterceptor creates the wrapper and
 * hands it the listener. ProgressSource then reads that listener and the original length back
 * through the wrapper's public fields. The buffered source is created once per wrapper on first
 * access, so every caller shares one byte count.
 */
package app.network.progress;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

public final class ProgressBodies {
    public interface ProgressListener {
        void onError(int status, String message);

        void onSuccess(ResponseBody body);
    }

    public static class ProgressResponseBody extends ResponseBody {
        public final ResponseBody responseBody;
        public final ProgressListener listener;
        /**
         * Stays null until source() is first called, and after that it is returned unchanged.
         */
        public BufferedSource cachedSource;

        public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
            this.responseBody = responseBody;
            listener = progressListener;
        }

        @Override
        public long contentLength() {
            return responseBody.contentLength();
        }

        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override
        public BufferedSource source() {
            // Lazily wrap the original source once and reuse it
            if (cachedSource == null) {
                BufferedSource originalSource = responseBody.source();
                // Passing this lets ProgressSource reach both the listener and the original
                // contentLength.
                cachedSource = Okio.buffer(new ProgressSource(this, originalSource));
            }
            return cachedSource;
        }
    }
}
