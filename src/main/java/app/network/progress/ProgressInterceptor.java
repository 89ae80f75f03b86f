package app.network.progress;

import java.io.IOException;

import l.a0;
import l.f0;
import l.k0.f.f_2;
import l.u;

public class ProgressInterceptor implements u {
    public final ProgressBodies.ProgressListener progressListener;

    public ProgressInterceptor(ProgressBodies progressBodies, ProgressBodies.ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public f0 a(u.a chain) throws IOException {
        a0 request = ((f_2) chain).f;
        f0 originalResponse = ((f_2) chain).a(request);
        if (originalResponse == null) throw null;
        f0.a builder = new f0.a(originalResponse);
        // Wrap the body so that reading it reports download progress
        builder.g = new ProgressBodies.ProgressResponseBody(originalResponse.h, progressListener);
        return builder.a();
    }
}
