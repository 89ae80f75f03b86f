/*
 * Makes Glide fetch GlideUrl models through an OkHttp client that carries a ProgressInterceptor,
 * and defines the types used for progress reporting. registerComponents builds one
 * ProgressDispatcher and one client each time it runs and replaces Glide's GlideUrl-to-InputStream
 * loader with one backed by that client. ProgressDispatcher's listener and update-time maps are
 * static and keyed by string, so every dispatcher shares them. ProgressResponseBody wraps a
 * response body so reads go through a ProgressForwardingSource that is handed the wrapper itself.
 */
package com.draromex.photoeditor.photocollage.ui.widget.Glide;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;

import app.tracking.glide.progress.ProgressForwardingSource;
import app.tracking.glide.progress.ProgressInterceptor;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

/**
 * Registered through the manifest (meta-data value "GlideModule"), so Glide loads GlideUrls with
 * OkHttp and reports progress to the listeners of ProgressDispatcher.
 */
public class OkHttpProgressGlideModule implements GlideModule {

    /**
     * Left empty: this module changes no GlideBuilder options.
     */
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {

    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // The interceptor is added before the client is built, so the client handed to the factory
        // carries it.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        final ProgressDispatcher dispatcher = new ProgressDispatcher();

        builder.addInterceptor(new ProgressInterceptor(dispatcher));

        OkHttpUrlLoader.Factory factory = new OkHttpUrlLoader.Factory(builder.build());
        // replace, unlike append, removes the existing loaders for this model and data pair, so
        // every GlideUrl load uses this client.
        registry.replace(GlideUrl.class, InputStream.class, factory);
    }

    public interface ProgressKey {
    }

    public static class ProgressDispatcher implements ProgressKey {
        /**
         * Static, so every dispatcher instance sees the same two maps.
         */
        public static final Map<String, OkHttpProgressGlideModule.ProgressListener> listeners = new HashMap<>();
        public static final Map<String, Long> lastUpdateTimes = new HashMap<>();
        /**
         * Bound to the main looper, so work posted here runs on the UI thread.
         */
        public final Handler handler = new Handler(Looper.getMainLooper());
    }

    public interface ProgressListener {
        void onProgress(long bytesRead, long expectedLength);
        float getPercentage();
    }

    /**
     * Response body that wraps another one and reads it through a {@link ProgressForwardingSource}
     */
    public static class ProgressResponseBody extends ResponseBody {
        public final HttpUrl headers;
        public final ResponseBody responseBody;
        public final ProgressKey listener;
        public BufferedSource bufferedSource;

        public ProgressResponseBody(HttpUrl headers, ResponseBody responseBody, ProgressKey listener) {
            this.headers = headers;
            this.responseBody = responseBody;
            this.listener = listener;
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
            // Builds the buffered, progress-forwarding source on the first call and returns the
            // same one afterwards, so repeated calls never wrap the underlying source twice.
            if (bufferedSource == null) {
                //noinspection resource
                BufferedSource source = responseBody.source();
                bufferedSource = Okio.buffer(new ProgressForwardingSource(this, source));
            }
            return bufferedSource;
        }
    }
}
