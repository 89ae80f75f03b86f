package app.network.progress;

import l.h0;
import l.v;

import m.h_2;
import m.p;

public final class ProgressBodies {
    public interface ProgressListener {
    }

    public static class ProgressResponseBody extends h0 {
        public final h0 responseBody;
        public final ProgressListener listener;
        public h_2 cachedSource;

        public ProgressResponseBody(h0 responseBody, ProgressListener progressListener) {
            this.responseBody = responseBody;
            listener = progressListener;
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
        public h_2 i() {
            // Lazily wrap the original source once and reuse it
            if (cachedSource == null) {
                h_2 originalSource = responseBody.i();
                cachedSource = p.a(new ProgressSource(this, originalSource));
            }
            return cachedSource;
        }
    }
}
