package com.draromex.photoeditor.photocollage.ui.widget.Glide;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import d.b.a.h_2;
import d.b.a.o.o.g_2;
import app.tracking.glide.progress.ProgressForwardingSource;
import app.tracking.glide.progress.ProgressInterceptor;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import l.h0;
import l.t;
import l.v;
import l.x;

import m.p;

public class OkHttpProgressGlideModule extends d.b.a.q.a {

    @Override
    public void a(Context context, d.b.a.d_2 builder) {

    }

    @Override
    public void a(@NonNull Context context, @NonNull d.b.a.c_2 glide, @NonNull h_2 registry) {
        // The interceptor is added before x is built, so the client handed to the factory carries
        // it.
        x.b builder = new x.b();
        final ProgressDispatcher dispatcher = new ProgressDispatcher();

        builder.a(new ProgressInterceptor(dispatcher));

        d.b.a.n.a.c_2.a factory = new d.b.a.n.a.c_2.a(new x(builder));
        registry.a_5.b(g_2.class, InputStream.class, factory);
    }

    public interface ProgressKey {
    }

    public static class ProgressDispatcher implements ProgressKey {
        /**
         * Static, so every dispatcher instance shares one listener map and one update-time map,
         * both keyed by String.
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
    public static class ProgressResponseBody extends h0 {
        public final t headers;
        public final h0 responseBody;
        public final ProgressKey listener;
        public m.h_2 bufferedSource;

        public ProgressResponseBody(t headers, h0 responseBody, ProgressKey listener) {
            this.headers = headers;
            this.responseBody = responseBody;
            this.listener = listener;
        }

        @Override
        public long a() {
            return responseBody.a();
        }

        @Override
        public v h() {
            return responseBody.h();
        }

        @Override
        public m.h_2 i() {
            // Wraps the source once and caches it, so every caller reads through the same wrapper
            // and buffer.
            if (bufferedSource == null) {
                //noinspection resource
                m.h_2 source = responseBody.i();
                bufferedSource = p.a(new ProgressForwardingSource(this, source));
            }
            return bufferedSource;
        }
    }
}
